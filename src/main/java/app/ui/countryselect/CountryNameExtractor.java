/*
 * Stateless one-argument function that returns a Country's name; since it holds no fields, the
 * single INSTANCE serves every caller.
 */
package app.ui.countryselect;

import app.model.Country;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryNameExtractor extends Lambda implements Function1 {
    public static final CountryNameExtractor INSTANCE = new CountryNameExtractor();

    public CountryNameExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Country country = (Country) obj;
        // A null country throws here before name is read.
        Intrinsics.checkNotNullParameter(country, "it");
        return country.name;
    }
}
