/*
 * Carries a cart count search reply (message, result code and an optional count) through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order and the same null flag for the
 * count.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RCartCountSearch(
    val msg: String?,
    val resultCd: String?,
    val cartCnt: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(resultCd)
        // A leading 0 marks a missing count, 1 is followed by the count itself
        if (cartCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartCnt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCartCountSearch> {
        override fun createFromParcel(parcel: Parcel): RCartCountSearch {
            return RCartCountSearch(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RCartCountSearch?> {
            return arrayOfNulls(size)
        }
    }

}
