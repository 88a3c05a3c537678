/*
 * Describes one row of a two-level menu: a title row (type 0) holds child rows in subMenus, and
 * addMenu marks each child as type 1. getMainTitle and getSubTitle replace a stored title that
 * matches a known key, ignoring case, with a fixed display text, and they write that text back
 * into the field. The object is passed between components as a Parcel. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, and child rows are written and
 * read recursively through CREATOR. isExpand is not parcelled, so it is false again after the row
 * is rebuilt from a Parcel.
 */
package com.kr.hollyscoffee.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 주 메뉴안에Sub 메뉴 정보
 */
public class RightMenuData implements Parcelable {

    private String mainTitle;
    private int mainOrd; /* 정렬 */
    private String subTitle;
    private String subOrd; /* 정렬 */
    private String winOpenYn;
    private String link;
    private String useYn; /* 사용여부 */
    private String deviceDiv;
    /**
     * The int default is 0, so a new instance counts as a title row until setType or addMenu
     * changes it.
     */
    private int type; /*  0 : 타이틀 메뉴, 1 : 일반 메뉴 */
    private String action;

    /**
     * Both constructors create this list. getSubMenus returns this same list, not a copy, so edits
     * made through it change this row.
     */
    private final ArrayList<RightMenuData> subMenus; /* sub 메뉴 list */
    /**
     * Not written to the Parcel, so the expanded state is lost when the row is rebuilt.
     */
    private boolean isExpand; /* 그룹 확장 yn */
    private boolean isfirstItem; /* 리스트 첫 아이템 */
    private boolean islastItem; /* 리스트 맨끝 아이템 */

    /**
     * Used by Android to rebuild a row and by the Parcel constructor to rebuild each child.
     */
    public static final Creator<RightMenuData> CREATOR = new Creator<RightMenuData>() {

        @Override
        public RightMenuData createFromParcel(Parcel in) {
            return new RightMenuData(in);
        }

        @Override
        public RightMenuData[] newArray(int size) {
            return new RightMenuData[size];
        }
    };

    public RightMenuData() {
        subMenus = new ArrayList<>();
    }

    /**
     * Top 타이틀 메뉴에 Sub menu 추가
     * @param item : Sub Menu 정보
     */
    public void addMenu(RightMenuData item) {
        // Overwrites the child's previous type and changes the caller's object, not a copy.
        item.setType(1);
        subMenus.add(item);
    }

    public String getMainTitle() {
        // A null title matches no key, because equalsIgnoreCase(null) is false, and is returned as
        // null. For example, "menu" is stored and returned as "Menu", while an unknown title is
        // returned unchanged.
        if("MY HOLLYS".equalsIgnoreCase(mainTitle)){
            mainTitle = "MY HOLLYS";
        }else if("MENU".equalsIgnoreCase(mainTitle)){
            mainTitle = "Menu";
        }else if("HOLLYS MALL".equalsIgnoreCase(mainTitle)){
            mainTitle = "HOLLYS Mall";
        }else if("MEMBERSHIP".equalsIgnoreCase(mainTitle)){
            mainTitle = "Membership";
        }else if("HOLLYS NEWS".equalsIgnoreCase(mainTitle)){
            mainTitle = "HOLLYS News";
        }else if("STORE".equalsIgnoreCase(mainTitle)){
            mainTitle = "Store";
        }else if("HOLLYS IS".equalsIgnoreCase(mainTitle)){
            mainTitle = "HOLLYS IS";
        }
        return mainTitle;
    }

    public String getSubTitle() {
        // Because the mapped text is stored, a second call sees the new value. For example,
        // "espreso" becomes "에스프레소", which matches no key and stays as it is. "HOLLYSCCINO" and
        // "HOLLYCCINO" both map to the same text.
        if("MY 멤버십".equalsIgnoreCase(subTitle)){
            subTitle = "MY 멤버십";
        }else if("MY 쿠폰".equalsIgnoreCase(subTitle)){
            subTitle = "MY 쿠폰";
        }else if("MY 기프트카드".equalsIgnoreCase(subTitle)){
            subTitle = "MY 기프트카드";
        }else if("MY 매장".equalsIgnoreCase(subTitle)){
            subTitle = "MY 매장";
        }else if("금액 상품권".equalsIgnoreCase(subTitle)){
            subTitle = "금액 상품권";
        }else if("프리퀀시".equalsIgnoreCase(subTitle)){
            subTitle = "프리퀀시";
        }else if("구매내역".equalsIgnoreCase(subTitle)){
            subTitle = "구매내역";
        }else if("수강신청 내역".equalsIgnoreCase(subTitle)){
            subTitle = "수강신청 내역";
        }else if("회원정보 관리".equalsIgnoreCase(subTitle)){
            subTitle = "회원정보 관리 및 탈퇴";
        }else if("NEW MENU".equalsIgnoreCase(subTitle)){
            subTitle = "NEW MENU";
        }else if("ESPRESO".equalsIgnoreCase(subTitle)){
            subTitle = "에스프레소";
        }else if("SIGNATURE".equalsIgnoreCase(subTitle)){
            subTitle = "라떼 • 초콜릿 • 티";
        }else if("HOLLYSCCINO".equalsIgnoreCase(subTitle) || "HOLLYCCINO".equalsIgnoreCase(subTitle)){
            subTitle = "할리치노 • 빙수";
        }else if("TEA".equalsIgnoreCase(subTitle)){
            subTitle = "스파클링 • 아이스티";
        }else if("BAKERY".equalsIgnoreCase(subTitle)){
            subTitle = "베이커리 • 스낵MD";
        }else if("md".equalsIgnoreCase(subTitle)){
            subTitle = "MD상품";
        }else if("BEAN".equalsIgnoreCase(subTitle)){
            subTitle = "MD원두";
        }else if("할리스콘".equalsIgnoreCase(subTitle)){
            subTitle = "할리스콘";
        }else if("할리스 기프트카드".equalsIgnoreCase(subTitle)){
            subTitle = "할리스 기프트카드";
        }else if("혜택안내".equalsIgnoreCase(subTitle)){
            subTitle = "혜택안내";
        }else if("NOTICE".equalsIgnoreCase(subTitle)){
            subTitle = "NOTICE";
        }else if("EVENT".equalsIgnoreCase(subTitle)){
            subTitle = "EVENT";
        }else if("국내".equalsIgnoreCase(subTitle)){
            subTitle = "국내";
        }else if("해외".equalsIgnoreCase(subTitle)){
            subTitle = "해외";
        }else if("HOLLYS COFFEE".equalsIgnoreCase(subTitle)){
            subTitle = "HOLLYS COFFEE";
        }else if("ABOUT COFFEE".equalsIgnoreCase(subTitle)){
            subTitle = "ABOUT COFFEE";
        }else if("CSR".equalsIgnoreCase(subTitle)){
            subTitle = "CSR";
        }else if("GALLERY".equalsIgnoreCase(subTitle)){
            subTitle = "GALLERY";
        }else if("혜택안내".equalsIgnoreCase(subTitle)){
            subTitle = "혜택안내";
        }else if("본사 위치".equalsIgnoreCase(subTitle)){
            subTitle = "본사위치";
        }else if("가맹 문의".equalsIgnoreCase(subTitle)){
            subTitle = "가맹문의";
        }else if("B2B 사업 소개".equalsIgnoreCase(subTitle)){
            subTitle = "B2B 사업소개";
        }
        return subTitle;
    }

    public void removeMenu(RightMenuData item) {
        // The class does not override equals, so this removes the first entry that is this same
        // object. Nothing happens if it is absent.
        subMenus.remove(item);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these values back in exactly this order, so any added field must
        // go at the same position in both places.
        dest.writeString(mainTitle);
        dest.writeInt(mainOrd);
        dest.writeString(subTitle);
        dest.writeString(subOrd);
        dest.writeString(winOpenYn);
        dest.writeString(link);
        dest.writeString(useYn);
        dest.writeString(deviceDiv);
        dest.writeInt(type);
        dest.writeString(action);
        // Each child is written through its own writeToParcel, so grandchildren are included
        // recursively.
        dest.writeTypedList(subMenus);
        // Booleans are written as 1 or 0 and read back by comparing with 1.
        dest.writeInt(isfirstItem ? 1 : 0);
        dest.writeInt(islastItem ? 1 : 0);
    }

    /**
     * Sub메뉴 정보 초기화
     */
    public void clearMenu() {
        subMenus.clear();
    }

    public String getAction() {
        return action;
    }

    public int getChildCount() {
        return subMenus.size();
    }

    /**
     * Sub 메뉴 항목 반환
     * @param idx : Sub 메뉴 인덱스
     */
    public RightMenuData getChildItem(int idx) {
        // Throws IndexOutOfBoundsException unless 0 <= idx < getChildCount().
        return subMenus.get(idx);
    }

    public String getLink() {
        return link;
    }

    public int getMainOrd() {
        return mainOrd;
    }

    public ArrayList<RightMenuData> getSubMenus() {
        return subMenus;
    }

    public String getSubOrd() {
        return subOrd;
    }

    public int getType() {
        return type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isIsfirstItem() {
        return isfirstItem;
    }

    public boolean isIslastItem() {
        return islastItem;
    }

    public boolean isUse() {
        // True only for "Y" or "y". A null value or any other value gives false.
        return "Y".equalsIgnoreCase(useYn);
    }

    /**
     * 윈도우 open 여부
     */
    public boolean isWindowOpen() {
        // Same rule as isUse: only "Y" or "y" count as yes.
        return "Y".equalsIgnoreCase(winOpenYn);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setIsfirstItem(boolean isfirstItem) {
        this.isfirstItem = isfirstItem;
    }

    public void setIslastItem(boolean islastItem) {
        this.islastItem = islastItem;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMainOrd(int mainOrd) {
        this.mainOrd = mainOrd;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setSubOrd(String subOrd) {
        this.subOrd = subOrd;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RightMenuData(Parcel source){
        mainTitle = source.readString();
        mainOrd = source.readInt();
        subTitle = source.readString();
        subOrd = source.readString();
        winOpenYn = source.readString();
        link = source.readString();
        useYn = source.readString();
        deviceDiv = source.readString();
        type = source.readInt();
        action = source.readString();
        // readTypedList fills an existing list, so the list must be created before the read.
        subMenus = new ArrayList<>();
        source.readTypedList(subMenus, CREATOR);
        isfirstItem = source.readInt() == 1;
        islastItem = source.readInt() == 1;
    }
}
