/*
 * Three names for one style id, R.style.Dialog, so every screen's dialogs change together when
 * that style changes.
 */
package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * Style ids, pointing at aapt's R.
 */
public final class Styles {
    public static final int dialog = R.style.Dialog;

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int dialogStyle = R.style.Dialog;

    // Bluetooth 5x5 board (Board5by5Activity)
    public static final int dialogTheme = R.style.Dialog;

    private Styles() {
    }
}
