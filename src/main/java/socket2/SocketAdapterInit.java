/*
 * Initializer for a lazy value; SocketHolder's lazyAdapter runs it the first time the adapter is
 * read. It takes the Moshi instance from MoshiHolder's lazy holder and asks it for a SocketData
 * adapter.
 */
package socket2;

import app.network.MoshiHolder;

import com.renralix.data.network.model.SocketData;
import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocketAdapterInit extends Lambda implements Function0 {
    public static final SocketAdapterInit INSTANCE = new SocketAdapterInit();

    public SocketAdapterInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value = MoshiHolder.lazyMoshi.getValue();
        // Fails here if the lazy Moshi yields null, rather than later inside adapter.
        Intrinsics.checkNotNullExpressionValue(value, "<get-moshi>(...)");
        return ((Moshi) value).adapter(SocketData.class);
    }
}
