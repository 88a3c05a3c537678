/*
 * Carries a store search result (code, message, store count and store list) across a Parcel.
 * writeToParcel puts a 0/1 presence flag before the nullable count and list, and the Creator reads
 * fields back in that same order. Each store is written inline and rebuilt through
 * RPickUpStoreList.CREATOR.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 매장 리스트
 */
data class RPickUpStoreSearch(
    /** public: 결과값 */
    val resultCd: String?,
    /** public: 결과값 메세지 */
    val msg: String?,
    /** public: 매장 수 */
    val storeCnt: Int?,
    /** public: 지점리스트 */
    val storeList: List<RPickUpStoreList>?
) : Parcelable {

    /**
     * Write order must match createFromParcel exactly, or later fields are read from the wrong
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resultCd)
        out.writeString(msg)

        //count
        if (storeCnt == null) {
            // A 0 flag stands for null, so the reader reads no count value after it.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(storeCnt)
        }
        //list
        if (storeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Size precedes the elements, e.g. three stores give flag 1, size 3, then three store
            // records.
            out.writeInt(storeList.size)
            storeList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RPickUpStoreSearch> {
        override fun createFromParcel(parcel: Parcel): RPickUpStoreSearch {
            return RPickUpStoreSearch(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { isCount -> if (isCount == 0) null else parcel.readInt() },
                parcel.readInt().let { isList -> if (isList == 0) null else parcel.run {
                    val size = readInt()
                    val tmp = ArrayList<RPickUpStoreList>(size)
                    // With size 0 the range 0..-1 is empty, giving an empty list rather than null.
                    IntRange(0, size - 1).forEach { _ ->
                        tmp.add(RPickUpStoreList.CREATOR.createFromParcel(parcel))
                    }
                    tmp
                } }
            )
        }

        override fun newArray(size: Int): Array<RPickUpStoreSearch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RPickUpStoreSearch> = Creator()
    }

}
