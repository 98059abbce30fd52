/*
 * Wraps an upstream string flow so each collector receives only four-character values, via
 * OtpCodeFilterCollector.
 */
package presentation.otp.verify

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtpCodeFilterFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(OtpCodeFilterCollector(collector))
    }
}
