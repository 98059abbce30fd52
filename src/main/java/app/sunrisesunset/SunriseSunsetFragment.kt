/*
 * Shows three times for the device whose UUID arrives in the arguments, with buttons to pick
 * times, reset and save, and greys the screen out while the view model reports an update.
 * onAttachContext builds every dependency by hand into vmFactory, which the lazy viewModel reads
 * on first access, so it must run before observeViewModel. onViewCreated then binds view-model
 * flows to button labels and enabled states, and hands each button to a listener built from this
 * fragment and an index. Events from the view model come back through onEvent.
 */
package app.sunrisesunset

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.event.AuthEvent
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.presentation.screen.root.navigation.RootNavigator
import com.renralix.databinding.FragmentSunriseSunsetBinding
import dagger.internal.InstanceFactory
import app.util.appComponent as requireAppComponent
import app.picker.TimePickers.create as createTimePicker
import dialog2.UiEvent as Event
import app.view.applyBottomInsets
import app.view.applyTopInsets
import app.view.setEnabledState as setEnabledAnimated
import app.view.visible
import app.fragment.flow.BaseBindingFragment
import app.di.providers.NetworkClientProvider as ApiSource
import injection.ClockProvider
import di.provider.DevicesRepositoryProvider as DeviceSource
import di.provider.ComponentDispatcherProvider as SettingsSource
import injection.SunriseSunsetDependencies
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import app.navigation.factory.LazyProperty
import app.repository.RepositoryFactory
import app.repository.UseCaseFactory
import app.usecase2.UseCaseFactory as SavedStates
import app.viewmodel.ViewModelFactory

class SunriseSunsetFragment : BaseBindingFragment<FragmentSunriseSunsetBinding>(
    layoutId = R.layout.fragment_sunrise_sunset,
    bindingFactory = FragmentSunriseSunsetBinding::bind,
) {

    companion object {
        /**
         * The argument under this key must be a UUID; a missing or differently typed value makes
         * the cast in onAttachContext fail.
         */
        const val ArgKeyUUID = "key.uuid"

        // Read (and unused) by the listeners compiled from this screen and by ToSunriseSunsetReference.
        const val ZERO = 0
    }

    /**
     * Touching this before onAttachContext assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only when viewModel is first read, not at construction.
     */
    val viewModel by viewModels<SunriseSunsetViewModel> { vmFactory }

    val rootNavigator by LazyProperty({ SunriseSunsetNavigatorFactory(this) }, RootNavigator::class)

    /**
     * Gives a two-digit 24-hour clock, so 6:05 in the evening shows as "18:05".
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    override fun onAttachContext(context: Context) {
        val uuid = requireArguments().getSerializable(ArgKeyUUID) as UUID
        val appComponent = requireAppComponent()

        // Wire the screen's dependencies by hand and build the view model factory from them.
        val clockProvider = ClockProvider()
        val deviceId = InstanceFactory.create(uuid)
        val deviceSource = DeviceSource(appComponent)
        val settingsSource = SettingsSource(appComponent)
        val savedStates = SavedStates(deviceSource, settingsSource, 7)
        val useCaseFactory = UseCaseFactory(settingsSource, deviceSource, 11)
        val apiSource = ApiSource(appComponent)
        val repositoryFactory = RepositoryFactory(deviceId, savedStates, useCaseFactory, apiSource, 6)
        // The map has a single entry, keyed by SunriseSunsetViewModel's class, the only type
        // viewModel asks this factory for.
        vmFactory = ViewModelFactory(
            ImmutableMap.of(
                SunriseSunsetViewModel::class.java,
                SunriseSunsetDependencies(clockProvider, repositoryFactory),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()

        with(binding) {
            tbSunriseSunset applyTopInsets TopPaddingInsetsListener.INSTANCE
            btnSave applyBottomInsets BottomMarginInsetsListener.INSTANCE

            // Each listener gets this fragment and an index; the same index occurs with both
            // listener classes, so it only identifies an action together with its class.
            tbSunriseSunset.setNavigationOnClickListener(SunriseSunsetClickListener(this@SunriseSunsetFragment, 0))
            btnSunriseTime.setOnClickListener(SunriseTimePickerListener(this@SunriseSunsetFragment, 0))
            btnSunsetTime.setOnClickListener(SunriseSunsetClickListener(this@SunriseSunsetFragment, 1))
            btnDefault.setOnClickListener(SunriseTimePickerListener(this@SunriseSunsetFragment, 1))
            btnSave.setOnClickListener(SunriseSunsetClickListener(this@SunriseSunsetFragment, 2))
        }
    }

    override fun onEvent(event: Event) {
        when (event) {
            is AuthEvent.NavigateBack -> rootNavigator.popBackStack()

            else -> super.onEvent(event)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // Events queued by the view model are collected only while the view is started.
        eventChannel collectQueueWhenStarted ::onEvent
        // A true value from saveEnabled disables all five buttons and shows the progress bar.
        observe(::applyUpdatingState, saveEnabled)
        observe({ binding.btnCurrentTime.text = it.format(timeFormatter) }, selectedTime)
        observe({ binding.btnSunriseTime.text = it.format(timeFormatter) }, sunrise)
        observe({ binding.btnSunsetTime.text = it.format(timeFormatter) }, sunset)
    }

    private fun applyUpdatingState(updating: Boolean) = with(binding) {
        // Save is disabled here and again through setEnabledAnimated below.
        listOf(
            btnCurrentTime, btnSunriseTime, btnSunsetTime, btnDefault, btnSave
        ).forEach { it.isEnabled = !updating }

        btnSave.setEnabledAnimated(!updating)
        progressBar.visible = updating
    }

    /**
     * The picker's hour and minute become a LocalTime, so choosing 7 and 45 yields 07:45; the
     * dialog goes on childFragmentManager under the tag "select_time".
     */
    fun showTimePicker(time: LocalTime, onTimeSelected: (LocalTime) -> Unit) {
        createTimePicker(requireContext(), time.hour, time.minute) { picker ->
            onTimeSelected(LocalTime.of(picker.hour, picker.minute))
        }.show(childFragmentManager, "select_time")
    }
}
