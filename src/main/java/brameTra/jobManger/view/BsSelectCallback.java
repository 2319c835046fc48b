/*
 * Applies the bs picker's result to JobActivity by setting both the shown name and the bsId that
 * save sends. A null result keeps the current choice.
 */
package brameTra.jobManger.view;

import brameTra.bsManger.model.Bs;
import brameTra.callback.ValueCallback;

final class BsSelectCallback implements ValueCallback {
	final JobActivity activity;
	BsSelectCallback(JobActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onResult(Object value) {
		if(value!=null){
            Bs bs = (Bs) value;
            activity.setBsName(bs.bsName);
            activity.setBsId(bs.id);
        }    
	}

}
