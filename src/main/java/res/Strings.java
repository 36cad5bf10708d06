/*
 * Maps each piece of screen text to a string resource id, so screens and tests refer to one place.
 * The per-screen groups mostly alias the shared ids above them, so names that read differently,
 * such as playerOneString and winMessage, show identical text. Only the 3x3 group and relFail
 * bring in ids of their own.
 */
package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * String ids, pointing at aapt's R.
 */
public final class Strings {
    public static final int menuTitle = R.string.menuTitle;
    public static final int menuResume = R.string.menuResume;
    public static final int menuExit = R.string.menuExit;
    public static final int waitOne = R.string.waitOne;
    public static final int waitTwo = R.string.waitTwo;
    public static final int waitThree = R.string.waitThree;
    public static final int cellTaken = R.string.cellTaken;
    public static final int winTitle = R.string.winTitle;
    public static final int lossTitle = R.string.lossTitle;
    public static final int tieTitle = R.string.tieTitle;

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int pauseMessage = R.string.menuTitle;
    /**
     * pauseMessage through tieMessage take the same ids as menuTitle through tieTitle, in the same
     * order; the tests read winMessage, lossMessage and tieMessage to check the result dialog's
     * text.
     */
    public static final int resumeText = R.string.menuResume;
    public static final int exitText = R.string.menuExit;
    public static final int cellTakenMessage = R.string.cellTaken;
    public static final int randomMessageOne = R.string.waitOne;
    public static final int randomMessageTwo = R.string.waitTwo;
    public static final int randomMessageThree = R.string.waitThree;
    public static final int winMessage = R.string.winTitle;
    public static final int lossMessage = R.string.lossTitle;
    public static final int tieMessage = R.string.tieTitle;

    // Two phones, 3x3 (Board3by3Activity)
    public static final int opponentStarts = R.string.opponentStarts;
    public static final int youStart = R.string.youStart;
    public static final int leftGame = R.string.leftGame;
    public static final int gameEnded = R.string.gameEnded;
    public static final int connectionFailed = R.string.connectionFailed;
    public static final int connectionCanceled = R.string.connectionCanceled;
    public static final int exitConnectionPrompt = R.string.exitConnectionPrompt;
    public static final int exitGamePrompt = R.string.exitGamePrompt;
    public static final int youWin = R.string.winTitle;
    public static final int youLose = R.string.lossTitle;
    public static final int tie = R.string.tieTitle;
    /**
     * Refusing an out-of-turn tap shows the second wait text, the same id that turnErrorString
     * uses on the 5x5 board.
     */
    public static final int notYourTurn = R.string.waitTwo;

    // Bluetooth 5x5 board (Board5by5Activity)
    public static final int cellErrorString = R.string.cellTaken;
    public static final int turnErrorString = R.string.waitTwo;
    /**
     * The player labels reuse the win and loss titles, and the exit and restart notices below
     * reuse the 3x3 connection texts, so editing those resources changes both boards.
     */
    public static final int playerOneString = R.string.winTitle;
    public static final int playerTwoString = R.string.lossTitle;
    public static final int exitNormalString = R.string.exitConnectionPrompt;
    public static final int exitDuringGameString = R.string.exitGamePrompt;
    public static final int exitOpponentMainString = R.string.leftGame;
    public static final int exitOpponentString = R.string.connectionFailed;
    public static final int restartOpponentString = R.string.connectionCanceled;
    /**
     * This is the one id in its group that no other name shares.
     */
    public static final int relFail = R.string.relFail;
    public static final int startTopString = R.string.opponentStarts;
    public static final int startBottomString = R.string.youStart;

    private Strings() {
    }
}
