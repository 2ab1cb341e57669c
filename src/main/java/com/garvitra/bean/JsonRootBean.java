package com.garvitra.bean;

import java.util.List;

/**
 * The settings response: a status code and the ad entries.
 */
public class JsonRootBean {

    public int code;
    public List<AdBean> data;

    public int getCode() { return code; }
    public List<AdBean> getData() { return data; }
}
