/*
 * Second stage of contact sync, created by ContactSyncCallback after the contact list is stored.
 * On success, it hands the fetched list to the helper's updateContactList and tells contact-info
 * listeners that the sync succeeded.
 */
package brameTra.main;

import com.easemob.EMValueCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.hxchat.JsHXSDKHelper;

import java.util.List;

final class ContactInfoCallback implements EMValueCallBack {
    final ContactSyncCallback parent;

    ContactInfoCallback(final ContactSyncCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(final Object value) {
        ((JsHXSDKHelper)HXSDKHelper.getInstance()).updateContactList((List)value);
        ((JsHXSDKHelper)HXSDKHelper.getInstance()).getUserProfileManager().notifyContactInfosSyncListener(true);
    }

    @Override
    public final void onError(final int code, final String message) {
    }
}
