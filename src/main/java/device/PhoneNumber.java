/*
 * Pairs a country code with a local number and carries the pair between Android components through
 * a Parcel. writeToParcel writes the country code first and the number second, and the creator
 * reads them back in that same order, so the two must change together.
 */
package device;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber implements Parcelable {

    public static final Parcelable.Creator<PhoneNumber> CREATOR = new PhoneNumberCreator();

    public final CountryCode countryCode;

    public final String number;

    public PhoneNumber(CountryCode countryCode, String number) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(number, "number");
        this.countryCode = countryCode;
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String fullNumber() {
        // Joins the code and the number with no separator in between.
        return this.countryCode.code + this.number;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.countryCode.writeToParcel(parcel, flags);
        parcel.writeString(this.number);
    }

    public static final class PhoneNumberCreator implements Parcelable.Creator<PhoneNumber> {
        @Override
        public PhoneNumber createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read from the parcel is rejected by the constructor's null check.
            return new PhoneNumber(CountryCode.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    }
}
