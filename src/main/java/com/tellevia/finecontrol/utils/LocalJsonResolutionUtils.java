/*
 * Reads a text file from the app's assets as UTF-8 and returns its whole content as one string.
 */
package com.tellevia.finecontrol.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * description：本地json解析
 */
public class LocalJsonResolutionUtils {
    /**
     * @param fileName json文件名
     * @return 获取assets本地文件json文件
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            // Lines are appended without their line breaks, so a multi-line JSON file becomes a
            // single line. On an IOException, the text read so far, possibly empty, is returned.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
