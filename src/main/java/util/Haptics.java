/*
 * Runs a single vibration of the given milliseconds through the system vibrator service looked up
 * from the passed context.
 */
package util;

import android.content.Context;
import android.os.Vibrator;

/**
 * Short vibrations that mark the end of a round.
 */
public final class Haptics {
    private Haptics() {
    }

    public static void vibrate(Context context, int milliseconds) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }
}
