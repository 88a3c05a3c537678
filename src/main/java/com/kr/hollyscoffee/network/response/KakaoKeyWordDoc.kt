/*
 * Represents one place result from a keyword search as twelve nullable strings and makes it
 * Parcelable. writeToParcel writes the fields in declaration order. createFromParcel reads them
 * back by position into the constructor. The constructor parameters, the writes and the reads must
 * therefore all list the fields in the same order.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class KakaoKeyWordDoc(
    val address_name: String?,
    val category_group_code: String?,
    val category_group_name: String?,
    val category_name: String?,
    val distance: String?,
    val id: String?,
    val phone: String?,
    val place_name: String?,
    val place_url: String?,
    val road_address_name: String?,
    val x: String?,
    val y: String?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<KakaoKeyWordDoc> {
        override fun createFromParcel(parcel: Parcel): KakaoKeyWordDoc {
            // All twelve values are Strings, so a mismatch in order would not throw; it would
            // silently put, say, phone into place_name. Null fields survive because Parcel's
            // writeString and readString carry null.
            return KakaoKeyWordDoc(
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KakaoKeyWordDoc?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address_name)
        parcel.writeString(category_group_code)
        parcel.writeString(category_group_name)
        parcel.writeString(category_name)
        // No conversion happens here. Any numeric use of distance, x or y must parse the text and
        // handle null.
        parcel.writeString(distance)
        parcel.writeString(id)
        parcel.writeString(phone)
        parcel.writeString(place_name)
        parcel.writeString(place_url)
        parcel.writeString(road_address_name)
        parcel.writeString(x)
        parcel.writeString(y)
    }
}
