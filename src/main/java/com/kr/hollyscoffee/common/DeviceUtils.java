package com.kr.hollyscoffee.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.kr.hollyscoffee.common.model.PushData;
import com.kr.hollyscoffee.network.response.RUser;

import app.util2.DeviceIdProvider;

/**
 * The member's and the device's stored state, kept in one SharedPreferences file: member numbers
 * and names, login flag and token, grade, permission and push switches. Every accessor takes a
 * Context; values that were never written read as 0, "" or false (or the default the caller
 * gives).
 */
public final class DeviceUtils {

    private static final String PREFS = "device_prefs";

    private DeviceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // The application context keeps the file independent of the calling activity, so every
        // caller gets the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    private static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but a read right after it in this process
        // already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // member

    public static int getRegIntNum(Context context) {
        return getInt(context, "regIntNum");
    }

    /** The member's number as the push settings send it (the settings screen's app id). */
    public static int getAppId(Context context) {
        // This reads the same key as getRegIntNum and getNumberOfLot, so the three always agree.
        // After sign-out they read 0.
        return getInt(context, "regIntNum");
    }

    public static String getMemberId(Context context) {
        return getString(context, "memberId");
    }

    public static int getUserKey(Context context) {
        return getInt(context, "userKey");
    }

    public static String getUserId(Context context) {
        // This reads the same key as getMemberId.
        return getString(context, "memberId");
    }

    public static String getUserName(Context context) {
        return getString(context, "userName");
    }

    public static String getLoginToken(Context context) {
        return getString(context, "loginToken");
    }

    public static boolean isLoggedIn(Context context) {
        return getBoolean(context, "loggedIn", false);
    }

    public static String getGrade(Context context) {
        return getString(context, "grade");
    }

    public static String getStampFlag(Context context) {
        return getString(context, "stampFlag");
    }

    public static String getOrderName(Context context) {
        // This reads the same key as getUserName.
        return getString(context, "userName");
    }

    /** The member's number, as the pickup store search sends it (intNum). */
    public static int getNumberOfLot(Context context) {
        return getInt(context, "regIntNum");
    }

    /**
     * Stores the member that the sign-in page hands over (its login id is the login token), or,
     * with null, clears the stored member on sign-out.
     */
    public static void setUser(Context context, RUser user) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A user without an intNum is handled as a sign-out, since putInt cannot store a null
        // number.
        if (user == null || user.getIntNum() == null) {
            // Only these member keys are cleared. The device id, push token, permissions,
            // agreements and barcode setting survive sign-out.
            for (String key : new String[]{"loggedIn", "regIntNum", "memberId", "userName", "grade", "loginToken", "autoLogin", "membershipCoupon", "couponEnd", "promotion", "crownOrder"}) {
                editor.remove(key);
            }
        } else {
            // Without push settings in the answer, the switches of a new PushData are stored.
            PushData push = user.getMemberPush() != null ? user.getMemberPush() : new PushData();
            // Auto login is stored as true only for "Y" in any case. Null or any other text gives
            // false.
            editor.putBoolean("loggedIn", true).putInt("regIntNum", user.getIntNum()).putString("memberId", user.getStrLoginID())
                    .putString("userName", user.getStrLoginName()).putString("grade", user.getStrLoginGrade()).putString("loginToken", user.getStrLoginID())
                    .putBoolean("autoLogin", "Y".equalsIgnoreCase(user.getStrAutoLoginYn()))
                    .putBoolean("membershipCoupon", push.isMembershipCouponEnabled()).putBoolean("couponEnd", push.isCouponExpiredEnabled())
                    .putBoolean("promotion", push.isPromotionEnabled()).putBoolean("crownOrder", push.isCrownOrderEnabled());
        }
        // All keys go in one apply, so a reader never sees some member keys changed and others
        // not.
        editor.apply();
    }

    // device

    /** The device's id (a UUID derived from ANDROID_ID, stored on first use). */
    public static String getDeviceId(Context context) {
        return new DeviceIdProvider().getDeviceId(context);
    }

    public static String getDeviceUuid(Context context) {
        return getString(context, "deviceUuid");
    }

    public static void setDeviceUuid(Context context, String uuid) {
        prefs(context).edit().putString("deviceUuid", uuid).apply();
    }

    /** The device's push token, kept by the app's messaging service for the device registration. */
    public static String getPushToken(Context context) {
        return getString(context, "pushToken");
    }

    public static void setPushToken(Context context, String token) {
        prefs(context).edit().putString("pushToken", token).apply();
    }

    // permissions and agreements

    public static boolean isPermissionConfirmed(Context context) {
        return getBoolean(context, "permissionConfirmed", false);
    }

    public static void setPermissionConfirmed(Context context, boolean confirmed) {
        putBoolean(context, "permissionConfirmed", confirmed);
    }

    public static boolean getContactPermission(Context context) {
        return getBoolean(context, "contactPermission", false);
    }

    public static void setContactPermission(Context context, boolean granted) {
        putBoolean(context, "contactPermission", granted);
    }

    public static boolean getLocationPermission(Context context) {
        return getBoolean(context, "locationPermission", false);
    }

    public static void setLocationPermission(Context context, boolean granted) {
        putBoolean(context, "locationPermission", granted);
    }

    /** The location switch of the settings screen. */
    public static boolean isLocationAgreed(Context context) {
        // This reads the location permission key, so the settings switch and the permission flag
        // cannot differ.
        return getLocationPermission(context);
    }

    public static boolean getStoragePermission(Context context) {
        return getBoolean(context, "storagePermission", false);
    }

    public static void setStoragePermission(Context context, boolean granted) {
        putBoolean(context, "storagePermission", granted);
    }

    public static boolean hasStoragePermission(Context context) {
        return getStoragePermission(context);
    }

    public static boolean getAutoLogin(Context context) {
        return getBoolean(context, "autoLogin", false);
    }

    public static void setAutoLogin(Context context, boolean enabled) {
        putBoolean(context, "autoLogin", enabled);
    }

    public static void setAutoLoginCheck(Context context, boolean checked) {
        putBoolean(context, "autoLoginCheck", checked);
    }

    public static void setAdAgree(Context context, boolean agreed) {
        putBoolean(context, "adAgree", agreed);
    }

    // The settings screen's advertising agreement: stored by setAdAgree, shown again from here.
    public static boolean getGpsAgree(Context context) {
        return getBoolean(context, "adAgree", false);
    }

    // push switches and membership

    // Push is on when the push SDK has it enabled (the settings screen's push switch).
    public static boolean isPushEnabled(Context context) {
        // The value comes from the push SDK on every call; this file stores no push switch of its
        // own.
        return com.belnovex.android.BelnoVexManager.getInstance(context).isPushEnabled();
    }

    // The fourth advertising flag beside membership coupon, promotion and crown order.
    public static boolean isSmsPush(Context context) {
        // This shares the couponEnd key with getCouponEnd and setCouponEnd, so writing either one
        // changes this flag.
        return getBoolean(context, "couponEnd", false);
    }

    public static boolean getMembershipCoupon(Context context, boolean defValue) {
        // defValue applies only until the key is written. setUser always writes it for a signed-in
        // member.
        return getBoolean(context, "membershipCoupon", defValue);
    }

    public static boolean getMembershipCouponFlag(Context context) {
        return getMembershipCoupon(context, false);
    }

    public static void setMembershipCoupon(Context context, boolean enabled) {
        putBoolean(context, "membershipCoupon", enabled);
    }

    public static boolean getCouponEnd(Context context, boolean defValue) {
        return getBoolean(context, "couponEnd", defValue);
    }

    public static void setCouponEnd(Context context, boolean enabled) {
        putBoolean(context, "couponEnd", enabled);
    }

    public static boolean getPromotion(Context context) {
        return getBoolean(context, "promotion", false);
    }

    public static void setPromotion(Context context, boolean enabled) {
        putBoolean(context, "promotion", enabled);
    }

    public static boolean getCrownOrder(Context context) {
        return getBoolean(context, "crownOrder", false);
    }

    public static void setCrownOrder(Context context, boolean enabled) {
        putBoolean(context, "crownOrder", enabled);
    }

    public static boolean getMembershipBarcode(Context context, boolean defValue) {
        // setUser neither writes nor clears this key, so it keeps its value across sign-in and
        // sign-out.
        return getBoolean(context, "membershipBarcode", defValue);
    }

    public static void setMembershipBarcode(Context context, boolean enabled) {
        putBoolean(context, "membershipBarcode", enabled);
    }
}
