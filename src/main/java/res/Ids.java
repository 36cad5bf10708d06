package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * View ids, pointing at aapt's R. Names that the code compares with the id of a view bound under
 * another name hold that view's id.
 */
public final class Ids {
    // Single-player 3x3 board (menuBanner)
    public static final int adBanner = R.id.adBanner;
    public static final int menuPanelMain = R.id.menuPanelMain;
    public static final int menuButton = R.id.menuPanelMain;
    public static final int menuIconOne = R.id.menuIconOne;
    public static final int menuIconTwo = R.id.menuIconTwo;
    public static final int menuIconThree = R.id.menuIconThree;
    public static final int menuIconFour = R.id.menuIconFour;
    public static final int menuIconFive = R.id.menuIconFive;
    public static final int menuIconSix = R.id.menuIconSix;
    public static final int menuIconSeven = R.id.menuIconSeven;
    public static final int menuIconEight = R.id.menuIconEight;
    public static final int menuIconNine = R.id.menuIconNine;
    public static final int cellOne = R.id.menuIconOne;
    public static final int cellTwo = R.id.menuIconTwo;
    public static final int cellThree = R.id.menuIconThree;
    public static final int cellFour = R.id.menuIconFour;
    public static final int cellFive = R.id.menuIconFive;
    public static final int cellSix = R.id.menuIconSix;
    public static final int cellSeven = R.id.menuIconSeven;
    public static final int cellEight = R.id.menuIconEight;
    public static final int cellNine = R.id.menuIconNine;
    public static final int menuIconTen = R.id.menuIconTen;
    public static final int menuIconEleven = R.id.menuIconEleven;
    public static final int menuIconTwelve = R.id.menuIconTwelve;
    public static final int menuPanelOne = R.id.menuPanelOne;
    public static final int menuPanelTwo = R.id.menuPanelTwo;
    public static final int menuPanelThree = R.id.menuPanelThree;
    public static final int menuLabelOne = R.id.menuLabelOne;
    public static final int menuLabelTwo = R.id.menuLabelTwo;
    public static final int menuLabelThree = R.id.menuLabelThree;
    public static final int menuLabelFour = R.id.menuLabelFour;
    public static final int menuLabelFive = R.id.menuLabelFive;
    public static final int menuLabelSix = R.id.menuLabelSix;

    // Dialogs (twoLabel, threeLabel, imageLabels, imageLayoutLabels)
    public static final int pairLabelOne = R.id.pairLabelOne;
    public static final int pairLabelTwo = R.id.pairLabelTwo;
    public static final int tripleLabelOne = R.id.tripleLabelOne;
    public static final int tripleLabelTwo = R.id.tripleLabelTwo;
    public static final int sharedLabel = R.id.sharedLabel;
    public static final int labelsImage = R.id.labelsImage;
    public static final int imageLabelOne = R.id.imageLabelOne;
    public static final int imageLabelTwo = R.id.imageLabelTwo;
    public static final int imageLabelThree = R.id.imageLabelThree;
    public static final int panelImage = R.id.panelImage;
    public static final int panel = R.id.panel;
    public static final int panelLabelOne = R.id.panelLabelOne;
    public static final int panelLabelTwo = R.id.panelLabelTwo;

    // Result dialog and toast (resultDialog, customToast)
    public static final int resultTitle = R.id.resultTitle;
    public static final int resultImage = R.id.resultImage;
    public static final int playAgain = R.id.playAgain;
    public static final int exit = R.id.exit;
    public static final int adContainer = R.id.adContainer;
    public static final int toastImage = R.id.toastImage;
    public static final int toastText = R.id.toastText;

    // Board banner (boardBanner)
    public static final int boardImageStart = R.id.boardImageStart;
    public static final int boardImageEnd = R.id.boardImageEnd;
    public static final int boardImageMid = R.id.boardImageMid;
    public static final int boardIconFirst = R.id.boardIconFirst;
    public static final int boardIconSecond = R.id.boardIconSecond;
    public static final int boardRowTop = R.id.boardRowTop;
    public static final int boardRowMiddle = R.id.boardRowMiddle;
    public static final int boardRowCompat = R.id.boardRowCompat;
    public static final int boardRowBottom = R.id.boardRowBottom;
    public static final int boardPanelOne = R.id.boardPanelOne;
    public static final int boardPanelTwo = R.id.boardPanelTwo;
    public static final int boardPanelThree = R.id.boardPanelThree;
    public static final int boardPanelFour = R.id.boardPanelFour;
    public static final int boardPanelFive = R.id.boardPanelFive;
    public static final int boardCellOne = R.id.boardCellOne;
    public static final int boardCellTwo = R.id.boardCellTwo;
    public static final int boardCellThree = R.id.boardCellThree;
    public static final int boardCellFour = R.id.boardCellFour;
    public static final int boardCellFive = R.id.boardCellFive;
    public static final int boardCellSix = R.id.boardCellSix;
    public static final int boardCellSeven = R.id.boardCellSeven;
    public static final int boardCellEight = R.id.boardCellEight;
    public static final int boardLabelOne = R.id.boardLabelOne;
    public static final int boardLabelTwo = R.id.boardLabelTwo;
    public static final int boardLabelThree = R.id.boardLabelThree;
    public static final int boardLabelFour = R.id.boardLabelFour;
    public static final int boardLabelFive = R.id.boardLabelFive;
    public static final int boardLabelSix = R.id.boardLabelSix;
    public static final int boardLabelSeven = R.id.boardLabelSeven;
    public static final int boardLabelEight = R.id.boardLabelEight;
    public static final int boardLabelNine = R.id.boardLabelNine;
    public static final int boardIconNine = R.id.boardIconNine;
    public static final int boardIconTen = R.id.boardIconTen;

    // Bluetooth layer (connection fragment)
    public static final int connectionTitle = R.id.connectionTitle;
    public static final int connectionName = R.id.connectionName;
    public static final int connectionAccept = R.id.connectionAccept;
    public static final int connectionSend = R.id.connectionSend;

    private Ids() {
    }
}
