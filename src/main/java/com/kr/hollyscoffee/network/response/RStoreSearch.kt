/*
 * Wraps a store search result (code, message, count and a list of RStoreList entries) as a
 * Parcelable. writeToParcel writes two strings, then a presence flag before the count and before
 * the list. CREATOR reads that same sequence and hands each list entry to RStoreList.CREATOR.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RStoreSearch (
    val resultCd: String?,
    val msg: String?,
    val storeCnt: Int?,
    val storeList: List<RStoreList>?)
    : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RStoreSearch> = object : Parcelable.Creator<RStoreSearch> {
            override fun createFromParcel(parcel: Parcel): RStoreSearch {
                return RStoreSearch(
                    parcel.readString(),parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    when(parcel.readInt()) {
                        0 -> null
                        else -> {
                            ArrayList<RStoreList>().apply {
                                // The size written after the flag sets how many entries are read:
                                // flag 1 and size 2 read two RStoreList objects back to back. An
                                // empty list is written as 1, 0 and comes back empty, not null.
                                repeat(parcel.readInt()) { add(RStoreList.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RStoreSearch?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resultCd)
        out.writeString(msg)
        out.apply {
            // a leading 1/0 marks whether the value that follows is present
            storeCnt?.let { writeInt(1); writeInt(storeCnt) } ?: writeInt(0)
            storeList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { it.writeToParcel(this, flags) }
            } ?: writeInt(0)
        }
    }
}
