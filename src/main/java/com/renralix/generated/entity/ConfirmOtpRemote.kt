package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
    * ConfirmOtpModel   Class to map ConfirmOtpModel data.     Attributes:       phoneNumber (str): Phone number.       otpCode (Optional[int]): The otp code value.        username (Optional[str]): Username.       email (Optional[str]): Email.       firstName (Optional[str]): First Name.       lastName (Optional[str]): Last Name.       country (Optional[str]): Country.      
 */
data class ConfirmOtpRemote(

        @Json(name="phone_number") val phoneNumber: String ,
        @Json(name = "otp_code") val otpCode: Int? = null ,
        @Json(name = "username") val username: String? = null ,
        @Json(name = "email") val email: String? = null ,
        @Json(name = "first_name") val firstName: String? = null ,
        @Json(name = "last_name") val lastName: String? = null ,
        @Json(name = "country") val country: String? = null

)
