package brameTra.bsManger.view;

import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 地址解析事件回调
 */
final class PointSelectGeoCoderListener implements OnGetGeoCoderResultListener {
    final PointSelectActivity activity;

    PointSelectGeoCoderListener(PointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows the not-found toast and stops. getAddress is read
        // only on success.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(
                    this.activity,
                    "抱歉，未能找到结果",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // On success the address appears in a long toast, and nothing else is updated.
        Toast.makeText(
                this.activity,
                "位置：" + result.getAddress(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetGeoCodeResult(GeoCodeResult result) {
        if (result != null &&
                result.error == SearchResult.ERRORNO.NO_ERROR) {
        }
    }
}
