/*
 * Hosts the home screen's four bottom tabs. The tab fragments share one container; each is created
 * the first time its tab is selected and added under a fixed tag, so a recreated activity can find
 * them again and hide them before tab 0 is shown. The neighbor tab uses one of two fragment types,
 * chosen by a laboratory switch each time the tab is selected. Post events, the back-to-top button
 * and repeat taps are routed to whichever neighbor fragment exists. For a logged-in (not
 * free-login) user, initData asks the presenter for notice counts, sign and message settings and
 * private-message sync. The callbacks then update the badges, SettingManager and the stored sync
 * id, and the update check runs on the first onResume.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USBaseUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.index.di.component.DaggerMainComponent;
import com.us150804.youlife.index.di.module.MainModule;
import com.us150804.youlife.index.mvp.contract.MainContract;
import com.us150804.youlife.index.mvp.model.entity.AppMsgSetEntity;
import com.us150804.youlife.index.mvp.model.entity.SignSetEntity;
import com.us150804.youlife.index.mvp.model.entity.UserGamSyncEntity;
import com.us150804.youlife.index.mvp.model.entity.UserNoticeEntity;
import com.us150804.youlife.index.mvp.presenter.MainPresenter;
import com.us150804.youlife.index.mvp.view.fragment.IndexFragment;
import com.us150804.youlife.index.mvp.view.fragment.MineMainFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighberFragment;
import com.us150804.youlife.index.mvp.view.fragment.NeighborFragment;
import com.us150804.youlife.index.mvp.view.fragment.NewsFragment;
import com.us150804.youlife.laboratory.mvp.manager.LaboratoryManager;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.List;

import butterknife.BindView;

/**
 * 主页：首页、邻里、消息、我的 四个标签
 */
public class MainActivity extends USBaseActivity<MainPresenter> implements MainContract.View, View.OnClickListener {
    /**
     * When this broadcast arrives, onBaseReceive fetches the notice count again for a logged-in
     * user.
     */
    public static final String ACTION_SHOW_POINT = "com.us150804.youlife.index.mvp.view.activity.MainActivity.showpoint";
    /**
     * 私信同步到的最后一条消息 id
     */
    private static final String SP_GAM_SYNC_MAXID = "gam_sync_maxid";
    /**
     * Each tab fragment is added under one of these tags, and restoreFragments looks it up by the
     * same tag after recreation, so the five tags must stay distinct.
     */
    private static final String TAG_INDEX = "tab_index";
    private static final String TAG_NEIGHBER = "tab_neighber";
    private static final String TAG_NEIGHBOR = "tab_neighbor";
    private static final String TAG_NEWS = "tab_news";
    private static final String TAG_MINE = "tab_mine";

    /**
     * mTab1 to mTab4 and tv1 to tv4 are indexed 0 to 3 in selectTab, matching the tab numbers, so
     * their order matters.
     */
    @BindView(R.id.frame_main)
    ImageView mTab1;
    @BindView(R.id.frame_neighber)
    ImageView mTab2;
    @BindView(R.id.frame_message)
    ImageView mTab3;
    @BindView(R.id.frame_me)
    ImageView mTab4;
    @BindView(R.id.t_Main)
    TextView tv1;
    @BindView(R.id.t_neighber)
    TextView tv2;
    @BindView(R.id.t_message)
    TextView tv3;
    @BindView(R.id.t_me)
    TextView tv4;
    @BindView(R.id.ll_Main)
    RelativeLayout ll_Main;
    @BindView(R.id.ll_neighber)
    RelativeLayout ll_neighber;
    /**
     * ll_neigh is the neighbor tab's normal label; it swaps visibility with back_top when the
     * neighbor list reports a scroll.
     */
    @BindView(R.id.ll_neigh)
    RelativeLayout ll_neigh;
    @BindView(R.id.ll_message)
    RelativeLayout ll_message;
    @BindView(R.id.ll_me)
    RelativeLayout ll_me;
    /**
     * Shown only when the summed notice count is above zero.
     */
    @BindView(R.id.me_point)
    ImageView me_point;
    /**
     * Shows the number of private messages returned by the last sync.
     */
    @BindView(R.id.nei_point)
    TextView nei_point;
    @BindView(R.id.back_top)
    ImageView back_top;

    private IndexFragment indexFragment;
    private NeighberFragment neighberFragment;
    private NeighborFragment neighborFragment;
    private NewsFragment newsFragment;
    private MineMainFragment mineMainFragment;
    /**
     * The fragment now shown. It is null until the first selectTab, is hidden before the next tab
     * is shown, and decides which neighbor fragment receives clickFirst and backTop.
     */
    private Fragment currentFragment;
    /**
     * -1 means no tab is selected yet, so the first selectTab(0) passes the equality guard.
     */
    private int currentTab = -1;
    /**
     * Time in milliseconds of the back press that showed the exit toast.
     */
    private long lastBackPressed;
    private boolean updateChecked;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a MainModule bound to this view and injects the presenter.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ll_Main.setOnClickListener(this);
        ll_neighber.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        ll_me.setOnClickListener(this);
        back_top.setOnClickListener(this);
        // Receiver registration through the base activity; intents arrive in onBaseReceive.
        registerReceiver(new String[]{ACTION_SHOW_POINT});
        // After recreation the FragmentManager has already re-added the tab fragments. Re-binding
        // the fields first keeps selectTab from adding a second copy under the same tag.
        if (savedInstanceState != null) {
            restoreFragments();
        }
        // Runs on every start. With currentTab at -1 it always goes through, and it creates
        // indexFragment here if it was not restored.
        selectTab(0);
        // A free-login user only gets free-login info, whose success refreshes the index page;
        // everyone else loads notices, settings and the message sync.
        if (LoginInfoManager.INSTANCE.isFreeLogin()) {
            mPresenter.getFreeLoginInfo();
        } else {
            refreshUserState();
        }
    }

    /**
     * 检查更新：提示框显示在当前（已恢复的）页面上，所以等本页恢复后再检查，每次启动一次
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the check, so later resumes of this instance skip it.
        if (!updateChecked) {
            updateChecked = true;
            USBaseUtils.obtainUSBaseComponent().getUpdateChecker().checkUpdate(1);
        }
    }

    /**
     * Finds each tab fragment by tag and hides every one that exists, so none overlaps the tab
     * selectTab shows next. Fields for tabs never opened stay null.
     */
    private void restoreFragments() {
        FragmentManager fm = getSupportFragmentManager();
        indexFragment = (IndexFragment) fm.findFragmentByTag(TAG_INDEX);
        neighberFragment = (NeighberFragment) fm.findFragmentByTag(TAG_NEIGHBER);
        neighborFragment = (NeighborFragment) fm.findFragmentByTag(TAG_NEIGHBOR);
        newsFragment = (NewsFragment) fm.findFragmentByTag(TAG_NEWS);
        mineMainFragment = (MineMainFragment) fm.findFragmentByTag(TAG_MINE);
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment f : new Fragment[]{indexFragment, neighberFragment, neighborFragment, newsFragment, mineMainFragment}) {
            if (f != null) {
                transaction.hide(f);
            }
        }
        // commitAllowingStateLoss does not throw if state was already saved, at the cost of losing
        // this transaction in that case.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 登录用户：消息数、签到设置、消息设置、私信同步
     */
    private void refreshUserState() {
        mPresenter.getUserNoticeCount();
        mPresenter.getSignSet();
        mPresenter.getAppMsgSet();
        // Passes the last synced message id from preferences; getUserGamSyncSuccess stores the new
        // one, so each sync continues from the previous one.
        mPresenter.getUserGamSync(USSPUtil.getLong(SP_GAM_SYNC_MAXID));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_Main) {
            selectTab(0);
        } else if (id == R.id.ll_neighber) {
            // A tap while the neighbor tab is already current calls clickFirst on the fragment
            // shown, and selectTab(1) then returns at its guard. A tap from another tab only
            // switches.
            if (currentTab == 1) {
                if (currentFragment == neighborFragment) {
                    neighborFragment.clickFirst();
                } else {
                    neighberFragment.clickFirst();
                }
            }
            selectTab(1);
        } else if (id == R.id.ll_message) {
            selectTab(2);
        } else if (id == R.id.ll_me) {
            selectTab(3);
        } else if (id == R.id.back_top) {
            // back_top is visible only while tab 1 is current, so currentFragment is one of the
            // two neighbor fragments here.
            if (currentFragment == neighborFragment) {
                neighborFragment.backTop();
            } else {
                neighberFragment.backTop();
            }
        }
    }

    /**
     * 切换标签：显示对应页面，其余隐藏
     */
    public void selectTab(int tab) {
        // Selecting the current tab again is a no-op, so no transaction is built.
        if (tab == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        Fragment target;
        switch (tab) {
            case 0:
                if (indexFragment == null) {
                    indexFragment = IndexFragment.newInstance();
                    transaction.add(R.id.main_content, indexFragment, TAG_INDEX);
                }
                target = indexFragment;
                break;
            case 1:
                //实验室“新版邻里”开关
                if (LaboratoryManager.INSTANCE.isNewNeighbor()) {
                    if (neighborFragment == null) {
                        neighborFragment = NeighborFragment.newInstance();
                        transaction.add(R.id.main_content, neighborFragment, TAG_NEIGHBOR);
                    }
                    target = neighborFragment;
                } else {
                    if (neighberFragment == null) {
                        neighberFragment = NeighberFragment.newInstance();
                        transaction.add(R.id.main_content, neighberFragment, TAG_NEIGHBER);
                    }
                    target = neighberFragment;
                }
                break;
            case 2:
                if (newsFragment == null) {
                    newsFragment = NewsFragment.newInstance();
                    transaction.add(R.id.main_content, newsFragment, TAG_NEWS);
                }
                target = newsFragment;
                break;
            // Covers tab 3 and any other value.
            default:
                if (mineMainFragment == null) {
                    mineMainFragment = new MineMainFragment();
                    transaction.add(R.id.main_content, mineMainFragment, TAG_MINE);
                }
                target = mineMainFragment;
                break;
        }
        // Hide, add and show go in one transaction, so the switch is applied in one commit.
        transaction.show(target).commitAllowingStateLoss();
        currentFragment = target;
        currentTab = tab;
        ImageView[] icons = {mTab1, mTab2, mTab3, mTab4};
        TextView[] titles = {tv1, tv2, tv3, tv4};
        // Marks only the icon and title whose index equals tab, e.g. tab 2 selects mTab3 and tv3.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            titles[i].setSelected(i == tab);
        }
        // Leaving the neighbor tab restores its normal label. On tab 1, whatever neighBackTop last
        // set is kept.
        if (tab != 1) {
            back_top.setVisibility(View.GONE);
            ll_neigh.setVisibility(View.VISIBLE);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 去邻里圈
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.to_neighLinQ")
    public void toNeighLinQ(Object o) {
        // Switches to the neighbor tab; this does nothing if it is already current.
        selectTab(1);
    }

    /**
     * 邻里圈滑动后标签换成“回到顶部”（1），回到顶部后还原（0）
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.newNeighbor.backtop")
    public void neighBackTop(int show) {
        // The button shows only for 1 while on tab 1; for example, show=1 with currentTab=2 keeps
        // the normal label.
        boolean backTop = show == 1 && currentTab == 1;
        back_top.setVisibility(backTop ? View.VISIBLE : View.GONE);
        ll_neigh.setVisibility(backTop ? View.GONE : View.VISIBLE);
    }

    /**
     * 帖子详情点赞后更新邻里圈的点赞数
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshPraise")
    public void refreshPraise(EventTag eventTag) {
        // Either neighbor fragment may exist, so each one that exists is updated with the same
        // EventTag fields.
        if (neighberFragment != null) {
            neighberFragment.modifZan(eventTag.getStr_tag(), eventTag.getInt_tag(), eventTag.getInt_tag1());
        }
        if (neighborFragment != null) {
            neighborFragment.modifZan(eventTag.getStr_tag(), eventTag.getInt_tag(), eventTag.getInt_tag1());
        }
    }

    /**
     * 帖子详情评论后更新邻里圈的评论数
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshComment")
    public void refreshComment(EventTag eventTag) {
        // Same routing as refreshPraise, with the first two EventTag fields.
        if (neighberFragment != null) {
            neighberFragment.modifyComm(eventTag.getStr_tag(), eventTag.getInt_tag());
        }
        if (neighborFragment != null) {
            neighborFragment.modifyComm(eventTag.getStr_tag(), eventTag.getInt_tag());
        }
    }

    /**
     * 帖子详情删除帖子后从邻里圈移除
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "detaildelrefresh")
    public void detailDelRefresh(EventTag eventTag) {
        // Both existing neighbor fragments drop the post named by the string field.
        if (neighberFragment != null) {
            neighberFragment.deletePostItem(eventTag.getStr_tag());
        }
        if (neighborFragment != null) {
            neighborFragment.deletePostItem(eventTag.getStr_tag());
        }
    }

    /**
     * 推送：用户权限变更，刷新首页权限
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.yzrz.userpower")
    public void userPower(String o) {
        // indexFragment is set by the selectTab(0) in initData, so it exists once the activity is
        // initialised.
        indexFragment.checkUserPower();
    }

    @Override
    public void onBaseReceive(Intent intent) {
        // Free-login users get no badge refresh from this broadcast.
        if (ACTION_SHOW_POINT.equals(intent.getAction()) && !LoginInfoManager.INSTANCE.isFreeLogin()) {
            mPresenter.getUserNoticeCount();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void getUserNoticeCountSuccess(List<UserNoticeEntity> userNoticeEntity) {
        // Sums usercount over all entries: 2 and 0 give 2 and show the dot, while a null or empty
        // list gives 0 and hides it.
        int count = 0;
        if (userNoticeEntity != null) {
            for (UserNoticeEntity entity : userNoticeEntity) {
                count += entity.getUsercount();
            }
        }
        me_point.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getUserNoticeCountFail() {
        me_point.setVisibility(View.GONE);
    }

    @Override
    public void getSignSetSuccess(SignSetEntity signSetEntity) {
        SettingManager.INSTANCE.setIsDailyPopups(signSetEntity.getIsdailypopups());
        SettingManager.INSTANCE.setIsSuspendRemind(signSetEntity.getIssuspendremind());
        // Posts an empty string whose tag depends on whether issuspendremind is 1, leaving the
        // index page's subscribers to show or hide the sign image.
        EventBus.getDefault().post("", signSetEntity.getIssuspendremind() == 1
                ? "extra_index_sign_set_image_visible" : "extra_index_sign_set_image_gone");
    }

    @Override
    public void getAppMsgSetSuccess(AppMsgSetEntity appMsgSetEntity) {
        // Each message switch is true only when its field equals 1; any other value turns it off.
        SettingManager.INSTANCE.setSwitchMsg(appMsgSetEntity.getChatreceive() == 1);
        SettingManager.INSTANCE.setSwitchMsgDetail(appMsgSetEntity.getChatdetails() == 1);
        SettingManager.INSTANCE.setSwitchVoice(appMsgSetEntity.getVoiceopen() == 1);
        SettingManager.INSTANCE.setSwitchShake(appMsgSetEntity.getShockopen() == 1);
        SettingManager.INSTANCE.setSwitchDisturb(appMsgSetEntity.getNightopen() == 1);
    }

    @Override
    public void getFreeLoginSuccess() {
        // Reloads the index page now that free-login info is available.
        if (indexFragment != null) {
            indexFragment.onRefresh();
        }
    }

    @Override
    public void getUserGamSyncSuccess(long lastMsgId, List<UserGamSyncEntity> userGamSyncList) {
        // Stores the new sync point first, so the next refreshUserState continues from lastMsgId.
        USSPUtil.putLong(SP_GAM_SYNC_MAXID, lastMsgId);
        // A null list counts as 0. The badge shows the raw count, e.g. 3 entries show "3", and
        // hides at 0.
        int count = userGamSyncList == null ? 0 : userGamSyncList.size();
        nei_point.setText(String.valueOf(count));
        nei_point.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getUserGamSyncFail() {
        nei_point.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t shows the toast; a second press at t+1500 (within 2000) sends
            // the task back; a press at t+2500 shows the toast again and resets the time.
            if (System.currentTimeMillis() - lastBackPressed > 2000) {
                lastBackPressed = System.currentTimeMillis();
                ToastUtils.showShort("再按一次退出");
            } else {
                // The task moves to the background instead of finishing, so this activity stays
                // alive.
                moveTaskToBack(true);
            }
            // The back key is consumed either way, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
