// Stand-in for the EaseMob chat SDK 2.x com.easemob.EMContactListener (the event the app handles).
// The stand-in service has no other party to remove a contact, so it never fires it.
package com.easemob;

import java.util.List;

public interface EMContactListener {
    void onContactDeleted(List<String> usernames);
}
