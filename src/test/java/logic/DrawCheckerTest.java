/*
 * Tests DrawChecker.isDraw on a 26-entry list of cell states "U", "C" or "N" (free), with cells 1
 * to 25 at their own index.
 */
package logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DrawCheckerTest {
    /** Index 0 unused, then cells 1 to 25 row by row. */
    static List<String> board(String cells) {
        // The leading "N" fills index 0, and split("") gives one entry per character.
        return new ArrayList<>(Arrays.asList(("N" + cells).split("")));
    }

    @Test
    public void drawOnlyWhenEveryWindowHoldsBothMarks() {
        DrawChecker checker = DrawChecker.getInstance();
        // Seven cells still free, but each of the 28 windows holds a "U" and a "C".
        List<String> blocked = board("NCCUUCUCCCNNCUUUCUNNUCNUN");
        assertTrue(checker.isDraw(blocked));
        // Freeing one cell reopens a short diagonal (8), a long diagonal (5), a column (15), a row (22).
        for (int cell : new int[] {8, 5, 15, 22}) {
            List<String> open = new ArrayList<>(blocked);
            // Each freed cell leaves some window with only one kind of mark, so the draw goes
            // away.
            open.set(cell, "N");
            assertFalse("cell " + cell, checker.isDraw(open));
        }
        // An all-free board is not a draw.
        assertFalse(checker.isDraw(Collections.nCopies(26, "N")));
    }
}
