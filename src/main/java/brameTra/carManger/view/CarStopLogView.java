package brameTra.carManger.view;

import brameTra.carManger.model.CarStopLog;
import brameTra.view.JobLocationListView;

/**
 * Paged list view of car stop logs.
 */
public interface CarStopLogView extends JobLocationListView<CarStopLog>
{
   int getPageIndex();
   int getPageSize();
}
