/*
 * Holds one class group: four strings, an optional count and an optional nested list of
 * RmClassMenuList entries, parceled in that fixed order. Each nested entry writes its own fields
 * and its own RMenuList items inline. An RlClass parcel therefore holds the whole tree, and any
 * ordering mismatch at one level shifts every value that follows.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RlClass(
	val classDiv: String?,

	val lClassIdx: String?,

	val lClassNm: String?,

	val lClassDispSeq: String?,

	val mClassCnt: Int?,

	val mClassList: List<RmClassMenuList>?
) : Parcelable {
	/**
	 * The count's flag is read before the list's flag. A null count consumes one int (the 0), and
	 * the next int is the list flag.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else {
			// Example: a two-entry list was written as 1, 2 and then the data of both entries, so
			// this reads 2 and creates two entries.
			val size = parcel.readInt()
			ArrayList<RmClassMenuList>(size).apply {
				repeat(size) { add(RmClassMenuList.CREATOR.createFromParcel(parcel)) }
			}
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(classDiv)
		parcel.writeString(lClassIdx)
		parcel.writeString(lClassNm)
		parcel.writeString(lClassDispSeq)
		// nullable values are preceded by a presence flag
		if (mClassCnt == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count is stored separately from mClassList.size, and nothing here keeps the two
			// equal.
			parcel.writeInt(mClassCnt)
		}
		if (mClassList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(mClassList.size)
			for (menuClass in mClassList) {
				menuClass.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RlClass> = object : Parcelable.Creator<RlClass> {
			override fun createFromParcel(parcel: Parcel): RlClass {
				return RlClass(parcel)
			}

			override fun newArray(size: Int): Array<RlClass?> {
				return arrayOfNulls(size)
			}
		}
	}
}
