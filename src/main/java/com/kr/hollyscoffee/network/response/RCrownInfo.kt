/*
 * Holds crown and coupon status values, all as nullable strings, and moves them through a Parcel.
 * writeToParcel and createFromParcel handle the six fields in constructor order, so reordering or
 * adding a field means changing both in step.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RCrownInfo(
    val nextLvlCnt: String?,
    val freeCouponStand: String?,
    val freeCouponCnt: String?,
    val storeCrown: String?,
    val losCrown: String?,
    val nowGrade: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextLvlCnt)
        parcel.writeString(freeCouponStand)
        parcel.writeString(freeCouponCnt)
        parcel.writeString(storeCrown)
        parcel.writeString(losCrown)
        parcel.writeString(nowGrade)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCrownInfo> {
        override fun createFromParcel(parcel: Parcel): RCrownInfo {
            // Each readString fills the next constructor argument, matching the write order, and a
            // null written string is read back as null.
            return RCrownInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RCrownInfo?> {
            return arrayOfNulls(size)
        }
    }
}
