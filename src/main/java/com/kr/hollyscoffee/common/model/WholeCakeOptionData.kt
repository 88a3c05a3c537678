package com.kr.hollyscoffee.common.model

/**
 * isSelect is the only field with a default, so it may be left out when building and starts
 * unselected; qty is a String, not a number.
 */
data class WholeCakeOptionData (
    var itemCd: String?,        /*Item Code*/
    var optGrIdx: Int?,         /*옵션그룹 Index*/
    var optGrNm: String?,       /*옵션그룹 명*/
    var dispSeq: Int?,          /*출력순서*/
    var optGrCd: String?,       /*옵션그룹 코드*/
    var optCd: String?,         /*옵션 코드*/
    var optNm: String?,         /*옵션 명*/
    var salePrice: Int?,        /*Price*/
    var optImg: String?,        /*Option Image*/
    var qty: String?,           /*수량*/
    var isSelect: Boolean = false   /*선택*/
)
