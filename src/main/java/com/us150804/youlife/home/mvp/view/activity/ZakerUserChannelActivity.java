/*
 * Lets the user manage two channel lists: the channels they subscribe to, and the channels they
 * can still add. initData builds both lists from the routed strings, binds each to its grid, and
 * registers the listeners. The edit button toggles edit mode. In edit mode the subscribed grid can
 * be dragged, and taps move channels between the lists. The lists are edited in place, and after
 * each change the matching adapter is notified. Leaving edit mode joins the subscribed order into
 * a comma string and hands it to the presenter. A successful save is posted on EventBus under the
 * tag "userChannelChanged".
 */
package com.us150804.youlife.home.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.home.di.component.DaggerZakerUserChannelComponent;
import com.us150804.youlife.home.di.module.ZakerUserChannelModule;
import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;
import com.us150804.youlife.home.mvp.presenter.ZakerUserChannelPresenter;
import com.us150804.youlife.home.mvp.view.adapter.ZakerCanBeAddChannelAdapter;
import com.us150804.youlife.home.mvp.view.adapter.ZakerMyChannelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.simple.eventbus.EventBus;

@Route(path = "/home/zakerUserChannel")
public class ZakerUserChannelActivity extends USBaseActivity<ZakerUserChannelPresenter> implements ZakerUserChannelContract.View, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tvZakerUserChannelDescription) TextView tvZakerUserChannelDescription;
    @BindView(R.id.tvZakerUserChannelEdit) TextView tvZakerUserChannelEdit;
    @Inject @Named("myChannel") List<String> myChannelList;
    @Inject @Named("canBeAddChannel") List<String> canBeAddChannelList;
    @Inject @Named("myChannel") GridLayoutManager myChannelLayoutManager;
    @Inject @Named("canBeAddChannel") GridLayoutManager canBeAddChannelLayoutManager;
    @BindView(R.id.rvZakerUserChannelSubscribed) RecyclerView rvZakerUserChannelSubscribed;
    @BindView(R.id.llZakerUserChannelUnSubscribed) LinearLayout llZakerUserChannelUnSubscribed;
    @Inject ZakerMyChannelAdapter myChannelAdapter;
    @Inject ZakerCanBeAddChannelAdapter canBeAddChannelAdapter;
    @Inject ItemDragAndSwipeCallback itemDragAndSwipeCallback;
    @Inject ItemTouchHelper itemTouchHelper;
    @BindView(R.id.rvZakerUserChannelUnSubscribed) RecyclerView rvZakerUserChannelUnSubscribed;
    /**
     * Taps that move channels between the lists are ignored unless this is true; only the edit
     * button changes it.
     */
    private boolean isEdit = false;//是否编辑频道状态

    @Autowired String userChannels;
    @Autowired String allChannels;
    /**
     * Subscribed entries at positions below this value cannot be deleted. It defaults to 0 when
     * the extra is absent, which leaves every entry deletable.
     */
    @Autowired int localChannels;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the lists, layout managers, adapters and touch helper that initData and the
        // handlers below depend on.
        DaggerZakerUserChannelComponent.builder().appComponent(appComponent).zakerUserChannelModule(new ZakerUserChannelModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_zaker_user_channel;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        setTitle("频道管理");
        // The lists are filled before the grids get their adapters, so both grids show data from
        // the start.
        initChannelList();
        initMyChannelRecycleView();
        initCanBeAddChannelRecycleView();
        initListener();
    }

    /**
     * 初始化我的频道
     */
    private void initMyChannelRecycleView() {
        rvZakerUserChannelSubscribed.setLayoutManager(myChannelLayoutManager);
        rvZakerUserChannelSubscribed.setAdapter(myChannelAdapter);
        // The touch helper is attached only to the subscribed grid, so only that list can be
        // reordered, and only while dragging is enabled in edit mode.
        itemTouchHelper.attachToRecyclerView(rvZakerUserChannelSubscribed);
    }

    /**
     * 初始化可添加的频道
     */
    private void initCanBeAddChannelRecycleView() {
        rvZakerUserChannelUnSubscribed.setLayoutManager(canBeAddChannelLayoutManager);
        rvZakerUserChannelUnSubscribed.setAdapter(canBeAddChannelAdapter);
    }

    public void initListener() {
        tvZakerUserChannelEdit.setOnClickListener(this);
        myChannelAdapter.setOnItemChildClickListener(this);
        canBeAddChannelAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvZakerUserChannelEdit:
                // Rapid repeated taps are ignored, so a double tap cannot flip the mode twice or
                // trigger a second save.
                if (!RepeatClick.isFastClick()) {
                    isEdit = !isEdit;
                    if (isEdit) {
                        tvZakerUserChannelEdit.setText("完成");
                        tvZakerUserChannelDescription.setVisibility(View.VISIBLE);
                        myChannelAdapter.enableDragItem(itemTouchHelper);
                    } else {
                        tvZakerUserChannelEdit.setText("编辑");
                        tvZakerUserChannelDescription.setVisibility(View.GONE);
                        myChannelAdapter.disableDragItem();
                        // Channels are saved only when leaving edit mode, so every reorder and
                        // move made during the session is stored in one call.
                        saveTitle();
                    }
                    // The adapter gets the protected count and the edit flag on every toggle, and
                    // a full refresh redraws every item in its new state.
                    myChannelAdapter.setLocalChannelSize(localChannels);
                    myChannelAdapter.setIsEdit(isEdit);
                    myChannelAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;

        }
    }

    public void initChannelList() {
        // An empty or null userChannels falls back to the R.array.zaker resource. For example,
        // allChannels "a,b,c,d" and userChannels "a,c" give subscribed [a,c], and the channels
        // left to add are [b,d].
        String[] myChannelTitle = TextUtils.isEmpty(userChannels) ? getResources().getStringArray(R.array.zaker) : userChannels.split(",");
        myChannelList.addAll(Arrays.asList(myChannelTitle));
        // The split is copied into an ArrayList because the fixed-size list from Arrays.asList
        // throws on removeAll whenever something would be removed.
        List<String> canBeAddTitle = new ArrayList<>(Arrays.asList(allChannels.split(",")));
        // removeAll drops every occurrence of each subscribed title, so duplicates in allChannels
        // cannot reappear as addable.
        canBeAddTitle.removeAll(myChannelList);
        canBeAddChannelList.addAll(canBeAddTitle);
        if (ListUtils.isEmpty(canBeAddChannelList)) {
            llZakerUserChannelUnSubscribed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read before removal because afterwards the position would point at the next
        // item. Example: subscribed [a,c] and addable [b,d]; tapping position 1 moves d, giving
        // [a,c,d] and [b], with an insert reported at index 2.
        if (isEdit && ListUtils.isNotEmpty(canBeAddChannelList)) {
            String itemTitle = (String) adapter.getItem(position);
            canBeAddChannelList.remove(position);
            if (canBeAddChannelList.size() == 0) {
                llZakerUserChannelUnSubscribed.setVisibility(View.GONE);
            }
            myChannelList.add(itemTitle);
            canBeAddChannelAdapter.notifyItemRemoved(position);
            myChannelAdapter.notifyItemInserted(myChannelList.size() - 1);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivZakerMyChannelDelete) {
            if (!RepeatClick.isFastClick() && isEdit && ListUtils.isNotEmpty(myChannelList)) {
                // With localChannels 2, taps on positions 0 and 1 return here, so those entries
                // stay subscribed.
                if (position < localChannels) {
                    return;
                }
                String itemTitle = (String) adapter.getItem(position);
                myChannelList.remove(position);
                // The emptiness check runs before the add, so the hidden addable section is shown
                // again only when it goes from empty to one entry.
                if (ListUtils.isEmpty(canBeAddChannelList)) {
                    llZakerUserChannelUnSubscribed.setVisibility(View.VISIBLE);
                }
                canBeAddChannelList.add(itemTitle);
                myChannelAdapter.notifyItemRemoved(position);
                canBeAddChannelAdapter.notifyItemInserted(canBeAddChannelList.size() - 1);
            }
        }
    }

    /**
     * 保存编辑的频道
     */
    public void saveTitle() {
        // Reads the adapter's data so the dragged order is what gets saved. For example [a,b,c]
        // becomes "a,b,c" with no trailing comma. An empty list sends nothing to the presenter.
        List<String> titleList = myChannelAdapter.getData();
        if (ListUtils.isNotEmpty(titleList)) {
            StringBuilder newTitle = new StringBuilder();
            int size = titleList.size();
            for (int i = 0; i < size; i++) {
                newTitle.append(titleList.get(i));
                newTitle.append(i == size - 1 ? "" : ",");
            }
            mPresenter.saveChannels(newTitle.toString());
        }
    }

    //==========View====================================================================================

    @Override
    public void saveChannelsSuccess(String userChannels) {
        // Subscribers listening for the "userChannelChanged" tag receive the saved comma string.
        EventBus.getDefault().post(userChannels, "userChannelChanged");
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
