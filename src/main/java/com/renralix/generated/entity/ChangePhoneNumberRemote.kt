package com.renralix.generated.entity

import com.squareup.moshi.Json as p

/**
    * ChangePhoneNumberModel   Class for mapping ChangePhoneNumberModel data.     Attributes:       newPhoneNumber (str): New phone number.      
 */
data class ChangePhoneNumberRemote(

        @p(name="new_phone_number") val newPhoneNumber: String

)
