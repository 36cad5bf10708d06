/*
 * Keeps one SharedPreferences handle, named "twoplayer", behind a static instance. Every getter
 * falls back to a default when the key is missing, and every put writes asynchronously with apply.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and totals, one SharedPreferences file shared by every screen. init
 * must run before the first read or write.
 */
public class Preferences {
    /**
     * The instance is created eagerly, but its handle stays null until init runs.
     */
    private static final Preferences instance = new Preferences();
    private SharedPreferences sharedPreferences;

    public static Preferences getInstance() {
        return instance;
    }

    /**
     * Uses the application context, so the stored handle does not tie itself to the calling
     * screen; before this runs, any get or put throws NullPointerException.
     */
    public void init(Context context) {
        sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("twoplayer", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as 0, so a tally that was never stored starts at zero.
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    /** Settings are on until turned off. */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, true);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
