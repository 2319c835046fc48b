package brameTra.widget;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

final class DownloadClickListener implements View.OnClickListener {

    final UpdateDialog dialog;

    DownloadClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String sdStatus = Environment.getExternalStorageState();
        // Proceeds only with mounted external storage. An exception from the callback, including
        // when none was set, is printed; the storage toast is only for unmounted storage.
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (UpdateDialog.downloading) {
                    return;
                }
                dialog.callback.onDownload();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        Toast.makeText(dialog.context, "sd卡不可用", Toast.LENGTH_LONG).show();
    }
}
