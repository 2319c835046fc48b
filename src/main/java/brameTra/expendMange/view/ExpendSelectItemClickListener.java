/*
 * Returns the tapped expense type to whoever opened ExpendSelectActivity. The row at the given
 * position in its expends list, used as the index unchanged, goes to setActivityResult, and then
 * the picker finishes.
 */
package brameTra.expendMange.view;

import android.view.View;
import android.widget.AdapterView;

import brameTra.expendMange.model.Expend;

final class ExpendSelectItemClickListener implements AdapterView.OnItemClickListener {

    final ExpendSelectActivity activity;

    ExpendSelectItemClickListener(ExpendSelectActivity activity){this.activity =activity;}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Expend expend = activity.expends.get(position) ;
        activity.setActivityResult(expend);
        activity.finish();
    }
}
