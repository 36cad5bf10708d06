/*
 * Tests GameEngine.checkBoard on a 5 by 5 board with cells 1 to 25 row by row, where four equal
 * marks along a row, column or diagonal win. The check helper turns two space-separated cell lists
 * into the 25 marks and the matching state list the engine takes. Each test then reads the winner,
 * the winning cells and the tie flag from the returned GameResult.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvolin.twoplayer.bluetooth.data.GameResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameEngineTest {
    /** The 28 windows of four, each in order along its line. */
    private static final String[] WINDOWS = {
            "1 2 3 4", "2 3 4 5", "6 7 8 9", "7 8 9 10", "11 12 13 14", "12 13 14 15", "16 17 18 19",
            "17 18 19 20", "21 22 23 24", "22 23 24 25", "1 6 11 16", "6 11 16 21", "2 7 12 17",
            "7 12 17 22", "3 8 13 18", "8 13 18 23", "4 9 14 19", "9 14 19 24", "5 10 15 20",
            "10 15 20 25", "1 7 13 19", "7 13 19 25", "5 9 13 17", "9 13 17 21", "2 8 14 20",
            "6 12 18 24", "4 8 12 16", "10 14 18 22"};

    /** Marks "X" on the first list of cells and "O" on the second, as the screen keeps them. */
    private static GameResult check(String xCells, String oCells) {
        // Sized 26 so that the index equals the cell number; index 0 is never passed to the
        // engine.
        String[] marks = new String[26];
        List<String> states = new ArrayList<>();
        for (int cell = 0; cell <= 25; cell++) {
            // Padding both sides with spaces matches whole numbers only, so cell 1 is not found in
            // "12 13".
            marks[cell] = (" " + xCells + " ").contains(" " + cell + " ") ? "X"
                    : (" " + oCells + " ").contains(" " + cell + " ") ? "O" : "";
            // Cell 0 adds a state too, so the list has 26 entries indexed by cell: X gives "U", O
            // gives "C" and an empty cell gives "N".
            states.add(marks[cell].equals("X") ? "U" : marks[cell].equals("O") ? "C" : "N");
        }
        return GameEngine.getInstance().checkBoard(marks[1], marks[2], marks[3], marks[4], marks[5],
                marks[6], marks[7], marks[8], marks[9], marks[10], marks[11], marks[12], marks[13],
                marks[14], marks[15], marks[16], marks[17], marks[18], marks[19], marks[20], marks[21],
                marks[22], marks[23], marks[24], marks[25], states);
    }

    @Test
    public void everyWindowOfFourWinsWithItsCellsInOrder() {
        for (String window : WINDOWS) {
            GameResult x = check(window, "");
            assertTrue(window, x.isHasResult());
            assertEquals("X", x.getWinner());
            // The winning cells come back as strings in the window's own order.
            assertArrayEquals(window, window.split(" "), x.getWinnerPosition());
            assertEquals("O", check("", window).getWinner());
        }
    }

    @Test
    public void threeInALineMixedLinesAndLinesAcrossTheEdgeGiveNoResult() {
        assertFalse(check("1 2 3", "4 5").isHasResult());
        // Both diagonal windows through 1, 7 and 13 also contain 19, which O holds.
        assertFalse(check("1 7 13 25", "19").isHasResult());
        // Cells 4 and 5 end one row and cells 6 and 7 start the next, so together they are not a
        // line.
        assertFalse(check("4 5 6 7", "").isHasResult());
        assertFalse(check("3 7 11 15", "").isHasResult());
    }

    @Test
    public void tieOnlyOnceNoWindowCanBeCompleted() {
        String x = "6 9 22 19 12 15 4 8";
        GameResult tie = check(x, "23 10 18 7 14 16 17 3");
        assertTrue(tie.isHasResult());
        assertTrue(tie.isTie());
        assertEquals("", tie.getWinner());
        // Without the O on cell 3, window 1 2 3 4 holds only the X on 4 and can still be
        // completed, so no tie is given.
        assertFalse(check(x, "23 10 18 7 14 16 17").isHasResult());
    }
}
