/*
 * Password-change body holding the old password and the new one entered twice, all three required.
 */
package com.renralix.generated.entity

import com.squareup.moshi.Json

public data class PasswordChangeRemote(
    @Json(name = "old_password")
    val oldPassword: String,
    @Json(name = "new_password1")
    val newPassword1: String,
    @Json(name = "new_password2")
    val newPassword2: String,
)
