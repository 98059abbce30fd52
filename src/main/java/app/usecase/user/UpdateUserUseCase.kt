/*
 * Applies a partial profile edit. It reads the local user, merges in the non-null fields from
 * UpdateUserParams, and passes the merged User to updateUser, whose result it returns.
 */
package app.usecase.user

import app.concurrency.DispatcherProvider
import app.model.Country
import app.model.User
import app.repository.UserRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class UpdateUserUseCase(dispatcherProvider:DispatcherProvider,
                        private val userRepository: UserRepository):CoroutineUseCase<UpdateUserUseCase.UpdateUserParams,Unit>(dispatcherProvider.scope){

    /**
     * Every field defaults to null, so callers name only what they change; for example,
     * UpdateUserParams(email = e) alters only the email.
     */
    class UpdateUserParams(val firstName:String? = null,val lastName:String? = null,val email:String? = null,val address:Country?= null)

    // Fields left null in the params keep the local user's values.
    override suspend fun executeOnBackground(params: UpdateUserParams):Result<Unit>{
        /**
         * With no local user this throws an IllegalStateException instead of returning a
         * Result.Error.
         */
        val user = userRepository.getLocalUser()?:error("Local user is Null")
        /**
         * id, phoneNumber and avatar are always copied, and the positional arguments must follow
         * User's constructor order.
         */
        val user_ = User(user.id,
            params.email?:user.email,
            user.phoneNumber,
            params.firstName?:user.firstName,
            params.lastName?:user.lastName,
            params.address?:user.country,
            user.avatar)
        return userRepository.updateUser(user_)
    }

}
