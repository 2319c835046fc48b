// Part of the Qiniu upload stand-in: stores the file off the main thread and answers on it.
package com.qiniu;

import android.os.Handler;

import brameTra.callback.SimpleCallback;

final class UploadTask implements Runnable {
    final String path;
    final SimpleCallback callback;
    final Handler main;

    UploadTask(String path, SimpleCallback callback, Handler main) {
        this.path = path;
        this.callback = callback;
        this.main = main;
    }

    @Override
    public void run() {
        final String key = a_2.store(path);
        main.post(new UploadResult(callback, key));
    }
}
