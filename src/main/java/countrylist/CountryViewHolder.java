/*
 * Holds a country row's view binding and the click callback. onBindViewHolder writes the country's
 * texts through binding and passes this holder into the row's click listener. The root view given
 * to RecyclerView is the binding's LinearLayout.
 */
package countrylist;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BleScanBinding;

import kotlin.Unit;

import functions2.Function1;

/**
 * View holder for {@link CountryItem.Country}
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {
    // View type of country rows
    public static final int VIEW_TYPE_COUNTRY = 0;

    public final BleScanBinding binding;
    public final Function1<CountryItem.Country, Unit> onCountryClickListener;

    /**
     * The binding's rootView must be a LinearLayout, as the cast requires.
     */
    public CountryViewHolder(BleScanBinding binding, Function1 onCountryClickListener) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;
        this.onCountryClickListener = onCountryClickListener;
    }

    // Not usable: always throws.
    public CountryViewHolder() {
        super(null);
        if (true) {
            throw null;
        }
    }
}
