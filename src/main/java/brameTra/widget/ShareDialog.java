/*
 * Bottom share sheet that sends one link, with its title, description and image URL, to Weixin
 * chat, Weixin timeline, QQ or QZone. The constructor inflates the layout, routes every click to
 * onClick and pins the window to the bottom of the screen. For the two Weixin targets, onClick
 * starts a thread whose task loads the image, posts back through root and shares. The QQ targets
 * call QqShare directly, with callbacks that dismiss the dialog. Each target first checks that the
 * app's package is installed and shows a toast if it is not.
 */
package brameTra.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brameTra.base.BaseApp;
import brameTra.base.DeviceInfo;
import brameTra.share.QqShare;
import brameTra.wxapi.WeixinShare;

import net.kszhy.ztx.R;

public final class ShareDialog extends Dialog implements View.OnClickListener {
	private Context context;
	private Activity activity;
	private QqShare qqShare;
	ShareDialogListener listener;
	WeixinShare weixinShare;
	private TextView cancelText;
	/**
	 * Root of the inflated layout; a tap on it dismisses the dialog, and the Weixin image tasks
	 * post their UI-thread work through it.
	 */
	RelativeLayout root;

	/**
	 * The Weixin image tasks and post runnables read these four fields directly.
	 */
	String imageUrl;
	String targetUrl;
	String title;
	String description;


	public ShareDialog(Context context, Activity activity, final String targetUrl,
	final String title,
			String description, String imageUrl) {
		super(context, R.style.bottom_dialog);
		this.context = context;
		this.activity = activity;
		this.targetUrl = targetUrl;
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
		View view = LayoutInflater.from(context).inflate(
				R.layout.share_pop_dialog, null);
		setContentView(view);
		this.root = (RelativeLayout) view.findViewById(R.id.share_out);
		this.cancelText = (TextView) view.findViewById(R.id.tv_pop_cancel);
		LinearLayout lineLayoutWX = (LinearLayout) view.findViewById(R.id.ll_gift_invit_weixin);
		LinearLayout lineLayoutWXF = (LinearLayout) view.findViewById(R.id.ll_gift_invit_weixinF);
		LinearLayout lineLayoutQQ = (LinearLayout) view.findViewById(R.id.ll_gift_invit_qq);
		LinearLayout lineLayoutZ = (LinearLayout) view.findViewById(R.id.ll_gift_invit_zone);
		this.qqShare = new QqShare(context, this.activity);
		this.weixinShare = new WeixinShare(context);
		this.root.setOnClickListener(this);
		lineLayoutWXF.setOnClickListener(this);
		lineLayoutQQ.setOnClickListener(this);
		lineLayoutZ.setOnClickListener(this);
		lineLayoutWX.setOnClickListener(this);
		this.cancelText.setOnClickListener(this);
		this.setOnDismissListener(new ShareDismissListener(this));
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		DisplayMetrics d = this.context.getResources().getDisplayMetrics();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Multiplying before dividing keeps integer precision: a 1920 px screen gives 7680 / 7 =
		// 1097 px, whereas 4 / 7 evaluated first would be 0.
		params.height = d.heightPixels * 4 / 7;
		dialogWindow.setAttributes(params);
		dialogWindow.setGravity(Gravity.BOTTOM);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_pop_cancel:
		// Both the cancel text and the root area just dismiss.
		case R.id.share_out:
			this.dismiss();
			break;
		case R.id.ll_gift_invit_weixin:
			// 微信好友分享
			if (DeviceInfo.isPackageInstalled("com.tencent.mm")) {
				// loadImageSync blocks, so the image is loaded on its own thread; the posted
				// runnable dismisses the dialog later, not this branch.
				Thread shareThread = new Thread(new WeixinSessionImageTask(this));
				shareThread.start();
			} else {
				BaseApp.showToast("您未安装微信");
			}
			break;
		case R.id.ll_gift_invit_weixinF:
			// 微信朋友圈分享
			if (DeviceInfo.isPackageInstalled("com.tencent.mm")) {
				Thread shareThread = new Thread(new WeixinTimelineImageTask(this));
				shareThread.start();
			} else {
				BaseApp.showToast("您未安装微信");
			}
			break;
		case R.id.ll_gift_invit_qq:
			// QQ分享
			if (DeviceInfo.isPackageInstalled("com.tencent.mobileqq")) {
				// Runs on the calling thread with the activity; QqShareCallback dismisses the
				// dialog on both success and failure.
				this.qqShare.shareToQQ(this.activity, targetUrl, title, this.description, this.imageUrl, new QqShareCallback(this));
			} else {
				BaseApp.showToast("您未安装QQ");
			}
			break;
		case R.id.ll_gift_invit_zone:
			// QQ空间分享
			if (DeviceInfo.isPackageInstalled("com.tencent.mobileqq")) {
				this.qqShare.shareToQZone(this.activity, targetUrl, title, this.description, this.imageUrl, new ZoneShareCallback(this));
			} else {
				BaseApp.showToast("您未安装QQ");
			}
			break;
		}
	}

	/**
	 * 接口回调通知
	 *
	 */
	public interface ShareDialogListener {

	}
}
