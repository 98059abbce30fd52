/*
 * Exposes a nullable stored-user flow as a suspend block over a User collector, so it can back a
 * flow of domain users.
 */
package app.repository

import app.user.entity.UserEntity
import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Suspend block that emits each stored user row as a User.
 */
class ObserveUserTransform(
    private val upstream: Flow<UserEntity?>,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<User>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<User>) {
        upstream.collect {
            // A null row emits nothing; collection just continues with the next upstream value.
            it?.let {
                // The User fields are passed by position, so this order must match the User
                // constructor.
                collector.emit(User(it.id, it.email, it.phoneNumber, it.firstName, it.lastName, it.country, it.avatar))
            }
        }
    }
}
