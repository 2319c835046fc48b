/*
 * An ObjectCallback bound to one CompanyListActivity; both of its methods only call finish on it.
 */
package brameTra.user.view;

import brameTra.callback.ObjectCallback;

/**
 * Either outcome closes the company list; neither shows anything.
 */
final class FinishCallback 
	implements ObjectCallback{
	
	final CompanyListActivity activity;
	
	FinishCallback(CompanyListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String message, Object obj) {
		activity.finish();
	}

	@Override
	public final void onError(String msg) {
		activity.finish();
	}

}
