/*
 * Holds a road address as twelve nullable strings and makes it Parcelable. These are the full
 * address, three region levels, the road and building details, zone_no, and x and y. writeToParcel
 * writes them in declaration order, and CREATOR.createFromParcel reads them in that same order.
 * That shared order is the only thing tying each value to its field.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RRoadAddress(
    val address_name: String?,
    val region_1depth_name: String?,
    val region_2depth_name: String?,
    val region_3depth_name: String?,
    val road_name: String?,
    val underground_yn: String?,
    val main_building_no: String?,
    val sub_building_no: String?,
    val building_name: String?,
    val zone_no: String?,
    val x: String?,
    val y: String?
): Parcelable {

    /**
     * This write order is the parcel layout. Because every field is a String, swapping two lines
     * would silently swap their values rather than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address_name)
        out.writeString(region_1depth_name)
        out.writeString(region_2depth_name)
        out.writeString(region_3depth_name)
        out.writeString(road_name)
        out.writeString(underground_yn)
        out.writeString(main_building_no)
        out.writeString(sub_building_no)
        out.writeString(building_name)
        out.writeString(zone_no)
        out.writeString(x)
        out.writeString(y)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RRoadAddress> {
        override fun createFromParcel(parcel: Parcel): RRoadAddress {
            // Positional arguments are evaluated left to right, so the eleventh read becomes x and
            // the twelfth becomes y, matching the writer.
            return RRoadAddress(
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

        /**
         * Each slot of the returned array stays null until the caller fills it.
         */
        override fun newArray(size: Int): Array<RRoadAddress?> {
            return arrayOfNulls(size)
        }
    }
}
