/*
 * Carries one menu entry as six nullable strings that Android can pass between components through
 * a Parcel.
 */
package com.kr.hollyscoffee.common.model

import android.os.Parcel
import android.os.Parcelable

data class MenuData(
    var id: String?,
    var upid: String?,
    var step: String?,
    var fotnum: String?,
    var nm: String?,
    var link: String?): Parcelable {

    companion object CREATOR : Parcelable.Creator<MenuData> {
        override fun createFromParcel(parcel: Parcel): MenuData {
            // Arguments are read in the same order writeToParcel writes them, so reordering or
            // adding a field on one side only shifts every later value.
            return MenuData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<MenuData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(upid)
        out.writeString(step)
        out.writeString(fotnum)
        out.writeString(nm)
        out.writeString(link)
    }

    override fun describeContents(): Int {
        // Zero because no field holds a file descriptor.
        return 0
    }



}
