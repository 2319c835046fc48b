/*
 * View contract for job lists, implemented by JobListActivity and JobSelectActivity and driven by
 * JobListPresenter.
 */
package brameTra.jobManger.view;

import brameTra.jobManger.model.Job;
import brameTra.view.JobLocationListView;

public interface JobListView extends JobLocationListView<Job> {
}
