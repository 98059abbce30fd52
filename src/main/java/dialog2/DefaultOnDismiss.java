/*
 * Zero-argument callback that only returns Unit; TitledDialog's two-argument constructor uses the
 * shared INSTANCE as its onDismiss.
 */
package dialog2;

import kotlin.Unit;

import functions2.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Default no-op dismiss callback.
 */
public final class DefaultOnDismiss extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultOnDismiss INSTANCE = new DefaultOnDismiss();

    public DefaultOnDismiss() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
