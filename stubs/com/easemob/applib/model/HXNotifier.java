// Stand-in for the EaseMob demo UI library's com.easemob.applib.model.HXNotifier. The stand-in
// chat service posts no new-message notification, so reset has nothing to clear.
package com.easemob.applib.model;

public class HXNotifier {
    public void reset() {
    }
}
