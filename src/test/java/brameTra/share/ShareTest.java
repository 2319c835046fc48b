/*
 * Covers the share dialog opened from the Mine tab. The QQ and QZone targets go through the
 * Tencent object held in QqShare.tencentAuth. The two targets in the com.tencent.mm package start
 * an activity in that package. Each target first needs its package installed. setUp opens the Mine
 * tab, every share opens a fresh dialog through openShare, and install registers a package with
 * Robolectric's package manager.
 */
package brameTra.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.main.MainActivity;
import net.kszhy.ztx.R;

/** Sharing the app from the Mine tab to QQ, QZone and WeChat. */
public class ShareTest extends Ui {
    private MainActivity main;

    @Before
    public void setUp() {
        main = closeAfter(Robolectric.buildActivity(MainActivity.class).setup());
        main.findViewById(R.id.btn_mine).performClick();
    }

    private Dialog openShare() {
        main.findViewById(R.id.rl_share).performClick();
        // The dialog returned is the newest one Robolectric has recorded after the click.
        return ShadowDialog.getLatestDialog();
    }

    private void install(String pkg) {
        // A PackageInfo that holds only a package name is enough to register the package.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    /** The QQ service as the app calls it, keeping the last request that the app handed on. */
    static final class QqService extends Tencent {
        /**
         * Holds the params of the latest call to a or b. Each call replaces it, so a test reads it
         * right after the share it checks.
         */
        Bundle shared;

        @Override
        public void a(Activity activity, Bundle params, IUiListener listener) {
            shared = params;
            // Each override records the params and then calls the Tencent method it replaces, so
            // the SDK call still happens.
            super.a(activity, params, listener);
        }

        @Override
        public void b(Activity activity, Bundle params, IUiListener listener) {
            shared = params;
            super.b(activity, params, listener);
        }
    }

    @Test
    public void shareToQqAndQzone() {
        QqService qqService = new QqService();
        // The spy replaces the static instance QqShare uses, and this is done before any share is
        // made.
        QqShare.tencentAuth = qqService;
        openShare().findViewById(R.id.ll_gift_invit_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the com.tencent.mobileqq package the share stops at a toast.
        assertEquals("您未安装QQ", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        Dialog qq = openShare();
        qq.findViewById(R.id.ll_gift_invit_qq).performClick();
        // The dialog closing shows the share was handed on; qqService.shared is read only after
        // that.
        TestBackend.idleUntil(() -> !qq.isShowing());
        assertEquals("我正在使用这个软件管理我的公司，你也来体验一下吧！", qqService.shared.getString("title"));
        // The expected links are built from the api.host system property.
        String host = "http://" + System.getProperty("api.host");
        assertEquals(host + "/web/", qqService.shared.getString("targetUrl"));
        assertEquals(host + "/web/image/logo72.png", qqService.shared.getString("imageUrl"));
        Dialog zone = openShare();
        zone.findViewById(R.id.ll_gift_invit_zone).performClick();
        TestBackend.idleUntil(() -> !zone.isShowing());
        assertEquals(1, qqService.shared.getInt("req_type"));
        // The QZone share sends req_type 1 and imageUrl as a one-item list, where the QQ share
        // sent a single string.
        assertEquals(1, qqService.shared.getStringArrayList("imageUrl").size());
    }

    @Test
    public void shareToWeixinFriendAndTimeline() {
        install("com.tencent.mm");
        // screens[i] is the activity expected after buttons[i] is tapped.
        String[] screens = {"com.tencent.mm.ui.tools.ShareImgUI", "com.tencent.mm.ui.tools.ShareToTimeLineUI"};
        int[] buttons = {R.id.ll_gift_invit_weixin, R.id.ll_gift_invit_weixinF};
        for (int i = 0; i < 2; i++) {
            Dialog dialog = openShare();
            dialog.findViewById(buttons[i]).performClick();
            TestBackend.idleUntil(() -> !dialog.isShowing());
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i], sent.getComponent().getClassName());
            assertEquals("我正在使用这个软件管理我的公司，你也来体验一下吧！", sent.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("实时定位"));
            // Only the /web/ ending of the link is checked, so the host does not matter here.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/web/"));
            assertFalse(dialog.isShowing());
        }
    }
}
