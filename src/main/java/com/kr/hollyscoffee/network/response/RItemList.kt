/*
 * Carries one item record from a response as nullable strings, an option count, an option list and
 * a mutable selection flag, and makes it Parcelable. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * CREATOR is the entry point that rebuilds an instance through that constructor.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * @ 아이템 목록
 * */
data class RItemList(
    val store_cd: String?,
    val itemCd: String?,
    val itemDiv: String?,
    val itemMainYn: String?,
    val itemNm: String?,
    val beverageAtt: String?,
    val beverageSize: String?,
    val salePrice: String?,
    val startDt: String?,
    val closeDt: String?,
    val vatYn: String?,
    val vatRule: String?,
    val vatInRate: String?,
    val vatOutRate: String?,
    val menuIdx: String?,
    val optCnt: Int?,
    val optList: List<ROptList>?,
    var isSelect: Boolean = false
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote, in the same order: first the fifteen strings, each
     * coming back as null if it was written as null.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        if (parcel.readInt() == 0) { null } else {
            // A leading 0 means the list was null. Otherwise the next int is the element count:
            // for example, 1, then 2, then two ROptList records rebuild a two-element list.
            ArrayList<ROptList>().apply {
                repeat(parcel.readInt()) {
                    add(ROptList.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(store_cd)
        parcel.writeString(itemCd)
        parcel.writeString(itemDiv)
        parcel.writeString(itemMainYn)
        parcel.writeString(itemNm)
        parcel.writeString(beverageAtt)
        parcel.writeString(beverageSize)
        parcel.writeString(salePrice)
        parcel.writeString(startDt)
        parcel.writeString(closeDt)
        parcel.writeString(vatYn)
        parcel.writeString(vatRule)
        parcel.writeString(vatInRate)
        parcel.writeString(vatOutRate)
        parcel.writeString(menuIdx)
        // A nullable Int has no null form in a Parcel, so a 0/1 presence flag comes before the
        // value, and the constructor reads that flag first.
        if(optCnt == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(optCnt) }
        if(optList == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            parcel.writeInt(optList.size)
            optList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Written last as 1 or 0 to match the final readInt() != 0 in the constructor.
        parcel.writeInt(if(isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RItemList> {
        override fun createFromParcel(parcel: Parcel): RItemList {
            return RItemList(parcel)
        }

        override fun newArray(size: Int): Array<RItemList?> {
            return arrayOfNulls(size)
        }
    }
}
