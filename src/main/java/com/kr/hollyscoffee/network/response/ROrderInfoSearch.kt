/*
 * Carries a search result (message, result code, and an optional order and store) and makes it
 * parcelable. Each nested object is written inline after an int marker, and createFromParcel reads
 * that marker to decide whether to rebuild it through its own CREATOR.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class ROrderInfoSearch(
    val msg: String?,
    val resultCd: String?,
    val order: ROder?,
    val store: RStore?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(resultCd)
        // Marker 0 means null and 1 means present; the marker must come before the nested fields
        // because the reader checks it first.
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            order.writeToParcel(parcel, flags)
        }
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ROrderInfoSearch> {
        override fun createFromParcel(parcel: Parcel): ROrderInfoSearch {
            // Kotlin evaluates these arguments left to right, so the order's marker and fields are
            // read before the store's, matching the write order.
            return ROrderInfoSearch(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ROder.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RStore.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ROrderInfoSearch?> {
            return arrayOfNulls(size)
        }
    }
}
