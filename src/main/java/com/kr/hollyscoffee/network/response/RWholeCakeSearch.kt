/*
 * Holds a result code, a message and an optional list of RWholeCakeList items, and converts itself
 * to and from an Android Parcel. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them: two strings, then the list's flag, size and items. Adding a field
 * means adding it at the same position on both sides, or every later value is read out of place.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RWholeCakeSearch(
	val resultCd: String?,

	val msg: String?,

	val menuList: List<RWholeCakeList>?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else {
			// The size is read only when the flag was 1. An empty list is written as 1, 0 and
			// reads back as an empty list, not null.
			val size = parcel.readInt()
			ArrayList<RWholeCakeList>(size).apply {
				repeat(size) { add(RWholeCakeList.CREATOR.createFromParcel(parcel)) }
			}
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(resultCd)
		parcel.writeString(msg)
		// presence flag, then the size and the items
		if (menuList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(menuList.size)
			// Items are written back to back with no per-item marker, so the constructor must read
			// exactly menuList.size items, in list order.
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
		val CREATOR: Parcelable.Creator<RWholeCakeSearch> = object : Parcelable.Creator<RWholeCakeSearch> {
			override fun createFromParcel(parcel: Parcel): RWholeCakeSearch {
				return RWholeCakeSearch(parcel)
			}

			override fun newArray(size: Int): Array<RWholeCakeSearch?> {
				return arrayOfNulls(size)
			}
		}
	}
}
