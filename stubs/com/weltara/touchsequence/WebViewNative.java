package com.weltara.touchsequence;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Stand-in for the phone's native web view: an invisible view that fetches each URL it is asked to
 * load with a plain HTTP GET in the background, keeping the URLs it loaded.
 */
abstract class WebViewNative {
    final ArrayList<String> m_loaded = new ArrayList<String>();

    public void InitNative(int x, int y, int width, int height, boolean hidden, boolean javascript, boolean zoom, boolean scrolling) {
    }

    public boolean IsReadyNative() {
        return true;
    }

    public void LoadUrlNative(String url, boolean flag) {
        m_loaded.add(url);
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    in.readAllBytes();
                }
            } catch (IOException e) {
                System.out.println("[web view] " + url + " failed: " + e);
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public abstract String OnCall(String id, String[] params);
}
