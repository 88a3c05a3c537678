package com.kr.hollyscoffee.common.model

/**
 * All fields are nullable, so a missing key or missing option list gives null rather than failing;
 * check dispPrice and optList before pricing or listing options.
 */
data class WholeCakeData (
    var menuIdx: Int?,          /* Menu PK */
    var menuDiv: String?,       /* Menu 구분 */
    var menuNm: String?,        /* Menu 명 */
    var cakeSaleDiv: String?,   /* 케익 판매구분 */
    var engMenuNm: String?,     /* Menu 영명 */
    var menuSmr: String?,       /* Menu Summary */
    var menuCmt: String?,       /* Menu Comment */
    var oFileNm: String?,       /* 대표 이미지 명칭(원본) */
    var sFileNm: String?,       /* 대표 이미지 명칭(썸네일) */
    var dispPrice : Int?,
    var itemCd : String?,
    var itemNm : String?,
    var optList: List<WholeCakeOptionData>?
)
