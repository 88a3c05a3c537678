/*
 * Holds a result code, a message and an optional cart count. It parcels them as two strings and
 * then a flagged int, which createFromParcel reads back in the same order.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RAddMenuCart (
    val resultCd : String?,
    val msg : String?,
    val cartCnt : Int?
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resultCd)
        out.writeString(msg)
        // presence flag followed by the value
        if (cartCnt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cartCnt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RAddMenuCart> {
        override fun createFromParcel(parcel: Parcel): RAddMenuCart {
            // The third argument reads the flag first; a flag of 0 yields null without reading
            // another int, matching the writer, which writes nothing after 0.
            return RAddMenuCart(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RAddMenuCart?> {
            return arrayOfNulls(size)
        }
    }
}
