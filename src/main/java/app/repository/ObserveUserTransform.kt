package app.repository

import app.user.entity.UserEntity
import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ObserveUserTransform(upstream: Flow<UserEntity?>, collector: FlowCollector<User>) {
    upstream.collect {
        // Null rows emit nothing, so collectors see no update when the user is absent or removed.
        it?.let {
            collector.emit(User(it.id, it.email, it.phoneNumber, it.firstName, it.lastName, it.country, it.avatar))
        }
    }
}
