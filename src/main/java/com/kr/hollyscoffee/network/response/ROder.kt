/*
 * Holds one order response (prices, store details, timestamps, status codes and an optional menu
 * list) and makes it Parcelable so it can be passed between Android components. writeToParcel
 * writes the fields in constructor order, and CREATOR.createFromParcel reads them back in that
 * same order, so the two must be changed together. Each nullable Int and the menu list are
 * preceded by an int flag: 0 for null, 1 for present. Menu items are written and read through
 * RDeliveryMenuList's own parcel methods.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

data class ROder(
    val vatOutPrice: Int?,
    val orderStateDiv: String?,
    val payDiv: String?,
    val totEnrPrice: Int?,
    val netInPrice: Int?,
    val storeNm: String?,
    val grdOutPrice: Int?,
    val deliveryTm: String?,
    val tel: String?,
    val totDcPrice: Int?,
    val regDate: String?,
    val storeCd: String?,
    val grdInPrice: Int?,
    val billNo: String?,
    val totOrdPrice: Int?,
    val netOutPrice: Int?,
    val posApiYn: String?,
    val totOrdQty: Int?,
    val payPrice: Int?,
    val orderNo: String?,
    val orderTm: String?,
    val storeAddr: String?,
    val regIntNum: String?,
    val orderYmd: String?,
    val vatInPrice: Int?,
    val menuList: List<RDeliveryMenuList>?
): Parcelable
{
    // Reports no special contents, such as file descriptors, in the parcel.
    override fun describeContents() = 0

    // The flag argument is passed unchanged to each menu item's writeToParcel.
    override fun writeToParcel(out: Parcel, flag: Int)
    {
        out.apply()
        {
            // Nullable numbers are written as a presence flag followed by the value
            if(vatOutPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                // Because vatOutPrice is a val, the null check smart-casts it to Int here. The
                // same holds for every nullable Int below.
                out.writeInt(vatOutPrice)
            }
            // Strings need no presence flag because Parcel.writeString accepts null and readString
            // returns it.
            writeString(orderStateDiv)
            writeString(payDiv)
            if(totEnrPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(totEnrPrice)
            }
            if(netInPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(netInPrice)
            }
            writeString(storeNm)
            if(grdOutPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(grdOutPrice)
            }
            writeString(deliveryTm)
            writeString(tel)
            if(totDcPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(totDcPrice)
            }
            writeString(regDate)
            writeString(storeCd)
            if(grdInPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(grdInPrice)
            }
            writeString(billNo)
            if(totOrdPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(totOrdPrice)
            }
            if(netOutPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(netOutPrice)
            }
            writeString(posApiYn)
            if(totOrdQty == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(totOrdQty)
            }
            if(payPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(payPrice)
            }
            writeString(orderNo)
            writeString(orderTm)
            writeString(storeAddr)
            writeString(regIntNum)
            writeString(orderYmd)
            if(vatInPrice == null) out.writeInt(0)
            else
            {
                out.writeInt(1)
                out.writeInt(vatInPrice)
            }
            // The list is written as a flag, then its size, then each item's fields. For example,
            // two items write 1, then 2, then item one's fields, then item two's fields. A null
            // list writes only 0.
            if(menuList != null)
            {
                out.writeInt(1)
                out.writeInt(menuList.size)
                for(index in menuList) index.writeToParcel(out, flag)
            }
            else out.writeInt(0)
        }
    }

    companion object CREATOR: Parcelable.Creator<ROder>
    {
        /**
         * Reads happen strictly in write order, so adding, removing or moving a field in one
         * method breaks the other. For example, a leading 0 makes vatOutPrice null, and the very
         * next read is orderStateDiv's string. The parameter named out is the source parcel.
         */
        override fun createFromParcel(out: Parcel) = with(out)
        {
            ROder(
                readInt().let { if(it != 0) readInt() else null },
                readString(),
                readString(),
                readInt().let { if(it != 0) readInt() else null },
                readInt().let { if(it != 0) readInt() else null },
                readString(),
                readInt().let { if(it != 0) readInt() else null },
                readString(),
                readString(),
                readInt().let { if(it != 0) readInt() else null },
                readString(),
                readString(),
                readInt().let { if(it != 0) readInt() else null },
                readString(),
                readInt().let { if(it != 0) readInt() else null },
                readInt().let { if(it != 0) readInt() else null },
                readString(),
                readInt().let { if(it != 0) readInt() else null },
                readInt().let { if(it != 0) readInt() else null },
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readInt().let { if(it != 0) readInt() else null },
                if(readInt() != 0)
                    ArrayList<RDeliveryMenuList>().apply()
                    {
                        // The range bound readInt() is evaluated once to get the list size. Each
                        // createFromParcel call then consumes exactly one item's fields.
                        for(index in 0 until readInt()) add(RDeliveryMenuList.CREATOR.createFromParcel(out))
                    }
                else null
            )
        }

        /**
         * Supplies an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<ROder>(size)
    }
}
