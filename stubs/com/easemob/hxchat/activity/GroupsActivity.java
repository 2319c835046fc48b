// Stand-in for the EaseMob demo UI library's com.easemob.hxchat.activity.GroupsActivity: lists the
// logged-in account's groups; a tap opens the group chat.
package com.easemob.hxchat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;

public class GroupsActivity extends Activity implements AdapterView.OnItemClickListener {
    public static GroupsActivity instance;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(this, ChatActivity.class).putExtra("chatType", 2)
                .putExtra("groupId", adapter.getItem(position)));
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
