/*
 * Holds one address result as nullable strings, with coordinates x and y kept as text.
 */
package com.kr.hollyscoffee.common.model

data class AddressDetail(
    var zone_no: String?,
    var place_name: String?,
    var address_type: String?,
    var x: String?,
    var y: String?,
    var address_name: String?,
    var road_address_name: String?
)
