/*
 * Holds a menu search response (message, result code, optional RlClass) and flattens it into an
 * Android Parcel and back. The reading constructor must consume values in exactly the order
 * writeToParcel produces them.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RMenuSearch (
    val msg : String?,
    val resultCd: String,
    val lClass: RlClass?
) : Parcelable {
    /**
     * Reads msg, resultCd, then a presence flag; 0 yields a null lClass, anything else reads an
     * RlClass.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else parcel.run { RlClass.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(resultCd)
        // The 0/1 flag lets the reader tell an absent lClass from a present one.
        if(lClass == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            lClass.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RMenuSearch> {
        override fun createFromParcel(parcel: Parcel): RMenuSearch {
            return RMenuSearch(parcel)
        }

        override fun newArray(size: Int): Array<RMenuSearch?> {
            return arrayOfNulls(size)
        }
    }
}
