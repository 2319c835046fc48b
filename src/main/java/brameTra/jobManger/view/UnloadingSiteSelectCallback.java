/*
 * Applies the unloading-site picker's result to JobActivity: the shown site text and the id that
 * JobPresenter.save sends. A null result keeps the current choice.
 */
package brameTra.jobManger.view;

import brameTra.bsManger.model.UnloadingSite;
import brameTra.callback.ValueCallback;

final class UnloadingSiteSelectCallback implements ValueCallback {

	final JobActivity activity;
	UnloadingSiteSelectCallback(JobActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onResult(Object value) {
		if(value!=null){
            UnloadingSite site = (UnloadingSite) value;
            activity.setUnloadingSite(site.unloadingSite);
            activity.setUnloadingSiteId(site.id);
        } 	
	}

}
