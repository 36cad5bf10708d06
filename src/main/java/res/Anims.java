package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * Animation ids, pointing at aapt's R.
 */
public final class Anims {
    public static final int finishEnter = R.anim.fade_in;
    public static final int finishExit = R.anim.fade_out;
    public static final int highlight = R.anim.highlight;
    public static final int mark = R.anim.mark;

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int transitionIn = R.anim.fade_in;
    public static final int transitionOut = R.anim.fade_out;
    public static final int flash = R.anim.highlight;
    public static final int markAppear = R.anim.mark;

    // Bluetooth 5x5 board (Board5by5Activity)
    public static final int blink = R.anim.highlight;
    public static final int closeEnter = R.anim.fade_in;
    public static final int closeExit = R.anim.fade_out;

    private Anims() {
    }
}
