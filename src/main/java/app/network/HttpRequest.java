/*
 * Builds a GET URL from a base and a query map, sends it over HTTPS with any entries placed in the
 * headers map, and returns the status code and the whole body decoded as UTF-8. execute calls the
 * static buildUrl to form the request URL. Callers add headers after construction and before
 * calling execute.
 */
package app.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    /**
     * Keys go in as given, values are URL-encoded as UTF-8, and a null value becomes empty;
     * entries follow the map's iteration order. Example: base /p with {a: "x y"} gives /p?a=x+y,
     * and base /p?k=1 gives /p?k=1&a=x+y.
     */
    public static String buildUrl(String base, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // builds the query string from the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            bodyBuilder.append(param.getKey()).append('=')
                    .append(param.getValue() == null ? "" : URLEncoder.encode(param.getValue(), "UTF-8"));
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }

        String query = bodyBuilder.toString();
        // With no parameters the base is returned untouched, so no lone '?' is added.
        if (query.isEmpty()) {
            return base;
        }
        if (base.contains("?")) {
            return base + (base.endsWith("&") ? query : '&' + query);
        } else {
            return base + '?' + query;
        }
    }

    public final String url;
    public final Map<String, String> queryParams;
    public final HashMap<String, String> headers;

    public HttpRequest(String url, HashMap<String, String> params) {
        this.url = url;
        queryParams = params;
        headers = new HashMap<>();
    }

    public final HttpResponse execute() throws IOException {
        URL obj;
        String response = null;
        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        int responseCode = 0;
        try {
            String builtUrl = buildUrl(url, queryParams);
            String logMessage = "GET Request URL: " + builtUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }
            obj = new URL(builtUrl);
            // The cast needs an https URL; another scheme yields a connection of a different class
            // and a ClassCastException.
            conn = (HttpsURLConnection) obj.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");

            for (Map.Entry<String, String> cookie : headers.entrySet()) {
                conn.addRequestProperty(cookie.getKey(), cookie.getValue());
            }

            conn.connect();

            responseCode = conn.getResponseCode();

            // For a status of 400 or above, getInputStream throws IOException, so execute
            // propagates that exception instead of returning the code.
            inputStream = conn.getInputStream();

            if (inputStream != null) {
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                final char[] chars = new char[8192];
                final StringBuilder builder = new StringBuilder();
                int length;

                while ((length = bufferedReader.read(chars)) != -1) {
                    builder.append(chars, 0, length);
                }

                response = builder.toString();
            }
        } finally {
            // Runs on success and on exceptions, releasing the stream and the connection.
            if (inputStream != null)
                inputStream.close();
            if (conn != null)
                conn.disconnect();
        }

        return new HttpResponse(response, responseCode);
    }
}
