/*
 * Wraps a whole search response, paging meta plus the list of result documents, and moves it
 * through a Parcel. writeToParcel hands the nested bodies to KakaoAddMeta and KakaoAddDoc, so this
 * layout depends on theirs. createFromParcel rebuilds the list by reading a size and then that
 * many documents.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class KakaoAddressRes(
    val meta: KakaoAddMeta?,
    val documents:List<KakaoAddDoc>?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<KakaoAddressRes> {
        override fun createFromParcel(parcel: Parcel): KakaoAddressRes {
            val meta = if (parcel.readInt() == 0) null else KakaoAddMeta.CREATOR.createFromParcel(parcel)
            // Stays null when the flag is 0, so a null documents list round-trips as null rather
            // than as an empty list.
            var list: ArrayList<KakaoAddDoc>? = null
            if (parcel.readInt() != 0) {
                // For example, two documents produce 1, 2, doc, doc and this loop runs twice. An
                // empty list writes 1, 0 and comes back as an empty ArrayList.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(KakaoAddDoc.CREATOR.createFromParcel(parcel))
                }
            }
            return KakaoAddressRes(
                meta,
                list
            )
        }

        override fun newArray(size: Int): Array<KakaoAddressRes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = present) before each value; the list also carries its size
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the elements because the reader allocates and loops on it.
            parcel.writeInt(documents.size)
            for (doc in documents) {
                doc.writeToParcel(parcel, flags)
            }
        }
    }
}
