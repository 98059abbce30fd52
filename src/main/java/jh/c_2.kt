/*
 * Represents a CoroutineContext as a chain of nodes, each adding one element v to the right of a
 * left context u. Lookups scan from the rightmost element leftward, fold visits the leftmost
 * first, and minusKey rebuilds only nodes that change. For serialization the chain is flattened
 * into an a_2 array holder, which recombines it with plus on read.
 */
package jh

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Context made of a left context with one element added on its right. */
internal class c_2(
    element: CoroutineContext.Element,
    left: CoroutineContext
) : CoroutineContext, Serializable {
    val u: CoroutineContext = left
    val v: CoroutineContext.Element = element

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Differing element counts rule out equality before any lookup.
        if (other !is c_2 || other.a() != a()) return false
        // Equal when every element of this chain is also found in the other context.
        var cur = this
        while (true) {
            val element = cur.v
            if (other[element.key] != element) return false
            val next = cur.u
            if (next !is c_2) {
                // A non-c_2 left side is the leftmost element; comparing it ends the walk.
                next as CoroutineContext.Element
                return other[next.key] == next
            }
            cur = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(u.fold(initial, operation), v)

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // The rightmost match wins, since nodes are checked from this one leftward.
            cur.v[key]?.let { return it }
            val next = cur.u
            if (next is c_2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        v[key]?.let { return u }
        val newLeft = u.minusKey(key)
        return when {
            // Returning this when nothing was removed keeps the result identical by reference; an
            // emptied left side leaves v alone, unwrapped.
            newLeft === u -> this
            newLeft === EmptyCoroutineContext -> v
            else -> c_2(v, newLeft)
        }
    }

    /** Number of elements in this chain. */
    fun a(): Int {
        var cur = this
        // Starts at 2 for v plus a plain leftmost element; for c_2(C, c_2(B, A)) one hop gives 3,
        // then the inner u is not a c_2, so 3 is returned.
        var size = 2
        while (true) {
            cur = cur.u as? c_2 ?: return size
            size++
        }
    }

    override fun hashCode(): Int = u.hashCode() + v.hashCode()

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    // Serializes as a flat array of the elements.
    private fun writeReplace(): Any {
        val n = a()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element ->
            elements[index++] = element
        }
        // Confirms fold filled every slot a() counted before the array is cast as non-null.
        check(index == n)
        @Suppress("UNCHECKED_CAST")
        return a_2(elements as Array<CoroutineContext>)
    }

    class a_2(val u: Array<CoroutineContext>) : Serializable {

        // Rebuilds the context by adding the elements back in order.
        private fun readResolve(): Any {
            return u.fold<CoroutineContext, CoroutineContext>(EmptyCoroutineContext) { acc, element ->
                acc + element
            }
        }

        companion object {
            private const val serialVersionUID: Long = 0
        }
    }
}
