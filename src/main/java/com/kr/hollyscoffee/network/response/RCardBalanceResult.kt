package com.kr.hollyscoffee.network.response

import java.io.Serializable

/**
 * Payload of the card balance lookup; RCardBalance parcels it as a Serializable.
 */
data class RCardBalanceResult(
    val cardPoint: Int?
) : Serializable
