package app.validation;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Utility class for classifying user input as a valid name, invalid input, or empty.
 *
 * <p>Provides centralized logic to determine whether the input consists of only letters
 * (Latin or Cyrillic), spaces, with a length constraint of 2-50 characters.
 * The name pattern is predefined on class initialization.
 *
 * <p>Classification results:
 * <ul>
 *     <li>{@code 1} — blank input</li>
 *     <li>{@code 2} — input that does not match the name pattern</li>
 *     <li>{@code 3} — valid name input</li>
 * </ul>
 *
 */
public final class NameInputClassifier {

    public final Regex namePattern = new Regex("^[a-zA-Z \u0430-\u044f\u0410-\u044f]{2,50}$");

    /**
     * Classifies the input as {@code 1} if blank,
     * {@code 2} if it does not match the name pattern,
     * or {@code 3} if it consists of 2-50 letters (Latin or Cyrillic) and spaces.
     *
     * @param input the name input to classify.
     * @return the classification constant.
     */
    public final int classify(String input) {
        // Blank input returns 1 before the regex runs. For example, "Al" gives 3, "A" gives 2 and
        // "   " gives 1.
        return StringsKt.isBlank(input) ? 1 : namePattern.matches(input) ? 3 : 2;
    }

    /**
     * classify under the name the edit profile watchers call it by.
     */
    public final int validate(String input) {
        return classify(input);
    }
}
