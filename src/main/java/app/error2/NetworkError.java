/*
 * Closed set of network failure kinds that are also Throwables. The HttpError subtypes,
 * NoConnection and UnknownError each expose a shared INSTANCE, which is what DefaultErrorMapper
 * returns. Other kinds carry a message string or a wrapped cause. toString prefers a message and
 * otherwise falls back to the simple class name, so every instance prints something readable.
 */
package app.error2;

public abstract class NetworkError extends Throwable {
   @Override
   public String toString() {
      // Lookup order is the localized message, then the plain message, then the class name. For
      // example, a TextError built with null and NotFound.INSTANCE print "TextError" and
      // "NotFound".
      String message = this.getLocalizedMessage();
      if (message == null) {
         message = this.getMessage();
         if (message == null) {
            message = this.getClass().getSimpleName();
         }
      }

      return message;
   }

   /**
    * Parent of the status-code kinds that mapStatus picks from.
    */
   public abstract static class HttpError extends NetworkError {
      public HttpError(int marker) {
      }

      public static final class RequestTimeout extends NetworkError.HttpError {
         /**
          * One object serves every occurrence, so these can be compared by identity. Its stack
          * trace is the one captured when the class was initialised, not where the error arose.
          */
         public static final NetworkError.HttpError.RequestTimeout INSTANCE = new NetworkError.HttpError.RequestTimeout();

         public RequestTimeout() {
            super(0);
         }
      }

      public static final class ServerError extends NetworkError.HttpError {
         public static final NetworkError.HttpError.ServerError INSTANCE = new NetworkError.HttpError.ServerError();

         public ServerError() {
            super(0);
         }
      }

      public static final class ServiceUnavailable extends NetworkError.HttpError {
         public static final NetworkError.HttpError.ServiceUnavailable INSTANCE = new NetworkError.HttpError.ServiceUnavailable();

         public ServiceUnavailable() {
            super(0);
         }
      }

      public static final class NotFound extends NetworkError.HttpError {
         public static final NetworkError.HttpError.NotFound INSTANCE = new NetworkError.HttpError.NotFound();

         public NotFound() {
            super(0);
         }
      }

      public static final class Unauthorized extends NetworkError.HttpError {
         public static final NetworkError.HttpError.Unauthorized INSTANCE = new NetworkError.HttpError.Unauthorized();

         public Unauthorized() {
            super(0);
         }
      }
   }

   public static final class NoConnection extends NetworkError {
      public static final NetworkError.NoConnection INSTANCE = new NetworkError.NoConnection();
   }

   public static final class WrappedError extends NetworkError {
      public final Throwable cause;

      public WrappedError(Throwable cause) {
         this.cause = cause;
      }

      @Override
      public final String toString() {
         // Prints the wrapped failure's message when there is one. A null cause, or a cause
         // without a message, prints "WrappedError".
         Throwable cause = this.cause;
         String message;
         if (cause != null) {
            message = cause.getMessage();
            if (message != null) {
               return message;
            }
         }

         message = NetworkError.WrappedError.class.getSimpleName();
         return message;
      }
   }

   public static final class UnknownError extends NetworkError {
      public static final NetworkError.UnknownError INSTANCE = new NetworkError.UnknownError();
   }

   public static final class TextError extends NetworkError {
      /**
       * Returned by getMessage, which the inherited toString reaches through getLocalizedMessage.
       * A null message falls back to the class name.
       */
      public final String message;

      public TextError(String message) {
         this.message = message;
      }

      @Override
      public final String getMessage() {
         return this.message;
      }
   }

   public static final class ParseError extends NetworkError {
      public final String message;

      public ParseError(String message) {
         this.message = message;
      }

      @Override
      public final String getMessage() {
         return this.message;
      }
   }

   public static final class ClientError extends NetworkError {
      public final String message;

      public ClientError(String message) {
         this.message = message;
      }

      @Override
      public final String getMessage() {
         return this.message;
      }
   }

   public static final class ValidationError extends NetworkError {
      public final String message;

      public ValidationError(String message) {
         this.message = message;
      }

      @Override
      public final String getMessage() {
         return this.message;
      }
   }

   /**
    * Carries nothing and has no shared instance. It prints as "GenericError".
    */
   public static final class GenericError extends NetworkError {
   }
}
