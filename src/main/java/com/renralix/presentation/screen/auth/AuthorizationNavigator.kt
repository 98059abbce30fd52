/*
 * Gives the fragment now in the authorization container, or null when the container is empty or no
 * fragment manager is set.
 */
package com.renralix.presentation.screen.auth

import com.renralix.R
import com.renralix.base.presentation.navigation.BaseNavigator

class AuthorizationNavigator : BaseNavigator() {

    override val containerId = R.id.container_auth

    val currentFragment get() = fragmentManager?.findFragmentById(containerId)
}
