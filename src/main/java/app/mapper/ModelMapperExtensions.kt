package app.mapper

import app.model.User
import com.renralix.generated.entity.UserDetailsRemote
import java.time.LocalTime

/**
 * Extension forms of the ModelMappers functions, as the Kotlin callers use them.
 */
fun String?.parseTime(): LocalTime = ModelMappers.parseTime(this)

fun UserDetailsRemote.toUserDetails(): User = ModelMappers.toUserDetails(this)
