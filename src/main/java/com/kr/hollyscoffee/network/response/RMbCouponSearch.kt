/*
 * Holds a message, a result code, an optional cart count and three optional lists of
 * MbCouponListData, and moves them through an Android Parcel. writeToParcel writes a 0/1 presence
 * flag before the count and before each list, and createFromParcel reads everything back in the
 * same order, so a field added or moved on one side must be matched on the other. List items go
 * through writeValue and readValue, which store a type tag with each item, unlike the plain
 * strings.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable
import com.kr.hollyscoffee.common.model.MbCouponListData

data class RMbCouponSearch(
    val msg: String?,
    val resultCd: String?,
    val cartCnt: Int?,
    val addShotList: List<MbCouponListData>?,
    val addSyrupList: List<MbCouponListData>?,
    val sizeUpList: List<MbCouponListData>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msg)
        out.writeString(resultCd)
        // A leading 0 marks a null value, 1 a present one
        if (cartCnt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cartCnt)
        }
        if (addShotList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A size prefix lets the reader allocate and loop the right number of times; an empty
            // list still writes flag 1 and size 0.
            out.writeInt(addShotList.size)
            for (item in addShotList) {
                // writeValue records the item's type before its data and throws at runtime if it
                // cannot write that type.
                out.writeValue(item)
            }
        }
        if (addSyrupList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addSyrupList.size)
            for (item in addSyrupList) {
                out.writeValue(item)
            }
        }
        if (sizeUpList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sizeUpList.size)
            for (item in sizeUpList) {
                out.writeValue(item)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RMbCouponSearch> {
        override fun createFromParcel(parcel: Parcel): RMbCouponSearch {
            val msg = parcel.readString()
            val resultCd = parcel.readString()
            // A flag of 0 gives null without reading further; any other flag reads the next int as
            // the count.
            val cartCnt = if (parcel.readInt() == 0) null else parcel.readInt()
            var addShotList: ArrayList<MbCouponListData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                addShotList = ArrayList(size)
                for (index in 0 until size) {
                    // readValue uses this class's class loader to rebuild each item from its tag,
                    // and the cast assumes every stored item is an MbCouponListData.
                    addShotList.add(parcel.readValue(RMbCouponSearch::class.java.classLoader) as MbCouponListData)
                }
            }
            // The lists are read in the order shot, syrup, size-up, which matches the writer;
            // swapping them would mix their items.
            var addSyrupList: ArrayList<MbCouponListData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                addSyrupList = ArrayList(size)
                for (index in 0 until size) {
                    addSyrupList.add(parcel.readValue(RMbCouponSearch::class.java.classLoader) as MbCouponListData)
                }
            }
            var sizeUpList: ArrayList<MbCouponListData>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                sizeUpList = ArrayList(size)
                for (index in 0 until size) {
                    sizeUpList.add(parcel.readValue(RMbCouponSearch::class.java.classLoader) as MbCouponListData)
                }
            }
            return RMbCouponSearch(msg, resultCd, cartCnt, addShotList, addSyrupList, sizeUpList)
        }

        override fun newArray(size: Int): Array<RMbCouponSearch?> {
            return arrayOfNulls(size)
        }
    }

}
