/*
 * Click handler that closes the InputDialog it was built with; which view was clicked makes no
 * difference.
 */
package brameTra.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final InputDialog dialog;


    DismissClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
