/*
 * Maps layout resources to the names each screen uses; the 3x3 and 5x5 Bluetooth groups share the
 * same dialog and item layouts under different names.
 */
package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * Layout ids, pointing at aapt's R.
 */
public final class LayoutIds {
    public static final int menuBanner = R.layout.menu_banner;
    public static final int twoLabel = R.layout.two_label;
    public static final int threeLabel = R.layout.three_label;
    public static final int imageLabels = R.layout.image_labels;
    public static final int imageLayoutLabels = R.layout.image_layout_labels;
    public static final int boardBanner = R.layout.board_banner;
    public static final int resultDialog = R.layout.result_dialog;
    /**
     * customToast, toast and winnerToast are one layout; message_toast is separate and backs both
     * messageToast and emojiLayout.
     */
    public static final int customToast = R.layout.custom_toast;

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int gameBoard = R.layout.game_board;

    // Bluetooth layer (connection fragment)
    public static final int connectionFragment = R.layout.connection_fragment;

    // Two phones, 3x3 (Board3by3Activity)
    public static final int activityBoard = R.layout.activity_board;
    /**
     * Each 3x3 dialog here reappears in the 5x5 group: waitingDialog as alertWait,
     * chooseStartDialog as alertStartChoice, exitDialog as alertEnd.
     */
    public static final int waitingDialog = R.layout.waiting_dialog;
    public static final int deviceListDialog = R.layout.device_list_dialog;
    public static final int deviceItem = R.layout.device_item;
    public static final int chooseStartDialog = R.layout.choose_start_dialog;
    public static final int waitForStartDialog = R.layout.wait_for_start_dialog;
    public static final int exitDialog = R.layout.exit_dialog;
    public static final int toast = R.layout.custom_toast;
    public static final int messageToast = R.layout.message_toast;

    // Bluetooth 5x5 board (Board5by5Activity)
    public static final int gameBanner = R.layout.game_banner;
    /**
     * alertResult reuses result_dialog, the same layout as resultDialog above.
     */
    public static final int alertResult = R.layout.result_dialog;
    public static final int winnerToast = R.layout.custom_toast;
    public static final int alertWait = R.layout.waiting_dialog;
    public static final int alertStart = R.layout.wait_for_start_dialog;
    public static final int alertStartChoice = R.layout.choose_start_dialog;
    public static final int alertEnd = R.layout.exit_dialog;
    public static final int deviceList = R.layout.device_list_dialog;
    public static final int deviceListItem = R.layout.device_item;
    public static final int emojiLayout = R.layout.message_toast;

    private LayoutIds() {
    }
}
