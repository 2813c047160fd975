/*
 * Shows the logged-in user's local chat sessions in a swipe-menu list. It reloads from
 * DBManager_Chat each time the fragment becomes visible rather than once at creation. Free-login
 * users, and users with no stored sessions, get an empty list and the no-data view.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ChatListAdater;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.di.component.DaggerMessageComponent;
import com.us150804.youlife.index.di.module.MessageModule;
import com.us150804.youlife.index.mvp.contract.MessageContract;
import com.us150804.youlife.index.mvp.presenter.MessagePresenter;
import com.us150804.youlife.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息（旧）：本地聊天会话列表
 */
public class MessageFragment extends USBaseFragment<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.chatList)
    SwipeMenuListView chatList;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.imgdata)
    ImageView imgdata;
    @BindView(R.id.txtdata)
    TextView txtdata;
    @BindView(R.id.title_txt_left)
    TextView title_txt_left;

    /**
     * Created in initData; findData replaces its data on each reload.
     */
    private ChatListAdater chatListAdater;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_message, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        chatListAdater = new ChatListAdater(getActivity());
        chatList.setAdapter(chatListAdater);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every time the fragment becomes visible, so sessions saved while it was
        // hidden appear.
        if (isVisible) {
            findData();
        }
    }

    /**
     * 读取本地会话列表
     */
    private void findData() {
        // Starts empty, so free login or a missing session list ends in the no-data view.
        List<Map<String, String>> msgList = new ArrayList<>();
        if (!LoginInfoManager.INSTANCE.isFreeLogin()) {
            String userId = LoginInfoManager.INSTANCE.getUser_id();
            DBManager_Chat dBManager_Chat = DBManager_Chat.getInstance();
            List<Map<String, String>> sessionList = dBManager_Chat.checkMember(userId);
            // The final per-session messages are read only when checkMember returns a non-empty
            // list.
            if (sessionList != null && sessionList.size() > 0) {
                msgList = dBManager_Chat.findSinglefinalNum(userId, sessionList);
            }
        }
        // The no-data view shows for an empty list, and the adapter still gets that list, clearing
        // stale rows.
        nodata.setVisibility(msgList.size() == 0 ? View.VISIBLE : View.GONE);
        chatListAdater.setData(msgList);
        chatListAdater.notifyDataSetChanged();
    }

    /**
     * Does nothing; this screen takes no data from outside.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
