/*
 * Runs one networked round-by-round game of noughts and crosses on a 3x3 board between two phones
 * over a Bluetooth link, with emoji chat on the side. The connection fragment triggers the accept
 * or send path; once location settings pass, Bluetooth is enabled, onBluetoothReady starts a
 * server or discovery, and onConnected plus the C, T and A messages settle who moves first and
 * whose name shows where. Each local tap places X or O by the shared move count, sends a move
 * string and runs checkRoundResult, while onMessageReceived applies the peer's moves to the same
 * cell fields. A finished round blinks the winning cells, shows a result dialog and sends R so the
 * peer reopens input, while scores and turn state carry over into the next round.
 */
package com.syvolin.twoplayer.bluetooth.activities;

import res.Anims;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.LayoutIds;
import res.Sounds;
import res.Strings;
import res.Styles;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import base.BluetoothActivity;
import base.BluetoothListener;
import databinding.ActivityBoardBinding;
import fragments.ConnectionFragment;
import logic.ResultChecker;
import util.Constants;
import util.Haptics;
import util.Preferences;

import com.syvolin.twoplayer.bluetooth.data.GameResult;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Handles the connection fragment's buttons, the Bluetooth callbacks and every board, emoji and
 * send button; onClick tells them apart by view id. The static connectionRole holds "a" for the
 * accepting side or "s" for the sending side and steers onBluetoothReady and onConnected.
 */
public class Board3by3Activity extends BluetoothActivity implements ConnectionFragment.Listener, BluetoothListener, OnClickListener {

    //variables
    static String connectionRole;
    /**
     * myTurn gates taps in onCellClicked: it turns false as soon as this phone places a mark and
     * turns true when a peer move arrives with turn flag 1, after a local win or after a tie.
     */
    boolean isHost, myTurn;
    ArrayAdapter<String> deviceAdapter;
    FragmentManager fragmentManager;
    FragmentTransaction addTransaction, removeTransaction;
    /**
     * True once the sending side has picked who starts but the peer's A message has not yet
     * arrived; the A branch then clears it and finishes setup.
     */
    boolean waitingOnPeer;
    Dialog deviceListDialog, waitingPeerDialog, connectingDialog, waitForStartDialog;
    /**
     * cell1 to cell9 hold "", "X" or "O" and are what ResultChecker judges, alongside the
     * drawables in the matching ImageViews. currentTurn is "player1" on the phone that moves first
     * and "player2" on the other. pendingEmoji is "e" for no emoji, or an index into emojiIcons
     * written as text.
     */
    String currentTurn = "", hostChoice = "0", startChoice = "", lastOutcome = "", peerName = "", lastSymbol, pendingEmoji = "e", hostChoice1 = "", cell1 = "", cell2 = "", cell3 = "", cell4 = "", cell5 = "", cell6 = "", cell7 = "", cell8 = "", cell9 = "", lastPrompt = "", lastResult = "", player1Name, player2Name;
    /**
     * fragmentAdded picks the exit prompt text. inputEnabled is false from a round result until
     * resetRoundState or an R message, and roundInProgress is true while a result dialog is up.
     */
    boolean fragmentAdded, inputEnabled = true, roundInProgress;
    Drawable selectedSymbolDrawable;
    /**
     * deviceLabels and deviceNames are parallel: entry i of deviceLabels is "<address> <name>" for
     * the device whose name is entry i of deviceNames.
     */
    ArrayList<String> deviceLabels = new ArrayList<String>();
    ArrayList<String> deviceNames = new ArrayList<String>();
    /**
     * The players created here are replaced or joined by fresh ones in the play helpers; onDestroy
     * releases whatever each field holds at that point.
     */
    MediaPlayer notYourTurnSound, messageSound, placeSound, opponentMoveSound = new MediaPlayer(), blinkMediaPlayer, clickSound = new MediaPlayer(), menuSound, dialogSound;
    /**
     * Scores for the whole session; resetRoundState leaves them alone, so they grow across rounds
     * until the activity ends.
     */
    int localWins, opponentWins, tieCount;
    Typeface typeface;
    ProgressDialog progressDialog;
    ConnectionFragment connectionFragment = new ConnectionFragment();
    ListView deviceList;

    ImageView emojiImage;
    TextView messageView;

    Animation blinkAnimation;

    /**
     * Shared singletons; prefs must be initialised in onCreate before any getString or getBoolean
     * call.
     */
    ResultChecker resultChecker = ResultChecker.getInstance();
    Preferences prefs = Preferences.getInstance();
    /**
     * animationHandler runs the win blinks, dialogHandler the automatic result dialog close and
     * the post-play-again restart, and resetHandler the restart after an automatic close. All are
     * built during activity creation, so they post to the main thread.
     */
    Handler animationHandler = new Handler();
    Handler dialogHandler = new Handler();
    Handler resetHandler = new Handler();
    MediaPlayer winSound;
    /**
     * Set by showRoundDialog and cleared when a round ends; scheduleWinHighlight schedules nothing
     * while it is true.
     */
    boolean resultDialogShowing = false;

    //binding
    ActivityBoardBinding binding;

    //listener
    @Override
    public void onClick(View view) {
        // The emoji button only opens the panel; picking an emoji in the panel closes it again
        // through showPickedEmoji.
        if(view.getId() == Ids.emojiButton){
            binding.emojiPanel.setVisibility(View.VISIBLE);
        } else if(view.getId() == Ids.sendButton) {
            String messageText = binding.messageInput.getText().toString();
            // Empty input is never sent. A sent message has the form "M", emoji index or "e",
            // colon, text, so "hi" with emoji 3 goes out as "M3:hi".
            if (!messageText.equalsIgnoreCase("")) {
                binding.messageInput.setText("");

                //reset emoji icon to default
                binding.emojiButton.setImageResource(Drawables.emoji0);
                // Same dimmed filter resetRoundState applies, marking that no emoji is picked.
                binding.emojiButton.setColorFilter(ContextCompat.getColor(this, Colors.dim), android.graphics.PorterDuff.Mode.MULTIPLY);

                sendMessage("M" + pendingEmoji + ":" + messageText);

                // Clears the pick so the next message carries no emoji unless one is chosen again.
                pendingEmoji = "e";
            }
        } else if(view.getId() == Ids.emoji0) {
            // Each emoji button stores its index as decimal text; showPickedEmoji parses it back
            // to select from emojiIcons, so the numbers must stay within 0 to 14.
            pendingEmoji = "0";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji1) {
            pendingEmoji = "1";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji2) {
            pendingEmoji = "2";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji3) {
            pendingEmoji = "3";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji4) {
            pendingEmoji = "4";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji5) {
            pendingEmoji = "5";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji6) {
            pendingEmoji = "6";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji7) {
            pendingEmoji = "7";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji8) {
            pendingEmoji = "8";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji9) {
            pendingEmoji = "9";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji10) {
            pendingEmoji = "10";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji11) {
            pendingEmoji = "11";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji12) {
            pendingEmoji = "12";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji13) {
            pendingEmoji = "13";
            showPickedEmoji(pendingEmoji);
        } else if(view.getId() == Ids.emoji14) {
            pendingEmoji = "14";
            showPickedEmoji(pendingEmoji);
        }  else if(view.getId() == Ids.cell1) {
            // Cells pass a 1-based index, which goes into the move message as a single digit and
            // into setCellOwner.
            onCellClicked(1, binding.cell1);
        } else if(view.getId() == Ids.cell2) {
            onCellClicked(2, binding.cell2);
        }  else if(view.getId() == Ids.cell3) {
            onCellClicked(3, binding.cell3);
        }  else if(view.getId() == Ids.cell4) {
            onCellClicked(4, binding.cell4);
        }  else if(view.getId() == Ids.cell5) {
            onCellClicked(5, binding.cell5);
        }  else if(view.getId() == Ids.cell6) {
            onCellClicked(6, binding.cell6);
        }  else if(view.getId() == Ids.cell7) {
            onCellClicked(7, binding.cell7);
        }  else if(view.getId() == Ids.cell8) {
            onCellClicked(8, binding.cell8);
        }  else if(view.getId() == Ids.cell9) {
            onCellClicked(9, binding.cell9);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //init shared preferences
        prefs.init(this);

        //initialize media
        notYourTurnSound = MediaPlayer.create(this, Sounds.notYourTurn);
        // Opponent-move and place sounds are created again on each play by their helpers, so these
        // instances matter only until the first move.
        messageSound = MediaPlayer.create(this, Sounds.message);
        placeSound = MediaPlayer.create(this, Sounds.place);
        opponentMoveSound = MediaPlayer.create(this, Sounds.opponentMove);
        // One animation object serves every winning cell, started on each cell in turn by the
        // blink helpers.
        blinkAnimation = AnimationUtils.loadAnimation(this, Anims.blink);
        menuSound = MediaPlayer.create(this, Sounds.click);

        dialogSound = MediaPlayer.create(this, Sounds.click);
        clickSound = MediaPlayer.create(this, Sounds.click);

        //set wins/ties to 0
        localWins = 0;
        // A fresh activity always starts the score at zero; nothing restores earlier totals.
        opponentWins = 0;
        tieCount=0;

        //set fonts
        typeface = Typeface.createFromAsset(getAssets(), "fonts/KaushanScript-Regular.otf");

        //initialize dialogs
        progressDialog = new ProgressDialog(this);

        // Shown while the server waits or after a device is picked from the list; onConnected and
        // the failure and cancel callbacks dismiss it.
        connectingDialog = new Dialog(this, Styles.dialog);
        connectingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        connectingDialog.setContentView(LayoutIds.waitingDialog);

        // Hosts the discovered devices; deviceList is looked up inside this dialog, not the
        // activity layout.
        deviceListDialog = new Dialog(this, Styles.dialog);
        deviceListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deviceListDialog.setContentView(LayoutIds.deviceListDialog);
        deviceList = deviceListDialog.findViewById(Ids.deviceList);

        winSound = MediaPlayer.create(this, Sounds.click);

        //init list
        deviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, deviceNames);

        //pass level data using fragmentManager bundle
        Bundle sendLevel = new Bundle();
        // Tells the connection fragment which board size this activity plays.
        sendLevel.putString("level", "3x3");
        connectionFragment.setArguments(sendLevel);

        //add connection fragment
        fragmentManager = getFragmentManager();
        // The fragment covers the board until start negotiation finishes and removes it;
        // fragmentAdded stays true until then.
        addTransaction = fragmentManager.beginTransaction();
        addTransaction.add(Ids.fragmentContainer, connectionFragment);
        addTransaction.commit();
        fragmentAdded = true;

        // An empty action only records the settings check in locationReady, so a later accept or
        // send tap can proceed at once if it passed.
        requestLocationThenAct("");

        //listeners
        binding.emojiPanel.setVisibility(View.INVISIBLE);
        // The emoji panel starts hidden; these registrations route every button and cell through
        // this class's onClick.
        binding.emojiButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.emoji0.setOnClickListener(this);
        binding.emoji1.setOnClickListener(this);
        binding.emoji2.setOnClickListener(this);
        binding.emoji3.setOnClickListener(this);
        binding.emoji4.setOnClickListener(this);
        binding.emoji5.setOnClickListener(this);
        binding.emoji6.setOnClickListener(this);
        binding.emoji7.setOnClickListener(this);
        binding.emoji8.setOnClickListener(this);
        binding.emoji9.setOnClickListener(this);
        binding.emoji10.setOnClickListener(this);
        binding.emoji11.setOnClickListener(this);
        binding.emoji12.setOnClickListener(this);
        binding.emoji13.setOnClickListener(this);
        binding.emoji14.setOnClickListener(this);
        binding.cell1.setOnClickListener(this);
        binding.cell2.setOnClickListener(this);
        binding.cell3.setOnClickListener(this);
        binding.cell4.setOnClickListener(this);
        binding.cell5.setOnClickListener(this);
        binding.cell6.setOnClickListener(this);
        binding.cell7.setOnClickListener(this);
        binding.cell8.setOnClickListener(this);
        binding.cell9.setOnClickListener(this);

        // The exit button and the back key both end up in showExitConfirm.
        binding.exitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                showExitConfirm();
            }
        });

        deviceList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The address is the text before the first space of the label; a Bluetooth address
                // holds no spaces, so a name with spaces does not break the split.
                String selectedDevice = deviceLabels.get(index);
                int endIndex = selectedDevice.indexOf(" ");
                String deviceAddress = selectedDevice.substring(0, endIndex);
                connectToDevice(deviceAddress);
                deviceListDialog.dismiss();
                // Dialogs are only shown while the activity is not finishing, so none is attached
                // to a closing window.
                if (!isFinishing()) {
                    connectingDialog.show();
                }
                // Both lists are emptied after a pick so a later discovery starts from an empty
                // list.
                deviceLabels.clear();
                deviceNames.clear();
            }
        });

        binding.messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key sends the same way the send button does. Returning false
                // leaves the event unconsumed, so the keyboard's own handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String messageText = binding.messageInput.getText().toString();
                    if (!messageText.equalsIgnoreCase("")) {
                        binding.messageInput.setText("");
                        //reset emoji icon to default
                        binding.emojiButton.setImageResource(Drawables.emoji0);
                        binding.emojiButton.setColorFilter(ContextCompat.getColor(Board3by3Activity.this, Colors.dim), android.graphics.PorterDuff.Mode.MULTIPLY);

                        sendMessage("M" + pendingEmoji + ":" + messageText);

                        pendingEmoji = "e";
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending blinks, dialog closes and restart messages so none run after the activity
        // is destroyed, and releases the sounds.
        animationHandler.removeCallbacksAndMessages(null);
        dialogHandler.removeCallbacksAndMessages(null);
        resetHandler.removeCallbacksAndMessages(null);
        notYourTurnSound.release();
        messageSound.release();
        placeSound.release();
        opponentMoveSound.release();
        menuSound.release();
        dialogSound.release();
        clickSound.release();
        winSound.release();
    }

    //keydown listener
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press opens the exit dialog; the method returns false for all keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
        }
        return false;
    }

    @Override
    public UUID getServiceUuid() {
        // Both phones build the same UUID from one constant, which lets the server and the
        // connecting side find each other.
        return UUID.fromString(Constants.SERVICE_UUID);
    }

    //connection callbacks
    @Override
    public void onAcceptClicked() {
        // Without passing location settings, the tap is replayed by requestLocationThenAct once
        // the check succeeds. The role must be set before onBluetoothReady reads it.
        if (locationReady) {
            requestDiscoverable(200);
            enableBluetooth();
            connectionRole = "a";
        } else {
            requestLocationThenAct("accept");
        }

    }

    /**
     * locationReady stays false until a settings check succeeds; locationRequestCode is the
     * request code handed to the resolution dialog.
     */
    boolean locationReady = false;
    int locationRequestCode = 11;

    /**
     * Checks that device location settings meet a high-accuracy request, with intervals given in
     * milliseconds. On success it sets locationReady and replays "send" or "accept", which now
     * take their main path; an empty or unknown action replays nothing. On failure it clears
     * locationReady and, if the error can be resolved, opens the system dialog to change settings.
     */
    public void requestLocationThenAct(String action) {

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                locationReady = true;
                // Replaying the tap relies on locationReady being set just before, or
                // onSendClicked and onAcceptClicked would loop back here.
                if (!action.equals("")) {
                    if (action.equals("send")) {
                        onSendClicked();
                    } else if (action.equals("accept")) {
                        onAcceptClicked();
                    }
                }
                Log.e("success", "true");
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failure that cannot be resolved, or a resolution that cannot be started, only
                // leaves locationReady false.
                locationReady = false;
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(Board3by3Activity.this, locationRequestCode);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });
    }

    @Override
    public void sendPlayerName() {
        // Sends the local name prefixed with A; the peer's A branch stores it as its player2 name.
        sendMessage("A" + ConnectionFragment.playerName);
    }

    @Override
    public void onBluetoothReady() {
        // "a" is the accepting side, which starts the server. "s" is the sending side, which shows
        // the device list and discovers. connectionRole is static, so its value outlives this
        // activity instance.
        if (connectionRole.equals("a")) {
            // The accepting side waits for an incoming connection under the connecting dialog.
            startServer();
            if (!isFinishing()) {
                connectingDialog.show();
            }
        }
        // The sending side opens the device list first so onDeviceFound has a list to fill.
        if (connectionRole.equals("s")) {
            if (!isFinishing()) {
                deviceListDialog.show();
            }
            startDiscovery();
        }
    }

    @Override
    public void onConnected() {
        connectingDialog.dismiss();
        // The sending side picks who starts. Starting first sets hostChoice "1" and sends "C1". If
        // the peer's name is still unknown, it also sends "Tone" and waits for A. Otherwise it
        // shows the board at once.
        if (connectionRole.equals("s")) {
            //the sending side chooses who starts
            final Dialog dialog = new Dialog(this, Styles.dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.chooseStartDialog);
            TextView startFirstButton = dialog.findViewById(Ids.startFirst);
            TextView startSecondButton = dialog.findViewById(Ids.startSecond);

            startFirstButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Starting first makes this phone player1 in both names and currentTurn, and
                    // lets it tap at once.
                    isHost = true;
                    hostChoice = "1";
                    player1Name = prefs.getString("player1");
                    player2Name = prefs.getString("player2");
                    myTurn = true;
                    hostChoice1 = hostChoice;
                    dialog.dismiss();
                    // The peer name comes from the A message; until it arrives the fragment stays
                    // and a non-cancelable waiting dialog blocks the screen.
                    if (peerName.equals("")) {
                        //peer name not received yet, wait for it
                        sendMessage("C" + hostChoice);
                        sendMessage("Tone");
                        waitingPeerDialog = new Dialog(Board3by3Activity.this, Styles.dialog);
                        waitingPeerDialog.setContentView(LayoutIds.waitingDialog);
                        waitingPeerDialog.setCancelable(false);
                        waitingPeerDialog.setCanceledOnTouchOutside(false);
                        waitingOnPeer = true;
                        if (!isFinishing()) {
                            waitingPeerDialog.show();
                        }
                    } else {
                        sendMessage("C" + hostChoice);
                        // With the name known, setup ends here: the fragment is removed and the
                        // names shown.
                        removeTransaction = fragmentManager.beginTransaction();
                        removeTransaction.remove(connectionFragment);
                        removeTransaction.commit();
                        fragmentAdded = false;
                        isHost = true;
                        binding.player1Name.setText(player1Name);
                        binding.player2Name.setText(player2Name);
                    }
                    // currentTurn names this phone's label and is set whichever branch ran above.
                    currentTurn = "player1";
                }
            });

            startSecondButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Starting second swaps the names so the first mover, the peer, sits in the
                    // player1 slot.
                    isHost = true;
                    hostChoice = "2";
                    player1Name = prefs.getString("player2");
                    player2Name = prefs.getString("player1");
                    myTurn = false;
                    hostChoice1 = hostChoice;
                    // Unlike the start-first path, C is sent here before the name check.
                    sendMessage("C" + hostChoice);
                    dialog.dismiss();
                    if (peerName.equals("")) {
                        //peer name not received yet, wait for it
                        sendMessage("Ttwo");
                        waitingPeerDialog = new Dialog(Board3by3Activity.this, Styles.dialog);
                        waitingPeerDialog.setContentView(LayoutIds.waitingDialog);
                        waitingPeerDialog.setCancelable(false);
                        waitingPeerDialog.setCanceledOnTouchOutside(false);
                        waitingOnPeer = true;
                        if (!isFinishing()) {
                            waitingPeerDialog.show();
                        }
                    } else {
                        removeTransaction = fragmentManager.beginTransaction();
                        removeTransaction.remove(connectionFragment);
                        removeTransaction.commit();
                        fragmentAdded = false;
                        isHost = false;
                        binding.player1Name.setText(player1Name);
                        binding.player2Name.setText(player2Name);
                    }
                    // currentTurn "player2" marks this phone as the second mover for scoring and
                    // highlighting.
                    currentTurn = "player2";
                }
            });

            if (!isFinishing()) {
                dialog.show();
            }
        } else if (connectionRole.equals("a")) {
            // startChoice is filled by a T message. If none has arrived yet, this side waits and
            // the later C message finishes setup.
            if (startChoice.equals("")) {
                //wait for the other player to choose who starts
                waitForStartDialog = new Dialog(this, Styles.dialog);
                waitForStartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                waitForStartDialog.setContentView(LayoutIds.waitForStartDialog);
                if (!isFinishing()) {
                    waitForStartDialog.show();
                }
            } else {
                // "one" from the peer means the peer starts, so this side takes the player2 label
                // and waits.
                if (startChoice.equals("one")) {
                    showToast(getResources().getString(Strings.opponentStarts), 0);
                    player1Name = prefs.getString("player2");
                    player2Name = prefs.getString("player1");
                    myTurn = false;
                    currentTurn = "player2";
                } else if (startChoice.equals("two")) {
                    showToast(getResources().getString(Strings.youStart), 0);
                    player1Name = prefs.getString("player1");
                    player2Name = prefs.getString("player2");
                    myTurn = true;
                    currentTurn = "player1";
                }

                //remove device fragment
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The board is shown by removing the connection fragment, as the other setup paths
                // do.
                transaction.remove(connectionFragment);
                transaction.commit();
                fragmentAdded = false;
                binding.player1Name.setText(player1Name);
                binding.player2Name.setText(player2Name);
            }
        }
    }

    @Override
    public void onSendClicked() {
        // Clearing both lists first keeps labels and names parallel for the new discovery.
        if (locationReady) {
            deviceLabels.clear();
            deviceNames.clear();
            requestDiscoverable(200);
            enableBluetooth();
            connectionRole = "s";
        } else {
            requestLocationThenAct("send");
        }
    }

    @Override
    public void onMessageReceived(String info) {
        try {
            // The first character picks the message kind. Move messages start with X or O, letters
            // no other kind uses, so they fall through past every typed branch.
            String messageType = String.valueOf(info.charAt(0));

            if (messageType.equals("M")) {
                messageSound.start();
                //display message as toast
                View layout = getLayoutInflater().inflate(LayoutIds.messageToast, null);
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.TOP, 0, 100);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                // The chat toast uses its own layout, with an emoji image that starts hidden.
                emojiImage = layout.findViewById(Ids.messageEmoji);
                messageView = layout.findViewById(Ids.messageText);
                //hide emoji image
                emojiImage.setVisibility(View.GONE);
                //emoji part of message
                String emojiIndexText = info.substring(1, info.indexOf(":"));
                //text part of message
                String textMessage = info.substring(info.indexOf(":") + 1);
                //reset pendingEmoji
                pendingEmoji = "e";
                //show emoji
                try {
                    // The emoji part is the text between the type letter and the first colon, and
                    // the message text is all that follows, so "M3:hi:there" gives emoji "3" and
                    // text "hi:there". Errors from a bad index are swallowed so the text still
                    // shows.
                    if (!emojiIndexText.equals("e")) {
                        emojiImage.setVisibility(View.VISIBLE);
                        emojiImage.setImageResource(emojiIcons[Integer.parseInt(emojiIndexText)]);
                    } else {
                        emojiImage.setVisibility(View.GONE);
                    }
                } catch (Exception ste) {}
                //show text message
                messageView.setText(textMessage);
                toast.show();
                return;
            }

            // F comes from the peer after a tie when the peer is player1, so this side must wait
            // for the peer's first move.
            if (messageType.equals("F")) {
                myTurn = false;
                return;
            }

            // R is sent by the peer after its round ends and reopens taps locally.
            if (messageType.equals("R")) {
                inputEnabled = true;
                return;
            }

            // C carries the sending side's choice. "1" means the sender starts, so this side
            // waits. "2" means this side starts. waitForStartDialog exists only if onConnected ran
            // before any T choice arrived.
            if (messageType.equals("C")) {
                // hostChoice1 keeps the raw choice; the choice itself decides names and turn as in
                // onConnected.
                hostChoice1 = info.substring(1);
                String choice= info.substring(1);

                if(choice.equals("1")){
                    showToast(getResources().getString(Strings.opponentStarts),0);
                    player1Name = prefs.getString("player2");
                    player2Name = prefs.getString("player1");
                    myTurn = false;
                    currentTurn = "player2";
                } else if(choice.equals("2")){
                    showToast(getResources().getString(Strings.youStart),0);
                    player1Name = prefs.getString("player1");
                    player2Name = prefs.getString("player2");
                    myTurn = true;
                    currentTurn = "player1";
                }

                waitForStartDialog.dismiss();


                //remove device fragment
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Setup completes here for the accepting side, as in onConnected when the T choice
                // came first.
                transaction.remove(connectionFragment);
                transaction.commit();
                fragmentAdded = false;
                binding.player1Name.setText(player1Name);
                binding.player2Name.setText(player2Name);
                return;
            }

            if (messageType.equals("T")) {
                // Stored as "one" or "two" for onConnected to read if it runs after this message.
                startChoice = info.substring(1);
                return;
            }

            if (messageType.equals("W")) {
                // W carries the winner's currentTurn label from the peer, and this side highlights
                // that label.
                String winner = info.substring(1);
                highlightPlayer(winner);
                return;
            }

            if (messageType.equals("E")) {
                // player2 holds the peer's name once an A message has been stored.
                showToast(prefs.getString("player2") + getResources().getString(Strings.leftGame), 0);
                return;
            }

            // A carries the peer's name, which is saved as the player2 preference. If this side
            // chose who starts before the name came, setup finishes here and the connection
            // fragment is removed; the first mover's name goes first, as hostChoice says.
            if (messageType.equals("A")) {
                peerName = info.substring(1);
                prefs.putString("player2", peerName);
                player1Name = prefs.getString(hostChoice.equals("2") ? "player2" : "player1");
                player2Name = prefs.getString(hostChoice.equals("2") ? "player1" : "player2");
                if (waitingOnPeer) {
                    waitingPeerDialog.dismiss();
                    waitingOnPeer = false;
                    removeTransaction = fragmentManager.beginTransaction();
                    removeTransaction.remove(connectionFragment);
                    removeTransaction.commit();
                    fragmentAdded = false;

                    isHost = false;
                    binding.player1Name.setText(player1Name);
                    binding.player2Name.setText(player2Name);
                }
                return;
            }

            if (messageType.equals("B")) {
                // B ends the game on this side too: a toast and the activity closes.
                showToast(getString(Strings.gameEnded), 0);
                finish();
                return;
            }

            // Counting peer moves keeps both phones' moveCount equal, so after the peer's first
            // move "X" this side's next tap reaches move 2 and places O.
            moveCount++;

            // A move reads as symbol, cell digit, comma, one ignored digit, then turn flag.
            // "O7,01" gives symbol O, position 7, hostChoice1 "0" and turn "1".
            String symbol = String.valueOf(info.charAt(0));
            String position = String.valueOf(info.charAt(1));
            hostChoice1 = String.valueOf(info.charAt(3));
            String turn = String.valueOf(info.charAt(4));

            // Every local move sends flag 1, so each move received hands the turn to this side
            // before the result check.
            if (turn.equals("1")) {
                myTurn = true;
            }

            if (!symbol.equals("X")) {
                connectionRole.equals("O");
            }

            // highlightPlayerFromPeer with this phone's own label highlights this side, which
            // moves next.
            if (symbol.equals("X")) {
                selectedSymbolDrawable = getResources().getDrawable(Drawables.symbolX);
                lastSymbol = "X";
                highlightPlayerFromPeer(currentTurn);
            } else if (symbol.equals("O")) {
                selectedSymbolDrawable = getResources().getDrawable(Drawables.symbolO);
                lastSymbol = "O";
                highlightPlayerFromPeer(currentTurn);
            }

            playOpponentMove();

            //select the gameboard position to place symbol
            int selectedPosition = Integer.MIN_VALUE;

            // Maps the cell digit to a 0-based case; any other character leaves Integer.MIN_VALUE,
            // which no case below matches, so no mark is placed.
            switch (position) {

                case "1":
                    selectedPosition = 0;
                    break;
                case "2":
                    selectedPosition = 1;
                    break;
                case "3":
                    selectedPosition = 2;
                    break;
                case "4":
                    selectedPosition = 3;
                    break;
                case "5":
                    selectedPosition = 4;
                    break;
                case "6":
                    selectedPosition = 5;
                    break;
                case "7":
                    selectedPosition = 6;
                    break;
                case "8":
                    selectedPosition = 7;
                    break;
                case "9":
                    selectedPosition = 8;
                    break;

            }

            // Each case sets the drawable and the matching string field before checking. Because
            // myTurn is already true, a line completed here is scored as a loss.
            switch (selectedPosition) {

                case 0:
                    binding.cell1.setImageDrawable(selectedSymbolDrawable);
                        cell1 = lastSymbol;
                        checkRoundResult();

                    break;
                case 1:
                    binding.cell2.setImageDrawable(selectedSymbolDrawable);
                    cell2 = lastSymbol;
                    checkRoundResult();
                    break;
                case 2:
                    binding.cell3.setImageDrawable(selectedSymbolDrawable);
                    cell3 = lastSymbol;
                    checkRoundResult();
                    break;
                case 3:
                    binding.cell4.setImageDrawable(selectedSymbolDrawable);
                    cell4 = lastSymbol;
                    checkRoundResult();
                    break;
                case 4:
                    binding.cell5.setImageDrawable(selectedSymbolDrawable);
                    cell5 = lastSymbol;
                    checkRoundResult();
                    break;
                case 5:
                    binding.cell6.setImageDrawable(selectedSymbolDrawable);
                    cell6 = lastSymbol;
                    checkRoundResult();
                    break;
                case 6:
                    binding.cell7.setImageDrawable(selectedSymbolDrawable);
                    cell7 = lastSymbol;
                    checkRoundResult();
                    break;
                case 7:
                    binding.cell8.setImageDrawable(selectedSymbolDrawable);
                    cell8 = lastSymbol;
                    checkRoundResult();
                    break;
                case 8:
                    binding.cell9.setImageDrawable(selectedSymbolDrawable);
                    cell9 = lastSymbol;
                    checkRoundResult();
                    break;
            }


        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // The permission check comes before device names are read. A device whose name is already
        // listed is skipped, so two devices sharing a name show only the first; the adapter is
        // rebuilt after each addition.
        if (com.zipoapps.permissions.a_2.d(this, android.Manifest.permission.BLUETOOTH_CONNECT)) {
            if (!deviceNames.contains(device.getName())) {
                deviceLabels.add(device.getAddress() + " " + device.getName());
                deviceNames.add(device.getName());
                deviceList.setAdapter(new DeviceListAdapter());
            }
        }
    }

    /**
     * No action is needed when discovery starts or stops; the device list fills as devices are
     * found.
     */
    @Override
    public void onDiscoveryStarted() {

    }

    @Override
    public void onDiscoveryFinished() {

    }

    @Override
    public void onConnectionFailed() {
        // A failed connection closes the activity with the close animation rather than returning
        // to the fragment.
        showToast(getResources().getString(Strings.connectionFailed), 0);
        connectingDialog.dismiss();
        finish();
        overridePendingTransition(Anims.closeEnter, Anims.closeExit);
    }

    @Override
    public void onConnectionCanceled() {

        // A cancel keeps the activity open and asks the fragment to reset so another connection
        // can be tried.
        showToast(getResources().getString(Strings.connectionCanceled), 0);
        connectingDialog.dismiss();
        connectionFragment.reset();
    }

    @Override
    public void onServerFailed() {
        // Same outcome as onConnectionFailed, but for the server side.
        showToast(getResources().getString(Strings.connectionFailed), 0);
        finish();
        overridePendingTransition(Anims.closeEnter, Anims.closeExit);
        connectingDialog.dismiss();
    }

    @Override
    public void onServerCanceled() {
        // Same as onConnectionCanceled, but for the server side.
        showToast(getResources().getString(Strings.connectionCanceled), 0);
        connectingDialog.dismiss();
        connectionFragment.reset();
    }

    //game play methods
    public void highlightPlayer(String player) {
        // "tie" colours the board exactly as "player1" does; any other string leaves the colours
        // as they were.
        if (player.equals("player1")) {
            binding.player1Name.setTextColor(getResources().getColor(Colors.highlight));
            binding.player1Icon.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.player2Name.setTextColor(getResources().getColor(Colors.dim));
            binding.player2Icon.setColorFilter(ContextCompat.getColor(this, Colors.dim));
        } else if (player.equals("player2")) {
            binding.player2Name.setTextColor(getResources().getColor(Colors.highlight));
            binding.player2Icon.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.player1Name.setTextColor(getResources().getColor(Colors.dim));
            binding.player1Icon.setColorFilter(ContextCompat.getColor(this, Colors.dim));
        } else if (player.equals("tie")) {
            binding.player1Name.setTextColor(getResources().getColor(Colors.highlight));
            binding.player1Icon.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.player2Name.setTextColor(getResources().getColor(Colors.dim));
            binding.player2Icon.setColorFilter(ContextCompat.getColor(this, Colors.dim));
        }
    }

    /**
     * Counts marks placed in this round on both phones; odd counts are X and even are O.
     * resetRoundState sets it back to 0.
     */
    int moveCount=0;
    /**
     * Runs after every placed mark, local or remote, and uses myTurn to tell who completed a line.
     * If this phone is player1 and its fifth move completes a row, myTurn is false, so it shows a
     * win and adds to localWins on player1Score. The peer gets "X3,01", sets myTurn true, and
     * shows a loss on its player1Score, because its player1 slot also names the first mover.
     */
    void checkRoundResult() {
        GameResult roundResult =
                resultChecker.check(cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9);

        if (roundResult.isHasResult()) {
            // Only "X" or "O" counts as a winner; any other winner string with a result falls
            // through to the tie check.
            if (roundResult.getWinner().equals("X") || roundResult.getWinner().equals("O")) {
                // input is locked at the result, so no tap while the line blinks counts it again
                inputEnabled = false;
                // the opponent's move completed the line
                if (myTurn) {
                    scheduleWinHighlight(
                            getResources().getString(Strings.youLose),
                            Drawables.lose,
                            roundResult.getWinnerPosition(),
                            roundResult.getWinner(),
                            false
                    );

                    myTurn = false;
                    // player1 is the first mover; currentTurn names this phone's label.
                    (currentTurn.equals("player1") ? binding.player2Score : binding.player1Score)
                            .setText(String.valueOf(++opponentWins));
                }

                // this device's move completed the line
                else {
                    scheduleWinHighlight(
                            getResources().getString(Strings.youWin),
                            Drawables.win,
                            roundResult.getWinnerPosition(),
                            roundResult.getWinner(),
                            true
                    );

                    // A local win keeps myTurn true, so the winner moves first in the next round
                    // while the loser stays blocked.
                    lastResult = "player1";
                    lastOutcome = "player1";
                    myTurn = true;

                    (currentTurn.equals("player1") ? binding.player1Score : binding.player2Score)
                            .setText(String.valueOf(++localWins));
                }
            }
             else if (roundResult.isTie()) {
                // A tie is reported after the last mark; a full board has moveCount 9.
                lastResult = "tie";
                lastOutcome = "tie";
                    tieCount++;
                myTurn = true;

                // Only player1 sends F, and both phones set myTurn true locally, so after a tie
                // the player2 phone is blocked and player1 moves first.
                if (currentTurn.equals("player1")) {
                    sendMessage("F1");
                }
                inputEnabled=false;
                lastPrompt = getResources().getString(Strings.tie);

                // A tie passes true, so the automatic close also vibrates.
                showRoundDialog(getResources().getString(Strings.tie), Drawables.tie, true);
                highlightPlayer("player1");
            }
        }
    }

    /**
     * The three position strings are parsed to cell numbers and blinked one at a time, at 300, 600
     * and 900 ms, before the result dialog at 1200 ms. Nothing is scheduled while a result dialog
     * is already showing.
     */
    private void scheduleWinHighlight(String message, int resId, String[] positions, String winner, boolean isLocalWinner) {
        int first = Integer.parseInt(positions[0]);
        int second = Integer.parseInt(positions[1]);
        int third = Integer.parseInt(positions[2]);

        // All four steps go through animationHandler, so onDestroy can cancel them together.
        if (!resultDialogShowing) {
            animationHandler.postDelayed(() -> animateWinningCellOne(first), 300);
            animationHandler.postDelayed(() -> animateWinningCellTwo(second), 600);
            animationHandler.postDelayed(() -> animateWinningCellThree(third), 900);
            animationHandler.postDelayed(() -> finishRound(message, resId, isLocalWinner), 1200);
        }
    }

    /**
     * Blinks the first cell of the winning line; only the values 1, 2, 3, 4 and 7 are handled, and
     * any other value blinks nothing.
     */
    private void animateWinningCellOne(int cell) {
        if (cell == 1) { playClick(); binding.cell1.startAnimation(blinkAnimation); }
        if (cell == 2) { playClick(); binding.cell2.startAnimation(blinkAnimation); }
        if (cell == 3) { playClick(); binding.cell3.startAnimation(blinkAnimation); }
        if (cell == 4) { playClick(); binding.cell4.startAnimation(blinkAnimation); }
        if (cell == 7) { playClick(); binding.cell7.startAnimation(blinkAnimation); }
    }

    /**
     * Blinks the middle cell of the winning line; only 2, 4, 5, 6 and 8 are handled.
     */
    private void animateWinningCellTwo(int cell) {
        if (cell == 2) { playClick(); binding.cell2.startAnimation(blinkAnimation); }
        if (cell == 5) { playClick(); binding.cell5.startAnimation(blinkAnimation); }
        if (cell == 8) { playClick(); binding.cell8.startAnimation(blinkAnimation); }
        if (cell == 4) { playClick(); binding.cell4.startAnimation(blinkAnimation); }
        if (cell == 6) { playClick(); binding.cell6.startAnimation(blinkAnimation); }
    }

    /**
     * Blinks the last cell of the winning line; only 3, 6, 7, 8 and 9 are handled.
     */
    private void animateWinningCellThree(int cell) {
        if (cell == 3) { playClick(); binding.cell3.startAnimation(blinkAnimation); }
        if (cell == 6) { playClick(); binding.cell6.startAnimation(blinkAnimation); }
        if (cell == 9) { playClick(); binding.cell9.startAnimation(blinkAnimation); }
        if (cell == 7) { playClick(); binding.cell7.startAnimation(blinkAnimation); }
        if (cell == 8) { playClick(); binding.cell8.startAnimation(blinkAnimation); }
    }

    /**
     * lastPrompt records the shown text so onRoundEnded and the play-again button know whether to
     * send W. Only win paths call this method; ties record theirs and go straight to
     * showRoundDialog.
     */
    private void finishRound(String message, int resId, boolean isLocalWinner) {
        // The dialog is shown first; input locking and lastPrompt are set right after, on the same
        // main-thread pass.
        showRoundDialog(message, resId, isLocalWinner);
        inputEnabled = false;
        lastPrompt = message;

        if (message.equals(getResources().getString(Strings.youWin))) {
            highlightPlayer(currentTurn);
        } else if (message.equals(getResources().getString(Strings.tie))) {
            highlightPlayer("player1");
        }
    }

    /**
     * Posted with a short delay after a round ends, so the peer reopens its input.
     */
    private void requestRestart() {
        sendMessage("R");
    }

    private void closeResultDialog(Dialog dialog, boolean isLocalWinner) {
        dialog.dismiss();
        if (isLocalWinner) {
            // Only the local winner's phone vibrates, for 500 ms.
            Haptics.vibrate(this, 500);
        }
        onRoundEnded();
    }

    /**
     * Reset the game after a round is finished
     */
    private void onRoundEnded() {
        // Runs on the automatic close; the play-again button repeats the same steps itself and
        // cancels this path.
        resultDialogShowing = false;
        roundInProgress = false;

        // Tell other player the winner
        if (lastPrompt.equals(getResources().getString(Strings.youWin))) {
            sendMessage("W" + currentTurn);
        }

        // after a short delay, send R to restart both devices
        resetHandler.postDelayed(this::requestRestart, 100);

        // Clears the local board and reopens input at once, without waiting for the peer's R.
        resetRoundState();
    }

    /**
     * A click when it is not this device's turn always warns, even while input is locked. While
     * inputEnabled is false, from a round result until R or a local reset, clicks are ignored
     * silently. A taken cell is detected by its drawable. checkRoundResult runs only after a mark
     * is placed, so a refused tap changes no score and no turn.
     */
    private void onCellClicked(int index, ImageView imageView) {

        if (!myTurn) {
            notYourTurnSound.start();
            showToast(getResources().getString(Strings.notYourTurn), Drawables.notYourTurn);
        } else if (inputEnabled) {

            // The place sound plays before the taken-cell test, so a tap on a taken cell plays it
            // and then the not-your-turn sound.
            playPlaceSound();

            // A cell with no drawable is free; resetRoundState clears drawables so every cell is
            // free again.
            if (imageView.getDrawable() == null) {
                moveCount++;
                // odd moves place X, even moves place O
                if (moveCount == 1 || moveCount == 3 ||
                        moveCount == 5 || moveCount == 7 ||
                        moveCount == 9) {

                    imageView.setImageDrawable(getResources().getDrawable(Drawables.symbolX));
                    setCellOwner(index, "X");
                    myTurn = false;
                    showTurn(currentTurn);
                    // The move message is symbol, cell digit, then ",01"; the trailing 1 tells the
                    // peer it moves next. Tapping cell 5 on move 1 sends "X5,01".
                    sendMessage("X" + index + ",01");

                } else if (moveCount == 2 || moveCount == 4 ||
                        moveCount == 6 || moveCount == 8) {

                    imageView.setImageDrawable(getResources().getDrawable(Drawables.symbolO));
                    setCellOwner(index, "O");
                    myTurn = false;
                    showTurn(currentTurn);
                    sendMessage("O" + index + ",01");
                }
                // Runs after the mark is placed and myTurn is already false, so a completed line
                // counts as this phone's win.
                checkRoundResult();
            }else {
                // A taken cell costs no move: moveCount and myTurn stay as they were.
                playNotYourTurn();
                showToast(getResources().getString(Strings.cellTaken), 0);
            }
        }
    }


    /**
     * Keeps the string board in step with the drawables so ResultChecker sees the same marks; an
     * index outside 1 to 9 changes nothing.
     */
    private void setCellOwner(int index, String symbol) {
        switch (index) {
            case 1: cell1 = symbol; break;
            case 2: cell2 = symbol; break;
            case 3: cell3 = symbol; break;
            case 4: cell4 = symbol; break;
            case 5: cell5 = symbol; break;
            case 6: cell6 = symbol; break;
            case 7: cell7 = symbol; break;
            case 8: cell8 = symbol; break;
            case 9: cell9 = symbol; break;
        }
    }

    /**
     * Clears both the string fields the checker reads and the drawables onCellClicked tests;
     * myTurn and the scores are left as they are, so the turn set at the result carries into the
     * new round.
     */
    private void resetRoundState() {
        inputEnabled = true;
        moveCount = 0;
        pendingEmoji = "e";
        cell1 = "";
        cell2 = "";
        cell3 = "";
        cell4 = "";
        cell5 = "";
        cell6 = "";
        cell7 = "";
        cell8 = "";
        cell9 = "";

        binding.cell1.setImageDrawable(null);
        binding.cell2.setImageDrawable(null);
        binding.cell3.setImageDrawable(null);
        binding.cell4.setImageDrawable(null);
        binding.cell5.setImageDrawable(null);
        binding.cell6.setImageDrawable(null);
        binding.cell7.setImageDrawable(null);
        binding.cell8.setImageDrawable(null);
        binding.cell9.setImageDrawable(null);
        //reset emoji icon
        binding.emojiButton.setColorFilter(ContextCompat.getColor(this, Colors.dim), android.graphics.PorterDuff.Mode.MULTIPLY);

    }

    //dialog methods
    void showExitConfirm() {

        // The dialog is shown before its buttons are wired, which works because the listeners are
        // attached before any tap can arrive.
        final Dialog dialog = new Dialog(this, Styles.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.exitDialog);
        if (!isFinishing()) {
            dialog.show();
        }


        TextView title = dialog.findViewById(Ids.exitTitle);
        TextView yesButton = dialog.findViewById(Ids.exitYes);
        TextView noButton = dialog.findViewById(Ids.exitNo);

        // Before the board is shown the prompt asks about leaving the connection; afterwards it
        // asks about leaving the game.
        if (fragmentAdded) {
            title.setText(getResources().getString(Strings.exitConnectionPrompt));
        } else {
            title.setText(getResources().getString(Strings.exitGamePrompt));
        }



        // Yes closes the activity with the close animation; no message is sent to the peer from
        // here.
        yesButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
                overridePendingTransition(Anims.closeEnter, Anims.closeExit);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    //show round result dialog
    public void showRoundDialog(String message, int resId, boolean vibrate) {
        // Marks a dialog as up so a second win schedule is ignored until the round ends.
        resultDialogShowing = true;
        Dialog dialog = new Dialog(this, Styles.dialog);
        dialog.setContentView(LayoutIds.resultDialog);

        TextView result = dialog.findViewById(Ids.resultText);
        result.setText(message);

        ImageView image = dialog.findViewById(Ids.resultImage);
        image.setImageResource(resId);

        TextView playAgainButton = dialog.findViewById(Ids.playAgain);
        TextView exitGame = dialog.findViewById(Ids.exitGame);

        ConstraintLayout shareButton = dialog.findViewById(Ids.shareLayout);
        // The share area is hidden in this two-phone game.
        shareButton.setVisibility(View.GONE);

        playAgainButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The automatic close would end the round that starts here a second time.
                dialogHandler.removeCallbacksAndMessages(null);
                resultDialogShowing = false;
                roundInProgress = false;
                // Same steps as onRoundEnded, with the restart posted on dialogHandler rather than
                // resetHandler.
                if (lastPrompt.equals(getResources().getString(Strings.youWin))) {
                    sendMessage("W" + currentTurn);
                }
                dialogHandler.postDelayed(() -> requestRestart(), 100);
                resetRoundState();
                dialog.dismiss();
            }
        });

        exitGame.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                // E tells the peer this player left, before the activity closes.
                sendMessage("E");
                finish();
                overridePendingTransition(Anims.closeEnter, Anims.closeExit);
            }
        });

        roundInProgress = true;
        if (!isFinishing()) {
            dialog.show();
        }
        // The dialog closes itself after 1500 ms through closeResultDialog, which ends the round
        // the same way the play-again button does. The vibrate argument carries isLocalWinner, and
        // a tie passes true. Play again cancels this close.
        dialogHandler.postDelayed(() -> closeResultDialog(dialog, vibrate), 1500);
    }

    /**
     * Parses the stored index text and shows that icon on the emoji button with the picked tint;
     * the panel closes after each pick.
     */
    void showPickedEmoji(String emojiNumberString) {
        int emojiIndex = Integer.parseInt(emojiNumberString);
        binding.emojiButton.setImageResource(emojiIcons[emojiIndex]);
        binding.emojiButton.setColorFilter(ContextCompat.getColor(this, Colors.emojiPicked), android.graphics.PorterDuff.Mode.MULTIPLY);
        binding.emojiPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights the label other than the one passed in. After a local move it receives this
     * phone's currentTurn, so the opponent is lit as the next to move.
     */
    void showTurn(String player) {
        //highlight the player who moves next
        if (player.equals("player1")) {
            binding.player2Name.setTextColor(getResources().getColor(Colors.highlight));
            binding.player2Icon.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.player1Name.setTextColor(getResources().getColor(Colors.dim));
            binding.player1Icon.setColorFilter(ContextCompat.getColor(this, Colors.dim));
        } else if (player.equals("player2")) {
            binding.player1Name.setTextColor(getResources().getColor(Colors.highlight));
            binding.player1Icon.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.player2Name.setTextColor(getResources().getColor(Colors.dim));
            binding.player2Icon.setColorFilter(ContextCompat.getColor(this, Colors.dim));
        }
    }

    /**
     * Highlights the label passed in; after a peer move it receives this phone's own label,
     * lighting this side as the next to move.
     */
    void highlightPlayerFromPeer(String player) {
        if (player.equals("player1")) {
            binding.player1Name.setTextColor(getResources().getColor(Colors.highlight));
            binding.player1Icon.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.player2Name.setTextColor(getResources().getColor(Colors.dim));
            binding.player2Icon.setColorFilter(ContextCompat.getColor(this, Colors.dim));
        } else if (player.equals("player2")) {
            binding.player2Name.setTextColor(getResources().getColor(Colors.highlight));
            binding.player2Icon.setColorFilter(ContextCompat.getColor(this, Colors.highlight));
            binding.player1Name.setTextColor(getResources().getColor(Colors.dim));
            binding.player1Icon.setColorFilter(ContextCompat.getColor(this, Colors.dim));
        }
    }

    //toast with optional image
    public void showToast(String msg, int imageResource) {
        // Builds a custom toast at the top of the screen with an optional image and a long
        // duration.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(LayoutIds.toast, null);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);

        ImageView toastImage = layout.findViewById(Ids.toastImage);
        TextView text = layout.findViewById(Ids.toastText);

        //hide toast image
        toastImage.setVisibility(View.GONE);

        // An imageResource of 0 means no image, which is how text-only toasts are requested.
        if (imageResource != 0) {
            toastImage.setImageResource(imageResource);
            toastImage.setVisibility(View.VISIBLE);
        }

        text.setText(msg);
        toast.show();
    }

    //sound
    void playNotYourTurn() {
        // Plays whether or not sound is enabled in the preferences.
        notYourTurnSound.start();
    }

    /**
     * Each call creates its own player and releases it on completion, so overlapping blinks each
     * get a separate sound.
     */
    void playClick() {
        if (prefs.getBoolean(Constants.SOUND_ENABLED) == true) {
            MediaPlayer mediaplayer = MediaPlayer.create(Board3by3Activity.this, Sounds.click);
            mediaplayer.start();
            mediaplayer.setOnCompletionListener(new OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mediaplayer.release();
                }
            });
        }
    }

    /**
     * Replaces the placeSound field with a fresh player for each tap; each player releases itself
     * when it finishes.
     */
    void playPlaceSound() {
        if (prefs.getBoolean(Constants.SOUND_ENABLED) == true) {
            placeSound = MediaPlayer.create(Board3by3Activity.this, Sounds.place);
            placeSound.start();
            placeSound.setOnCompletionListener(new OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    /**
     * Same pattern as playPlaceSound, used when a peer move arrives.
     */
    void playOpponentMove() {
        if (prefs.getBoolean(Constants.SOUND_ENABLED) == true) {
            opponentMoveSound = MediaPlayer.create(Board3by3Activity.this, Sounds.opponentMove);
            opponentMoveSound.start();
            opponentMoveSound.setOnCompletionListener(new OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    /**
     * Indexes 0 to 14 line up with the emoji0 to emoji14 buttons and with the emoji index carried
     * in chat messages.
     */
    Integer[] emojiIcons = {Drawables.emoji0, Drawables.emoji1, Drawables.emoji2, Drawables.emoji3,
            Drawables.emoji4, Drawables.emoji5, Drawables.emoji6, Drawables.emoji7,
            Drawables.emoji8, Drawables.emoji9, Drawables.emoji10, Drawables.emoji11,
            Drawables.emoji12, Drawables.emoji13, Drawables.emoji14};

    /**
     * Lists only deviceNames; the address a row stands for is read from deviceLabels at the same
     * position.
     */
    public class DeviceListAdapter extends BaseAdapter {
        public int getCount() {
            return deviceNames.size();
        }

        public Object getItem(int position) {
            // Items are read from the lists by position, so getItem and getItemId are not used for
            // lookup.
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call rather than reusing convertView, then fills it
            // with the name at that position.
            convertView = getLayoutInflater().inflate(LayoutIds.deviceItem, null);
            TextView text = convertView.findViewById(Ids.deviceName);
            text.setText(deviceNames.get(position));
            return convertView;
        }

    }
}
