/*
 * Sets up the application process: a lazily built dependency component fed with server URLs from
 * string resources, the Maps SDK initialization, and a start-up coroutine that runs the default
 * country setup.
 */
package com.renralix

import android.app.Application
import functions.AppComponent
import api.ApiModule
import app.country.DefaultCountrySetup
import app.di.AppModule
import com.google.android.gms.maps.MapsInitializer
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.NetworkModule

class RenralixApp : Application() {

    /**
     * Built on first access to componentLazy.value, so resources and the Context are read only
     * when first needed, not at construction.
     */
    val componentLazy = lazy {
        AppComponent(
            NetworkModule(getString(R.string.base_url), getString(R.string.web_socket_url)),
            ApiModule(),
            AppModule(),
            this
        )
    }

    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName("RenralixApp"))

    override fun onCreate() {
        super.onCreate()

        synchronized(MapsInitializer::class.java) {
            MapsInitializer.initialize(this)
        }

        // Start-up coroutine bound to the application scope
        appScope.launch { DefaultCountrySetup(this@RenralixApp).setup() }
    }
}
