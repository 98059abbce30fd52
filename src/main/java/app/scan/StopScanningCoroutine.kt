package app.scan

class StopScanningCoroutine(private val viewModel: ChooseConnectionTypeViewModel) {

    suspend operator fun invoke() {

        // A null job does nothing; join waits for the job's cleanup to finish.
        viewModel.connectJob?.apply {
            cancel()
            join()
        }
    }
}
