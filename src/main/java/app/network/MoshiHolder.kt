package app.network

import client.Serializer
import com.squareup.moshi.Moshi

object MoshiHolder {
    /**
     * Built on first use from Serializer's adapters, which include the UUID adapter that the
     * web-socket events need.
     */
    @JvmField
    val lazyMoshi: Lazy<Moshi> = lazy { Serializer.moshiBuilder.build() }
}
