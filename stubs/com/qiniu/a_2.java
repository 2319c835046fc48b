// Stand-in for the Qiniu upload helper (com.qiniu.a_2, named as the app calls it). There is no
// cloud store here: the picked file is copied into the app's files folder under a new key, where
// the app can load it again. The key goes back through the one callback member that carries a
// text, onFail(key), which is the member every caller reads as the uploaded key; a failed upload
// calls onComplete(), which every caller reads as the failure.
package com.qiniu;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import brameTra.base.BaseApp;
import brameTra.callback.SimpleCallback;

public class a_2 {

    /** Uploads the file at path. */
    public static void a(String path, SimpleCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(new UploadTask(path, callback, main)).start();
    }

    /** Copies the file into the files folder; returns its key, or null when it can't be read. */
    static String store(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        String key = System.currentTimeMillis() + "_" + new File(path).getName();
        File target = new File(BaseApp.appContext.getFilesDir(), key);
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return key;
        } catch (java.io.IOException e) {
            target.delete();
            return null;
        }
    }
}
