/*
 * Builds ChangeDeviceNameViewModel objects for dependency injection. It pulls the device UUID and
 * current name from an argument bundle, the rename use case from the given factory and a shared
 * validator instance. Each get call reads the bundle again and returns a new view model.
 */
package presentation.changedevicename.di

import android.os.Bundle
import app.device.update.ChangeDeviceNameUseCase
import app.repository.UseCaseFactory
import app.validation.DeviceNameValidator
import app.validation.TextValidatorProvider
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import presentation.changedevicename.ChangeDeviceNameViewModel
import presentation.changedevicename.module.FeatureComponent
import java.util.UUID

class ChangeDeviceNameFactory(
    private val componentProvider: FeatureComponent,
    private val argsProvider: Factory<Bundle>,
    factory: UseCaseFactory
) : Factory<ChangeDeviceNameViewModel> {

    private val useCaseProvider: Provider<ChangeDeviceNameUseCase>
    private val validatorProvider: Provider<DeviceNameValidator>

    init {
        // Both casts are unchecked, so a provider of the wrong type fails only when get is called.
        useCaseProvider = factory as Provider<ChangeDeviceNameUseCase>
        validatorProvider = TextValidatorProvider.InstanceHolder.INSTANCE as Provider<DeviceNameValidator>
    }

    override fun get(): ChangeDeviceNameViewModel {
        val bundle = argsProvider.get()
        val useCase = useCaseProvider.get()
        val validator = validatorProvider.get()
        // If the bundle has no UUID under this key, the cast of null to UUID throws, so a caller
        // must always supply it.
        val id = bundle.getSerializable("arg.device_uuid") as UUID
        val currentName =
            bundle.getString("arg.device_name", "")
        return ChangeDeviceNameViewModel(
            id,
            currentName,
            useCase,
            validator
        )
    }
}
