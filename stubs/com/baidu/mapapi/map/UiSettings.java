// Stand-in for the Baidu map SDK's UiSettings: the stand-in map has no rotate or overlook gesture
// to switch off.
package com.baidu.mapapi.map;

public final class UiSettings {
    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
