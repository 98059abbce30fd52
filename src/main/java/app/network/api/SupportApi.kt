/*
 * Fetches support data as a single SupportRemote, not a list.
 */
package app.network.api

import com.renralix.generated.entity.SupportRemote
import retrofit2.Response
import retrofit2.http.GET

interface SupportApi {
    @GET("supports/")
    suspend fun getSupports(): Response<SupportRemote>
}
