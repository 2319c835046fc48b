package brameTra.user.view;

import brameTra.callback.ObjectCallback;

/**
 * Both outcomes are ignored; neither success nor error shows anything.
 */
final class EmptyCallback 
	implements ObjectCallback{
	
	final CompanyListActivity activity;
	
	EmptyCallback(CompanyListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String message, Object obj) {
		
	}

	@Override
	public final void onError(String msg) {
		
	}

}
