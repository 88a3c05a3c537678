/*
 * Holds one board entry, with registration date and time stored as separate strings.
 */
package com.kr.hollyscoffee.common.model

data class EventResListData(
    var regDt: String?,
    var regTm: String?,
    var boardTit: String?,
    var boardCtnt: String?,
    var imgUrl1: String?
)
