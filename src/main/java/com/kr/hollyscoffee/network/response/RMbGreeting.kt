/*
 * Wraps one nullable string for an Android Parcel; writeString and readString both carry null
 * themselves, so no presence flag is needed.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RMbGreeting(
    val content: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RMbGreeting> {
        override fun createFromParcel(parcel: Parcel): RMbGreeting {
            return RMbGreeting(parcel.readString())
        }

        override fun newArray(size: Int): Array<RMbGreeting?> {
            return arrayOfNulls(size)
        }
    }

}
