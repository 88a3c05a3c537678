/*
 * Wraps a whole-cake detail search result, made of a result code, a message and an optional
 * RWholeCakeDetail, and makes it Parcelable. The nested menu is written after a 0/1 presence flag
 * and handed to RWholeCakeDetail's own writeToParcel and CREATOR, so the two classes must stay in
 * step.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 홀케이크 상세 - 검색
 * */
data class RWholeCakeDetailSearch (
    val resultCd    : String?
    ,val msg          : String?
    ,val menu         : RWholeCakeDetail?
):Parcelable {
    /**
     * menu is rebuilt only after a non-zero flag. A flag of 0 leaves it null without reading
     * anything further from the Parcel.
     */
    constructor(source: Parcel):this(
        source.readString(),        //resultCd   : String?
        source.readString(),        //msg        : String?
        if (source.readInt() == 0) null             //menu       : RWholeCakeDetail?
        else RWholeCakeDetail.CREATOR.createFromParcel(source)
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this?.writeString(resultCd)
            this?.writeString(msg)
            if(menu == null) {
                this?.writeInt(0)
            }
            else {
                this?.writeInt(1)
                menu.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RWholeCakeDetailSearch> {
        override fun createFromParcel(source: Parcel): RWholeCakeDetailSearch {
            return RWholeCakeDetailSearch(source)
        }

        override fun newArray(size: Int): Array<RWholeCakeDetailSearch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RWholeCakeDetailSearch> = Creator()
    }
}
