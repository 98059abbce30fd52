package app.ui.insets;

import android.view.ViewPropertyAnimator;

import androidx.media3.common.Player;

import app.ui.binding.PlayerBinding;
import app.task.TaskRunnable;

import c1.a0_2;
import c1.f0_2;
import c1.g0_2;
import c1.n0_2;
import c1.o0_2;
import c1.o_2;
import c1.p0_2;
import c1.w_2;
import c1.y_2;

import app.tasks.m_2;

import java.util.List;

/**
 * Player listener that acts only in n(). Every other callback is left empty. It holds a strong
 * reference to the host fragment for as long as it stays registered.
 */
public final class PlayerFadeListener implements Player.Listener {
    public final OnboardingFragment host;

    public PlayerFadeListener(OnboardingFragment host) {
        this.host = host;
    }

    @Override
    public void n() {
        int defaultIndex = OnboardingFragment.defaultIndex;
        // Fades the container to alpha 0. TaskRunnable(19, fragment) is the end action, so it runs
        // only after the fade, not at once. The host's binding must exist when n() fires.
        ViewPropertyAnimator animator = ((PlayerBinding) this.host.getBinding()).container.animate().alpha(0.0F);
        OnboardingFragment fragment = this.host;
        animator.withEndAction(new TaskRunnable(19, fragment)).start();
    }

    @Override
    public void D(o_2 error) {
    }

    @Override
    public void E(g0_2.b_2 positionInfo) {
    }

    @Override
    public void H(g0_2.a_2 permanentAvailableCommands) {
    }

    @Override
    public void I(boolean isLoading) {
    }

    @Override
    public void J(m_2 tracks) {
    }

    @Override
    public void K(int playbackState, boolean playWhenReady) {
    }

    @Override
    public void N(f0_2 mediaMetadata) {
    }

    @Override
    public void O(int repeatMode) {
    }

    @Override
    public void R(boolean shuffleModeEnabled) {
    }

    @Override
    public void S(n0_2 timeline) {
    }

    @Override
    public void U(y_2 trackSelectionParameters) {
    }

    @Override
    public void W(int state, boolean loading) {
    }

    @Override
    public void X(int reason) {
    }

    @Override
    public void Y(int oldPosition, g0_2.d_2 oldPositionInfo, g0_2.d_2 newPositionInfo) {
    }

    @Override
    public void a0(int reason) {
    }

    @Override
    public void b0(List cues) {
    }

    @Override
    public void c(p0_2 videoSize) {
    }

    @Override
    public void e0(int cacheSize, boolean skippedKeyframes) {
    }

    @Override
    public void f() {
    }

    @Override
    public void g0(m_2 tracks) {
    }

    @Override
    public void i0(int audioPlaybackSpeed, int pitch) {
    }

    @Override
    public void j0(w_2 mediaItem, int reason) {
    }

    @Override
    public void l() {
    }

    @Override
    public void l0(o0_2 playbackParameters) {
    }

    @Override
    public void o(e1.b_2 cueGroup) {
    }

    @Override
    public void o0(boolean isPlaying) {
    }

    @Override
    public void p(boolean isPlaying) {
    }

    @Override
    public void q(a0_2 playbackException) {
    }

    @Override
    public void t() {
    }

    @Override
    public void y(int shuffleModeEnabled) {
    }
}
