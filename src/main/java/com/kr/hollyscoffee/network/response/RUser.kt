/*
 * Carries a logged-in user's fields from the network layer and makes them Parcelable for passing
 * in a Bundle or Intent; the companion CREATOR rebuilds instances through the parcel constructor,
 * which must read fields in the same order writeToParcel writes them.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable
import com.kr.hollyscoffee.common.model.PushData

data class RUser(
    val intNum:Int?,
    val strLoginID:String?,
    val strLoginName:String?,
    val strLoginGrade:String?,
    val memberPush: PushData?,
    val strAutoLoginYn:String?,
    val apiUrl:String?
):Parcelable {
    /**
     * A reorder here shifts every later field, since the parcel carries no field names.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(RUser::class.java.classLoader) as PushData?,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Int uses a presence flag: 5 writes 1 then 5, null writes only 0.
        if(intNum == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(intNum)
        }
        parcel.writeString(strLoginID)
        parcel.writeString(strLoginName)
        parcel.writeString(strLoginGrade)
        parcel.writeValue(memberPush)
        parcel.writeString(strAutoLoginYn)
        parcel.writeString(apiUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RUser> {
        override fun createFromParcel(parcel: Parcel): RUser {
            return RUser(parcel)
        }

        override fun newArray(size: Int): Array<RUser?> {
            return arrayOfNulls(size)
        }
    }
}
