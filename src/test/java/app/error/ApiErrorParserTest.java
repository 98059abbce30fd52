/*
 * Pins how ApiErrorParser turns a failed response into a NetworkError. For status 400 it reads the
 * JSON body's "errors" object, picks a known field, chooses the error class by that field and uses
 * the field's first message as the error's message. Other statuses fall back to the default
 * mapping covered in DefaultErrorMapperTest. Bodies it cannot read become a WrappedError.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.junit.Test;

import app.error2.NetworkError;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ApiErrorParserTest {

    private final ApiErrorParser parser = new ApiErrorParser();

    @Test
    public void eachFieldOfA400BodyGivesItsError() {
        // Field to class: phone_number gives TextError, otp_code ParseError, email ClientError,
        // and the six device fields in the loop below give ValidationError.
        assertError(NetworkError.TextError.class, "Enter a valid phone number.", parser.mapStatus(errors("phone_number", "Enter a valid phone number."), 400));
        assertError(NetworkError.ParseError.class, "Wrong code.", parser.mapStatus(errors("otp_code", "Wrong code."), 400));
        assertError(NetworkError.ClientError.class, "Enter a valid email.", parser.mapStatus(errors("email", "Enter a valid email."), 400));
        for (String field : new String[] {"id", "power", "day_time_start", "night_time_start", "sunrise", "sunset"}) {
            assertError(NetworkError.ValidationError.class, field + " is invalid.", parser.mapStatus(errors(field, field + " is invalid."), 400));
        }
    }

    @Test
    public void onlyTheFirstMessageOfTheFirstKnownFieldCounts() {
        // otp_code comes first in the JSON, yet phone_number wins, so fields are checked in the
        // parser's own order, not the body's; of phone_number's two messages, only "Unknown
        // number." is used.
        String body = "{\"errors\":{\"otp_code\":[\"Wrong code.\"],\"phone_number\":[\"Unknown number.\",\"Second.\"]}}";
        assertError(NetworkError.TextError.class, "Unknown number.", parser.mapStatus(body, 400));
    }

    @Test
    public void malformedOrUnknown400BodiesAreWrapped() {
        // Valid JSON with only an unknown field throws nothing, so the WrappedError has no cause.
        NetworkError unknownField = parser.mapStatus(errors("name", "Too long."), 400);
        assertTrue(unknownField instanceof NetworkError.WrappedError);
        assertNull(((NetworkError.WrappedError) unknownField).cause);

        // An empty body, non-JSON text, a body without "errors", and an "errors" field whose value
        // is a string rather than an array each fail during parsing, and the JSONException is kept
        // as the cause.
        for (String body : new String[] {"", "not json", "{\"detail\":\"Bad request.\"}", "{\"errors\":{\"email\":\"not a list\"}}"}) {
            NetworkError malformed = parser.mapStatus(body, 400);
            assertTrue(body, malformed instanceof NetworkError.WrappedError);
            assertTrue(body, ((NetworkError.WrappedError) malformed).cause instanceof JSONException);
        }
    }

    @Test
    public void a400ResponseIsParsedAndOtherStatusesKeepTheDefaultMapping() {
        // Goes through map with a real HttpException, so the parser must read the status and body
        // out of the Retrofit response itself.
        HttpException badRequest = new HttpException(Response.error(400, ResponseBody.create(errors("otp_code", "Wrong code."), MediaType.get("application/json"))));
        assertError(NetworkError.ParseError.class, "Wrong code.", parser.map(badRequest));
        // A 401 ignores the field error in its body and gives the shared Unauthorized instance.
        assertSame(NetworkError.HttpError.Unauthorized.INSTANCE, parser.mapStatus(errors("phone_number", "x"), 401));
    }

    /**
     * Field and message go into the JSON unescaped, so neither may contain a quote or a backslash.
     */
    private static String errors(String field, String message) {
        return "{\"errors\":{\"" + field + "\":[\"" + message + "\"]}}";
    }

    private static void assertError(Class<?> type, String message, NetworkError error) {
        // Compares exact classes, so a subclass of the expected error class would fail.
        assertEquals(type, error.getClass());
        assertEquals(message, error.getMessage());
    }
}
