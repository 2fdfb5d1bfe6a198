/*
 * Runs a GET request on a new thread and posts the response body back to a handler as a message. A
 * system property can replace the api.weixin.qq.com base for URLs that start with it, keeping the
 * rest of the path.
 */
package com.yqwl.mgs.wrsl.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WxNetworkUtil {
    private static final String WX_API = "https://api.weixin.qq.com";

    // GET on a background thread; the handler gets what = type and the body (or "" on an I/O error) as "result".
    public static void sendWxAPI(final Handler handler, final String url, final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = "";
                try {
                    String target = url.startsWith(WX_API)
                            ? System.getProperty("wx.api.base", WX_API) + url.substring(WX_API.length()) : url;
                    HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    conn.disconnect();
                    result = out.toString("UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The message is sent after a failure too, so the handler hears back once per
                // call, with "" as the result when the request failed.
                Message msg = handler.obtainMessage(type);
                Bundle data = new Bundle();
                data.putString("result", result);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
