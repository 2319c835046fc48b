/*
 * Receives job locations for LocationPresenter, converts each item's lat/lng in place with
 * Utils.gpsConverter, and passes the same list on to LocationView.showLocations. Errors are only
 * logged.
 */
package brameTra.jobManger.biz;

import android.util.Log;

import com.baidu.Utils;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

import brameTra.callback.PagedListCallback;
import brameTra.carManger.model.JobLocation;

final class LocationCallback implements PagedListCallback {

	final LocationPresenter presenter;
	LocationCallback(LocationPresenter presenter){
		this.presenter = presenter;
	}
	
	@Override
	public final <T> void onPage(List<T> list, int endMark, Object msg) {
        List<JobLocation> items = (List<JobLocation>)list;
        // convert raw GPS coordinates to the map's coordinate system
        for(JobLocation item: items){
            LatLng ll = Utils.gpsConverter(new LatLng(item.lat,item.lng));
            // A null conversion leaves that item with the coordinates it was received with, and
            // the rest of the list is still converted.
            if(ll!=null){
            	item.lat = ll.latitude;
            	item.lng = ll.longitude;
            }
         }
        if(list!=null){
        	presenter.view.showLocations(items);
        }
    }

	@Override
	public final void onError(String msg) {
		// The view gets no call on error; the message goes only to the log under the tag
		// JobLocationBiz.
		Log.i("JobLocationBiz", msg);
	}


}
