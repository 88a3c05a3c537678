/*
 * Holds the menu main display query result and parcels it, with each nullable member written as a
 * 0/1 presence flag followed by its data. Nested objects are written inline and read back through
 * their own CREATOR, so every writer and reader must agree on order.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

// 메뉴메인전시 조회 응답

data class RMenuMainDisplay(

        val msg: String?,
        val resultCd: String,
        val mainDisp: RMainDisplay?,
        val lClassListCnt: Int?,
        val lClassList: List<RlClassList>?

) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RMenuMainDisplay> = object : Parcelable.Creator<RMenuMainDisplay> {
            override fun createFromParcel(source: Parcel): RMenuMainDisplay = RMenuMainDisplay(source)
            override fun newArray(size: Int): Array<RMenuMainDisplay?> = arrayOfNulls(size)
        }
    }

    /**
     * resultCd is non-null, so its read is asserted with !!. A parcel holding null in that slot
     * throws instead of building the object.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()!!,
            if (source.readInt() == 0) null else RMainDisplay.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else {
                // 목록 크기 다음에 항목들이 순서대로 기록되어 있음
                val size = source.readInt()
                // With a recorded size of 0 the loop adds nothing, so an empty list comes back
                // rather than null.
                ArrayList<RlClassList>(size).apply {
                    for (i in 0 until size) {
                        add(RlClassList.CREATOR.createFromParcel(source))
                    }
                }
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(msg)
        dest.writeString(resultCd)
        when (mainDisp) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The nested object writes at the parcel's current position, which is exactly
                // where RMainDisplay.CREATOR reads it back.
                mainDisp.writeToParcel(dest,flags)
            }
        }
        when (lClassListCnt) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(lClassListCnt)
            }
        }
        // The list carries its own size, separate from lClassListCnt. For example, two items write
        // 1, 2, then both items.
        when (lClassList) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(lClassList.size)
                lClassList.forEach { list ->
                    list.writeToParcel(dest,flags)
                }
            }
        }
    }
}
