/*
 * An immutable value returned by ResultChecker and GameEngine for one check of the board; the
 * constructor takes the four fields in order and the getters return them unchanged.
 */
package com.syvolin.twoplayer.bluetooth.data;

/**
 * The state of a round after a move: no result yet, a winner ("X" or "O") with the cell numbers
 * of its line in ascending order, or a tie (winner "").
 */
public class GameResult {
    private final boolean hasResult;
    private final String winner;
    /**
     * The getter returns this array itself, not a copy; ResultChecker leaves it null when there is
     * no winner, while GameEngine gives an empty array.
     */
    private final String[] winnerPosition;
    private final boolean tie;

    public GameResult(boolean hasResult, String winner, String[] winnerPosition, boolean tie) {
        this.hasResult = hasResult;
        this.winner = winner;
        this.winnerPosition = winnerPosition;
        this.tie = tie;
    }

    public boolean isHasResult() {
        return hasResult;
    }

    public String getWinner() {
        return winner;
    }

    public String[] getWinnerPosition() {
        return winnerPosition;
    }

    public boolean isTie() {
        return tie;
    }
}
