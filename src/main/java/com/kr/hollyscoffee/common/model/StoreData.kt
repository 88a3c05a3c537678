/*
 * Carries a store's code, name, address parts and coordinates between components as a Parcelable
 * or Serializable. All seven fields are nullable strings, including latitude and longitude.
 * writeToParcel writes them in declaration order and Creator reads them back in that order, with
 * Parcel keeping nulls as nulls.
 */
package com.kr.hollyscoffee.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class StoreData(
    var storeCd: String?,
    var storeNm: String?,
    var numberOfLot: String?,
    var roadAddress: String?,
    var addressDetail: String?,
    var lat: String?,
    var lon: String?
): Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeCd)
        parcel.writeString(storeNm)
        parcel.writeString(numberOfLot)
        parcel.writeString(roadAddress)
        parcel.writeString(addressDetail)
        parcel.writeString(lat)
        parcel.writeString(lon)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreData> {
        override fun createFromParcel(parcel: Parcel): StoreData {
            // Reads exactly seven strings in writeToParcel's order, so a new field must go in the
            // same position in both methods.
            return StoreData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreData> = Creator()
    }
}
