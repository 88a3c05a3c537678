package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * One popup or banner of the main screen: its image and the page it links to.
 */
data class RSrchPopupAndBannerItem(
    val imgUrl: String?,
    val link: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imgUrl)
        // createFromParcel reads imgUrl and then link. Both sides must keep this order, or the two
        // strings swap.
        out.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RSrchPopupAndBannerItem> {
        override fun createFromParcel(parcel: Parcel): RSrchPopupAndBannerItem {
            return RSrchPopupAndBannerItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RSrchPopupAndBannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
