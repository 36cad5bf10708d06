/*
 * Decides a 3x3 round from nine mark strings passed as varargs: first any complete line, then
 * whether any empty cell remains.
 */
package logic;

import com.syvolin.twoplayer.bluetooth.data.GameResult;

/**
 * The rules of a 3x3 round. Cells are numbered 1 to 9 row by row, each "X", "O" or "" when empty.
 */
public class ResultChecker {
    /**
     * Built eagerly when the class loads; it holds no state.
     */
    private static final ResultChecker instance = new ResultChecker();

    /** The eight lines of three, each in ascending cell order. */
    private static final int[][] LINES = {
            {1, 2, 3}, {4, 5, 6}, {7, 8, 9},
            {1, 4, 7}, {2, 5, 8}, {3, 6, 9},
            {1, 5, 9}, {3, 5, 7}};

    public static ResultChecker getInstance() {
        return instance;
    }

    /**
     * A line of one mark wins with its three cell numbers; nine filled cells without a line are a
     * tie; anything else has no result yet.
     */
    public GameResult check(String... cells) {
        // Callers must pass nine strings; with fewer, a line reaching past the end of the array
        // throws.
        for (int[] line : LINES) {
            // Cell numbers are 1-based while the varargs array is 0-based, hence the minus one.
            String mark = cells[line[0] - 1];
            // An empty first cell is skipped, so a line of three empty cells never wins.
            if (!mark.isEmpty() && mark.equals(cells[line[1] - 1]) && mark.equals(cells[line[2] - 1])) {
                return new GameResult(true, mark, new String[]{
                        String.valueOf(line[0]), String.valueOf(line[1]), String.valueOf(line[2])}, false);
            }
        }
        // Reached only when no line is complete; a single empty cell, for example cell 5 still "",
        // means the round goes on.
        for (String cell : cells) {
            if (cell.isEmpty()) {
                // Positions are null here and for a tie, unlike the empty array that GameEngine
                // gives.
                return new GameResult(false, "", null, false);
            }
        }
        return new GameResult(true, "", null, true);
    }
}
