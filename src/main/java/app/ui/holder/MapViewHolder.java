/*
 * Shows a section's location in a card with a fullscreen button. The constructor requires the
 * fullscreen button and the map card. bind takes a MapView from the supplied function, makes it
 * the card's only child, and requests its map asynchronously; MapReadyCallback then sets that map
 * up for the section's coordinates. The fullscreen button gets a listener holding this holder and
 * the section.
 */
package app.ui.holder;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import com.renralix.R;

import kotlin.Unit;

import app.ui.binding.ChipRowBinding;

import app.listener.ActionClickListener;

import sections.Separator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.maps.MapView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class MapViewHolder extends BaseViewHolder {

    public final ChipRowBinding binding;

    public final Function0<MapView> mapProvider;

    public final Function2<Double, Double, Unit> onMapClick;

    public MapViewHolder(final View view, final Function2 onMapClick, final Function0 mapProvider) {
        super(view);
        this.onMapClick = onMapClick;
        this.mapProvider = mapProvider;
        // id tracks the lookup in progress, so a missing fMap yields a message naming fMap rather
        // than btnFullscreen.
        int id = R.id.btnFullscreen;
        final ImageButton btnFullscreen = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnFullscreen != null) {
            id = R.id.fMap;
            final CardView fMap = (CardView) ViewBindings.findChildViewById(view, id);
            if (fMap != null) {
                this.binding = new ChipRowBinding((CardView) view, btnFullscreen, fMap, 2);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void bind(final Separator section) {
        Intrinsics.checkNotNull((Object)section, "section");
        final ChipRowBinding myMapViewBinding = this.binding;
        // Clearing the card before adding keeps exactly one map in it when a recycled holder is
        // bound again. addView throws IllegalStateException if the MapView still has another
        // parent.
        final MapView map = this.mapProvider.invoke();
        ((CardView) myMapViewBinding.canonicalize).removeAllViews();
        ((CardView) myMapViewBinding.canonicalize).addView((View)map);
        final MapReadyCallback callback = new MapReadyCallback(section);
        map.getMapAsync(callback);
        ((ImageButton) myMapViewBinding.unwrap).setOnClickListener(new ActionClickListener(5, this, section));
    }
}
