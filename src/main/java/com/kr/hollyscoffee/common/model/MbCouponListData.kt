/*
 * Holds coupon promotion, item, price and option codes as nullable strings, with isSelect starting
 * false when omitted.
 */
package com.kr.hollyscoffee.common.model

data class MbCouponListData(
    var prmtId: String?,
    var itemCd: String?,
    var salePrice: String?,
    var optGrCd: String?,
    var optNm: String?,
    var optCd: String?,
    var optNmDiv: String?,
    var isSelect: Boolean = false
)
