/*
 * Runs a two-phone, 25-cell board game over Bluetooth, with emoji chat on the same link. The setup
 * fragment chooses accepting or sending. onBluetoothReady then starts a server or discovery,
 * onConnected and the C, T and B messages settle who moves first, and the fragment is removed once
 * names and order are known. A tap goes through onCellTapped, which marks a cell, sends a move
 * string and calls checkWinner. onMessageReceived decodes the peer's one-letter-prefixed messages
 * and applies the same move here. Both devices keep moveCount, the 25 cellNMark fields and
 * boardStates in step, and round-end dialogs, handlers and R messages clear the board and reopen
 * it.
 */
package com.syvolin.twoplayer.bluetooth.activities;

import base.BluetoothActivity;
import base.BluetoothListener;
import app.binding.GameBannerBinding;
import fragments.ConnectionFragment;
import game.GameEngine;
import res.Anims;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.LayoutIds;
import res.Sounds;
import res.Strings;
import res.Styles;
import util.Constants;
import util.Haptics;
import util.Preferences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.IntentSender;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.syvolin.twoplayer.bluetooth.data.GameResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves both as the setup fragment's Listener (accept, send, player name) and as the
 * BluetoothListener (discovery, connection, messages). Every callback reads and writes the same
 * fields below, so the turn and round state is shared between taps and incoming messages.
 */
public class Board5by5Activity extends BluetoothActivity
        implements ConnectionFragment.Listener, BluetoothListener, View.OnClickListener {
    /**
     * Set to "a" by onAcceptClicked and "s" by onSendClicked. It stays null until one of them
     * runs, and onBluetoothReady and onConnected branch on it.
     */
    static String connectionRole;
    /**
     * Inflated in onCreate. Every cell, label, score view and emoji control is reached through it,
     * so no callback that touches the board may run before onCreate has set it.
     */
    GameBannerBinding binding;
    ImageView emojiImage;
    TextView messageView;
    /**
     * True while this device may place a mark. onCellTapped clears it after each placement, a
     * received move with turn flag 1 sets it, an F message clears it, and checkWinner sets it for
     * whoever starts the next round.
     */
    boolean localTurn;
    /**
     * True only while the sending side shows waitingPeerDialog, after a start order was chosen
     * before the opponent's name arrived. The B handler tests it to finish setup.
     */
    boolean waitingOnPeer;
    /**
     * localWins, opponentWins and ties count rounds for the life of the activity. onCreate zeroes
     * them and nothing else resets them.
     */
    int localWins;
    boolean pendingStart;
    int opponentWins;
    /**
     * True until the setup fragment is removed. showExitDialog picks its warning text from it.
     */
    boolean firstGame;
    int ties;
    /**
     * The piece of the last received move. pieceType also becomes the matching cellNMark value in
     * the receive switch.
     */
    Drawable pieceDrawable;
    ArrayAdapter<String> deviceNameAdapter;
    FragmentManager fragmentManager;
    ProgressDialog progressDialog;
    Dialog waitDialog;
    ListView deviceList;
    Dialog deviceListDialog;
    Typeface customFont;
    Dialog turnDialog;
    Dialog waitingPeerDialog;
    MediaPlayer notifySound;
    MediaPlayer invalidSound;
    MediaPlayer messageSound;
    String pieceType;
    MediaPlayer placeSound;
    /**
     * Wherever the name labels are filled, player1Name holds the first mover's name for labelText4
     * and player2Name the other for labelText5.
     */
    String player1Name;
    String player2Name;
    FragmentTransaction addTransaction;
    FragmentTransaction removeTransaction;
    Animation blinkAnimation;
    MediaPlayer spareSoundOne;
    MediaPlayer spareSoundTwo;
    /**
     * Marks placed this round by both devices together, because taps and received moves each add
     * one. Its parity picks X or O in onCellTapped, and clearBoard sets it back to 0.
     */
    int moveCount = 0;
    /**
     * Request code passed along when the location settings resolution dialog is started.
     */
    int resolutionRequestCode = 11;
    /**
     * Set only by the location settings check. While it is false, accept and send run that check
     * before anything else.
     */
    boolean locationEnabled = false;
    /**
     * Added in onCreate with level "5x5" and removed once the start order is known. The cancel
     * callbacks call reset on it instead of closing the activity.
     */
    ConnectionFragment connectionFragment = new ConnectionFragment();
    /**
     * The text after the type letter of a C message, or after the comma of a move. The sending
     * side also copies startChoice into it.
     */
    String payload = "";
    /**
     * "e" means no emoji is chosen. Any other value is a decimal index into emojiIds, sent between
     * the M and the colon of a chat message.
     */
    String selectedEmoji = "e";
    /**
     * "0" until the sending side picks "1" (it moves first) or "2" (the opponent moves first). The
     * B handler uses it to order the names.
     */
    String startChoice = "0";
    /**
     * Result text of the last round. resetGame and the rematch button compare it with
     * playerOneString to decide whether to send W messages.
     */
    String resultText = "";
    /**
     * "player1" when this device moved first at setup, "player2" when the opponent did. Rounds
     * never change it. It tells the highlight methods and the score update which label is local.
     */
    String currentTurn = "";
    /**
     * Empty until a B message arrives. onConnected's start buttons test it to choose between
     * waiting and starting at once.
     */
    String opponentName = "";
    String roundResult = "";
    String sideChoice = "";
    String lastRoundResult = "";
    /**
     * Each holds "X", "O" or "" for cell 1 to 25, in the form gameEngine.checkBoard takes. The
     * cell's image is always set in the same step.
     */
    String cell1Mark = "", cell2Mark = "", cell3Mark = "", cell4Mark = "", cell5Mark = "", cell6Mark = "";
    String cell7Mark = "", cell8Mark = "", cell9Mark = "", cell10Mark = "", cell11Mark = "", cell12Mark = "", cell13Mark = "";
    String cell14Mark = "", cell15Mark = "", cell16Mark = "", cell17Mark = "", cell18Mark = "", cell19Mark = "", cell20Mark = "";
    String cell21Mark = "", cell22Mark = "", cell23Mark = "", cell24Mark = "", cell25Mark = "";
    /**
     * Cleared when a round ends, so on-turn taps do nothing. clearBoard or an R message from the
     * peer sets it again.
     */
    boolean moveAllowed = true;
    boolean resultShowing = false;
    /**
     * Filled in step by onDeviceFound, so entry i of deviceAddresses is the address, a space and
     * the name of deviceNames entry i. The row click depends on this pairing.
     */
    ArrayList<String> deviceAddresses = new ArrayList<>();
    ArrayList<String> deviceNames = new ArrayList<>();
    Preferences preferences = Preferences.getInstance();
    /**
     * The order fixes the wire index that onClick assigns: 0 is thumbs up, then heart, and so on
     * up to 14, tongue. Reordering the array changes which emoji the peer shows for a number.
     */
    Integer[] emojiIds = {
            Drawables.emojiThumbsUp,
            Drawables.emojiHeart,
            Drawables.emojiThumbsDown,
            Drawables.emojiCeleb,
            Drawables.emojiLaugh,
            Drawables.emojiAngry,
            Drawables.emojiKiss,
            Drawables.emojiSurprise,
            Drawables.emojiLoss,
            Drawables.emojiPleading,
            Drawables.emojiConfused,
            Drawables.emojiGrin,
            Drawables.emojiWow,
            Drawables.emojiSad,
            Drawables.emojiTongue
    };
    /**
     * Replaced in onCreate and again on each playMoveSound, so this first instance is never the
     * one that plays.
     */
    MediaPlayer moveSound = new MediaPlayer();
    MediaPlayer spareSoundThree = new MediaPlayer();
    GameEngine gameEngine = GameEngine.getInstance();
    /**
     * Per-cell codes passed to checkBoard along with the marks. The index is the cell number, "N"
     * means empty, "U" is X and "C" is O, and cells use indexes 1 to 25 of 26 entries.
     */
    List<String> boardStates = new ArrayList<>();
    /**
     * Set when a round end is scheduled or its dialog shown. It stops scheduleRoundEnd from
     * scheduling twice, and resetGame or the rematch button clears it.
     */
    boolean dialogOpen = false;
    /**
     * Three handlers keep three kinds of posts apart: win blinks with finishRound, the round
     * dialog's auto close with the rematch R signals, and resetGame's R signals. The rematch
     * button's removeCallbacksAndMessages on dialogHandler therefore cancels only the dialog's own
     * posts.
     */
    Handler delayHandler = new Handler();
    Handler dialogHandler = new Handler();
    Handler resetHandler = new Handler();

    /**
     * Parsed on each call. UUID.fromString throws IllegalArgumentException if the constant is not
     * in UUID form.
     */
    @Override
    public UUID getServiceUuid() {
        return UUID.fromString(Constants.SERVICE_UUID);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onDeviceFound(BluetoothDevice device) {
        // The device is listed only when this call returns true for the BLUETOOTH_CONNECT
        // permission string.
        if (com.zipoapps.permissions.a_2.d(this, "android.permission.BLUETOOTH_CONNECT")) {
            // Duplicates are judged by name, so a second device whose name is already listed is
            // skipped even if its address differs.
            if (!deviceNames.contains(device.getName())) {
                deviceAddresses.add(device.getAddress() + " " + device.getName());
                deviceNames.add(device.getName());
                // A new adapter is set after each addition. It reads deviceNames directly, so the
                // dialog redraws with the new row.
                deviceList.setAdapter(new DeviceListAdapter());
            }
        }
    }

    @Override
    public void onDiscoveryStarted() {
    }

    @Override
    public void onMessageReceived(String incoming) {
        // Any exception while decoding, such as an empty message, a missing colon or comma, or a
        // non-numeric cell, is caught by the outer catch and only logged. The message is then
        // dropped.
        try {
            String type = String.valueOf(incoming.charAt(0));
            // Chat messages look like "M<emoji>:<text>", where the emoji part is "e" or an
            // emojiIds index.
            if (type.equals("M")) {
                //Emoji Handling
                messageSound.start();
                View v = getLayoutInflater().inflate(LayoutIds.emojiLayout, null);
                Toast emojiToast = new Toast(getApplicationContext());
                emojiToast.setGravity(Gravity.TOP, 0, 100);
                emojiToast.setDuration(Toast.LENGTH_LONG);
                emojiToast.setView(v);
                emojiImage = v.findViewById(Ids.largeEmoji);
                messageView = v.findViewById(Ids.toastText2);
                emojiImage.setVisibility(View.GONE);
                // Only the first colon splits: "M3:hi" gives emoji "3" and text "hi", and "Me:a:b"
                // gives "e" and "a:b".
                String emojiString = incoming.substring(1, incoming.indexOf(":"));
                String inputString = incoming.substring(incoming.indexOf(":") + 1);
                // Clears this side's own pending pick, so an emoji chosen but not yet sent is
                // dropped when a chat message arrives.
                selectedEmoji = "e";
                try {
                    // A non-numeric emoji part, or an index outside 0 to 14, is swallowed by the
                    // inner catch, and the text still shows.
                    if (!emojiString.equals("e")) {
                        emojiImage.setVisibility(View.VISIBLE);
                        emojiImage.setImageResource(emojiIds[Integer.parseInt(emojiString)]);
                    } else {
                        emojiImage.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
                messageView.setText(inputString);
                emojiToast.show();
            } else if (type.equals("F")) {
                // Sent by the player1 side after a tie. This side gives up the turn checkWinner
                // just gave it, so the first mover starts again.
                localTurn = false;
            } else if (type.equals("R")) {
                // The peer has cleared its board. Moves are allowed here again, but localTurn
                // still decides who may tap.
                moveAllowed = true;
            } else if (type.equals("C")) {
                // "1" means the sender moves first, so this side lists the opponent first and
                // waits. "2" is the reverse. Any other value leaves names and turn unchanged but
                // still removes the fragment.
                payload = incoming.substring(1);
                if (payload.equals("1")) {
                    showToast(getResources().getString(Strings.startTopString), 0);
                    player1Name = preferences.getString(Constants.OPPONENT_NAME);
                    player2Name = preferences.getString(Constants.PLAYER_NAME);
                    localTurn = false;
                    currentTurn = "player2";
                } else if (payload.equals("2")) {
                    showToast(getResources().getString(Strings.startBottomString), 0);
                    player1Name = preferences.getString(Constants.PLAYER_NAME);
                    player2Name = preferences.getString(Constants.OPPONENT_NAME);
                    localTurn = true;
                    currentTurn = "player1";
                }
                // turnDialog is created only in onConnected on the accepting side. If it was
                // never created, the exception skips the rest of this branch and the setup
                // fragment stays.
                turnDialog.dismiss();
                // Removing the setup fragment and filling the name labels here lets the accepting
                // side start without going through onConnected's else branch.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(connectionFragment);
                transaction.commit();
                firstGame = false;
                binding.labelText4.setText(player1Name);
                binding.labelText5.setText(player2Name);
            } else if (type.equals("T")) {
                // Carries "one" or "two" from "Tone"/"Ttwo". onConnected reads it on the
                // accepting side, and an empty value there means no choice has arrived yet.
                sideChoice = incoming.substring(1);
            } else if (type.equals("W")) {
                // The payload is the sender's currentTurn, for example "Wplayer1", and it goes to
                // highlightWinner as it is.
                String message = incoming.substring(1);
                highlightWinner(message);
            } else if (type.equals("E")) {
                // Only a toast: the board, the round dialog and the connection are left as they
                // are.
                showToast(preferences.getString(Constants.OPPONENT_NAME) + getResources().getString(Strings.exitOpponentMainString), 0);
            } else if (type.equals("B")) {
                // The opponent's name is stored under OPPONENT_NAME. If this side was waiting in
                // waitingPeerDialog for it, the round starts here instead of in onConnected, with
                // the first mover's name first, as startChoice says.
                opponentName = incoming.substring(1);
                preferences.putString(Constants.OPPONENT_NAME, opponentName);
                player1Name = preferences.getString(startChoice.equals("2") ? Constants.OPPONENT_NAME : Constants.PLAYER_NAME);
                player2Name = preferences.getString(startChoice.equals("2") ? Constants.PLAYER_NAME : Constants.OPPONENT_NAME);
                if (waitingOnPeer) {
                    waitingPeerDialog.dismiss();
                    waitingOnPeer = false;
                    removeTransaction = fragmentManager.beginTransaction();
                    removeTransaction.remove(connectionFragment);
                    removeTransaction.commit();
                    firstGame = false;
                    pendingStart = false;
                    binding.labelText4.setText(player1Name);
                    binding.labelText5.setText(player2Name);
                }
            } else if (type.equals("A")) {
                // Shows the failure text and closes this activity.
                showToast(getString(Strings.relFail), 0);
                finish();
            } else {
                // Any other first letter is taken as a move, for example "X7,01": symbol "X",
                // targetCell "7", payload "01", turnFlag "1". moveCount rises first, so the next
                // local tap picks the other symbol.
                moveCount = moveCount + 1;

                String symbol = String.valueOf(incoming.charAt(0));
                String targetCell = incoming.substring(1, incoming.indexOf(","));
                payload = incoming.substring(incoming.indexOf(",") + 1);
                String turnFlag = incoming.substring(incoming.indexOf(",") + 2);

                // Moves sent by onCellTapped always end in ",01", so receiving one always hands
                // this side the turn.
                if (turnFlag.equals("1")) {
                    localTurn = true;
                }

                if (!(symbol.equals("X")) && connectionRole.equals("O")) {
                }

                // highlightPlayerTurn lights this device's own label, because after the peer's
                // move it is this side's turn.
                if (symbol.equals("X")) {
                    pieceDrawable = getResources().getDrawable(Drawables.pieceX);
                    pieceType = "X";
                    highlightPlayerTurn(currentTurn);
                } else if (symbol.equals("O")) {
                    pieceDrawable = getResources().getDrawable(Drawables.pieceO);
                    pieceType = "O";
                    highlightPlayerTurn(currentTurn);
                }
                playMoveSound();

                // The value indexes boardStates, so anything outside 0 to 25 or non-numeric throws
                // into the outer catch before any cell is drawn.
                int slot = Integer.parseInt(targetCell);

                // The same codes as onCellTapped: U for X and C for O, so both devices hand
                // checkBoard the same boardStates.
                String codeSymbol = "";
                if (pieceType.equals("X")) {
                    codeSymbol = "U";
                } else if (pieceType.equals("O")) {
                    codeSymbol = "C";
                }

                // Remove then add at the same index replaces the entry and keeps the list at 26.
                boardStates.remove(slot);
                boardStates.add(slot, codeSymbol);

                // Each case draws the piece, records the mark and judges the board. A number with
                // no matching case changes only boardStates.
                switch (targetCell) {
                    case "1":
                        binding.cell1.setImageDrawable(pieceDrawable);
                        cell1Mark = pieceType;
                        checkWinner();
                        break;
                    case "2":
                        binding.cell2.setImageDrawable(pieceDrawable);
                        cell2Mark = pieceType;
                        checkWinner();
                        break;
                    case "3":
                        binding.cell3.setImageDrawable(pieceDrawable);
                        cell3Mark = pieceType;
                        checkWinner();
                        break;
                    case "4":
                        binding.cell4.setImageDrawable(pieceDrawable);
                        cell4Mark = pieceType;
                        checkWinner();
                        break;
                    case "5":
                        binding.cell5.setImageDrawable(pieceDrawable);
                        cell5Mark = pieceType;
                        checkWinner();
                        break;
                    case "6":
                        binding.cell6.setImageDrawable(pieceDrawable);
                        cell6Mark = pieceType;
                        checkWinner();
                        break;
                    case "7":
                        binding.cell7.setImageDrawable(pieceDrawable);
                        cell7Mark = pieceType;
                        checkWinner();
                        break;
                    case "8":
                        binding.cell8.setImageDrawable(pieceDrawable);
                        cell8Mark = pieceType;
                        checkWinner();
                        break;
                    case "9":
                        binding.cell9.setImageDrawable(pieceDrawable);
                        cell9Mark = pieceType;
                        checkWinner();
                        break;
                    case "10":
                        binding.cell10.setImageDrawable(pieceDrawable);
                        cell10Mark = pieceType;
                        checkWinner();
                        break;
                    case "11":
                        binding.cell11.setImageDrawable(pieceDrawable);
                        cell11Mark = pieceType;
                        checkWinner();
                        break;
                    case "12":
                        binding.cell12.setImageDrawable(pieceDrawable);
                        cell12Mark = pieceType;
                        checkWinner();
                        break;
                    case "13":
                        binding.cell13.setImageDrawable(pieceDrawable);
                        cell13Mark = pieceType;
                        checkWinner();
                        break;
                    case "14":
                        binding.cell14.setImageDrawable(pieceDrawable);
                        cell14Mark = pieceType;
                        checkWinner();
                        break;
                    case "15":
                        binding.cell15.setImageDrawable(pieceDrawable);
                        cell15Mark = pieceType;
                        checkWinner();
                        break;
                    case "16":
                        binding.cell16.setImageDrawable(pieceDrawable);
                        cell16Mark = pieceType;
                        checkWinner();
                        break;
                    case "17":
                        binding.cell17.setImageDrawable(pieceDrawable);
                        cell17Mark = pieceType;
                        checkWinner();
                        break;
                    case "18":
                        binding.cell18.setImageDrawable(pieceDrawable);
                        cell18Mark = pieceType;
                        checkWinner();
                        break;
                    case "19":
                        binding.cell19.setImageDrawable(pieceDrawable);
                        cell19Mark = pieceType;
                        checkWinner();
                        break;
                    case "20":
                        binding.cell20.setImageDrawable(pieceDrawable);
                        cell20Mark = pieceType;
                        checkWinner();
                        break;
                    case "21":
                        binding.cell21.setImageDrawable(pieceDrawable);
                        cell21Mark = pieceType;
                        checkWinner();
                        break;
                    case "22":
                        binding.cell22.setImageDrawable(pieceDrawable);
                        cell22Mark = pieceType;
                        checkWinner();
                        break;
                    case "23":
                        binding.cell23.setImageDrawable(pieceDrawable);
                        cell23Mark = pieceType;
                        checkWinner();
                        break;
                    case "24":
                        binding.cell24.setImageDrawable(pieceDrawable);
                        cell24Mark = pieceType;
                        checkWinner();
                        break;
                    case "25":
                        binding.cell25.setImageDrawable(pieceDrawable);
                        cell25Mark = pieceType;
                        checkWinner();
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("Message Receive", e.toString());
        }
    }

    @Override
    public void onServerFailed() {
        // Reports the failure, closes the activity with the close transition, then dismisses the
        // wait dialog.
        showToast(getResources().getString(Strings.exitOpponentString), 0);
        finish();
        overridePendingTransition(Anims.closeEnter, Anims.closeExit);
        waitDialog.dismiss();
    }

    @Override
    public void onDiscoveryFinished() {
    }


    @Override
    public void onServerCanceled() {
        // Unlike a failure, the activity stays: the wait dialog closes and the setup fragment is
        // reset.
        showToast(getResources().getString(Strings.restartOpponentString), 0);
        waitDialog.dismiss();
        connectionFragment.reset();
    }

    @Override
    public void sendPlayerName() {
        // The peer's B handler stores this name as its OPPONENT_NAME and may start the round from
        // there.
        sendMessage("B" + ConnectionFragment.playerName);
    }

    @Override
    public void onBluetoothReady() {
        // The accepting side listens and shows waitDialog. The sending side shows the device list
        // before discovery starts, so found devices appear in it.
        if (connectionRole.equals("a")) {
            startServer();
            waitDialog.show();
        }
        if (connectionRole.equals("s")) {
            deviceListDialog.show();
            startDiscovery();
        }
    }

    @Override
    public void onAcceptClicked() {
        // Without confirmed location settings, the check runs first and, on success, calls this
        // method again with locationEnabled true.
        if (locationEnabled) {
            requestDiscoverable(200);
            enableBluetooth();
            connectionRole = "a";
        } else {
            requestLocationThenRun("accept");
        }
    }

    @Override
    public void onSendClicked() {
        if (locationEnabled) {
            // Clears earlier discovery results, so the list starts empty for this search.
            deviceAddresses.clear();
            deviceNames.clear();
            requestDiscoverable(200);
            enableBluetooth();
            connectionRole = "s";
        } else {
            requestLocationThenRun("send");
        }
    }

    @Override
    public void onConnectionFailed() {
        // Same as onServerFailed: a toast, then the activity closes.
        showToast(getResources().getString(Strings.exitOpponentString), 0);
        waitDialog.dismiss();
        finish();
        overridePendingTransition(Anims.closeEnter, Anims.closeExit);
    }

    @Override
    public void onConnectionCanceled() {
        // The activity stays open and the setup fragment is reset.
        showToast(getResources().getString(Strings.restartOpponentString), 0);
        waitDialog.dismiss();
        connectionFragment.reset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so these
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = GameBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called before any preference is read or written in this class.
        preferences.init(this);
        invalidSound = MediaPlayer.create(this, Sounds.invalidMove);
        messageSound = MediaPlayer.create(this, Sounds.messageReceived);
        placeSound = MediaPlayer.create(this, Sounds.movePlaced);
        moveSound = MediaPlayer.create(this, Sounds.moveReceived);
        blinkAnimation = AnimationUtils.loadAnimation(this, Anims.blink);
        spareSoundOne = MediaPlayer.create(this, Sounds.tick);
        spareSoundTwo = MediaPlayer.create(this, Sounds.tick);
        spareSoundThree = MediaPlayer.create(this, Sounds.tick);
        localWins = 0;
        opponentWins = 0;
        ties = 0;
        customFont = Typeface.createFromAsset(getAssets(), "fonts/KaushanScript-Regular.otf");
        progressDialog = new ProgressDialog(this);
        waitDialog = new Dialog(this, Styles.dialogTheme);
        // For each dialog, as for the activity, the no-title feature is requested before its
        // content is set.
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.setContentView(LayoutIds.alertWait);
        deviceListDialog = new Dialog(this, Styles.dialogTheme);
        deviceListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deviceListDialog.setContentView(LayoutIds.deviceList);
        // deviceList lives inside deviceListDialog and must be found here, before onDeviceFound
        // can set adapters on it.
        deviceList = deviceListDialog.findViewById(Ids.devList);
        deviceNameAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, deviceNames);
        Bundle bundle = new Bundle();
        // Tells the setup fragment which board size it serves.
        bundle.putString("level", "5x5");
        connectionFragment.setArguments(bundle);
        fragmentManager = getFragmentManager();
        // The setup fragment covers nonFixedLayout until one of the start paths removes it.
        addTransaction = fragmentManager.beginTransaction();
        addTransaction.add(Ids.nonFixedLayout, connectionFragment);
        addTransaction.commit();
        firstGame = true;
        // An empty action only records whether location settings are met, so a later accept or
        // send click can skip the check.
        requestLocationThenRun("");
        // Must run before any move, because moves index boardStates by cell number.
        initBoardStates();
        notifySound = MediaPlayer.create(this, Sounds.tick);
        binding.emojiPanel.setVisibility(View.INVISIBLE);
        binding.emojiButton.setOnClickListener(this);
        binding.sendImage.setOnClickListener(this);
        binding.kiss.setOnClickListener(this);
        binding.surp.setOnClickListener(this);
        binding.loss.setOnClickListener(this);
        binding.pleading.setOnClickListener(this);
        binding.confused.setOnClickListener(this);
        binding.grin.setOnClickListener(this);
        binding.wow.setOnClickListener(this);
        binding.sad.setOnClickListener(this);
        binding.tongue.setOnClickListener(this);
        binding.thumbsup.setOnClickListener(this);
        binding.heart.setOnClickListener(this);
        binding.thumbsdown.setOnClickListener(this);
        binding.celeb.setOnClickListener(this);
        binding.laugh.setOnClickListener(this);
        binding.angry.setOnClickListener(this);
        binding.cell1.setOnClickListener(this);
        binding.cell2.setOnClickListener(this);
        binding.cell3.setOnClickListener(this);
        binding.cell4.setOnClickListener(this);
        binding.cell5.setOnClickListener(this);
        binding.cell6.setOnClickListener(this);
        binding.cell7.setOnClickListener(this);
        binding.cell8.setOnClickListener(this);
        binding.cell9.setOnClickListener(this);
        binding.cell10.setOnClickListener(this);
        binding.cell11.setOnClickListener(this);
        binding.cell12.setOnClickListener(this);
        binding.cell13.setOnClickListener(this);
        binding.cell14.setOnClickListener(this);
        binding.cell15.setOnClickListener(this);
        binding.cell16.setOnClickListener(this);
        binding.cell17.setOnClickListener(this);
        binding.cell18.setOnClickListener(this);
        binding.cell19.setOnClickListener(this);
        binding.cell20.setOnClickListener(this);
        binding.cell21.setOnClickListener(this);
        binding.cell22.setOnClickListener(this);
        binding.cell23.setOnClickListener(this);
        binding.cell24.setOnClickListener(this);
        binding.cell25.setOnClickListener(this);
        binding.iconImage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showExitDialog();
            }
        });
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The text before the first space of the matching entry is the address. This works
                // because onDeviceFound writes the address first.
                String s = deviceAddresses.get(i);
                connectToDevice(s.substring(0, s.indexOf(" ")));
                deviceListDialog.dismiss();
                waitDialog.show();
                // Cleared after connecting, so a later search starts from nothing.
                deviceAddresses.clear();
                deviceNames.clear();
            }
        });
        binding.inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key sends only when the text is non-empty and an emoji is picked. Plain
                // text goes only through the inputImage branch of onClick.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String enteredText = binding.inputEdit.getText().toString();
                    if (!enteredText.equalsIgnoreCase("")) {
                        if (!selectedEmoji.equalsIgnoreCase("e")) {
                            binding.inputEdit.setText("");
                            binding.emojiButton.setImageResource(Drawables.emojiThumbsUp);
                            sendMessage("M" + selectedEmoji + ":" + enteredText);
                            selectedEmoji = "e";
                        }
                    }
                }
                // Returning false leaves the Done action unconsumed, so the default handling still
                // runs.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending blinks, round dialogs and reset signals are cancelled so none of them touch
        // views after destruction, and the sounds are released.
        delayHandler.removeCallbacksAndMessages(null);
        dialogHandler.removeCallbacksAndMessages(null);
        resetHandler.removeCallbacksAndMessages(null);
        invalidSound.release();
        messageSound.release();
        placeSound.release();
        moveSound.release();
        spareSoundOne.release();
        spareSoundTwo.release();
        spareSoundThree.release();
        notifySound.release();
    }

    /**
     * OK closes the activity and Cancel only dismisses. Unlike the round dialog's leave button, no
     * E message goes to the peer.
     */
    private void showExitDialog() {
        final Dialog d = new Dialog(Board5by5Activity.this, Styles.dialogTheme);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(LayoutIds.alertEnd);
        d.show();
        TextView text = d.findViewById(Ids.alertEndText);
        TextView ok = d.findViewById(Ids.buttonOK);
        TextView cancel = d.findViewById(Ids.cancelButton);
        if (firstGame) {
            text.setText(getResources().getString(Strings.exitNormalString));
        } else {
            text.setText(getResources().getString(Strings.exitDuringGameString));
        }
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                overridePendingTransition(Anims.closeEnter, Anims.closeExit);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.dismiss();
            }
        });
    }

    private void sendResetSignal() {
        // The peer's R handler only sets moveAllowed true, so the second R changes nothing more.
        sendMessage("R");
        sendMessage("R");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog, and every key, Back included, is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return false;
    }

    /**
     * Blinks one cell with a tick when position is in this group's 16 cell numbers. Any other
     * position does nothing. For example, 1 blinks cell 1 here, but passing 1 to
     * animateSecondGroup does nothing.
     */
    private void animateFirstGroup(int position) {
        if (position == 1) {
            playAlertSound();
            binding.cell1.startAnimation(blinkAnimation);
        }
        if (position == 2) {
            playAlertSound();
            binding.cell2.startAnimation(blinkAnimation);
        }
        if (position == 6) {
            playAlertSound();
            binding.cell6.startAnimation(blinkAnimation);
        }
        if (position == 7) {
            playAlertSound();
            binding.cell7.startAnimation(blinkAnimation);
        }
        if (position == 11) {
            playAlertSound();
            binding.cell11.startAnimation(blinkAnimation);
        }
        if (position == 12) {
            playAlertSound();
            binding.cell12.startAnimation(blinkAnimation);
        }
        if (position == 16) {
            playAlertSound();
            binding.cell16.startAnimation(blinkAnimation);
        }
        if (position == 17) {
            playAlertSound();
            binding.cell17.startAnimation(blinkAnimation);
        }
        if (position == 21) {
            playAlertSound();
            binding.cell21.startAnimation(blinkAnimation);
        }
        if (position == 22) {
            playAlertSound();
            binding.cell22.startAnimation(blinkAnimation);
        }
        if (position == 3) {
            playAlertSound();
            binding.cell3.startAnimation(blinkAnimation);
        }
        if (position == 8) {
            playAlertSound();
            binding.cell8.startAnimation(blinkAnimation);
        }
        if (position == 4) {
            playAlertSound();
            binding.cell4.startAnimation(blinkAnimation);
        }
        if (position == 9) {
            playAlertSound();
            binding.cell9.startAnimation(blinkAnimation);
        }
        if (position == 5) {
            playAlertSound();
            binding.cell5.startAnimation(blinkAnimation);
        }
        if (position == 10) {
            playAlertSound();
            binding.cell10.startAnimation(blinkAnimation);
        }
    }

    /**
     * The second of the four blink steps. It covers 16 cell numbers (2, 3, 6 to 15, 17, 18, 22,
     * 23), and any other position does nothing.
     */
    private void animateSecondGroup(int position) {
        if (position == 2) {
            playAlertSound();
            binding.cell2.startAnimation(blinkAnimation);
        }
        if (position == 3) {
            playAlertSound();
            binding.cell3.startAnimation(blinkAnimation);
        }
        if (position == 7) {
            playAlertSound();
            binding.cell7.startAnimation(blinkAnimation);
        }
        if (position == 8) {
            playAlertSound();
            binding.cell8.startAnimation(blinkAnimation);
        }
        if (position == 12) {
            playAlertSound();
            binding.cell12.startAnimation(blinkAnimation);
        }
        if (position == 13) {
            playAlertSound();
            binding.cell13.startAnimation(blinkAnimation);
        }
        if (position == 17) {
            playAlertSound();
            binding.cell17.startAnimation(blinkAnimation);
        }
        if (position == 18) {
            playAlertSound();
            binding.cell18.startAnimation(blinkAnimation);
        }
        if (position == 22) {
            playAlertSound();
            binding.cell22.startAnimation(blinkAnimation);
        }
        if (position == 23) {
            playAlertSound();
            binding.cell23.startAnimation(blinkAnimation);
        }
        if (position == 6) {
            playAlertSound();
            binding.cell6.startAnimation(blinkAnimation);
        }
        if (position == 11) {
            playAlertSound();
            binding.cell11.startAnimation(blinkAnimation);
        }
        if (position == 9) {
            playAlertSound();
            binding.cell9.startAnimation(blinkAnimation);
        }
        if (position == 14) {
            playAlertSound();
            binding.cell14.startAnimation(blinkAnimation);
        }
        if (position == 10) {
            playAlertSound();
            binding.cell10.startAnimation(blinkAnimation);
        }
        if (position == 15) {
            playAlertSound();
            binding.cell15.startAnimation(blinkAnimation);
        }
    }

    /**
     * The third blink step. It covers 3, 4, 8, 9, 11 to 20, 23 and 24, and any other position does
     * nothing.
     */
    private void animateThirdGroup(int position) {
        if (position == 3) {
            playAlertSound();
            binding.cell3.startAnimation(blinkAnimation);
        }
        if (position == 4) {
            playAlertSound();
            binding.cell4.startAnimation(blinkAnimation);
        }
        if (position == 8) {
            playAlertSound();
            binding.cell8.startAnimation(blinkAnimation);
        }
        if (position == 9) {
            playAlertSound();
            binding.cell9.startAnimation(blinkAnimation);
        }
        if (position == 13) {
            playAlertSound();
            binding.cell13.startAnimation(blinkAnimation);
        }
        if (position == 14) {
            playAlertSound();
            binding.cell14.startAnimation(blinkAnimation);
        }
        if (position == 18) {
            playAlertSound();
            binding.cell18.startAnimation(blinkAnimation);
        }
        if (position == 19) {
            playAlertSound();
            binding.cell19.startAnimation(blinkAnimation);
        }
        if (position == 23) {
            playAlertSound();
            binding.cell23.startAnimation(blinkAnimation);
        }
        if (position == 24) {
            playAlertSound();
            binding.cell24.startAnimation(blinkAnimation);
        }
        if (position == 11) {
            playAlertSound();
            binding.cell11.startAnimation(blinkAnimation);
        }
        if (position == 16) {
            playAlertSound();
            binding.cell16.startAnimation(blinkAnimation);
        }
        if (position == 12) {
            playAlertSound();
            binding.cell12.startAnimation(blinkAnimation);
        }
        if (position == 17) {
            playAlertSound();
            binding.cell17.startAnimation(blinkAnimation);
        }
        if (position == 15) {
            playAlertSound();
            binding.cell15.startAnimation(blinkAnimation);
        }
        if (position == 20) {
            playAlertSound();
            binding.cell20.startAnimation(blinkAnimation);
        }
    }

    /**
     * The fourth blink step. It covers 4, 5, 9, 10, 14 to 25 and 16 to 23 as listed, and cell 25
     * is blinked only here.
     */
    private void animateFourthGroup(int position) {
        if (position == 4) {
            playAlertSound();
            binding.cell4.startAnimation(blinkAnimation);
        }
        if (position == 5) {
            playAlertSound();
            binding.cell5.startAnimation(blinkAnimation);
        }
        if (position == 9) {
            playAlertSound();
            binding.cell9.startAnimation(blinkAnimation);
        }
        if (position == 10) {
            playAlertSound();
            binding.cell10.startAnimation(blinkAnimation);
        }
        if (position == 14) {
            playAlertSound();
            binding.cell14.startAnimation(blinkAnimation);
        }
        if (position == 15) {
            playAlertSound();
            binding.cell15.startAnimation(blinkAnimation);
        }
        if (position == 19) {
            playAlertSound();
            binding.cell19.startAnimation(blinkAnimation);
        }
        if (position == 20) {
            playAlertSound();
            binding.cell20.startAnimation(blinkAnimation);
        }
        if (position == 24) {
            playAlertSound();
            binding.cell24.startAnimation(blinkAnimation);
        }
        if (position == 25) {
            playAlertSound();
            binding.cell25.startAnimation(blinkAnimation);
        }
        if (position == 16) {
            playAlertSound();
            binding.cell16.startAnimation(blinkAnimation);
        }
        if (position == 21) {
            playAlertSound();
            binding.cell21.startAnimation(blinkAnimation);
        }
        if (position == 17) {
            playAlertSound();
            binding.cell17.startAnimation(blinkAnimation);
        }
        if (position == 22) {
            playAlertSound();
            binding.cell22.startAnimation(blinkAnimation);
        }
        if (position == 18) {
            playAlertSound();
            binding.cell18.startAnimation(blinkAnimation);
        }
        if (position == 23) {
            playAlertSound();
            binding.cell23.startAnimation(blinkAnimation);
        }
    }

    /**
     * Needs at least four numeric entries in winPositions; fewer throw before anything is posted.
     * dialogOpen makes repeated calls for the same round do nothing until resetGame or the rematch
     * button clears it.
     */
    private void scheduleRoundEnd(final String message, final int imageId,
                                  final String[] winPositions, final String winnerMarker,
                                  final boolean vibrate) {
        final int p1 = Integer.parseInt(winPositions[0]);
        final int p2 = Integer.parseInt(winPositions[1]);
        final int p3 = Integer.parseInt(winPositions[2]);
        final int p4 = Integer.parseInt(winPositions[3]);
        if (!dialogOpen) {
            dialogOpen = true;
            // With winPositions {"7","8","9","10"}, cells 7, 8, 9 and 10 blink at 300, 600, 900
            // and 1200 ms. finishRound has the same 1200 ms delay but is posted later, and a
            // Handler runs equal-time posts in order, so the dialog comes after the last blink.
            delayHandler.postDelayed(() -> animateFirstGroup(p1), 300);
            delayHandler.postDelayed(() -> animateSecondGroup(p2), 600);
            delayHandler.postDelayed(() -> animateThirdGroup(p3), 900);
            delayHandler.postDelayed(() -> animateFourthGroup(p4), 1200);
            delayHandler.postDelayed(() -> finishRound(message, imageId, vibrate), 1200);
        }
    }

    private void finishRound(String message, int imageId, boolean vibrate) {
        // Called only from scheduleRoundEnd, so message is playerOneString or playerTwoString.
        // Only a local win repaints the labels here, through highlightWinner(currentTurn).
        // resultText decides whether resetGame later sends W.
        showRoundDialog(message, imageId, vibrate);
        moveAllowed = false;
        resultText = message;
        if (message.equals(getResources().getString(Strings.playerOneString))) {
            highlightWinner(currentTurn);
        } else if (message.equals(getResources().getString(Strings.tie))) {
            highlightWinner("player1");
        }
    }

    public void highlightWinner(String activePlayer) {
        // Matches by contains: "player1" or "tie" lights labelText4 and iconImage2, "player2"
        // lights labelText5 and iconImage3, and any other text changes nothing.
        if (activePlayer.contains("player1")) {
            binding.labelText4.setTextColor(getResources().getColor(Colors.highlight));
            binding.iconImage2.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.labelText5.setTextColor(getResources().getColor(Colors.normal));
            binding.iconImage3.setColorFilter(ContextCompat.getColor(this, Colors.normal));
        } else if (activePlayer.contains("player2")) {
            binding.labelText5.setTextColor(getResources().getColor(Colors.highlight));
            binding.iconImage3.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.labelText4.setTextColor(getResources().getColor(Colors.normal));
            binding.iconImage2.setColorFilter(ContextCompat.getColor(this, Colors.normal));
        } else if (activePlayer.contains("tie")) {
            binding.labelText4.setTextColor(getResources().getColor(Colors.highlight));
            binding.iconImage2.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.labelText5.setTextColor(getResources().getColor(Colors.normal));
            binding.iconImage3.setColorFilter(ContextCompat.getColor(this, Colors.normal));
        }
    }

    /**
     * The winner is inferred from localTurn, not from the mark. After a local move localTurn is
     * already false, so a win found then is credited to the local player (playerOneString,
     * trophyOne, vibrate true). After a received move localTurn is true, so the win goes to the
     * opponent. The winner's side ends with localTurn true, so the winner moves first next round.
     */
    void checkWinner() {
        // checkBoard receives both the 25 marks and boardStates, and its result alone decides the
        // branches below.
        GameResult evaluationResult = gameEngine.checkBoard(
                cell1Mark, cell2Mark, cell3Mark, cell4Mark, cell5Mark, cell6Mark, cell7Mark, cell8Mark, cell9Mark, cell10Mark, cell11Mark, cell12Mark, cell13Mark, cell14Mark, cell15Mark, cell16Mark, cell17Mark, cell18Mark, cell19Mark, cell20Mark, cell21Mark, cell22Mark, cell23Mark, cell24Mark, cell25Mark, boardStates
        );
        if (evaluationResult.isHasResult()) {
            if (evaluationResult.getWinner().equals("X") || evaluationResult.getWinner().equals("O")) {
                // moves are locked at the result, so no tap while the line blinks counts it again
                moveAllowed = false;
                if (localTurn) {
                    scheduleRoundEnd(getResources().getString(Strings.playerTwoString),
                            Drawables.trophyTwo, evaluationResult.getWinnerPosition(), evaluationResult.getWinner(), false);
                    localTurn = false;
                    opponentWins++;
                    // labelText2 is the first mover's score; currentTurn names this phone's label.
                    (currentTurn.equals("player1") ? binding.labelText1 : binding.labelText2)
                            .setText(String.valueOf(opponentWins));
                } else if (!localTurn) {
                    scheduleRoundEnd(getResources().getString(Strings.playerOneString),
                            Drawables.trophyOne, evaluationResult.getWinnerPosition(), evaluationResult.getWinner(), true);
                    roundResult = "player1";
                    lastRoundResult = "player1";
                    localTurn = true;
                    localWins++;
                    (currentTurn.equals("player1") ? binding.labelText2 : binding.labelText1)
                            .setText(String.valueOf(localWins));
                }
            } else if (evaluationResult.isTie()) {
                // Both devices reach this branch on the last mark, and each takes the turn. Only
                // the player1 side then sends F1, whose handler makes the other side give the turn
                // back, so the first mover starts after a tie.
                roundResult = "tie";
                lastRoundResult = "tie";
                resultText = getResources().getString(Strings.tie);
                ties = ties + 1;
                localTurn = true;
                if (currentTurn.equals("player1")) {
                    sendMessage("F1");
                }
                moveAllowed = false;
                // A tie skips scheduleRoundEnd, so no cell blinks and the dialog opens at once
                // with vibrate true.
                showRoundDialog(getResources().getString(Strings.tie), Drawables.tie, true);
                highlightWinner("player1");
            }
        }
    }

    /**
     * Leaves 26 "N" entries, so boardStates.get(n) matches cell n. clearBoard empties the list
     * first, because calling this on a filled list would make it longer.
     */
    public void initBoardStates() {
        boardStates.add(0, "N");
        boardStates.add(1, "N");
        boardStates.add(2, "N");
        boardStates.add(3, "N");
        boardStates.add(4, "N");
        boardStates.add(5, "N");
        boardStates.add(6, "N");
        boardStates.add(7, "N");
        boardStates.add(8, "N");
        boardStates.add(9, "N");
        boardStates.add(10, "N");
        boardStates.add(11, "N");
        boardStates.add(12, "N");
        boardStates.add(13, "N");
        boardStates.add(14, "N");
        boardStates.add(15, "N");
        boardStates.add(16, "N");
        boardStates.add(17, "N");
        boardStates.add(18, "N");
        boardStates.add(19, "N");
        boardStates.add(20, "N");
        boardStates.add(2, "N");
        boardStates.add(22, "N");
        boardStates.add(23, "N");
        boardStates.add(24, "N");
        boardStates.add(25, "N");
    }

    private void setCellState(int index, String playerText) {
        // Numbers outside 1 to 25 fall to default and change no mark.
        switch (index) {
            case 1:
                cell1Mark = playerText;
                break;
            case 2:
                cell2Mark = playerText;
                break;
            case 3:
                cell3Mark = playerText;
                break;
            case 4:
                cell4Mark = playerText;
                break;
            case 5:
                cell5Mark = playerText;
                break;
            case 6:
                cell6Mark = playerText;
                break;
            case 7:
                cell7Mark = playerText;
                break;
            case 8:
                cell8Mark = playerText;
                break;
            case 9:
                cell9Mark = playerText;
                break;
            case 10:
                cell10Mark = playerText;
                break;
            case 11:
                cell11Mark = playerText;
                break;
            case 12:
                cell12Mark = playerText;
                break;
            case 13:
                cell13Mark = playerText;
                break;
            case 14:
                cell14Mark = playerText;
                break;
            case 15:
                cell15Mark = playerText;
                break;
            case 16:
                cell16Mark = playerText;
                break;
            case 17:
                cell17Mark = playerText;
                break;
            case 18:
                cell18Mark = playerText;
                break;
            case 19:
                cell19Mark = playerText;
                break;
            case 20:
                cell20Mark = playerText;
                break;
            case 21:
                cell21Mark = playerText;
                break;
            case 22:
                cell22Mark = playerText;
                break;
            case 23:
                cell23Mark = playerText;
                break;
            case 24:
                cell24Mark = playerText;
                break;
            case 25:
                cell25Mark = playerText;
                break;
            default:
        }
    }

    void playAlertSound() {
        // Silent when the SOUND_ENABLED preference is false. Each tick gets its own player, which
        // releases itself on completion, so no shared player is reused.
        if (preferences.getBoolean(Constants.SOUND_ENABLED)) {
            final MediaPlayer tickSound = MediaPlayer.create(this, Sounds.tick);
            tickSound.start();
            tickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    tickSound.release();

                }

            });
        }
    }

    void playPlaceSound() {
        // Replaces placeSound with a new player on each call, and the completion listener releases
        // that one.
        if (preferences.getBoolean(Constants.SOUND_ENABLED)) {
            placeSound = MediaPlayer.create(this, Sounds.movePlaced);
            placeSound.start();
            placeSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();

                }

            });
        }
    }

    void playMoveSound() {
        // Same pattern as playPlaceSound, for a mark received from the peer.
        if (preferences.getBoolean(Constants.SOUND_ENABLED)) {
            moveSound = MediaPlayer.create(this, Sounds.moveReceived);
            moveSound.start();
            moveSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    private void playInvalidSound() {
        // Uses the player created in onCreate and ignores the SOUND_ENABLED preference.
        invalidSound.start();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the emoji toggle, the inputImage send, fifteen emoji picks and
        // the 25 cells.
        int id = v.getId();
        // emojiPanel is the emoji panel, which stays hidden until this button is tapped.
        // showEmoji hides it again.
        if (id == Ids.emojiButton) {
            binding.emojiPanel.setVisibility(View.VISIBLE);
        } else if (id == Ids.inputImage) {
            // Unlike the Done key, this sends with or without an emoji: "Me:hi" with none, "M3:hi"
            // with the celebration pick.
            String enteredText = binding.inputEdit.getText().toString();
            if (!enteredText.equalsIgnoreCase("")) {
                binding.inputEdit.setText("");
                binding.emojiButton.setImageResource(Drawables.emojiThumbsUp);
                sendMessage("M" + selectedEmoji + ":" + enteredText);
                selectedEmoji = "e";
            }
        } else if (id == Ids.thumbsup) {
            // Each pick stores its emojiIds index as text and shows it on the button until sent.
            selectedEmoji = "0";
            showEmoji("0");
        } else if (id == Ids.heart) {
            selectedEmoji = "1";
            showEmoji("1");
        } else if (id == Ids.thumbsdown) {
            selectedEmoji = "2";
            showEmoji("2");
        } else if (id == Ids.celeb) {
            selectedEmoji = "3";
            showEmoji("3");
        } else if (id == Ids.laugh) {
            selectedEmoji = "4";
            showEmoji("4");
        } else if (id == Ids.angry) {
            selectedEmoji = "5";
            showEmoji("5");
        } else if (id == Ids.kiss) {
            selectedEmoji = "6";
            showEmoji("6");
        } else if (id == Ids.surp) {
            selectedEmoji = "7";
            showEmoji("7");
        } else if (id == Ids.loss) {
            selectedEmoji = "8";
            showEmoji("8");
        } else if (id == Ids.pleading) {
            selectedEmoji = "9";
            showEmoji("9");
        } else if (id == Ids.confused) {
            selectedEmoji = "10";
            showEmoji("10");
        } else if (id == Ids.grin) {
            selectedEmoji = "11";
            showEmoji("11");
        } else if (id == Ids.wow) {
            selectedEmoji = "12";
            showEmoji("12");
        } else if (id == Ids.sad) {
            selectedEmoji = "13";
            showEmoji("13");
        } else if (id == Ids.tongue) {
            selectedEmoji = "14";
            showEmoji("14");
        } else if (id == Ids.cell1) {
            // Each cell passes its number and its own image view, so onCellTapped needs no lookup.
            onCellTapped(1, binding.cell1);
        } else if (id == Ids.cell2) {
            onCellTapped(2, binding.cell2);
        } else if (id == Ids.cell3) {
            onCellTapped(3, binding.cell3);
        } else if (id == Ids.cell4) {
            onCellTapped(4, binding.cell4);
        } else if (id == Ids.cell5) {
            onCellTapped(5, binding.cell5);
        } else if (id == Ids.cell6) {
            onCellTapped(6, binding.cell6);
        } else if (id == Ids.cell7) {
            onCellTapped(7, binding.cell7);
        } else if (id == Ids.cell8) {
            onCellTapped(8, binding.cell8);
        } else if (id == Ids.cell9) {
            onCellTapped(9, binding.cell9);
        } else if (id == Ids.cell10) {
            onCellTapped(10, binding.cell10);
        } else if (id == Ids.cell11) {
            onCellTapped(11, binding.cell11);
        } else if (id == Ids.cell12) {
            onCellTapped(12, binding.cell12);
        } else if (id == Ids.cell13) {
            onCellTapped(13, binding.cell13);
        } else if (id == Ids.cell14) {
            onCellTapped(14, binding.cell14);
        } else if (id == Ids.cell15) {
            onCellTapped(15, binding.cell15);
        } else if (id == Ids.cell16) {
            onCellTapped(16, binding.cell16);
        } else if (id == Ids.cell17) {
            onCellTapped(17, binding.cell17);
        } else if (id == Ids.cell18) {
            onCellTapped(18, binding.cell18);
        } else if (id == Ids.cell19) {
            onCellTapped(19, binding.cell19);
        } else if (id == Ids.cell20) {
            onCellTapped(20, binding.cell20);
        } else if (id == Ids.cell21) {
            onCellTapped(21, binding.cell21);
        } else if (id == Ids.cell22) {
            onCellTapped(22, binding.cell22);
        } else if (id == Ids.cell23) {
            onCellTapped(23, binding.cell23);
        } else if (id == Ids.cell24) {
            onCellTapped(24, binding.cell24);
        } else if (id == Ids.cell25) {
            onCellTapped(25, binding.cell25);
        }
    }

    /**
     * Rows come from deviceNames. getItem and getItemId carry no data, because the row click reads
     * deviceAddresses by position instead.
     */
    public class DeviceListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return deviceNames.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated each time; convertView is not reused.
            View v = getLayoutInflater().inflate(LayoutIds.deviceListItem, null);
            TextView devNameText = v.findViewById(Ids.devNameText);
            devNameText.setText(deviceNames.get(position));
            return v;
        }
    }

    /**
     * On the sending side the player chooses who starts. Option 1 makes this device player1 and
     * lets it move first. Option 2 hands the first move to the opponent. If the opponent's name
     * has not arrived yet, a "T" message is sent and waitingPeerDialog blocks until the "B" handler
     * starts the round.
     */
    @Override
    public void onConnected() {
        waitDialog.dismiss();
        // Only the sending side chooses the start order. The accepting side follows the T or C it
        // receives.
        if (connectionRole.equals("s")) {
            final Dialog startDialog = new Dialog(this, Styles.dialogTheme);
            startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            startDialog.setContentView(LayoutIds.alertStartChoice);
            TextView startFirstButton = startDialog.findViewById(Ids.startAlertOp1);
            TextView startSecondButton = startDialog.findViewById(Ids.startAlertOp2);
            startFirstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingStart = true;
                    startChoice = "1";
                    player1Name = preferences.getString(Constants.PLAYER_NAME);
                    player2Name = preferences.getString(Constants.OPPONENT_NAME);
                    localTurn = true;
                    payload = startChoice;
                    startDialog.dismiss();
                    // An empty name means no B has arrived yet, so the round cannot be labelled.
                    // The choice also goes out as "Tone", which the acceptor's onConnected reads
                    // if it gets it first.
                    if (opponentName.equals("")) {
                        sendMessage("C" + startChoice);
                        sendMessage("Tone");
                        waitingPeerDialog = new Dialog(Board5by5Activity.this, Styles.dialogTheme);
                        waitingPeerDialog.setContentView(LayoutIds.alertWait);
                        waitingPeerDialog.setCancelable(false);
                        waitingPeerDialog.setCanceledOnTouchOutside(false);
                        waitingOnPeer = true;
                        waitingPeerDialog.show();
                    } else {
                        // Both options send their start choice whether or not the opponent's
                        // name is known; here it is, so the board shows at once.
                        sendMessage("C" + startChoice);
                        removeTransaction = fragmentManager.beginTransaction();
                        removeTransaction.remove(connectionFragment);
                        removeTransaction.commit();
                        firstGame = false;
                        pendingStart = true;
                        binding.labelText4.setText(player1Name);
                        binding.labelText5.setText(player2Name);
                    }
                    // Fixed for the rest of the session: this device moved first and its name sits
                    // in labelText4.
                    currentTurn = "player1";
                }
            });
            startSecondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingStart = true;
                    startChoice = "2";
                    player1Name = preferences.getString(Constants.OPPONENT_NAME);
                    player2Name = preferences.getString(Constants.PLAYER_NAME);
                    localTurn = false;
                    payload = startChoice;
                    // Option 2 sends its C before testing the name. The only difference from
                    // option 1 is which T text follows when waiting.
                    sendMessage("C" + startChoice);
                    startDialog.dismiss();
                    if (opponentName.equals("")) {
                        sendMessage("Ttwo");
                        waitingPeerDialog = new Dialog(Board5by5Activity.this, Styles.dialogTheme);
                        waitingPeerDialog.setContentView(LayoutIds.alertWait);
                        waitingPeerDialog.setCancelable(false);
                        waitingPeerDialog.setCanceledOnTouchOutside(false);
                        waitingOnPeer = true;
                        waitingPeerDialog.show();
                    } else {
                        removeTransaction = fragmentManager.beginTransaction();
                        removeTransaction.remove(connectionFragment);
                        removeTransaction.commit();
                        firstGame = false;
                        pendingStart = false;
                        binding.labelText4.setText(player1Name);
                        binding.labelText5.setText(player2Name);
                    }
                    // The opponent moves first, so this device's name sits in labelText5.
                    currentTurn = "player2";
                }
            });
            startDialog.show();
        } else if (connectionRole.equals("a")) {
            // No T has arrived yet. turnDialog stays up until the C handler dismisses it and
            // starts the round.
            if (sideChoice.equals("")) {
                turnDialog = new Dialog(this, Styles.dialogTheme);
                turnDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                turnDialog.setContentView(LayoutIds.alertStart);
                turnDialog.show();
            } else {
                // "one" means the sender moves first, so this side waits. "two" gives this side
                // the first move.
                if (sideChoice.equals("one")) {
                    showToast(getResources().getString(Strings.startTopString), 0);
                    player1Name = preferences.getString(Constants.OPPONENT_NAME);
                    player2Name = preferences.getString(Constants.PLAYER_NAME);
                    localTurn = false;
                    currentTurn = "player2";
                } else if (sideChoice.equals("two")) {
                    showToast(getResources().getString(Strings.startBottomString), 0);
                    player1Name = preferences.getString(Constants.PLAYER_NAME);
                    player2Name = preferences.getString(Constants.OPPONENT_NAME);
                    localTurn = true;
                    currentTurn = "player1";
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(connectionFragment);
                transaction.commit();
                firstGame = false;
                binding.labelText4.setText(player1Name);
                binding.labelText5.setText(player2Name);
            }
        }
    }

    void clearBoard() {
        // Resets only the round. Scores, names, localTurn and currentTurn keep their values, so
        // the turn set by checkWinner carries into the next round.
        moveAllowed = true;
        moveCount = 0;
        selectedEmoji = "e";
        cell1Mark = "";
        cell2Mark = "";
        cell3Mark = "";
        cell4Mark = "";
        cell5Mark = "";
        cell6Mark = "";
        cell7Mark = "";
        cell8Mark = "";
        cell9Mark = "";
        cell10Mark = "";
        cell11Mark = "";
        cell12Mark = "";
        cell13Mark = "";
        cell14Mark = "";
        cell15Mark = "";
        cell16Mark = "";
        cell17Mark = "";
        cell18Mark = "";
        cell19Mark = "";
        cell20Mark = "";
        cell21Mark = "";
        cell22Mark = "";
        cell23Mark = "";
        cell24Mark = "";
        cell25Mark = "";
        binding.cell1.setImageDrawable(null);
        binding.cell2.setImageDrawable(null);
        binding.cell3.setImageDrawable(null);
        binding.cell4.setImageDrawable(null);
        binding.cell5.setImageDrawable(null);
        binding.cell6.setImageDrawable(null);
        binding.cell7.setImageDrawable(null);
        binding.cell8.setImageDrawable(null);
        binding.cell9.setImageDrawable(null);
        binding.cell10.setImageDrawable(null);
        binding.cell11.setImageDrawable(null);
        binding.cell12.setImageDrawable(null);
        binding.cell13.setImageDrawable(null);
        binding.cell14.setImageDrawable(null);
        binding.cell15.setImageDrawable(null);
        binding.cell16.setImageDrawable(null);
        binding.cell17.setImageDrawable(null);
        binding.cell18.setImageDrawable(null);
        binding.cell19.setImageDrawable(null);
        binding.cell20.setImageDrawable(null);
        binding.cell21.setImageDrawable(null);
        binding.cell22.setImageDrawable(null);
        binding.cell23.setImageDrawable(null);
        binding.cell24.setImageDrawable(null);
        binding.cell25.setImageDrawable(null);
        // clear comes before initBoardStates so the list returns to exactly 26 entries.
        boardStates.clear();
        initBoardStates();
        binding.emojiButton.setColorFilter(ContextCompat.getColor(this, Colors.normal), PorterDuff.Mode.MULTIPLY);
    }

    void highlightActivePlayer(String currentTurn) {
        // Used after a local move. With currentTurn "player1" this device's name is in labelText4,
        // so labelText5, the opponent who moves next, is lit.
        if (currentTurn.equals("player1")) {
            binding.labelText5.setTextColor(getResources().getColor(Colors.highlight));
            binding.iconImage3.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.labelText4.setTextColor(getResources().getColor(Colors.normal));
            binding.iconImage2.setColorFilter(ContextCompat.getColor(this, Colors.normal));
        } else if (currentTurn.equals("player2")) {
            binding.labelText4.setTextColor(getResources().getColor(Colors.highlight));
            binding.iconImage2.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.labelText5.setTextColor(getResources().getColor(Colors.normal));
            binding.iconImage3.setColorFilter(ContextCompat.getColor(this, Colors.normal));
        }
    }

    void highlightPlayerTurn(String currentTurn) {
        // The mirror of highlightActivePlayer, used after a received move: "player1" lights
        // labelText4, this device's own label.
        if (currentTurn.equals("player1")) {
            binding.labelText4.setTextColor(getResources().getColor(Colors.highlight));
            binding.iconImage2.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.labelText5.setTextColor(getResources().getColor(Colors.normal));
            binding.iconImage3.setColorFilter(ContextCompat.getColor(this, Colors.normal));
        } else if (currentTurn.equals("player2")) {
            binding.labelText5.setTextColor(getResources().getColor(Colors.highlight));
            binding.iconImage3.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.labelText4.setTextColor(getResources().getColor(Colors.normal));
            binding.iconImage2.setColorFilter(ContextCompat.getColor(this, Colors.normal));
        }
    }

    /**
     * Moves alternate by moveCount parity: odd counts place X ("U" code) and even counts place O
     * ("C" code). Both taps here and received moves in onMessageReceived increment moveCount, so both
     * devices agree on the next symbol. The count never goes past 25 cells.
     */
    private void onCellTapped(int position, ImageView targetCell) {
        // Tested before moveAllowed, so an off-turn tap always warns, while an on-turn tap during
        // a round end does nothing at all.
        if (!localTurn) {
            invalidSound.start();
            showToast(getResources().getString(Strings.turnErrorString), Drawables.turnError);
        } else if (moveAllowed) {
            // The place sound plays before the empty check, so it also plays on an occupied cell,
            // together with the invalid sound.
            playPlaceSound();
            // A drawable on the cell means it is taken. clearBoard sets every cell's drawable back
            // to null.
            if (targetCell.getDrawable() == null) {
                moveCount = moveCount + 1;
                String symbol = "";
                String code = "";

                // Odd moves place X, even moves place O
                if (moveCount == 1 || moveCount == 3 || moveCount == 5 || moveCount == 7 || moveCount == 9
                        || moveCount == 11 || moveCount == 13 || moveCount == 15 || moveCount == 17
                        || moveCount == 19 || moveCount == 21 || moveCount == 23 || moveCount == 25) {
                    symbol = "X";
                    code = "U";
                    targetCell.setImageDrawable(getResources().getDrawable(Drawables.pieceX));
                    setCellState(position, "X");
                    localTurn = false;
                    boardStates.remove(position);
                    boardStates.add(position, code);
                    highlightActivePlayer(currentTurn);
                    // For example, the third mark of a round placed on cell 13 sends "X13,01". The
                    // peer reads cell 13 and turn flag 1.
                    sendMessage(symbol + position + ",01");
                } else if (moveCount == 2 || moveCount == 4 || moveCount == 6 || moveCount == 8 || moveCount == 10
                        || moveCount == 12 || moveCount == 14 || moveCount == 16 || moveCount == 18 || moveCount == 20
                        || moveCount == 22 || moveCount == 24) {
                    symbol = "O";
                    code = "C";
                    targetCell.setImageDrawable(getResources().getDrawable(Drawables.pieceO));
                    setCellState(position, "O");
                    localTurn = false;
                    boardStates.remove(position);
                    boardStates.add(position, code);
                    highlightActivePlayer(currentTurn);
                    sendMessage(symbol + position + ",01");
                }
                // Runs only after a mark is placed, so a refused tap changes no score and no turn.
                checkWinner();
            } else {
                playInvalidSound();
                showToast(getResources().getString(Strings.cellErrorString), 0);
            }
        }
    }

    private void resetGame() {
        // Run by the round dialog's automatic close. When this side won, its currentTurn goes to
        // the peer twice as W.
        if (resultText.equals(getResources().getString(Strings.playerOneString))) {
            sendMessage("W" + currentTurn);
            sendMessage("W" + currentTurn);
        }
        // The R pair is posted 100 ms later, after this side's board has already been cleared
        // below.
        resetHandler.postDelayed(this::sendResetSignal, 100);
        clearBoard();
        resultShowing = false;
        dialogOpen = false;
    }

    /**
     * Vibrates only for rounds where vibrate is true, which is a local win or a tie.
     */
    private void dismissAndReset(Dialog roundDialog, boolean vibrate) {
        // Dismisses, buzzes for 500 ms only when asked, then resets the round.
        roundDialog.dismiss();
        if (vibrate) {
            Haptics.vibrate(this, 500);
        }
        resetGame();
    }

    public void showToast(String message, int imageId) {
        // imageId 0 hides the icon. Any other value is shown as a drawable resource.
        View v = getLayoutInflater().inflate(LayoutIds.winnerToast, null);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        ImageView icon = v.findViewById(Ids.toastImage);
        TextView text = v.findViewById(Ids.toastText);
        icon.setVisibility(View.GONE);
        if (imageId != 0) {
            icon.setImageResource(imageId);
            icon.setVisibility(View.VISIBLE);
        }
        text.setText(message);
        toast.show();
    }

    void showEmoji(String emojiPosition) {
        // emojiPosition must parse to 0 to 14, or parseInt or the array index throws. The tint
        // shows a pick is pending, and clearBoard restores the normal tint.
        binding.emojiButton.setImageResource(emojiIds[Integer.parseInt(emojiPosition)]);
        binding.emojiButton.setColorFilter(ContextCompat.getColor(this, Colors.emojiSelected), PorterDuff.Mode.MULTIPLY);
        binding.emojiPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * The dialog dismisses itself and resets the board after 1200 ms. The rematch button performs
     * the same reset by hand before that, and cancels the automatic one.
     */
    public void showRoundDialog(String message, int imageId, boolean vibrate) {
        // Set here as well, so a tie, which bypasses scheduleRoundEnd, also stops another round
        // end from being scheduled.
        dialogOpen = true;
        ConstraintLayout cancelLayout;
        final Dialog roundDialog = new Dialog(Board5by5Activity.this, Styles.dialogTheme);
        roundDialog.setContentView(LayoutIds.alertResult);
        TextView winnerText = roundDialog.findViewById(Ids.winnerText);
        winnerText.setText(message);
        ImageView icon = roundDialog.findViewById(Ids.winnerImage);
        icon.setImageResource(imageId);
        TextView rematchButton = roundDialog.findViewById(Ids.rematchButton);
        TextView leaveButton = roundDialog.findViewById(Ids.leaveButton);
        cancelLayout = roundDialog.findViewById(Ids.layoutCancelRequest);
        // The cancel-request area is hidden in every round dialog.
        cancelLayout.setVisibility(View.GONE);
        rematchButton.setOnClickListener(new View.OnClickListener() {
            private void sendRestartSignal() {
                sendMessage("R");
                sendMessage("R");
            }

            @Override
            public void onClick(View v) {
                // The automatic close would reset the round that starts here.
                dialogHandler.removeCallbacksAndMessages(null);
                if (resultText.equals(getResources().getString(Strings.playerOneString))) {
                    sendMessage("W" + currentTurn);
                    sendMessage("W" + currentTurn);
                }
                // Posted after the removal above, so this R pair is not cancelled with the
                // automatic close.
                dialogHandler.postDelayed(this::sendRestartSignal, 100);
                clearBoard();
                roundDialog.dismiss();
                resultShowing = false;
                dialogOpen = false;
            }
        });
        leaveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                roundDialog.dismiss();
                // The peer's E handler only shows a toast. This side then closes.
                sendMessage("E");
                finish();
                overridePendingTransition(Anims.closeEnter, Anims.closeExit);
            }
        });
        resultShowing = true;
        roundDialog.show();
        // Closes the dialog and resets the board 1200 ms after showing it, unless the rematch
        // button has cancelled this post. The captured vibrate decides the buzz.
        dialogHandler.postDelayed(() -> dismissAndReset(roundDialog, vibrate), 1200);
    }

    /**
     * On success only "send" and "accept" re-enter their handlers, which now see locationEnabled
     * true and do not ask again. The interval and priority describe the settings to check; no
     * location updates are requested here.
     */
    public void requestLocationThenRun(final String action) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                locationEnabled = true;
                // The empty action from onCreate only records the result. Any text other than
                // "send" or "accept" is ignored too.
                if (!action.equals("")) {
                    if (action.equals("send"))
                        onSendClicked();
                    else if (action.equals("accept"))
                        onAcceptClicked();
                }
                Log.e("success", "true");
            }
        });
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                locationEnabled = false;
                // Only a resolvable failure opens the system settings dialog. Other failures leave
                // locationEnabled false, and the next accept or send click checks again.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        // Starts the resolution with resolutionRequestCode. Failure to send that
                        // intent is ignored, and nothing else changes.
                        resolvable.startResolutionForResult(Board5by5Activity.this,
                                resolutionRequestCode);
                    } catch (IntentSender.SendIntentException sendException) {
                    }
                }
            }
        });
    }
}
