/*
 * Handler that turns download status codes into short toasts: 2 for starting, 0 for saved to
 * Pictures, 1 for failure; other codes do nothing.
 */
package brameTra.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import brameTra.base.BaseApp;

final class SaveResultHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The codes must match ImageDownloader.
		switch (msg.what) {
		case 0:
			Toast.makeText(BaseApp.getInstance(), "已保存到Pictures目录下", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1:
			Toast.makeText(BaseApp.getInstance(), "保存失败", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(BaseApp.getInstance(), "开始下载", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
