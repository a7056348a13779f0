/*
 * Checks off the main thread whether a URL answers an HTTP request with status 200, and returns
 * the answer as the string "true" or "false".
 */
package com.tellevia.finecontrol.constant;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public  class ConnServer extends AsyncTask<String,String,String> {

    @Override
    protected String doInBackground(String... params) {
        // Only the first parameter is read, so execute must be given at least one URL.
        boolean conn = isConnByHttp(params[0]);
        if(conn){
            return "true";
        }else{
            return "false";
        }
    }
    /*判断服务器是否连接网络*/
    public  boolean isConnByHttp(String httpUrl) {
        HttpURLConnection con = null;
        boolean connFlag = false;
        try {
            URL url = new URL(httpUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setConnectTimeout(5000);/*建立链接的超时时间*/
            // Any other status, a malformed URL or an I/O error leaves connFlag false; exceptions
            // are printed, not rethrown.
            if (con.getResponseCode() == 200) {
                connFlag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return connFlag;
    }

}
