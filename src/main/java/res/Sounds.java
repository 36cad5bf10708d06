/*
 * Gives the game screens int constants for the clips under res/raw, each copied from a field of
 * R.raw. Later groups reuse earlier ids under screen-specific names, so several names play the
 * very same clip.
 */
package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * Sound ids (res/raw), pointing at aapt's R.
 */
public final class Sounds {
    public static final int click = R.raw.click;
    public static final int fail = R.raw.fail;
    public static final int idle = R.raw.idle;
    public static final int lose = R.raw.lose;
    public static final int move = R.raw.move;
    public static final int tick = R.raw.tick;

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int tap = R.raw.tick;
    /**
     * These are aliases, not new clips: tap, alert and reset resolve to the tick, idle and lose
     * ids, so swapping one raw file changes every name built on it.
     */
    public static final int alert = R.raw.idle;
    public static final int reset = R.raw.lose;

    // Two phones, 3x3 (Board3by3Activity)
    public static final int notYourTurn = R.raw.fail;
    public static final int message = R.raw.message;
    public static final int place = R.raw.move;
    public static final int opponentMove = R.raw.opponent_move;

    // Bluetooth 5x5 board (Board5by5Activity)
    public static final int invalidMove = R.raw.fail;
    public static final int movePlaced = R.raw.move;
    public static final int moveReceived = R.raw.opponent_move;
    public static final int messageReceived = R.raw.message;

    private Sounds() {
    }
}
