package app.usecase3

import app.concurrency.DispatcherProvider
import app.model.Country
import app.repository.UtilsRepository
import app.result.Result
import app.usecase.CoroutineUseCase

/**
 * Stores the chosen country straight into the repository state and reports success; once this
 * state is set, DetectCountryUseCase no longer picks a default.
 */
class SelectPhoneCodeUseCase(
    dispatcherProvider: DispatcherProvider,
    private val utilsRepository: UtilsRepository
) : CoroutineUseCase<Country, Unit>(
    dispatcherProvider.getDispatcher()
) {

    override suspend fun executeOnBackground(country: Country): Result<Unit> {
        utilsRepository.state.value = country
        return Result.Success(Unit)
    }
}
