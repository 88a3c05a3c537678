/*
 * Describes one menu page, with pagePosition defaulting to -1 when not given.
 */
package com.kr.hollyscoffee.common.model

import com.kr.hollyscoffee.network.response.RMainDisplay

data class MenuPageData (
    var pagePosition: Int = -1,
    var pageTitle: String?,
    var lClassIdx: String?,
    var mainDisplay: RMainDisplay?
)
