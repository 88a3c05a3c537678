/*
 * Holds a name and phone, with mutable isChecked defaulting to false.
 */
package com.kr.hollyscoffee.common.model

data class ContactData (
    var name: String?,
    var phone: String?,

    var isChecked: Boolean = false
)
