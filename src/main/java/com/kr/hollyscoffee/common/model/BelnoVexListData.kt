/*
 * Adds a nullable total count to everything inherited from PushList.
 */
package com.kr.hollyscoffee.common.model

data class BelnoVexListData(
    var total : Int?
) : PushList()
