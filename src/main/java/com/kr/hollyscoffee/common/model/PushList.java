/*
 * Holds one push-history entry as eleven string fields, each exposed through a plain getter and
 * setter with no checks or conversion. Each field starts as the empty string. A getter therefore
 * returns "" rather than null until a setter stores something else, and a setter stores null as
 * given. toString writes every field in declaration order, each value in single quotes, which is
 * useful for logging a received entry.
 */
package com.kr.hollyscoffee.common.model;

/**
 * 푸시 내역 List
 */
public class PushList {

    /**
     * Starting from "" means code reading a field it never set does not have to handle null.
     */
    private String msgTag       = "";
    private String date         = "";
    private String title        = "";
    private String content      = "";
    private String opened       = "";
    private String link         = "";
    private String mode         = "";
    private String imgCheck     = "";
    private String imgUrl       = "";
    private String labelCode    = "";
    private String orderNo      = "";

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpened() {
        return opened;
    }

    public void setOpened(String opened) {
        this.opened = opened;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getImgCheck() {
        return imgCheck;
    }

    public void setImgCheck(String imgCheck) {
        this.imgCheck = imgCheck;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        return "PushList{" +
                "msgTag='" + msgTag + '\'' +
                ", date='" + date + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", opened='" + opened + '\'' +
                ", link='" + link + '\'' +
                ", mode='" + mode + '\'' +
                ", imgCheck='" + imgCheck + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", labelCode='" + labelCode + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}
