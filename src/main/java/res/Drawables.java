package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * Drawable ids, pointing at aapt's R.
 */
public final class Drawables {
    public static final int markFirst = R.drawable.mark_x;
    public static final int markSecond = R.drawable.mark_o;
    public static final int menuImage = R.drawable.menu;
    public static final int resultWin = R.drawable.win;
    public static final int resultLoss = R.drawable.lose;
    public static final int resultTie = R.drawable.tie;
    public static final int toastIcon = R.drawable.wait;

    private Drawables() {
    }
}
