/*
 * Holds one whole-cake menu item's detail with its option list and makes it Parcelable.
 * writeToParcel and the parcel constructor must mirror each other field by field. Each nullable
 * Int is stored as a 0/1 presence flag. The option list is stored as a flag, then a count, then
 * each option's own parcel payload. Those payloads are read back through
 * RWholeCakeDetailOptList.CREATOR.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RWholeCakeDetail(
    val menuIdx:Int?,
    val menuDiv:String?,
    val menuNm:String?,
    val cakeSaleDiv:String?,
    val engMenuNm:String?,
    val menuSmr:String?,
    val menuCmt:String?,
    val oFileNm:String?,
    val sFileNm:String?,
    val dispPrice:Int?,
    val itemCd:String?,
    val itemNm:String?,
    val reserveYn:String?,
    // option
    val optList:List<RWholeCakeDetailOptList>?
):Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) arrayListOf<RWholeCakeDetailOptList>().apply {
            // Reads the count written by writeToParcel, then rebuilds that many options in order;
            // a count of 0 yields an empty list, kept distinct from null.
            val size = parcel.readInt()
            for(i:Int in 0 until size)
                add(RWholeCakeDetailOptList.CREATOR.createFromParcel(parcel))
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(menuIdx == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(menuIdx)
        }
        parcel.writeString(menuDiv)
        parcel.writeString(menuNm)
        parcel.writeString(cakeSaleDiv)
        parcel.writeString(engMenuNm)
        parcel.writeString(menuSmr)
        parcel.writeString(menuCmt)
        parcel.writeString(oFileNm)
        parcel.writeString(sFileNm)
        if(dispPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(dispPrice)
        }
        parcel.writeString(itemCd)
        parcel.writeString(itemNm)
        parcel.writeString(reserveYn)
        // A null list writes only 0; for example, two options write 1, then 2, then both option
        // payloads back to back.
        if(optList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(optList.size)
            optList.forEach {
                // Elements get no per-item null flag, so the reader expects every slot to hold an
                // option.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares that no file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RWholeCakeDetail> {
        override fun createFromParcel(parcel: Parcel): RWholeCakeDetail {
            return RWholeCakeDetail(parcel)
        }

        override fun newArray(size: Int): Array<RWholeCakeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
