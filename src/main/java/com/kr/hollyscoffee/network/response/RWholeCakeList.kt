/*
 * Describes one entry of the whole-cake list and makes it Parcelable so it can be passed in
 * Intents or Bundles. menuIdx and dispPrice are the only nullable Ints, and each travels behind a
 * 0/1 presence flag. The eight strings between them go straight through writeString and
 * readString. The constructor and writeToParcel must keep the same field order, and CREATOR is
 * what Android uses to rebuild the object.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 홀케이크 리스트
 *
 */
data class RWholeCakeList(
    val menuIdx       : Int?,
    val menuDiv       : String?,
    val menuNm        : String?,
    val engMenuNm     : String?,
    val menuSmr       : String?,
    val menuCmt       : String?,
    val oFileNm       : String?,
    val sFileNm       : String?,
    val reserveYn     : String?,
    val dispPrice     : Int?
):Parcelable {
    /**
     * The first int is menuIdx's flag. With menuIdx 12 the Parcel starts 1, 12 and the next read
     * is menuDiv; with null it starts 0 and menuDiv follows immediately.
     */
    constructor(source: Parcel):this(
        if (source.readInt() == 0) null    //menuIdx    :   Int?
        else source.readInt(),
        source.readString(),            //menuDiv    :   String?
        source.readString(),            //menuNm     :   String?
        source.readString(),            //engMenuNm  :   String?
        source.readString(),            //menuSmr    :   String?
        source.readString(),            //menuCmt    :   String?
        source.readString(),            //oFileNm    :   String?
        source.readString(),            //sFileNm    :   String?
        source.readString(),            //reserveYn  :   String?
        if (source.readInt() == 0) null    //dispPrice  :   Int?
        else source.readInt()
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            if(menuIdx == null) {
                this?.writeInt(0)
            }else {
                this?.writeInt(1)
                this?.writeInt(menuIdx)
            }
            this?.writeString(menuDiv)
            this?.writeString(menuNm)
            this?.writeString(engMenuNm)
            this?.writeString(menuSmr)
            this?.writeString(menuCmt)
            this?.writeString(oFileNm)
            this?.writeString(sFileNm)
            this?.writeString(reserveYn)
            if(dispPrice == null) {
                this?.writeInt(0)
            }else {
                this?.writeInt(1)
                this?.writeInt(dispPrice)
            }
        }
    }

    class Creator : Parcelable.Creator<RWholeCakeList> {
        override fun createFromParcel(source: Parcel): RWholeCakeList {
            return RWholeCakeList(source)
        }

        override fun newArray(size: Int): Array<RWholeCakeList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RWholeCakeList> = Creator()
    }
}
