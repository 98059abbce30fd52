/*
 * Handles a tap on one track row in the player's settings. When the player accepts track selection
 * changes, the override for that track's type is replaced with this single track. The adapter's
 * selected-track text is then updated and the popup closed. Without that command the tap does
 * nothing, and the popup stays open.
 */
package app.player.ui;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.google.common.collect.ImmutableList;

import common.Player;
import common.TrackGroup;
import common.TrackSelectionOverride;

public final class TrackSelectionClickListener implements View.OnClickListener {

    /**
     * Is the adapter that owns the row, and also the route back to the player control view whose
     * popup gets closed.
     */
    public final PlayerControlView.TrackSelectionAdapter trackOptions;
    public final Player player;
    public final TrackGroup tracks;
    /**
     * Is the tapped track, supplying its index within the group, its group's type and its display
     * name.
     */
    public final PlayerControlView.TrackInformation override;

    public TrackSelectionClickListener(PlayerControlView.TrackSelectionAdapter trackOptions, Player player,
                                       TrackGroup tracks, PlayerControlView.TrackInformation override) {
        this.trackOptions = trackOptions;
        this.player = player;
        this.tracks = tracks;
        this.override = override;
    }

    @Override
    public final void onClick(View v) {
        // 29 is the command for setting track selection parameters.
        if (player.isCommandAvailable(29)) {
            // Built on the current parameters, so only the override for this track's type changes;
            // the override lists just the one track index.
            player.setTrackSelectionParameters(
                    player
                            .getTrackSelectionParameters()
                            .buildUpon()
                            .setOverrideForType(new TrackSelectionOverride(tracks, ImmutableList.of(override.trackIndex)))
                            .g(override.trackGroup.mediaTrackGroup.type)
                            .build());
            // Runs after the parameters are set, so the adapter's label shows the choice that was
            // applied.
            trackOptions.onTrackSelection(override.trackName);
            trackOptions.this$0.settingsWindow.dismiss();
        }
    }
}
