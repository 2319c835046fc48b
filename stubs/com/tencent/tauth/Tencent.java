// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent, share calls named as the app calls
// them): a share service without the QQ client. It answers the listener: a share without a target
// URL fails, any other one completes.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class Tencent {
    public static Tencent createInstance(String appId, Activity activity) {
        return new Tencent();
    }

    /** Share to a QQ friend. */
    public void a(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    /** Share to QZone. */
    public void b(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        String target = params.getString("targetUrl");
        if (target == null || target.isEmpty()) {
            listener.onError(new UiError(-6, "targetUrl is empty"));
        } else {
            listener.onComplete(params);
        }
    }
}
