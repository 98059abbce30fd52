package com.renralix.generated.entity

import com.squareup.moshi.Json as p

/**
    * ConfirmOtpModel   Class to map ConfirmOtpModel data.     Attributes:       phoneNumber (str): Phone number.       otpCode (Optional[int]): The otp code value.        username (Optional[str]): Username.       email (Optional[str]): Email.       firstName (Optional[str]): First Name.       lastName (Optional[str]): Last Name.       country (Optional[str]): Country.      
 */
data class ConfirmOtpRemote(

        @p(name="phone_number") val phoneNumber: String ,
        @p(name = "otp_code") val otpCode: Int? = null ,
        @p(name = "username") val username: String? = null ,
        @p(name = "email") val email: String? = null ,
        @p(name = "first_name") val firstName: String? = null ,
        @p(name = "last_name") val lastName: String? = null ,
        @p(name = "country") val country: String? = null

)
