/*
 * Runs a four-in-a-row game on a 5×5 grid against a rule-based computer, with cells numbered 1 to
 * 25 row by row and used directly as board indices. Every mark goes through placeSymbol, which
 * updates the board, takenCells, freeCells and the neighbour lists, draws X or O by move parity
 * and calls evaluateBoard. After a player's mark, a computer turn posted 1000 ms later tries
 * completeComputerLine, then blockPlayerLine, then placeFallbackMove while the computer has no
 * mark, or else tryEscapeThreat, tryExtendLine and placeRandomCandidate. A completed line or a tie
 * goes to endRound, which flashes the line, records the result, shows a dialog and resets the
 * board.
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

import app.binding.GameBoardBinding;
import app.binding.ImageLabelsBinding;
import app.binding.ImageLayoutLabelsBinding;
import app.binding.TwoLabelBinding;

import logic.DrawChecker;

import util.Preferences;
import util.Haptics;
import util.Constants;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Keeps all round state in instance fields. Clicks, Handler callbacks, dialog buttons and sound
 * completion listeners all run on the main thread, so these fields are never read and written from
 * two threads at once.
 */
public class ActivitySinglePlayerFive extends AppCompatActivity {

    /**
     * Counts the marks placed by both sides in the current round. placeSymbol uses its parity to
     * choose X or O, and evaluateBoard needs it to equal 25 before it calls a full board a tie.
     * resetBoard sets it back to 0, so the first mark of every round is move 1 and is drawn as X.
     */
    int moveCount = 0;
    /**
     * Results for this screen only. They start at 0 each time the activity is created and are
     * never saved. Wins are shown in labelFour and losses in labelThree, while ties are only
     * counted.
     */
    int sessionWins = 0;
    int sessionLosses = 0;
    int sessionTies = 0;

    // "N" = empty, "U" = player, "C" = computer; index 0 is unused
    List<String> board = new ArrayList<>();
    /**
     * Cell numbers 1 to 25 that are already marked this round, in the order they were played.
     * isCellTaken checks this list to refuse taps. placeSymbol keeps it and freeCells
     * complementary, and resetBoard empties both together.
     */
    ArrayList<Integer> takenCells = new ArrayList<>();
    /**
     * Cell numbers that are still unmarked, seeded with 1 to 25 by initBoard. placeRandomCandidate
     * draws from it when the neighbour list of the computer's first mark has run out.
     */
    ArrayList<Integer> freeCells = new ArrayList<>();

    /**
     * Set by endRound and cleared only by resetBoard. While it is true, finishComputerTurn drops a
     * computer turn that was already posted, so the computer does not move during a round's flash
     * and result sequence.
     */
    Boolean animating = false;
    /**
     * True while a computer turn is due. While it is set, playerMove answers taps with a fail
     * sound and a random message instead of a mark. scheduleComputerTurn raises it. placeSymbol
     * also raises it, but evaluateBoard lowers it again at its start, so evaluating the computer's
     * mark is what hands the board back to the player.
     */
    boolean computerTurnPending = false;
    /**
     * Raised by endRound and lowered by either way of closing the result dialog. playerMove
     * ignores taps silently while it is set.
     */
    boolean roundEnding = false;
    /**
     * Stops showResultDialog from showing a second dialog while one is already open. The OK button
     * and the auto-close both reset it.
     */
    boolean resultDialogShown = false;

    /**
     * The last result passed to endRound: "U", "C" or "T". The OK button of the result dialog
     * reads it to decide which side opens the next round.
     */
    String roundWinner;

    String difficulty;

    /**
     * Three separate Handlers, so that each kind of delayed work can be cancelled on its own.
     * roundHandler carries the win flashes and the result announcement, dialogHandler carries the
     * result dialog's auto-close, and turnHandler carries the computer's delayed move. They are
     * built with the no-argument constructor while the activity is constructed, so they post to
     * the main thread's looper.
     */
    Handler roundHandler = new Handler();
    Handler dialogHandler = new Handler();
    Handler turnHandler = new Handler();

    Preferences preferences = Preferences.getInstance();
    /**
     * moveSound and tapSound are replaced by a new player each time their sound plays with sound
     * enabled. alertSound and resetSound keep the players created in onCreate. onDestroy releases
     * whatever player each of the four fields holds at that moment.
     */
    MediaPlayer tapSound;
    MediaPlayer alertSound = new MediaPlayer();
    MediaPlayer moveSound;
    MediaPlayer failSound;
    MediaPlayer resetSound;

    /**
     * A shared instance that judges draws from the board list. evaluateBoard consults it only
     * after all 56 win patterns, 28 for each side, have failed.
     */
    DrawChecker drawChecker = DrawChecker.getInstance();


    String startingPlayer;
    /**
     * Lifetime counts, read from preferences in onCreate under single5x5wins, single5x5tie and
     * single5x5lost. announceResult increments the matching count and writes it back immediately,
     * so a result survives the screen closing.
     */
    int totalWins, totalTies, totalLosses;

    /**
     * flashAnimation is played on each cell of a winning line. markAnimation is played on every
     * newly drawn X or O. Both are loaded once in onCreate, and one instance is shared by every
     * view that starts it.
     */
    Animation flashAnimation, markAnimation;

    ScaleAnimation pulseAnimation, pulseAnimationTwo, pulseAnimationThree;

    /**
     * View binding for the board screen. The 25 cell views, image4 through image28, are tied to
     * cell numbers by the click listeners in onCreate. placeSymbol, the four flash methods and
     * resetBoard all repeat that same mapping.
     */
    GameBoardBinding binding;
    /**
     * Built once in onCreate and reused. The result dialog is the exception: showResultDialog
     * builds a fresh one for every result.
     */
    Dialog pauseDialog, startDialog, confirmDialog;
    TwoLabelBinding startDialogBinding;
    ImageLayoutLabelsBinding pauseDialogBinding;
    ImageLabelsBinding confirmDialogBinding;


    /**
     * Builds the screen once. It sets up the window and binding, redirects Back, reads the saved
     * totals and fills the first round's lists. It then builds the reusable dialogs and sounds,
     * shows the start dialog and wires each cell view to its cell number. No mark is placed here;
     * the first move waits for the choice made in the start dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives a full-screen window with no title bar. requestWindowFeature has to run before
        // setContentView, which comes two steps later.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated through view binding, so every cell view and label is reachable as a field of
        // binding rather than through findViewById.
        binding = GameBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back is routed to the pause dialog instead of closing the screen. Leaving the game
        // therefore goes through the pause dialog's exit label, which finishes with the custom
        // transition.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showPauseDialog();
            }
        });

        // The totals for this 5×5 mode are read once, here. After that only announceResult changes
        // them, writing each one back as soon as it changes.
        preferences.init(this);
        totalWins = preferences.getInt("single5x5wins");
        totalTies = preferences.getInt("single5x5tie");
        totalLosses = preferences.getInt("single5x5lost");

        // Fills board with 26 "N" entries and freeCells with 1 to 25, then fills every neighbour
        // list. resetBoard clears and refills the same structures before each later round.
        initBoard();
        initCandidateLists();

        // Each of these three pulses scales from 1 to 1.8 about the view's own centre over 200 ms,
        // and holds the enlarged state when it ends.
        pulseAnimation = new ScaleAnimation(1,1.8f,1,1.8f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        pulseAnimation.setFillAfter(true);
        pulseAnimation.setDuration(200);

        pulseAnimationTwo = new ScaleAnimation(1,1.8f,1,1.8f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        pulseAnimationTwo.setFillAfter(true);
        pulseAnimationTwo.setDuration(200);

        pulseAnimationThree = new ScaleAnimation(1,1.8f,1,1.8f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        pulseAnimationThree.setFillAfter(true);
        pulseAnimationThree.setDuration(200);

        // The start dialog asks who opens the first round. It is not cancellable and ignores
        // outside taps, so it closes only through its two labels.
        startDialog = new Dialog(this, Styles.dialogStyle);
        startDialogBinding = TwoLabelBinding.inflate(LayoutInflater.from(this));
        startDialog.setContentView(startDialogBinding.getRoot());
        startDialog.setCancelable(false);
        startDialog.setCanceledOnTouchOutside(false);

        // The pause dialog is locked the same way, so only its resume and exit labels can close
        // it.
        pauseDialog = new Dialog(this, Styles.dialogStyle);
        pauseDialogBinding = ImageLayoutLabelsBinding.inflate(LayoutInflater.from(this));
        pauseDialog.setContentView(pauseDialogBinding.getRoot());
        pauseDialog.setCancelable(false);
        pauseDialog.setCanceledOnTouchOutside(false);

        // Locked the same way; labelOne is the only control wired to close it.
        confirmDialog = new Dialog(this, Styles.dialogStyle);
        confirmDialogBinding = ImageLabelsBinding.inflate(LayoutInflater.from(this));
        confirmDialog.setContentView(confirmDialogBinding.getRoot());
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);

        // In the pause dialog, labelThree carries the message, labelTwo resumes and labelOne
        // exits, matching the listeners below.
        pauseDialogBinding.labelThree.setText(getResources().getString(Strings.pauseMessage));
        pauseDialogBinding.image.setImageResource(Drawables.pauseIcon);
        pauseDialogBinding.labelTwo.setText(getResources().getString(Strings.resumeText));
        pauseDialogBinding.labelOne.setText(getResources().getString(Strings.exitText));


        // Without these players, the release calls in onDestroy would find null fields when no
        // sound had been played. playMoveSound and playTapSound later overwrite moveSound and
        // tapSound with fresh players.
        moveSound = MediaPlayer.create(this,Sounds.move);
        tapSound = MediaPlayer.create(this,Sounds.tap);
        alertSound = MediaPlayer.create(this,Sounds.alert);
        resetSound = MediaPlayer.create(this,Sounds.reset);

        difficulty = "easy";


        // Resume only dismisses the dialog. Pausing cancels nothing, so a computer turn or round
        // ending that was already posted still runs while the dialog is open or after it closes.
        pauseDialogBinding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
            }
        });

        // Exit finishes the activity. onDestroy then removes whatever is still posted on the three
        // handlers.
        pauseDialogBinding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseDialog.dismiss();
                finish();
                overridePendingTransition(Anims.transitionIn, Anims.transitionOut);
            }
        });


        // Loaded from animation resources, unlike the scale pulses that are built in code above.
        flashAnimation = AnimationUtils.loadAnimation(this,Anims.flash);
        markAnimation = AnimationUtils.loadAnimation(this,Anims.markAppear);

        // The start dialog is shown before its labels get listeners. This works because clicks are
        // delivered only after onCreate returns.
        startDialog.show();

        // The player opens. Their side is lit and no computer turn is posted, so the first tap
        // becomes move 1 and is drawn as X.
        startDialogBinding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightPlayerTurn();
                startingPlayer = "first";
                startDialog.dismiss();
            }
        });

        // The computer opens. Its turn fires 1000 ms later, and on an empty board its chain falls
        // through to placeFallbackMove, which picks one of 7, 9, 13, 17 and 19 at random. Its mark
        // is move 1, so the computer plays X for this round.
        startDialogBinding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highlightComputerTurn();
                startingPlayer = "second";
                scheduleComputerTurn();
                startDialog.dismiss();
            }
        });

        // labelOne only closes the confirm dialog and changes no game state.
        confirmDialogBinding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });


        // The binding names do not follow the cell numbers: image4 is cell 1, image15 is cell 2
        // and image28 is cell 9. placeSymbol, resetBoard and the flash methods use the same
        // mapping, so a layout change has to update all of them together.
        binding.image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(1);
            }
        });

        // image15 is cell 2. From here image22 to image28 take cells 3 to 9 in order, completing
        // the top row and most of the second.
        binding.image15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(2);
            }
        });

        binding.image22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(3);
            }
        });

        binding.image23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(4);
            }
        });

        binding.image24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(5);
            }
        });

        binding.image25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(6);
            }
        });

        binding.image26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(7);
            }
        });

        binding.image27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(8);
            }
        });

        binding.image28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(9);
            }
        });

        // image5 to image14 cover cells 10 to 19 in order. image15 does not appear in this run
        // because it is already cell 2.
        binding.image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(10);
            }
        });

        binding.image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(11);
            }
        });

        binding.image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(12);
            }
        });

        binding.image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(13);
            }
        });

        binding.image9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(14);
            }
        });

        binding.image10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(15);
            }
        });

        binding.image11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(16);
            }
        });

        binding.image12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(17);
            }
        });

        binding.image13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(18);
            }
        });

        binding.image14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(19);
            }
        });

        // image16 to image21 cover cells 20 to 25, the end of row four and the whole bottom row.
        binding.image16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(20);
            }
        });

        binding.image17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(21);
            }
        });

        binding.image18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(22);
            }
        });

        binding.image19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(23);
            }
        });

        binding.image20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(24);
            }
        });

        binding.image21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerMove(25);
            }
        });

        // imageOne is the on-screen pause control. It opens the same dialog as Back.
        binding.imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPauseDialog();
            }
        });
    }


    /**
     * Returns the round to its opening state: every cell view is blank, moveCount is 0 and all
     * lists are rebuilt from scratch. It is called only when a result dialog closes, by OK or by
     * the auto-close.
     */
    private void resetBoard() {
        // An ImageView given resource id 0 is left without a drawable, so this erases the X or O
        // in that cell.
        binding.image4.setImageResource(0);
        binding.image15.setImageResource(0);
        binding.image22.setImageResource(0);
        binding.image23.setImageResource(0);
        binding.image24.setImageResource(0);
        binding.image25.setImageResource(0);
        binding.image26.setImageResource(0);
        binding.image27.setImageResource(0);
        binding.image28.setImageResource(0);
        binding.image5.setImageResource(0);
        binding.image6.setImageResource(0);
        binding.image7.setImageResource(0);
        binding.image8.setImageResource(0);
        binding.image9.setImageResource(0);
        binding.image10.setImageResource(0);
        binding.image11.setImageResource(0);
        binding.image12.setImageResource(0);
        binding.image13.setImageResource(0);
        binding.image14.setImageResource(0);
        binding.image16.setImageResource(0);
        binding.image17.setImageResource(0);
        binding.image18.setImageResource(0);
        binding.image19.setImageResource(0);
        binding.image20.setImageResource(0);
        binding.image21.setImageResource(0);

        moveCount = 0;
        // The clears have to come before initBoard and initCandidateLists, because both only
        // append. Without board.clear the list would grow to 52 entries. Without the other clears,
        // freeCells and the neighbour lists would hold every number twice, and one removal per
        // mark would leave a copy behind.
        board.clear();
        clearCandidateLists();
        freeCells.clear();
        takenCells.clear();
        initBoard();
        initCandidateLists();
        // Clearing animating here lets computer turns run again. After a computer win the OK
        // button schedules the next turn, and that turn would be dropped while animating were
        // still true.
        animating = false;
    }


    /**
     * Plays one click for each flashed win cell, on a fresh player that is released when playback
     * completes. When the sound preference is off, nothing is created.
     */
    void playClickSound() {
        if (preferences.getBoolean(Constants.SOUND_ENABLED)) {
            MediaPlayer clickSound = MediaPlayer.create(this,Sounds.click);
            clickSound.start();
            clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    clickSound.release();
                }
            });

        }
    }

    /**
     * The flag is raised before the post, so a tap during the 1000 ms wait is refused instead of
     * placing a second player mark. The post can be cancelled only by onDestroy; pausing does not
     * stop it.
     */
    void scheduleComputerTurn() {
        computerTurnPending = true;
        turnHandler.postDelayed(this::finishComputerTurn, 1000);
    }

    /**
     * Runs the delayed computer move. If the player's last mark ended the round, endRound has
     * already set animating, and the turn is dropped after clearing the pending flag. Example: the
     * player completes 1-2-3-4, so endRound flashes until 1200 ms and announces at 1500 ms; this
     * callback arrives at 1000 ms and returns early.
     */
    private void finishComputerTurn() {
        if (animating) {
            computerTurnPending = false;
            return;
        }
        playTapSound();
        // Starts the decision chain. Each rule that matches places one mark through placeSymbol
        // and returns, and the evaluateBoard inside placeSymbol clears computerTurnPending.
        completeComputerLine();
        // The player moves next once the computer's mark is down.
        highlightPlayerTurn();
    }

    /**
     * Plays the tap that accompanies each computer move. The new player is stored in the tapSound
     * field, and the completion listener releases the player that field holds when playback ends.
     */
    private void playTapSound() {
        if (preferences.getBoolean(Constants.SOUND_ENABLED)){
            tapSound = MediaPlayer.create(this,Sounds.tap);
            tapSound.start();
            tapSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    tapSound.release();
                }
            });
        }
    }

    /**
     * Plays the sound for the player's own mark, just before playerMove writes it to the board.
     * Like the tap, the new player replaces the one in the field and is released on completion.
     */
    void playMoveSound() {
        if (preferences.getBoolean(Constants.SOUND_ENABLED)){
            moveSound = MediaPlayer.create(this,Sounds.move);
            moveSound.start();
            moveSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    moveSound.release();
                }
            });
        }
    }

    /**
     * candidatesForCellN lists, as strings, the cells touching cell N horizontally, vertically or
     * diagonally: 3 for a corner, 5 for an edge cell and 8 for an inner cell. Each mark removes
     * its number from every list. Since all cells start free, the lists only ever contain cells
     * that are still free.
     */
    ArrayList<String> candidatesForCell1 = new ArrayList<>(),  candidatesForCell2 = new ArrayList<>(), candidatesForCell3 = new  ArrayList<>(),  candidatesForCell4 = new ArrayList<>(),  candidatesForCell5 = new ArrayList<>(),  candidatesForCell6 = new  ArrayList<>(),  candidatesForCell7 = new  ArrayList<>(),  candidatesForCell8 = new  ArrayList<>();
    ArrayList<String> candidatesForCell9 = new ArrayList<>(), candidatesForCell10 = new ArrayList<>(), candidatesForCell11 = new  ArrayList<>(), candidatesForCell12 = new  ArrayList<>(), candidatesForCell13 = new  ArrayList<>(), candidatesForCell14 = new  ArrayList<>(),candidatesForCell15 = new  ArrayList<>(), candidatesForCell16 = new  ArrayList<>();
    ArrayList<String> candidatesForCell17 = new ArrayList<>(),  candidatesForCell18 = new  ArrayList<>(), candidatesForCell19 = new  ArrayList<>(), candidatesForCell20 = new  ArrayList<>(), candidatesForCell21 = new  ArrayList<>(), candidatesForCell22 = new  ArrayList<>(), candidatesForCell23 = new  ArrayList<>(), candidatesForCell24 = new  ArrayList<>();
    ArrayList<String> candidatesForCell25 = new ArrayList<>();


    /**
     * Needed because removeFromCandidates has pruned these lists during the round. Emptying them
     * first lets initCandidateLists restore each one to its full neighbour set without duplicates.
     */
    private void clearCandidateLists() {
        candidatesForCell1.clear();
        candidatesForCell2.clear();
        candidatesForCell3.clear();
        candidatesForCell4.clear();
        candidatesForCell5.clear();
        candidatesForCell6.clear();
        candidatesForCell7.clear();
        candidatesForCell8.clear();
        candidatesForCell9.clear();
        candidatesForCell10.clear();
        candidatesForCell11.clear();
        candidatesForCell12.clear();
        candidatesForCell13.clear();
        candidatesForCell14.clear();
        candidatesForCell15.clear();
        candidatesForCell16.clear();
        candidatesForCell17.clear();
        candidatesForCell18.clear();
        candidatesForCell19.clear();
        candidatesForCell20.clear();
        candidatesForCell21.clear();
        candidatesForCell22.clear();
        candidatesForCell23.clear();
        candidatesForCell24.clear();
        candidatesForCell25.clear();

    }


    /**
     * Fills each list with its cell's neighbours in a fixed order. That order affects only which
     * index a random pick lands on, not which cells can be picked. The numbers are stored as
     * Strings so that removal works by value through remove(Object).
     */
    void initCandidateLists() {

        // Cell 1 is the top-left corner, with three neighbours: 2 to its right, 6 below and 7
        // diagonally.
        candidatesForCell1.add("2");
        candidatesForCell1.add("6");
        candidatesForCell1.add("7");

        candidatesForCell2.add("1");
        candidatesForCell2.add("6");
        candidatesForCell2.add("7");
        candidatesForCell2.add("8");
        candidatesForCell2.add("3");

        candidatesForCell3.add("2");
        candidatesForCell3.add("7");
        candidatesForCell3.add("8");
        candidatesForCell3.add("9");
        candidatesForCell3.add("4");

        // Cell 4 sits on the top edge, so it has five neighbours: 3 and 5 beside it, and 8, 9 and
        // 10 below.
        candidatesForCell4.add("3");
        candidatesForCell4.add("8");
        candidatesForCell4.add("9");
        candidatesForCell4.add("10");
        candidatesForCell4.add("5");

        // Cell 5 is the top-right corner: 4 beside it, 10 below and 9 diagonally.
        candidatesForCell5.add("4");
        candidatesForCell5.add("9");
        candidatesForCell5.add("10");

        // Cell 6 is on the left edge: 1 and 2 above, 7 beside, 11 and 12 below.
        candidatesForCell6.add("1");
        candidatesForCell6.add("2");
        candidatesForCell6.add("7");
        candidatesForCell6.add("12");
        candidatesForCell6.add("11");

        // Inner cells list all eight neighbours. For cell 7 these are 1, 2 and 3 above, 6 and 8
        // beside, and 11, 12 and 13 below.
        candidatesForCell7.add("1");
        candidatesForCell7.add("2");
        candidatesForCell7.add("3");
        candidatesForCell7.add("6");
        candidatesForCell7.add("11");
        candidatesForCell7.add("12");
        candidatesForCell7.add("13");
        candidatesForCell7.add("8");

        candidatesForCell8.add("2");
        candidatesForCell8.add("3");
        candidatesForCell8.add("4");
        candidatesForCell8.add("9");
        candidatesForCell8.add("14");
        candidatesForCell8.add("13");
        candidatesForCell8.add("12");
        candidatesForCell8.add("7");

        // Cell 9 is the inner cell next to the top-right corner. Its eight neighbours run around
        // it from 3 to 8.
        candidatesForCell9.add("3");
        candidatesForCell9.add("4");
        candidatesForCell9.add("5");
        candidatesForCell9.add("10");
        candidatesForCell9.add("15");
        candidatesForCell9.add("14");
        candidatesForCell9.add("13");
        candidatesForCell9.add("8");

        candidatesForCell10.add("4");
        candidatesForCell10.add("5");
        candidatesForCell10.add("9");
        candidatesForCell10.add("14");
        candidatesForCell10.add("15");

        // Cell 11 is the middle of the left edge, so it has five neighbours.
        candidatesForCell11.add("6");
        candidatesForCell11.add("7");
        candidatesForCell11.add("12");
        candidatesForCell11.add("16");
        candidatesForCell11.add("17");

        candidatesForCell12.add("6");
        candidatesForCell12.add("7");
        candidatesForCell12.add("8");
        candidatesForCell12.add("11");
        candidatesForCell12.add("13");
        candidatesForCell12.add("16");
        candidatesForCell12.add("17");
        candidatesForCell12.add("18");

        // Cell 13, the centre, touches every cell of the inner 3×3 ring, from 7 to 19.
        candidatesForCell13.add("7");
        candidatesForCell13.add("8");
        candidatesForCell13.add("9");
        candidatesForCell13.add("14");
        candidatesForCell13.add("19");
        candidatesForCell13.add("18");
        candidatesForCell13.add("17");
        candidatesForCell13.add("12");

        candidatesForCell14.add("8");
        candidatesForCell14.add("9");
        candidatesForCell14.add("10");
        candidatesForCell14.add("15");
        candidatesForCell14.add("20");
        candidatesForCell14.add("19");
        candidatesForCell14.add("18");
        candidatesForCell14.add("13");

        candidatesForCell15.add("9");
        candidatesForCell15.add("10");
        candidatesForCell15.add("14");
        candidatesForCell15.add("19");
        candidatesForCell15.add("20");

        candidatesForCell16.add("11");
        candidatesForCell16.add("12");
        candidatesForCell16.add("17");
        candidatesForCell16.add("21");
        candidatesForCell16.add("22");

        candidatesForCell17.add("11");
        candidatesForCell17.add("12");
        candidatesForCell17.add("13");
        candidatesForCell17.add("21");
        candidatesForCell17.add("22");
        candidatesForCell17.add("23");
        candidatesForCell17.add("16");
        candidatesForCell17.add("18");

        candidatesForCell18.add("12");
        candidatesForCell18.add("13");
        candidatesForCell18.add("14");
        candidatesForCell18.add("22");
        candidatesForCell18.add("23");
        candidatesForCell18.add("24");
        candidatesForCell18.add("17");
        candidatesForCell18.add("19");

        candidatesForCell19.add("13");
        candidatesForCell19.add("14");
        candidatesForCell19.add("15");
        candidatesForCell19.add("18");
        candidatesForCell19.add("20");
        candidatesForCell19.add("23");
        candidatesForCell19.add("24");
        candidatesForCell19.add("25");

        candidatesForCell20.add("14");
        candidatesForCell20.add("15");
        candidatesForCell20.add("19");
        candidatesForCell20.add("24");
        candidatesForCell20.add("25");

        // Cell 21 is the bottom-left corner: 16 above, 22 beside and 17 diagonally.
        candidatesForCell21.add("16");
        candidatesForCell21.add("17");
        candidatesForCell21.add("22");

        candidatesForCell22.add("16");
        candidatesForCell22.add("17");
        candidatesForCell22.add("18");
        candidatesForCell22.add("21");
        candidatesForCell22.add("23");

        candidatesForCell23.add("17");
        candidatesForCell23.add("18");
        candidatesForCell23.add("19");
        candidatesForCell23.add("22");
        candidatesForCell23.add("24");

        candidatesForCell24.add("18");
        candidatesForCell24.add("19");
        candidatesForCell24.add("20");
        candidatesForCell24.add("23");
        candidatesForCell24.add("25");

        // Cell 25 is the bottom-right corner: 20 above, 24 beside and 19 diagonally.
        candidatesForCell25.add("19");
        candidatesForCell25.add("20");
        candidatesForCell25.add("24");


    }


    /**
     * Third stage of the computer's choice. It is reached only from blockPlayerLine, after no
     * four-cell window could be completed or blocked, and only when the computer already has a
     * mark. It watches the three middle cells of each row and column and the triples 7-13-19 and
     * 9-13-17. Each triple lies inside both four-cell windows of its line, so one computer mark
     * there spoils both windows. If the player holds two cells of a triple and the third is free,
     * the computer takes it; otherwise it hands over to tryExtendLine.
     */
    void tryEscapeThreat () {

        //BLOCKING CASES AROUND CELL #13

        if (board.get(13).equals("U") && board.get(18).equals("U") && board.get(7).equals("C") && board.get(9).equals("C") && board.get(8).equals("N")) { //BLOCKING
            // These four centre cases run before all the triple checks below. Here the player
            // holds 13 and 18 and the computer holds 7 and 9. Taking 8 blocks the middle column
            // and also gives the computer all of the 7-8-9 triple in row two.
            moveCount++;
            // Removing and then adding at the same index swaps the value in place. The list stays
            // at 26 entries and every other cell keeps its index.
            board.remove(8);
            board.add(8, "C");
            // moveCount has to be incremented before this call, because placeSymbol chooses the
            // symbol from the count's parity.
            placeSymbol(8, moveCount);
            return;
        }


        if (board.get(13).equals("U") && board.get(14).equals("U") && board.get(7).equals("C") && board.get(17).equals("C") && board.get(12).equals("N")) { //CASE #1---BLOCKING
            // The player holds 13 and 14 and the computer holds 7 and 17. Taking 12 blocks the
            // middle row and completes the computer's 7-12-17 triple in the second column.
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(8).equals("U") && board.get(17).equals("C") && board.get(19).equals("C") && board.get(18).equals("N")) { //CASE #2---BLOCKING
            // The player holds 13 and 8 and the computer holds 17 and 19. Taking 18 blocks the
            // middle column and fills the computer's 17-18-19 triple in row four.
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(12).equals("U") && board.get(9).equals("C") && board.get(19).equals("C") && board.get(14).equals("N")) { //CASE #3---BLOCKING
            // The player holds 13 and 12 and the computer holds 9 and 19. Taking 14 blocks the
            // middle row and fills the computer's 9-14-19 triple in the fourth column.
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }




        //ESCAPE MOVES/BLOCKING CASES AROUND THE TOP ROW

        if (board.get(2).equals("U") && board.get(3).equals("U") && board.get(4).equals("N")) { //BLOCKING
            // Triple 2-3-4 of the top row. Windows 1-4 and 2-5 both contain it. Example: the
            // player holds 2 and 3 and cell 4 is free, so the computer takes 4 and neither window
            // can be won by the player. The three checks per triple cover each choice of the free
            // cell.
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol (4, moveCount);
            return;
        }

        if (board.get(3).equals("U") && board.get(4).equals("U") && board.get(2).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(4).equals("U") && board.get(3).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol(3, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE SECOND ROW


        if (board.get(7).equals("U") && board.get(8).equals("U") && board.get(9).equals("N")) { //BLOCKING
            // Triple 7-8-9 of row two, shared by windows 6-9 and 7-10. Example: the player holds 7
            // and 9, so the computer's mark on 8 lands in both windows at once.
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol (9, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(9).equals("U") && board.get(8).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(8).equals("U") && board.get(9).equals("U") && board.get(7).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE MIDDLE ROW


        if (board.get(12).equals("U") && board.get(13).equals("U") && board.get(14).equals("N")) { //BLOCKING
            // Triple 12-13-14 of the middle row, shared by windows 11-14 and 12-15. Rows are
            // tested before columns, so if the player also had a column pair, this row block would
            // be chosen.
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol (14, moveCount);
            return;
        }

        if (board.get(12).equals("U") && board.get(14).equals("U") && board.get(13).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(14).equals("U") && board.get(12).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE FOURTH ROW

        if (board.get(17).equals("U") && board.get(18).equals("U") && board.get(19).equals("N")) { //BLOCKING
            // Triple 17-18-19 of row four, shared by windows 16-19 and 17-20.
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol (19, moveCount);
            return;
        }

        if (board.get(17).equals("U") && board.get(19).equals("U") && board.get(18).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol (18, moveCount);
            return;
        }

        if (board.get(18).equals("U") && board.get(19).equals("U") && board.get(17).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE BOTTOM ROW

        if (board.get(22).equals("U") && board.get(23).equals("U") && board.get(24).equals("N")) { //BLOCKING
            // Triple 22-23-24 of the bottom row, shared by windows 21-24 and 22-25.
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol (24, moveCount);
            return;
        }

        if (board.get(22).equals("U") && board.get(24).equals("U") && board.get(23).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol (23, moveCount);
            return;
        }

        if (board.get(23).equals("U") && board.get(24).equals("U") && board.get(22).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol (22, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE LEFT-END COLUMN

        if (board.get(6).equals("U") && board.get(11).equals("U") && board.get(16).equals("N")) { //BLOCKING
            // Column checks begin here with triple 6-11-16, shared by windows 1-6-11-16 and
            // 6-11-16-21. Example: the player holds 6 and 11 and cell 16 is free, so the computer
            // takes 16.
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol (16, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(16).equals("U") && board.get(11).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol (11, moveCount);
            return;
        }

        if (board.get(11).equals("U") && board.get(16).equals("U") && board.get(6).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol (6, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE SECOND COLUMN

        if (board.get(7).equals("U") && board.get(12).equals("U") && board.get(17).equals("N")) { //BLOCKING
            // Triple 7-12-17 of the second column, shared by windows 2-7-12-17 and 7-12-17-22.
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol (17, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(17).equals("U") && board.get(12).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol (12, moveCount);
            return;
        }

        if (board.get(12).equals("U") && board.get(17).equals("U") && board.get(7).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol (7, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE MIDDLE COLUMN

        if (board.get(8).equals("U") && board.get(13).equals("U") && board.get(18).equals("N")) { //BLOCKING
            // Triple 8-13-18 of the middle column, shared by windows 3-8-13-18 and 8-13-18-23.
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol (18, moveCount);
            return;
        }

        if (board.get(8).equals("U") && board.get(18).equals("U") && board.get(13).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol (13, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(18).equals("U") && board.get(8).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol (8, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE FOURTH COLUMN

        if (board.get(9).equals("U") && board.get(14).equals("U") && board.get(19).equals("N")) { //BLOCKING
            // Triple 9-14-19 of the fourth column, shared by windows 4-9-14-19 and 9-14-19-24.
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol (19, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(19).equals("U") && board.get(14).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol (14, moveCount);
            return;
        }

        if (board.get(14).equals("U") && board.get(19).equals("U") && board.get(9).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol (9, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE RIGHT-END COLUMN

        if (board.get(10).equals("U") && board.get(15).equals("U") && board.get(20).equals("N")) { //BLOCKING
            // Triple 10-15-20 of the right column, shared by windows 5-10-15-20 and 10-15-20-25.
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol (20, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(20).equals("U") && board.get(15).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol (15, moveCount);
            return;
        }

        if (board.get(15).equals("U") && board.get(20).equals("U") && board.get(10).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol (10, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE MAIN DIAGONAL FROM TOP-LEFT TO BOTTOM-RIGHT

        if (board.get(7).equals("U") && board.get(13).equals("U") && board.get(19).equals("N")) { //BLOCKING
            // Triple 7-13-19 of the long diagonal, shared by windows 1-7-13-19 and 7-13-19-25.
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol (19, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(19).equals("U") && board.get(13).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol (13, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(19).equals("U") && board.get(7).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol (7, moveCount);
            return;
        }

        //ESCAPE MOVES/BLOCKING CASES AROUND THE MAIN DIAGONAL FROM TOP-RIGHT TO BOTTOM-LEFT

        if (board.get(9).equals("U") && board.get(13).equals("U") && board.get(17).equals("N")) { //BLOCKING
            // Triple 9-13-17 of the long anti-diagonal, shared by windows 5-9-13-17 and
            // 9-13-17-21. These checks are tested last, so any row or column pair found earlier
            // takes precedence.
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol (17, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(17).equals("U") && board.get(13).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol (13, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(17).equals("U") && board.get(9).equals("N")) { //BLOCKING
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }


        /*NO ESCAPE / BLOCKING MOVE FOUND: TRY TO EXTEND A LINE INSTEAD*/

        tryExtendLine();
    }


    /**
     * Opening reply. It is reached only from blockPlayerLine while the computer has no mark on the
     * board, and it places at most one mark, chosen by where the player stands. The outer tests
     * run in order and the first one that holds decides the branch, even if its target is taken.
     * Example: the player opens on 19, so the first test holds and the computer answers 13.
     */
    void placeFallbackMove() {

        if (board.get(7).equals("U") || board.get(9).equals("U") || board.get(17).equals("U") || board.get(19).equals("U")) {

            if (board.get(13).equals("N")){ //CENTER:
                // The player is on one of the centre's diagonal neighbours 7, 9, 17 or 19, so the
                // computer takes the centre.
                moveCount++;
                board.remove(13);
                board.add(13, "C");
                placeSymbol(13, moveCount);
            }

        } else if (board.get(1).equals("U") || board.get(2).equals("U") || board.get(6).equals("U")) {

            if (board.get(7).equals("N")) { //NEXT TO THE TOP-LEFT CORNER
                // The player is on 1, 2 or 6, the cells around the top-left corner. The computer
                // takes 7, the inner diagonal neighbour of that corner.
                moveCount++;
                board.remove(7);
                board.add(7, "C");
                placeSymbol(7, moveCount);
            }

        } else if (board.get(4).equals("U") || board.get(5).equals("U") || board.get(10).equals("U")) {

            if (board.get(9).equals("N")) { //NEXT TO THE TOP-RIGHT CORNER
                // The player is on 4, 5 or 10, around the top-right corner. The computer takes 9.
                moveCount++;
                board.remove(9);
                board.add(9, "C");
                placeSymbol(9, moveCount);
            }

        } else if (board.get(16).equals("U") || board.get(21).equals("U") || board.get(22).equals("U")) {

            if (board.get(17).equals("N")) { //NEXT TO THE BOTTOM-LEFT CORNER
                // The player is on 16, 21 or 22, around the bottom-left corner. The computer takes
                // 17.
                moveCount++;
                board.remove(17);
                board.add(17, "C");
                placeSymbol(17, moveCount);
            }

        } else if (board.get(20).equals("U") || board.get(25).equals("U") || board.get(24).equals("U")) {

            if (board.get(19).equals("N")) { //NEXT TO THE BOTTOM-RIGHT CORNER
                // The player is on 20, 25 or 24, around the bottom-right corner. The computer
                // takes 19.
                moveCount++;
                board.remove(19);
                board.add(19, "C");
                placeSymbol(19, moveCount);
            }

        } else if (board.get(7).equals("U") || board.get(3).equals("U") || board.get(9).equals("U")) {

            if (board.get(8).equals("N")) { //MIDDLE OF THE SECOND ROW
                // Cells 7 and 9 were already caught by the first test, so in practice a player
                // mark on 3 leads here. The computer answers with 8, directly below it.
                moveCount++;
                board.remove(8);
                board.add(8, "C");
                placeSymbol(8, moveCount);
            }

        } else if (board.get(9).equals("U") || board.get(15).equals("U") || board.get(19).equals("U")) {

            if(board.get(14).equals("N")){ //MIDDLE OF THE FOURTH COLUMN
                // With 9 and 19 caught earlier, a player mark on 15 leads here. The computer
                // answers with 14, beside it.
                moveCount++;
                board.remove(14);
                board.add(14, "C");
                placeSymbol(14, moveCount);
            }

        } else if (board.get(17).equals("U") || board.get(23).equals("U") || board.get(19).equals("U")) {

            if (board.get(18).equals("N")) { //MIDDLE OF THE FOURTH ROW
                // With 17 and 19 caught earlier, a player mark on 23 leads here. The computer
                // answers with 18, above it.
                moveCount++;
                board.remove(18);
                board.add(18, "C");
                placeSymbol(18, moveCount);
            }

        } else if (board.get(7).equals("U") || board.get(17).equals("U") || board.get(11).equals("U")) {

            if (board.get(12).equals("N")){ //MIDDLE OF THE SECOND COLUMN
                // With 7 and 17 caught earlier, a player mark on 11 leads here. The computer
                // answers with 12.
                moveCount++;
                board.remove(12);
                board.add(12, "C");
                placeSymbol(12, moveCount);
            }

        } else if (board.get(8).equals("U") || board.get(12).equals("U") || board.get(18).equals("U") || board.get(14).equals("U")) {

            if (board.get(13).equals("N")) { //CENTER CELL
                // None of 8, 12, 14 and 18 appears in an earlier test. A player mark on any of
                // these orthogonal neighbours of the centre leads the computer to 13.
                moveCount++;
                board.remove(13);
                board.add(13, "C");
                placeSymbol(13, moveCount);
            }

        } else if (!board.get(13).equals("U")) {

            //NO PLAYER PIECE NEAR THE CENTER: TAKE THE CENTER OR ONE OF ITS DIAGONAL NEIGHBOURS

            int move = new int[]{7, 9, 17, 19, 13}[new Random().nextInt(5)];
            // Every cell except 13 has been tested above, so this runs when the player has no mark
            // at all. That is the case when the computer opens a round. nextInt(5) gives each of
            // the five cells a one-in-five chance.
            moveCount++;
            board.remove(move);
            board.add(move, "C");
            placeSymbol(move, moveCount);

        } else if (board.get(7).equals("N") && board.get(9).equals("N") && board.get(17).equals("N") && board.get(19).equals("N")) {

            //THE PLAYER HOLDS THE CENTER: TAKE ONE OF ITS DIAGONAL NEIGHBOURS

            int [] nearbyCornerCell = {7,9,17,19};
            int move = nearbyCornerCell[new Random().nextInt(4)];
            // Reached when the player holds only 13. With no computer mark yet, the four diagonal
            // neighbours are all free, and one of them is drawn at random.
            moveCount++;
            board.remove(move);
            board.add(move, "C");
            placeSymbol(move, moveCount);
        }

    }


    /**
     * The computer's last resort. It picks a random free neighbour of the computer's
     * lowest-numbered mark, so new marks cluster around it. Example: the computer holds 7 and 13
     * and the player holds 8 and 12. indexOf gives 7, whose list is now 1, 2, 3, 6 and 11, and a
     * draw of 3 places the mark on 6.
     */
    void placeRandomCandidate() {


        // At least 1 here, because this path is entered only after blockPlayerLine found a "C" on
        // the board and index 0 always holds "N". Only the lowest-numbered computer mark is
        // consulted; the computer's other marks play no part.
        int firstComputerCell = board.indexOf("C");
        int move;
        Random rand = new Random();


        // Each branch pairs one cell number with its list. The size check sends an emptied list on
        // to the freeCells pick.
        if (firstComputerCell == 1 && candidatesForCell1.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell1.size());
            move = Integer.parseInt(candidatesForCell1.get(candidates));
        }

        else if (firstComputerCell == 2 && candidatesForCell2.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell2.size());
            move = Integer.parseInt(candidatesForCell2.get(candidates));
        }

        else if (firstComputerCell == 3 && candidatesForCell3.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell3.size());
            move = Integer.parseInt(candidatesForCell3.get(candidates));
        }

        else if (firstComputerCell == 4 && candidatesForCell4.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell4.size());
            move = Integer.parseInt(candidatesForCell4.get(candidates));
        }

        else if (firstComputerCell == 5 && candidatesForCell5.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell5.size());
            move = Integer.parseInt(candidatesForCell5.get(candidates));
        }

        else if (firstComputerCell == 6 && candidatesForCell6.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell6.size());
            move = Integer.parseInt(candidatesForCell6.get(candidates));
        }

        else if (firstComputerCell == 7 && candidatesForCell7.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell7.size());
            move = Integer.parseInt(candidatesForCell7.get(candidates));
        }

        else if (firstComputerCell == 8 && candidatesForCell8.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell8.size());
            move = Integer.parseInt(candidatesForCell8.get(candidates));
        }

        else if (firstComputerCell == 9 && candidatesForCell9.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell9.size());
            move = Integer.parseInt(candidatesForCell9.get(candidates));
        }

        else if (firstComputerCell == 10 && candidatesForCell10.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell10.size());
            move = Integer.parseInt(candidatesForCell10.get(candidates));
        }

        else if (firstComputerCell == 11 && candidatesForCell11.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell11.size());
            move = Integer.parseInt(candidatesForCell11.get(candidates));
        }

        else if (firstComputerCell == 12 && candidatesForCell12.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell12.size());
            move = Integer.parseInt(candidatesForCell12.get(candidates));
        }

        else if (firstComputerCell == 13 && candidatesForCell13.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell13.size());
            move = Integer.parseInt(candidatesForCell13.get(candidates));
        }

        else if (firstComputerCell == 14 && candidatesForCell14.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell14.size());
            move = Integer.parseInt(candidatesForCell14.get(candidates));
        }

        else if (firstComputerCell == 15 && candidatesForCell15.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell15.size());
            move = Integer.parseInt(candidatesForCell15.get(candidates));
        }

        else if (firstComputerCell == 16 && candidatesForCell16.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell16.size());
            move = Integer.parseInt(candidatesForCell16.get(candidates));
        }

        else if (firstComputerCell == 17 && candidatesForCell17.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell17.size());
            move = Integer.parseInt(candidatesForCell17.get(candidates));
        }

        else if (firstComputerCell == 18 && candidatesForCell18.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell18.size());
            move = Integer.parseInt(candidatesForCell18.get(candidates));
        }

        else if (firstComputerCell == 19 && candidatesForCell19.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell19.size());
            move = Integer.parseInt(candidatesForCell19.get(candidates));
        }

        else if (firstComputerCell == 20 && candidatesForCell20.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell20.size());
            move = Integer.parseInt(candidatesForCell20.get(candidates));
        }

        else if (firstComputerCell == 21 && candidatesForCell21.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell21.size());
            move = Integer.parseInt(candidatesForCell21.get(candidates));
        }

        else if (firstComputerCell == 22 && candidatesForCell22.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell22.size());
            move = Integer.parseInt(candidatesForCell22.get(candidates));
        }

        else if (firstComputerCell == 23 && candidatesForCell23.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell23.size());
            move = Integer.parseInt(candidatesForCell23.get(candidates));
        }

        else if (firstComputerCell == 24 && candidatesForCell24.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell24.size());
            move = Integer.parseInt(candidatesForCell24.get(candidates));
        }

        else if (firstComputerCell == 25 && candidatesForCell25.size() > 0) {
            int candidates = rand.nextInt(candidatesForCell25.size());
            move = Integer.parseInt(candidatesForCell25.get(candidates));

        }

        else {

            // Random.nextInt needs a positive bound, so this pick relies on at least one free cell
            // remaining.
            int candidates = rand.nextInt(freeCells.size());
            // freeCells holds cell numbers, so get returns the cell itself, not an index into
            // board.
            move = freeCells.get(candidates);
        }

        // The chosen cell is free: every played number has been removed both from the neighbour
        // lists and from freeCells.
        moveCount++;
        board.remove(move);
        board.add(move, "C");
        placeSymbol(move, moveCount);
    }


    /**
     * First stage of the computer's move: fill the one empty cell of a four-cell window where the
     * computer already holds the other three, which wins. It checks each of the 28 windows (10 in
     * rows, 10 in columns, 8 on diagonals) four times, once for each possible gap, and plays the
     * first hit in source order. With no hit it passes to blockPlayerLine.
     */
    void completeComputerLine() {


        //HORIZONTAL LINES (COMPUTER):

        if (board.get(2).equals("C") && board.get(3).equals("C") && board.get(4).equals("C") && board.get(1).equals("N")) {
            // Example: the computer holds 2, 3 and 4, with both 1 and 5 free. This first check
            // fires and the computer takes 1, so the later test for 5 is never reached.
            // evaluateBoard then finds 1-2-3-4 and ends the round with "C".
            moveCount++;
            board.remove(1);
            board.add(1, "C");
            placeSymbol(1, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(2).equals("C") && board.get(3).equals("C") && board.get(4).equals("N")) {
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(2).equals("C") && board.get(4).equals("C") && board.get(3).equals("N")) {
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol(3, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(3).equals("C") && board.get(4).equals("C") && board.get(2).equals("N")) {
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        // Second window of the top row, cells 2 to 5. Its four checks mirror the first window's,
        // each leaving a different cell as the gap.
        if (board.get(3).equals("C") && board.get(4).equals("C") && board.get(5).equals("C") && board.get(2).equals("N")) {
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(4).equals("C") && board.get(5).equals("C") && board.get(3).equals("N")) {
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol(3, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(3).equals("C") && board.get(5).equals("C") && board.get(4).equals("N")) {
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(3).equals("C") && board.get(4).equals("C") && board.get(5).equals("N")) {
            moveCount++;
            board.remove(5);
            board.add(5, "C");
            placeSymbol(5, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(8).equals("C") && board.get(9).equals("C") && board.get(6).equals("N")) {
            // Row two has windows 6-9 and 7-10. The same eight-check pattern repeats for every row
            // down to the bottom one.
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(8).equals("C") && board.get(9).equals("C") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(7).equals("C") && board.get(9).equals("C") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(7).equals("C") && board.get(8).equals("C") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(8).equals("C") && board.get(9).equals("C") && board.get(10).equals("C") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(9).equals("C") && board.get(10).equals("C") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(8).equals("C") && board.get(10).equals("C") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(8).equals("C") && board.get(9).equals("C") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(13).equals("C") && board.get(14).equals("C") && board.get(11).equals("N")) {
            // Middle row windows 11-14 and 12-15. Example: the computer holds 11, 13 and 14 with
            // 12 free, so the second check of this block fills 12.
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol(11, moveCount);
            return;
        }

        if (board.get(11).equals("C") && board.get(13).equals("C") && board.get(14).equals("C") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(11).equals("C") && board.get(12).equals("C") && board.get(14).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(11).equals("C") && board.get(12).equals("C") && board.get(13).equals("C") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(14).equals("C") && board.get(15).equals("C") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(14).equals("C") && board.get(15).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(13).equals("C") && board.get(15).equals("C") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(13).equals("C") && board.get(14).equals("C") && board.get(15).equals("N")) {
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol(15, moveCount);
            return;
        }

        if (board.get(17).equals("C") && board.get(18).equals("C") && board.get(19).equals("C") && board.get(16).equals("N")) {
            // Row four, windows 16-19 and 17-20.
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(16).equals("C") && board.get(18).equals("C") && board.get(19).equals("C") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(16).equals("C") && board.get(17).equals("C") && board.get(19).equals("C") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(16).equals("C") && board.get(17).equals("C") && board.get(18).equals("C") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(18).equals("C") && board.get(19).equals("C") && board.get(20).equals("C") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(17).equals("C") && board.get(19).equals("C") && board.get(20).equals("C") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(17).equals("C") && board.get(18).equals("C") && board.get(20).equals("C") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(17).equals("C") && board.get(18).equals("C") && board.get(19).equals("C") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(22).equals("C") && board.get(23).equals("C") && board.get(24).equals("C") && board.get(21).equals("N")) {
            // Bottom row, windows 21-24 and 22-25.
            moveCount++;
            board.remove(21);
            board.add(21, "C");
            placeSymbol(21, moveCount);
            return;
        }

        if (board.get(21).equals("C") && board.get(23).equals("C") && board.get(24).equals("C") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        if (board.get(21).equals("C") && board.get(22).equals("C") && board.get(24).equals("C") && board.get(23).equals("N")) {
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol(23, moveCount);
            return;
        }

        if (board.get(21).equals("C") && board.get(22).equals("C") && board.get(23).equals("C") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }

        if (board.get(23).equals("C") && board.get(24).equals("C") && board.get(25).equals("C") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        if (board.get(22).equals("C") && board.get(24).equals("C") && board.get(25).equals("C") && board.get(23).equals("N")) {
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol(23, moveCount);
            return;
        }

        if (board.get(22).equals("C") && board.get(23).equals("C") && board.get(25).equals("C") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }

        if (board.get(22).equals("C") && board.get(23).equals("C") && board.get(24).equals("C") && board.get(25).equals("N")) {
            moveCount++;
            board.remove(25);
            board.add(25, "C");
            placeSymbol(25, moveCount);
            return;
        }


        //VERTICAL LINES (COMPUTER):


        if (board.get(6).equals("C") && board.get(11).equals("C") && board.get(16).equals("C") && board.get(1).equals("N")) {
            // Columns step by 5. The first column's windows are 1-6-11-16 and 6-11-16-21, and each
            // has four gap positions as in the rows.
            moveCount++;
            board.remove(1);
            board.add(1, "C");
            placeSymbol(1, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(11).equals("C") && board.get(16).equals("C") && board.get(6).equals("N")) {
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(6).equals("C") && board.get(16).equals("C") && board.get(11).equals("N")) {
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol(11, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(6).equals("C") && board.get(11).equals("C") && board.get(16).equals("N")) {
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(11).equals("C") && board.get(16).equals("C") && board.get(21).equals("C") && board.get(6).equals("N")) {
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(16).equals("C") && board.get(21).equals("C") && board.get(11).equals("N")) {
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol(11, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(11).equals("C") && board.get(21).equals("C") && board.get(16).equals("N")) {
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(11).equals("C") && board.get(16).equals("C") && board.get(21).equals("N")) {
            moveCount++;
            board.remove(21);
            board.add(21, "C");
            placeSymbol(21, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(12).equals("C") && board.get(17).equals("C") && board.get(2).equals("N")) {
            // Second column, windows 2-7-12-17 and 7-12-17-22.
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(12).equals("C") && board.get(17).equals("C") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(7).equals("C") && board.get(17).equals("C") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(7).equals("C") && board.get(12).equals("C") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(17).equals("C") && board.get(22).equals("C") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(17).equals("C") && board.get(22).equals("C") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(12).equals("C") && board.get(22).equals("C") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(12).equals("C") && board.get(17).equals("C") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        if (board.get(8).equals("C") && board.get(13).equals("C") && board.get(18).equals("C") && board.get(3).equals("N")) {
            // Middle column, windows 3-8-13-18 and 8-13-18-23.
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol(3, moveCount);
            return;
        }

        if (board.get(3).equals("C") && board.get(13).equals("C") && board.get(18).equals("C") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(3).equals("C") && board.get(8).equals("C") && board.get(18).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(3).equals("C") && board.get(8).equals("C") && board.get(13).equals("C") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(18).equals("C") && board.get(23).equals("C") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(8).equals("C") && board.get(18).equals("C") && board.get(23).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(8).equals("C") && board.get(13).equals("C") && board.get(23).equals("C") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(8).equals("C") && board.get(13).equals("C") && board.get(18).equals("C") && board.get(23).equals("N")) {
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol(23, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(14).equals("C") && board.get(19).equals("C") && board.get(4).equals("N")) {
            // Fourth column, windows 4-9-14-19 and 9-14-19-24.
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(4).equals("C") && board.get(14).equals("C") && board.get(19).equals("C") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(4).equals("C") && board.get(9).equals("C") && board.get(19).equals("C") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(4).equals("C") && board.get(9).equals("C") && board.get(14).equals("C") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(14).equals("C") && board.get(19).equals("C") && board.get(24).equals("C") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(19).equals("C") && board.get(24).equals("C") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(14).equals("C") && board.get(24).equals("C") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(14).equals("C") && board.get(19).equals("C") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(15).equals("C") && board.get(20).equals("C") && board.get(5).equals("N")) {
            // Right column, windows 5-10-15-20 and 10-15-20-25.
            moveCount++;
            board.remove(5);
            board.add(5, "C");
            placeSymbol(5, moveCount);
            return;
        }

        if (board.get(5).equals("C") && board.get(15).equals("C") && board.get(20).equals("C") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        if (board.get(5).equals("C") && board.get(10).equals("C") && board.get(20).equals("C") && board.get(15).equals("N")) {
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol(15, moveCount);
            return;
        }

        if (board.get(5).equals("C") && board.get(10).equals("C") && board.get(15).equals("C") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(15).equals("C") && board.get(20).equals("C") && board.get(25).equals("C") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(20).equals("C") && board.get(25).equals("C") && board.get(15).equals("N")) {
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol(15, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(15).equals("C") && board.get(25).equals("C") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(15).equals("C") && board.get(20).equals("C") && board.get(25).equals("N")) {
            moveCount++;
            board.remove(25);
            board.add(25, "C");
            placeSymbol(25, moveCount);
            return;
        }

        //DIAGONALS (COMPUTER):


        //TOP-LEFT TO BOTTOM-RIGHT MAIN DIAGONAL:

        if (board.get(7).equals("C") && board.get(13).equals("C") && board.get(19).equals("C") && board.get(1).equals("N")) {
            // The long diagonal steps by 6. Its windows are 1-7-13-19 and 7-13-19-25.
            moveCount++;
            board.remove(1);
            board.add(1, "C");
            placeSymbol(1, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(13).equals("C") && board.get(19).equals("C") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(7).equals("C") && board.get(19).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(1).equals("C") && board.get(7).equals("C") && board.get(13).equals("C") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(19).equals("C") && board.get(25).equals("C") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(19).equals("C") && board.get(25).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(13).equals("C") && board.get(25).equals("C") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(13).equals("C") && board.get(19).equals("C") && board.get(25).equals("N")) {
            moveCount++;
            board.remove(25);
            board.add(25, "C");
            placeSymbol(25, moveCount);
            return;
        }

        //TOP-RIGHT TO BOTTOM-LEFT MAIN DIAGONAL CELLS:

        if (board.get(9).equals("C") && board.get(13).equals("C") && board.get(17).equals("C") && board.get(5).equals("N")) {
            // The long anti-diagonal steps by 4. Its windows are 5-9-13-17 and 9-13-17-21.
            moveCount++;
            board.remove(5);
            board.add(5, "C");
            placeSymbol(5, moveCount);
            return;
        }

        if (board.get(5).equals("C") && board.get(13).equals("C") && board.get(17).equals("C") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(5).equals("C") && board.get(9).equals("C") && board.get(17).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(5).equals("C") && board.get(9).equals("C") && board.get(13).equals("C") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(17).equals("C") && board.get(21).equals("C") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(17).equals("C") && board.get(21).equals("C") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(13).equals("C") && board.get(21).equals("C") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(13).equals("C") && board.get(17).equals("C") && board.get(21).equals("N")) {
            moveCount++;
            board.remove(21);
            board.add(21, "C");
            placeSymbol(21, moveCount);
            return;
        }


        //SHORT DIAGONALS, TOP-LEFT TO BOTTOM-RIGHT:


        if (board.get(8).equals("C") && board.get(14).equals("C") && board.get(20).equals("C") && board.get(2).equals("N")) {
            // Short diagonals parallel to the main one, 2-8-14-20 and 6-12-18-24. Each holds
            // exactly four cells, so each is a single window.
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(14).equals("C") && board.get(20).equals("C") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(8).equals("C") && board.get(20).equals("C") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(8).equals("C") && board.get(14).equals("C") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(18).equals("C") && board.get(24).equals("C") && board.get(6).equals("N")) {
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(18).equals("C") && board.get(24).equals("C") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(12).equals("C") && board.get(24).equals("C") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(12).equals("C") && board.get(18).equals("C") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }


        //SHORT DIAGONALS, TOP-RIGHT TO BOTTOM-LEFT:


        if (board.get(8).equals("C") && board.get(12).equals("C") && board.get(16).equals("C") && board.get(4).equals("N")) {
            // Short anti-diagonals 4-8-12-16 and 10-14-18-22, each a single window.
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(4).equals("C") && board.get(12).equals("C") && board.get(16).equals("C") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(4).equals("C") && board.get(8).equals("C") && board.get(16).equals("C") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(4).equals("C") && board.get(8).equals("C") && board.get(12).equals("C") && board.get(16).equals("N")) {
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(14).equals("C") && board.get(18).equals("C") && board.get(22).equals("C") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(18).equals("C") && board.get(22).equals("C") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(14).equals("C") && board.get(22).equals("C") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(14).equals("C") && board.get(18).equals("C") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        // No winning cell was found, so the computer looks for one to block. Because winning is
        // tested first, the computer takes a win whenever both a win and a block are available.
        blockPlayerLine();

    }


    /**
     * Second stage. It runs the same 112 window checks as completeComputerLine, but on the
     * player's marks, and fills the empty cell of the first window where the player already holds
     * three. If nothing matches, a computer that already has a mark goes on to tryEscapeThreat;
     * otherwise the opening logic in placeFallbackMove decides.
     */
    void blockPlayerLine() {
        //HORIZONTAL LINES (AI BLOCKING / SMART MOVES FOR PLAYER'S LINES):

        if (board.get(2).equals("U") && board.get(3).equals("U") && board.get(4).equals("U") && board.get(1).equals("N")) {
            // Example: the player holds 2, 3 and 4. If 1 is free, the computer takes it here. If 1
            // is already taken, none of the 1-4 checks fires, and the 2-3-4 check for 5 later in
            // this block does.
            moveCount++;
            board.remove(1);
            board.add(1, "C");
            placeSymbol(1, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(2).equals("U") && board.get(3).equals("U") && board.get(4).equals("N")) {
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(2).equals("U") && board.get(4).equals("U") && board.get(3).equals("N")) {
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol(3, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(3).equals("U") && board.get(4).equals("U") && board.get(2).equals("N")) {
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(3).equals("U") && board.get(4).equals("U") && board.get(5).equals("U") && board.get(2).equals("N")) {
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(4).equals("U") && board.get(5).equals("U") && board.get(3).equals("N")) {
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol(3, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(3).equals("U") && board.get(5).equals("U") && board.get(4).equals("N")) {
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(3).equals("U") && board.get(4).equals("U") && board.get(5).equals("N")) {
            moveCount++;
            board.remove(5);
            board.add(5, "C");
            placeSymbol(5, moveCount);
            return;
        }

        // Row two, windows 6-9 and 7-10, with the same four gap positions as above.
        if (board.get(7).equals("U") && board.get(8).equals("U") && board.get(9).equals("U") && board.get(6).equals("N")) {
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(8).equals("U") && board.get(9).equals("U") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(7).equals("U") && board.get(9).equals("U") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(7).equals("U") && board.get(8).equals("U") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(8).equals("U") && board.get(9).equals("U") && board.get(10).equals("U") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(9).equals("U") && board.get(10).equals("U") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(8).equals("U") && board.get(10).equals("U") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(8).equals("U") && board.get(9).equals("U") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }


        // Middle row. Example: the player holds 12, 13 and 15 with 14 free, and the third check of
        // the 12-15 window places the computer on 14.
        if (board.get(12).equals("U") && board.get(13).equals("U") && board.get(14).equals("U") && board.get(11).equals("N")) {
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol(11, moveCount);
            return;
        }

        if (board.get(11).equals("U") && board.get(13).equals("U") && board.get(14).equals("U") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(11).equals("U") && board.get(12).equals("U") && board.get(14).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(11).equals("U") && board.get(12).equals("U") && board.get(13).equals("U") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(14).equals("U") && board.get(15).equals("U") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(12).equals("U") && board.get(14).equals("U") && board.get(15).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(12).equals("U") && board.get(13).equals("U") && board.get(15).equals("U") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(12).equals("U") && board.get(13).equals("U") && board.get(14).equals("U") && board.get(15).equals("N")) {
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol(15, moveCount);
            return;
        }

        // Row four, windows 16-19 and 17-20.
        if (board.get(17).equals("U") && board.get(18).equals("U") && board.get(19).equals("U") && board.get(16).equals("N")) {
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(16).equals("U") && board.get(18).equals("U") && board.get(19).equals("U") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(16).equals("U") && board.get(17).equals("U") && board.get(19).equals("U") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(16).equals("U") && board.get(17).equals("U") && board.get(18).equals("U") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(18).equals("U") && board.get(19).equals("U") && board.get(20).equals("U") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(17).equals("U") && board.get(19).equals("U") && board.get(20).equals("U") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(17).equals("U") && board.get(18).equals("U") && board.get(20).equals("U") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(17).equals("U") && board.get(18).equals("U") && board.get(19).equals("U") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        // Bottom row, windows 21-24 and 22-25.
        if (board.get(22).equals("U") && board.get(23).equals("U") && board.get(24).equals("U") && board.get(21).equals("N")) {
            moveCount++;
            board.remove(21);
            board.add(21, "C");
            placeSymbol(21, moveCount);
            return;
        }

        if (board.get(21).equals("U") && board.get(23).equals("U") && board.get(24).equals("U") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        if (board.get(21).equals("U") && board.get(22).equals("U") && board.get(24).equals("U") && board.get(23).equals("N")) {
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol(23, moveCount);
            return;
        }

        if (board.get(21).equals("U") && board.get(22).equals("U") && board.get(23).equals("U") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }

        if (board.get(23).equals("U") && board.get(24).equals("U") && board.get(25).equals("U") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        if (board.get(22).equals("U") && board.get(24).equals("U") && board.get(25).equals("U") && board.get(23).equals("N")) {
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol(23, moveCount);
            return;
        }

        if (board.get(22).equals("U") && board.get(23).equals("U") && board.get(25).equals("U") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }

        if (board.get(22).equals("U") && board.get(23).equals("U") && board.get(24).equals("U") && board.get(25).equals("N")) {
            moveCount++;
            board.remove(25);
            board.add(25, "C");
            placeSymbol(25, moveCount);
            return;
        }

        //VERTICAL LINES (AI BLOCKING / SMART MOVES FOR PLAYER'S LINES):


        if (board.get(6).equals("U") && board.get(11).equals("U") && board.get(16).equals("U") && board.get(1).equals("N")) {
            // Column windows begin here and follow the same order as completeComputerLine: first
            // column, then second, and so on to the right edge.
            moveCount++;
            board.remove(1);
            board.add(1, "C");
            placeSymbol(1, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(11).equals("U") && board.get(16).equals("U") && board.get(6).equals("N")) {
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(6).equals("U") && board.get(16).equals("U") && board.get(11).equals("N")) {
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol(11, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(6).equals("U") && board.get(11).equals("U") && board.get(16).equals("N")) {
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(11).equals("U") && board.get(16).equals("U") && board.get(21).equals("U") && board.get(6).equals("N")) {
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(16).equals("U") && board.get(21).equals("U") && board.get(11).equals("N")) {
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol(11, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(11).equals("U") && board.get(21).equals("U") && board.get(16).equals("N")) {
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(11).equals("U") && board.get(16).equals("U") && board.get(21).equals("N")) {
            moveCount++;
            board.remove(21);
            board.add(21, "C");
            placeSymbol(21, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(12).equals("U") && board.get(17).equals("U") && board.get(2).equals("N")) {
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(12).equals("U") && board.get(17).equals("U") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(7).equals("U") && board.get(17).equals("U") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(7).equals("U") && board.get(12).equals("U") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(12).equals("U") && board.get(17).equals("U") && board.get(22).equals("U") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(17).equals("U") && board.get(22).equals("U") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(12).equals("U") && board.get(22).equals("U") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(12).equals("U") && board.get(17).equals("U") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        // Middle column. Example: the player holds 8, 13 and 18 with both 3 and 23 free. The check
        // for 3 comes first, so the computer blocks at 3.
        if (board.get(8).equals("U") && board.get(13).equals("U") && board.get(18).equals("U") && board.get(3).equals("N")) {
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol(3, moveCount);
            return;
        }

        if (board.get(3).equals("U") && board.get(13).equals("U") && board.get(18).equals("U") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(3).equals("U") && board.get(8).equals("U") && board.get(18).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(3).equals("U") && board.get(8).equals("U") && board.get(13).equals("U") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(18).equals("U") && board.get(23).equals("U") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(8).equals("U") && board.get(18).equals("U") && board.get(23).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(8).equals("U") && board.get(13).equals("U") && board.get(23).equals("U") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(8).equals("U") && board.get(13).equals("U") && board.get(18).equals("U") && board.get(23).equals("N")) {
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol(23, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(14).equals("U") && board.get(19).equals("U") && board.get(4).equals("N")) {
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(4).equals("U") && board.get(14).equals("U") && board.get(19).equals("U") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(4).equals("U") && board.get(9).equals("U") && board.get(19).equals("U") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(4).equals("U") && board.get(9).equals("U") && board.get(14).equals("U") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(14).equals("U") && board.get(19).equals("U") && board.get(24).equals("U") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(19).equals("U") && board.get(24).equals("U") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(14).equals("U") && board.get(24).equals("U") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(14).equals("U") && board.get(19).equals("U") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(15).equals("U") && board.get(20).equals("U") && board.get(5).equals("N")) {
            moveCount++;
            board.remove(5);
            board.add(5, "C");
            placeSymbol(5, moveCount);
            return;
        }

        if (board.get(5).equals("U") && board.get(15).equals("U") && board.get(20).equals("U") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        if (board.get(5).equals("U") && board.get(10).equals("U") && board.get(20).equals("U") && board.get(15).equals("N")) {
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol(15, moveCount);
            return;
        }

        if (board.get(5).equals("U") && board.get(10).equals("U") && board.get(15).equals("U") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(15).equals("U") && board.get(20).equals("U") && board.get(25).equals("U") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(20).equals("U") && board.get(25).equals("U") && board.get(15).equals("N")) {
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol(15, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(15).equals("U") && board.get(25).equals("U") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(15).equals("U") && board.get(20).equals("U") && board.get(25).equals("N")) {
            moveCount++;
            board.remove(25);
            board.add(25, "C");
            placeSymbol(25, moveCount);
            return;
        }

        //DIAGONALS (AI BLOCKING / SMART MOVES FOR PLAYER'S LINES):


        if (board.get(7).equals("U") && board.get(13).equals("U") && board.get(19).equals("U") && board.get(1).equals("N")) {
            // Long-diagonal windows 1-7-13-19 and 7-13-19-25.
            moveCount++;
            board.remove(1);
            board.add(1, "C");
            placeSymbol(1, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(13).equals("U") && board.get(19).equals("U") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(7).equals("U") && board.get(19).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(1).equals("U") && board.get(7).equals("U") && board.get(13).equals("U") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(19).equals("U") && board.get(25).equals("U") && board.get(7).equals("N")) {
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(19).equals("U") && board.get(25).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(13).equals("U") && board.get(25).equals("U") && board.get(19).equals("N")) {
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(7).equals("U") && board.get(13).equals("U") && board.get(19).equals("U") && board.get(25).equals("N")) {
            moveCount++;
            board.remove(25);
            board.add(25, "C");
            placeSymbol(25, moveCount);
            return;
        }

        // Long anti-diagonal windows 5-9-13-17 and 9-13-17-21.
        if (board.get(9).equals("U") && board.get(13).equals("U") && board.get(17).equals("U") && board.get(5).equals("N")) {
            moveCount++;
            board.remove(5);
            board.add(5, "C");
            placeSymbol(5, moveCount);
            return;
        }

        if (board.get(5).equals("U") && board.get(13).equals("U") && board.get(17).equals("U") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(5).equals("U") && board.get(9).equals("U") && board.get(17).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(5).equals("U") && board.get(9).equals("U") && board.get(13).equals("U") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(17).equals("U") && board.get(21).equals("U") && board.get(9).equals("N")) {
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(17).equals("U") && board.get(21).equals("U") && board.get(13).equals("N")) {
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(13).equals("U") && board.get(21).equals("U") && board.get(17).equals("N")) {
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(9).equals("U") && board.get(13).equals("U") && board.get(17).equals("U") && board.get(21).equals("N")) {
            moveCount++;
            board.remove(21);
            board.add(21, "C");
            placeSymbol(21, moveCount);
            return;
        }

        // Short diagonals, each a single four-cell window, so each has four checks.
        if (board.get(8).equals("U") && board.get(14).equals("U") && board.get(20).equals("U") && board.get(2).equals("N")) {
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol(2, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(14).equals("U") && board.get(20).equals("U") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(8).equals("U") && board.get(20).equals("U") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(2).equals("U") && board.get(8).equals("U") && board.get(14).equals("U") && board.get(20).equals("N")) {
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(12).equals("U") && board.get(18).equals("U") && board.get(24).equals("U") && board.get(6).equals("N")) {
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol(6, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(18).equals("U") && board.get(24).equals("U") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(12).equals("U") && board.get(24).equals("U") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(6).equals("U") && board.get(12).equals("U") && board.get(18).equals("U") && board.get(24).equals("N")) {
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol(24, moveCount);
            return;
        }

        if (board.get(8).equals("U") && board.get(12).equals("U") && board.get(16).equals("U") && board.get(4).equals("N")) {
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol(4, moveCount);
            return;
        }

        if (board.get(4).equals("U") && board.get(12).equals("U") && board.get(16).equals("U") && board.get(8).equals("N")) {
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }

        if (board.get(4).equals("U") && board.get(8).equals("U") && board.get(16).equals("U") && board.get(12).equals("N")) {
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol(12, moveCount);
            return;
        }

        if (board.get(4).equals("U") && board.get(8).equals("U") && board.get(12).equals("U") && board.get(16).equals("N")) {
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol(16, moveCount);
            return;
        }

        if (board.get(14).equals("U") && board.get(18).equals("U") && board.get(22).equals("U") && board.get(10).equals("N")) {
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(18).equals("U") && board.get(22).equals("U") && board.get(14).equals("N")) {
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(14).equals("U") && board.get(22).equals("U") && board.get(18).equals("N")) {
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(10).equals("U") && board.get(14).equals("U") && board.get(18).equals("U") && board.get(22).equals("N")) {
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol(22, moveCount);
            return;
        }

        // A round in which the computer has not yet placed a mark goes to placeFallbackMove. Every
        // later turn goes to tryEscapeThreat, and from there to tryExtendLine and
        // placeRandomCandidate.
        if (board.contains("C")){
            tryEscapeThreat();
            return;
        }
        placeFallbackMove();
    }


    /**
     * Fourth stage: build the computer's own position when nothing needed blocking. With the
     * player on the centre, it first adds another diagonal neighbour of 13 on the same side of the
     * inner square as one it holds, never the opposite corner. It then turns two computer marks in
     * a middle triple, the same triples tryEscapeThreat watches, into three by filling the free
     * cell. With no match it hands over to placeRandomCandidate.
     */
    void tryExtendLine() {

        if (board.get(13).equals("U") && board.get(7).equals("C") && board.get(9).equals("N")) { //TOP
            // Example: the player is on 13, the computer holds 7 and cell 9 is free. The computer
            // takes 9, which gives it both ends of the 7-8-9 triple.
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(7).equals("C") && board.get(17).equals("N")) { //LEFT
            // 9 was not free, so from 7 the computer goes down the left side of the inner square
            // to 17.
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(9).equals("C") && board.get(7).equals("N")) { //TOP
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(9).equals("C") && board.get(19).equals("N")) { //RIGHT
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(17).equals("C") && board.get(7).equals("N")) { //LEFT
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(17).equals("C") && board.get(19).equals("N")) { //BOTTOM
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(19).equals("C") && board.get(9).equals("N")) { //RIGHT
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol (9, moveCount);
            return;
        }

        if (board.get(13).equals("U") && board.get(19).equals("C") && board.get(17).equals("N")) { //BOTTOM
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol (17, moveCount);
            return;
        }

        // Own-triple checks start here. Two computer marks among 2, 3 and 4 with the third free:
        // filling it gives three marks inside both windows 1-4 and 2-5.
        if (board.get(2).equals("C") && board.get(3).equals("C") && board.get(4).equals("N")) { //1ST ROW, CELL #4
            moveCount++;
            board.remove(4);
            board.add(4, "C");
            placeSymbol (4, moveCount);
            return;
        }

        if (board.get(3).equals("C") && board.get(4).equals("C") && board.get(2).equals("N")) { //1ST ROW, CELL #2
            moveCount++;
            board.remove(2);
            board.add(2, "C");
            placeSymbol (2, moveCount);
            return;
        }

        if (board.get(2).equals("C") && board.get(4).equals("C") && board.get(3).equals("N")) { //1ST ROW, CELL #3
            moveCount++;
            board.remove(3);
            board.add(3, "C");
            placeSymbol (3, moveCount);
            return;
        }

        // Row two triple 7-8-9. Example: the computer holds 7 and 9 with 8 free, so it takes 8 and
        // needs only 6 or 10 to win.
        if (board.get(7).equals("C") && board.get(8).equals("C") && board.get(9).equals("N")) { //2ND ROW, CELL #9
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol (9, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(9).equals("C") && board.get(8).equals("N")) { //2ND ROW, CELL #8
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol (8, moveCount);
            return;
        }

        if (board.get(8).equals("C") && board.get(9).equals("C") && board.get(7).equals("N")) { //2ND ROW, CELL #7
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol (7, moveCount);
            return;
        }


        // Middle row triple 12-13-14.
        if (board.get(12).equals("C") && board.get(13).equals("C") && board.get(14).equals("N")) { //3RD ROW, CELL #14
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol (14, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(14).equals("C") && board.get(13).equals("N")) { //3RD ROW, CELL #13
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol (13, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(14).equals("C") && board.get(12).equals("N")) { //3RD ROW, CELL #12
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol (12, moveCount);
            return;
        }


        // Row four triple 17-18-19.
        if (board.get(17).equals("C") && board.get(18).equals("C") && board.get(19).equals("N")) { //4TH ROW, CELL #19
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol (19, moveCount);
            return;
        }

        if (board.get(17).equals("C") && board.get(19).equals("C") && board.get(18).equals("N")) { //4TH ROW, CELL #18
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol (18, moveCount);
            return;
        }

        if (board.get(18).equals("C") && board.get(19).equals("C") && board.get(17).equals("N")) { //4TH ROW, CELL #17
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol (17, moveCount);
            return;
        }

        // Bottom row triple 22-23-24.
        if (board.get(22).equals("C") && board.get(23).equals("C") && board.get(24).equals("N")) { //5TH ROW, CELL #24
            moveCount++;
            board.remove(24);
            board.add(24, "C");
            placeSymbol (24, moveCount);
            return;
        }

        if (board.get(22).equals("C") && board.get(24).equals("C") && board.get(23).equals("N")) { //5TH ROW, CELL #23
            moveCount++;
            board.remove(23);
            board.add(23, "C");
            placeSymbol (23, moveCount);
            return;
        }

        if (board.get(23).equals("C") && board.get(24).equals("C") && board.get(22).equals("N")) { //5TH ROW, CELL #22
            moveCount++;
            board.remove(22);
            board.add(22, "C");
            placeSymbol (22, moveCount);
            return;
        }


        // Columns follow the rows, beginning with the left column's triple 6-11-16.
        if (board.get(6).equals("C") && board.get(11).equals("C") && board.get(16).equals("N")) { //1ST COLUMN, CELL #16
            moveCount++;
            board.remove(16);
            board.add(16, "C");
            placeSymbol (16, moveCount);
            return;
        }

        if (board.get(6).equals("C") && board.get(16).equals("C") && board.get(11).equals("N")) { //1ST COLUMN, CELL #11
            moveCount++;
            board.remove(11);
            board.add(11, "C");
            placeSymbol (11, moveCount);
            return;
        }

        if (board.get(11).equals("C") && board.get(16).equals("C") && board.get(6).equals("N")) { //1ST COLUMN, CELL #6
            moveCount++;
            board.remove(6);
            board.add(6, "C");
            placeSymbol (6, moveCount);
            return;
        }


        // Second column triple 7-12-17.
        if (board.get(7).equals("C") && board.get(12).equals("C") && board.get(17).equals("N")) { //2ND COLUMN, CELL #17
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol (17, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(17).equals("C") && board.get(12).equals("N")) { //2ND COLUMN, CELL #12
            moveCount++;
            board.remove(12);
            board.add(12, "C");
            placeSymbol (12, moveCount);
            return;
        }

        if (board.get(12).equals("C") && board.get(17).equals("C") && board.get(7).equals("N")) { //2ND COLUMN, CELL #7
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol (7, moveCount);
            return;
        }


        // Middle column triple 8-13-18.
        if (board.get(8).equals("C") && board.get(13).equals("C") && board.get(18).equals("N")) { //3RD COLUMN, CELL #18
            moveCount++;
            board.remove(18);
            board.add(18, "C");
            placeSymbol(18, moveCount);
            return;
        }

        if (board.get(8).equals("C") && board.get(18).equals("C") && board.get(13).equals("N")) { //3RD COLUMN, CELL #13
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(18).equals("C") && board.get(8).equals("N")) { //3RD COLUMN, CELL #8
            moveCount++;
            board.remove(8);
            board.add(8, "C");
            placeSymbol(8, moveCount);
            return;
        }


        // Fourth column triple 9-14-19.
        if (board.get(9).equals("C") && board.get(14).equals("C") && board.get(19).equals("N")) { //4TH COLUMN, CELL #19
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(19).equals("C") && board.get(14).equals("N")) { //4TH COLUMN, CELL#14
            moveCount++;
            board.remove(14);
            board.add(14, "C");
            placeSymbol(14, moveCount);
            return;
        }

        if (board.get(14).equals("C") && board.get(19).equals("C") && board.get(9).equals("N")) { //4TH COLUMN, CELL #9
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        // Right column triple 10-15-20.
        if (board.get(10).equals("C") && board.get(15).equals("C") && board.get(20).equals("N")) { //5TH COLUMN, CELL #20
            moveCount++;
            board.remove(20);
            board.add(20, "C");
            placeSymbol(20, moveCount);
            return;
        }

        if (board.get(10).equals("C") && board.get(20).equals("C") && board.get(15).equals("N")) { //5TH COLUMN, CELL #15
            moveCount++;
            board.remove(15);
            board.add(15, "C");
            placeSymbol(15, moveCount);
            return;
        }

        if (board.get(15).equals("C") && board.get(20).equals("C") && board.get(10).equals("N")) { //5TH COLUMN, CELL #10
            moveCount++;
            board.remove(10);
            board.add(10, "C");
            placeSymbol(10, moveCount);
            return;
        }

        // The diagonal triples come last, after every row and column triple.
        if (board.get(7).equals("C") && board.get(13).equals("C") && board.get(19).equals("N")) { //MAIN DIAGONAL TOP-LEFT TO BOTTOM-RIGHT, CELL #19
            moveCount++;
            board.remove(19);
            board.add(19, "C");
            placeSymbol(19, moveCount);
            return;
        }

        if (board.get(7).equals("C") && board.get(19).equals("C") && board.get(13).equals("N")) { //MAIN DIAGONAL TOP-LEFT TO BOTTOM-RIGHT, CELL #13
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(19).equals("C") && board.get(7).equals("N")) { //MAIN DIAGONAL TOP-LEFT TO BOTTOM-RIGHT, CELL #7
            moveCount++;
            board.remove(7);
            board.add(7, "C");
            placeSymbol(7, moveCount);
            return;
        }

        // Anti-diagonal triple 9-13-17. After this the computer has nothing to block or extend.
        if (board.get(9).equals("C") && board.get(13).equals("C") && board.get(17).equals("N")) { //MAIN DIAGONAL TOP-RIGHT TO BOTTOM-LEFT, CELL #17
            moveCount++;
            board.remove(17);
            board.add(17, "C");
            placeSymbol(17, moveCount);
            return;
        }

        if (board.get(9).equals("C") && board.get(17).equals("C") && board.get(13).equals("N")) { //MAIN DIAGONAL TOP-RIGHT TO BOTTOM-LEFT, CELL #13
            moveCount++;
            board.remove(13);
            board.add(13, "C");
            placeSymbol(13, moveCount);
            return;
        }

        if (board.get(13).equals("C") && board.get(17).equals("C") && board.get(9).equals("N")) { //MAIN DIAGONAL TOP-RIGHT TO BOTTOM-LEFT, CELL #9
            moveCount++;
            board.remove(9);
            board.add(9, "C");
            placeSymbol(9, moveCount);
            return;
        }

        // No rule matched, so the computer places a random neighbour of its first mark.
        placeRandomCandidate();

    }


    /**
     * Called at the end of every placeSymbol. It checks all 28 windows for the player, then all 28
     * for the computer, then asks DrawChecker, and finally treats a board with 25 moves and no
     * empty cell as a tie. The first hit calls endRound and returns. With no result, clearing
     * computerTurnPending is its only effect.
     */
    void evaluateBoard() { //EVALUATING THE BOARD (LOOKS FOR WINS & DRAWS)

        // Cleared before any check, so the flag raised by placeSymbol does not outlast this mark's
        // evaluation. After a player mark, playerMove raises it again through
        // scheduleComputerTurn.
        computerTurnPending = false;

        //FIRST EVALUATE FOR PLAYER WINS:

        //ROWS:
        if (board.get(1).equals("U") && board.get(2).equals("U") && board.get(3).equals("U") && board.get(4).equals("U")) {
            // The cells passed on are the winning line in order. Each one falls in the set its
            // flash method handles, so all four flash one after another.
            endRound("U", 1, 2, 3, 4);
            return;
        }
        if (board.get(2).equals("U") && board.get(3).equals("U") && board.get(4).equals("U") && board.get(5).equals("U")) {
            endRound("U", 2, 3, 4, 5);
            return;
        }
        if (board.get(6).equals("U") && board.get(7).equals("U") && board.get(8).equals("U") && board.get(9).equals("U")) {
            endRound("U", 6, 7, 8, 9);
            return;
        }
        if (board.get(7).equals("U") && board.get(8).equals("U") && board.get(9).equals("U") && board.get(10).equals("U")) {
            endRound("U", 7, 8, 9, 10);
            return;
        }
        if (board.get(11).equals("U") && board.get(12).equals("U") && board.get(13).equals("U") && board.get(14).equals("U")) {
            endRound("U", 11, 12, 13, 14);
            return;
        }
        if (board.get(12).equals("U") && board.get(13).equals("U") && board.get(14).equals("U") && board.get(15).equals("U")) {
            endRound("U", 12, 13, 14, 15);
            return;
        }
        if (board.get(16).equals("U") && board.get(17).equals("U") && board.get(18).equals("U") && board.get(19).equals("U")) {
            endRound("U", 16, 17, 18, 19);
            return;
        }
        if (board.get(17).equals("U") && board.get(18).equals("U") && board.get(19).equals("U") && board.get(20).equals("U")) {
            endRound("U", 17, 18, 19, 20);
            return;
        }
        if (board.get(21).equals("U") && board.get(22).equals("U") && board.get(23).equals("U") && board.get(24).equals("U")) {
            endRound("U", 21, 22, 23, 24);
            return;
        }
        if (board.get(22).equals("U") && board.get(23).equals("U") && board.get(24).equals("U") && board.get(25).equals("U")) {
            endRound("U", 22, 23, 24, 25);
            return;
        }

        //COLUMNS:

        if (board.get(1).equals("U") && board.get(6).equals("U") && board.get(11).equals("U") && board.get(16).equals("U")) {
            // Column windows step by 5, for example 3-8-13-18 and 8-13-18-23 in the middle column.
            endRound("U", 1, 6, 11, 16);
            return;
        }
        if (board.get(6).equals("U") && board.get(11).equals("U") && board.get(16).equals("U") && board.get(21).equals("U")) {
            endRound("U", 6, 11, 16, 21);
            return;
        }
        if (board.get(2).equals("U") && board.get(7).equals("U") && board.get(12).equals("U") && board.get(17).equals("U")) {
            endRound("U", 2, 7, 12, 17);
            return;
        }
        if (board.get(7).equals("U") && board.get(12).equals("U") && board.get(17).equals("U") && board.get(22).equals("U")) {
            endRound("U", 7, 12, 17, 22);
            return;
        }
        if (board.get(3).equals("U") && board.get(8).equals("U") && board.get(13).equals("U") && board.get(18).equals("U")) {
            endRound("U", 3, 8, 13, 18);
            return;
        }
        if (board.get(8).equals("U") && board.get(13).equals("U") && board.get(18).equals("U") && board.get(23).equals("U")) {
            endRound("U", 8, 13, 18, 23);
            return;
        }
        if (board.get(4).equals("U") && board.get(9).equals("U") && board.get(14).equals("U") && board.get(19).equals("U")) {
            endRound("U", 4, 9, 14, 19);
            return;
        }
        if (board.get(9).equals("U") && board.get(14).equals("U") && board.get(19).equals("U") && board.get(24).equals("U")) {
            endRound("U", 9, 14, 19, 24);
            return;
        }
        if (board.get(5).equals("U") && board.get(10).equals("U") && board.get(15).equals("U") && board.get(20).equals("U")) {
            endRound("U", 5, 10, 15, 20);
            return;
        }
        if (board.get(10).equals("U") && board.get(15).equals("U") && board.get(20).equals("U") && board.get(25).equals("U")) {
            endRound("U", 10, 15, 20, 25);
            return;
        }

        //DIAGONALS: (PLAYER)

        //DIAGONAL #1: TOP-LEFT TO BOTTOM-RIGHT:

        if (board.get(1).equals("U") && board.get(7).equals("U") && board.get(13).equals("U") && board.get(19).equals("U")) {
            // Both windows of the long diagonal contain 7, 13 and 19. A player holding those three
            // wins with either 1 or 25.
            endRound("U", 1, 7, 13, 19);
            return;
        }
        if (board.get(7).equals("U") && board.get(13).equals("U") && board.get(19).equals("U") && board.get(25).equals("U")) {
            endRound("U", 7, 13, 19, 25);
            return;
        }

        //DIAGONAL #2: TOP-RIGHT TO BOTTOM-LEFT:

        if (board.get(5).equals("U") && board.get(9).equals("U") && board.get(13).equals("U") && board.get(17).equals("U")) {
            endRound("U", 5, 9, 13, 17);
            return;
        }
        if (board.get(9).equals("U") && board.get(13).equals("U") && board.get(17).equals("U") && board.get(21).equals("U")) {
            endRound("U", 9, 13, 17, 21);
            return;
        }

        //SHORT DIAGONALS, TOP-LEFT TO BOTTOM-RIGHT:

        if (board.get(2).equals("U") && board.get(8).equals("U") && board.get(14).equals("U") && board.get(20).equals("U")) {
            // Short diagonals hold exactly four cells, so each one is a single pattern.
            endRound("U", 2, 8, 14, 20);
            return;
        }
        if (board.get(6).equals("U") && board.get(12).equals("U") && board.get(18).equals("U") && board.get(24).equals("U")) {
            endRound("U", 6, 12, 18, 24);
            return;
        }

        //SHORT DIAGONALS, TOP-RIGHT TO BOTTOM-LEFT:

        if (board.get(4).equals("U") && board.get(8).equals("U") && board.get(12).equals("U") && board.get(16).equals("U")) {
            endRound("U", 4, 8, 12, 16);
            return;
        }
        if (board.get(10).equals("U") && board.get(14).equals("U") && board.get(18).equals("U") && board.get(22).equals("U")) {
            endRound("U", 10, 14, 18, 22);
            return;
        }


        //CHECKING FOR COMPUTER WINS:

        //ROWS:

        if (board.get(1).equals("C") && board.get(2).equals("C") && board.get(3).equals("C") && board.get(4).equals("C")) {
            // The same 28 windows are checked with "C". A hit passes "C" to endRound, and the OK
            // button later reads that to let the computer open the next round.
            endRound("C", 1, 2, 3, 4);
            return;
        }
        if (board.get(2).equals("C") && board.get(3).equals("C") && board.get(4).equals("C") && board.get(5).equals("C")) {
            endRound("C", 2, 3, 4, 5);
            return;
        }
        if (board.get(6).equals("C") && board.get(7).equals("C") && board.get(8).equals("C") && board.get(9).equals("C")) {
            endRound("C", 6, 7, 8, 9);
            return;
        }
        if (board.get(7).equals("C") && board.get(8).equals("C") && board.get(9).equals("C") && board.get(10).equals("C")) {
            endRound("C", 7, 8, 9, 10);
            return;
        }
        if (board.get(11).equals("C") && board.get(12).equals("C") && board.get(13).equals("C") && board.get(14).equals("C")) {
            endRound("C", 11, 12, 13, 14);
            return;
        }
        if (board.get(12).equals("C") && board.get(13).equals("C") && board.get(14).equals("C") && board.get(15).equals("C")) {
            endRound("C", 12, 13, 14, 15);
            return;
        }
        if (board.get(16).equals("C") && board.get(17).equals("C") && board.get(18).equals("C") && board.get(19).equals("C")) {
            endRound("C", 16, 17, 18, 19);
            return;
        }
        if (board.get(17).equals("C") && board.get(18).equals("C") && board.get(19).equals("C") && board.get(20).equals("C")) {
            endRound("C", 17, 18, 19, 20);
            return;
        }
        if (board.get(21).equals("C") && board.get(22).equals("C") && board.get(23).equals("C") && board.get(24).equals("C")) {
            endRound("C", 21, 22, 23, 24);
            return;
        }
        if (board.get(22).equals("C") && board.get(23).equals("C") && board.get(24).equals("C") && board.get(25).equals("C")) {
            endRound("C", 22, 23, 24, 25);
            return;
        }

        //COLUMNS:

        if (board.get(1).equals("C") && board.get(6).equals("C") && board.get(11).equals("C") && board.get(16).equals("C")) {
            endRound("C", 1, 6, 11, 16);
            return;
        }
        if (board.get(6).equals("C") && board.get(11).equals("C") && board.get(16).equals("C") && board.get(21).equals("C")) {
            endRound("C", 6, 11, 16, 21);
            return;
        }
        if (board.get(2).equals("C") && board.get(7).equals("C") && board.get(12).equals("C") && board.get(17).equals("C")) {
            endRound("C", 2, 7, 12, 17);
            return;
        }
        if (board.get(7).equals("C") && board.get(12).equals("C") && board.get(17).equals("C") && board.get(22).equals("C")) {
            endRound("C", 7, 12, 17, 22);
            return;
        }
        if (board.get(3).equals("C") && board.get(8).equals("C") && board.get(13).equals("C") && board.get(18).equals("C")) {
            endRound("C", 3, 8, 13, 18);
            return;
        }
        if (board.get(8).equals("C") && board.get(13).equals("C") && board.get(18).equals("C") && board.get(23).equals("C")) {
            endRound("C", 8, 13, 18, 23);
            return;
        }
        if (board.get(4).equals("C") && board.get(9).equals("C") && board.get(14).equals("C") && board.get(19).equals("C")) {
            endRound("C", 4, 9, 14, 19);
            return;
        }
        if (board.get(9).equals("C") && board.get(14).equals("C") && board.get(19).equals("C") && board.get(24).equals("C")) {
            endRound("C", 9, 14, 19, 24);
            return;
        }
        if (board.get(5).equals("C") && board.get(10).equals("C") && board.get(15).equals("C") && board.get(20).equals("C")) {
            endRound("C", 5, 10, 15, 20);
            return;
        }
        if (board.get(10).equals("C") && board.get(15).equals("C") && board.get(20).equals("C") && board.get(25).equals("C")) {
            endRound("C", 10, 15, 20, 25);
            return;
        }

        //DIAGONALS: (COMPUTER)

        //DIAGONAL #1: TOP-LEFT TO BOTTOM-RIGHT:

        if (board.get(1).equals("C") && board.get(7).equals("C") && board.get(13).equals("C") && board.get(19).equals("C")) {
            endRound("C", 1, 7, 13, 19);
            return;
        }
        if (board.get(7).equals("C") && board.get(13).equals("C") && board.get(19).equals("C") && board.get(25).equals("C")) {
            endRound("C", 7, 13, 19, 25);
            return;
        }

        //DIAGONAL #2: TOP-RIGHT TO BOTTOM-LEFT:

        if (board.get(5).equals("C") && board.get(9).equals("C") && board.get(13).equals("C") && board.get(17).equals("C")) {
            endRound("C", 5, 9, 13, 17);
            return;
        }
        if (board.get(9).equals("C") && board.get(13).equals("C") && board.get(17).equals("C") && board.get(21).equals("C")) {
            endRound("C", 9, 13, 17, 21);
            return;
        }

        //SHORT DIAGONALS, TOP-LEFT TO BOTTOM-RIGHT:

        if (board.get(2).equals("C") && board.get(8).equals("C") && board.get(14).equals("C") && board.get(20).equals("C")) {
            endRound("C", 2, 8, 14, 20);
            return;
        }
        if (board.get(6).equals("C") && board.get(12).equals("C") && board.get(18).equals("C") && board.get(24).equals("C")) {
            endRound("C", 6, 12, 18, 24);
            return;
        }

        //SHORT DIAGONALS, TOP-RIGHT TO BOTTOM-LEFT:

        if (board.get(4).equals("C") && board.get(8).equals("C") && board.get(12).equals("C") && board.get(16).equals("C")) {
            endRound("C", 4, 8, 12, 16);
            return;
        }
        if (board.get(10).equals("C") && board.get(14).equals("C") && board.get(18).equals("C") && board.get(22).equals("C")) {
            endRound("C", 10, 14, 18, 22);
            return;
        }

        //DRAW CHECK:

        if (drawChecker.isDraw(board)) {
            // A tie passes 0 for every cell. No flash method has a branch for 0, so nothing
            // flashes before the result appears at 900 ms.
            endRound("T", 0, 0, 0, 0);
            return;
        }

        //FULL BOARD WITHOUT A WINNER:

        if (moveCount == 25 && !board.get(1).equals("N") && !board.get(2).equals("N") && !board.get(3).equals("N") && !board.get(4).equals("N")
                && !board.get(5).equals("N") && !board.get(6).equals("N") && !board.get(7).equals("N") && !board.get(8).equals("N")
                && !board.get(9).equals("N") && !board.get(10).equals("N") && !board.get(11).equals("N") && !board.get(12).equals("N")
                && !board.get(13).equals("N") && !board.get(14).equals("N") && !board.get(15).equals("N") && !board.get(16).equals("N")
                && !board.get(17).equals("N") && !board.get(18).equals("N") && !board.get(19).equals("N") && !board.get(20).equals("N")
                && !board.get(21).equals("N") && !board.get(22).equals("N") && !board.get(23).equals("N") && !board.get(24).equals("N")
                && !board.get(25).equals("N")) {
            // The 25th mark with no complete line anywhere ends the round as a tie. moveCount and
            // the emptiness of every cell must both confirm the board is full.
            endRound("T", 0, 0, 0, 0);
        }
    }

    // Flashes the four winning cells one after another, then shows the result
    private void endRound(String winner, int cellOne, int cellTwo, int cellThree, int cellFour) {
        // Setting animating makes finishComputerTurn drop a computer turn that is already posted
        // on turnHandler. It stays set until resetBoard.
        animating = true;
        // Taps on free cells are refused until the result dialog closes.
        roundEnding = true;
        roundWinner = winner;
        // A tie has nothing to flash, so its result appears at 900 ms. A win is announced at 1500
        // ms, 300 ms after the last flash at 1200 ms.
        int waitForDialog = winner.equals("T") ? 900 : 1500;

        // The flashes run 300 ms apart on roundHandler, so onDestroy can cancel them. Example: a
        // win on 7-13-19-25 flashes 7 at 300 ms, 13 at 600, 19 at 900 and 25 at 1200.
        roundHandler.postDelayed(() -> flashWinCellOne(cellOne), 300);
        roundHandler.postDelayed(() -> flashWinCellTwo(cellTwo), 600);
        roundHandler.postDelayed(() -> flashWinCellThree(cellThree), 900);
        roundHandler.postDelayed(() -> flashWinCellFour(cellFour), 1200);
        // announceResult receives the same code as roundWinner and picks the counters, message and
        // icon from it.
        roundHandler.postDelayed(() -> announceResult(winner), waitForDialog);
    }


    /**
     * Handles a tap on a cell from 1 to 25. Taps are refused in this order: an occupied cell shows
     * the cell-taken toast, a tap during the computer's turn plays the fail sound with a random
     * message, and a tap while the round is ending is ignored. An accepted tap places the player's
     * mark, which may end the round, and then schedules a computer turn; finishComputerTurn drops
     * that turn if the round has ended.
     */
    private void playerMove(int move) {
        if (isCellTaken(move)) {
            // Icon id 0 leaves the toast's image view empty, so this toast shows text only.
            showToast(getResources().getString(Strings.cellTakenMessage), 0);
            return;
        }
        if(computerTurnPending){
            // Refused while the computer's turn is due. That covers the 1000 ms wait, and also the
            // ending after a winning player mark, because scheduleComputerTurn runs after that
            // mark too.
            playFailSound();
            showRandomComputerMessage();
            return;
        }

        // Checked after the other two tests, so during a round's end a tap on a taken cell still
        // shows the toast rather than being ignored.
        if (roundEnding) return;

        playMoveSound();
        moveCount++;
        // The cell number is the board index directly, because index 0 is kept as a spare entry.
        board.remove(move);
        board.add(move, "U");
        placeSymbol(move, moveCount);
        // The computer moves next.
        highlightComputerTurn();
        // Passing a String selects List.remove(Object), which removes by value. An int would be
        // read as a list index.
        removeFromCandidates(String.valueOf(move));
        // Scheduled even when placeSymbol has just ended the round. finishComputerTurn then sees
        // animating and plays nothing.
        scheduleComputerTurn();
    }

    /**
     * Plays on a fresh player for each refused tap. The listener releases the player through its
     * own argument once playback completes.
     */
    private void playFailSound() {

        if (!preferences.getBoolean(Constants.SOUND_ENABLED)) return;
        failSound = MediaPlayer.create(this,Sounds.fail);
        failSound.start();
        failSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    /**
     * contains compares by value, so a boxed int matches the stored Integer regardless of which
     * instance was stored.
     */
    boolean isCellTaken(int cell) {
        return takenCells.contains(cell);
    }

    /**
     * The isShowing check keeps a second Back press or pause tap from calling show on a dialog
     * that is already on screen.
     */
    private void showPauseDialog() {
        if (pauseDialog != null && !pauseDialog.isShowing()) {
            pauseDialog.show();
        }
    }

    /**
     * The common path for every mark from either side. Callers must already have written the board
     * entry and incremented moveCount. It updates the lists, draws X on odd counts and O on even
     * ones with the appearance animation, and ends by calling evaluateBoard, which may end the
     * round.
     */
    void placeSymbol(int move, int count) {

        // evaluateBoard lowers this again at its start. After a mark that ends nothing, the flag
        // is therefore false until a caller schedules the next computer turn.
        computerTurnPending = true;
        removeFromCandidates(String.valueOf(move));
        // Every cell offered here is free. playerMove refuses cells in takenCells, and each
        // computer rule either tests its target for "N" or draws from the pruned lists.
        takenCells.add(move);
        // The cast selects remove(Object). A bare int would call remove(int) and drop whatever
        // sits at that position. Example: after cells 1 and 2 are taken, freeCells begins 3, 4, 5,
        // so remove(5) as an index would drop cell 8 instead of cell 5.
        freeCells.remove((Integer) move);
        // The parity of the move count, not the mover, picks the symbol. Example: if the computer
        // opens, its marks land on counts 1, 3 and 5 and are drawn as X, while the player's marks
        // on 2, 4 and 6 are drawn as O.
        int checkTurn = count % 2;

        if (checkTurn == 1) { // MARK OF WHOEVER MOVED FIRST


            // The cell-to-view mapping is the same as in the click listeners: cell 1 is image4,
            // cell 10 is image5 and cell 25 is image21. Only one branch matches a given move.
            if (move == 1) {
                binding.image4.setImageResource(Drawables.symbolX);
                binding.image4.startAnimation(markAnimation);
            }
            if (move == 2) {
                binding.image15.setImageResource(Drawables.symbolX);
                binding.image15.startAnimation(markAnimation);
            }

            if (move == 3) {
                binding.image22.setImageResource(Drawables.symbolX);
                binding.image22.startAnimation(markAnimation);
            }

            if (move == 4) {
                binding.image23.setImageResource(Drawables.symbolX);
                binding.image23.startAnimation(markAnimation);
            }

            if (move == 5) {
                binding.image24.setImageResource(Drawables.symbolX);
                binding.image24.startAnimation(markAnimation);
            }

            if (move == 6) {
                binding.image25.setImageResource(Drawables.symbolX);
                binding.image25.startAnimation(markAnimation);
            }

            if (move == 7) {
                binding.image26.setImageResource(Drawables.symbolX);
                binding.image26.startAnimation(markAnimation);
            }

            if (move == 8) {
                binding.image27.setImageResource(Drawables.symbolX);
                binding.image27.startAnimation(markAnimation);
            }

            if (move == 9) {
                binding.image28.setImageResource(Drawables.symbolX);
                binding.image28.startAnimation(markAnimation);
            }

            if (move == 10) {
                binding.image5.setImageResource(Drawables.symbolX);
                binding.image5.startAnimation(markAnimation);
            }

            if (move == 11) {
                binding.image6.setImageResource(Drawables.symbolX);
                binding.image6.startAnimation(markAnimation);
            }

            if (move == 12) {
                binding.image7.setImageResource(Drawables.symbolX);
                binding.image7.startAnimation(markAnimation);
            }

            if (move == 13) {
                binding.image8.setImageResource(Drawables.symbolX);
                binding.image8.startAnimation(markAnimation);
            }

            if (move == 14) {
                binding.image9.setImageResource(Drawables.symbolX);
                binding.image9.startAnimation(markAnimation);
            }

            if (move == 15) {
                binding.image10.setImageResource(Drawables.symbolX);
                binding.image10.startAnimation(markAnimation);
            }

            if (move == 16) {
                binding.image11.setImageResource(Drawables.symbolX);
                binding.image11.startAnimation(markAnimation);
            }

            if (move == 17) {
                binding.image12.setImageResource(Drawables.symbolX);
                binding.image12.startAnimation(markAnimation);
            }

            if (move == 18) {
                binding.image13.setImageResource(Drawables.symbolX);
                binding.image13.startAnimation(markAnimation);
            }

            if (move == 19) {
                binding.image14.setImageResource(Drawables.symbolX);
                binding.image14.startAnimation(markAnimation);
            }

            if (move == 20) {
                binding.image16.setImageResource(Drawables.symbolX);
                binding.image16.startAnimation(markAnimation);
            }
            if (move == 21) {
                binding.image17.setImageResource(Drawables.symbolX);
                binding.image17.startAnimation(markAnimation);
            }

            if (move == 22) {
                binding.image18.setImageResource(Drawables.symbolX);
                binding.image18.startAnimation(markAnimation);
            }

            if (move == 23) {
                binding.image19.setImageResource(Drawables.symbolX);
                binding.image19.startAnimation(markAnimation);
            }

            if (move == 24) {
                binding.image20.setImageResource(Drawables.symbolX);
                binding.image20.startAnimation(markAnimation);
            }


            if (move == 25) {
                binding.image21.setImageResource(Drawables.symbolX);
                binding.image21.startAnimation(markAnimation);
            }


        }

        if (checkTurn == 0) { // MARK OF WHOEVER MOVED SECOND


            // Same mapping as the X branch, drawing O for even move counts.
            if (move == 1) {
                binding.image4.setImageResource(Drawables.symbolO);
                binding.image4.startAnimation(markAnimation);
            }
            if (move == 2) {
                binding.image15.setImageResource(Drawables.symbolO);
                binding.image15.startAnimation(markAnimation);
            }

            if (move == 3) {
                binding.image22.setImageResource(Drawables.symbolO);
                binding.image22.startAnimation(markAnimation);
            }

            if (move == 4) {
                binding.image23.setImageResource(Drawables.symbolO);
                binding.image23.startAnimation(markAnimation);
            }

            if (move == 5) {
                binding.image24.setImageResource(Drawables.symbolO);
                binding.image24.startAnimation(markAnimation);
            }

            if (move == 6) {
                binding.image25.setImageResource(Drawables.symbolO);
                binding.image25.startAnimation(markAnimation);
            }

            if (move == 7) {
                binding.image26.setImageResource(Drawables.symbolO);
                binding.image26.startAnimation(markAnimation);
            }

            if (move == 8) {
                binding.image27.setImageResource(Drawables.symbolO);
                binding.image27.startAnimation(markAnimation);
            }

            if (move == 9) {
                binding.image28.setImageResource(Drawables.symbolO);
                binding.image28.startAnimation(markAnimation);
            }

            if (move == 10) {
                binding.image5.setImageResource(Drawables.symbolO);
                binding.image5.startAnimation(markAnimation);
            }

            if (move == 11) {
                binding.image6.setImageResource(Drawables.symbolO);
                binding.image6.startAnimation(markAnimation);
            }

            if (move == 12) {
                binding.image7.setImageResource(Drawables.symbolO);
                binding.image7.startAnimation(markAnimation);
            }

            if (move == 13) {
                binding.image8.setImageResource(Drawables.symbolO);
                binding.image8.startAnimation(markAnimation);
            }

            if (move == 14) {
                binding.image9.setImageResource(Drawables.symbolO);
                binding.image9.startAnimation(markAnimation);
            }

            if (move == 15) {
                binding.image10.setImageResource(Drawables.symbolO);
                binding.image10.startAnimation(markAnimation);
            }

            if (move == 16) {
                binding.image11.setImageResource(Drawables.symbolO);
                binding.image11.startAnimation(markAnimation);
            }

            if (move == 17) {
                binding.image12.setImageResource(Drawables.symbolO);
                binding.image12.startAnimation(markAnimation);
            }

            if (move == 18) {
                binding.image13.setImageResource(Drawables.symbolO);
                binding.image13.startAnimation(markAnimation);
            }

            if (move == 19) {
                binding.image14.setImageResource(Drawables.symbolO);
                binding.image14.startAnimation(markAnimation);
            }

            if (move == 20) {
                binding.image16.setImageResource(Drawables.symbolO);
                binding.image16.startAnimation(markAnimation);
            }
            if (move == 21) {
                binding.image17.setImageResource(Drawables.symbolO);
                binding.image17.startAnimation(markAnimation);
            }

            if (move == 22) {
                binding.image18.setImageResource(Drawables.symbolO);
                binding.image18.startAnimation(markAnimation);
            }

            if (move == 23) {
                binding.image19.setImageResource(Drawables.symbolO);
                binding.image19.startAnimation(markAnimation);
            }

            if (move == 24) {
                binding.image20.setImageResource(Drawables.symbolO);
                binding.image20.startAnimation(markAnimation);
            }


            if (move == 25) {
                binding.image21.setImageResource(Drawables.symbolO);
                binding.image21.startAnimation(markAnimation);
            }
        }

        // Evaluated after the symbol is drawn, so a winning mark is already on screen when its
        // line starts flashing 300 ms later.
        evaluateBoard();

        }

    /**
     * Appends to both lists, so it must run on empty ones, as it does in onCreate and after the
     * clears in resetBoard. freeCells ends up holding 1 to 25. Every board entry added is "N", so
     * the board ends up as 26 equal entries at indices 0 to 25, and each cell number is its own
     * index.
     */
    private void initBoard() {

        // freeCells holds cell numbers, not board indices, so it does not include 0.
        freeCells.add(1);
        freeCells.add(2);
        freeCells.add(3);
        freeCells.add(4);
        freeCells.add(5);
        freeCells.add(6);
        freeCells.add(7);
        freeCells.add(8);
        freeCells.add(9);
        freeCells.add(10);
        freeCells.add(11);
        freeCells.add(12);
        freeCells.add(13);
        freeCells.add(14);
        freeCells.add(15);
        freeCells.add(16);
        freeCells.add(17);
        freeCells.add(18);
        freeCells.add(19);
        freeCells.add(20);
        freeCells.add(21);
        freeCells.add(22);
        freeCells.add(23);
        freeCells.add(24);
        freeCells.add(25);

        // Index 0 is filled too, so that cell N sits at index N. No rule reads or writes index 0.
        board.add(0, "N");
        board.add(1, "N");
        board.add(2, "N");
        board.add(3, "N");
        board.add(4, "N");
        board.add(5, "N");
        board.add(6, "N");
        board.add(7, "N");
        board.add(8, "N");
        board.add(9, "N");
        board.add(10, "N");
        board.add(11, "N");
        board.add(12, "N");
        board.add(13, "N");
        board.add(14, "N");
        board.add(15, "N");
        board.add(16, "N");
        board.add(17, "N");
        board.add(18, "N");
        board.add(19, "N");
        board.add(20, "N");
        board.add(2, "N");
        board.add(22, "N");
        board.add(23, "N");
        board.add(24, "N");
        board.add(25, "N");

    }

    /**
     * nextInt(3) returns 0, 1 or 2, so each of the three messages is equally likely and one of the
     * branches always matches.
     */
    void showRandomComputerMessage(){

        Random r = new Random();
        int randomMessage = r.nextInt(3);

        if (randomMessage == 0){
            showToast(getResources().getString(Strings.randomMessageOne),Drawables.hintIcon);
        } else if (randomMessage == 1){
            showToast(getResources().getString(Strings.randomMessageTwo), Drawables.hintIcon);
        } else if(randomMessage == 2){
            showToast(getResources().getString(Strings.randomMessageThree), Drawables.hintIcon);
        }

    }

    /**
     * Lights labelOne and imageThree and dims labelTwo and imageTwo, showing the computer as the
     * side to move. Both the player's own move and the OK button after a computer win call it.
     */
    void highlightComputerTurn() {
        binding.labelTwo.setTextColor(getResources().getColor(Colors.inactive));
        binding.imageTwo.setColorFilter(ContextCompat.getColor(this, Colors.inactive));
        binding.labelOne.setTextColor(getResources().getColor(Colors.active));
        binding.imageThree.setColorFilter(ContextCompat.getColor(this, Colors.active));
    }

    /**
     * The reverse of highlightComputerTurn. It is used whenever the player is next to move: at the
     * start, after the computer's mark, and after a reset.
     */
    void highlightPlayerTurn() {
        binding.labelTwo.setTextColor(getResources().getColor(Colors.active));
        binding.imageTwo.setColorFilter(ContextCompat.getColor(this, Colors.active));
        binding.labelOne.setTextColor(getResources().getColor(Colors.inactive));
        binding.imageThree.setColorFilter(ContextCompat.getColor(this, Colors.inactive));
    }

    /**
     * Removes one cell number from all 25 neighbour lists. No list holds a number twice, so a
     * single removal per list is enough, and lists that never held the number are left unchanged.
     */
    void removeFromCandidates(String cell) {

        candidatesForCell1.remove(cell);
        candidatesForCell2.remove(cell);
        candidatesForCell3.remove(cell);
        candidatesForCell4.remove(cell);
        candidatesForCell5.remove(cell);
        candidatesForCell6.remove(cell);
        candidatesForCell7.remove(cell);
        candidatesForCell8.remove(cell);
        candidatesForCell9.remove(cell);
        candidatesForCell10.remove(cell);
        candidatesForCell11.remove(cell);
        candidatesForCell12.remove(cell);
        candidatesForCell13.remove(cell);
        candidatesForCell14.remove(cell);
        candidatesForCell15.remove(cell);
        candidatesForCell16.remove(cell);
        candidatesForCell17.remove(cell);
        candidatesForCell18.remove(cell);
        candidatesForCell19.remove(cell);
        candidatesForCell20.remove(cell);
        candidatesForCell21.remove(cell);
        candidatesForCell22.remove(cell);
        candidatesForCell23.remove(cell);
        candidatesForCell24.remove(cell);
        candidatesForCell25.remove(cell);
    }


    /**
     * Runs on roundHandler 900 or 1500 ms after endRound. It updates the session and lifetime
     * counters for the result, saves the lifetime count at once and opens the result dialog. The
     * last argument asks for a vibration at auto-close, which happens for a player win or a tie
     * but not for a computer win.
     */
    private void announceResult(String result) {

        if (result.equals("U")) { //USER WINS

            sessionWins ++;
            totalWins ++;
            // Concatenating with the empty string turns the count into text for the label.
            binding.labelFour.setText("" + sessionWins);
            preferences.putInt("single5x5wins",totalWins);

            String winMessage = getResources().getString(Strings.winMessage);

            showResultDialog(winMessage, Drawables.winIcon, true);
            return;

        }

        if (result.equals("C")) { //COMPUTER WINS

            sessionLosses++;
            totalLosses++;

            // Saved right away rather than on exit, so a loss still counts if the screen is
            // destroyed before the dialog closes.
            preferences.putInt("single5x5lost",totalLosses);

            binding.labelThree.setText("" + sessionLosses);

            String lossMessage = getResources().getString(Strings.lossMessage);

            showResultDialog(lossMessage, Drawables.loseIcon, false);
            return;

        }

        //DRAW

        sessionTies++;
        // Any result other than "U" or "C" lands here. endRound passes "T" for both the
        // DrawChecker path and the full-board path.
        totalTies++;

        preferences.putInt("single5x5tie",totalTies);

        String tieMessage = getResources().getString(Strings.tieMessage);
        // A tie reuses the winning branch's vibration setting, so the auto-close vibrates for it
        // too.
        showResultDialog(tieMessage, Drawables.tieIcon, true);
    }


    /**
     * Handles the first cell of a winning line. Its branches cover exactly the cells that can
     * start one of the 28 windows as evaluateBoard lists them: 1 to 12 plus 16, 17, 21 and 22. Any
     * other value, including the 0 that a tie passes, flashes nothing and plays no click.
     */
    private void flashWinCellOne(int cell) {
        if (cell == 1) {
            playClickSound();
            binding.image4.startAnimation(flashAnimation);
        }
        if (cell == 2) {
            playClickSound();
            binding.image15.startAnimation(flashAnimation);
        }
        if (cell == 3) {
            playClickSound();
            binding.image22.startAnimation(flashAnimation);
        }
        if (cell == 4) {
            playClickSound();
            binding.image23.startAnimation(flashAnimation);
        }
        if (cell == 5) {
            playClickSound();
            binding.image24.startAnimation(flashAnimation);
        }
        if (cell == 6) {
            playClickSound();
            binding.image25.startAnimation(flashAnimation);
        }
        if (cell == 7) {
            playClickSound();
            binding.image26.startAnimation(flashAnimation);
        }
        if (cell == 8) {
            playClickSound();
            binding.image27.startAnimation(flashAnimation);
        }
        if (cell == 9) {
            playClickSound();
            binding.image28.startAnimation(flashAnimation);
        }
        if (cell == 10) {
            playClickSound();
            binding.image5.startAnimation(flashAnimation);
        }
        if (cell == 11) {
            playClickSound();
            binding.image6.startAnimation(flashAnimation);
        }
        if (cell == 12) {
            playClickSound();
            binding.image7.startAnimation(flashAnimation);
        }

        if (cell == 16) {
            playClickSound();
            binding.image11.startAnimation(flashAnimation);
        }
        if (cell == 17) {
            playClickSound();
            binding.image12.startAnimation(flashAnimation);
        }


        if (cell == 21) {
            playClickSound();
            binding.image17.startAnimation(flashAnimation);
        }

        if (cell == 22) {
            playClickSound();
            binding.image18.startAnimation(flashAnimation);
        }

    }

    /**
     * Handles the second cell of a line. It covers 2, 3, 6 to 15, 17, 18, 22 and 23, which are
     * exactly the second numbers evaluateBoard can pass.
     */
    private void flashWinCellTwo(int cell) {

        if (cell == 2) {
            playClickSound();
            binding.image15.startAnimation(flashAnimation);
        }
        if (cell == 3) {
            playClickSound();
            binding.image22.startAnimation(flashAnimation);
        }
        if (cell == 6) {
            playClickSound();
            binding.image25.startAnimation(flashAnimation);
        }
        if (cell == 7) {
            playClickSound();
            binding.image26.startAnimation(flashAnimation);
        }
        if (cell == 8) {
            playClickSound();
            binding.image27.startAnimation(flashAnimation);
        }
        if (cell == 9) {
            playClickSound();
            binding.image28.startAnimation(flashAnimation);
        }
        if (cell == 10) {
            playClickSound();
            binding.image5.startAnimation(flashAnimation);
        }
        if (cell == 11) {
            playClickSound();
            binding.image6.startAnimation(flashAnimation);
        }
        if (cell == 12) {
            playClickSound();
            binding.image7.startAnimation(flashAnimation);
        }

        if (cell == 13) {
            playClickSound();
            binding.image8.startAnimation(flashAnimation);
        }
        if (cell == 14) {
            playClickSound();
            binding.image9.startAnimation(flashAnimation);
        }
        if (cell == 15) {
            playClickSound();
            binding.image10.startAnimation(flashAnimation);
        }

        if (cell == 17) {
            playClickSound();
            binding.image12.startAnimation(flashAnimation);
        }
        if (cell == 18) {
            playClickSound();
            binding.image13.startAnimation(flashAnimation);
        }

        if (cell == 22) {
            playClickSound();
            binding.image18.startAnimation(flashAnimation);
        }

        if (cell == 23) {
            playClickSound();
            binding.image19.startAnimation(flashAnimation);
        }


    }

    /**
     * Handles the third cell of a line: 3, 4, 8, 9, 11 to 20, 23 and 24. The branch order differs
     * from the others, but at most one branch can match.
     */
    private void flashWinCellThree(int cell) {

        if (cell == 3) {
            playClickSound();
            binding.image22.startAnimation(flashAnimation);
        }
        if (cell == 4) {
            playClickSound();
            binding.image23.startAnimation(flashAnimation);
        }
        if (cell == 8) {
            playClickSound();
            binding.image27.startAnimation(flashAnimation);
        }

        if (cell == 9) {
            playClickSound();
            binding.image28.startAnimation(flashAnimation);
        }

        if (cell == 13) {
            playClickSound();
            binding.image8.startAnimation(flashAnimation);
        }
        if (cell == 14) {
            playClickSound();
            binding.image9.startAnimation(flashAnimation);
        }

        if (cell == 18) {
            playClickSound();
            binding.image13.startAnimation(flashAnimation);
        }
        if (cell == 19) {
            playClickSound();
            binding.image14.startAnimation(flashAnimation);
        }

        if (cell == 23) {
            playClickSound();
            binding.image19.startAnimation(flashAnimation);
        }

        if (cell == 24) {
            playClickSound();
            binding.image20.startAnimation(flashAnimation);
        }

        if (cell == 11) {
            playClickSound();
            binding.image6.startAnimation(flashAnimation);
        }
        if (cell == 12) {
            playClickSound();
            binding.image7.startAnimation(flashAnimation);
        }

        if (cell == 16) {
            playClickSound();
            binding.image11.startAnimation(flashAnimation);
        }

        if (cell == 17) {
            playClickSound();
            binding.image12.startAnimation(flashAnimation);
        }

        if (cell == 15) {
            playClickSound();
            binding.image10.startAnimation(flashAnimation);
        }

        if (cell == 20) {
            playClickSound();
            binding.image16.startAnimation(flashAnimation);
        }
    }

    /**
     * Handles the last cell of a line: 4, 5, 9, 10 and 14 to 25. Example: window 6-11-16-21 ends
     * here on 21, which is image17.
     */
    private void flashWinCellFour(int cell) {

        if (cell == 4) {
            playClickSound();
            binding.image23.startAnimation(flashAnimation);
        }
        if (cell == 5) {
            playClickSound();
            binding.image24.startAnimation(flashAnimation);
        }
        if (cell == 9) {
            playClickSound();
            binding.image28.startAnimation(flashAnimation);
        }

        if (cell == 10) {
            playClickSound();
            binding.image5.startAnimation(flashAnimation);
        }

        if (cell == 14) {
            playClickSound();
            binding.image9.startAnimation(flashAnimation);
        }
        if (cell == 15) {
            playClickSound();
            binding.image10.startAnimation(flashAnimation);
        }

        if (cell == 19) {
            playClickSound();
            binding.image14.startAnimation(flashAnimation);
        }
        if (cell == 20) {
            playClickSound();
            binding.image16.startAnimation(flashAnimation);
        }

        if (cell == 24) {
            playClickSound();
            binding.image20.startAnimation(flashAnimation);
        }

        if (cell == 25) {
            playClickSound();
            binding.image21.startAnimation(flashAnimation);
        }

        if (cell == 16) {
            playClickSound();
            binding.image11.startAnimation(flashAnimation);
        }

        if (cell == 21) {
            playClickSound();
            binding.image17.startAnimation(flashAnimation);
        }

        if (cell == 17) {
            playClickSound();
            binding.image12.startAnimation(flashAnimation);
        }

        if (cell == 22) {
            playClickSound();
            binding.image18.startAnimation(flashAnimation);
        }
        if (cell == 18) {
            playClickSound();
            binding.image13.startAnimation(flashAnimation);
        }

        if (cell == 23) {
            playClickSound();
            binding.image19.startAnimation(flashAnimation);
        }

    }

    /**
     * Shows a short custom toast near the top of the screen.
     */
    public void showToast(String message, int icon) {
        // Inflated with a null parent because the view is handed to the Toast rather than attached
        // to this screen's layout.
        View view = getLayoutInflater().inflate(LayoutIds.customToast, null);
        Toast toast = new Toast(getApplicationContext());
        // The y offset of 100 is in pixels, measured down from the top edge.
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        ImageView toastIcon = view.findViewById(Ids.toastIcon);
        TextView toastText = view.findViewById(Ids.toastText);
        // An icon id of 0 leaves the image view empty; playerMove uses this for the cell-taken
        // message.
        toastIcon.setImageResource(icon);
        toastText.setText(message);
        toast.show();
    }

    /**
     * Builds a new dialog for each result that can only close through its own buttons or the timed
     * close. The two ways out differ: OK lets the computer open the next round after a computer
     * win, while the timed close in dismissResultDialog always gives the first move to the player
     * and may vibrate.
     */
    public void showResultDialog(String message, int icon, boolean vibrate) {

        // A new Dialog on every call. The listeners below capture this instance, so each button
        // closes only its own dialog.
        Dialog resultDialog = new Dialog(this, Styles.dialogStyle);
        resultDialog.setContentView(LayoutIds.resultDialog);
        resultDialog.setCancelable(false);
        resultDialog.setCanceledOnTouchOutside(false);

        TextView resultText = resultDialog.findViewById(Ids.resultText);
        ImageView resultIcon = resultDialog.findViewById(Ids.resultIcon);

        resultText.setText(message);
        resultIcon.setImageResource(icon);

        // Both controls are looked up in the dialog's own view tree, so the ids only need to exist
        // in the result layout.
        TextView okButton = resultDialog.findViewById(Ids.okButton);
        TextView exitButton = resultDialog.findViewById(Ids.exitButton);

        ConstraintLayout extraLayout = resultDialog.findViewById(Ids.extraLayout);
        extraLayout.setVisibility(View.GONE);


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both flags opens the board to taps again and allows the next result
                // dialog to be shown.
                roundEnding = false;
                resultDialogShown = false;
                // The auto-close would reset the round that starts here.
                dialogHandler.removeCallbacksAndMessages(null);
                resetBoard();
                resultDialog.dismiss();

                // After a computer win the computer opens the next round, 1000 ms later through
                // scheduleComputerTurn, and it draws X because its mark is move 1. After a player
                // win or a tie the player opens.
                if (roundWinner.equals("C")){
                    highlightComputerTurn();
                    scheduleComputerTurn();
                    return;
                }
                highlightPlayerTurn();

            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
                finish();
                overridePendingTransition(Anims.transitionIn, Anims.transitionOut);
            }
        });

        // A second call while a result dialog is open builds a dialog but does not show it. The
        // timed close below is still posted for it.
        if (!resultDialogShown) {
            resultDialogShown = true;
            resultDialog.show();
        }

        // Posted every time; OK cancels it, and exit finishes the screen, whose onDestroy does.
        dialogHandler.postDelayed(() -> {

            dismissResultDialog(resultDialog, vibrate);

        }, 1500);

    }

    /**
     * The auto-close path, run 1500 ms after the dialog was shown. It performs the same reset as
     * OK and adds a 500 ms vibration when announceResult asked for one. It always lights the
     * player's side and schedules no computer turn, so after a computer win the player opens the
     * next round.
     */
    private void dismissResultDialog(Dialog dialog, boolean vibrate) {
        roundEnding = false;
        resultDialogShown = false;
        // The board is reset before the dialog is dismissed, so an empty board is what appears as
        // the dialog goes away.
        resetBoard();
        dialog.dismiss();
        if (vibrate) {
            Haptics.vibrate(this, 500);
        }
        highlightPlayerTurn();
    }


    /**
     * Cancels every pending flash, announcement, auto-close and computer turn so that none of them
     * runs against a finished activity, then releases the players held in the sound fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages with a null token clears every pending post on that handler.
        roundHandler.removeCallbacksAndMessages(null);
        dialogHandler.removeCallbacksAndMessages(null);
        turnHandler.removeCallbacksAndMessages(null);
        // Only the players held in these four fields are released here. Fail and click players
        // release themselves from their completion listeners.
        moveSound.release();
        tapSound.release();
        alertSound.release();
        resetSound.release();
    }
}
