package app.viewstate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text of a form field with two flags. An error shows only when the value is invalid and was also
 * changed, so an untouched invalid field shows none.
 */
public final class TextWithErrorState {
    public final String text;
    public final boolean isFieldInvalid;
    public final boolean valueWasChanged;

    /**
     * valueWasChanged under the name the sign-up text watchers read.
     */
    public final boolean edited;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TextWithErrorState(text=");
        builder.append(this.text);
        builder.append(", isFieldInvalid=");
        builder.append(this.isFieldInvalid);
        builder.append(", valueWasChanged=");
        builder.append(this.valueWasChanged);
        builder.append(')');
        return builder.toString();
    }

    /**
     * 7 sets bits 1 and 2: empty text, marked invalid, not changed. hasError() stays false until a
     * changed state replaces it.
     */
    public TextWithErrorState() {
        this(null, 7);
    }

    // Bit 1 of defaults selects the empty text, bit 2 marks the field as invalid.
    public TextWithErrorState(String text, int defaults) {
        // valueWasChanged is always false from this constructor.
        this((defaults & 1) != 0 ? "" : text, (defaults & 2) != 0, false);
    }

    public TextWithErrorState(String text, boolean isFieldInvalid, boolean valueWasChanged) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.isFieldInvalid = isFieldInvalid;
        this.valueWasChanged = valueWasChanged;
        this.edited = valueWasChanged;
    }

    public static TextWithErrorState create(String text, boolean isFieldInvalid, boolean valueWasChanged) {
        Intrinsics.checkNotNullParameter(text, "text");
        return new TextWithErrorState(text, isFieldInvalid, valueWasChanged);
    }

    /**
     * Copies both flags and replaces only the text. It never sets valueWasChanged, so the caller
     * has to create a changed state.
     */
    public static TextWithErrorState withText(TextWithErrorState textWithErrorState, String newText) {
        boolean isFieldInvalid = textWithErrorState.isFieldInvalid;
        boolean valueWasChanged = textWithErrorState.valueWasChanged;
        textWithErrorState.getClass();
        return create(newText, isFieldInvalid, valueWasChanged);
    }

    public final boolean hasError() {
        return this.isFieldInvalid && this.valueWasChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextWithErrorState)) {
            return false;
        }
        TextWithErrorState textWithErrorState = (TextWithErrorState) other;
        if (!Intrinsics.areEqual(this.text, textWithErrorState.text)) {
            return false;
        }
        if (this.isFieldInvalid != textWithErrorState.isFieldInvalid) {
            return false;
        }
        return this.valueWasChanged == textWithErrorState.valueWasChanged;
    }

    @Override
    public final int hashCode() {
        // For a text hash h the result is (h*31 + invalid)*31 + changed. For example, invalid true
        // and changed false gives h*961 + 31.
        int hashCode = this.text.hashCode() * 31;
        int fieldInvalid = this.isFieldInvalid ? 1 : 0;
        int combined = (hashCode + (fieldInvalid != 0 ? 1 : fieldInvalid)) * 31;
        int valueChanged = this.valueWasChanged ? 1 : 0;
        return combined + (valueChanged == 0 ? valueChanged : 1);
    }

    /**
     * Whether the field may be saved as it is: it shows no error. An invalid value the user has
     * not changed (such as one loaded from storage) counts as valid.
     */
    public final boolean isValidInput() {
        return !hasError();
    }

    /**
     * withText under the name the edit profile screen calls it by.
     */
    public static TextWithErrorState copyWithText(TextWithErrorState textWithErrorState, String newText) {
        return withText(textWithErrorState, newText);
    }

    /**
     * create under the name the sign-up text watchers use.
     */
    public static TextWithErrorState of(String text, boolean isFieldInvalid, boolean valueWasChanged) {
        return create(text, isFieldInvalid, valueWasChanged);
    }
}
