package com.renralix.generated.entity

import com.squareup.moshi.Json as p

/**
    * CredentialsRemote   Class for mapping CredentialsRemote responses.     Attributes:       user (str): User.       token (str): Token.       cloud (str): Cloud address.       port (str): Port.      
 */
class CredentialsResponseRemote(

        @p(name="user") val user: String ,
        @p(name = "token") val token: String ,
        @p(name = "cloud") val cloud: String ,
        @p(name = "port") val port: String

)
