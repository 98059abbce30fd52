package com.renralix

import android.app.Application
import functions.AppComponent
import fk.d0_2
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o1.g_2

class RenralixApp : Application() {

    /**
     * Built only on first access of the value; later reads reuse the same instance.
     */
    val componentLazy = lazy {
        AppComponent(
            g_2(23),
            d0_2(21),
            d0_2(20),
            d0_2(22),
            g_2(24),
            d0_2(19),
            g_2(25),
            this
        )
    }

    /**
     * SupervisorJob stops one failed child from cancelling the scope or its other children.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName("RenralixApp"))

    override fun onCreate() {
        super.onCreate()

        synchronized(d8.b_2::class.java) {
            d8.b_2.a(this)
        }

        // Start-up coroutine bound to the application scope
        appScope.launch(block = ic.a_2(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
