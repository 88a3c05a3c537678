/*
 * Holds five nullable setting strings and turns each into a Boolean: every check compares with "Y"
 * ignoring case, so "y" is true, while null or any other value is false.
 */
package com.kr.hollyscoffee.common.model

data class PushData(var membershipCoupon: String? = null,
                    var couponEnd: String? = null,
                    var promotion: String? = null,
                    var crownOrder: String? = null,
                    var gpsAgree: String? = null) {

    fun isCouponExpiredEnabled(): Boolean {
        return "Y".equals(couponEnd, true)
    }

    fun isCrownOrderEnabled(): Boolean {
        return "Y".equals(crownOrder, true)
    }

    fun isGpsAgreeEnabled(): Boolean {
        return "Y".equals(gpsAgree, true)
    }

    fun isMembershipCouponEnabled(): Boolean {
        return "Y".equals(membershipCoupon, true)
    }

    fun isPromotionEnabled(): Boolean {
        return "Y".equals(promotion, true)
    }
}
