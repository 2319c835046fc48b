/*
 * Opens the chat screen for a tapped row of the conversation list, reading the conversation from
 * the fragment's adapter by position. Group and chat-room conversations send a chat type and
 * groupId in the intent, and one-to-one chats send a userId. A conversation whose name equals the
 * current user's own id only shows the toast text given at construction.
 */
package brameTra.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.hxchat.activity.ChatActivity;

import brameTra.base.BaseApp;

final class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final String message;
    final ConversationListFragment fragment;

    ConversationItemClickListener(final ConversationListFragment fragment, final String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        final EMConversation conversation = fragment.adapter.getItem(position);
        final String userName = conversation.getUserName();
        // Tapping your own conversation shows a short toast instead of opening a chat.
        if(userName.equals(BaseApp.getInstance().getHXId())) {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        else {
            final Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
            // Chat rooms are checked inside the group branch: a chat room gets chat type 3 and any
            // other group conversation gets 2, and both pass the conversation name as groupId.
            if(conversation.isGroup()) {
                if(conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    intent.putExtra("chatType", 3);
                    intent.putExtra("groupId", userName);
                }
                else {
                    intent.putExtra("chatType", 2);
                    intent.putExtra("groupId", userName);
                }
            }
            else {
                intent.putExtra("userId", userName);
            }
            fragment.startActivity(intent);
        }
    }
}
