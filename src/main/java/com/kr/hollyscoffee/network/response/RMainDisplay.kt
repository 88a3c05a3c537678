/*
 * Holds eight nullable strings, a nullable count and a nullable list of RMenuList items, and
 * flattens them into an Android Parcel and back. writeToParcel writes each field in a fixed order,
 * and createFromParcel reads them in exactly that order, so the two methods must change together.
 * The nullable count and the nullable list each get a presence flag first, and each nested
 * RMenuList is written inline by its own writeToParcel.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RMainDisplay(
    val menuExhibitIdx: String?, // 메뉴 진열 IDX
    val title: String?,
    val startYmd: String?,
    val closeYmd: String?,
    val startTm: String?,
    val closeTm: String?,
    val dispYn: String?,
    val delYn: String?,
    val menuCnt: Int?,
    val menuList: List<RMenuList>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(menuExhibitIdx)
        out.writeString(title)
        out.writeString(startYmd)
        out.writeString(closeYmd)
        out.writeString(startTm)
        out.writeString(closeTm)
        out.writeString(dispYn)
        out.writeString(delYn)
        // A leading 0 marks a null value, 1 a present one
        if (menuCnt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(menuCnt)
        }
        if (menuList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many to rebuild; an empty
            // list writes 1 then 0 and comes back empty, not null.
            out.writeInt(menuList.size)
            for (item in menuList) {
                // Items carry no type tag here, so the reader must rebuild each one with
                // RMenuList.CREATOR at the same position.
                item.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Returning 0 marks the flattened data as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RMainDisplay> {
        override fun createFromParcel(parcel: Parcel): RMainDisplay {
            val menuExhibitIdx = parcel.readString()
            val title = parcel.readString()
            val startYmd = parcel.readString()
            val closeYmd = parcel.readString()
            val startTm = parcel.readString()
            val closeTm = parcel.readString()
            val dispYn = parcel.readString()
            val delYn = parcel.readString()
            // The second readInt runs only when the flag is non-zero, mirroring the write side.
            val menuCnt = if (parcel.readInt() == 0) null else parcel.readInt()
            var menuList: ArrayList<RMenuList>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                menuList = ArrayList(size)
                for (index in 0 until size) {
                    menuList.add(RMenuList.CREATOR.createFromParcel(parcel))
                }
            }
            return RMainDisplay(menuExhibitIdx, title, startYmd, closeYmd, startTm, closeTm, dispYn, delYn, menuCnt, menuList)
        }

        override fun newArray(size: Int): Array<RMainDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
