/*
 * Provides two lookups: the country list and phone number validation.
 */
package app.network.api

import com.renralix.generated.entity.CountryRemote
import com.renralix.generated.entity.PhoneNumberRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UtilsApi {
    @GET("utils/country/")
    suspend fun getCountries(): Response<List<CountryRemote>>

    /**
     * With a Unit body, only the status code shows whether the number passed.
     */
    @POST("utils/validate-phone/")
    suspend fun validatePhone(@Body data: PhoneNumberRemote): Response<Unit>
}
