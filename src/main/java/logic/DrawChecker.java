/*
 * Scans the same 28 windows as GameEngine, written out cell by cell, and calls the board drawn
 * only when every window is blocked for both sides. Only the codes "U" and "C" are read, so "N" or
 * any other string counts as open.
 */
package logic;

import java.util.List;

/**
 * The early draw of the 5x5 board: the round can no longer be won once every four-cell window
 * holds both a player mark "U" and a computer mark "C". The board holds "N", "U" or "C" at
 * indexes 1 to 25, row by row; index 0 is unused.
 */
public class DrawChecker {
    /**
     * Built eagerly when the class loads; the checker has no state, so one instance serves every
     * caller.
     */
    private static final DrawChecker instance = new DrawChecker();

    /** The 28 windows of evaluateBoard: rows, columns, long diagonals, short diagonals. */
    private static final int[][] WINDOWS = {
            {1, 2, 3, 4}, {2, 3, 4, 5}, {6, 7, 8, 9}, {7, 8, 9, 10}, {11, 12, 13, 14},
            {12, 13, 14, 15}, {16, 17, 18, 19}, {17, 18, 19, 20}, {21, 22, 23, 24}, {22, 23, 24, 25},
            {1, 6, 11, 16}, {6, 11, 16, 21}, {2, 7, 12, 17}, {7, 12, 17, 22}, {3, 8, 13, 18},
            {8, 13, 18, 23}, {4, 9, 14, 19}, {9, 14, 19, 24}, {5, 10, 15, 20}, {10, 15, 20, 25},
            {1, 7, 13, 19}, {7, 13, 19, 25}, {5, 9, 13, 17}, {9, 13, 17, 21},
            {2, 8, 14, 20}, {6, 12, 18, 24}, {4, 8, 12, 16}, {10, 14, 18, 22}};

    public static DrawChecker getInstance() {
        return instance;
    }

    /** True when no window can still be completed by either side. */
    public boolean isDraw(List<String> board) {
        // For example, if window {1, 2, 3, 4} holds U, U, N, N, computer stays false and the
        // method returns false at once.
        for (int[] window : WINDOWS) {
            boolean player = false;
            boolean computer = false;
            for (int cell : window) {
                // The list needs at least 26 entries because index 25 is read; a shorter list
                // throws IndexOutOfBoundsException, and a null entry throws NullPointerException.
                player |= board.get(cell).equals("U");
                computer |= board.get(cell).equals("C");
            }
            if (!player || !computer) {
                return false;
            }
        }
        // Every window held both codes.
        return true;
    }
}
