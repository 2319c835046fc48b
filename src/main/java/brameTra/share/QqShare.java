/*
 * Starts QQ and QZone shares through a shared Tencent instance and routes their outcomes to a
 * ShareCallback supplied by the caller. Each share method fills in defaults for missing text and
 * images, builds a Bundle, and stores the target activity and a new CallbackHandler on the
 * instance. A short-lived thread posts the Bundle to ShareHandler, which calls the SDK on the
 * thread that constructed this object. QQListener or QZoneListener then write the result back into
 * this object's fields.
 */
package brameTra.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public final class QqShare {

    Context      context;
    Activity     hostActivity;
    /**
     * Activity from the latest share call; ShareHandler reads it when calling the SDK, so it is
     * set before the posting thread starts.
     */
    Activity     activity;
    /**
     * Instance of Tencent
     */
    public static Tencent tencentAuth;
    private String  qzoneHideFlag = "SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE";

    private static String  staticAppId;
    private static boolean initialized = false;
    private        String  appId       = "";
    private        int     reqType     = 1;// 分享消息类型

    /**
     * Replaced on every share call, so results that arrive after a newer call go to the newer
     * call's callback.
     */
    Handler    callbackHandler;
    Handler    handler;
    int        resultStatus;   // 分享状态
    String     resultMessage;  // 分享结果信息
    String     sourceActivity; // 来源页面

    public QqShare(Context ctx, Activity activity) {
        context  = ctx;
        // Created here, so ShareHandler runs on this constructor's thread, which must have a
        // Looper.
        handler  = new ShareHandler(this);
        this.hostActivity = activity;
        appId    = "YOUR_QQ_APP_ID";
        staticAppId = appId;
        // The Tencent instance is static and built only once, so later QqShare objects reuse the
        // first app id and host activity.
        if(tencentAuth == null)
            tencentAuth = Tencent.createInstance(staticAppId, hostActivity);
    }

    public final void shareToQQ(Activity act, String targetUrl, String title1, String summary1, String imageUrl1, final ShareCallback callback) {
        callbackHandler = new CallbackHandler(callback);
        String title, summary, imageUrl;
        if (title1 != null) {
            if (title1.length() > 0) {
                title = title1;
            } else {
                title = "标题";
            }
        } else {
            title = "标题";
        }
        if (summary1 != null) {
            if (summary1.length() > 0) {
                summary = summary1;
            } else {
                summary = "描述";
            }
        } else {
            summary = "描述";
        }
        if (imageUrl1 != null) {
            // Image URLs of five characters or fewer get the fallback image, so "a.png" (5) is
            // replaced and "ab.png" (6) is kept.
            if (imageUrl1.length() > 5) {
                imageUrl = imageUrl1;
            } else {
                imageUrl = "https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=409249117,716984700&fm=58";
            }
        } else {
            imageUrl = "https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=409249117,716984700&fm=58";
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("targetUrl", targetUrl);  // 这条分享消息被好友点击后的跳转URL。
        bundle.putString("summary", summary);    // 分享的消息摘要
        bundle.putString("imageUrl", imageUrl);// 分享图片的URL
        activity = act;
        // The thread only posts a message with code 101, and the share itself starts when
        // ShareHandler handles that message.
        Thread t = new Thread(new ShareToQQTask(this, bundle));
        t.start();
    }

    public final void shareToQZone(Activity act, String targetUrl, String title1, String summary1, String imageUrl1, final ShareCallback callback) {
        callbackHandler = new CallbackHandler(callback);
        String title, summary, imageUrl;
        if (title1 != null) {
            if (title1.length() > 0) {
                title = title1;
            } else {
                title = "标题";
            }
        } else {
            title = "标题";
        }
        if (summary1 != null) {
            if (summary1.length() > 0) {
                summary = summary1;
            } else {
                summary = "描述";
            }
        } else {
            summary = "描述";
        }
        if (imageUrl1 != null && !imageUrl1.equals("")) {
            if (imageUrl1.length() > 5) {
                imageUrl = imageUrl1;
            } else {
                imageUrl = "https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=409249117,716984700&fm=58";
            }
        } else {
            imageUrl = "https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=409249117,716984700&fm=58";
        }
        // QZone takes the image as a one-element list, where shareToQQ passes a single string.
        final ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", reqType);// 分享的内容类型
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl); // 这条分享消息被好友点击后的跳转URL。
        bundle.putString("cflag", qzoneHideFlag);
        bundle.putStringArrayList("imageUrl", imageUrls);
        activity = act;
        Thread t = new Thread(new ShareToQZoneTask(this, bundle));
        t.start();
    }
}
