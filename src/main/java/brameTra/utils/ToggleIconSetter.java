/*
 * Sets an ImageView's background to the open or closed drawable according to the checked flag.
 */
package brameTra.utils;

import android.widget.ImageView;

import net.kszhy.ztx.R;

public final class ToggleIconSetter {
	
	
	public static void setToggleIcon(ImageView iv,boolean checked){
		if(checked){
			iv.setBackgroundResource(R.drawable.open_icon);
		}else{
			iv.setBackgroundResource(R.drawable.close_icon);
		}
	}

}
