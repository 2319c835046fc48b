/*
 * List screen contract for expense types, adding nothing to JobLocationListView.
 */
package brameTra.expendMange.view;

import brameTra.expendMange.model.Expend;
import brameTra.view.JobLocationListView;

public interface ExpendListView extends JobLocationListView<Expend> {
}
