package countrylist;

import rh.Intrinsics;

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
            Intrinsics.checkNotNullParameter(letter, "letter");
            // Type 1. The id comes from the letter's hash and the label is the letter.
            super(letter.hashCode(), 1, letter);
            this.letter = letter;
        }
    }

    public static final class Country extends CountryItem {
        public final String flag;
        public final String name;
        public final String phone;

        public Country(String flag, String name, String phone) {
            Intrinsics.checkNotNullParameter(flag, "flag");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(phone, "phone");
            // Type 0. For example, "Chile" gets the label "C", and an empty name gets "".
            int hashCode = name.hashCode();
            // The label is the first letter of the name, or empty
            Character firstChar = name.length() == 0 ? null : name.charAt(0);
            String firstLetter = firstChar != null ? firstChar.toString() : null;
            super(hashCode, 0, firstLetter == null ? "" : firstLetter);
            this.flag = flag;
            this.name = name;
            this.phone = phone;
        }
    }
}
