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
import app.ui.binding.FragmentSunriseSunsetBinding
import device.DeviceId
import functions.requireAppComponent
import dialogs.createTimePicker
import dialog2.UiEvent as Event
import extensions.applyBottomInsets
import extensions.applyTopInsets
import extensions.setEnabledAnimated
import extensions.visible
import app.fragment.flow.BaseBindingFragment
import injection.ApiSource
import injection.ClockProvider
import injection.DeviceSource
import injection.SettingsSource
import injection.SunriseSunsetDependencies
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import app.navigation.factory.LazyProperty
import app.repository.RepositoryFactory
import repository.UseCaseFactory
import state.SavedStates
import app.viewmodel.ViewModelFactory

class SunriseSunsetFragment : BaseBindingFragment<FragmentSunriseSunsetBinding>(
    layoutId = R.layout.fragment_sunrise_sunset,
    bindingFactory = FragmentSunriseSunsetBinding::bind,
) {

    companion object {
        const val ArgKeyUUID = "key.uuid"
    }

    /**
     * Must be assigned in onAttachContext before viewModel is first read. The viewModels delegate
     * is lazy and first read in onViewCreated, which runs after attach.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SunriseSunsetViewModel> { vmFactory }

    private val rootNavigator by LazyProperty({ SunriseSunsetNavigatorFactory(this) }, RootNavigator::class)

    /**
     * A 24-hour pattern with zero padding, so 7:05 in the evening shows as "19:05". The default
     * locale is captured once, when the fragment is created.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    override fun onAttachContext(context: Context) {
        // Throws if the fragment was created without arguments or without a UUID under ArgKeyUUID.
        val uuid = requireArguments().getSerializable(ArgKeyUUID) as UUID
        val appComponent = requireAppComponent()

        // Wire the screen's dependencies by hand and build the view model factory from them.
        val clockProvider = ClockProvider()
        val deviceId = DeviceId.fromUuid(uuid)
        val deviceSource = DeviceSource(appComponent)
        val settingsSource = SettingsSource(appComponent)
        val savedStates = SavedStates(deviceSource, settingsSource, 7)
        val useCaseFactory = UseCaseFactory(settingsSource, deviceSource, 11)
        val apiSource = ApiSource(appComponent)
        val repositoryFactory = RepositoryFactory(deviceId, savedStates, useCaseFactory, apiSource, 6)
        // The factory only knows SunriseSunsetViewModel, keyed by its class.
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
            tbSunriseSunset applyTopInsets TopPaddingInsetsListener
            btnSave applyBottomInsets BottomMarginInsetsListener

            tbSunriseSunset.setNavigationOnClickListener { viewModel.onBackPressed() }
            btnSunriseTime.setOnClickListener { viewModel.onSunriseClick() }
            btnSunsetTime.setOnClickListener { viewModel.onSunsetClick() }
            btnDefault.setOnClickListener { viewModel.onDefaultClick() }
            btnSave.setOnClickListener { viewModel.onSaveClick() }
        }
    }

    /**
     * Only NavigateBack is handled here. Every other event goes to the base fragment.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is AuthEvent.NavigateBack -> rootNavigator.popBackStack()

            else -> super.onEvent(event)
        }
    }

    private fun observeViewModel() = with(viewModel) {
        // Events are collected only while the fragment is at least started.
        eventChannel collectWhenStarted ::onEvent
        observe(::applyUpdatingState, saveEnabled)
        observe({ binding.btnCurrentTime.text = it.format(timeFormatter) }, selectedTime)
        observe({ binding.btnSunriseTime.text = it.format(timeFormatter) }, sunrise)
        observe({ binding.btnSunsetTime.text = it.format(timeFormatter) }, sunset)
    }

    /**
     * While an update runs, every button is disabled and the progress bar is shown. All of this is
     * reversed when updating becomes false.
     */
    private fun applyUpdatingState(updating: Boolean) = with(binding) {
        listOf(
            btnCurrentTime, btnSunriseTime, btnSunsetTime, btnDefault, btnSave
        ).forEach { it.isEnabled = !updating }

        btnSave.setEnabledAnimated(!updating)
        progressBar.visible = updating
    }

    fun showTimePicker(time: LocalTime, onTimeSelected: (LocalTime) -> Unit) {
        // Only hour and minute come back from the picker, so the chosen time always has zero
        // seconds.
        createTimePicker(requireContext(), time.hour, time.minute) { picker ->
            onTimeSelected(LocalTime.of(picker.hour, picker.minute))
        }.show(childFragmentManager, "select_time")
    }
}
