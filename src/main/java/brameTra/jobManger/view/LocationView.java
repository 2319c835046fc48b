/*
 * Receives job locations from LocationCallback, with their coordinates already converted.
 */
package brameTra.jobManger.view;

import java.util.List;

import brameTra.carManger.model.JobLocation;

public interface LocationView {
	void showLocations(List<JobLocation> locList);
}
