/*
 * Turns activity results into a compressed bitmap saved through BitmapUtils. Request code 1
 * carries a picked content Uri, and code 3 uses the stored imageUri. Either one goes to the system
 * crop activity when needCrop is set, or is otherwise downsampled and compressed directly. The
 * crop activity answers under code 2 with the bitmap in the "data" extra, which is compressed and
 * saved. The last result is kept in the image field.
 */
package brameTra.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;

import brameTra.utils.BitmapUtils;

public class TakeImageActivity extends BaseActivity {

    private Activity activity;
    private Uri imageUri;
    private Bitmap image;
    private boolean needCrop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, including the call to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (needCrop) {
                            cropImage(needCrop, uri);
                        } else {
                            loadImage(uri);
                        }

                    }
                    break;
                case 2:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Bitmap bitmap = bundle.getParcelable("data");
                            image = BitmapUtils.compressBitmap(bitmap);
                            BitmapUtils.saveToSdcard(image);
                        }
                    }
                    break;
                case 3:

                    if (imageUri != null) {
                        if (needCrop) {
                            cropImage(needCrop, imageUri);
                        } else {
                            loadImage(imageUri);
                        }

                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void cropImage(boolean needCropped, Uri uri) {
        // Callers pass needCrop only when it is true, so the crop extras are always set. The
        // answer comes back under request code 2, whose handler reads the bitmap from the "data"
        // extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if (needCropped) {
            intent.putExtra("crop", true);
            intent.putExtra("outputX", 300);// 输出图片大小
            intent.putExtra("outputY", 300);
        }
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);//去除人脸检测
        startActivityForResult(intent, 2);
    }


    private void loadImage(Uri imageUri) {
        Bitmap bitmap = null;
        if (imageUri != null) {
            InputStream input;
            try {
                input = activity.getContentResolver().openInputStream(imageUri);
                BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
                // The first pass reads only the dimensions. It consumes the stream, so the stream
                // is closed and reopened for the real decode.
                onlyBoundsOptions.inJustDecodeBounds = true;
                onlyBoundsOptions.inDither = true;//optional
                onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
                BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
                input.close();
                int originalWidth = onlyBoundsOptions.outWidth;
                int originalHeight = onlyBoundsOptions.outHeight;

                // A width or height of -1 means the bounds could not be decoded, and bitmap then
                // stays null.
                if ((originalWidth != -1) && (originalHeight != -1)) {

                    //图片分辨率以480x800为标准
                    float hh = 800f;//这里设置高度为800f
                    float ww = 480f;//这里设置宽度为480f
                    //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
                    int be = 1;//be=1表示不缩放
                    // The longer side picks the sample size, truncated. For example, 1920x1080
                    // gives 1920/480 = 4 and decodes to about 480x270, while 1080x1920 gives
                    // 1920/800 = 2.4, so 2, and decodes to about 540x960.
                    if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
                        be = (int) (originalWidth / ww);
                    } else if (originalWidth <= originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
                        be = (int) (originalHeight / hh);
                    }
                    if (be <= 0) be = 1;
                    //比例压缩
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    bitmapOptions.inSampleSize = be;//设置缩放比例
                    bitmapOptions.inDither = true;//optional
                    bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
                    input = activity.getContentResolver().openInputStream(imageUri);
                    bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
                    input.close();
                    bitmap = BitmapUtils.compressBitmap(bitmap);//再进行压缩
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs whether or not decoding succeeded; on success the bitmap passes through
            // compressBitmap twice.
            image = BitmapUtils.compressBitmap(bitmap);
            BitmapUtils.saveToSdcard(image);
        }
    }

}
