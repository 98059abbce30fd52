/*
 * Declares a single-method callback that is handed one value of type T.
 */
package app.callback;

public interface ValueCallback<T> {
    void inject(T value);
}
