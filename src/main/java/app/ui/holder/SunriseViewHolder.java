/*
 * Shows a card with two text lines and an edit button for an error section. The constructor checks
 * seven child views in a fixed order but keeps only the button and the sunrise and sunset texts.
 * bind fills those texts and gives the button a listener holding this holder and the section.
 * onEdit is kept in a public field.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renralix.R;

import kotlin.Unit;

import java.util.UUID;

import app.ui.binding.FabTextBinding;

import sections.ErrorState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SunriseViewHolder extends BaseViewHolder {

    public final FabTextBinding binding;

    public final Function1<UUID, Unit> onEdit;

    public SunriseViewHolder(final View view, final Function1 onEdit) {
        super(view);
        this.onEdit = onEdit;
        // Each lookup first sets id, so the exception names the first absent view. For example,
        // with btnEdit, ivClock and tvSunrise present but tvSunriseLabel absent, the message names
        // tvSunriseLabel.
        int id = R.id.btnEdit;
        final FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (fab != null) {
            id = R.id.ivClock;
            // ivClock, tvSunriseLabel, tvSunsetLabel and tvTime are only checked for presence;
            // none of them is kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tvSunrise;
                final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.tvSunriseLabel;
                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tvSunset;
                        final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleView != null) {
                            id = R.id.tvSunsetLabel;
                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.tvTime;
                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                    // root view must be a ConstraintLayout
                                    final ConstraintLayout root = (ConstraintLayout) view;
                                    // tvSunrise becomes the title and tvSunset the subtitle;
                                    // bind fills them with section.title and
                                    // section.message.
                                    this.binding = new FabTextBinding(fab, titleView, subtitleView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void bind(final ErrorState section) {
        // A null section is rejected before either text changes.
        Intrinsics.checkNotNull(section, "section");
        final FabTextBinding fabTextBinding = this.binding;
        fabTextBinding.tvBleFabTitle.setText(section.title);
        fabTextBinding.tvBleFabSubTitle.setText(section.message);
        // setOnClickListener replaces the listener from an earlier bind, so a recycled card acts
        // on the newest section.
        fabTextBinding.bleFab.setOnClickListener(new app.listener.ActionClickListener(6, this, section));
    }
}
