/*
 * Maps an HTTP error into a NetworkError. For status 400 it reads the body's JSON "errors" object
 * and returns the first message of the first field it knows; any other status goes to
 * DefaultErrorMapper. Any failure while reading a 400 body is caught and returned as a
 * WrappedError carrying the cause, so the 400 branch returns rather than throws. Such failures
 * include a body that is not JSON, a missing "errors" object or an empty message array.
 */
package app.error;

import org.json.JSONArray;
import org.json.JSONObject;

import app.error2.DefaultErrorMapper;
import app.error2.NetworkError;
import kotlin.ResultKt;

public final class ApiErrorParser extends DefaultErrorMapper {
    @Override
    public final NetworkError mapStatus(String body, int code) {
        // Only 400 bodies are parsed here; a 404 or 500, for example, goes straight to the parent
        // mapping unchanged.
        if (code == 400) {
            Object objFailure;
            try {
                JSONObject errors = new JSONObject(body).getJSONObject("errors");
                // Keys are tested in this fixed order and the first present one wins:
                // {"errors":{"email":["a"],"id":["b"]}} yields ClientError("a"), and the id
                // message is never read. Only element 0 of each array is used.
                if (errors.has("phone_number")) {
                    JSONArray phoneNumbers = errors.getJSONArray("phone_number");
                    return new NetworkError.TextError(phoneNumbers.getString(0));
                }
                if (errors.has("otp_code")) {
                    JSONArray otpCodes = errors.getJSONArray("otp_code");
                    String string = otpCodes.getString(0);
                    return new NetworkError.ParseError(string);
                }
                if (errors.has("email")) {
                    JSONArray emails = errors.getJSONArray("email");
                    String string2 = emails.getString(0);
                    return new NetworkError.ClientError(string2);
                }
                // From here on, id, power, day_time_start, night_time_start, sunrise and sunset
                // all become a ValidationError holding their first message.
                if (errors.has("id")) {
                    String string3 = errors.getJSONArray("id").getString(0);
                    return new NetworkError.ValidationError(string3);
                }
                if (errors.has("power")) {
                    String string4 = errors.getJSONArray("power").getString(0);
                    return new NetworkError.ValidationError(string4);
                }
                if (errors.has("day_time_start")) {
                    String string5 = errors.getJSONArray("day_time_start").getString(0);
                    return new NetworkError.ValidationError(string5);
                }
                if (errors.has("night_time_start")) {
                    String string6 = errors.getJSONArray("night_time_start").getString(0);
                    return new NetworkError.ValidationError(string6);
                }
                if (errors.has("sunrise")) {
                    String string7 = errors.getJSONArray("sunrise").getString(0);
                    return new NetworkError.ValidationError(string7);
                }
                if (errors.has("sunset")) {
                    String string8 = errors.getJSONArray("sunset").getString(0);
                    return new NetworkError.ValidationError(string8);
                }

                // None of the known keys is present: a WrappedError with no cause, which the check
                // below leaves as it is.
                objFailure = new NetworkError.WrappedError(null);
            } catch (Throwable th) {
                // Catches everything thrown above, for example an HTML error page as the body or a
                // field whose message array is empty.
                objFailure = ResultKt.createFailure(th);
            }

            // A failed parse is reported as a wrapped error carrying the cause.
            Throwable th2 = objFailure instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) objFailure).exception : null;
            if (th2 != null) {
                objFailure = new NetworkError.WrappedError(th2);
            }

            // Only a WrappedError can reach this cast, with or without a cause, because each
            // recognised key has already returned.
            return (NetworkError) objFailure;
        } else {
            return super.mapStatus(body, code);
        }
    }
}
