/*
 * Carries one store's details as twenty-one nullable strings and makes them Parcelable.
 * writeToParcel writes each property in declaration order, and CREATOR.createFromParcel reads the
 * same number of strings back by position, so the two must stay aligned. RStoreSearch calls both
 * methods for each entry of its store list.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RStoreList (
    val storeCd: String?,
    val openYn: String?,
    val orderStartTm: String?,
    val orderCloseTm: String?,
    val posNo: String?,
    val store: String?,
    val address: String?,
    val tel: String?,
    val internet: String?,
    val terrace: String?,
    val allday: String?,
    val smoking: String?,
    val location: String?,
    val business: String?,
    val xcoordinates: String?,
    val ycoordinates: String?,
    val deliveryFee: String?,
    val distance: String?,
    val specialYn: String?,
    val fname: String?,
    val overseas: String?
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RStoreList> = object : Parcelable.Creator<RStoreList> {
            // Constructor arguments are filled strictly by position: the n-th readString matches
            // the n-th writeString below. Adding, removing or reordering a property needs the same
            // change in both places, or values shift into the wrong fields and anything read after
            // them in the same parcel is misread.
            override fun createFromParcel(parcel: Parcel): RStoreList {
                return RStoreList(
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

            override fun newArray(size: Int): Array<RStoreList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null property is written as a null string and read back as null, so each field survives a
     * round trip whether set or not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeCd)
        out.writeString(openYn)
        out.writeString(orderStartTm)
        out.writeString(orderCloseTm)
        out.writeString(posNo)
        out.writeString(store)
        out.writeString(address)
        out.writeString(tel)
        out.writeString(internet)
        out.writeString(terrace)
        out.writeString(allday)
        out.writeString(smoking)
        out.writeString(location)
        out.writeString(business)
        out.writeString(xcoordinates)
        out.writeString(ycoordinates)
        out.writeString(deliveryFee)
        out.writeString(distance)
        out.writeString(specialYn)
        out.writeString(fname)
        out.writeString(overseas)
    }
}
