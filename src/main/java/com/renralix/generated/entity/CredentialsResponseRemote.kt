package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
    * CredentialsRemote   Class for mapping CredentialsRemote responses.     Attributes:       user (str): User.       token (str): Token.       cloud (str): Cloud address.       port (str): Port.      
 */
class CredentialsResponseRemote(

        @Json(name="user") val user: String ,
        @Json(name = "token") val token: String ,
        @Json(name = "cloud") val cloud: String ,
        @Json(name = "port") val port: String

)
