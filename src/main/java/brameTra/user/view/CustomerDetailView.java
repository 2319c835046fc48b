package brameTra.user.view;

import brameTra.view.PopupCallback;

/**
 * Exposes the typed name and password, plus a submit action, to callers.
 */
public interface CustomerDetailView extends PopupCallback{
	
	String getName();
	
	String getPassword();
	
	void submit();
}
