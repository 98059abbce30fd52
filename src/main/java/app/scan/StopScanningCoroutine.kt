package app.scan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StopScanningCoroutine(private val viewModel: ChooseConnectionTypeViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the click listeners build, as a coroutine block to launch; the completion is not
     * used.
     */
    constructor(viewModel: ChooseConnectionTypeViewModel, completion: Continuation<*>?) : this(viewModel)

    suspend operator fun invoke() {

        // A null job does nothing; join waits for the job's cleanup to finish.
        viewModel.connectJob?.apply {
            cancel()
            join()
        }
    }

    /**
     * Launched as a coroutine block: stops the scan as invoke() does.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
