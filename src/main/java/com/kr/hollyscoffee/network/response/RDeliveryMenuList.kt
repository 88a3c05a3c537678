/*
 * Parcels one order line as its item name and quantity, and createFromParcel reads them back in
 * the same order that writeToParcel wrote them. The quantity goes through writeValue and
 * readValue, so a null count survives the round trip.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * One ordered menu line of an order (ROder.menuList).
 */
data class RDeliveryMenuList(
    val itemNm: String?,
    val orderQty: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemNm)
        out.writeValue(orderQty)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RDeliveryMenuList> {
        override fun createFromParcel(parcel: Parcel): RDeliveryMenuList {
            return RDeliveryMenuList(parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?)
        }

        override fun newArray(size: Int): Array<RDeliveryMenuList?> {
            return arrayOfNulls(size)
        }
    }
}
