/*
 * Describes one store with its code, name, address parts and coordinates as strings, plus a
 * mutable isSelect flag. Both the writer and CREATOR use the same fixed layout: seven strings,
 * then one int.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RPreOrderInfoList(
    val storeCd: String?,
    val storeNm: String?,
    val dlvAddr: String?,
    val dlvDetailAddr: String?,
    val latitude: String?,
    val longitude: String?,
    val dlvGroundAddr: String?,
    var isSelect: Boolean = false
): Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeCd)
        out.writeString(storeNm)
        out.writeString(dlvAddr)
        out.writeString(dlvDetailAddr)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(dlvGroundAddr)
        // Parcel has no Boolean write here, so the flag is stored as 1 or 0. The reader treats any
        // nonzero value as true.
        out.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RPreOrderInfoList> {
        override fun createFromParcel(parcel: Parcel): RPreOrderInfoList {
            // Arguments are evaluated left to right, so the nth readString fills the nth
            // constructor parameter. The final readInt supplies isSelect.
            return RPreOrderInfoList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RPreOrderInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
