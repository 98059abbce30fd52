/*
 * Converts generated remote entities into app models and parses clock times. Remote fields that
 * may be null get defaults so the user model receives non-null strings and id, while the token
 * mapping instead rejects missing tokens and reuses toUserDetails for the nested user.
 */
package app.mapper;

import com.renralix.generated.entity.CountryRemote;
import com.renralix.generated.entity.UserDetailsRemote;
import com.renralix.generated.entity.UserTokenRemote;

import app.model.Country;
import app.model.User;

import device.UserWithToken;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.time.LocalTime;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ModelMappers {

    public static final User toUserDetails(UserDetailsRemote userDetailsRemote) {
        String phone;
        Intrinsics.checkNotNullParameter(userDetailsRemote, "<this>");
        Integer id = userDetailsRemote.getId();
        // A missing id becomes 0, and each missing name, email or phone below becomes an empty
        // string.
        int intValue = id != null ? id.intValue() : 0;
        String firstName = userDetailsRemote.getFirstName();
        if (firstName == null) {
            firstName = "";
        }
        String first = firstName;
        String lastName = userDetailsRemote.getLastName();
        if (lastName == null) {
            lastName = "";
        }
        String last = lastName;
        String email = userDetailsRemote.getEmail();
        if (email == null) {
            email = "";
        }
        String mail = email;
        String phoneNumber = userDetailsRemote.getPhoneNumber();
        if (phoneNumber == null) {
            phone = "";
        } else {
            phone = phoneNumber;
        }
        Country country = null;
        CountryRemote countryRemote = userDetailsRemote.getCountry();
        // Without a remote country the user gets a null country; with one, flag and phone default
        // to empty while name, isoNumeric, iso3 and iso pass through unchanged, as does the
        // avatar.
        if (countryRemote != null) {
            String flag = countryRemote.getFlag();
            if (flag == null) {
                flag = "";
            }
            String countryFlag = flag;
            String name = countryRemote.getName();
            String countryPhone = countryRemote.getPhone();
            if (countryPhone == null) {
                countryPhone = "";
            }
            country = new Country(countryFlag, name, countryPhone, countryRemote.getIsoNumeric(), countryRemote.getIso3(), countryRemote.getIso());
        }
        return new User(intValue, mail, phone, first, last, country, userDetailsRemote.getAvatar());
    }

    public static final UserWithToken toUserToken(UserTokenRemote userTokenRemote) {
        Intrinsics.checkNotNullParameter(userTokenRemote, "<this>");
        String token = userTokenRemote.getToken();
        // Both token and wsToken must be present; if either is null an IllegalArgumentException
        // with the message "Required value was null." is thrown and the user is never mapped.
        if (token != null) {
            String wsToken = userTokenRemote.getWsToken();
            if (wsToken != null) {
                return new UserWithToken(token, wsToken, toUserDetails(userTokenRemote.getUser()));
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    // Parses "HH:mm" into a LocalTime
    public static final LocalTime parseTime(String value) {
        // A null value becomes empty, which splits into one empty part that Integer.parseInt
        // rejects with NumberFormatException.
        if (value == null) {
            value = "";
        }
        // A limit of 0 puts no cap on the parts; for example "09:30" splits into "09" and "30",
        // giving 09:30.
        Iterable parts = StringsKt.split(value, new char[]{':'}, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        // Only the first two numbers are used, so "09:30:15" yields 09:30 and drops the seconds; a
        // single part such as "9" makes get(1) throw, and an hour over 23 or minute over 59 makes
        // LocalTime.of throw DateTimeException.
        LocalTime time = LocalTime.of(((Number) arrayList.get(0)).intValue(), ((Number) arrayList.get(1)).intValue());
        Intrinsics.checkNotNullExpressionValue(time, "run {\n        val splitt\u2026ed[0], splitted[1])\n    }");
        return time;
    }
}
