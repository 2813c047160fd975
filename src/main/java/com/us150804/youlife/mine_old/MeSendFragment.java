/*
 * Lists the passes the user sent in a plain ListView. onCreateView creates the adapter over the
 * list field and a VisitorPresenters that takes this fragment as its view, then asks for traffic.
 * Rows arrive through setViewDataChange as a UserTafficBean in msg.obj, and presenter text is
 * shown by setToastShow. All other callbacks do nothing.
 */
package com.us150804.youlife.mine_old;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.adapter.MeSendAdapter;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.UserTafficBean;
import com.us150804.youlife.presenters.VisitorPresenters;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的访客”：the passes the user sent (traffic type 0), newest page first.
 */
public class MeSendFragment extends Fragment implements TViewUpdate {

    private ListView listView;
    private MeSendAdapter adapter;
    private VisitorPresenters presenter;
    /**
     * Created once with the fragment and given to the adapter, so it is only cleared and refilled,
     * never reassigned.
     */
    private List<UserTafficBean.ListBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new ListView, adapter and presenter are made each time the view is created, and a new
        // request goes out, so returning to the fragment reloads the rows.
        listView = new ListView(getActivity());
        adapter = new MeSendAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        presenter = new VisitorPresenters(this, getActivity());
        presenter.getUserTraffic(LoginInfoManager.INSTANCE.getToken(), 0, 1);
        return listView;
    }

    @Override
    public void setViewDataChange(Message msg) {
        // Only what 0 carries a bean; its rows replace the ones shown.
        if (msg.what == 0) {
            list.clear();
            // The cast assumes every what-0 message holds a UserTafficBean; any other obj throws
            // ClassCastException.
            List<UserTafficBean.ListBean> data = ((UserTafficBean) msg.obj).getList();
            if (data != null) {
                list.addAll(data);
            }
            // The adapter is refreshed even if getList returned null, which leaves an empty list
            // on screen.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }
}
