/*
 * Holds a sliding panel view and a fragment container, along with the LinearLayout around them.
 * That LinearLayout is stored directly and returned as the root, so getRoot never depends on a
 * parent lookup.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renralix.presentation.view.slide_panel.SlidePanelView;

public final class SlidePanelBinding implements ViewBinding {
    public final FrameLayout fragmentContainerLayout;
    public final LinearLayout panelRootLayout;
    public final SlidePanelView slidePanel;

    public SlidePanelBinding(SlidePanelView slidePanel, FrameLayout fragmentContainerLayout, LinearLayout panelRootLayout) {
        this.slidePanel = slidePanel;
        this.fragmentContainerLayout = fragmentContainerLayout;
        this.panelRootLayout = panelRootLayout;
    }

    @Override
    public View getRoot() {
        return panelRootLayout;
    }
}
