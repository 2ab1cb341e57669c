package com.garvitra.bean;

/**
 * One tip: a title, a note and an image path under the app's assets.
 */
public class TipsBean {

    public String title;
    public String note;
    public String img;

    public String getTitle() { return title; }
    public String getNote() { return note; }
    public String getImg() { return img; }
}
