package com.renralix.generated.entity

import com.squareup.moshi.Json

/**
    * Country   Class for mapping Country data.     Attributes:       name (str): Name of the country.       iso (str): ISO code.       iso3 (str): ISO3 code.       isoNumeric (int): Numeric ISO code.       phone (Optional[str]): Phone code.       flag (Optional[str]): Flag.      
 */
data class CountryRemote(

        @Json(name="name") val name: String ,
        @Json(name = "iso") val iso: String ,
        @Json(name = "iso3") val iso3: String ,
        @Json(name = "iso_numeric") val isoNumeric: Int ,
        @Json(name = "phone") val phone: String? = null ,
        @Json(name = "flag") val flag: String? = null

)
