/*
 * Gives the app's three colour resources the names each screen uses; every group aliases
 * turnActive, turnInactive or emojiPicked.
 */
package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * Colour ids, pointing at aapt's R.
 */
public final class Colors {
    /**
     * highlight and active share turnActive; dim, inactive and normal share turnInactive.
     */
    public static final int turnActive = R.color.turnActive;
    public static final int turnInactive = R.color.turnInactive;

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int active = R.color.turnActive;
    public static final int inactive = R.color.turnInactive;

    // Two phones, 3x3 (Board3by3Activity)
    public static final int dim = R.color.turnInactive;
    public static final int highlight = R.color.turnActive;
    public static final int emojiPicked = R.color.emojiPicked;

    // Bluetooth 5x5 board (Board5by5Activity)
    public static final int normal = R.color.turnInactive;
    public static final int emojiSelected = R.color.emojiPicked;

    private Colors() {
    }
}
