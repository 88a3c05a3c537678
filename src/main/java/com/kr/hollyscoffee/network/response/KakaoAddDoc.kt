/*
 * Carries one address search result and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel writes the four strings, then each nested address object
 * behind an int flag. CREATOR.createFromParcel reads the same sequence back in the same order. The
 * two must stay in lockstep because a Parcel holds no field names, only a read position.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class KakaoAddDoc(
    val address_name: String?,
    val address_type: String?,
    val x: String?,
    val y: String?,
    val address: RAddress?,
    val road_address: RRoadAddress?
): Parcelable{

    companion object CREATOR : Parcelable.Creator<KakaoAddDoc> {
        override fun createFromParcel(parcel: Parcel): KakaoAddDoc {
            // Arguments are evaluated left to right, so each read takes the next value
            // writeToParcel wrote. Swapping two String parameters would silently exchange their
            // contents rather than fail.
            return KakaoAddDoc(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RAddress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) RRoadAddress.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<KakaoAddDoc?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the flattened data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address_name)
        parcel.writeString(address_type)
        parcel.writeString(x)
        parcel.writeString(y)
        // Each nested object is preceded by a presence flag (0 = null, 1 = present)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes itself straight after its flag. Its reader must consume
            // exactly what it wrote, or every later read in this object shifts.
            address.writeToParcel(parcel, flags)
        }
        if (road_address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            road_address.writeToParcel(parcel, flags)
        }
    }

}
