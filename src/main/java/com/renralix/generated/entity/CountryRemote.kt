package com.renralix.generated.entity

import com.squareup.moshi.Json as p

/**
    * Country   Class for mapping Country data.     Attributes:       name (str): Name of the country.       iso (str): ISO code.       iso3 (str): ISO3 code.       isoNumeric (int): Numeric ISO code.       phone (Optional[str]): Phone code.       flag (Optional[str]): Flag.      
 */
data class CountryRemote(

        @p(name="name") val name: String ,
        @p(name = "iso") val iso: String ,
        @p(name = "iso3") val iso3: String ,
        @p(name = "iso_numeric") val isoNumeric: Int ,
        @p(name = "phone") val phone: String? = null ,
        @p(name = "flag") val flag: String? = null

)
