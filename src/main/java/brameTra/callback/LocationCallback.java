/*
 * Delivers a single location result, as a BaiduInfo, to the listener.
 */
package brameTra.callback;

import com.baidu.BaiduInfo;

public interface LocationCallback {
    void onLocation(BaiduInfo info);
}
