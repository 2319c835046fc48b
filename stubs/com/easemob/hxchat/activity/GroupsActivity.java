// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.activity.GroupsActivity: lists the
// logged-in account's groups, reloaded on every onResume.
package com.easemob.hxchat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;

public class GroupsActivity extends Activity {
    public static GroupsActivity instance;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        // Rows show bare group ids and do nothing when tapped, unlike the demo screen, which shows
        // group names and opens the group chat.
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMGroupManager.getInstance().loadAllGroups();
        adapter.clear();
        adapter.addAll(EMGroupManager.getInstance().getAllGroupIds());
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
