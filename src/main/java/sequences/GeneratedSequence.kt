/*
 * A lazily generated sequence: the iterator asks seedProvider for the first element, then feeds
 * each element to nextFunction, stopping at the first null. Each call to iterator starts again
 * from the seed.
 */
package sequences

class GeneratedSequence<T: Any>(
	private val seedProvider: () -> T?,
	private val nextFunction: (T) -> T?,
) : Sequence<T> {

	override fun iterator(): Iterator<T> = GeneratedIterator()

	private inner class GeneratedIterator : Iterator<T> {
		private var state = State_Initial
		private var current: T? = null

		fun computeNext() {
			current = when (state) {
				State_Initial -> seedProvider.invoke()
				else -> nextFunction(current!!)
			}
			state = if (current == null) State_Done else State_Hasnext
		}

		override fun hasNext(): Boolean {
			// Negative states mean the next value is not yet computed, so repeated hasNext calls
			// compute it only once.
			if (state < 0) computeNext()
			return state == State_Hasnext
		}

		override fun next(): T {
			if (!hasNext()) {
				throw NoSuchElementException()
			}
			state = State_Incomplete
			return current as T
		}
	}
}

private const val State_Initial: Int = -2
private const val State_Incomplete: Int = -1
private const val State_Done: Int = 0
private const val State_Hasnext: Int = 1
