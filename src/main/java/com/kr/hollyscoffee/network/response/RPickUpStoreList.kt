package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 주문가능 매장조회 데이터
 */
data class RPickUpStoreList(
    /** public: 매장코드 */
    val storeCd: String?,
    /** public: 픽업날짜 */
    val pickUpDt: String?,
    /** public: 픽업 가능 일시 */
    var possiblePickUpDt: String?,
    /** public: 주문시작시간 */
    val orderStartTm: String?,
    /** public: 주문종료시간 */
    val orderCloseTm: String?,
    /** public: POS 번호 */
    val posNo: String?,
    /** public: 매장명 */
    val store: String?,
    /** public: 매장주소 */
    val address: String?,
    /** public: 매장전화번호 */
    val tel: String?,
    /** public: 무선인터넷 가능 여부 */
    val internet: String?,
    /** public: 테라스 가능 여부 */
    val terrace: String?,
    /** public: 24시간 가능 여부 */
    val allday: String?,
    /** public: 흡연 가능 여부 */
    val smoking: String?,
    /** public: 위치안내 */
    val location: String?,
    /** public: 영업시간 */
    val business: String?,
    /** public: x좌표값 */
    val xcoordinates: String?,
    /** public: y좌표값 */
    val ycoordinates: String?,
    /** public: 배달비 */
    val deliveryFee: String?,
    /** public: 매장과의 거리 */
    val distance: String?,
    /** public: 특별매장 여부 */
    val specialYn: String?,
    /** public: 매장이미지 */
    val fname: String?,
    /** public: 매장사진 경로 */
    val photo1: String?,
    /** public: 해외매장 여부 */
    val overseas: String?,
    /** public: 픽업이 불가능한 날짜 목록 */
    val exceptPickUpDtList: List<String>?
) : Parcelable {

    /**
     * Fields are written in constructor-parameter order, and Creator.createFromParcel reads them
     * back positionally in the same order. Adding, removing or reordering a field here without the
     * same change there shifts every later value into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeCd)
        out.writeString(pickUpDt)
        out.writeString(possiblePickUpDt)
        out.writeString(orderStartTm)
        out.writeString(orderCloseTm)
        out.writeString(posNo)
        out.writeString(store)
        out.writeString(address)
        out.writeString(tel)
        out.writeString(internet)
        out.writeString(terrace)
        out.writeString(allday)
        out.writeString(smoking)
        out.writeString(location)
        out.writeString(business)
        out.writeString(xcoordinates)
        out.writeString(ycoordinates)
        out.writeString(deliveryFee)
        out.writeString(distance)
        out.writeString(specialYn)
        out.writeString(fname)
        out.writeString(photo1)
        out.writeString(overseas)
        // The list goes last. On the read side createStringArrayList restores a null list as null
        // and keeps duplicates and order.
        out.writeStringList(exceptPickUpDtList)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RPickUpStoreList> {
        override fun createFromParcel(parcel: Parcel): RPickUpStoreList {
            // Twenty-three readString calls map to storeCd through overseas, in the exact order
            // writeToParcel wrote them. A null string written there reads back as null.
            return RPickUpStoreList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RPickUpStoreList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RPickUpStoreList> = Creator()
    }

}
