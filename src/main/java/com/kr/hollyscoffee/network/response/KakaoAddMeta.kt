/*
 * Holds the paging information of a search response and round-trips it through a Parcel. Each of
 * the three nullable values is written as a presence int followed by the value. createFromParcel
 * reads them back flag-first, in the same order.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class KakaoAddMeta(
    val is_end: Boolean?,
    val pageable_count: Int?,
    val total_count: Int?
): Parcelable{
    companion object  CREATOR: Parcelable.Creator<KakaoAddMeta> {
        override fun createFromParcel(parcel: Parcel): KakaoAddMeta {
            // Each argument reads its flag, then reads a value only if the flag is nonzero. For
            // example, is_end = true writes 1, 1 and reads back true. A null writes a single 0, so
            // the next read is already pageable_count's flag.
            return KakaoAddMeta(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<KakaoAddMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (is_end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, which the reader turns
            // back with != 0.
            parcel.writeInt(if (is_end) 1 else 0)
        }
        if (pageable_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageable_count)
        }
        if (total_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_count)
        }
    }
}
