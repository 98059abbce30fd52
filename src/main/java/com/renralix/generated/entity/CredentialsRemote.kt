package com.renralix.generated.entity

import java.util.UUID
import com.squareup.moshi.Json

/**
    * CredentialsModel   Class for mapping CredentialsModel data.     Attributes:       id (UUID): Id.      
 */
class CredentialsRemote(

        @Json(name="id") val id: UUID

)
