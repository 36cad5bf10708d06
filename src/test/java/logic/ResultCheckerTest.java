/*
 * Tests ResultChecker.check on a 3 by 3 board given as nine strings, with an empty string for a
 * free cell, and reads the winner, winning cells and tie flag from the returned GameResult.
 */
package logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvolin.twoplayer.bluetooth.data.GameResult;

import org.junit.Test;

public class ResultCheckerTest {
    /** Nine cells row by row, "." for an empty one. */
    private static GameResult check(String board) {
        String[] cells = new String[9];
        for (int i = 0; i < 9; i++) {
            // A '.' becomes the empty string that marks a free cell.
            cells[i] = board.charAt(i) == '.' ? "" : String.valueOf(board.charAt(i));
        }
        return ResultChecker.getInstance().check(cells);
    }

    @Test
    public void linesWinWithTheirCellsInAscendingOrder() {
        // Positions are 1-based, so the middle row at indexes 3 to 5 is reported as 4, 5 and 6.
        assertArrayEquals(new String[]{"4", "5", "6"}, check("XX.OOOX..").getWinnerPosition());
        assertArrayEquals(new String[]{"1", "4", "7"}, check("XO.XO.X..").getWinnerPosition());
        assertArrayEquals(new String[]{"1", "5", "9"}, check("XO.OX...X").getWinnerPosition());
        GameResult antiDiagonal = check("X.OXO.O.X");
        assertTrue(antiDiagonal.isHasResult());
        assertEquals("O", antiDiagonal.getWinner());
        assertArrayEquals(new String[]{"3", "5", "7"}, antiDiagonal.getWinnerPosition());
    }

    @Test
    public void fullBoardWithoutALineTiesAndOpenBoardHasNoResult() {
        GameResult tie = check("XOXXOOOXX");
        assertTrue(tie.isHasResult());
        assertTrue(tie.isTie());
        assertEquals("", tie.getWinner());
        // No line through cell 9 can still be made, but one free cell still gives no result.
        assertFalse(check("XOXXOOOX.").isHasResult());
        // On this full board X holds 1, 5 and 9, so the win is reported and not a tie.
        GameResult lastMoveWins = check("XOXOXOOXX");
        assertFalse(lastMoveWins.isTie());
        assertEquals("X", lastMoveWins.getWinner());
    }
}
