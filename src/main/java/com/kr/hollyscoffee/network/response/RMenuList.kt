/*
 * Carries one menu entry from a network response and lets Android pass it between components as a
 * Parcel. writeToParcel writes the eighteen strings in declaration order, then sectionCnt behind a
 * presence flag, then sectionList and itemType. The Parcel constructor reads them back in that
 * same order, so the two sequences must stay aligned.
 */
package com.kr.hollyscoffee.network.response

import android.os.Parcel
import android.os.Parcelable

/**
 * itemType is the only mutable field and the only one that is not nullable; it defaults to 0 when
 * the caller omits it.
 */
data class RMenuList(

    val mClassIdx: String?,    // 중분류idx
    val menuIdx: String?,    // 메뉴idx
    val menuDiv: String?,    // 메뉴구분자
    val menuNm: String?,    // 메뉴명
    val engMenuNm: String?,    // 영문메뉴명
    val menuSmr: String?,    // 메뉴설명
    val menuCmt: String?,    // 프리미엄원두 : 컵사이즈별 추출시간
    val oFileNm: String?,    // 원본파일명
    val sFileNm: String?,    // 저장파일명
    val startTm: String?,    // 신메뉴
    val closeTm: String?,    // 핫&아이스
    val dispPrice: String?,    // 메뉴표기금액
    val mainPrice: String?,    // 클럽사용기준금액
    val subRole: String?,    // 서브메뉴 등록기준(A:일반, B:선물하기 필수 서브메뉴, C:선물하기 옵션 서브메뉴)
    val subGrcode: String?,    // 서브메뉴 그룹코드(옵션 서브메뉴만 세팅)
    val optCd: String?,    // 필수옵션코드(필수 서브메뉴만 세팅)
    val optGrCd: String?,    // 필수옵션그룹코드(필수 서브메뉴만 세팅)
    val itemCd: String?,    // 아이템코드

    val sectionCnt: Int?,
    val sectionList: String?,

    var itemType: Int = 0

    ) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RMenuList> = object : Parcelable.Creator<RMenuList> {
            override fun createFromParcel(source: Parcel): RMenuList = RMenuList(source)
            override fun newArray(size: Int): Array<RMenuList?> = arrayOfNulls(size)
        }
    }

    /**
     * The parcel stores no field names, so swapping two readString calls here or in writeToParcel
     * would move one field's text into another.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),

            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),

            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mClassIdx)
        dest.writeString(menuIdx)
        dest.writeString(menuDiv)
        dest.writeString(menuNm)
        dest.writeString(engMenuNm)
        dest.writeString(menuSmr)
        dest.writeString(menuCmt)
        dest.writeString(oFileNm)
        dest.writeString(sFileNm)
        dest.writeString(startTm)
        dest.writeString(closeTm)
        dest.writeString(dispPrice)
        dest.writeString(mainPrice)
        dest.writeString(subRole)
        dest.writeString(subGrcode)
        dest.writeString(optCd)
        dest.writeString(optGrCd)
        dest.writeString(itemCd)

        // A nullable Int is written as a flag and then its value. For example, 5 becomes 1
        // followed by 5, and null becomes a lone 0, which the constructor's flag check expects.
        when (sectionCnt) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(sectionCnt)
            }
        }
        dest.writeString(sectionList)

        dest.writeInt(itemType)
    }
}
