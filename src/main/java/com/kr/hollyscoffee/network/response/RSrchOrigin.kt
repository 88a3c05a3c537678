/*
 * Holds one origin record and copies it to and from an Android Parcel: a title, start and close
 * dates and three file names, all nullable strings.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RSrchOrigin(
        val originIdx : String?,
        val title : String?,
        val startDt : String?,
        val closeDt : String?,
        val nutritionFile : String?,
        val originFile : String?,
        val allergieFile : String?
) : BaseResponse(), Parcelable {

    /**
     * Writes the seven strings in constructor order with no presence flags, since writeString
     * already records null.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.originIdx)
        out.writeString(this.title)
        out.writeString(this.startDt)
        out.writeString(this.closeDt)
        out.writeString(this.nutritionFile)
        out.writeString(this.originFile)
        out.writeString(this.allergieFile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RSrchOrigin> {
            override fun createFromParcel(parcel: Parcel): RSrchOrigin {
                // Constructor arguments are read by position, so this order must match
                // writeToParcel exactly; swapping two lines would silently swap two fields rather
                // than fail.
                return RSrchOrigin(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RSrchOrigin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
