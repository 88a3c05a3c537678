/*
 * Carries a message, a result code and an optional list of store entries across Android Parcels.
 * writeToParcel writes the fields in order and hands each store to RPreOrderInfoList's own writer.
 * CREATOR.createFromParcel reads them back in the same order, so a field added on one side must be
 * added to the other.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RPreOrderInfo(
    val msg: String?,
    val resultCd: String?,
    val prvOrderStoreList: MutableList<RPreOrderInfoList>?
): Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msg)
        out.writeString(resultCd)
        val storeList = prvOrderStoreList
        // A leading 0 marks a null list; otherwise 1, the size, then each entry
        if (storeList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(storeList.size)
            for (store in storeList) {
                // Entries are written inline with no per-entry null marker or class name, so the
                // reader must know their type.
                store.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RPreOrderInfo> {
        override fun createFromParcel(parcel: Parcel): RPreOrderInfo {
            val msg = parcel.readString()
            val resultCd = parcel.readString()
            val storeList: MutableList<RPreOrderInfoList>?
            if (parcel.readInt() == 0) {
                storeList = null
            } else {
                val size = parcel.readInt()
                // The list is presized from the stored count, so a count of 3 leads to exactly
                // three entry reads below.
                storeList = ArrayList(size)
                repeat(size) {
                    storeList.add(RPreOrderInfoList.CREATOR.createFromParcel(parcel))
                }
            }
            // An empty list is written as 1 then 0, and is read back as an empty list rather than
            // null.
            return RPreOrderInfo(msg, resultCd, storeList)
        }

        override fun newArray(size: Int): Array<RPreOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

}
