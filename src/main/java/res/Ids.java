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

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int contentPanel = R.id.contentPanel;
    public static final int imageOne = R.id.imageOne;
    public static final int imageTwo = R.id.imageTwo;
    public static final int imageThree = R.id.imageThree;
    public static final int image4 = R.id.image4;
    public static final int image5 = R.id.image5;
    public static final int image6 = R.id.image6;
    public static final int image7 = R.id.image7;
    public static final int image8 = R.id.image8;
    public static final int image9 = R.id.image9;
    public static final int image10 = R.id.image10;
    public static final int image11 = R.id.image11;
    public static final int image12 = R.id.image12;
    public static final int image13 = R.id.image13;
    public static final int image14 = R.id.image14;
    public static final int image15 = R.id.image15;
    public static final int image16 = R.id.image16;
    public static final int image17 = R.id.image17;
    public static final int image18 = R.id.image18;
    public static final int image19 = R.id.image19;
    public static final int image20 = R.id.image20;
    public static final int image21 = R.id.image21;
    public static final int image22 = R.id.image22;
    public static final int image23 = R.id.image23;
    public static final int image24 = R.id.image24;
    public static final int image25 = R.id.image25;
    public static final int image26 = R.id.image26;
    public static final int image27 = R.id.image27;
    public static final int image28 = R.id.image28;
    public static final int panelOne = R.id.panelOne;
    public static final int panelTwo = R.id.panelTwo;
    public static final int panelThree = R.id.panelThree;
    public static final int labelOne = R.id.labelOne;
    public static final int labelTwo = R.id.labelTwo;
    public static final int labelThree = R.id.labelThree;
    public static final int labelFour = R.id.labelFour;
    public static final int labelFive = R.id.labelFive;
    public static final int labelSix = R.id.labelSix;
    public static final int toastIcon = R.id.toastImage;
    public static final int resultText = R.id.resultTitle;
    public static final int resultIcon = R.id.resultImage;
    public static final int okButton = R.id.playAgain;
    public static final int exitButton = R.id.exit;
    public static final int extraLayout = R.id.adContainer;

    // Bluetooth layer (connection fragment)
    public static final int connectionTitle = R.id.connectionTitle;
    public static final int connectionName = R.id.connectionName;
    public static final int connectionAccept = R.id.connectionAccept;
    public static final int connectionSend = R.id.connectionSend;

    // Two phones, 3x3 (Board3by3Activity)
    public static final int cell1 = R.id.cell1;
    public static final int cell2 = R.id.cell2;
    public static final int cell3 = R.id.cell3;
    public static final int cell4 = R.id.cell4;
    public static final int cell5 = R.id.cell5;
    public static final int cell6 = R.id.cell6;
    public static final int cell7 = R.id.cell7;
    public static final int cell8 = R.id.cell8;
    public static final int cell9 = R.id.cell9;
    public static final int emoji0 = R.id.emoji0;
    public static final int emoji1 = R.id.emoji1;
    public static final int emoji2 = R.id.emoji2;
    public static final int emoji3 = R.id.emoji3;
    public static final int emoji4 = R.id.emoji4;
    public static final int emoji5 = R.id.emoji5;
    public static final int emoji6 = R.id.emoji6;
    public static final int emoji7 = R.id.emoji7;
    public static final int emoji8 = R.id.emoji8;
    public static final int emoji9 = R.id.emoji9;
    public static final int emoji10 = R.id.emoji10;
    public static final int emoji11 = R.id.emoji11;
    public static final int emoji12 = R.id.emoji12;
    public static final int emoji13 = R.id.emoji13;
    public static final int emoji14 = R.id.emoji14;
    public static final int emojiPanel = R.id.emojiPanel;
    public static final int emojiButton = R.id.emojiButton;
    public static final int sendButton = R.id.sendButton;
    public static final int messageInput = R.id.messageInput;
    public static final int player1Name = R.id.player1Name;
    public static final int player2Name = R.id.player2Name;
    public static final int player1Icon = R.id.player1Icon;
    public static final int player2Icon = R.id.player2Icon;
    public static final int player1Score = R.id.player1Score;
    public static final int player2Score = R.id.player2Score;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int deviceList = R.id.deviceList;
    public static final int deviceName = R.id.deviceName;
    public static final int startFirst = R.id.startFirst;
    public static final int startSecond = R.id.startSecond;
    public static final int exitTitle = R.id.exitTitle;
    public static final int exitYes = R.id.exitYes;
    public static final int exitNo = R.id.exitNo;
    public static final int messageEmoji = R.id.messageEmoji;
    public static final int messageText = R.id.messageText;
    public static final int exitGame = R.id.exit;
    public static final int shareLayout = R.id.adContainer;

    private Ids() {
    }
}
