/*
 * Forwards each edit of the country search field to the view model. afterTextChanged turns the
 * Editable into a String and calls filterList on the fragment's view model; the other two
 * callbacks are empty, so only the finished edit triggers filtering.
 */
package app.ui.countryselect;

import android.text.Editable;
import android.text.TextWatcher;
import app.usecase2.FilterListUseCase;
import app.viewmodel.BaseViewModel;

public final class CountrySearchTextWatcher implements TextWatcher {
    public final CountrySelectorFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
        String str;
        // A null Editable becomes the empty string, so filterList always receives a non-null
        // query.
        if (editable != null) {
            str = editable.toString();
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        CountrySelectorFragment countrySelectorFragment = this.fragment;
        int defaultIndex = CountrySelectorFragment.DEFAULT_INDEX;
        // The view model is looked up on every change rather than kept, so the watcher uses
        // whatever the fragment returns at that moment.
        CountrySelectorViewModel viewModel = countrySelectorFragment.getViewModel();
        viewModel.filterList(str);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CountrySearchTextWatcher(CountrySelectorFragment countrySelectorFragment) {
        this.fragment = countrySelectorFragment;
    }
}
