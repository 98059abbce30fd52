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
import app.sunrisesunset.SunriseSunsetFragment
import app.ui.insets.OnboardingFragment
import java.util.UUID
import presentation.alldevices.AllDevicesFragment
import presentation.workingschedule.WorkingScheduleFragment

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
        // A dashboard left from before a logout goes, so the next sign-in shows a new one over
        // this screen instead of keeping the old one under it.
        fragmentManager?.run {
            findFragmentByTag("dashboard")?.let { beginTransaction().remove(it).commitNow() }
        }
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

    // The home screen's destinations; each opens over the current screen.

    fun toOnboarding() {
        replaceFragment(OnboardingFragment())
    }

    fun toAllDevices() {
        replaceFragment(AllDevicesFragment())
    }

    /**
     * The working-schedule screen reads the device id under "key.uuid".
     */
    fun toWorkingSchedule(uuid: UUID) {
        replaceFragment(
            WorkingScheduleFragment().apply {
                arguments = bundleOf("key.uuid" to uuid)
            }
        )
    }

    /**
     * The sunrise/sunset screen reads the device id under "key.uuid".
     */
    fun toSunriseSunset(uuid: UUID) {
        replaceFragment(
            SunriseSunsetFragment().apply {
                arguments = bundleOf("key.uuid" to uuid)
            }
        )
    }

    /**
     * Back to the screen below the current one.
     */
    fun navigateUp() {
        popBackStack()
    }
}
