package com.renralix.generated.entity

import com.squareup.moshi.Json as p

/**
    * CountryCodeModel   Class for mapping CountryCodeModel data.     Attributes:       name (str): Name of the country.       iso3 (str): ISO3 code.      
 */
data class CountriesRemote(

        @p(name="name") val name: String ,
        @p(name = "iso3") val iso3: String

)
