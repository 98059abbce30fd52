/*
 * Models an outcome as one of exactly two sealed variants: a Success carrying a value or an Error
 * carrying a Throwable. Callers branch on the variant and read its public field, and both variants
 * compare and hash by that single field.
 */
package app.result;

import java.util.Objects;

public abstract sealed class Result<T> permits Result.Success, Result.Error {
  public static final class Success<T> extends Result<T> {
    public final T data;

    public Success(T data) {
      this.data = data;
    }

    @Override
    public final String toString() {
      return new StringBuilder("Success(data=").append(data).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // The instanceof test ignores the type argument, so a Success<String> and a Success<Object>
      // holding the same value are equal.
      if (!(o instanceof Success)) {
        return false;
      }
      Success<?> other = (Success<?>) o;
      // Objects.equals lets two successes with null data compare equal.
      if (!Objects.equals(data, other.data)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return Objects.hashCode(data);
    }
  }

  /**
   * Generic in the result type, so an Error can stand in for a Result of any type argument.
   */
  public static final class Error<T> extends Result<T> {
    public final Throwable error;

    public Error(Throwable error) {
      this.error = error;
    }

    @Override
    public final String toString() {
      return new StringBuilder("Error(error=").append(error).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Error)) {
        return false;
      }
      Error other = (Error) o;
      if (!Objects.equals(error, other.error)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return error.hashCode();
    }
  }
}
