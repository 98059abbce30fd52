/*
 * Declares a nested callback that receives one CallbackResult of T.
 */
package app.callback2;

public interface ResultCallbacks<T> {
    public interface ResultCallback<T> {
        void onResult(CallbackResult<T> result);
    }
}
