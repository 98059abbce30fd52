/*
 * Bundles a phone number, country, first and last name, and email as a non-null Parcelable value.
 * Parcelling nests the phone number and country by calling their own parcel code, then writes the
 * three strings. The creator reads the parts back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import device.PhoneNumber;

import kotlin.jvm.internal.Intrinsics;

public final class UserRegistrationData implements Parcelable {
    public final PhoneNumber phoneNumberDto;
    public final Country country;
    public final String name;
    public final String lastName;
    public final String email;
    public static final Creator<UserRegistrationData> CREATOR = new UserRegistrationDataCreator();

    /**
     * All five arguments go through Intrinsics.checkNotNullParameter.
     */
    public UserRegistrationData(PhoneNumber phoneNumberDto, Country country, String name, String lastName, String email) {
        Intrinsics.checkNotNullParameter(phoneNumberDto, "phoneNumberDto");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        this.phoneNumberDto = phoneNumberDto;
        this.country = country;
        this.name = name;
        this.lastName = lastName;
        this.email = email;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserRegistrationData)) {
            return false;
        } else {
            UserRegistrationData data = (UserRegistrationData)other;
            if (!Intrinsics.areEqual(this.phoneNumberDto, data.phoneNumberDto)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, data.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, data.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, data.lastName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.email, data.email);
            }
        }
    }

    @Override
    public final int hashCode() {
        // All five fields are dereferenced directly, which the constructor's non-null checks
        // allow.
        return (((this.phoneNumberDto.hashCode() * 31 + this.country.hashCode()) * 31 + this.name.hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.email.hashCode();
    }

    @Override
    public final String toString() {
        return "UserRegistrationData(phoneNumberDto=" + this.phoneNumberDto + ", country=" + this.country + ", name=" + this.name + ", lastName=" + this.lastName + ", email=" + this.email + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The phone number and country write themselves in place. Their bytes come first, so the
        // creator must read them first, in this order.
        this.phoneNumberDto.writeToParcel(out, flags);
        this.country.writeToParcel(out, flags);
        out.writeString(this.name);
        out.writeString(this.lastName);
        out.writeString(this.email);
    }

    public static final class UserRegistrationDataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the five reads happen in the order
            // writeToParcel wrote them. A null string read back fails the constructor's checks.
            return new UserRegistrationData(
                    PhoneNumber.CREATOR.createFromParcel(parcel),
                    Country.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public final Object[] newArray(int size) {
            return new UserRegistrationData[size];
        }
    }
}
