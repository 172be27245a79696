package com.base.app.data;

/**
 * 一个输入项, parsed with Gson from the asset "data": its id names its images, dw is its unit.
 */
public class ValueData {

    private int id;
    private String dw;

    public int getId() {
        return id;
    }

    public String getDw() {
        return dw;
    }
}
