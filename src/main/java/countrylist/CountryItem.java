package countrylist;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for items in country list
 */
public abstract class CountryItem {
    /**
     * Either the hash of the name or the hash of the header letter.
     */
    public final int itemId;
    public final int itemType;
    public final String label;

    public CountryItem(int itemId, int itemType, String label) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.label = label;
    }

    public static final class Header extends CountryItem {
        public final String letter;

        public Header(String letter) {
            // Type 1. The id comes from the letter's hash and the label is the letter.
            super(letter.hashCode(), 1, letter);
            Intrinsics.checkNotNullParameter(letter, "letter");
            this.letter = letter;
        }
    }

    public static final class Country extends CountryItem {
        public final String flag;
        public final String name;
        public final String phone;

        public Country(String flag, String name, String phone) {
            // Type 0. For example, "Chile" gets the label "C", and an empty name gets "".
            // The label is the first letter of the name, or empty
            super(name.hashCode(), 0, name.length() == 0 ? "" : String.valueOf(name.charAt(0)));
            Intrinsics.checkNotNullParameter(flag, "flag");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.flag = flag;
            this.name = name;
            this.phone = phone;
        }
    }
}
