package presentation.changedevicename

import app.device.update.ChangeDeviceNameUseCase
import app.validation.DeviceNameValidator
import app.viewmodel.BaseViewModel
import app.viewmodel.launchRequest
import app.viewstate.TextWithErrorState
import com.renralix.R
import dialog2.DismissedDialog
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Renames one device. The typed name is checked on every change and on save; a valid name is
 * saved, and once the server has it the dialog is dismissed.
 */
class ChangeDeviceNameViewModel(
    val deviceId: UUID,
    currentName: String,
    val renameDeviceUseCase: ChangeDeviceNameUseCase,
    private val validator: DeviceNameValidator,
) : BaseViewModel() {

    /**
     * Starts as the device's current name, not yet changed, so no error shows before typing.
     */
    val name = MutableStateFlow(TextWithErrorState(currentName, validator.validate(currentName) != null, false))

    private val nameErrorState = MutableStateFlow<Int?>(null)

    /**
     * The string resource of the error to show under the name, or null for none.
     */
    val nameError: StateFlow<Int?> = nameErrorState.asStateFlow()

    private val savingState = MutableStateFlow(false)

    val isSaving: StateFlow<Boolean> = savingState.asStateFlow()

    fun onNameChanged(text: String) {
        setName(text)
    }

    /**
     * Does nothing while a save is running or when the name is not valid (its error shows then).
     */
    fun onSaveClick(text: String) {
        if (setName(text) != null || savingState.value) return
        launchRequest(
            renameDeviceUseCase,
            ChangeDeviceNameUseCase.Params(deviceId, text.trim()),
            onResult = { eventChannel.send(DismissedDialog.INSTANCE) },
            onStart = { savingState.value = true },
            onComplete = { savingState.value = false },
        )
    }

    private fun setName(text: String): DeviceNameValidator.Error? {
        val error = validator.validate(text)
        name.value = TextWithErrorState(text, error != null, true)
        nameErrorState.value = when (error) {
            DeviceNameValidator.Error.EMPTY -> R.string.error_device_name_empty
            DeviceNameValidator.Error.TOO_LONG -> R.string.error_device_name_too_long
            null -> null
        }
        return error
    }
}
