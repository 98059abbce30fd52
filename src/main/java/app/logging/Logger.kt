package app.logging

import timber.log.Timber

/**
 * The app's log. Everything goes to the trees planted in Timber.
 */
object Logger {

    /** Timber's planted trees seen as one tree, for Timber's own logging methods. */
    fun get(): Timber.Tree = Timber.asTree()

    fun debug(message: String) = Timber.d(message)

    fun warn(message: String) = Timber.w(message)

    fun error(message: String) = Timber.e(message)

    fun log(throwable: Throwable) = Timber.e(throwable)
}
