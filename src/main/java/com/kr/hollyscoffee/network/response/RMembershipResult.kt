/*
 * Holds a membership response and moves it between Android components through a Parcel. The Parcel
 * constructor reads fields in exactly the order that writeToParcel writes them, so the two must
 * always change together. Each of the nested RMbGreeting and RCrownInfo values comes after an int
 * flag: 0 when it is null, or 1 followed by that type's own parcel data. The platform uses CREATOR
 * to rebuild instances and arrays.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RMembershipResult(

    val giftCardYn: String?,
    val barcodeNo: String?,
    val couponCnt: String?,
    val rightImage: String?,
    val nowGrade: String?,
    val nextGrade: String?,
    val mbGreeting: RMbGreeting?,
    val pointAmt: String?,
    val giftcardId: String?,
    val pinNo: String?,
    val mainCardYn: String?,
    val mainCardNm: String?,
    val buyCardLink: String?,
    val loginYn: String?,
    val name: String?,      //이름
    val mobileNum: String?, //전화번호
    val rightLink : String?,
    val pinNoEnc: String?,

    val crownInfo: RCrownInfo?

) : Parcelable {
    /**
     * Reads values by position only, so adding, removing or reordering a field here without the
     * same change in writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // Reached when the flag is 1. RMbGreeting reads its own fields from the current
                // parcel position before pointAmt is read.
                RMbGreeting.CREATOR.createFromParcel(parcel)
            },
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
            if (parcel.readInt() == 0) {
                null
            } else {
                RCrownInfo.CREATOR.createFromParcel(parcel)
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftCardYn)
        parcel.writeString(barcodeNo)
        parcel.writeString(couponCnt)
        parcel.writeString(rightImage)
        parcel.writeString(nowGrade)
        parcel.writeString(nextGrade)
        // The presence flag goes before the nested data, so the reader knows whether to call
        // RMbGreeting.CREATOR.
        if(mbGreeting == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            mbGreeting.writeToParcel(parcel, flags)
        }
        parcel.writeString(pointAmt)
        parcel.writeString(giftcardId)
        parcel.writeString(pinNo)
        parcel.writeString(mainCardYn)
        parcel.writeString(mainCardNm)
        parcel.writeString(buyCardLink)
        parcel.writeString(loginYn)
        parcel.writeString(name)
        parcel.writeString(mobileNum)
        parcel.writeString(rightLink)
        parcel.writeString(pinNoEnc)
        if(crownInfo == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            crownInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RMembershipResult> {
        override fun createFromParcel(parcel: Parcel): RMembershipResult {
            return RMembershipResult(parcel)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<RMembershipResult?> {
            return arrayOfNulls(size)
        }
    }
}
