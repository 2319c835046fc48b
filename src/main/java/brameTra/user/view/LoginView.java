/*
 * Also lets a caller show and hide a loading message and show a toast while login runs.
 */
package brameTra.user.view;

/**
 * Exposes the typed name and password, plus a submit action, to callers.
 */
public interface LoginView {

	void showLoading(String message);

	void hideLoading();

	void showToast(String message);
	
	String getName();
	
	String getPassword();
	
	void submit();
}
