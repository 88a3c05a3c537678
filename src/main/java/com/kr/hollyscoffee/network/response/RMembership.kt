/*
 * Wraps one optional RMembershipResult for an Android Parcel: flag 0 means null, otherwise flag 1
 * is followed by the result's own fields written inline.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RMembership(
    val resultData: RMembershipResult?
) : BaseResponse(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        if (resultData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            resultData.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RMembership> {
        override fun createFromParcel(parcel: Parcel): RMembership {
            return RMembership(
                if (parcel.readInt() == 0) null else RMembershipResult.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RMembership?> {
            return arrayOfNulls(size)
        }
    }
}
