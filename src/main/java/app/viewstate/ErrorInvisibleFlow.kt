/*
 * Turns a flow of TextWithErrorState values into a Boolean flow that is true while the field is
 * valid.
 */
package app.viewstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ErrorInvisibleFlow(private val flow:MutableStateFlow<TextWithErrorState>):Flow<Boolean> {

    private class ErrorInvisibleCollector(private val collector:FlowCollector<Boolean>):FlowCollector<TextWithErrorState>{
        override suspend fun emit(value: TextWithErrorState) {
            // The value is negated, so an invalid field emits false.
            collector.emit(!value.isFieldInvalid)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes anew to the state flow, which does not complete.
        flow.collect(ErrorInvisibleCollector(collector))
    }
}
