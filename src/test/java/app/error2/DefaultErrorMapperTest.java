/*
 * Pins DefaultErrorMapper, which maps HTTP statuses and thrown exceptions to NetworkError values.
 * Known statuses and connection failures give shared single instances, which is why assertSame is
 * used. Anything else becomes either UnknownError or a WrappedError. For an HttpException, map
 * takes the status and body from the Retrofit response and applies the same status mapping.
 */
package app.error2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

public class DefaultErrorMapperTest {

    private final DefaultErrorMapper mapper = new DefaultErrorMapper();

    @Test
    public void eachStatusMapsToItsError() {
        assertSame(NetworkError.HttpError.Unauthorized.INSTANCE, mapper.mapStatus("", 401));
        assertSame(NetworkError.HttpError.NotFound.INSTANCE, mapper.mapStatus("", 404));
        assertSame(NetworkError.HttpError.RequestTimeout.INSTANCE, mapper.mapStatus("", 408));
        assertSame(NetworkError.HttpError.ServerError.INSTANCE, mapper.mapStatus("", 500));
        assertSame(NetworkError.HttpError.ServiceUnavailable.INSTANCE, mapper.mapStatus("", 503));

        // 501 has no entry of its own and gives a WrappedError without a cause, not UnknownError.
        NetworkError notImplemented = mapper.mapStatus("", 501);
        assertTrue(notImplemented instanceof NetworkError.WrappedError);
        assertNull(((NetworkError.WrappedError) notImplemented).cause);

        // Unlike ApiErrorParser, this mapper does not read 400 bodies: 400, 403 and 502 with an
        // "errors" body all give UnknownError.
        for (int code : new int[] {400, 403, 502}) {
            assertSame(NetworkError.UnknownError.INSTANCE, mapper.mapStatus("{\"errors\":{}}", code));
        }
    }

    @Test
    public void httpExceptionsAreMappedByTheirStatus() {
        // The body's "detail" text makes no difference; the result is the same NotFound instance
        // as for an empty 404.
        assertSame(NetworkError.HttpError.NotFound.INSTANCE, mapper.map(httpError(404, "{\"detail\":\"Not found.\"}")));
        assertSame(NetworkError.HttpError.ServiceUnavailable.INSTANCE, mapper.map(httpError(503, "")));
    }

    @Test
    public void connectionFailuresAreNoConnection() {
        // An unknown host, a refused connection and a socket timeout all count as having no
        // connection.
        assertSame(NetworkError.NoConnection.INSTANCE, mapper.map(new UnknownHostException("backend")));
        assertSame(NetworkError.NoConnection.INSTANCE, mapper.map(new ConnectException("refused")));
        assertSame(NetworkError.NoConnection.INSTANCE, mapper.map(new SocketTimeoutException("timeout")));
    }

    @Test
    public void anyOtherThrowableIsWrapped() {
        IllegalStateException failure = new IllegalStateException("closed");
        NetworkError error = mapper.map(failure);
        assertTrue(error instanceof NetworkError.WrappedError);
        assertSame(failure, ((NetworkError.WrappedError) error).cause);
        // The wrapper's toString is the cause's message, "closed", not a class name.
        assertEquals("closed", error.toString());
    }

    /**
     * Builds the HttpException Retrofit throws for an error response with this status and JSON
     * body.
     */
    static HttpException httpError(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))));
    }
}
