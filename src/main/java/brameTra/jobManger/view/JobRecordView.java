/*
 * The inputs JobRecordPresenter reads, plus close after a successful save.
 */
package brameTra.jobManger.view;

import brameTra.view.PopupCallback;

public interface JobRecordView extends PopupCallback{
   
    int getCarId();
    int getJobId();
    String getDate();
    void close();

}
