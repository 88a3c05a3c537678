/*
 * Bundles a popup list and a banner list, both of RSrchPopupAndBannerItem, with an optional
 * RMbGreeting into one Parcelable response. Each of the three values is written behind a presence
 * flag, in the order popups, banners, greeting. createFromParcel reads them back in that same
 * order and leaves element contents to each type's own parcel code.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class RSrchPopupAndBanner(
    val popUpList: List<RSrchPopupAndBannerItem>?,
    val bannerList: List<RSrchPopupAndBannerItem>?,
    val mbGreeting: RMbGreeting?
) : BaseResponse(), Parcelable {

    override fun writeToParcel(out: Parcel, i: Int) {
        // nullable values are preceded by a presence flag (0 = null, 1 = present)
        if(this.popUpList == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The size follows the flag so the reader knows how many items to rebuild; three
            // popups write 1, 3, then the three items.
            out.writeInt(this.popUpList.size)
            this.popUpList.forEach {
               it.writeToParcel(out, i)
            }
        }

        if(this.bannerList == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.bannerList.size)
            this.bannerList.forEach {
                it.writeToParcel(out, i)
            }
        }

        if(this.mbGreeting == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // No count here: a single greeting follows its flag, and RMbGreeting.CREATOR must
            // consume exactly what this call writes, or any later read from the parcel would be
            // misaligned.
            mbGreeting.writeToParcel(out, i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RSrchPopupAndBanner> {
            override fun createFromParcel(parcel: Parcel): RSrchPopupAndBanner {
                return RSrchPopupAndBanner(
                    if (parcel.readInt() == 0) null else ArrayList<RSrchPopupAndBannerItem>().apply {
                        repeat(parcel.readInt()) {
                            add(RSrchPopupAndBannerItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<RSrchPopupAndBannerItem>().apply {
                        repeat(parcel.readInt()) {
                            add(RSrchPopupAndBannerItem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else RMbGreeting.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<RSrchPopupAndBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
