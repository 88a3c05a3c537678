/*
 * Carries one pick-up order entry (store, item, quantity, price, option, coupon and pick-up times)
 * between Android components, either as a Parcelable or through Java serialization. writeToParcel
 * writes the fields in constructor order, and Creator.createFromParcel reads them back in exactly
 * that order, so any field change must be made at the same position in both. The CREATOR field in
 * the companion is what the framework uses to rebuild instances.
 */
package com.kr.hollyscoffee.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PickUpData(
    var possiblePickUpDt: String?,
    var pickUpDt: String?,
    var loginNm: String?,
    var storeNm: String?,
    var storeCd: String?,
    var menuIdx: Int?,
    var itemCd: String?,
    var menuNm: String?,
    var qty: Int?,
    var salePrice: Int?,
    var itemNm: String?,
    var option: String?,
    var couponNo: String?,
    var promotionId: String?,
    var exceptPickUpDtList: MutableList<String>?
): Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(possiblePickUpDt)
        parcel.writeString(pickUpDt)
        parcel.writeString(loginNm)
        parcel.writeString(storeNm)
        parcel.writeString(storeCd)
        // Nullable ints are written as a presence flag followed by the value
        if (menuIdx == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(menuIdx!!)}
        parcel.writeString(itemCd)
        parcel.writeString(menuNm)
        if (qty == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(qty!!)}
        if (salePrice == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(salePrice!!)}
        parcel.writeString(itemNm)
        parcel.writeString(option)
        parcel.writeString(couponNo)
        parcel.writeString(promotionId)
        // A null list is written as a null marker, so createStringArrayList gives null back rather
        // than an empty list.
        parcel.writeStringList(exceptPickUpDtList)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PickUpData> {
        override fun createFromParcel(parcel: Parcel): PickUpData {
            // Each read consumes the next value, so the arguments must follow writeToParcel's
            // order; for an int field, a flag of 0 gives null without reading further, while 1
            // then 3 gives 3.
            return PickUpData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PickUpData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickUpData> = Creator()
    }
}
