/*
 * Keeps the items of a list whose text key contains a query, ignoring case. Callers pack the list,
 * the query, a minimum length and a key extractor into FilterParams. One pass keeps the original
 * order and wraps the matches in a success result.
 */
package app.usecase2;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import app.result.Result;

import app.usecase.CoroutineUseCase;

import app.concurrency.DispatcherProvider;

import app.ui.countryselect.CountryNameExtractor;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FilterListUseCase<T2> extends CoroutineUseCase {

    public static final class FilterParams<T> {
        public final List<T> items;
        public final String query;
        public final int minLength;
        public final Function1<T, String> keySelector;

        @SuppressWarnings("unchecked")
        public FilterParams(ArrayList<T> sourceList, String query) {
            Intrinsics.checkNotNullParameter(sourceList, "sourceList");
            this.items = sourceList;
            this.query = query;
            // With minLength 2, a one-character query such as "a" keeps every item, while "ab"
            // starts real filtering.
            minLength = 2;
            // The key extractor is always CountryNameExtractor, cast unchecked, so items must be
            // of a type that extractor accepts.
            this.keySelector = (Function1<T, String>) CountryNameExtractor.INSTANCE;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object executeOnBackground(Object input, Continuation continuation) {
        FilterParams<T2> params = (FilterParams<T2>) input;
        List<T2> sourceList = params.items;
        // Matches go into a new list, so the list in params is only read.
        List<T2> destinationList = new ArrayList<>();
        for (T2 item : sourceList) {
            String query = params.query;
            // Queries shorter than minLength keep every item
            boolean conditionMet = query == null || query.length() < params.minLength
                    || StringsKt.contains((CharSequence) params.keySelector.invoke(item), query, true);
            // A null query also keeps every item, and keySelector runs only when the query is long
            // enough to filter on.
            if (conditionMet) {
                destinationList.add(item);
            }
        }

        return new Result.Success<>(destinationList);
    }

    public FilterListUseCase(DispatcherProvider dispatcherProvider) {
        super(dispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
    }
}
