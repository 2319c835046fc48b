/*
 * Shows a single image full screen. It reads the "BitmapPath" extra, closes at once when that
 * extra is empty, and otherwise loads the image into a PhotoView through the Universal Image
 * Loader singleton. The save button's clicks go to a SaveImageClickListener built with this
 * activity.
 */
package brameTra.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.easemob.hxchat.widget.photoview.PhotoView;

import com.nostra13.universalimageloader.core.ImageLoader;

import brameTra.base.BaseActivity;

import net.kszhy.ztx.R;

public class ViewlargeActivity extends BaseActivity {
	private PhotoView photoView;
	private ImageView saveButton;
	String bitmapPath;
	private boolean enabled = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.big_img_layout);
		// initViews must run first, because initEvents uses photoView and saveButton.
		initViews();
		initEvents();
	}
	
	@Override
	protected void initViews()
	{
		photoView= (PhotoView)findViewById(R.id.image);
		saveButton=(ImageView) findViewById(R.id.iv_save_photo);
		
	}
	
	@Override
	protected void initEvents()
	{
		Intent intent=getIntent();
		if(intent!=null)
		{
			// The extra is passed as-is to displayImage as the image URI string.
			bitmapPath=intent.getStringExtra("BitmapPath");
			if(TextUtils.isEmpty(bitmapPath))
			{
				// finish() returns immediately, so the save click listener below is still attached
				// before the activity closes.
				finish();
			}
			else
			{
				ImageLoader.getInstance().displayImage(bitmapPath, photoView);
			}
		}
		
		saveButton.setOnClickListener(new SaveImageClickListener(this));
	}
}
