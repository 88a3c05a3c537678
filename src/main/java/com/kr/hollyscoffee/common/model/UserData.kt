/*
 * Holds a result record of method, status fields, time, api, result code and an RUser payload;
 * every field is nullable and mutable.
 */
package com.kr.hollyscoffee.common.model

import com.kr.hollyscoffee.network.response.RUser

data class UserData (
    var method: String?,
    var status: String?,
    var statusCode: String?,
    var dateTime: String?,
    var api: String?,
    var resultCd: String?,
    var resultData : RUser?
)
