/*
 * Loads the job locations for a given lat/lng into a LocationView. Every call runs as a refresh,
 * and LocationCallback converts the result and delivers it.
 */
package brameTra.jobManger.biz;

import brameTra.api.ApiRequest;
import brameTra.api.ApiRequests;
import brameTra.base.BaseDataLoader;
import brameTra.carManger.model.JobLocation;
import brameTra.enums.ALVActionType;
import brameTra.jobManger.view.LocationView;

public final class LocationPresenter extends BaseDataLoader<JobLocation> {

	LocationView view;

	public LocationPresenter(LocationView view) {
		this.view = view;
	}

	public final void loadLocations(double lat,double lng){
		 ApiRequest request = ApiRequests.getJobLocation(lat,lng);
		 loadList(request, ALVActionType.onRefresh, new LocationCallback(this));
	}
}
