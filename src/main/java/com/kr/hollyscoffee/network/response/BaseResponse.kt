package com.kr.hollyscoffee.network.response

/**
 * Status fields that every ShopApi answer carries beside its payload. The first character of
 * statusCode tells the outcome ("0" ok, "I"/"S" message for the user, "E" error).
 */
open class BaseResponse : java.io.Serializable {
    /**
     * This is null when an answer carries no status, so check it before reading its first
     * character.
     */
    var statusCode: String? = null
    var msg: String? = null
}
