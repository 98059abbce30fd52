/*
 * Shows a list of CountryItem rows in two view types: itemType 0 inflates a country row with flag,
 * name and phone, and itemType 1 inflates a single-letter section header. ListAdapter diffs new
 * lists with CountryDiffCallback. Each country holder gets the click callback given at
 * construction. The same adapter answers getSectionTitle for StickyHeaderDecoration with the label
 * of the row at a position.
 */
package countrylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BleScanBinding;
import app.ui.binding.PairTextBinding;

import com.renralix.R;

import app.ui.countryselect.CountryClickFunction;

import kotlin.Unit;

import app.listener.ActionClickListener2;

import functions2.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Country list adapter; also provides the section titles for the sticky header.
 */
public final class CountryListAdapter extends ListAdapter<CountryItem, RecyclerView.ViewHolder>
        implements SectionTitleProvider {
    /**
     * Handed to every CountryViewHolder created for view type 0, which passes it on to the row
     * click listener at bind time.
     */
    public final Function1<CountryItem.Country, Unit> onCountryClick;

    public CountryListAdapter(CountryClickFunction onCountryClick) {
        super(new CountryDiffCallback());
        this.onCountryClick = onCountryClick;
    }

    /**
     * Type 0 comes from every CountryItem.Country and type 1 from every CountryItem.Header, as
     * their constructors fix; onCreateViewHolder and onBindViewHolder both branch on these same
     * values.
     */
    @Override
    public final int getItemViewType(int position) {
        return getItem(position).itemType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // missingId always names the lookup in progress, so the exception reports the first view
        // not found; if tvFlag is absent, the message names tvFlag.
        if (viewType == 0) {
            Function1<CountryItem.Country, Unit> onCountryClick = this.onCountryClick;
            Intrinsics.checkNotNullParameter(onCountryClick, "onCountryClick");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_country, parent, false);
            int missingId = R.id.tvData;
            TextView tvData = (TextView) ViewBindings.findChildViewById(view, R.id.tvData);
            if (tvData != null) {
                missingId = R.id.tvFlag;
                TextView tvFlag = (TextView) ViewBindings.findChildViewById(view, R.id.tvFlag);
                if (tvFlag != null) {
                    missingId = R.id.tvName;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    if (tvName != null) {
                        // The country layout's root must be a LinearLayout, or this cast throws.
                        LinearLayout root = (LinearLayout) view;
                        BleScanBinding binding = new BleScanBinding(root, tvData, tvFlag, tvName);
                        return new CountryViewHolder(binding, onCountryClick);
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Any type other than 0 or 1 is rejected here.
        if (viewType != 1) {
            throw new UnsupportedOperationException();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_country_header, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The header layout's root is itself the TextView, so the binding gets the same view as
        // both its root and its text.
        TextView textView = (TextView) view;
        PairTextBinding binding = new PairTextBinding(textView, textView);
        return new HeaderViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType having returned this same itemType for the
        // position, so the holder's class matches the item's class.
        CountryItem item = getItem(position);
        int type = item.itemType;
        if (type == 0) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            CountryItem.Country country = (CountryItem.Country) item;
            // Holders are recycled, so all three texts and a fresh click listener are set on every
            // bind; setOnClickListener replaces the listener of the previous country.
            BleScanBinding binding = countryViewHolder.binding;
            ((TextView) binding.scanMaterialHeader).setText(country.flag);
            binding.scanImageView.setText(country.name);
            binding.titleTypeTextView.setText(country.phone);
            ((LinearLayout) binding.rootView).setOnClickListener(new ActionClickListener2(7, countryViewHolder, country));
        } else if (type == 1) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            CountryItem.Header header = (CountryItem.Header) item;
            headerViewHolder.binding.tvPairDeviceHint.setText(header.letter);
        }
    }

    @Override
    public final String getSectionTitle(int position) {
        // Positions outside the list, such as -1 (RecyclerView.NO_POSITION), give an empty title
        // instead of letting getItem throw.
        if (!(position >= 0 && position < getItemCount())) {
            return "";
        }
        // A header's label is its letter and a country's label is the first character of its name,
        // so both kinds of row yield the section letter.
        return getItem(position).label;
    }
}
