/*
 * Interface for storing, reading and clearing one Android Context reference.
 */
package app.context;

import android.content.Context;

public interface ContextHolder {
    void setContext(Context context);
    Context get();
    void remove();
}
