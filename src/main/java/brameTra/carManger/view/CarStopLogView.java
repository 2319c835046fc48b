package brameTra.carManger.view;

import brameTra.carManger.model.CarStopLog;
import brameTra.view.JobLocationListView;

/**
 * Paged list view of one car's stop logs.
 */
public interface CarStopLogView extends JobLocationListView<CarStopLog>
{
   int getCarId();
   int getPage();
}
