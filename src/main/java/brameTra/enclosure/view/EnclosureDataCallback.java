/*
 * Stores the text of a successful result in the activity's address; errors are ignored and leave
 * address unchanged.
 */
package brameTra.enclosure.view;

import brameTra.callback.ObjectCallback;

final class EnclosureDataCallback implements ObjectCallback {
	
	final EnclosureDetialActivity activity;

	EnclosureDataCallback(EnclosureDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String error) {
	}

	@Override
	public void onSuccess(String msg, Object data) {
		activity.address = data.toString();
	}
}
