/*
 * Static helpers that load, shrink, recompress, resize, rotate and save Android bitmaps, and start
 * background image downloads. Loading uses a two-pass subsampled decode. compressBitmap re-encodes
 * to JPEG under a size limit, decodes the result and recycles its input. saveToSdcard writes a
 * full-quality JPEG to external storage. downloadImage hands the work to ImageDownloader on a new
 * thread, which reports progress through the shared resultHandler. Several methods signal failure
 * by returning null rather than throwing.
 */
package brameTra.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * <B>description</B>：图像工具类<br>
 */
@SuppressLint("NewApi")
public final class BitmapUtils {
	/**
	 * Created with the no-argument Handler constructor during class initialization, so it binds to
	 * the looper of whichever thread first touches BitmapUtils; that thread needs a looper,
	 * normally the main thread.
	 */
	static Handler resultHandler = new SaveResultHandler();

	/**
	 * Returns the file decoded with subsampling toward 200 pixels a side, or null when the path
	 * can't be read or decoded.
	 */
	public static Bitmap loadBitmap(String uri) {
		return BitmapUtils.decodeSampledFile(uri);
	}

	/**
	 * 使用BitmapFactory.Options的inSampleSize参数来缩放 使用一个有类似像素数的图片，比将小图拉伸到该尺寸消耗的内存更少
	 * 
	 * @param file
	 *            源文件
	 * @return 解码后图像
	 */
	private static Bitmap decodeSampledFile(String file) {
		// Target edge length in pixels; an image with both sides at most this size keeps scale 1
		// and decodes at full resolution.
		int TARGET_SIZE = 200; // 缩放图像到该尺寸
		// 解出图像尺寸
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// The first pass only fills outWidth/outHeight without allocating pixels; the flag is
		// reset to false before the second decode, which otherwise would return no bitmap.
		opt.inJustDecodeBounds = true;
		opt.inDither = false;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		Bitmap result = null;
		try {
			BitmapFactory.decodeFile(file, opt);
			int scale = 1;
			// 计算缩放比例，取高宽比例中较大者
			if (opt.outHeight > TARGET_SIZE || opt.outWidth > TARGET_SIZE) {
				// Each side is divided by the target and rounded, and the larger ratio wins: a
				// 1000x600 image gives round(5.0)=5 and round(3.0)=3, so scale is 5.
				int picHeight = java.lang.Math.round((float) opt.outHeight
						/ (float) TARGET_SIZE);
				int picWidth = java.lang.Math.round((float) opt.outWidth
						/ (float) TARGET_SIZE);
				scale = picHeight > picWidth ? picHeight : picWidth;
			}
			// 缩放
			opt.inJustDecodeBounds = false;
			// The decoder rounds inSampleSize down to a power of two, so a scale of 5 acts as 4
			// and the 1000x600 image decodes to 250x150.
			opt.inSampleSize = scale;
			// When decoding fails, decodeFile returns null and the copy call throws, which the
			// empty catch turns into a null result; otherwise the copy is an immutable ARGB_8888
			// bitmap.
			result = BitmapFactory.decodeFile(file, opt).copy(Bitmap.Config.ARGB_8888, false);
		} catch (Exception e) {
		}
		return result;
	}

	/*
	 * 压缩图像
	 * 
	 * @param bitmap 源图像
	 */
	public static Bitmap compressBitmap(Bitmap bitmap) {
		ByteArrayInputStream inputStream = null;
		ByteArrayOutputStream outputStream = null;
		Bitmap compressed = null;
		try {
			outputStream = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
			// Integer division turns bytes into whole hundreds of kilobytes, so this branch runs
			// only when the quality-80 JPEG is at least 300 KB; it then restarts at quality 50
			// instead of stepping down from 80.
			if ((outputStream.toByteArray().length / 1024 / 100) > 2) {
				outputStream.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
				int i = 50;
				// Steps quality down by 10 (40, 30, ...) until the encoding is at most 100 KB.
				while (outputStream.toByteArray().length / 1024 > 100) {
					outputStream.reset();
					i -= 10;
					bitmap.compress(Bitmap.CompressFormat.JPEG, i, outputStream);
				}
			} else {
				// The first pass lowers i to 80, so the loop encodes at 80, 70, ... while the
				// output stays above 100 KB; a 90 KB result at quality 80 skips it.
				int i = 90;
				while (outputStream.toByteArray().length / 1024 > 100) {
					outputStream.reset();
					i -= 10;
					bitmap.compress(Bitmap.CompressFormat.JPEG, i, outputStream);
				}
			}
			inputStream = new ByteArrayInputStream(outputStream.toByteArray());
			try {
				// Decoding the JPEG bytes gives a bitmap that carries the compression artifacts;
				// decode errors and out-of-memory both give null but still fall through to
				// recycling the source.
				compressed = BitmapFactory.decodeStream(inputStream, null, null);
			} catch (Exception e) {
				compressed = null;
			} catch (OutOfMemoryError e) {
				compressed = null;
			}
			// The caller's bitmap is recycled here, so it must not be drawn or reused after this
			// call, even when decoding returned null.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		} catch (Exception e) {
			compressed = null;
		} finally {

			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return compressed;
	}

	/**
	 * Returns the saved file's path, or null when the bitmap is null, external storage isn't
	 * mounted, or creating, opening or flushing the file fails.
	 */
	@SuppressLint("SdCardPath")
	public static String saveToSdcard(Bitmap bmp) {
		if (bmp != null
				&& Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
			File dir = new File("/sdcard/bsms");
			if (!dir.exists()) {
				boolean flag = dir.mkdirs();
				Log.e("WXCH", "目录不存在  创建目录    " + flag);
			} else {
				Log.e("WXCH", "目录存在");
			}
			// The file name is the millisecond clock value plus .jpg.
			String outFileName = dir + "/" + System.currentTimeMillis()
					+ ".jpg";
			File file = new File(outFileName);
			try {
				file.createNewFile();
			} catch (IOException e1) {
				return null;
			}
			FileOutputStream fOut;
			try {
				fOut = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			}
			// The path is returned once flush succeeds; close still runs in finally before that
			// return completes.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			try {
				fOut.flush();
				return file.getPath();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 将图像缩放到99*99
	 * @param bitmap 
	 * @return 缩放后图像
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int newWidth = 99;
		int newHeight = 99;
		// Width and height scale independently, so aspect ratio is not kept: a 198x99 source gets
		// factors 0.5 and 1.0 and ends at 99x99.
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// filter=true smooths the resampled pixels.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		return resizedBitmap;
	}

	// 下载图像
	public static void downloadImage(String url) {
		// Each call starts a new thread; start, success and failure reach the user only through
		// resultHandler toasts, never the caller.
		new Thread(new ImageDownloader(url)).start();
	}

	/**
	 * 旋转图像
	 * 
	 * @param angle
	 *            旋转角度 0 不旋转 90 90度 180 180度 270 270度
	 * @param bitmap
	 *            源图像
	 * @return 旋转后图像
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int angle) {
		Matrix matrix = new Matrix();
		// Rotating about the centre, createBitmap sizes the output to the rotated bounds, so 90 or
		// 270 degrees swaps width and height.
		matrix.setRotate(angle, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
		Bitmap result = null;
		try {
			result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError ex) {
			// Out-of-memory yields null; the source bitmap is not recycled either way.
			result = null;
		}
		return result;
	}
}
