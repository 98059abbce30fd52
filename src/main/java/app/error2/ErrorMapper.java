/*
 * Contract for converting a thrown failure into a NetworkError.
 */
package app.error2;

public interface ErrorMapper {
   NetworkError map(Throwable error);
}
