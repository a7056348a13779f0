/*
 * Pairs a short and a long file address, each with a plain getter and setter that store the value
 * unchanged, null included.
 */
package com.tellevia.finecontrol.bean;

public class FileEntityListEntity {
    /**
     * 缩略图地址
     */
    private String fileUrlShort;

    /**
     * 大图地址
     */
    private String fileUrlLong;

    public void setFileUrlShort(String fileUrlShort) {
        this.fileUrlShort = fileUrlShort;
    }

    public void setFileUrlLong(String fileUrlLong) {
        this.fileUrlLong = fileUrlLong;
    }

    public String getFileUrlShort() {
        return fileUrlShort;
    }

    public String getFileUrlLong() {
        return fileUrlLong;
    }
}
