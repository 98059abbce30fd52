package app.validation;

import android.util.Patterns;

import kotlin.text.StringsKt;

/**
 * Utility class for classifying user input as an email address, invalid input, or empty.
 *
 * <p>Classification results:
 * <ul>
 *     <li>{@code 1} — blank input</li>
 *     <li>{@code 2} — input that is not a valid email address</li>
 *     <li>{@code 3} — valid email address</li>
 * </ul>
 */
public final class ContactInputClassifier {

    /**
     * Blank is tested first, so whitespace-only input gives 1, not 2; non-blank input failing
     * Patterns.EMAIL_ADDRESS gives 2.
     */
    public static int classify(String input) {
        return StringsKt.isBlank(input)
                ? 1 :
                Patterns.EMAIL_ADDRESS.matcher(input).matches()
                        ? 3 :
                        2;
    }
}
