/*
 * Holds one menu entry from a network response and makes it Parcelable so it can pass between
 * Android components. writeToParcel writes the eighteen strings in declaration order, then
 * sectionCnt, then sectionList, and the Parcel constructor reads them back in that same order.
 * Changing the order or adding a field on one side only shifts every later read.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RMenu(
    val lClassIdx: String?,
    val mClassIdx: String?,
    val menuIdx: String?,
    val menuDiv: String?,
    val menuNm: String?,
    val menuSmr: String?,
    val menuCmt: String?,
    val oFileNm: String?,
    val sFileNm: String?,
    val startTm: String?,
    val closeTm: String?,
    val dispPrice: String?,
    val mainPrice: String?,
    val subRole: String?,
    val subGrcode: String?,
    val optCd: String?,
    val optGrCd: String?,
    val itemCd: String?,
    val sectionCnt: Int?,
    val sectionList: List<RSectionList>?
) : Parcelable {
    /**
     * Each nullable non-string value is preceded by a flag int, where 0 means null; for example, a
     * sectionCnt of 3 arrives as 1, 3, while a null arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<RSectionList>().apply {
            repeat(
                parcel.readInt(),
            ) {
                // Each section is decoded by RSectionList's creator, so it must consume exactly
                // the ints and strings that RSectionList.writeToParcel writes.
                add(RSectionList.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lClassIdx)
        parcel.writeString(mClassIdx)
        parcel.writeString(menuIdx)
        parcel.writeString(menuDiv)
        parcel.writeString(menuNm)
        parcel.writeString(menuSmr)
        parcel.writeString(menuCmt)
        parcel.writeString(oFileNm)
        parcel.writeString(sFileNm)
        parcel.writeString(startTm)
        parcel.writeString(closeTm)
        parcel.writeString(dispPrice)
        parcel.writeString(mainPrice)
        parcel.writeString(subRole)
        parcel.writeString(subGrcode)
        parcel.writeString(optCd)
        parcel.writeString(optGrCd)
        parcel.writeString(itemCd)
        // writeInt cannot hold null, so the flag marks whether a count follows.
        if (sectionCnt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sectionCnt)
        }
        // An empty list is written as 1, 0 and reads back as an empty list, not null.
        if (sectionList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sectionList.size)
            sectionList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RMenu> {
        override fun createFromParcel(parcel: Parcel): RMenu {
            return RMenu(parcel)
        }

        /**
         * The returned array has the requested length, filled with nulls.
         */
        override fun newArray(size: Int): Array<RMenu?> {
            return arrayOfNulls(size)
        }
    }


}
