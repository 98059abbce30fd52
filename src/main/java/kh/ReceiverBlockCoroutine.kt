@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package kh

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that invokes [block] with [receiver] on its first resume
 * and hands back the result on its second one.
 */
internal class b_2(
    private val receiver: Any?,
    completion: Continuation<*>,
    private val block: suspend Any?.() -> Any?
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // Set before invoking block, so if block suspends, the later resume lands in state
                // 1 instead of running block again.
                label = 1
                result.getOrThrow()
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // Returns block's value or rethrows its failure. Any further resume throws.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
}
