/*
 * Bundles a user with its authToken and wsAuthToken as an immutable value compared over all three
 * fields; of these, only wsAuthToken is treated as optional in hashCode.
 */
package device;


import app.model.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserWithToken {

    public final String authToken;

    public final User user;

    public final String wsAuthToken;

    public UserWithToken(String authToken, String wsAuthToken, User user) {
        this.authToken = authToken;
        this.wsAuthToken = wsAuthToken;
        this.user = user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserWithToken)) {
            return false;
        }
        UserWithToken userWithToken = (UserWithToken) obj;
        return Intrinsics.areEqual(this.authToken, userWithToken.authToken) && Intrinsics.areEqual(this.wsAuthToken, userWithToken.wsAuthToken) && Intrinsics.areEqual(this.user, userWithToken.user);
    }

    @Override
    public int hashCode() {
        // The hash is (authToken hash times 31 plus the wsAuthToken hash, which is 0 when null)
        // times 31 plus the user hash; an authToken hash of 1, a null wsAuthToken and a user hash
        // of 4 give 31 times 31 plus 4, which is 965.
        return this.user.hashCode() + ((this.wsAuthToken == null ? 0 : this.wsAuthToken.hashCode()) + this.authToken.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserWithTokenDto(authToken=");
        sb.append(this.authToken);
        sb.append(", wsAuthToken=");
        sb.append(this.wsAuthToken);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(')');
        return sb.toString();
    }
}
