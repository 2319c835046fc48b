/*
 * Builds an ACTION_SEND plain-text intent and addresses it by explicit class name to one of two
 * activities in the com.tencent.mm package, chosen by timeline. It then starts the intent from the
 * given context. The shared text is title, description and url on three lines, and the subject is
 * the title alone.
 */
package brameTra.wxapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Shares a web page to a WeChat friend or to the WeChat timeline through WeChat's own share
 * screens. The listener hears 0 once WeChat's share screen is opened and -1 when it cannot be.
 */
public final class WeixinShare {
    final Context context;

    public WeixinShare(Context context) {
        this.context = context;
    }

    /**
     * The thumbnail is not passed on: WeChat's share screens build their own preview of the link.
     */
    public final void share(boolean timeline, String url, String title, String description,
                            Bitmap thumb, WeixinShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName("com.tencent.mm", timeline ? "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                : "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        // NEW_TASK lets the context be a non-Activity one, such as the application context,
        // without startActivity throwing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            listener.onResult(0);
        } catch (ActivityNotFoundException e) {
            listener.onResult(-1);
        }
    }

    public interface WeixinShareListener {
        void onResult(int result);
    }
}
