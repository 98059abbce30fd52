/*
 * Forwards to the downstream collector only values exactly four characters long and drops all
 * others.
 */
package presentation.otp.verify

import kotlinx.coroutines.flow.FlowCollector

class OtpCodeFilterCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.length == 4) downstream.emit(value)
    }
}
