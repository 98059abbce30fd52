/*
 * Ties the onboarding screen's video playback to its layout. The player calls onRenderedFirstFrame
 * once a frame first reaches the output, and that callback starts the fade of the host's
 * container. The listener neither adds nor removes itself from a player, so removal is up to the
 * code that registers it.
 */
package app.ui.insets;

import android.view.ViewPropertyAnimator;

import androidx.media3.common.Player;

import com.renralix.databinding.FragmentOnboardingBinding;
import app.task.TaskRunnable;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Timeline;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.text.CueGroup;

import androidx.media3.common.Tracks;

import java.util.List;

/**
 * Player listener that acts only in onRenderedFirstFrame(). Every other callback is left empty. It holds a strong
 * reference to the host fragment for as long as it stays registered.
 */
public final class PlayerFadeListener implements Player.Listener {
    /**
     * Used on each first-frame callback, both for its binding and as the target of the end action.
     */
    public final OnboardingFragment host;

    public PlayerFadeListener(OnboardingFragment host) {
        this.host = host;
    }

    /**
     * Media3 can call this again after the output surface changes or the renderer resets, which
     * repeats the fade and runs the end action again.
     */
    @Override
    public void onRenderedFirstFrame() {
        int defaultIndex = OnboardingFragment.defaultIndex;
        // Fades the container to alpha 0. TaskRunnable(19, fragment) is the end action, so it runs
        // only after the fade, not at once. The host's binding must exist when the first frame renders.
        ViewPropertyAnimator animator = ((FragmentOnboardingBinding) this.host.getBinding()).container.animate().alpha(0.0F);
        OnboardingFragment fragment = this.host;
        // withEndAction is attached before start(), so it belongs to this fade.
        animator.withEndAction(new TaskRunnable(19, fragment)).start();
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    public void I(boolean isLoading) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    public void K(int playbackState, boolean playWhenReady) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    public void O(int repeatMode) {
    }

    public void R(boolean shuffleModeEnabled) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    public void W(int state, boolean loading) {
    }

    public void X(int reason) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public void a0(int reason) {
    }

    public void b0(List cues) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    public void e0(int cacheSize, boolean skippedKeyframes) {
    }

    public void f() {
    }

    public void g0(Tracks tracks) {
    }

    public void i0(int audioPlaybackSpeed, int pitch) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    public void l() {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onCues(CueGroup cueGroup) {
    }

    public void o0(boolean isPlaying) {
    }

    public void p(boolean isPlaying) {
    }

    /**
     * Errors are ignored, so if playback fails before any frame renders, the container is never
     * faded and the end action never runs.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
    }

    public void t() {
    }

    public void y(int shuffleModeEnabled) {
    }
}
