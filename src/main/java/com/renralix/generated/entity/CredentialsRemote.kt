package com.renralix.generated.entity

import java.util.UUID
import wg.p

/**
    * CredentialsModel   Class for mapping CredentialsModel data.     Attributes:       id (UUID): Id.      
 */
class CredentialsRemote(

        @p(name="id") val id: UUID

)
