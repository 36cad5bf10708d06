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

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int symbolX = R.drawable.mark_x;
    public static final int symbolO = R.drawable.mark_o;
    public static final int pauseIcon = R.drawable.menu;
    public static final int hintIcon = R.drawable.wait;
    public static final int winIcon = R.drawable.win;
    public static final int loseIcon = R.drawable.lose;
    public static final int tieIcon = R.drawable.tie;

    private Drawables() {
    }
}
