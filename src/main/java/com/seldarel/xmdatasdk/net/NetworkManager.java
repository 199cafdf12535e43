/*
 * Holds one lazily created instance whose single-thread executor runs submitted Runnables one at a
 * time, in the order submitted. The static post does the blocking HTTP form POST that RequestTask
 * and UploadRequest call inside run. A slow request therefore delays the ones queued behind it.
 */
package com.seldarel.xmdatasdk.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's requests one after another on a background thread.
 */
public class NetworkManager {
    private static NetworkManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private NetworkManager() {
    }

    /**
     * synchronized, so concurrent first calls cannot create two instances, each with its own
     * thread.
     */
    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public void execute(Runnable request) {
        executor.execute(request);
    }

    /**
     * POSTs the params as a UTF-8 form and returns the reply body; a status other than 200 throws.
     */
    static String post(String url, Map<String, String> params) throws IOException {
        // Builds key=value pairs joined by &, and a null value becomes empty. For example, {a=1,
        // b=x y} gives a=1&b=x+y, since URLEncoder writes a space as +.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each timeout is 15 seconds. Hitting one throws, and the callers treat that as
            // failure.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            // Any status but 200 throws, other 2xx codes included, so the callers report failure.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Reads to the end of the stream in 4KB chunks, then decodes the whole body as UTF-8.
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Disconnects on both the return and the throw paths.
            conn.disconnect();
        }
    }
}
