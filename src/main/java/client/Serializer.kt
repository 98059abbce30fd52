package client

import com.renralix.generated.infrastructure.BigDecimalAdapter
import com.renralix.generated.infrastructure.BigIntegerAdapter
import com.renralix.generated.infrastructure.ByteArrayAdapter
import com.renralix.generated.infrastructure.LocalDateAdapter
import com.renralix.generated.infrastructure.LocalDateTimeAdapter
import com.renralix.generated.infrastructure.OffsetDateTimeAdapter
import com.renralix.generated.infrastructure.UUIDAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {
    /**
     * One shared builder: callers may add adapters to it before building. The Kotlin reflection
     * factory comes after the value adapters, so those win for their types.
     */
    @JvmField
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .add(OffsetDateTimeAdapter())
        .add(LocalDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .add(ByteArrayAdapter())
        .add(BigDecimalAdapter())
        .add(BigIntegerAdapter())
        .add(KotlinJsonAdapterFactory())
}
