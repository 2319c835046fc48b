/*
 * Runnable that downloads one URL to a timestamped JPEG file in the public Pictures directory,
 * copying 1 KB at a time. It posts status codes to BitmapUtils.resultHandler: 2 before connecting,
 * 0 after the whole copy, 1 on an IOException, so the toasts show on that handler's thread.
 */
package brameTra.utils;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class ImageDownloader implements Runnable {
	final String url;

	ImageDownloader(String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		URL picUrl;
		Message msg = new Message();
		// Each send uses a fresh Message, because a sent one belongs to the queue until it is
		// handled.
		msg.what = 2;
		BitmapUtils.resultHandler.sendMessage(msg);
		InputStream is = null;
		OutputStream os = null;
		try {
			picUrl = new URL(url);
			// Saved under the phone's Pictures folder with a millisecond timestamp name, matching the success
			// toast text.
			File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			pictures.mkdirs();
			String outFileName = pictures + "/" + System.currentTimeMillis() + ".jpg";
			// 获得输入流
			is = picUrl.openConnection().getInputStream();
			int len = 0;
			byte[] buf = new byte[1024];
			// 获得输出流
			os = new FileOutputStream(outFileName);
			// 开始读取
			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
			}
			msg = new Message();
			msg.what = 0;
			BitmapUtils.resultHandler.sendMessage(msg);
		} catch (IOException e) {
			e.printStackTrace();
			msg = new Message();
			msg.what = 1;
			BitmapUtils.resultHandler.sendMessage(msg);
		} finally {
			// 完毕，关闭所有链接
			FileUtils.close(os, is);
		}
	}
}
