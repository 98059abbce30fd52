/*
 * Turns one delegate provider into a dependency chosen by providerId: ids 0 and 1 return the
 * delegate's value unchanged, id 2 reads it as a Context and builds a 10 MiB OkHttp disk cache,
 * and any other id reads it as a Context and builds a Room database.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import com.renralix.data.local.room.AppDataBase
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Cache

class ServiceProvider(
    private val scope: Any,
    private val delegate: Provider<*>,
    private val providerId: Int
) : Factory<Any> {

    override fun get(): Any {
        when (providerId) {
            0 -> {
                // The implementation is bound as provided
                val _instance = delegate.get()!!
                return _instance
            }
            1 -> {
                // The preferences are bound as provided
                val _instance = delegate.get()!!
                return _instance
            }
            2 -> {
                // 10 MiB cache in the app's cache directory
                val context = delegate.get() as Context
                val _instance = Cache(context.cacheDir, 10485760)
                return _instance
            }
            else -> {
                // Every id other than 0, 1 or 2, negatives included, lands here, and each get call
                // builds a fresh database instance.
                val context = delegate.get() as Context
                val _instance = Room.databaseBuilder(context, AppDataBase::class.java, "ExampleDataBase").build()
                return _instance
            }
        }
    }
}
