package client

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Makes the Retrofit services of the backend at [baseUrl] (the app's base_url setting), on a
 * client built from [okHttpClientBuilder] and with the Moshi built from [serializerBuilder].
 */
class ApiClient(
    private val baseUrl: String,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    private val serializerBuilder: Moshi.Builder = Serializer.moshiBuilder,
) {
    private val retrofitBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(serializerBuilder.build()))
    }

    private val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: OkHttpClient.Builder()
    }

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofitBuilder.client(clientBuilder.build()).build().create(serviceClass)
    }
}
