/*
 * Row holder for a section-letter header; the binding's root TextView becomes the item view.
 */
package countrylist;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PairTextBinding;

/**
 * View holder for section title {@link CountryItem.Header}
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final PairTextBinding binding;

    public HeaderViewHolder(PairTextBinding binding) {
        super(binding.tvPairDevice);
        this.binding = binding;
    }
}
