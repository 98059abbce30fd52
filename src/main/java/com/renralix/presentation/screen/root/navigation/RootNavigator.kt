package com.renralix.presentation.screen.root.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.navigation.DashboardFragment
import app.ui.countryselect.CountrySelectorFragment
import app.ui.countryselect.CountrySelectorViewModel
import auth.AuthorizationViewModel.Flow as AuthorizationFlow
import auth.AuthorizationFragment
import com.renralix.R
import com.renralix.base.presentation.navigation.BaseNavigator
import device.PhoneNumber
import presentation.otp.verify.VerifyPhoneFragment

class RootNavigator : BaseNavigator() {

    override val containerId = R.id.container_root

    /**
     * Opens the country selector, which receives the chosen flow under "arg.flow".
     */
    fun navigateToFlow(flow: CountrySelectorViewModel.Flow) {
        val countrySelectorFragment = CountrySelectorFragment().apply {
            arguments = bundleOf("arg.flow" to flow)
        }
        replaceFragment(countrySelectorFragment)
    }

    fun showDashboard() {
        fragmentManager?.run {
            // Removes every back stack entry. The dashboard is added without an entry, so a later
            // call like this keeps it.
            popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // The tag check prevents a second dashboard when one is already present.
            if (findFragmentByTag("dashboard") == null) {
                beginTransaction()
                    .add(containerId, DashboardFragment(), "dashboard")
                    .commit()
            }
        }
    }

    fun showSignUp() {
        addFragment(
            AuthorizationFragment().apply {
                arguments = bundleOf("arg.flow" to AuthorizationFlow.SIGN_UP)
            }
        )
    }

    fun showPhoneNumberVerification(phoneNumberDto: PhoneNumber) {
        replaceFragment(
            VerifyPhoneFragment().apply {
                arguments = bundleOf("key.phone_number" to phoneNumberDto)
            }
        )
    }
}
