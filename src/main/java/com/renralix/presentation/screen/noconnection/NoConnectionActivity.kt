/*
 * Shows the no-connection layout after injecting itself from a component built on the app
 * component, and closes when the OK button is tapped.
 */
package com.renralix.presentation.screen.noconnection

import android.os.Bundle
import android.widget.Button
import com.renralix.R
import offline.DaggerNoConnectionComponent
import ui.BaseEventActivity

class NoConnectionActivity : BaseEventActivity(R.layout.activity_no_connection) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun injectDependencies() {
        DaggerNoConnectionComponent.builder()
            .appComponent(lazyAppComponent.value)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.btnOk).setOnClickListener { finish() }
    }
}
