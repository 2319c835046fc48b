// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.widget.photoview.PhotoView: an
// ImageView (without its pinch zoom).
package com.easemob.hxchat.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
