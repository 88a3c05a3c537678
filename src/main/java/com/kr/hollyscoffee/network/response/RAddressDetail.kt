/*
 * Holds mutable address search fields that default to empty strings but still accept null, and
 * passes through Java serialization.
 */
package com.kr.hollyscoffee.network.response

import java.io.Serializable

data class RAddressDetail(
    var zone_no : String? = "",
    var place_name : String? = "",
    var address_type : String? = "",
    var x : String? = "",
    var y : String? = "",
    var address_name : String? = "",
    var road_address_name : String? = ""
) : Serializable
