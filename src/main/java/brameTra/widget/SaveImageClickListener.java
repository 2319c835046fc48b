/*
 * Click handler that passes the ViewlargeActivity's current bitmapPath to
 * BitmapUtils.downloadImage each time its view is clicked.
 */
package brameTra.widget;

import android.view.View;

import brameTra.utils.BitmapUtils;

final class SaveImageClickListener implements View.OnClickListener {
    final ViewlargeActivity activity;

    SaveImageClickListener(ViewlargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BitmapUtils.downloadImage(this.activity.bitmapPath);
    }
}
