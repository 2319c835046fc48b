/*
 * Tap handler on a job log's car number. It opens a dialog offering modify or delete, with a
 * warning that deletion cannot be undone, and passes the choice to JobActionHandler.
 */
package brameTra.rptManger.adapter;

import android.view.View;

import brameTra.widget.CustomAlertDialog;

final class JobLogClickListener implements View.OnClickListener {
    final JobLogAdapter adapter;
    final int position;

    JobLogClickListener(JobLogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String title = "请选择操作," + "删除后无法恢复请谨慎!";
        String btn1 = "修改";
        String btn2 = "删除";
        new CustomAlertDialog(adapter.context).showDialog(title, btn1, btn2, new JobActionHandler(this));
    }
}
