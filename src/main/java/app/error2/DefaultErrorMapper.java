/*
 * Turns a failure thrown during a network call into a NetworkError, logging it through Timber
 * first. Retrofit HTTP failures have their error body read and are classified by status code in
 * mapStatus. Failures to resolve a host, to connect or to finish within the socket timeout become
 * the shared NoConnection instance. Anything else is wrapped, keeping the original throwable as
 * its cause.
 */
package app.error2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

import okhttp3.ResponseBody;

public class DefaultErrorMapper implements ErrorMapper {
   // HTTP failures are mapped by status code, connection failures become NoConnection, anything else is wrapped.
   @Override
   public final NetworkError map(Throwable error) {
      Timber.e(error);
      NetworkError result;
      if (error instanceof HttpException) {
         HttpException apiException = (HttpException)error;
         Response<?> response = apiException.response();
         ResponseBody errorBody;
         String body;
         // Reading the body consumes it. A missing response, a missing error body or a read
         // failure all leave body null, which is then passed on as an empty string.
         if (response != null && (errorBody = response.errorBody()) != null) {
            try {
               body = errorBody.string();
            } catch (java.io.IOException e) {
               body = null;
            }
         } else {
            body = null;
         }

         result = this.mapStatus(body == null ? "" : body, apiException.code());
      } else if (error instanceof UnknownHostException || error instanceof ConnectException || error instanceof SocketTimeoutException) {
         result = NetworkError.NoConnection.INSTANCE;
      } else {
         result = new NetworkError.WrappedError(error);
      }

      return result;
   }

   public NetworkError mapStatus(String body, int code) {
      NetworkError result;
      // Six codes get their own result. Any other status, for example 403 or 502, falls through to
      // UnknownError.
      switch(code) {
      case 401:
         result = NetworkError.HttpError.Unauthorized.INSTANCE;
         break;
      case 404:
         result = NetworkError.HttpError.NotFound.INSTANCE;
         break;
      case 408:
         result = NetworkError.HttpError.RequestTimeout.INSTANCE;
         break;
      case 500:
         result = NetworkError.HttpError.ServerError.INSTANCE;
         break;
      case 501:
         result = new NetworkError.WrappedError(null);
         break;
      case 503:
         result = NetworkError.HttpError.ServiceUnavailable.INSTANCE;
         break;
      default:
         result = NetworkError.UnknownError.INSTANCE;
      }

      return result;
   }
}
