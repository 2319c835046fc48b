// Part of the GalleryFinal photo picker stand-in: delivers the pick to the app's listener.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

final class PickTask implements Runnable {
    final c_2.a_2 callback;

    PickTask(c_2.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String path = c_2.newestPicture();
        if (path == null) {
            callback.a("没有找到图片");
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        photos.add(new PhotoInfo(path));
        callback.a(photos);
    }
}
