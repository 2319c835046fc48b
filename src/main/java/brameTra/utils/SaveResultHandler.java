package brameTra.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import brameTra.base.BaseApp;

final class SaveResultHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The codes must match ImageDownloader. A duration of 0 is Toast.LENGTH_SHORT.
		switch (msg.what) {
		case 0:
			Toast.makeText(BaseApp.getInstance(), "已保存到Pictures目录下", 0)
					.show();
			break;
		case 1:
			Toast.makeText(BaseApp.getInstance(), "保存失败", 0).show();
			break;
		case 2:
			Toast.makeText(BaseApp.getInstance(), "开始下载", 0).show();
			break;
		}
	}
}
