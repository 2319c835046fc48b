/*
 * Chat tab fragment that lists every conversation with messages, sorted by last-message time with
 * PairTimeComparator. Rows are opened on click or deleted through a context menu, a note from
 * NotePresenter is shown, and voice files are sent to the session user's group. onActivityCreated
 * wires the views, adapter and listeners, and later calls such as the context menu handler and
 * showMessage rely on it. The static helpers take the fragment explicitly and fill its voice
 * fields, which VoiceAnimationHandler and sendVoiceMessage then read.
 */
package brameTra.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.hxchat.activity.ChatActivity;
import com.easemob.hxchat.adapter.ChatAllHistoryAdapter;
import com.easemob.hxchat.db.InviteMessgeDao;
import com.easemob.util.VoiceRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import brameTra.base.UserSession;
import brameTra.main.presenter.NotePresenter;
import brameTra.main.view.NoteView;
import net.kszhy.ztx.R;

/**
 * “聊天”功能的fragment
 * 
 */
public final class ConversationListFragment extends Fragment implements View.OnClickListener, NoteView {
    private ListView listView;
    ChatAllHistoryAdapter adapter;
    /**
     * The adapter is built on this same list, so refresh clears and refills it in place; replacing
     * the object would leave the adapter showing the old list.
     */
    private List<EMConversation> conversations = new ArrayList<>();
    /**
     * Both public views are found in onActivityCreated and are then shown, hidden or filled by
     * NetworkErrorRunnable and HideErrorRunnable through MainActivity.
     */
    public RelativeLayout errorItemLayout;
    public TextView connectErrorText;
    private LinearLayout callLayout;
    private TextView noteText;
    private NotePresenter notePresenter;
    PowerManager.WakeLock wakeLock;
    ImageView  closeButton;
    ImageView voiceImage;
    AlertDialog voiceDialog;
    TextView recordingHint;
    /**
     * Filled by initAnimationFrames with fourteen frames; VoiceAnimationHandler picks one by
     * message.what, so indexes 0 to 13 are valid.
     */
    Drawable[] animationFrames;
    /**
     * Built together with the fragment, so it is bound to the looper of the thread that creates
     * the fragment.
     */
    Handler voiceHandler = new VoiceAnimationHandler(this);
    /**
     * Tracks onHiddenChanged so onResume can skip refreshing while the tab is hidden.
     */
    private boolean hidden;
    VoiceRecorder voiceRecorder;
    Button voiceButton;
    /**
     * groupConversation and groupId are set by initGroupConversation and read by sendVoiceMessage,
     * so that call has to come first.
     */
    EMConversation groupConversation;
    /**
     * Set in onActivityCreated; showMessage and the static voice helpers use it, so they depend on
     * that having run.
     */
    Context context;
    String groupId;

    // sends the recorded voice file as a message to the group conversation
    static void sendVoiceMessage(ConversationListFragment fragment, String filePath, String length) {
        // Nothing is sent when the file does not exist. length holds the duration as decimal text,
        // so "8" becomes 8. Text that fails to parse throws before the message is added to the
        // conversation, and the catch only prints it.
        if(new File(filePath).exists()) {
            try {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                message.setChatType(EMMessage.ChatType.GroupChat);
                message.setAttribute("azxFromUser", ChatActivity.setMsAttr());
                message.setReceipt(fragment.groupId);
                int duration = Integer.parseInt(length);
                message.addBody(new VoiceMessageBody(new File(filePath), duration));
                // The message is added to the local conversation before sending, and the send
                // outcome is reported to EmptyEMCallBack.
                fragment.groupConversation.addMessage(message);
                EMChatManager.getInstance().sendMessage(message, new EmptyEMCallBack(fragment));
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Loads the fourteen recording frames in order from the fragment's context, which
     * onActivityCreated sets.
     */
    static void initAnimationFrames(ConversationListFragment fragment) {
        fragment.animationFrames = new Drawable[]{fragment.context.getResources().getDrawable(R.drawable.record_animate_01),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_02),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_03),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_04),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_05),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_06),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_07),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_08),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_09),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_10),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_11),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_12),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_13),
                fragment.context.getResources().getDrawable(R.drawable.record_animate_14)};
    }

    /**
     * Must run before sendVoiceMessage; the conversation is looked up as a group chat under the
     * session's group id.
     */
    static void initGroupConversation(ConversationListFragment fragment) {
        // The return value is unused; the group id comes from the static UserSession.user.
        UserSession.getInstance();
        fragment.groupId = UserSession.user.hxGroupId;
        fragment.groupConversation = EMChatManager.getInstance().getConversationByType(fragment.groupId, EMConversation.EMConversationType.GroupChat);
    }

    /**
     * Creates and shows the cancelable voice dialog. The pop_send_hx_voice layout is set after
     * show(), and the four view lookups need that layout, so they follow it.
     */
    static void showVoiceDialog(ConversationListFragment fragment) {
        fragment.voiceDialog = new AlertDialog.Builder(fragment.context).create();
        Window window = fragment.voiceDialog.getWindow();
        fragment.voiceDialog.setCancelable(true);
        if(fragment.voiceDialog != null) {
            fragment.voiceDialog.show();
        }
        window.setContentView(R.layout.pop_send_hx_voice);
        fragment.closeButton = (ImageView) window.findViewById(R.id.iv_close);
        fragment.voiceImage = (ImageView) window.findViewById(R.id.mic_image);
        fragment.voiceButton = (Button) window.findViewById(R.id.btn_voice);
        fragment.recordingHint = (TextView) window.findViewById(R.id.recording_hint);
        fragment.closeButton.setOnClickListener(new DismissPopupClickListener(fragment));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring after a login conflict returns here, so the views, adapter, context and note
        // presenter stay unset.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        this.context = getContext();
        errorItemLayout = (RelativeLayout) getView().findViewById(R.id.rl_error_item);
        connectErrorText = (TextView)errorItemLayout.findViewById(R.id.tv_connect_errormsg);
        callLayout = (LinearLayout) getView().findViewById(R.id.ll_call);
        noteText = (TextView) getView().findViewById(R.id.tv_note);
        //获取所有会话
        conversations.addAll(loadConversations());
        listView = (ListView)getView().findViewById(R.id.list);
        // Given the conversations field itself, which refresh later mutates.
        adapter = new ChatAllHistoryAdapter(getActivity(), 1, conversations);
        listView.setAdapter(adapter);
        String cantChatText = getResources().getString(R.string.Cant_chat_with_yourself);
        // 设置item点击事件
        listView.setOnItemClickListener(new ConversationItemClickListener(this, cantChatText));
        registerForContextMenu(listView);
        // Touches on the call area go to VoiceTouchListener; the context menu registered above
        // leads to onContextItemSelected.
        callLayout.setOnTouchListener(new VoiceTouchListener(this));
        notePresenter = new NotePresenter(this);
    }
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
    }
    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        // deleteMessages is the flag passed to deleteConversation and handled marks the item as
        // handled; any other menu id still deletes the conversation, then lets the superclass
        // decide the return value.
        final boolean deleteMessages;
        final boolean handled;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessages = true;
            handled = true;
        }
        else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessages = false;
            handled = true;
        }
        else {
            deleteMessages = false;
            handled = false;
        }
        // Uses the long-pressed row's position. The conversation is removed from the chat manager,
        // its invite messages from the database and its row from the adapter, and then
        // MainActivity's unread count is updated.
        final EMConversation conversation = adapter.getItem(((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position);
        EMChatManager.getInstance().deleteConversation(conversation.getUserName(), conversation.isGroup(), deleteMessages);
        new InviteMessgeDao(this.getActivity()).deleteMessage(conversation.getUserName());
        adapter.remove(conversation);
        adapter.notifyDataSetChanged();
        ((MainActivity)this.getActivity()).updateUnreadCount();
        if(handled || super.onContextItemSelected(item)) {
            return true;
        }
        return false;
    }
    /**
     * true reloads only the conversation list, as onHiddenChanged and the refresh runnables do;
     * false, which onResume passes, also asks the presenter to reload the note.
     */
    public final void refresh(boolean refreshMessageOnly) {
        conversations.clear();
        conversations.addAll(loadConversations());
        // The list is refilled even while adapter is still null, as before onActivityCreated or
        // after the conflict return.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if(!refreshMessageOnly) {
            notePresenter.loadNote();
        }
    }
    /**
     * Pairs each conversation that has at least one message with its last message time, sorts the
     * pairs with PairTimeComparator and unpacks them in that order. Empty conversations are left
     * out, so an empty result means none has messages.
     */
    final List<EMConversation> loadConversations() {
        final List<Pair<Long, EMConversation>> list = new ArrayList<>();
        Hashtable<String, EMConversation> allConversations = EMChatManager.getInstance().getAllConversations();
        // Hashtable's methods synchronize on the table itself, so holding its lock keeps other
        // threads from changing it while values() is iterated.
        synchronized(allConversations) {
            for(EMConversation conversation : allConversations.values()) {
                if(conversation.getAllMessages().size() != 0) {
                    list.add(new Pair(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A comparator failure is only printed, and the list is returned in whatever order the
        // sort left it.
        try {
            Collections.sort(list, new PairTimeComparator(this));
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        List<EMConversation> conversations = new ArrayList<>();
        for(Pair<Long, EMConversation> pair : list) {
            conversations.add(pair.second);
        }
        return conversations;
    }
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if(!hidden) {
            refresh(true);
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Skipped while hidden or after a login conflict; otherwise both the list and the note are
        // reloaded.
        if(!hidden && !((MainActivity)getActivity()).isConflict) {
            refresh(false);
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(((MainActivity)getActivity()).isConflict) {
            outState.putBoolean("isConflict", true);
        }
        else if(((MainActivity)getActivity()).isAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }
    @Override
    public final void setNote(String note) {
        this.noteText.setVisibility(View.VISIBLE);
        this.noteText.setText(note);
    }
    @Override
    public final void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void clear() {
    }
    @Override
    public final void showError(String error) {
    }
    @Override
    public final void onSaved() {
        this.noteText.setVisibility(View.GONE);
    }
    @Override
    public final void onClick(View v) {
        //now no click
        switch(v.getId()) {
        }
    }
}
