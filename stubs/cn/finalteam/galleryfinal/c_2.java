// Stand-in for the GalleryFinal photo picker's entry point (names as the app spells them). It has no
// screen: opening the picker hands back the newest picture on this phone, as the Android host
// gives it (MediaStore, else the newest file in the public Pictures or DCIM folder), on the main
// thread, as the real picker does when the user has chosen.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;

public class c_2 {
    static cn.finalteam.galleryfinal.a_2 coreConfig;

    /** Initialises the picker. */
    public static void a(cn.finalteam.galleryfinal.a_2 config) {
        coreConfig = config;
    }

    /** Opens the picker with the default function config. */
    public static void a(int requestCode, a_2 callback) {
        a(requestCode, null, callback);
    }

    /** Opens the picker. */
    public static void a(int requestCode, b_2 config, a_2 callback) {
        // The request code and function config are ignored in this stub; GalleryFinal opens its
        // picker screen and uses the config to set what it offers.
        new Handler(Looper.getMainLooper()).post(new PickTask(callback));
    }

    static String newestPicture() {
        if (coreConfig == null) {
            return null;
        }
        Context context = coreConfig.context;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        File newest = null;
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isFile() && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest == null ? null : newest.getAbsolutePath();
    }

    /** The picker's result listener. */
    public interface a_2 {
        /** The chosen photos. */
        void a(java.util.List<cn.finalteam.galleryfinal.model.PhotoInfo> photos);

        /** The picker failed. */
        void a(String errorMsg);
    }
}
