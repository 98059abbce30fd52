/*
 * Shows and edits a device's on/off working schedule. Its ViewModelFactory is built by hand in
 * onAttachContext from the app component and the device UUID in the arguments. That must happen
 * before viewModel is first read, because the lazy viewModels delegate asks vmFactory for the view
 * model on first access. onViewCreated subscribes to the model's flows and attaches click
 * listeners to the toolbar and buttons. The model's events arrive through onEvent, and a back
 * event pops the root navigator. A time picker reports the chosen time back through a callback.
 */
package presentation.workingschedule

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.auth.event.AuthEvent
import app.fragment.flow.BaseBindingFragment
import app.util.CoroutineUtils.getAppComponent as baseComponent
import app.navigation.factory.LazyProperty
import app.picker.TimePickers
import app.repository.RepositoryFactory
import app.usecase2.UseCaseFactory
import app.view.applyBottomInsets
import app.view.applyTopInsets
import app.view.setEnabledState
import app.view.setVisible
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import dialog2.UiEvent as Event
import app.ui.binding.FragmentWorkingScheduleBinding
import com.renralix.presentation.screen.root.navigation.RootNavigator
import dagger.internal.InstanceFactory
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import di.provider.DevicesRepositoryProvider as ScheduleDataSourceProvider
import presentation.workingschedule.di.ScheduleModule
import di.provider.ComponentDispatcherProvider as ScheduleRepositoryProvider
import app.di.providers.NetworkClientProvider as ScheduleUseCaseProvider
import presentation.workingschedule.di.ScheduleViewModelProvider

class WorkingScheduleFragment :
    BaseBindingFragment<FragmentWorkingScheduleBinding>(
        R.layout.fragment_working_schedule,
        ScheduleBinder::invoke
    ) {

    companion object {
        // Read (and unused) by the listeners compiled from this screen.
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in onAttachContext; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel by viewModels<WorkingScheduleViewModel> { vmFactory }

    /**
     * The navigator is made on first use, which happens only when a back event arrives.
     */
    val rootNavigator by LazyProperty({ NavigatorFactory(this) }, RootNavigator::class)

    /**
     * A 24-hour pattern: 7:05 in the evening shows as "19:05", and the minutes are always two
     * digits.
     */
    private val timeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flows are subscribed before the listeners are set, so the buttons already show the
        // current times and enabled state.
        observeViewModel()
        with(binding) {
            // One listener class serves several views, each with its own integer index; the
            // toolbar, off-time button and save button use indices 0, 1 and 2.
            tbSchedule.setNavigationOnClickListener(ScheduleClickListener(this@WorkingScheduleFragment, 0))
            btnOnTime.setOnClickListener(TimeResetClickListener(this@WorkingScheduleFragment, 0))
            btnOffTime.setOnClickListener(ScheduleClickListener(this@WorkingScheduleFragment, 1))
            btnDefault.setOnClickListener(TimeResetClickListener(this@WorkingScheduleFragment, 1))
            btnSave.setOnClickListener(ScheduleClickListener(this@WorkingScheduleFragment, 2))
            // The toolbar takes the top inset and the save button the bottom inset, so neither
            // sits under the system bars.
            tbSchedule.applyTopInsets(TopInsetsListener.instance)
            btnSave.applyBottomInsets(BottomInsetsListener.instance)
        }
    }

    override fun onAttachContext(context: Context) {
        // The device UUID must be in the arguments under this key; a missing value makes the cast
        // throw before any of the graph below is built.
        val deviceId = requireArguments().getSerializable("key.uuid") as UUID
        val component = baseComponent(this)
        val featureComponent = ScheduleModule()
        val deviceIdProvider = InstanceFactory.create(deviceId)
        val dataSourceProvider = ScheduleDataSourceProvider(component)
        val repositoryProvider = ScheduleRepositoryProvider(component)
        // These two factories get the same two providers in opposite order and differ in their
        // trailing integer.
        val repositoryFactory = UseCaseFactory(dataSourceProvider, repositoryProvider, 7)
        val dataSourceFactory = UseCaseFactory(repositoryProvider, dataSourceProvider, 9)
        val useCaseProvider = ScheduleUseCaseProvider(component)
        val modelFactory = RepositoryFactory(
            deviceIdProvider,
            repositoryFactory,
            dataSourceFactory,
            useCaseProvider,
            7
        )
        val scheduleProvider = ScheduleViewModelProvider(
            featureComponent,
            modelFactory
        )
        // The map has one entry, keyed by WorkingScheduleViewModel's class, which is the type
        // viewModels requests.
        val providerFactory = ViewModelFactory(
            ImmutableMap.of(
                WorkingScheduleViewModel::class.java,
                scheduleProvider
            )
        )
        this.vmFactory = providerFactory
    }

    /**
     * Only a navigate-back event is handled here; every other event goes to the base fragment's
     * handling.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is AuthEvent.NavigateBack -> rootNavigator.popBackStack()

            else -> super.onEvent(event)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Events are queued and handled only while the view is at least STARTED.
            eventChannel collectQueueWhenStarted { event -> onEvent(event = event) }
            // When dialogShown emits true, all four buttons are disabled and the progress bar is
            // shown; when it emits false, the reverse happens.
            collectWhenStarted(
                { isActive: Boolean ->
                    binding.btnOnTime.isEnabled = !isActive
                    binding.btnOffTime.isEnabled = !isActive
                    binding.btnDefault.isEnabled = !isActive
                    binding.btnSave.isEnabled = !isActive
                    binding.btnSave.setEnabledState(!isActive)
                    binding.progressBar.setVisible(isActive)
                },
                dialogShown
            )
            // Each emitted time replaces the button's label; for example, 08:30 shows as "08:30".
            collectWhenStarted(
                { time: LocalTime ->
                    binding.btnOnTime.text = time.format(timeFormatter)
                },
                onTime
            )
            collectWhenStarted(
                { time: LocalTime ->
                    binding.btnOffTime.text = time.format(timeFormatter)
                },
                offTime
            )
        }
    }

    /**
     * The picker opens at the given hour and minute. The callback gets a LocalTime made only from
     * the picked hour and minute, so its seconds are always zero. The picker is shown through the
     * parent fragment manager with the tag select_time.
     */
    fun showTimePicker(time: LocalTime, callback: (LocalTime) -> Unit) {
        TimePickers.create(requireContext(), time.hour, time.minute) { picker ->
            callback(LocalTime.of(picker.hour, picker.minute))
        }.show(parentFragmentManager, "select_time")
    }
}
