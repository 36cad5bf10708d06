/*
 * Exercises the single-player 5x5 screen under Robolectric. Each test builds a fresh activity,
 * picks who opens from the start dialog, and then either taps cells or writes a position straight
 * into the screen's board, taken and free lists. Time is advanced on the main looper so the
 * computer can answer after a second, a winning line can flash, and result dialogs can appear or
 * close themselves. The helpers then read cell drawables, the latest toast and dialog, the session
 * counters and the stored totals.
 */
package com.syvolin.twoplayer.bluetooth.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import res.Ids;
import res.Strings;
import util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ActivitySinglePlayerFiveTest {
    /** The view of each cell 1 to 25, as onCreate wires them. */
    static final int[] VIEW = {0, 4, 15, 22, 23, 24, 25, 26, 27, 28, 5, 6, 7, 8, 9, 10, 11, 12, 13,
            14, 16, 17, 18, 19, 20, 21};

    ActivitySinglePlayerFive a;

    @Before
    public void start() {
        // Every sound source gets a 100 ms duration and no preparation delay, so the screen's
        // media players can be created and played in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        a = Robolectric.buildActivity(ActivitySinglePlayerFive.class).setup().get();
    }

    ImageView cell(int c) {
        // VIEW turns a cell number into the suffix of its imageN id: cell 1 is image4 and cell 10
        // is image5, while index 0 is never a cell.
        return a.findViewById(a.getResources().getIdentifier("image" + VIEW[c], "id", a.getPackageName()));
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Sets up a position: marks the cells as the game does, without playing them. */
    void mark(String side, int... cells) {
        // Keeps the four pieces of game state in step, as a real move would. The Integer cast
        // makes remove drop the value c rather than the element at index c.
        for (int c : cells) {
            a.board.set(c, side);
            a.takenCells.add(c);
            a.freeCells.remove((Integer) c);
            a.moveCount++;
        }
    }

    /** Runs the main looper task by task for ms; returns the cells that took the flash meanwhile. */
    Set<Integer> flashes(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        Set<Integer> flashed = new TreeSet<>();
        // A cell counts if, at any step, its current animation is the screen's flashAnimation
        // object. The loop stops at the first task due after the window, or when the next task
        // time is not positive.
        for (long next; (next = looper.getNextScheduledTaskTime().toMillis()) > 0 && next <= end; ) {
            looper.runOneTask();
            for (int c = 1; c <= 25; c++) {
                if (cell(c).getAnimation() == a.flashAnimation) {
                    flashed.add(c);
                }
            }
        }
        return flashed;
    }

    int count(String side) {
        return Collections.frequency(a.board, side);
    }

    String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(Ids.toastText)).getText().toString();
    }

    /** The result dialog now showing, checked to name the winner ("U", "C" or "T"). */
    Dialog result(String winner) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Any winner string other than U or C is checked against the tie text.
        assertEquals(a.getString(winner.equals("U") ? Strings.winMessage : winner.equals("C")
                ? Strings.lossMessage : Strings.tieMessage), ((TextView) d.findViewById(Ids.resultText)).getText().toString());
        return d;
    }

    @Test
    public void startDialogChoosesWhoOpens() {
        assertSame(a.startDialog, ShadowDialog.getLatestDialog());
        assertTrue(a.startDialog.isShowing());
        a.startDialogBinding.labelTwo.performClick();
        assertFalse(a.startDialog.isShowing());
        // The computer's opening move is due exactly 1000 ms after the choice: there is no C mark
        // at 999 ms and one at 1000.
        idle(999);
        assertEquals(0, count("C"));
        idle(1);
        assertEquals(1, count("C"));
        assertNotNull(cell(a.board.indexOf("C")).getDrawable());

        // On a fresh screen, choosing the first label leaves the opening to the user, so two
        // seconds later the computer still has no mark.
        start();
        a.startDialogBinding.labelOne.performClick();
        idle(2000);
        assertEquals(0, count("C"));
        cell(13).performClick();
        assertEquals("U", a.board.get(13));
    }

    @Test
    public void tapMarksCellAndComputerAnswers() {
        a.startDialogBinding.labelOne.performClick();
        cell(13).performClick();
        assertEquals("U", a.board.get(13));
        assertNotNull(cell(13).getDrawable());
        // Tapping cell 1 before the computer has answered places nothing, plays the fail sound and
        // shows one of the three random wait texts.
        cell(1).performClick();
        assertEquals("N", a.board.get(1));
        assertTrue(a.failSound.isPlaying());
        assertTrue(Arrays.asList(a.getString(Strings.randomMessageOne), a.getString(Strings.randomMessageTwo),
                a.getString(Strings.randomMessageThree)).contains(toastText()));
        idle(1000);
        assertEquals(1, count("C"));
        assertNotNull(cell(a.board.indexOf("C")).getDrawable());
        cell(13).performClick();
        assertEquals(a.getString(Strings.cellTakenMessage), toastText());
        assertEquals(1, count("U"));
    }

    @Test
    public void winFlashesShowsResultCountsAndOkStartsNextRound() {
        a.startDialogBinding.labelOne.performClick();
        mark("U", 1, 2, 3);
        mark("C", 6, 7, 12);
        cell(4).performClick();
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4)), flashes(1500));
        Dialog d = result("U");
        assertEquals(1, a.sessionWins);
        assertEquals("1", a.binding.labelFour.getText().toString());
        assertEquals(1, Preferences.getInstance().getInt("single5x5wins"));
        d.findViewById(Ids.okButton).performClick();
        assertFalse(d.isShowing());
        // The count of 26 includes index 0, so the whole list was refilled with N. Three idle
        // seconds later the computer still has not moved, which leaves the winner to open.
        assertEquals(26, count("N"));
        assertNull(cell(4).getDrawable());
        idle(3000);
        assertEquals(26, count("N"));
        cell(5).performClick();
        assertEquals("U", a.board.get(5));
    }

    @Test
    public void pauseByBackKeyOrButton() {
        a.startDialogBinding.labelOne.performClick();
        // The pause dialog shows only after both key-down and key-up, and the screen stays open.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.pauseDialog.isShowing());
        assertFalse(a.isFinishing());
        a.pauseDialogBinding.labelTwo.performClick();
        assertFalse(a.pauseDialog.isShowing());
        a.binding.imageOne.performClick();
        assertTrue(a.pauseDialog.isShowing());
        a.pauseDialogBinding.labelOne.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void everyWindowOfFourEndsTheRoundForEitherSide() {
        List<int[]> windows = new ArrayList<>();
        for (int s = 0; s < 25; s++) {
            for (int[] d : new int[][] {{0, 1}, {1, 0}, {1, 1}, {1, -1}}) {
                // A start cell is kept only if the cell three steps along the direction is on the
                // board. For example, start 0 with step {1, 1} gives cells 1, 7, 13, 19, and start
                // 3 with {1, -1} gives 4, 8, 12, 16.
                int row = s / 5 + 3 * d[0], col = s % 5 + 3 * d[1];
                if (row < 5 && col >= 0 && col < 5) {
                    windows.add(new int[] {s + 1, s + 1 + 5 * d[0] + d[1], s + 1 + 10 * d[0] + 2 * d[1],
                            s + 1 + 15 * d[0] + 3 * d[1]});
                }
            }
        }
        // Ten row windows, ten column windows and four on each diagonal direction make 28.
        assertEquals(28, windows.size());
        for (String side : new String[] {"U", "C"}) {
            for (int[] w : windows) {
                // Three of the four end nothing; all four end the round and flash those cells.
                for (int skip = 0; skip <= 4; skip++) {
                    // The board and roundWinner are reset before every evaluation, so only the
                    // current four marks can decide the result.
                    Collections.fill(a.board, "N");
                    a.roundWinner = null;
                    for (int k = 0; k < 4; k++) {
                        a.board.set(w[k], k == skip ? "N" : side);
                    }
                    a.evaluateBoard();
                    assertEquals(Arrays.toString(w), skip == 4 ? side : null, a.roundWinner);
                }
                Set<Integer> flashed = flashes(1200);
                // Drops the pending round-end work and clears the four animations, so nothing from
                // this window carries over into the next.
                a.roundHandler.removeCallbacksAndMessages(null);
                for (int c : w) {
                    assertTrue(Arrays.toString(w), flashed.remove(c));
                    cell(c).clearAnimation();
                }
                assertTrue(flashed.isEmpty());
            }
        }
    }

    @Test
    public void lossThenOkLetsComputerOpenAndKeepItsMark() {
        a.startDialogBinding.labelOne.performClick();
        mark("U", 1, 2, 11);
        mark("C", 6, 7, 8);
        // Cell 21 leaves 9 free next to the C row 6, 7, 8, and within a second the computer
        // completes 6 to 9.
        cell(21).performClick();
        idle(1000);
        assertEquals("C", a.board.get(9));
        // The computer's line is flashing: a tap on a free cell places nothing.
        cell(20).performClick();
        assertEquals("N", a.board.get(20));
        idle(1500);
        Dialog d = result("C");
        assertEquals("1", a.binding.labelThree.getText().toString());
        assertEquals(1, Preferences.getInstance().getInt("single5x5lost"));
        d.findViewById(Ids.okButton).performClick();
        // After OK the computer, as the last winner, opens within a second.
        idle(1000);
        assertEquals(1, count("C"));
        // The dialog's own auto-close must not reset the round OK started.
        idle(2000);
        assertEquals(1, count("C"));
    }

    @Test
    public void earlyDrawClosesItselfAndStartsNewRound() {
        a.startDialogBinding.labelOne.performClick();
        String draw = "NCCUUCUCCCNNCUUUCUNNUCNUN";
        for (int c = 1; c <= 25; c++) {
            if (c != 4 && draw.charAt(c - 1) != 'N') {
                mark(String.valueOf(draw.charAt(c - 1)), c);
            }
        }
        // Cell 4 is the only mark placed by a tap. Seven cells stay N, yet the tie dialog shows
        // within 900 ms and closes itself within another 1500 ms.
        cell(4).performClick();
        idle(900);
        Dialog d = result("T");
        assertEquals(1, Preferences.getInstance().getInt("single5x5tie"));
        idle(1500);
        assertFalse(d.isShowing());
        assertEquals(26, count("N"));
        cell(4).performClick();
        // After the tie, the user opens the new round.
        assertEquals("U", a.board.get(4));
    }

    @Test
    public void tapsAfterWinAreRefusedAndExitCloses() {
        a.startDialogBinding.labelOne.performClick();
        mark("U", 1, 2, 3);
        mark("C", 6, 7, 12);
        cell(4).performClick();
        // At 1100 ms the winning line is still flashing, so this tap is refused; by 1500 ms the
        // result dialog is showing.
        idle(1100);
        cell(20).performClick();
        assertEquals("N", a.board.get(20));
        idle(400);
        Dialog d = result("U");
        assertEquals(1, a.sessionWins);
        d.findViewById(Ids.exitButton).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }
}
