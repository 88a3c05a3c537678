/*
 * Holds twelve nullable address strings: a full name, region levels, codes, number parts and x/y
 * coordinates kept as text. writeToParcel writes each one with writeString, and createFromParcel
 * reads them back by position into the constructor, so both sequences must list the fields in the
 * same order. Null values survive the round trip because writeString records null and readString
 * returns it.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RAddress(
    val address_name : String?,
    val region_1depth_name : String?,
    val region_2depth_name : String?,
    val region_3depth_name : String?,
    val region_3depth_h_name : String?,
    val h_code : String?,
    val b_code : String?,
    val mountain_yn : String?,
    val main_address_no : String?,
    val sub_address_no : String?,
    val x : String?,
    val y : String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address_name)
        out.writeString(region_1depth_name)
        out.writeString(region_2depth_name)
        out.writeString(region_3depth_name)
        out.writeString(region_3depth_h_name)
        out.writeString(h_code)
        out.writeString(b_code)
        out.writeString(mountain_yn)
        out.writeString(main_address_no)
        out.writeString(sub_address_no)
        out.writeString(x)
        out.writeString(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RAddress> {
        override fun createFromParcel(parcel: Parcel): RAddress {
            // Arguments are matched by position only. Since all twelve are strings, swapping two
            // reads, such as x and y, would compile but silently exchange those values.
            return RAddress(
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

        override fun newArray(size: Int): Array<RAddress?> {
            return arrayOfNulls(size)
        }
    }
}
