/*
 * Runs a single-player game of noughts and crosses on a 3x3 grid of nine image views, against a
 * computer whose strength is drawn at random each round. A tap goes from onClick to
 * playPlayerMove, which marks the cell through markCell and checkWinner and then posts the
 * computer's reply one second later. playComputerTurn picks a cell by the current difficulty and
 * marks it the same way. The board lives in cellStates, usedCells, freeCells and moveCount, which
 * every move updates together and resetBoard rebuilds. A finished line or a full board locks the
 * board, flashes the line on timed posts, counts the result and shows a result dialog that leads
 * into the next round.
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

import app.binding.ImageLabelsBinding;
import app.binding.ImageLayoutLabelsBinding;
import app.binding.MenuBannerBinding;
import app.binding.TwoLabelBinding;

import util.Constants;
import util.Preferences;
import util.Haptics;

import android.app.Dialog;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves as the click listener for the nine cells and the menu button, which onCreate registers on
 * each view; onClick tells them apart by view id.
 */
public class ActivitySinglePlayer extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to "first" or "second" by the start dialog's two buttons.
     */
    String startingPlayer;
    /**
     * Winner code of the last finished round, "U", "C" or "T"; play again lets the computer open
     * the next round only when it is "C".
     */
    String lastResult;
    MediaPlayer failSound;
    MediaPlayer moveSound;
    /**
     * Replaced by a new player on each computer move; ReleaseOnCompletionListener releases
     * whatever this field holds when that sound completes.
     */
    MediaPlayer tickSound;
    MediaPlayer loseSound;
    MenuBannerBinding binding;
    TwoLabelBinding startDialogBinding;
    ImageLayoutLabelsBinding menuDialogBinding;
    ImageLabelsBinding helpDialogBinding;
    AdRequest adRequest;
    /**
     * Running totals read from preferences in onCreate and written back after each result, unlike
     * wins, losses and ties, which count only this session.
     */
    int storedWins;
    int storedTies;
    int storedLosses;
    /**
     * Loaded once in onCreate; the same instance is started on each cell of a winning line in
     * turn.
     */
    Animation highlightAnimation;
    Animation markAnimation;
    ScaleAnimation firstCellScale;
    ScaleAnimation secondCellScale;
    ScaleAnimation thirdCellScale;
    Dialog menuDialog;
    Dialog helpDialog;
    Dialog startDialog;
    /**
     * One of "easy", "med" or "hard", drawn by chooseDifficulty in onCreate and again for every
     * new round; playComputerTurn compares it with equals, so it is set before the start dialog
     * can schedule a computer move.
     */
    String difficulty;
    // Board cells 1..9 (index 0 unused): "N" empty, "U" user, "C" computer
    List<String> cellStates = new ArrayList<>();
    /**
     * Cells marked this round, in move order; isCellUsed rejects taps on any of these.
     */
    ArrayList<Integer> usedCells = new ArrayList<>();
    /**
     * Cell numbers not yet marked; playRandomMove draws from it, so it must shrink as usedCells
     * grows, which markCell does for every move.
     */
    ArrayList<Integer> freeCells = new ArrayList<>();
    /**
     * Moves made this round, raised just before each markCell call; its parity picks the mark
     * image, and playComputerTurn stops once it reaches 9.
     */
    int moveCount = 0;
    int wins = 0;
    int losses = 0;
    int ties = 0;
    int unusedCounter = 0;
    /**
     * True from the moment showWinningLine starts until resetBoard; a computer turn that was
     * already posted and runs in that window gives up without moving.
     */
    Boolean animating = false;
    /**
     * True from scheduleComputerTurn until checkWinner runs after the computer's mark; user taps
     * in that window only get a fail sound and a wait message.
     */
    Boolean computerTurn = false;
    /**
     * Set by checkWinner when the round ends and cleared when the next round begins; while set,
     * taps on free cells are ignored.
     */
    Boolean boardLocked = false;
    Boolean dialogShowing = false;
    /**
     * Corner cell numbers, one of which hard mode picks at random to answer a centre opening.
     */
    int[] cornerCells = {1, 3, 7, 9};
    /**
     * Replaced in onCreate by a player created from the idle sound, and released in onDestroy.
     */
    MediaPlayer idleSound = new MediaPlayer();
    /**
     * onCreate calls init on this instance before the first reads of the stored totals.
     */
    Preferences preferences = Preferences.getInstance();
    /**
     * Three handlers, one per kind of delayed work, so each group can be cancelled on its own:
     * line flashes and result, the automatic end of a round, and the computer's delayed move.
     */
    Handler animationHandler = new Handler();
    Handler dialogHandler = new Handler();
    Handler delayHandler = new Handler();

    /**
     * Clears every cell image and rebuilds the board to its start: moveCount 0, all nine cells
     * free, none used, and cellStates as ten "N" entries so that indices 1 to 9 line up with cell
     * numbers.
     */
    private void resetBoard() {
        binding.iconOne.setImageResource(0);
        binding.iconTwo.setImageResource(0);
        binding.iconThree.setImageResource(0);
        binding.iconFour.setImageResource(0);
        binding.iconFive.setImageResource(0);
        binding.iconSix.setImageResource(0);
        binding.iconSeven.setImageResource(0);
        binding.iconEight.setImageResource(0);
        binding.iconNine.setImageResource(0);
        // Must return to 0 with the lists, because markCell's parity and the nine-move limits in
        // playComputerTurn and checkWinner read it.
        moveCount = 0;
        cellStates.clear();
        freeCells.clear();
        usedCells.clear();
        freeCells.add(1);
        freeCells.add(2);
        freeCells.add(3);
        freeCells.add(4);
        freeCells.add(5);
        freeCells.add(6);
        freeCells.add(7);
        freeCells.add(8);
        freeCells.add(9);
        // Adding at indices 0 to 9 in order on the cleared list fills it from the front; index 0
        // is a filler that keeps cell numbers usable as list indices.
        cellStates.add(0, "N");
        cellStates.add(1, "N");
        cellStates.add(2, "N");
        cellStates.add(3, "N");
        cellStates.add(4, "N");
        cellStates.add(5, "N");
        cellStates.add(6, "N");
        cellStates.add(7, "N");
        cellStates.add(8, "N");
        cellStates.add(9, "N");
        // Clearing animating here lets the next scheduled computer turn actually move;
        // computerTurn and boardLocked are left to the callers.
        animating = false;
    }

    /**
     * Sets computerTurn at once so that taps during the one-second wait are refused, then posts
     * the move on delayHandler; onDestroy cancels a post that is still pending.
     */
    private void scheduleComputerTurn() {
        computerTurn = true;
        delayHandler.postDelayed(() -> playComputerTurn(), 1000);
    }

    /**
     * Makes one computer move if the board is not full and no finished game is being shown;
     * otherwise it only clears computerTurn so the user may tap again. Every move branch raises
     * moveCount and marks one cell through markCell, which also runs checkWinner.
     */
    private void playComputerTurn() {
        if (moveCount < 9) {
            // If the user's last move finished the game, the result animation began before this
            // post ran, and moving now would mark a cell on a finished board.
            if (animating) {
                computerTurn = false;
            } else {
                // The tick plays only when sound is enabled; the move is chosen either way.
                if (preferences.getBoolean(Constants.SOUND_ENABLED)) {
                    // A fresh player for each move, released on completion through the tickSound
                    // field.
                    tickSound = MediaPlayer.create(this, Sounds.tick);
                    tickSound.start();
                    tickSound.setOnCompletionListener(new ReleaseOnCompletionListener(this));
                }
                if (difficulty.equals("hard")) {
                    // Take the centre, or a random corner if the user opened in the centre
                    if (cellStates.get(5).equals("N")) {
                        moveCount++;
                        // cellStates holds Strings and cell numbers are ints, so remove takes an
                        // index here; removing and then inserting at the same index swaps that one
                        // entry and keeps every other cell at its index.
                        cellStates.remove(5);
                        cellStates.add(5, "C");
                        markCell(5, moveCount);
                    } else if (cellStates.get(5).equals("U") && cellStates.get(1).equals("N") && cellStates.get(2).equals("N") && cellStates.get(3).equals("N") &&
                            cellStates.get(4).equals("N") && cellStates.get(6).equals("N") && cellStates.get(7).equals("N") && cellStates.get(8).equals("N") &&
                            cellStates.get(9).equals("N")) {
                        // Reached only on the computer's first reply after the user opened in the
                        // centre, since all eight other cells must still be empty.
                        moveCount++;
                        // nextInt(4) gives 0 to 3, one index into cornerCells; for example 2 picks
                        // cell 7.
                        int randomIndex = new Random().nextInt(4);
                        int cell = cornerCells[randomIndex];
                        cellStates.remove(cell);
                        cellStates.add(cell, "C");
                        markCell(cell, moveCount);
                    } else {
                        // After the opening, hard plays like medium: complete its own line if it
                        // can, otherwise block, otherwise take a random cell.
                        playWinningOrBlockingMove();
                    }
                } else if (difficulty.equals("med")) {
                    // Medium uses the same win, block, random order for its first move too, so it
                    // has no preference for the centre.
                    playWinningOrBlockingMove();
                } else if (difficulty.equals("easy")) {
                    // Only block the user, never look for an own win
                    if (cellStates.get(1).equals("U") && cellStates.get(4).equals("U") && cellStates.get(7).equals("N")) {
                        // First of 24 block checks: user at 1 and 4 with 7 empty, so the computer
                        // takes 7. Each of the eight lines is tested three times, once for each
                        // cell that could be the empty third, and the first match in this order is
                        // played.
                        moveCount++;
                        cellStates.remove(7);
                        cellStates.add(7, "C");
                        markCell(7, moveCount);
                    } else if (cellStates.get(1).equals("U") && cellStates.get(7).equals("U") && cellStates.get(4).equals("N")) {
                        moveCount++;
                        cellStates.remove(4);
                        cellStates.add(4, "C");
                        markCell(4, moveCount);
                    } else if (cellStates.get(4).equals("U") && cellStates.get(7).equals("U") && cellStates.get(1).equals("N")) {
                        moveCount++;
                        cellStates.remove(1);
                        cellStates.add(1, "C");
                        markCell(1, moveCount);
                    } else if (cellStates.get(1).equals("U") && cellStates.get(2).equals("U") && cellStates.get(3).equals("N")) {
                        moveCount++;
                        cellStates.remove(3);
                        cellStates.add(3, "C");
                        markCell(3, moveCount);
                    } else if (cellStates.get(2).equals("U") && cellStates.get(3).equals("U") && cellStates.get(1).equals("N")) {
                        moveCount++;
                        cellStates.remove(1);
                        cellStates.add(1, "C");
                        markCell(1, moveCount);
                    } else if (cellStates.get(1).equals("U") && cellStates.get(3).equals("U") && cellStates.get(2).equals("N")) {
                        moveCount++;
                        cellStates.remove(2);
                        cellStates.add(2, "C");
                        markCell(2, moveCount);
                    } else if (cellStates.get(2).equals("U") && cellStates.get(5).equals("U") && cellStates.get(8).equals("N")) {
                        moveCount++;
                        cellStates.remove(8);
                        cellStates.add(8, "C");
                        markCell(8, moveCount);
                    } else if (cellStates.get(2).equals("U") && cellStates.get(8).equals("U") && cellStates.get(5).equals("N")) {
                        moveCount++;
                        cellStates.remove(5);
                        cellStates.add(5, "C");
                        markCell(5, moveCount);
                    } else if (cellStates.get(5).equals("U") && cellStates.get(8).equals("U") && cellStates.get(2).equals("N")) {
                        moveCount++;
                        cellStates.remove(2);
                        cellStates.add(2, "C");
                        markCell(2, moveCount);
                    } else if (cellStates.get(3).equals("U") && cellStates.get(6).equals("U") && cellStates.get(9).equals("N")) {
                        moveCount++;
                        cellStates.remove(9);
                        cellStates.add(9, "C");
                        markCell(9, moveCount);
                    } else if (cellStates.get(3).equals("U") && cellStates.get(9).equals("U") && cellStates.get(6).equals("N")) {
                        moveCount++;
                        cellStates.remove(6);
                        cellStates.add(6, "C");
                        markCell(6, moveCount);
                    } else if (cellStates.get(6).equals("U") && cellStates.get(9).equals("U") && cellStates.get(3).equals("N")) {
                        moveCount++;
                        cellStates.remove(3);
                        cellStates.add(3, "C");
                        markCell(3, moveCount);
                    } else if (cellStates.get(4).equals("U") && cellStates.get(5).equals("U") && cellStates.get(6).equals("N")) {
                        moveCount++;
                        cellStates.remove(6);
                        cellStates.add(6, "C");
                        markCell(6, moveCount);
                    } else if (cellStates.get(4).equals("U") && cellStates.get(6).equals("U") && cellStates.get(5).equals("N")) {
                        moveCount++;
                        cellStates.remove(5);
                        cellStates.add(5, "C");
                        markCell(5, moveCount);
                    } else if (cellStates.get(5).equals("U") && cellStates.get(6).equals("U") && cellStates.get(4).equals("N")) {
                        moveCount++;
                        cellStates.remove(4);
                        cellStates.add(4, "C");
                        markCell(4, moveCount);
                    } else if (cellStates.get(7).equals("U") && cellStates.get(8).equals("U") && cellStates.get(9).equals("N")) {
                        moveCount++;
                        cellStates.remove(9);
                        cellStates.add(9, "C");
                        markCell(9, moveCount);
                    } else if (cellStates.get(7).equals("U") && cellStates.get(9).equals("U") && cellStates.get(8).equals("N")) {
                        moveCount++;
                        cellStates.remove(8);
                        cellStates.add(8, "C");
                        markCell(8, moveCount);
                    } else if (cellStates.get(8).equals("U") && cellStates.get(9).equals("U") && cellStates.get(7).equals("N")) {
                        moveCount++;
                        cellStates.remove(7);
                        cellStates.add(7, "C");
                        markCell(7, moveCount);
                    } else if (cellStates.get(1).equals("U") && cellStates.get(5).equals("U") && cellStates.get(9).equals("N")) {
                        moveCount++;
                        cellStates.remove(9);
                        cellStates.add(9, "C");
                        markCell(9, moveCount);
                    } else if (cellStates.get(1).equals("U") && cellStates.get(9).equals("U") && cellStates.get(5).equals("N")) {
                        moveCount++;
                        cellStates.remove(5);
                        cellStates.add(5, "C");
                        markCell(5, moveCount);
                    } else if (cellStates.get(5).equals("U") && cellStates.get(9).equals("U") && cellStates.get(1).equals("N")) {
                        moveCount++;
                        cellStates.remove(1);
                        cellStates.add(1, "C");
                        markCell(1, moveCount);
                    } else if (cellStates.get(3).equals("U") && cellStates.get(5).equals("U") && cellStates.get(7).equals("N")) {
                        moveCount++;
                        cellStates.remove(7);
                        cellStates.add(7, "C");
                        markCell(7, moveCount);
                    } else if (cellStates.get(3).equals("U") && cellStates.get(7).equals("U") && cellStates.get(5).equals("N")) {
                        moveCount++;
                        cellStates.remove(5);
                        cellStates.add(5, "C");
                        markCell(5, moveCount);
                    } else if (cellStates.get(5).equals("U") && cellStates.get(7).equals("U") && cellStates.get(3).equals("N")) {
                        moveCount++;
                        cellStates.remove(3);
                        cellStates.add(3, "C");
                        markCell(3, moveCount);
                    } else {
                        // With no user line to block, easy takes any free cell, even when a cell
                        // would complete its own line.
                        playRandomMove();
                    }
                }
                // Runs whether or not the move ended the game, so the turn labels show the user as
                // next.
                highlightPlayerTurn();
            }
        } else {
            // Board full: there is nothing to play, so the lock on user taps is only released.
            computerTurn = false;
        }
    }

    /**
     * Flashes the first cell of a winning line with a click sound. The cells handled, 1, 2, 3, 4
     * and 7, are exactly the first cells checkWinner passes for its eight lines, so any other
     * value, such as a tie's 0, does nothing.
     */
    private void highlightFirstWinCell(int cell) {
        if (cell == 1) {
            playClickSound();
            binding.iconOne.startAnimation(highlightAnimation);
        }
        if (cell == 2) {
            playClickSound();
            binding.iconTwo.startAnimation(highlightAnimation);
        }
        if (cell == 3) {
            playClickSound();
            binding.iconThree.startAnimation(highlightAnimation);
        }
        if (cell == 4) {
            playClickSound();
            binding.iconFour.startAnimation(highlightAnimation);
        }
        if (cell == 7) {
            playClickSound();
            binding.iconSeven.startAnimation(highlightAnimation);
        }
    }

    /**
     * Does the same for the middle cell of a line; the middle cells checkWinner passes are 2, 4,
     * 5, 6 and 8.
     */
    private void highlightSecondWinCell(int cell) {
        if (cell == 2) {
            playClickSound();
            binding.iconTwo.startAnimation(highlightAnimation);
        }
        if (cell == 5) {
            playClickSound();
            binding.iconFive.startAnimation(highlightAnimation);
        }
        if (cell == 8) {
            playClickSound();
            binding.iconEight.startAnimation(highlightAnimation);
        }
        if (cell == 4) {
            playClickSound();
            binding.iconFour.startAnimation(highlightAnimation);
        }
        if (cell == 6) {
            playClickSound();
            binding.iconSix.startAnimation(highlightAnimation);
        }
    }

    /**
     * Does the same for the last cell of a line; the last cells checkWinner passes are 3, 6, 7, 8
     * and 9.
     */
    private void highlightThirdWinCell(int cell) {
        if (cell == 3) {
            playClickSound();
            binding.iconThree.startAnimation(highlightAnimation);
        }
        if (cell == 6) {
            playClickSound();
            binding.iconSix.startAnimation(highlightAnimation);
        }
        if (cell == 9) {
            playClickSound();
            binding.iconNine.startAnimation(highlightAnimation);
        }
        if (cell == 7) {
            playClickSound();
            binding.iconSeven.startAnimation(highlightAnimation);
        }
        if (cell == 8) {
            playClickSound();
            binding.iconEight.startAnimation(highlightAnimation);
        }
    }

    /**
     * Updates the session count and the persisted total for the winner, then shows the result
     * dialog. A user win or a tie vibrates when the round ends, a loss does not.
     */
    private void showGameResult(String winner) {
        if (winner.equals("U")) {
            wins++;
            storedWins++;
            preferences.putInt("single3x3wins", storedWins);
            // labelFour shows session wins and labelThree session losses; ties are counted and
            // stored, but no label is updated for them.
            binding.labelFour.setText("" + wins);
            showResultDialog(getResources().getString(Strings.winTitle), Drawables.resultWin, true);
        } else if (winner.equals("C")) {
            losses++;
            storedLosses++;
            preferences.putInt("single3x3lost", storedLosses);
            binding.labelThree.setText("" + losses);
            showResultDialog(getResources().getString(Strings.lossTitle), Drawables.resultLoss, false);
        } else {
            ties++;
            storedTies++;
            preferences.putInt("single3x3tie", storedTies);
            showResultDialog(getResources().getString(Strings.tieTitle), Drawables.resultTie, true);
        }
    }

    /**
     * Ends a finished round automatically: it unlocks the board, resets it, draws a new
     * difficulty, dismisses the result dialog and gives the first move to the user, vibrating for
     * 500 ms when asked. showResultDialog posts it 1200 ms after showing the dialog, and play
     * again cancels that post.
     */
    private void finishRound(Dialog dialog, boolean vibrate) {
        // The chained assignment sets both flags to false.
        dialogShowing = boardLocked = false;
        resetBoard();
        // Each new round gets a freshly drawn difficulty.
        chooseDifficulty();
        dialog.dismiss();
        if (vibrate) {
            Haptics.vibrate(this, 500);
        }
        highlightPlayerTurn();
    }

    /**
     * Plays the first cell that completes a computer line, otherwise the first cell that blocks a
     * user line, otherwise a random free cell. All 24 computer checks come before the 24 user
     * checks, so a win is always preferred to a block. Example: computer at 5 and 6 with 4 empty,
     * and user at 1 and 2 with 3 empty; the check for 5 and 6 matches first, so the computer plays
     * 4 and wins instead of blocking at 3.
     */
    private void playWinningOrBlockingMove() {
        if (cellStates.get(1).equals("C") && cellStates.get(4).equals("C") && cellStates.get(7).equals("N")) {
            moveCount++;
            cellStates.remove(7);
            cellStates.add(7, "C");
            markCell(7, moveCount);
        } else if (cellStates.get(1).equals("C") && cellStates.get(7).equals("C") && cellStates.get(4).equals("N")) {
            moveCount++;
            cellStates.remove(4);
            cellStates.add(4, "C");
            markCell(4, moveCount);
        } else if (cellStates.get(4).equals("C") && cellStates.get(7).equals("C") && cellStates.get(1).equals("N")) {
            moveCount++;
            cellStates.remove(1);
            cellStates.add(1, "C");
            markCell(1, moveCount);
        } else if (cellStates.get(1).equals("C") && cellStates.get(2).equals("C") && cellStates.get(3).equals("N")) {
            moveCount++;
            cellStates.remove(3);
            cellStates.add(3, "C");
            markCell(3, moveCount);
        } else if (cellStates.get(2).equals("C") && cellStates.get(3).equals("C") && cellStates.get(1).equals("N")) {
            moveCount++;
            cellStates.remove(1);
            cellStates.add(1, "C");
            markCell(1, moveCount);
        } else if (cellStates.get(1).equals("C") && cellStates.get(3).equals("C") && cellStates.get(2).equals("N")) {
            moveCount++;
            cellStates.remove(2);
            cellStates.add(2, "C");
            markCell(2, moveCount);
        } else if (cellStates.get(2).equals("C") && cellStates.get(5).equals("C") && cellStates.get(8).equals("N")) {
            moveCount++;
            cellStates.remove(8);
            cellStates.add(8, "C");
            markCell(8, moveCount);
        } else if (cellStates.get(2).equals("C") && cellStates.get(8).equals("C") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("C") && cellStates.get(8).equals("C") && cellStates.get(2).equals("N")) {
            moveCount++;
            cellStates.remove(2);
            cellStates.add(2, "C");
            markCell(2, moveCount);
        } else if (cellStates.get(3).equals("C") && cellStates.get(6).equals("C") && cellStates.get(9).equals("N")) {
            moveCount++;
            cellStates.remove(9);
            cellStates.add(9, "C");
            markCell(9, moveCount);
        } else if (cellStates.get(3).equals("C") && cellStates.get(9).equals("C") && cellStates.get(6).equals("N")) {
            moveCount++;
            cellStates.remove(6);
            cellStates.add(6, "C");
            markCell(6, moveCount);
        } else if (cellStates.get(6).equals("C") && cellStates.get(9).equals("C") && cellStates.get(3).equals("N")) {
            moveCount++;
            cellStates.remove(3);
            cellStates.add(3, "C");
            markCell(3, moveCount);
        } else if (cellStates.get(4).equals("C") && cellStates.get(5).equals("C") && cellStates.get(6).equals("N")) {
            moveCount++;
            cellStates.remove(6);
            cellStates.add(6, "C");
            markCell(6, moveCount);
        } else if (cellStates.get(4).equals("C") && cellStates.get(6).equals("C") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("C") && cellStates.get(6).equals("C") && cellStates.get(4).equals("N")) {
            moveCount++;
            cellStates.remove(4);
            cellStates.add(4, "C");
            markCell(4, moveCount);
        } else if (cellStates.get(7).equals("C") && cellStates.get(8).equals("C") && cellStates.get(9).equals("N")) {
            moveCount++;
            cellStates.remove(9);
            cellStates.add(9, "C");
            markCell(9, moveCount);
        } else if (cellStates.get(7).equals("C") && cellStates.get(9).equals("C") && cellStates.get(8).equals("N")) {
            moveCount++;
            cellStates.remove(8);
            cellStates.add(8, "C");
            markCell(8, moveCount);
        } else if (cellStates.get(8).equals("C") && cellStates.get(9).equals("C") && cellStates.get(7).equals("N")) {
            moveCount++;
            cellStates.remove(7);
            cellStates.add(7, "C");
            markCell(7, moveCount);
        } else if (cellStates.get(1).equals("C") && cellStates.get(5).equals("C") && cellStates.get(9).equals("N")) {
            moveCount++;
            cellStates.remove(9);
            cellStates.add(9, "C");
            markCell(9, moveCount);
        } else if (cellStates.get(1).equals("C") && cellStates.get(9).equals("C") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("C") && cellStates.get(9).equals("C") && cellStates.get(1).equals("N")) {
            moveCount++;
            cellStates.remove(1);
            cellStates.add(1, "C");
            markCell(1, moveCount);
        } else if (cellStates.get(3).equals("C") && cellStates.get(5).equals("C") && cellStates.get(7).equals("N")) {
            moveCount++;
            cellStates.remove(7);
            cellStates.add(7, "C");
            markCell(7, moveCount);
        } else if (cellStates.get(3).equals("C") && cellStates.get(7).equals("C") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("C") && cellStates.get(7).equals("C") && cellStates.get(3).equals("N")) {
            moveCount++;
            cellStates.remove(3);
            cellStates.add(3, "C");
            markCell(3, moveCount);
        } else if (cellStates.get(1).equals("U") && cellStates.get(4).equals("U") && cellStates.get(7).equals("N")) {
            // First blocking check, reached only when no computer line can be completed: user at 1
            // and 4 with 7 empty, so the computer takes 7.
            moveCount++;
            cellStates.remove(7);
            cellStates.add(7, "C");
            markCell(7, moveCount);
        } else if (cellStates.get(1).equals("U") && cellStates.get(7).equals("U") && cellStates.get(4).equals("N")) {
            moveCount++;
            cellStates.remove(4);
            cellStates.add(4, "C");
            markCell(4, moveCount);
        } else if (cellStates.get(4).equals("U") && cellStates.get(7).equals("U") && cellStates.get(1).equals("N")) {
            moveCount++;
            cellStates.remove(1);
            cellStates.add(1, "C");
            markCell(1, moveCount);
        } else if (cellStates.get(1).equals("U") && cellStates.get(2).equals("U") && cellStates.get(3).equals("N")) {
            moveCount++;
            cellStates.remove(3);
            cellStates.add(3, "C");
            markCell(3, moveCount);
        } else if (cellStates.get(2).equals("U") && cellStates.get(3).equals("U") && cellStates.get(1).equals("N")) {
            moveCount++;
            cellStates.remove(1);
            cellStates.add(1, "C");
            markCell(1, moveCount);
        } else if (cellStates.get(1).equals("U") && cellStates.get(3).equals("U") && cellStates.get(2).equals("N")) {
            moveCount++;
            cellStates.remove(2);
            cellStates.add(2, "C");
            markCell(2, moveCount);
        } else if (cellStates.get(2).equals("U") && cellStates.get(5).equals("U") && cellStates.get(8).equals("N")) {
            moveCount++;
            cellStates.remove(8);
            cellStates.add(8, "C");
            markCell(8, moveCount);
        } else if (cellStates.get(2).equals("U") && cellStates.get(8).equals("U") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("U") && cellStates.get(8).equals("U") && cellStates.get(2).equals("N")) {
            moveCount++;
            cellStates.remove(2);
            cellStates.add(2, "C");
            markCell(2, moveCount);
        } else if (cellStates.get(3).equals("U") && cellStates.get(6).equals("U") && cellStates.get(9).equals("N")) {
            moveCount++;
            cellStates.remove(9);
            cellStates.add(9, "C");
            markCell(9, moveCount);
        } else if (cellStates.get(3).equals("U") && cellStates.get(9).equals("U") && cellStates.get(6).equals("N")) {
            moveCount++;
            cellStates.remove(6);
            cellStates.add(6, "C");
            markCell(6, moveCount);
        } else if (cellStates.get(6).equals("U") && cellStates.get(9).equals("U") && cellStates.get(3).equals("N")) {
            moveCount++;
            cellStates.remove(3);
            cellStates.add(3, "C");
            markCell(3, moveCount);
        } else if (cellStates.get(4).equals("U") && cellStates.get(5).equals("U") && cellStates.get(6).equals("N")) {
            moveCount++;
            cellStates.remove(6);
            cellStates.add(6, "C");
            markCell(6, moveCount);
        } else if (cellStates.get(4).equals("U") && cellStates.get(6).equals("U") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("U") && cellStates.get(6).equals("U") && cellStates.get(4).equals("N")) {
            moveCount++;
            cellStates.remove(4);
            cellStates.add(4, "C");
            markCell(4, moveCount);
        } else if (cellStates.get(7).equals("U") && cellStates.get(8).equals("U") && cellStates.get(9).equals("N")) {
            moveCount++;
            cellStates.remove(9);
            cellStates.add(9, "C");
            markCell(9, moveCount);
        } else if (cellStates.get(7).equals("U") && cellStates.get(9).equals("U") && cellStates.get(8).equals("N")) {
            moveCount++;
            cellStates.remove(8);
            cellStates.add(8, "C");
            markCell(8, moveCount);
        } else if (cellStates.get(8).equals("U") && cellStates.get(9).equals("U") && cellStates.get(7).equals("N")) {
            moveCount++;
            cellStates.remove(7);
            cellStates.add(7, "C");
            markCell(7, moveCount);
        } else if (cellStates.get(1).equals("U") && cellStates.get(5).equals("U") && cellStates.get(9).equals("N")) {
            moveCount++;
            cellStates.remove(9);
            cellStates.add(9, "C");
            markCell(9, moveCount);
        } else if (cellStates.get(1).equals("U") && cellStates.get(9).equals("U") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("U") && cellStates.get(9).equals("U") && cellStates.get(1).equals("N")) {
            moveCount++;
            cellStates.remove(1);
            cellStates.add(1, "C");
            markCell(1, moveCount);
        } else if (cellStates.get(3).equals("U") && cellStates.get(5).equals("U") && cellStates.get(7).equals("N")) {
            moveCount++;
            cellStates.remove(7);
            cellStates.add(7, "C");
            markCell(7, moveCount);
        } else if (cellStates.get(3).equals("U") && cellStates.get(7).equals("U") && cellStates.get(5).equals("N")) {
            moveCount++;
            cellStates.remove(5);
            cellStates.add(5, "C");
            markCell(5, moveCount);
        } else if (cellStates.get(5).equals("U") && cellStates.get(7).equals("U") && cellStates.get(3).equals("N")) {
            moveCount++;
            cellStates.remove(3);
            cellStates.add(3, "C");
            markCell(3, moveCount);
        } else {
            // No line to finish or block, so any free cell is taken.
            playRandomMove();
        }
    }

    /**
     * Handles a tap on a cell, with the checks in a fixed order. A used cell gets a toast even
     * during the computer's turn or on a locked board. During the computer's turn the tap gets a
     * fail sound and a random wait message, a locked board ignores it, and only otherwise is the
     * move made.
     */
    private void playPlayerMove(int cell) {
        if (isCellUsed(cell)) {
            showToast(getResources().getString(Strings.cellTaken), 0);
        } else if (computerTurn) {
            playFailSound();
            showRandomMessage();
        } else if (boardLocked) {
            // Ignore taps while a finished game is being shown
        } else {
            playMoveSound();
            moveCount++;
            // Swaps the entry at this index, the same way the computer's moves do.
            cellStates.remove(cell);
            cellStates.add(cell, "U");
            // markCell runs checkWinner, which clears computerTurn, so scheduleComputerTurn has to
            // come after it to set the flag again for the wait. If this move won, the posted
            // computer turn finds animating set and does not move.
            markCell(cell, moveCount);
            scheduleComputerTurn();
            highlightComputerTurn();
        }
    }

    /**
     * Draws 0, 1 or 2 with equal chance and maps them to "med", "easy" and "hard"; nextInt(3)
     * yields nothing else, so one branch always runs. The drawn index is written to the error log
     * under the tag "level".
     */
    private void chooseDifficulty() {
        int index = new Random().nextInt(3);
        if (index == 0) {
            difficulty = "med";
        } else if (index == 1) {
            difficulty = "easy";
        } else if (index == 2) {
            difficulty = "hard";
        }
        Log.e("level", index + "");
    }

    /**
     * Marks the game as animating, records the winner for play again, posts flashes of the three
     * cells at 300, 600 and 900 ms, and posts the result at 1200 ms, after the last flash. A tie
     * passes cells 0, which no highlight method handles, so nothing flashes and the result comes
     * at 900 ms.
     */
    private void showWinningLine(String winner, int firstCell, int secondCell, int thirdCell) {
        animating = true;
        lastResult = winner;
        int delay = winner.equals("T") ? 900 : 1200;
        // Each delay is measured from now, so the flashes are 300 ms apart and run in the order
        // the cells are passed.
        animationHandler.postDelayed(() -> highlightFirstWinCell(firstCell), 300);
        animationHandler.postDelayed(() -> highlightSecondWinCell(secondCell), 600);
        animationHandler.postDelayed(() -> highlightThirdWinCell(thirdCell), 900);
        animationHandler.postDelayed(() -> showGameResult(winner), delay);
    }

    /**
     * Plays the fail sound once on a new player when sound is on, and releases the player it is
     * handed when playback ends.
     */
    private void playFailSound() {
        if (!preferences.getBoolean(Constants.SOUND_ENABLED)) return;
        failSound = MediaPlayer.create(this, Sounds.fail);
        failSound.start();
        failSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Marks a random free cell for the computer. freeCells holds one entry per unmarked cell, and
     * every call comes from playComputerTurn while moveCount is below 9, so the list is never
     * empty and nextInt gets a positive bound.
     */
    void playRandomMove() {
        Random random = new Random();
        // Raised before the draw, as in every other move, so markCell receives this turn's number.
        moveCount++;
        // Any of the free cells, the last one included.
        int randomIndex = random.nextInt(freeCells.size());
        // get returns an Integer that unboxes to int, so the removal below is by index into
        // cellStates, not by value.
        int cellNumber = freeCells.get(randomIndex);
        cellStates.remove(cellNumber);
        cellStates.add(cellNumber, "C");
        markCell(cellNumber, moveCount);
    }

    /**
     * Creates a new move player for each tap when sound is on, replacing the one made in onCreate,
     * and releases the player held in moveSound when playback ends.
     */
    void playMoveSound() {
        if (preferences.getBoolean(Constants.SOUND_ENABLED)) {
            moveSound = MediaPlayer.create(this, Sounds.move);
            moveSound.start();
            moveSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    moveSound.release();
                }
            });
        }
    }

    /**
     * Shows one of three wait messages, each with a one-in-three chance, with the toast icon.
     */
    void showRandomMessage() {
        int index = new Random().nextInt(3);
        if (index == 0) {
            showToast(getResources().getString(Strings.waitOne), Drawables.toastIcon);
        } else if (index == 1) {
            showToast(getResources().getString(Strings.waitTwo), Drawables.toastIcon);
        } else if (index == 2) {
            showToast(getResources().getString(Strings.waitThree), Drawables.toastIcon);
        }
    }

    /**
     * Records the cell as used and no longer free, draws the mark with its animation, then checks
     * for a finished game. The image depends only on turn parity, not on who moved: odd turns get
     * markFirst and even turns get markSecond, so whoever opens the round gets markFirst. For
     * example, the user opens on 5 (turn 1, markFirst) and the computer replies on 1 (turn 2,
     * markSecond).
     */
    void markCell(int cellNumber, int turn) {
        usedCells.add(cellNumber);
        // Integer.valueOf makes this a removal by value; with a plain int it would remove by
        // position, dropping a different entry or throwing once the list is shorter than the cell
        // number.
        freeCells.remove(Integer.valueOf(cellNumber));
        // 1 for odd turns, 0 for even; moveCount is never negative, so no other value occurs.
        int playerTurn = turn % 2;
        if (playerTurn == 1) {
            if (cellNumber == 1) {
                binding.iconOne.setImageResource(Drawables.markFirst);
                binding.iconOne.startAnimation(markAnimation);
            }
            if (cellNumber == 2) {
                binding.iconTwo.setImageResource(Drawables.markFirst);
                binding.iconTwo.startAnimation(markAnimation);
            }
            if (cellNumber == 3) {
                binding.iconThree.setImageResource(Drawables.markFirst);
                binding.iconThree.startAnimation(markAnimation);
            }
            if (cellNumber == 4) {
                binding.iconFour.setImageResource(Drawables.markFirst);
                binding.iconFour.startAnimation(markAnimation);
            }
            if (cellNumber == 5) {
                binding.iconFive.setImageResource(Drawables.markFirst);
                binding.iconFive.startAnimation(markAnimation);
            }
            if (cellNumber == 6) {
                binding.iconSix.setImageResource(Drawables.markFirst);
                binding.iconSix.startAnimation(markAnimation);
            }
            if (cellNumber == 7) {
                binding.iconSeven.setImageResource(Drawables.markFirst);
                binding.iconSeven.startAnimation(markAnimation);
            }
            if (cellNumber == 8) {
                binding.iconEight.setImageResource(Drawables.markFirst);
                binding.iconEight.startAnimation(markAnimation);
            }
            if (cellNumber == 9) {
                binding.iconNine.setImageResource(Drawables.markFirst);
                binding.iconNine.startAnimation(markAnimation);
            }
        }
        if (playerTurn == 0) {
            if (cellNumber == 1) {
                binding.iconOne.setImageResource(Drawables.markSecond);
                binding.iconOne.startAnimation(markAnimation);
            }
            if (cellNumber == 2) {
                binding.iconTwo.setImageResource(Drawables.markSecond);
                binding.iconTwo.startAnimation(markAnimation);
            }
            if (cellNumber == 3) {
                binding.iconThree.setImageResource(Drawables.markSecond);
                binding.iconThree.startAnimation(markAnimation);
            }
            if (cellNumber == 4) {
                binding.iconFour.setImageResource(Drawables.markSecond);
                binding.iconFour.startAnimation(markAnimation);
            }
            if (cellNumber == 5) {
                binding.iconFive.setImageResource(Drawables.markSecond);
                binding.iconFive.startAnimation(markAnimation);
            }
            if (cellNumber == 6) {
                binding.iconSix.setImageResource(Drawables.markSecond);
                binding.iconSix.startAnimation(markAnimation);
            }
            if (cellNumber == 7) {
                binding.iconSeven.setImageResource(Drawables.markSecond);
                binding.iconSeven.startAnimation(markAnimation);
            }
            if (cellNumber == 8) {
                binding.iconEight.setImageResource(Drawables.markSecond);
                binding.iconEight.startAnimation(markAnimation);
            }
            if (cellNumber == 9) {
                binding.iconNine.setImageResource(Drawables.markSecond);
                binding.iconNine.startAnimation(markAnimation);
            }
        }
        // Runs after every mark, whether by the user or the computer, so a win or tie is found on
        // the move that makes it.
        checkWinner();
    }

    /**
     * Colours labelTwo and iconEleven as active and labelOne and iconTen as inactive, while the
     * computer is to move.
     */
    void highlightComputerTurn() {
        binding.labelTwo.setTextColor(getResources().getColor(Colors.turnActive));
        binding.iconEleven.setColorFilter(ContextCompat.getColor(this, Colors.turnActive));
        binding.labelOne.setTextColor(getResources().getColor(Colors.turnInactive));
        binding.iconTen.setColorFilter(ContextCompat.getColor(this, Colors.turnInactive));
    }

    /**
     * The reverse of highlightComputerTurn, shown while the user is to move.
     */
    void highlightPlayerTurn() {
        binding.labelTwo.setTextColor(getResources().getColor(Colors.turnInactive));
        binding.iconEleven.setColorFilter(ContextCompat.getColor(this, Colors.turnInactive));
        binding.labelOne.setTextColor(getResources().getColor(Colors.turnActive));
        binding.iconTen.setColorFilter(ContextCompat.getColor(this, Colors.turnActive));
    }

    /**
     * Shows a short toast with a custom layout at the top of the screen, 100 pixels down, holding
     * the given text and icon; an icon id of 0 leaves the image empty, as the taken-cell toast
     * uses.
     */
    public void showToast(String message, int iconResId) {
        View layout = getLayoutInflater().inflate(LayoutIds.customToast, null);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        ImageView image = layout.findViewById(Ids.toastImage);
        TextView text = layout.findViewById(Ids.toastText);
        image.setImageResource(iconResId);
        text.setText(message);
        toast.show();
    }

    /**
     * Builds a new result dialog for each finished round, with the given title and image and the
     * ad area hidden; back and touches outside can't dismiss it. Play again starts the next round
     * at once, exit closes the activity, and if neither is pressed, finishRound closes the round
     * 1200 ms after the dialog is shown.
     */
    public void showResultDialog(String title, int imageResId, boolean vibrate) {
        final Dialog dialog = new Dialog(this, Styles.dialog);
        dialog.setContentView(LayoutIds.resultDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView titleText = dialog.findViewById(Ids.resultTitle);
        titleText.setText(title);

        ImageView imageView = dialog.findViewById(Ids.resultImage);
        imageView.setImageResource(imageResId);

        TextView playAgainButton = dialog.findViewById(Ids.playAgain);
        TextView exitButton = dialog.findViewById(Ids.exit);

        ConstraintLayout adLayout = dialog.findViewById(Ids.adContainer);
        adLayout.setVisibility(View.GONE);
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlocks the board and starts a new round; after a loss the computer moves first
                // in it, otherwise the user does.
                dialogShowing = boardLocked = false;
                // The automatic end of the round would reset the round that starts here.
                dialogHandler.removeCallbacksAndMessages(null);
                resetBoard();
                chooseDifficulty();
                dialog.dismiss();

                // Only showWinningLine leads here, and it sets lastResult first, so the value is
                // never null.
                if (lastResult.equals("C")) {
                    highlightComputerTurn();
                    scheduleComputerTurn();
                } else {
                    highlightPlayerTurn();
                }
            }
        });
        // Ends the activity with the finish transition; the pending finishRound post is cancelled
        // in onDestroy.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                overridePendingTransition(Anims.finishEnter, Anims.finishExit);
            }
        });
        if (!(dialogShowing = false)) {
            dialogShowing = true;
            dialog.show();
        }
        // Ends the round automatically after 1200 ms unless play again has started the next one.
        dialogHandler.postDelayed(() -> finishRound(dialog, vibrate), 1200);
    }

    /**
     * Uses a new player for each flash, and each one releases itself through its captured local,
     * so overlapping clicks don't share a player.
     */
    void playClickSound() {
        if (preferences.getBoolean(Constants.SOUND_ENABLED)) {
            MediaPlayer clickSound = MediaPlayer.create(this, Sounds.click);
            clickSound.start();
            clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    clickSound.release();
                }
            });
        }
    }

    /**
     * Maps each cell's view id to its number 1 to 9 for playPlayerMove, or opens the menu for the
     * menu button; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == Ids.menuButton) {
            menuDialog.show();
        } else if (viewId == Ids.cellOne) {
            playPlayerMove(1);
        } else if (viewId == Ids.cellTwo) {
            playPlayerMove(2);
        } else if (viewId == Ids.cellThree) {
            playPlayerMove(3);
        } else if (viewId == Ids.cellFour) {
            playPlayerMove(4);
        } else if (viewId == Ids.cellFive) {
            playPlayerMove(5);
        } else if (viewId == Ids.cellSix) {
            playPlayerMove(6);
        } else if (viewId == Ids.cellSeven) {
            playPlayerMove(7);
        } else if (viewId == Ids.cellEight) {
            playPlayerMove(8);
        } else if (viewId == Ids.cellNine) {
            playPlayerMove(9);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets up the window, reads the stored totals, builds the starting board, the dialogs, sounds
     * and animations, draws the first difficulty and shows the start dialog that decides who
     * opens. The nine cells get their click listener only at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the status bar so the game fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The platform throws if a window feature is requested after setContentView, so this must
        // come before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = MenuBannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init comes before the first reads of the stored totals just below.
        preferences.init(this);
        adRequest = new AdRequest.Builder().build();
        storedWins = preferences.getInt("single3x3wins");
        storedTies = preferences.getInt("single3x3tie");
        storedLosses = preferences.getInt("single3x3lost");

        // Builds the same starting board as resetBoard: nine free cells and ten "N" entries, with
        // index 0 unused.
        freeCells.add(1);
        freeCells.add(2);
        freeCells.add(3);
        freeCells.add(4);
        freeCells.add(5);
        freeCells.add(6);
        freeCells.add(7);
        freeCells.add(8);
        freeCells.add(9);

        cellStates.add(0, "N");
        cellStates.add(1, "N");
        cellStates.add(2, "N");
        cellStates.add(3, "N");
        cellStates.add(4, "N");
        cellStates.add(5, "N");
        cellStates.add(6, "N");
        cellStates.add(7, "N");
        cellStates.add(8, "N");
        cellStates.add(9, "N");

        // Grows to 1.8 times its size around its own centre. It takes 200 ms and holds the final
        // size.
        firstCellScale = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        firstCellScale.setFillAfter(true);
        firstCellScale.setDuration(200);
        secondCellScale = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        secondCellScale.setFillAfter(true);
        secondCellScale.setDuration(200);
        thirdCellScale = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        thirdCellScale.setFillAfter(true);
        thirdCellScale.setDuration(200);
        // Start dialog: labelOne lets the user open the round, labelTwo gives the first move to
        // the computer; it can't be cancelled, so one of the two must be chosen.
        startDialog = new Dialog(this, Styles.dialog);
        startDialogBinding = TwoLabelBinding.inflate(LayoutInflater.from(this));
        startDialog.setContentView(startDialogBinding.getRoot());
        startDialog.setCancelable(false);
        startDialog.setCanceledOnTouchOutside(false);
        menuDialog = new Dialog(this, Styles.dialog);

        menuDialogBinding = ImageLayoutLabelsBinding.inflate(LayoutInflater.from(this));
        menuDialog.setContentView(menuDialogBinding.getRoot());
        menuDialog.setCancelable(false);
        menuDialog.setCanceledOnTouchOutside(false);
        helpDialog = new Dialog(this, Styles.dialog);
        helpDialogBinding = ImageLabelsBinding.inflate(LayoutInflater.from(this));
        helpDialog.setContentView(helpDialogBinding.getRoot());
        helpDialog.setCancelable(false);
        helpDialog.setCanceledOnTouchOutside(false);
        // The menu has a title, an image, resume on labelTwo and exit on labelOne.
        menuDialogBinding.labelThree.setText(getResources().getString(Strings.menuTitle));
        menuDialogBinding.image.setImageResource(Drawables.menuImage);
        menuDialogBinding.labelTwo.setText(getResources().getString(Strings.menuResume));
        menuDialogBinding.labelOne.setText(getResources().getString(Strings.menuExit));
        // Created up front and released in onDestroy; moveSound and tickSound are replaced on each
        // move by playMoveSound and playComputerTurn.
        moveSound = MediaPlayer.create(this, Sounds.move);
        tickSound = MediaPlayer.create(this, Sounds.tick);
        idleSound = MediaPlayer.create(this, Sounds.idle);
        loseSound = MediaPlayer.create(this, Sounds.lose);
        // Drawn before the start dialog appears, so difficulty is set before any computer turn can
        // be scheduled.
        chooseDifficulty();
        startDialog.show();
        menuDialogBinding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
            }
        });
        menuDialogBinding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                finish();
                overridePendingTransition(Anims.finishEnter, Anims.finishExit);
            }
        });
        // Loaded here, before any tap or computer move can start them.
        highlightAnimation = AnimationUtils.loadAnimation(this, Anims.highlight);
        markAnimation = AnimationUtils.loadAnimation(this, Anims.mark);
        startDialogBinding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only updates the turn labels; the user's first tap then goes through
                // playPlayerMove.
                highlightPlayerTurn();
                startingPlayer = "first";
                startDialog.dismiss();
            }
        });
        startDialogBinding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The computer moves one second after this choice; on hard it takes the empty
                // centre.
                highlightComputerTurn();
                startingPlayer = "second";
                startDialog.dismiss();
                scheduleComputerTurn();
            }
        });
        helpDialogBinding.labelOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpDialog.dismiss();
            }
        });
        // The nine cell views and the main panel share this activity as their listener.
        binding.iconOne.setOnClickListener(this);
        binding.iconTwo.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.iconFour.setOnClickListener(this);
        binding.iconFive.setOnClickListener(this);
        binding.iconSix.setOnClickListener(this);
        binding.iconSeven.setOnClickListener(this);
        binding.iconEight.setOnClickListener(this);
        binding.iconNine.setOnClickListener(this);
        binding.panelMain.setOnClickListener(this);
    }

    /**
     * Cancels every pending post on the three handlers, so no delayed move, flash or round end
     * runs against a destroyed activity, then releases the four sound players made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        animationHandler.removeCallbacksAndMessages(null);
        dialogHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        moveSound.release();
        tickSound.release();
        idleSound.release();
        loseSound.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the in-game menu instead of leaving directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            menuDialog.show();
        }
        // Returns false for every key, back included, so none is reported as handled.
        return false;
    }

    /**
     * contains autoboxes the int and compares by value, so this is true for any cell marked this
     * round.
     */
    boolean isCellUsed(int cellNumber) {
        return usedCells.contains(cellNumber);
    }

    /**
     * Looks for three user marks in a line first, then three computer marks, then a full board;
     * the first match locks the board and starts showWinningLine. Lines are tested as rows,
     * columns, then diagonals, each passing its cells in board order to the highlight methods.
     */
    void checkWinner() {
        // Cleared on every check, which ends the computer's turn once its mark is placed; after a
        // user move, scheduleComputerTurn sets it again straight after.
        computerTurn = false;
        if (cellStates.get(1).equals("U") && cellStates.get(2).equals("U") && cellStates.get(3).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 1, 2, 3);
        } else if (cellStates.get(4).equals("U") && cellStates.get(5).equals("U") && cellStates.get(6).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 4, 5, 6);
        } else if (cellStates.get(7).equals("U") && cellStates.get(8).equals("U") && cellStates.get(9).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 7, 8, 9);
        } else if (cellStates.get(1).equals("U") && cellStates.get(4).equals("U") && cellStates.get(7).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 1, 4, 7);
        } else if (cellStates.get(2).equals("U") && cellStates.get(5).equals("U") && cellStates.get(8).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 2, 5, 8);
        } else if (cellStates.get(3).equals("U") && cellStates.get(6).equals("U") && cellStates.get(9).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 3, 6, 9);
        } else if (cellStates.get(1).equals("U") && cellStates.get(5).equals("U") && cellStates.get(9).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 1, 5, 9);
        } else if (cellStates.get(3).equals("U") && cellStates.get(5).equals("U") && cellStates.get(7).equals("U")) {
            boardLocked = true;
            showWinningLine("U", 3, 5, 7);
        } else if (cellStates.get(1).equals("C") && cellStates.get(2).equals("C") && cellStates.get(3).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 1, 2, 3);
        } else if (cellStates.get(4).equals("C") && cellStates.get(5).equals("C") && cellStates.get(6).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 4, 5, 6);
        } else if (cellStates.get(7).equals("C") && cellStates.get(8).equals("C") && cellStates.get(9).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 7, 8, 9);
        } else if (cellStates.get(1).equals("C") && cellStates.get(4).equals("C") && cellStates.get(7).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 1, 4, 7);
        } else if (cellStates.get(2).equals("C") && cellStates.get(5).equals("C") && cellStates.get(8).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 2, 5, 8);
        } else if (cellStates.get(3).equals("C") && cellStates.get(6).equals("C") && cellStates.get(9).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 3, 6, 9);
        } else if (cellStates.get(1).equals("C") && cellStates.get(5).equals("C") && cellStates.get(9).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 1, 5, 9);
        } else if (cellStates.get(3).equals("C") && cellStates.get(5).equals("C") && cellStates.get(7).equals("C")) {
            boardLocked = true;
            showWinningLine("C", 3, 5, 7);
        } else if (moveCount == 9 && !cellStates.get(1).equals("N") && !cellStates.get(2).equals("N") && !cellStates.get(2).equals("N") && !cellStates.get(4).equals("N") &&
                !cellStates.get(5).equals("N") && !cellStates.get(6).equals("N") && !cellStates.get(7).equals("N") && !cellStates.get(8).equals("N") &&
                !cellStates.get(9).equals("N")) {
            // A full board with no line is a tie, passed as "T" with cells 0, which the flash
            // steps ignore.
            boardLocked = true;
            showWinningLine("T", 0, 0, 0);
        }
    }

}
