/*
 * Hands the dashboard's TabStack the host's fragment manager while the navigator is attached and
 * clears it on detach, so the stack holds no fragment manager outside that window.
 */
package com.renralix.presentation.screen.dashboard

import app.navigation.TabStack
import app.navigation.factory.ViewModelDependencies
import com.renralix.base.presentation.navigation.BaseNavigator

class DashboardNavigator : BaseNavigator() {

    val dashboardState = TabStack()

    override fun detach() {
        dashboardState.fragmentManager = null
        super.detach()
    }

    override fun attach(host: ViewModelDependencies) {
        super.attach(host)
        dashboardState.fragmentManager = host.hostFragmentManager
    }
}
