/*
 * Adapts a nullable country flow into a flow of CountryCode values built from each country's flag
 * and phone code.
 */
package app.usecase3

import app.model.Country
import device.CountryCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class PhoneCodeFlow(upstream: MutableStateFlow<Country?>) : Flow<CountryCode?> {

    private val upstream: Flow<Country?> = upstream

    override suspend fun collect(collector: FlowCollector<CountryCode?>) {
        upstream.collect {
            // A null country becomes a null code, so collectors also see a cleared selection.
            val code: CountryCode? = it?.let {
                CountryCode(it.flag, it.phone)
            }
            collector.emit(code)
        }

    }

}
