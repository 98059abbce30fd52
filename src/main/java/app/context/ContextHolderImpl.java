/*
 * Keeps the Context only through a WeakReference, so holding it here does not stop it being
 * garbage collected; get returns null before setContext, after remove, or once the Context is
 * collected.
 */
package app.context;

import android.content.Context;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolderImpl implements ContextHolder {

    public WeakReference<Context> contextRef;

    public ContextHolderImpl() {
        contextRef = new WeakReference<>(null);
    }

    @Override
    public final void setContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final Context get() {
        return contextRef.get();
    }

    @Override
    public final void remove() {
        contextRef.clear();
    }
}
