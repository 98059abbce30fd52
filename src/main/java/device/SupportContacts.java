/*
 * Holds the support email and phone number as an immutable value compared field by field.
 */
package device;


import kotlin.jvm.internal.Intrinsics;

public final class SupportContacts {

    public final String email;

    public final String phoneNumber;

    public SupportContacts(String email, String phoneNumber) {
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportContacts)) {
            return false;
        }
        SupportContacts supportContacts = (SupportContacts) obj;
        // Both fields compare null-safely, so two instances with a null email are equal when their
        // phone numbers match.
        return Intrinsics.areEqual(this.email, supportContacts.email) && Intrinsics.areEqual(this.phoneNumber, supportContacts.phoneNumber);
    }

    @Override
    public int hashCode() {
        // The hash is the email hash times 31 plus the phone hash; hashes of 2 and 3 give 65.
        return this.phoneNumber.hashCode() + (this.email.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SupportContacts(email=");
        sb.append(this.email);
        sb.append(", phoneNumber=");
        return sb.append(this.phoneNumber).append(')').toString();
    }
}
