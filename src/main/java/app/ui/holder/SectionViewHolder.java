/*
 * Shows a titled section header with a see-all button. The constructor requires the button and the
 * title text inside a FrameLayout root. bind writes the section title into the text and attaches a
 * listener holding this holder and the section to that text. The button gets a click router that
 * holds only this holder. Both callbacks are kept in public fields for code that holds the holder.
 */
package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.renralix.R;

import app.player.ui.PlayerClickRouter;
import app.ui.binding.ChipRowBinding;

import sections.LoadingState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SectionViewHolder extends BaseViewHolder {

    public final ChipRowBinding binding;

    public final Function2<UUID, String, Unit> onItemClick;

    public final Function0<Unit> onSeeAll;

    public SectionViewHolder(final View view, final Function2 onItemClick, final Function0 onSeeAll) {
        super(view);
        this.onItemClick = onItemClick;
        this.onSeeAll = onSeeAll;
        // id always holds the view being looked up, so the exception names btnSeeAll or
        // tvDeviceName, whichever is missing first.
        int id = R.id.btnSeeAll;
        final MaterialButton btnSeeAll = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btnSeeAll != null) {
            id = R.id.tvDeviceName;
            final TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDeviceName != null) {
                this.binding = new ChipRowBinding((FrameLayout) view, btnSeeAll, tvDeviceName, 1);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void bind(final LoadingState section) {
        // A null section fails this check before the title or either listener changes.
        Intrinsics.checkNotNull(section, "section");
        final ChipRowBinding chipRowBinding = this.binding;
        ((TextView) chipRowBinding.firstView).setText(section.title);
        ((TextView) chipRowBinding.firstView).setOnClickListener(new app.listener.ActionClickListener2(8, this, section));
        ((MaterialButton) chipRowBinding.secondView).setOnClickListener(new PlayerClickRouter(14, this));
    }

    /**
     * Read by the shared click listener when it starts this holder's case.
     */
    public static final int INIT = 0;
}
