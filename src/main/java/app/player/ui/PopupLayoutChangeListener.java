/*
 * Keeps the player's settings popup sized and placed when the anchor view changes size while the
 * popup is showing.
 */
package app.player.ui;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PopupLayoutChangeListener implements View.OnLayoutChangeListener {

  public final PlayerControlView playerView;

  public PopupLayoutChangeListener(PlayerControlView playerView) {
    this.playerView = playerView;
  }

  @Override
  public final void onLayoutChange(
      View view,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom) {
    int newWidth = right - left;
    int newHeight = bottom - top;
    // Layout changes that only move the view, keeping its width and height, are ignored.
    if (!(newWidth == oldRight - oldLeft && newHeight == oldBottom - oldTop)) {
      if (!playerView.settingsWindow.isShowing()) {
        return;
      }
      playerView.updateSettingsWindowSize();
      int x = playerView.getWidth() - playerView.settingsWindow.getWidth() - playerView.settingsWindowMargin;
      // The offsets align the popup's right edge with the player, less the margin, and lift it
      // above the anchor by its own height plus the margin. The -1 width and height keep the
      // popup's current size.
      int y = -playerView.settingsWindow.getHeight() - playerView.settingsWindowMargin;
      playerView.settingsWindow.update(view, x, y, -1, -1);
    }
  }
}
