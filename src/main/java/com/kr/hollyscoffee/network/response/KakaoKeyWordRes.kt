/*
 * Holds a response with an optional meta object and an optional list of documents, and flattens it
 * into a Parcel so it can pass between Android components. createFromParcel reads the flags, count
 * and nested objects back in exactly the order writeToParcel wrote them, delegating each nested
 * object to its own parcel code.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class KakaoKeyWordRes(
    val meta: KakaoAddMeta?,
    val documents: List<KakaoKeyWordDoc>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag
        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta.writeToParcel(out, flags)
        }
        if (documents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count follows the presence flag so the reader knows how many documents to read;
            // an empty list writes flag 1 and count 0, so it comes back empty rather than null.
            out.writeInt(documents.size)
            for (doc in documents) {
                doc.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KakaoKeyWordRes> {
        override fun createFromParcel(parcel: Parcel): KakaoKeyWordRes {
            // Reads must mirror writeToParcel step for step, or every later field would be read
            // from the wrong position.
            val meta = if (parcel.readInt() == 0) null else KakaoAddMeta.CREATOR.createFromParcel(parcel)
            var documents: ArrayList<KakaoKeyWordDoc>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                documents = ArrayList(size)
                for (i in 0 until size) {
                    documents.add(KakaoKeyWordDoc.CREATOR.createFromParcel(parcel))
                }
            }
            return KakaoKeyWordRes(meta, documents)
        }

        override fun newArray(size: Int): Array<KakaoKeyWordRes?> {
            return arrayOfNulls(size)
        }
    }
}
