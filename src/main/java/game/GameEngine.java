/*
 * Checks a 5x5 board for four in a row by walking WINDOWS as start cells and steps, and falls back
 * to DrawChecker for an early tie. Marks and tie codes come in separately: the 25 mark strings
 * decide a win, and the boardStates list alone decides the tie.
 */
package game;

import com.syvolin.twoplayer.bluetooth.data.GameResult;

import java.util.List;

import logic.DrawChecker;

/**
 * Decides a round of the 5x5 Bluetooth board: four equal marks in one of the 28 four-cell windows
 * win, and a board on which no window can still be completed is a tie.
 */
public class GameEngine {
    /**
     * Created on the first getInstance call and kept afterwards; it holds no board state.
     */
    private static GameEngine instance;

    /**
     * Each window as its first cell and the step to the next one (cell = 5 * (row - 1) + column),
     * so its cells come in order along the line: two per row, two per column, two per long
     * diagonal and one per short diagonal.
     */
    private static final int[][] WINDOWS = {
            {1, 1}, {2, 1}, {6, 1}, {7, 1}, {11, 1}, {12, 1}, {16, 1}, {17, 1}, {21, 1}, {22, 1},
            {1, 5}, {6, 5}, {2, 5}, {7, 5}, {3, 5}, {8, 5}, {4, 5}, {9, 5}, {5, 5}, {10, 5},
            {1, 6}, {7, 6}, {5, 4}, {9, 4}, {2, 6}, {6, 6}, {4, 4}, {10, 4}
    };

    public static GameEngine getInstance() {
        if (instance == null) {
            instance = new GameEngine();
        }
        return instance;
    }

    /**
     * Takes the marks of cells 1 to 25 ("X", "O" or "") and the board's codes ("N", "U", "C" at
     * indexes 1 to 25). A line of four gives its mark and its four cell numbers in order.
     */
    public GameResult checkBoard(String c1, String c2, String c3, String c4, String c5, String c6,
                                 String c7, String c8, String c9, String c10, String c11, String c12,
                                 String c13, String c14, String c15, String c16, String c17, String c18,
                                 String c19, String c20, String c21, String c22, String c23, String c24,
                                 String c25, List<String> boardStates) {
        // Index 0 is padding, so a cell number indexes the array directly.
        String[] cells = {"", c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16,
                c17, c18, c19, c20, c21, c22, c23, c24, c25};
        for (int[] window : WINDOWS) {
            // The window's first cell sets the mark to match, and an empty mark never counts, so a
            // window that starts on an empty cell cannot win.
            String mark = cells[window[0]];
            String[] positions = new String[4];
            int matching = 0;
            for (int i = 0; i < 4; i++) {
                // For {7, 6} this gives 7, 13, 19, 25, the lower window of the long diagonal, and
                // for {5, 4} it gives 5, 9, 13, 17.
                int cell = window[0] + i * window[1];
                // Every step is positive, so positions always come out ascending.
                positions[i] = String.valueOf(cell);
                if (!mark.isEmpty() && cells[cell].equals(mark)) {
                    matching++;
                }
            }
            // The first complete window in table order is returned, so a move that finishes two
            // lines reports the row before a column or diagonal.
            if (matching == 4) {
                return new GameResult(true, mark, positions, false);
            }
        }
        // Reached only when no window is complete, so a last move that both wins and blocks the
        // board counts as a win.
        if (DrawChecker.getInstance().isDraw(boardStates)) {
            return new GameResult(true, "", new String[0], true);
        }
        // No result yet: hasResult is false and the positions array is empty.
        return new GameResult(false, "", new String[0], false);
    }
}
