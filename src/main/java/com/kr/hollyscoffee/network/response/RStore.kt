/*
 * Holds a store's name and phone number as a Parcelable. writeToParcel writes the two strings in
 * field order, and CREATOR reads them back in that same order to rebuild an equal object.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RStore(
	val storeNm: String?,
	val tel: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RStore> = object : Parcelable.Creator<RStore> {
            // Read order must match the write order in writeToParcel, or the name and phone values
            // swap.
            override fun createFromParcel(parcel: Parcel): RStore {
                return RStore(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RStore?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeNm)
        out.writeString(tel)
    }
}
