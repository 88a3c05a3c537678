/*
 * Wraps a single-item response made of a message, a result code and an optional RMenu, and makes
 * it Parcelable by writing and reading these three fields in the same order.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * @ 아이템 단일 정보
 * */
data class RItemSearch(
    val msg: String?,
    val resultCd: String?,
    val menu: RMenu?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { RMenu.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(resultCd)
        // A 0 marks a missing menu. A 1 is followed by the menu's own parcel data, which the
        // constructor reads back through RMenu.CREATOR only when the flag is nonzero.
        if(menu == null) { parcel.writeInt(0) } else { parcel.writeInt(1); menu.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RItemSearch> {
        override fun createFromParcel(parcel: Parcel): RItemSearch {
            return RItemSearch(parcel)
        }

        override fun newArray(size: Int): Array<RItemSearch?> {
            return arrayOfNulls(size)
        }
    }
}
