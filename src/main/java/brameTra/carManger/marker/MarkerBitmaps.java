/*
 * Builds map marker images and moves marker data to and from JSON. createMarkerBitmap picks a stop
 * or a run drawable by gpsType and rotates it by angle through BitmapUtils. toMarkJson packs type,
 * postion and a payload into a BaiduMark for JsonUtils.toJsonSafe, and fromMarkJson reads the
 * string back into a BaiduMark.
 */
package brameTra.carManger.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import brameTra.carManger.model.BaiduMark;
import brameTra.utils.BitmapUtils;
import brameTra.utils.JsonUtils;

import net.kszhy.ztx.R;

public final class MarkerBitmaps {

    public static Bitmap createMarkerBitmap(Context context, int angle, int gpsType) {
        // An angle of 0 is sent on as 1, so 0 and 1 draw the same. Every other value passes
        // through unchanged, negative ones included.
        if (angle == 0) {
            angle = 1;
        }
        // Only gpsType 0 gives the stop image; any other value, such as 1 or 2, gives the run
        // image.
        if (gpsType == 0) {
            return BitmapUtils.rotateBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sjc_stop_zb), angle);
        } else {
            return BitmapUtils.rotateBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sjc_run_zb), angle);
        }
    }

    public static String toMarkJson(int type, int postion, Object object) {
        BaiduMark bmark = new BaiduMark();
        bmark.type = type;
        bmark.postion = postion;
        bmark.object = object;
        return JsonUtils.toJsonSafe(bmark);
    }

    public static BaiduMark fromMarkJson(String json) {
        return JsonUtils.fromJson(json, BaiduMark.class);
    }
}
