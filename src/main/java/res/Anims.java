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

    private Anims() {
    }
}
