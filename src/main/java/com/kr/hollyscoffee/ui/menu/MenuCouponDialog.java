/*
 * Coupon choice dialog for the menu detail screen: applying a coupon stores its non-empty number
 * and code on the activity, then sends the add-to-cart request.
 */
package com.kr.hollyscoffee.ui.menu;

import com.kr.hollyscoffee.common.model.MbCouponListData;

import java.util.List;

import membership.popup.MembershipCouponDialog;

public final class MenuCouponDialog extends MembershipCouponDialog {
    final MenuDetailViewActivity activity;

    MenuCouponDialog(MenuDetailViewActivity activity, List<MbCouponListData> list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    protected void onApply(String couponNo, String couponCode, String extraValue) {
        // A null or empty value leaves the activity's earlier value in place, so an entry with
        // blank codes keeps both fields as they were, which starts out empty.
        boolean isBlank = couponNo == null || couponNo.length() == 0;
        if (!isBlank) {
            MenuDetailViewActivity.setCouponNo(this.activity, couponNo);
        }
        boolean isBlank2 = couponCode == null || couponCode.length() == 0;
        if (!isBlank2) {
            MenuDetailViewActivity.setCouponCode(this.activity, couponCode);
        }
        // Passes false so the menu goes straight into the cart instead of starting another coupon
        // search.
        MenuDetailViewActivity.requestCart(this.activity, false);
    }
}
