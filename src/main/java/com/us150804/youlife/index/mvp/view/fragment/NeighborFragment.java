/*
 * Shows the neighbour-circle screen: a toolbar with the current community name and buttons for
 * community selection, search, the user's own page and posting, above a NoScrollViewPager of one
 * NeighborPostFragment per tab title. initData sizes the toolbar, then builds tabs and pages, then
 * attaches listeners, so fragmentList is filled before any page change reaches pageChangeListener.
 * The public helpers (onRefresh, backTop, changeSq, modifZan, modifyComm, deletePostItem) pass
 * each call on to every page in fragmentList, in tab order. Every click, including those on the
 * posting PopupWindow's buttons, goes through one shared listener into viewClick. Car and house
 * posting first ask the presenter, which answers through the success and failure callbacks further
 * down.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.app.utils.StatusBarUtils;
import com.us150804.youlife.app.widget.EnhanceTabLayout;
import com.us150804.youlife.app.widget.NoScrollViewPager;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.di.component.DaggerNeighborComponent;
import com.us150804.youlife.index.di.module.NeighborModule;
import com.us150804.youlife.index.mvp.contract.NeighborContract;
import com.us150804.youlife.index.mvp.presenter.NeighborPresenter;
import com.us150804.youlife.index.mvp.view.activity.CommunitySelectActivity;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.NeighSearchActivity;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.newNeighbor.PublicCommonActivity;
import com.us150804.youlife.newNeighbor.PublicHouseActivity;
import com.us150804.youlife.newNeighbor.PublicQuestionActivity;
import com.us150804.youlife.newNeighbor.Publish_ParkingActivity;
import com.us150804.youlife.pacarspacemanage.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class NeighborFragment extends USBaseFragment<NeighborPresenter>
        implements NeighborContract.View {
    /**
     * These views are assigned by NeighborFragment_ViewBinding's constructor and set back to null
     * by its unbind, so they must not be touched after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.llNeighborCommunitySelect)
    LinearLayout llNeighborCommunitySelect;
    @BindView(R.id.tvNeighborCommunity)
    TextView tvNeighborCommunity;
    @BindView(R.id.tvNeighborSearch)
    TextView tvNeighborSearch;
    @BindView(R.id.ivNeighbor2MePager)
    ImageView ivNeighbor2MePager;
    @BindView(R.id.ivNeighbor2Publish)
    ImageView ivNeighbor2Publish;
    @BindView(R.id.tablayout)
    EnhanceTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Holds one NeighborPostFragment per tab, with the index matching both the tab and the pager
     * position; it stays null until initTabLayoutViewPager runs, and every method below that loops
     * over it depends on that having happened.
     */
    private List<Fragment> fragmentList;

    /**
     * The number of titles decides how many tabs and pages are created, and each title's index is
     * passed to NeighborPostFragment.newInstance.
     */
    private String[] pagerTitle = {"全城", "本社区", "图说"};
    /**
     * Null until the publish menu is first opened and replaced by a new instance on each opening,
     * which is why every dismissal checks it for null and isShowing first.
     */
    private PopupWindow popupwindow;
    private int curPage;

    public static NeighborFragment newInstance() {
        return new NeighborFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false because the fragment framework attaches the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_neighbor, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvNeighborCommunity.setText(LoginInfoManager.INSTANCE.getUser_communityname());
        // The toolbar is 40dp tall plus the status bar height, and that same height becomes its
        // top padding, so its content sits in the 40dp below the status bar; e.g. with a 72px
        // status bar and 40dp = 120px at 3x density, height is 192px and the content starts 72px
        // down.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40) + BarUtils.getStatusBarHeight());
        toolbar.setLayoutParams(layoutParams);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // The name is shortened right after it is set, and tabs and pages are built before
        // listeners are attached so that pageChangeListener finds fragmentList already filled.
        handleCommunityLength();
        initTabLayoutViewPager();
        initListener();
    }

    private void initTabLayoutViewPager() {

        fragmentList = new ArrayList<Fragment>();

        // Each pass adds tab i and page i together, which keeps title, tab and fragment indexes
        // aligned.
        for (int i = 0; i < pagerTitle.length; i++) {
            tabLayout.addTab(pagerTitle[i]);
            fragmentList.add(NeighborPostFragment.newInstance(i));
        }

        // The child fragment manager ties the pages' lifecycle to this fragment instead of to the
        // activity.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragmentList, pagerTitle);
        viewPager.setAdapter(tabFragmentAdapter);

        // Runs after setAdapter so the pager already holds its pages when the tab layout is linked
        // to it.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initListener() {
        llNeighborCommunitySelect.setOnClickListener(viewClickListener);
        tvNeighborSearch.setOnClickListener(viewClickListener);
        ivNeighbor2MePager.setOnClickListener(viewClickListener);
        ivNeighbor2Publish.setOnClickListener(viewClickListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 点击事件
     **/
    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        // As a field initializer, this listener exists from construction, before initListener or
        // the popup attach it; each view it serves is told apart by id in viewClick.
        @Override
        public void onClick(View v) {
            viewClick(v);
        }
    };

    /**
     * Only page selection is handled: on each change every page scrolls to its top, then the newly
     * selected page reloads its posts; the cast holds because initTabLayoutViewPager adds only
     * NeighborPostFragment instances.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            //选择好后更新数据
            NeighborPostFragment f = (NeighborPostFragment) fragmentList.get(position);
            backTop();//滑到顶部
            f.getPostList();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };



    /**
     * Every time the fragment becomes visible it resets the status bar to light mode and rereads
     * the community name through changeSq, so any change to the stored name shows up here.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            StatusBarUtils.setStatusBarLightMode(getMainActivity(), true);//状态栏浅色模式
            changeSq();
        }

    }


    /**
     * The first four ids belong to the toolbar and the rest to the popup built in
     * initmPopupWindowView; ids not listed do nothing. Each popup choice starts its action and
     * then dismisses the popup.
     */
    final void viewClick(View view) {
        switch (view.getId()) {
            case R.id.llNeighborCommunitySelect://选择社区
                jmp2CommunitySelectActivity();
                break;
            case R.id.tvNeighborSearch://搜索
                jmp2NeighSearchActivity();
                break;
            case R.id.ivNeighbor2MePager://进入个人主页
                // The event is recorded before the login check inside jmp2PersonalPageActivity, so
                // it counts even when that check stops the jump.
                EventStatistics.INSTANCE.onEvent(getActivity(), "linquan-mine");
                jmp2PersonalPageActivity(LoginInfoManager.INSTANCE.getUser_id()); //自己的个人主页
                break;
            case R.id.ivNeighbor2Publish://发帖


                // Likewise recorded before jmp2Neigh_PublishPostActivity's login check.
                EventStatistics.INSTANCE.onEvent(getActivity(), "linquan-post");
                jmp2Neigh_PublishPostActivity(view);
                break;
            //PopupWindow按钮点击事件
            case R.id.tvCommon://普通邻圈
                Intent intent = new Intent();
                intent.setClass(getContext(), PublicCommonActivity.class);
                startActAnim(intent);
                //消失邻圈帖菜单
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                break;
            case R.id.tvQuestion://提问
                Intent intent1 = new Intent();
                intent1.setClass(getContext(), PublicQuestionActivity.class);
                startActAnim(intent1);
                //消失邻圈帖菜单
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                break;
            // Car and house posting do not open a screen here; they pass fixed codes (30 here, 10
            // below) to the presenter, and the next screen opens only from its success callback,
            // where the house path compares its argument with 10 again.
            case R.id.tvCar://车位
                //先检查用户权限
                mPresenter.neighborCarPostCheckUserPower(30);//-->需要判断是否是车位发帖
                //消失邻圈帖菜单
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                break;
            case R.id.tvHouse://房屋
                //先检查用户权限
                mPresenter.neighborHousePostCheckUserPower(10);//-->需要判断是否是房屋发帖
                //消失邻圈帖菜单
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                break;
            case R.id.llClose: //消失邻圈帖菜单
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                break;
        }
    }


    /**
     * 发帖
     */
    private void jmp2Neigh_PublishPostActivity(View view) {
        // When checkFreeLoginNeedLogin returns true, the menu is not shown.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
        //弹出PopupWindow
        initmPopupWindowView();

    }

    /**
     * Builds a new full-screen popup on each call and stores it in popupwindow, replacing the
     * earlier reference; it is shown over rootView at 0,0, and its four choices plus llClose reuse
     * viewClickListener, so their clicks land in viewClick.
     */
    private void initmPopupWindowView() {
        View customView =getActivity().getLayoutInflater().inflate(R.layout.neighbor_publish_post, null, false);
        //创建PopupWindow实例，注意这里的宽高要跟布局中的宽高一致才能显示正常
        popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindow.setOutsideTouchable(true);	//点击popupWindow外部时 使popupWindow消失
        popupwindow.setFocusable(true);			//使用键盘返回键时 使popupWindow消失
        //显示在该位置
         popupwindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0,0);

        //按钮点击事件
        TextView tvCommon = (TextView) customView.findViewById(R.id.tvCommon);//普通
        TextView tvQuestion = (TextView) customView.findViewById(R.id.tvQuestion);//提问
        TextView tvCar = (TextView) customView.findViewById(R.id.tvCar);//车位
        TextView tvHouse = (TextView) customView.findViewById(R.id.tvHouse);//房屋


        //给按钮click点击事件 设置setOnClickListener监听
        tvCommon.setOnClickListener(viewClickListener);
        tvQuestion.setOnClickListener(viewClickListener);
        tvCar.setOnClickListener(viewClickListener);
        tvHouse.setOnClickListener(viewClickListener);
        customView.findViewById(R.id.llClose).setOnClickListener(viewClickListener);
    }

    /**
     * 个人主页
     *
     * @param userId 用户id
     */
    private void jmp2PersonalPageActivity(String userId) {
        // The user id travels under the key userid, and the screen is started through
        // MainActivity.startActAnim.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
        Intent intent = new Intent();
        intent.setClass(getMainActivity(), PersonalPageActivity.class);
        intent.putExtra("userid", userId);
        getMainActivity().startActAnim(intent);
    }

    /**
     * 搜索
     */
    private void jmp2NeighSearchActivity() {
        // Unlike the community, personal-page and publish entries, search has no login check.
        Intent intent = new Intent();
        intent.setClass(getMainActivity(), NeighSearchActivity.class);
        getMainActivity().startActAnim(intent);
    }

    /**
     * 选择社区
     */
    private void jmp2CommunitySelectActivity() {
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
        Intent intent = new Intent();
        intent.setClass(getMainActivity(), CommunitySelectActivity.class);
        // City name and community longitude and latitude come from the stored login entity and go
        // out as the extras cityname, lng and lat, with from set to lingqu.
        String user_cityname = LoginInfoManager.INSTANCE.getLoginEntity().getUser_cityname();
        double user_commlng = LoginInfoManager.INSTANCE.getLoginEntity().getUser_commlng();
        double user_commlat = LoginInfoManager.INSTANCE.getLoginEntity().getUser_commlat();
        intent.putExtra("from", "lingqu");
        intent.putExtra("cityname", user_cityname);
        intent.putExtra("lng", user_commlng);
        intent.putExtra("lat", user_commlat);
        getMainActivity().startActAnim(intent);
    }

    private void goIndentification(Intent intent) {
        intent.putExtra("communityid", LoginInfoManager.INSTANCE.getUser_communityid());
        intent.putExtra("communityName", LoginInfoManager.INSTANCE.getUser_communityname());
        intent.putExtra("isRegister", false);
        intent.putExtra("isMain", true);
    }

    /**
     * Reads the text already in the view, so it must run after setText; when the trimmed name has
     * more than four characters it is cut to its first four plus "...", e.g. a seven-character
     * name shows four characters and the dots, while a name of four or fewer stays as it is.
     */
    private void handleCommunityLength() {
        if (tvNeighborCommunity.getText().toString().trim().length() > 4) {
            String substring = tvNeighborCommunity.getText().toString().substring(0, 4);
            tvNeighborCommunity.setText(String.format("%s...", substring));
        }
    }


    /**
     * PublicHouseActivity opens only when the owner record's isresipower is 1 and the presenter
     * returned type 10; any other pair shows JumpRightManager's house dialog instead.
     */
    @Override
    public void neighborHousePostCheckUserPowerSuccess(int bbsPostPerType) {
        //是业主才能发布房屋帖
        if (LoginInfoManager.INSTANCE.getOwner().getIsresipower() == 1 && bbsPostPerType == 10) {
            Intent intent = new Intent();
            intent.setClass(getMainActivity(), PublicHouseActivity.class);
            startActAnim(intent);
        } else {
            showNoHouse();
        }
    }

    @Override
    public void neighborHousePostCheckUserPowerFailure() {

    }

    /**
     * On success the parking publish screen opens at once; on failure showNoCar shows a local
     * dialog.
     */
    @Override
    public void neighborCarPostCheckUserPowerSuccess() {
        Intent intent = new Intent();
        intent.setClass(getMainActivity(), Publish_ParkingActivity.class);
        startActAnim(intent);
    }

    @Override
    public void neighborCarPostCheckUserPowerFailure() {
        showNoCar();
    }



    /**
     * Builds the injection graph with this fragment as the view given to NeighborModule and
     * injects mPresenter, which the car and house branches of viewClick call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNeighborComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .neighborModule(new NeighborModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * A null message or intent is rejected by checkNotNull before the toast or activity start is
     * reached.
     */
    @Override
    public void showMessage(@NonNull String message) {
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

    }

    public void clickFirst() {

    }

    /**
     * 权限不足dialog
     */
    private void showNoHouse() {
        JumpRightManager.INSTANCE.showHouseDialog(getMainActivity());
    }

    /**
     * A dialog with one button that only dismisses it; no further action follows.
     */
    private void showNoCar() {
        new QMUIDialog.MessageDialogBuilder(getMainActivity())
                .setTitle("提示")
                .setMessage("您还没有车位信息")
                .addAction(0, "确定", 0, (dialog, index) -> {
                    dialog.dismiss();
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * Every navigation helper goes through this cast, so they assume the host is a MainActivity;
     * getActivity returns null once the fragment is detached.
     */
    @Override
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    //刷新接口
    public void onRefresh() {
        // Asks every page, in tab order, to reload its posts, not just the visible one.
        for (int i = 0; i < fragmentList.size(); i++) {
            NeighborPostFragment fragment = (NeighborPostFragment) fragmentList.get(i);
            fragment.getPostList();
        }
    }

    /*
     * 滑到顶部
     */
    public void backTop() {
        // Scrolls every page to its top; onPageSelected calls this on each tab change before the
        // reload.
        for (int i = 0; i < fragmentList.size(); i++) {
            ((NeighborPostFragment) fragmentList.get(i)).scroll2Top();
        }
    }

    //更新社区
    public void changeSq() {
        // Rereads the community name, applies the four-character limit again, then has every page
        // reload its hot-person data.
        tvNeighborCommunity.setText(LoginInfoManager.INSTANCE.getUser_communityname());
        handleCommunityLength();
        for (int i = 0; i < fragmentList.size(); i++) {
            NeighborPostFragment fragment = (NeighborPostFragment) fragmentList.get(i);
            fragment.loadHotPerson();
        }
    }

    /*
     *点赞后更新数量
     */
    public void modifZan(String postid, int type, int praise) {
        // Each page receives the same postid, type and praise and applies the change to its own
        // list.
        for (int i = 0; i < fragmentList.size(); i++) {
            NeighborPostFragment fragment = (NeighborPostFragment) fragmentList.get(i);
            fragment.modifyPraise(postid, type, praise);
        }
    }

    /*
     *评论后更新数量
     */
    public void modifyComm(String postid, int commentCount) {
        // Each page receives the same postid and new comment count.
        for (int i = 0; i < fragmentList.size(); i++) {
            NeighborPostFragment fragment = (NeighborPostFragment) fragmentList.get(i);
            fragment.modifyCommentCount(postid, commentCount);
        }
    }

    /**
     * 删除item
     */
    public void deletePostItem(String postId) {
        // Each page is asked to drop the post with this id from its own list.
        for (int i = 0; i < fragmentList.size(); i++) {
            NeighborPostFragment fragment = (NeighborPostFragment) fragmentList.get(i);
            fragment.deletePostItem(postId);
        }
    }

    //刷新全部
    public void refreshALL(boolean current) {
            onRefresh();
    }


}
