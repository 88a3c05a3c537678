/*
 * Holds an optional card balance result and passes it through a Parcel as one Serializable object,
 * which createFromParcel reads back and casts.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RCardBalance(

	val resultData: RCardBalanceResult?

) : BaseResponse(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeSerializable(resultData)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RCardBalance> {
		override fun createFromParcel(parcel: Parcel): RCardBalance {
			// Reads in the same order it was written, so a null result comes back as null.
			return RCardBalance(parcel.readSerializable() as RCardBalanceResult?)
		}

		override fun newArray(size: Int): Array<RCardBalance?> {
			return arrayOfNulls(size)
		}
	}
}
