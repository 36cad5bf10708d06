/*
 * Maps drawable resources to the names each screen uses. Every group below aliases the same small
 * set: the two marks, the result images, the wait image and fifteen emoji.
 */
package res;

import com.syvolin.twoplayer.bluetooth.R;

/**
 * Drawable ids, pointing at aapt's R.
 */
public final class Drawables {
    /**
     * markFirst and markSecond are the X and O images; symbolX/symbolO and pieceX/pieceO point to
     * the same two resources.
     */
    public static final int markFirst = R.drawable.mark_x;
    public static final int markSecond = R.drawable.mark_o;
    public static final int menuImage = R.drawable.menu;
    public static final int resultWin = R.drawable.win;
    public static final int resultLoss = R.drawable.lose;
    public static final int resultTie = R.drawable.tie;
    /**
     * toastIcon, hintIcon, notYourTurn and turnError all use the one wait image.
     */
    public static final int toastIcon = R.drawable.wait;

    // Single-player 5x5 board (ActivitySinglePlayerFive)
    public static final int symbolX = R.drawable.mark_x;
    public static final int symbolO = R.drawable.mark_o;
    public static final int pauseIcon = R.drawable.menu;
    public static final int hintIcon = R.drawable.wait;
    public static final int winIcon = R.drawable.win;
    public static final int loseIcon = R.drawable.lose;
    public static final int tieIcon = R.drawable.tie;

    // Two phones, 3x3 (Board3by3Activity)
    public static final int emoji0 = R.drawable.emoji_0;
    public static final int emoji1 = R.drawable.emoji_1;
    public static final int emoji2 = R.drawable.emoji_2;
    public static final int emoji3 = R.drawable.emoji_3;
    public static final int emoji4 = R.drawable.emoji_4;
    public static final int emoji5 = R.drawable.emoji_5;
    public static final int emoji6 = R.drawable.emoji_6;
    public static final int emoji7 = R.drawable.emoji_7;
    public static final int emoji8 = R.drawable.emoji_8;
    public static final int emoji9 = R.drawable.emoji_9;
    public static final int emoji10 = R.drawable.emoji_10;
    public static final int emoji11 = R.drawable.emoji_11;
    public static final int emoji12 = R.drawable.emoji_12;
    public static final int emoji13 = R.drawable.emoji_13;
    public static final int emoji14 = R.drawable.emoji_14;
    /**
     * These repeat resultWin, resultLoss and resultTie for the 3x3 screen.
     */
    public static final int win = R.drawable.win;
    public static final int lose = R.drawable.lose;
    public static final int tie = R.drawable.tie;
    public static final int notYourTurn = R.drawable.wait;

    // Bluetooth 5x5 board (Board5by5Activity)
    public static final int pieceX = R.drawable.mark_x;
    public static final int pieceO = R.drawable.mark_o;
    /**
     * trophyTwo points to the lose image, paired with trophyOne on win; the 5x5 group has no tie
     * alias.
     */
    public static final int trophyOne = R.drawable.win;
    public static final int trophyTwo = R.drawable.lose;
    public static final int turnError = R.drawable.wait;
    /**
     * The descriptive names do not rename anything, so emojiThumbsUp is simply R.drawable.emoji_0.
     */
    public static final int emojiThumbsUp = R.drawable.emoji_0;
    public static final int emojiHeart = R.drawable.emoji_1;
    public static final int emojiThumbsDown = R.drawable.emoji_2;
    public static final int emojiCeleb = R.drawable.emoji_3;
    public static final int emojiLaugh = R.drawable.emoji_4;
    public static final int emojiAngry = R.drawable.emoji_5;
    public static final int emojiKiss = R.drawable.emoji_6;
    public static final int emojiSurprise = R.drawable.emoji_7;
    public static final int emojiLoss = R.drawable.emoji_8;
    public static final int emojiPleading = R.drawable.emoji_9;
    public static final int emojiConfused = R.drawable.emoji_10;
    public static final int emojiGrin = R.drawable.emoji_11;
    public static final int emojiWow = R.drawable.emoji_12;
    public static final int emojiSad = R.drawable.emoji_13;
    public static final int emojiTongue = R.drawable.emoji_14;

    private Drawables() {
    }
}
