/*
 * Asks DistanceQuery for a route from the fragment's currentLocation to the selected car's last
 * position, and hands the outcome to a RouteResultCallback.
 */
package brameTra.main;

import android.view.View;

final class RouteClickListener implements View.OnClickListener {
    final CarMonitorFragment fragment;

    RouteClickListener(CarMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // currentLocation must already be set when the address is tapped.
        this.fragment.routeSearcher.query(this.fragment.currentLocation.latitude, this.fragment.currentLocation.longitude, this.fragment.selectedCar.carLbsLog.lat, this.fragment.selectedCar.carLbsLog.lng, new RouteResultCallback(this));
    }
}
