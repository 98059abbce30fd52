/*
 * Password-reset confirmation holding the new password entered twice plus the uid and token
 * strings, all required.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

public data class PasswordResetConfirmRemote(
    @Json(name = "new_password1")
    val newPassword1: String,
    @Json(name = "new_password2")
    val newPassword2: String,
    @Json(name = "uid")
    val uid: String,
    @Json(name = "token")
    val token: String,
)
