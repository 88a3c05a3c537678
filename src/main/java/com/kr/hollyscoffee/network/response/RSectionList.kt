/*
 * Turns one menu section into an Android Parcel and back: twelve nullable strings, an optional
 * item count and an optional list of RItemList entries. writeToParcel and CREATOR.createFromParcel
 * walk the fields in the same order, because a Parcel holds no field names. List items are handed
 * to RItemList's own parcel code.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RSectionList(
    val scMenuIdx: String?,
    val scMenuDiv: String?,
    val scMenuNm: String?,
    val scEngMenuNm: String?,
    val scMenuSmr: String?,
    val scMenuCmt: String?,
    val scOFileNm: String?,
    val scSFileNm: String?,
    val scStartTm: String?,
    val scCloseTm: String?,
    val scMenuPrice: String?,
    val subGrcode: String?,
    val itemCnt: Int? = 0,
    val itemList : List<RItemList>?,
): Parcelable {

    /**
     * The twelve strings go out in constructor order, and writeString accepts null, so they need
     * no presence flag.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.scMenuIdx)
        out.writeString(this.scMenuDiv)
        out.writeString(this.scMenuNm)
        out.writeString(this.scEngMenuNm)
        out.writeString(this.scMenuSmr)
        out.writeString(this.scMenuCmt)
        out.writeString(this.scOFileNm)
        out.writeString(this.scSFileNm)
        out.writeString(this.scStartTm)
        out.writeString(this.scCloseTm)
        out.writeString(this.scMenuPrice)
        out.writeString(this.subGrcode)

        // nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (this.itemCnt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.itemCnt)
        }

        if(this.itemList == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // Example: two items write 1, 2, then each item's fields; an empty list writes 1, 0
            // and is read back as an empty ArrayList, not null.
            out.writeInt(this.itemList.size)
            this.itemList.forEach {
                // Each item writes itself with the same flags value, so RItemList.CREATOR must
                // read its fields in the order its writeToParcel writes them.
                it.writeToParcel(out, i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RSectionList> {
            override fun createFromParcel(parcel: Parcel): RSectionList {
                return RSectionList(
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
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<RItemList>().apply {
                        // Reads the size written before the items and rebuilds that many entries;
                        // a count of zero or less adds nothing.
                        repeat(parcel.readInt()) {
                            add(RItemList.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RSectionList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
