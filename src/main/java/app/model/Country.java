/*
 * Stores a country as six fields and moves it through an Android Parcel. writeToParcel and
 * CountryCreator must use the same field order. The mask constructor fills selected fields with
 * defaults, and the no-argument constructor uses it to build an all-default instance. equals and
 * hashCode cover all six fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Country implements Parcelable {
    public final String flag;
    public final String name;
    public final String phone;
    public final String iso3;
    public final String iso;
    public final int isoNumeric;
    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Creator<Country> CREATOR = new CountryCreator();

    public Country(String flag, String name, String phone, int isoNumeric, String iso3, String iso) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(iso3, "iso3");
        Intrinsics.checkNotNullParameter(iso, "iso");
        this.flag = flag;
        this.name = name;
        this.phone = phone;
        this.iso3 = iso3;
        this.iso = iso;
        this.isoNumeric = isoNumeric;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Country(String flag, String name, String phone, int mask) {
        // Bits 1, 2 and 4 replace flag, name and phone with an empty string. Bits 8 and 0x10 do
        // the same for iso3 and iso. Bit 0x20 sets isoNumeric to -1, otherwise it is 0. For iso3
        // and iso, a clear bit passes null rather than an argument.
        this((mask & 1) != 0 ? "" : flag, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : phone, (mask & 0x20) != 0 ? -1 : 0,
                (mask & 8) != 0 ? "" : null, (mask & 0x10) != 0 ? "" : null);
    }

    public Country() {
        // Mask 63 sets all six bits, so the null arguments are ignored. The result has five empty
        // strings and isoNumeric -1.
        this((String)null, (String)null, (String)null, 63);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Country)) {
            return false;
        } else {
            Country country = (Country)other;
            if (!Intrinsics.areEqual(this.flag, country.flag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, country.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phone, country.phone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iso3, country.iso3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iso, country.iso)) {
                return false;
            } else {
                return this.isoNumeric == country.isoNumeric;
            }
        }
    }

    @Override
    public final int hashCode() {
        return ((((this.flag.hashCode() * 31 + this.name.hashCode()) * 31 + this.phone.hashCode()) * 31 + this.iso3.hashCode()) * 31 + this.iso.hashCode()) * 31 + this.isoNumeric;
    }

    @Override
    public final String toString() {
        return "Country(flag=" + this.flag + ", name=" + this.name + ", phone=" + this.phone + ", iso3=" + this.iso3 + ", iso=" + this.iso + ", isoNumeric=" + this.isoNumeric + ')';
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order (flag, name, phone, iso3, iso, then isoNumeric) must match the reads in
        // CountryCreator.
        out.writeString(this.flag);
        out.writeString(this.name);
        out.writeString(this.phone);
        out.writeString(this.iso3);
        out.writeString(this.iso);
        out.writeInt(this.isoNumeric);
    }

    public static final class CountryCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            String flag = parcel.readString();
            String name = parcel.readString();
            String phone = parcel.readString();
            String iso3 = parcel.readString();
            String iso = parcel.readString();
            // isoNumeric is read last but passed fourth, matching the constructor's parameter
            // order.
            int isoNumeric = parcel.readInt();
            return new Country(
                    flag,
                    name,
                    phone,
                    isoNumeric,
                    iso3,
                    iso
            );
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the given size for the Parcelable framework to fill.
            return new Country[size];
        }
    }
}
