// Stand-in for the Qiniu upload helper (com.qiniu.a_2, named as the app calls it). The cloud store
// here is the stand-in backend's file store on the backend's host (ApiRequests.host()): the picked
// file is posted to /file there, which keeps it and answers its key. The key goes back through
// onSuccess(key); a failed upload calls onFail().
package com.qiniu;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import brameTra.api.ApiRequests;
import brameTra.callback.SimpleCallback;

public class a_2 {

    /** Uploads the file at path. */
    public static void a(String path, SimpleCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(new UploadTask(path, callback, main)).start();
    }

    /** Posts the file to the store; returns its key, or null when it can't be read or stored. */
    static String store(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://" + ApiRequests.host() + "/file").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                Files.copy(new File(path).toPath(), out);
            }
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
