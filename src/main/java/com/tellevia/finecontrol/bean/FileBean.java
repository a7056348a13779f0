/*
 * Gson-filled answer for one upload; both values stay null if their keys are absent.
 */
package com.tellevia.finecontrol.bean;

/**
 * One uploaded file: the address to show it from and the short key the server stores it under.
 */
public class FileBean {
    private String filePath;
    private String minioUrl;

    public String getFilePath() {
        return filePath;
    }

    public String getMinioUrl() {
        return minioUrl;
    }
}
