/*
 * Holds one middle class entry: six strings, an optional menuCnt and an optional list of RMenuList
 * items, parceled in that fixed order. RlClass nests these entries in its parcel, and each entry
 * in turn nests its menu items. Reader and writer must therefore match field for field at every
 * level.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RmClassMenuList(
	val classDiv: String?,

	val lClassIdx: String?,

	val lClassNm: String?,

	val mClassIdx: String?,

	val mClassNm: String?,

	val mClassDispSeq: String?,

	val menuCnt: Int?,

	val menuList: List<RMenuList>?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else {
			// An empty menuList is written as 1, 0 and reads back as an empty ArrayList. Only a
			// null list is written as a lone 0.
			val size = parcel.readInt()
			ArrayList<RMenuList>(size).apply {
				repeat(size) { add(RMenuList.CREATOR.createFromParcel(parcel)) }
			}
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(classDiv)
		parcel.writeString(lClassIdx)
		parcel.writeString(lClassNm)
		parcel.writeString(mClassIdx)
		parcel.writeString(mClassNm)
		parcel.writeString(mClassDispSeq)
		// nullable values are preceded by a presence flag
		if (menuCnt == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// menuCnt is not derived from menuList.size and can differ from it.
			parcel.writeInt(menuCnt)
		}
		if (menuList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(menuList.size)
			// Each RMenuList writes its own fields inline with no per-item flag, so the reader
			// relies entirely on the size written above.
			for (menu in menuList) {
				menu.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RmClassMenuList> = object : Parcelable.Creator<RmClassMenuList> {
			override fun createFromParcel(parcel: Parcel): RmClassMenuList {
				return RmClassMenuList(parcel)
			}

			override fun newArray(size: Int): Array<RmClassMenuList?> {
				return arrayOfNulls(size)
			}
		}
	}
}
