/*
 * A completion callback for the computer's tick sound that releases whatever player the activity's
 * tickSound field holds.
 */
package com.syvolin.twoplayer.bluetooth.activities;

import android.media.MediaPlayer;

class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final ActivitySinglePlayer activity;

    ReleaseOnCompletionListener(ActivitySinglePlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.tickSound.release();
    }
}
