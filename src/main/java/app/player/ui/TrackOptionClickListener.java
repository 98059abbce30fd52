/*
 * Handles a tap on one playback speed row. It passes the speed at its index to the player control
 * view unless that row is already selected, then closes the settings popup.
 */
package app.player.ui;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final PlayerControlView.PlaybackSpeedAdapter trackOptions;
    public final int index;

    public TrackOptionClickListener(PlayerControlView.PlaybackSpeedAdapter trackOptions, int index) {
        this.trackOptions = trackOptions;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Tapping the row that is already selected skips the speed call but still closes the
        // popup.
        if (index != trackOptions.selectedIndex) {
            PlayerControlView.b(trackOptions.this$0, trackOptions.playbackSpeeds[index]);
        }
        trackOptions.this$0.settingsWindow.dismiss();
    }
}
