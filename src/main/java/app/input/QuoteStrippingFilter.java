/*
 * Android input filter that replaces every inserted range with a copy holding only the accepted
 * characters, so typed or pasted text is narrowed before it reaches the field.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

public final class QuoteStrippingFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        StringBuilder sb = new StringBuilder();
        // Keeps printable ASCII characters except the double quote.
        while (i < i2) {
            if (charSequence != null && charSequence.charAt(i) != '\"' && ' ' <= charSequence.charAt(i) && charSequence.charAt(i) < '\u007f') {
                sb.append(charSequence.charAt(i));
            }
            i++;
        }
        // An empty string comes back when nothing passes or when the source is null, which drops
        // the whole insertion.
        return sb.toString();
    }
}
