package dialog2

/**
 * The name callers written against a channel use: like send, it never suspends, and the queue
 * takes every event.
 */
fun ErrorChannel.trySend(event: UiEvent) = send(event)
