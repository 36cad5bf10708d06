/*
 * Tests the single-player 3x3 screen under Robolectric. Each test builds a fresh activity and
 * chooses who opens. It then either taps cell views or records marks through the screen's own
 * markCell path, and advances the main looper so the computer's delayed reply, the round-end lock
 * and the result dialog's timed close can be observed. Results are checked through the dialog
 * title, the score labels and the totals kept in Preferences.
 */
package com.syvolin.twoplayer.bluetooth.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import res.Ids;
import util.Constants;
import util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class ActivitySinglePlayerTest {
    private ActivitySinglePlayer activity;

    @Before
    public void start() {
        // A 100 ms duration with no preparation delay for every sound source lets the screen's
        // media players be created in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        activity = Robolectric.buildActivity(ActivitySinglePlayer.class).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Places a mark through the screen's own path for recording a move. */
    private void place(String mark, int... cells) {
        // Mirrors a real move: moveCount goes up first and is passed to markCell along with the
        // cell, after cellStates already holds the mark, so markCell can see a finished line or a
        // full board.
        for (int cell : cells) {
            activity.moveCount++;
            activity.cellStates.set(cell, mark);
            activity.markCell(cell, activity.moveCount);
        }
    }

    private void tap(int cell) {
        // Index 0 is padding, so cells 1 to 9 index the array directly.
        activity.binding.getRoot().findViewById(new int[] {0, Ids.cellOne, Ids.cellTwo, Ids.cellThree,
                Ids.cellFour, Ids.cellFive, Ids.cellSix, Ids.cellSeven, Ids.cellEight, Ids.cellNine}[cell])
                .performClick();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(Ids.toastText)).getText().toString();
    }

    private int marks(String mark) {
        // Skips index 0 of cellStates, which stands for no cell.
        return (int) activity.cellStates.subList(1, 10).stream().filter(mark::equals).count();
    }

    @Test
    public void startAsksWhoStartsAndSecondLetsTheComputerOpen() {
        assertTrue(activity.startDialog.isShowing());
        // Idling once lets the start dialog lay out, which gives its content a nonzero width.
        idle(0);
        assertTrue(activity.startDialog.findViewById(android.R.id.content).getWidth() > 0);
        activity.startDialogBinding.labelTwo.performClick();
        assertFalse(activity.startDialog.isShowing());
        assertEquals(0, marks("C"));
        // The computer opens a second after the second label is chosen, then hands the turn back.
        idle(1000);
        assertEquals(1, marks("C"));
        assertFalse(activity.computerTurn);
    }

    @Test
    public void firstLetsTheUserMoveAndTheComputerAnswers() {
        // commit writes synchronously, so the value is in place before the screen reads it; a
        // missing key would read as on.
        activity.getSharedPreferences("twoplayer", Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.SOUND_ENABLED, false).commit();
        activity.startDialogBinding.labelOne.performClick();
        assertEquals("first", activity.startingPlayer);
        tap(5);
        assertEquals("U", activity.cellStates.get(5));
        assertTrue(activity.binding.iconFive.getDrawable() != null);
        // A tap during the computer's turn is refused with one of the three wait texts.
        tap(1);
        // With the sound off, the refused tap plays no fail sound.
        assertNull(activity.failSound);
        assertTrue(Arrays.asList(activity.getString(res.Strings.waitOne), activity.getString(res.Strings.waitTwo),
                activity.getString(res.Strings.waitThree)).contains(toastText()));
        idle(1000);
        assertEquals(1, marks("C"));
        // Nine cells minus the user's and the computer's marks leave seven free, and the refused
        // taps leave moveCount at 2.
        assertEquals(7, activity.freeCells.size());
        tap(5);
        assertEquals(activity.getString(res.Strings.cellTaken), toastText());
        assertEquals(2, activity.moveCount);
    }

    @Test
    public void levelsWinBlockOrOpenByTheirRules() {
        // C holds 1 and 2, U holds 4 and taps 5: medium and hard win at 3, easy only blocks at 6.
        String[][] expected = {{"med", "3"}, {"hard", "3"}, {"easy", "6"}};
        for (String[] level : expected) {
            start();
            activity.startDialogBinding.labelOne.performClick();
            // difficulty is assigned after the start choice, replacing whatever value the screen
            // held.
            activity.difficulty = level[0];
            place("C", 1, 2);
            place("U", 4);
            tap(5);
            idle(1000);
            // The level name is the assertion message, so a failure shows which level chose the
            // wrong cell.
            assertEquals(level[0], "C", activity.cellStates.get(Integer.parseInt(level[1])));
        }
        // Hard opens in the centre, or a corner when the user took the centre.
        start();
        activity.startDialogBinding.labelOne.performClick();
        activity.difficulty = "hard";
        tap(1);
        idle(1000);
        assertEquals("C", activity.cellStates.get(5));
        start();
        activity.startDialogBinding.labelOne.performClick();
        activity.difficulty = "hard";
        tap(5);
        idle(1000);
        // With the user in the centre, exactly one of corners 1, 3, 7 and 9 must hold C.
        assertEquals(1, Arrays.stream(new int[] {1, 3, 7, 9}).filter(c -> activity.cellStates.get(c).equals("C")).count());
    }

    @Test
    public void randomMoveCanTakeTheLastFreeCell() {
        Set<Integer> taken = new HashSet<>();
        // Each try restores moveCount and the two free cells because a move changes them. The loop
        // ends as soon as both 8 and 9 have been picked, and the newest usedCells entry is the
        // pick.
        for (int i = 0; i < 64 && taken.size() < 2; i++) {
            activity.moveCount = 7;
            activity.freeCells.clear();
            activity.freeCells.addAll(Arrays.asList(8, 9));
            activity.playRandomMove();
            taken.add(activity.usedCells.get(activity.usedCells.size() - 1));
        }
        assertEquals(new HashSet<>(Arrays.asList(8, 9)), taken);
    }

    @Test
    public void userLineEndsTheRoundCountsItAndStartsTheNext() {
        activity.startDialogBinding.labelOne.performClick();
        place("U", 1, 2);
        place("C", 7, 8);
        tap(3);
        // The winning tap locks the board at once. The result appears within 1200 ms and closes
        // itself within another 1200, which resets moveCount and unlocks the board.
        assertTrue(activity.boardLocked);
        idle(1200);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals(activity.getString(res.Strings.winTitle),
                ((TextView) result.findViewById(Ids.resultTitle)).getText().toString());
        assertEquals("1", activity.binding.labelFour.getText().toString());
        assertEquals(1, Preferences.getInstance().getInt("single3x3wins"));
        idle(1200);
        assertFalse(result.isShowing());
        assertEquals(0, activity.moveCount);
        assertFalse(activity.boardLocked);
    }

    @Test
    public void computerWinAndTieAreStoredAndPlayAgainLetsTheWinnerOpen() {
        activity.startDialogBinding.labelOne.performClick();
        // No tap is needed here: a C line placed through markCell ends the round on its own.
        place("C", 1, 2, 3);
        idle(1200);
        assertEquals(1, Preferences.getInstance().getInt("single3x3lost"));
        assertEquals("1", activity.binding.labelThree.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(Ids.playAgain).performClick();
        assertEquals(0, activity.moveCount);
        // After play again the computer, as the winner, has the turn and opens within 1100 ms.
        assertTrue(activity.computerTurn);
        idle(1100);
        assertEquals(1, marks("C"));

        start();
        activity.startDialogBinding.labelOne.performClick();
        // U on 1, 3, 4, 8, 9 and C on 2, 5, 6, 7 fill all nine cells with no line, so the round is
        // a tie.
        place("U", 1, 3, 4, 8, 9);
        place("C", 2, 5, 6, 7);
        idle(900);
        assertEquals(activity.getString(res.Strings.tieTitle),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(Ids.resultTitle)).getText().toString());
        assertEquals(1, Preferences.getInstance().getInt("single3x3tie"));
        ShadowDialog.getLatestDialog().findViewById(Ids.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAndMenuPanelOpenTheMenu() {
        activity.startDialogBinding.labelOne.performClick();
        // Back and the main panel both open the same menu; its second label closes it and its
        // first label finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.menuDialog.isShowing());
        activity.menuDialogBinding.labelTwo.performClick();
        assertFalse(activity.menuDialog.isShowing());
        activity.binding.panelMain.performClick();
        assertTrue(activity.menuDialog.isShowing());
        activity.menuDialogBinding.labelOne.performClick();
        assertTrue(activity.isFinishing());
    }
}
