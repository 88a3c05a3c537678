/*
 * Carries the same leading fields as RlClass, but mClassList is a plain string, so it round-trips
 * with a single writeString/readString instead of nested objects. The order is four strings, then
 * the flagged count, then the string. The CREATOR companion implements the creator directly.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RlClassList(
    val classDiv: String?,

    val lClassIdx: String?,

    val lClassNm: String?,

    val lClassDispSeq: String?,

    val mClassCnt: Int?,

    val mClassList: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classDiv)
        parcel.writeString(lClassIdx)
        parcel.writeString(lClassNm)
        parcel.writeString(lClassDispSeq)
        // a null count is written as a single 0, otherwise a 1 flag precedes the value
        if (mClassCnt != null) {
            parcel.writeInt(1)
        }
        parcel.writeInt(mClassCnt ?: 0)
        // Written last, matching the constructor's final readString.
        parcel.writeString(mClassList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RlClassList> {
        override fun createFromParcel(parcel: Parcel): RlClassList {
            return RlClassList(parcel)
        }

        override fun newArray(size: Int): Array<RlClassList?> {
            return arrayOfNulls(size)
        }
    }
}
