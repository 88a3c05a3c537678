/*
 * Holds one option of a whole-cake detail and lets it be passed between Android components through
 * a Parcel. The secondary constructor reads the fields in the same order that writeToParcel writes
 * them. Each nullable Int is preceded by a 0/1 presence flag, while the strings are written
 * directly. CREATOR, backed by the nested Creator, is what Android uses to rebuild single
 * instances and arrays.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 홀케이크 상세 상세 - 옵션 리스트
* */
data class RWholeCakeDetailOptList (
    val itemCd    :   String?
    , val optGrIdx    :   Int?
    , val optGrNm     :   String?
    , val dispSeq     :   Int?
    , val optGrCd     :   String?
    , val optCd       :   String?
    , val optNm       :   String?
    , val salePrice   :   Int?
    , val qty         :   String?
    , val optImg      :   String?

): Parcelable {
    /**
     * Reads fields strictly in writeToParcel order. For each Int the flag is read first, and the
     * value is read only when the flag is non-zero, so a null consumes one int and a present value
     * consumes two.
     */
    constructor(source: Parcel):this(
        source.readString(),     //itemCd    :   String?
        if (source.readInt() == 0) null    //optGrIdx    :   Int?
        else source.readInt(),
        source.readString(),    //optGrNm     :   String?
        if (source.readInt() == 0) null    //dispSeq     :   Int?
        else source.readInt(),
        source.readString(),    //optGrCd     :   String?
        source.readString(),    //optCd       :   String?
        source.readString(),    //optNm       :   String?
        if (source.readInt() == 0) null    //salePrice   :   Int?
        else source.readInt(),
        source.readString(),    //qty         :   String?
        source.readString()     //optImg      :   String?
    )
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For salePrice 5000 this writes 1 then 5000, and for null it writes just 0, matching the
     * constructor's flag check. Adding, removing or reordering a field means changing this method
     * and the constructor together, or later fields are read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this?.writeString(itemCd)
            if(optGrIdx == null) {
                this?.writeInt(0)
            }
            else {
                this?.writeInt(1)
                this?.writeInt(optGrIdx)
            }
            this?.writeString(optGrNm)
            if(dispSeq == null) {
                this?.writeInt(0)
            }
            else {
                this?.writeInt(1)
                this?.writeInt(dispSeq)
            }
            this?.writeString(optGrCd)
            this?.writeString(optCd)
            this?.writeString(optNm)
            if(salePrice == null) {
                this?.writeInt(0)
            }
            else {
                this?.writeInt(1)
                this?.writeInt(salePrice)
            }
            this?.writeString(qty)
            this?.writeString(optImg)
        }
    }

    class Creator : Parcelable.Creator<RWholeCakeDetailOptList> {
        override fun createFromParcel(source: Parcel): RWholeCakeDetailOptList {
            return RWholeCakeDetailOptList(source)
        }

        override fun newArray(size: Int): Array<RWholeCakeDetailOptList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RWholeCakeDetailOptList> = Creator()
    }
}
