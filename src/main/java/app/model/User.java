/*
 * Holds a user's profile as an immutable value. Equality and hashing cover all seven fields, and a
 * null country or avatar is allowed.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    public final int id;
    public final String email;
    public final String phoneNumber;
    public final String firstName;
    public final String lastName;
    public final Country country;
    public final String avatar;

    /**
     * Only email, phoneNumber, firstName and lastName go through Intrinsics.checkNotNullParameter. Country and avatar may be
     * null.
     */
    public User(int id, String email, String phoneNumber, String firstName, String lastName, Country country, String avatar) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.id = id;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.avatar = avatar;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof User) {
            User user = (User)other;
            // The int id is compared first, before any string comparisons.
            if (this.id != user.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, user.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, user.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, user.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, user.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, user.country)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.avatar, user.avatar);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null country or avatar adds 0 to the hash, in line with equals, which compares them
        // through Intrinsics.areEqual.
        return (((((this.id * 31 + this.email.hashCode()) * 31 + this.phoneNumber.hashCode()) * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + (this.country == null ? 0 : this.country.hashCode())) * 31 + (this.avatar == null ? 0 : this.avatar.hashCode());
    }

    @Override
    public final String toString() {
        // The country is printed through Country.toString, and a null country or avatar prints as
        // null.
        return "User(id=" + this.id + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", country=" + this.country + ", avatar=" + this.avatar + ')';
    }
}
