package com.renralix.generated.entity

import java.util.UUID
import com.squareup.moshi.Json as p

/**
    * CredentialsModel   Class for mapping CredentialsModel data.     Attributes:       id (UUID): Id.      
 */
class CredentialsRemote(

        @p(name="id") val id: UUID

)
