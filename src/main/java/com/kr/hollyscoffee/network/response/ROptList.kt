/*
 * Holds one option row from a network response and lets Android pass it between components through
 * a Parcel. writeToParcel writes the twelve strings and then the check flag in declaration order.
 * CREATOR.createFromParcel reads them back in that same order, so adding or moving a field means
 * changing both methods together.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class ROptList(
    val itemCd: String?,
    val optGrIdx: String?,
    val optGrIdx2: String?,
    val optGrNm: String?,
    val optGrCd: String?,
    val optCd: String?,
    val optDiv: String?,
    val optNm: String?,
    val optGrDispSeq: String?,
    val optSalePrice: String?,
    val optDispSeq: String?,
    val optItemCd: String?,
    var isCheck: Boolean = false
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemCd)
        parcel.writeString(optGrIdx)
        parcel.writeString(optGrIdx2)
        parcel.writeString(optGrNm)
        parcel.writeString(optGrCd)
        parcel.writeString(optCd)
        parcel.writeString(optDiv)
        parcel.writeString(optNm)
        parcel.writeString(optGrDispSeq)
        parcel.writeString(optSalePrice)
        parcel.writeString(optDispSeq)
        parcel.writeString(optItemCd)
        // The flag goes out as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ROptList> {
        override fun createFromParcel(parcel: Parcel): ROptList {
            // Each positional readString fills the parameter at the same position, so one missing
            // or extra read would shift every later field.
            return ROptList(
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
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ROptList?> {
            return arrayOfNulls(size)
        }
    }

}
