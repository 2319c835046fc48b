// Part of the Qiniu upload stand-in: hands the stored key (or the failure) to the app's callback.
package com.qiniu;

import brameTra.callback.SimpleCallback;

final class UploadResult implements Runnable {
    final SimpleCallback callback;
    final String key;

    UploadResult(SimpleCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void run() {
        if (key == null) {
            callback.onFail();
        } else {
            callback.onSuccess(key);
        }
    }
}
