/*
 * Records one selected option by its group and option codes, with quantity.
 */
package com.kr.hollyscoffee.common.model

data class OptionData(
    var selectNum: Int?,
    var position: Int?,
    var optGrIdx: Int?,
    var optGrCd: String?,
    var optCd: String?,
    var qty: String?
)
