/*
 * Lets the user pick a community from one city's list and hands the choice back in a way that
 * depends on which screen opened it. Startup takes the city from login info or, if none is stored,
 * from a location lookup, and then asks the presenter for that city's list. getCommunityList fills
 * the search source, the certified header list and the experience header. Typing filters the held
 * list by name prefix and swaps the adapter's data, while an empty box reloads and re-adds both
 * headers. Every pick sets communityid, communityname and isNew and then calls jmpBack, which
 * branches on the "from" extra read at startup.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.reciever.NetStateChangeObserver;
import com.us150804.youlife.app.utils.BaiduMapUtil;
import com.us150804.youlife.app.utils.TextWatcherImpl;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.index.di.component.DaggerCommunitySelectComponent;
import com.us150804.youlife.index.di.module.CommunitySelectModule;
import com.us150804.youlife.index.mvp.contract.CommunitySelectContract;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CommunitySectionEntity;
import com.us150804.youlife.index.mvp.presenter.CommunitySelectPresenter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityCertifiedAdapter;
import com.us150804.youlife.index.mvp.view.adapter.CommunityIndexAdapter;
import com.us150804.youlife.index.mvp.view.widget.CoverPopupWindow;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.CityPresenters;
import com.us150804.youlife.presenters.IdenPresenters;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.simple.eventbus.EventBus;

/**
 * Opened through the router path below. The presenter reports back through the View methods, and
 * the network observer reloads the list when the connection returns.
 */
@Route(path = "/index/communitySelect")
public class CommunitySelectActivity extends USBaseActivity<CommunitySelectPresenter>
        implements CommunitySelectContract.View, NetStateChangeObserver {
    /**
     * Shared with selectIndexItem, which scrolls the main list through it, so this must stay the
     * manager that is set on mRecyclerView.
     */
    @Inject
    LinearLayoutManager mLayoutManager;
    @Inject
    List<CommunityListEntity.CommunityList> mCommunityIndexList;
    /**
     * Source list for prefix search. Each getCommunityList replaces it with the presenter's
     * getCommunityIndexList result, so a search sees only the most recent load.
     */
    @Inject
    @Named("index")
    List<CommunityEntity> mCommunitySearchList;
    /**
     * Replaced on each load and pushed into mCertifiedAdapter, which sits inside the first header
     * of mAdapter.
     */
    @Inject
    @Named("certified")
    List<CommunityEntity> mCertifiedCommunityList;
    @Inject
    CommunityIndexAdapter mAdapter;//索引列表适配器
    @Inject
    CommunityCertifiedAdapter mCertifiedAdapter;//已认证社区列表适配器

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.waveSideBar)
    WaveSideBar mWaveSideBar;
    @BindView(R.id.vCommunitySelect)
    View vCommunitySelect;//弹窗的锚点视图
    @BindView(R.id.etCommunitySelectSearch)
    EditText etCommunitySelectSearch;
    @BindView(R.id.tvCommunitySelectSearch)
    TextView tvCommunitySelectSearch;
    @BindView(R.id.llCommunitySelectMore)
    LinearLayout llCommunitySelectMore;
    @BindView(R.id.tvCommunitySelectMore)
    TextView tvCommunitySelectMore;
    @BindView(R.id.ivCommunitySelectClear)
    ImageView ivCommunitySelectClear;
    @BindView(R.id.llCommunityCall)
    LinearLayout llCommunityCall;
    @BindView(R.id.ivCommunityCallClose)
    ImageView ivCommunityCallClose;
    @BindView(R.id.tvRight)
    TextView tvRight;

    private ImageView ivCommunitySelectCurrent;
    private TextView tvCommunityExperience;
    private CoverPopupWindow mCoverPopupWindow;
    /**
     * Letters shown on the side bar, with a top marker first. selectIndexItem looks up a section
     * header built from the chosen entry.
     */
    private String[] mIndexItems = {"顶", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Experience community from the last load. Until a load arrives it is null, and tapping the
     * experience header does nothing.
     */
    private CommunityEntity templet;

    /**
     * Set from login info, from the location result or from the city picker result, and each of
     * these paths reloads the list afterwards.
     */
    private String cityId, cityName;

    /**
     * Routing key for jmpBack. It stays "Main" when the intent carries no extras or no "from"
     * value.
     */
    private String from = "Main";
    private String communityid;
    private String communityname;
    private CityPresenters cityresenters;
    private IdenPresenters idenPresenters;

    private int isNew;//0：开通自主认证 1：未开通自主认证
    /**
     * Passed to the presenter on every reload. It becomes true once search text changes, and
     * onResume resets it to whether the soft keyboard is showing.
     */
    private boolean isSearchCall;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommunitySelectComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .communitySelectModule(new CommunitySelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_community_select; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * initAdapter creates the header views that getCommunityList writes to. The popup is built
     * last, and the click and focus handlers rely on it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("选择社区");

        initCityInfo();

        initRecycleView();
        initAdapter();
        initWaveSideBar();
        initListeners();

        mCoverPopupWindow = new CoverPopupWindow(this, mPopWindowClickListener);
    }

    /**
     * Both presenters are built here because jmpBack calls them. If the stored city is complete,
     * its name is shown and the list loads at once; otherwise the presenter first asks for
     * location permission.
     */
    private void initCityInfo() {
        cityresenters = new CityPresenters(this, getActivity());
        idenPresenters = new IdenPresenters(this, getActivity());
        cityName = LoginInfoManager.INSTANCE.getUser_cityname();
        cityId = LoginInfoManager.INSTANCE.getUser_cityid();
        // An id of "0" counts as no city, the same as an empty name or id.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityId) || "0".equals(cityId)) {
            mPresenter.requestLocationPermission();//获取当前城市，初始化cityName,并获取列表信息
        } else {
            tvCommunitySelectMore.setText(cityName);
            handleCityLength();
            onRefresh();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getString("from", "Main");
        }
    }

    private void initRecycleView() {
        //设置LayoutManager
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
    }

    private void initWaveSideBar() {
        //设置索引条
        mWaveSideBar.setOnSelectIndexItemListener(mSelectIndexItemListener);
        mWaveSideBar.setIndexItems(mIndexItems);
    }

    /**
     * Certified header first, experience header second. getSearchResult re-adds them in the same
     * order when the search box is cleared.
     */
    private void initAdapter() {
        //添加第一个列表头部的已认证社区列表
        mAdapter.addHeaderView(getHeaderCertified(mItemClickListener));
        //添加第一个列表头部的经验社区
        mAdapter.addHeaderView(getHeaderExperience(mClickListener));
        //绑定adapter
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(mItemClickListener);
    }

    private void initListeners() {
        tvRight.setOnClickListener(mClickListener);
        llCommunitySelectMore.setOnClickListener(mClickListener);
        ivCommunitySelectClear.setOnClickListener(mClickListener);

        tvCommunitySelectSearch.setOnClickListener(mClickListener);
        etCommunitySelectSearch.setOnClickListener(mClickListener);
        etCommunitySelectSearch.addTextChangedListener(mTextWatcher);
        etCommunitySelectSearch.setOnFocusChangeListener(mFocusChangeListener);

        llCommunityCall.setOnClickListener(mClickListener);
        ivCommunityCallClose.setOnClickListener(mClickListener);
    }

    /**
     * Inflates against the list's parent for layout params without attaching to it. It gives the
     * nested list its own layout manager and re-binds the shared certified adapter, so each call
     * yields a fresh header over the same data.
     */
    private View getHeaderCertified(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        View headerCertified = getLayoutInflater().inflate(
                R.layout.header_index_communityselect_certified,
                (ViewGroup) mRecyclerView.getParent(),
                false
        );
        RecyclerView rvCommunityCertified = headerCertified.findViewById(R.id.rvCommunityCertified);
        ArmsUtils.configRecyclerView(rvCommunityCertified, new LinearLayoutManager(this));
        rvCommunityCertified.setAdapter(mCertifiedAdapter);
        mCertifiedAdapter.setOnItemClickListener(itemClickListener);
        return headerCertified;
    }

    /**
     * Overwrites the tvCommunityExperience and ivCommunitySelectCurrent fields, so after a rebuild
     * getCommunityList updates the newest header only.
     */
    private View getHeaderExperience(View.OnClickListener clickListener) {
        View headerExperience = getLayoutInflater().inflate(
                R.layout.header_index_communityselect_experience,
                (ViewGroup) mRecyclerView.getParent(),
                false
        );
        tvCommunityExperience = headerExperience.findViewById(R.id.tvCommunityExperience);
        ivCommunitySelectCurrent = headerExperience.findViewById(R.id.ivCommunitySelectCurrent);
        tvCommunityExperience.setOnClickListener(clickListener);
        return headerExperience;
    }

    /**
     * Each listener field forwards to a named method below, so one handler serves every view it is
     * set on.
     */
    private View.OnClickListener mClickListener = (v) -> viewOnClick(v);

    private BaseQuickAdapter.OnItemClickListener mItemClickListener = (adapter, view, position) -> brvahOnItemClick(adapter, view, position);

    private WaveSideBar.OnSelectIndexItemListener mSelectIndexItemListener = s -> selectIndexItem(s);

    /**
     * Fires on every change, including the setText("") from the clear button, and each one runs
     * getSearchResult.
     */
    private TextWatcher mTextWatcher = new TextWatcherImpl() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            textWatcherOnTextChanged(s, start, before, count);
        }
    };

    private View.OnFocusChangeListener mFocusChangeListener = (v, hasFocus) -> viewOnFocusChange(v, hasFocus);

    private CoverPopupWindow.OnPopWindowClickListener mPopWindowClickListener = (v) -> {
        onPopWindowClickListener(v);
    };


    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            hideSoftKeyBoard(mRecyclerView);
        }
    };


    /**
     * Dispatches on view id. The clear, search-box and search-button cases show or dismiss the
     * cover popup according to whether the box is empty.
     */
    private void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommunityCallClose:
                LogUtils.i("没有找到自己的小区或者房屋？电话联系我们 X");
                llCommunityCall.setVisibility(View.GONE);
                break;
            case R.id.llCommunityCall:
                LogUtils.i("没有找到自己的小区或者房屋？电话联系我们");
                showCallDialog();
                break;
            // The popup is shown first, and setText("") then runs getSearchResult with empty text,
            // which reloads the list and restores the headers.
            case R.id.ivCommunitySelectClear:
                mCoverPopupWindow.showAsDropDown(vCommunitySelect);//显示
                etCommunitySelectSearch.setText("");
                break;
            case R.id.llCommunitySelectMore:
                jmp2CitySelect();
                break;
            case R.id.etCommunitySelectSearch:
                if (TextUtils.isEmpty(etCommunitySelectSearch.getText().toString())) {
                    mCoverPopupWindow.showAsDropDown(vCommunitySelect);//显示
                } else {
                    mCoverPopupWindow.dismiss();
                }
                break;
            // Uses the experience community from the last load, exactly like picking a list row.
            case R.id.tvCommunityExperience:
                if (templet == null)
                    return;
                communityid = templet.getId();
                communityname = templet.getName();
                isNew = templet.getIsNew();
                jmpBack();
                break;
            case R.id.tvCommunitySelectSearch:
                if (TextUtils.isEmpty(etCommunitySelectSearch.getText().toString())) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    mCoverPopupWindow.dismiss();
                    hideSoftKeyBoard(tvCommunitySelectSearch);
                }
                break;
            // Acts only while the newRegister flag is set. It forces the Main route with a fixed
            // community id, while communityname and isNew keep whatever values they had.
            case R.id.tvRight:
                if (USSPUtil.getBoolean("newRegister", false)) {
                    from = "Main";
                    communityid = "10000003886";
                    jmpBack();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Both adapters report through here, so the adapter's type decides where the item comes from.
     * Section header rows of the index list are ignored, and a normal row carries its community in
     * item.t.
     */
    private void brvahOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof CommunityCertifiedAdapter) {
            CommunityEntity item = mCertifiedAdapter.getItem(position);
            if (item == null)
                return;
            communityid = item.getId();
            communityname = item.getName();
            isNew = item.getIsNew();
            jmpBack();
        } else if (adapter instanceof CommunityIndexAdapter) {
            CommunitySectionEntity item = mAdapter.getItem(position);
            if (item == null || item.isHeader)
                return;
            communityid = item.t.getId();
            communityname = item.t.getName();
            isNew = item.t.getIsNew();
            jmpBack();
        }
    }


    /**
     * Shown by jmpBack when a MyHouse pick has isNew equal to 1. Its single button only closes the
     * dialog, so the screen stays open for another pick.
     */
    private void showTipDialog() {
        new QMUIDialog.MessageDialogBuilder(CommunitySelectActivity.this)
                .setTitle("提示")
                .setMessage("该社区暂未开通自主认证，\n请去物业登记信息")
                .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    private void selectIndexItem(String index) {
        int position = mAdapter.getData().indexOf(new CommunitySectionEntity(true, index));
        // A letter with no section gives -1 from indexOf, and that and 0 both scroll to the top.
        // Otherwise the header layout count skips the header row when present, so data index 5
        // scrolls to adapter position 6 with headers and 5 without.
        mLayoutManager.scrollToPositionWithOffset(position > 0 ? position + mAdapter.getHeaderLayoutCount() : 0, 0);
    }

    private void textWatcherOnTextChanged(CharSequence s, int start, int before, int count) {
        getSearchResult(s.toString());
    }

    /**
     * When the box gains focus, the popup is shown only if the box is empty, and the search button
     * appears. Losing focus changes nothing here.
     */
    private void viewOnFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.etCommunitySelectSearch:
                if (hasFocus) {
                    if (TextUtils.isEmpty(etCommunitySelectSearch.getText().toString())) {
                        mCoverPopupWindow.showAsDropDown(vCommunitySelect);//显示
                    }
                    tvCommunitySelectSearch.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called when the cover popup is tapped. It drops focus from the search box and hides the
     * search button, undoing what the focus handler showed.
     */
    public void onPopWindowClickListener(View v) {
        etCommunitySelectSearch.clearFocus();
        tvCommunitySelectSearch.setVisibility(View.GONE);
    }

    /**
     * A null or blank city is ignored and location keeps running. The first non-blank city goes to
     * the presenter and stops location, but only while mPresenter exists.
     */
    private void getBDLocation(BDLocation location) {//百度获取定位信息
        String cityName = location.getCity() == null ? "" : location.getCity().trim();
        if (!TextUtils.isEmpty(cityName)) {
            if (mPresenter != null) {
                mPresenter.getAMapLocationInfo(cityName);
                BaiduMapUtil.INSTANCE.stopMapLoc();//停止定位
            }
        }
    }


    /**
     * Marks the session as a search before either branch, so later reloads pass true to the
     * presenter.
     */
    private void getSearchResult(String result) {
        isSearchCall = true;

        // Empty text reloads the full list and re-adds the two headers removed by a non-empty
        // search.
        if (TextUtils.isEmpty(result)) {
            ivCommunitySelectClear.setVisibility(View.GONE);
            tvCommunitySelectSearch.setTextColor(Color.parseColor("#9B9B9B"));

            onRefresh();
            mAdapter.addHeaderView(getHeaderCertified(mItemClickListener));
            mAdapter.addHeaderView(getHeaderExperience(mClickListener));
            mCoverPopupWindow.showAsDropDown(vCommunitySelect);//显示
            return;
        }

        // Headers are removed so matches start at the top of the list.
        mAdapter.removeAllHeaderView();
        mCoverPopupWindow.dismiss();
        ivCommunitySelectClear.setVisibility(View.VISIBLE);
        tvCommunitySelectSearch.setTextColor(Color.parseColor("#4A90E2"));

        // With no loaded search source, nothing happens beyond the UI changes above, and the
        // adapter keeps its previous rows.
        if (mCommunitySearchList != null && mCommunitySearchList.size() > 0) {
            List<CommunityEntity> defaultEntity = new ArrayList<>();
            for (CommunityEntity communityEntity : mCommunitySearchList) {

                String communityName = communityEntity.getName();
                // Case-sensitive prefix match: text "Green" matches "Green Park" but not "Park
                // Green".
                if (communityName.startsWith(result)) {
                    defaultEntity.add(communityEntity);
                }
            }
            if (defaultEntity.size() <= 0) {
                showEmptyLayout();
            } else {
                // The presenter regroups the matches into sections before they replace the adapter
                // data.
                mAdapter.setNewData(mPresenter.convertData0(defaultEntity));
                showContentLayout();
            }
        }
    }

    //控件长度
    private void handleCityLength() {
        // A trimmed length over 3 cuts the untrimmed text to 3 characters plus "...". A
        // 6-character name shows its first 3 characters followed by "...", while a 3-character
        // name is left unchanged.
        if (tvCommunitySelectMore.getText().toString().trim().length() > 3) {
            String substring = tvCommunitySelectMore.getText().toString().substring(0, 3);
            tvCommunitySelectMore.setText(String.format("%s...", substring));
        }
    }

    /**
     * Request code 1. onActivityResult reads the picked city when the result code is 2.
     */
    private void jmp2CitySelect() {//选择城市列表
        ARouter.getInstance().build("/community/citySelect")
                .navigation(CommunitySelectActivity.this, 1);
    }

    /**
     * Uses communityid, communityname and isNew as set by the caller just before, so those must be
     * assigned first.
     */
    private void jmpBack() {

        switch (from) {
            // Stores the pick in login info and closes without asking any presenter.
            case "OrganzingData":
                LoginInfoManager.INSTANCE.setUser_communityid(communityid);
                LoginInfoManager.INSTANCE.setUser_communityname(communityname);
                killMyself();
                break;
            case "MyHouse":
                // A value of 1 means the community has no self-certification, so the user stays
                // here after the tip. isNew holds the value of the community last picked.
                if (isNew == 1) {
                    showTipDialog();
                    return;
                }

                // Otherwise the identity presenter takes over with the community name, and the
                // screen is not closed here.
                idenPresenters.getWaitCertinfo(communityname);
                break;
            // Posts the id and name on the named event tag, then closes.
            case "AddTumbrel":
                EventTag eventTag = new EventTag();
                eventTag.setStr_tag(communityid);
                eventTag.setStr_tag1(communityname);
                EventBus.getDefault().post(eventTag, "com.us150804.youlife.mine.CommSeletTumbrel.changeshequ");
                killMyself();
                break;
            // Both routes ask the city presenter to switch communities with a flag of 0.
            // viewGoNext handles the follow-up when the presenter reports what 1.
            case "Main":
            case "lingqu":
                cityresenters.changeCommunity(communityid, 0);
                break;
            // Any other route does nothing, and the screen stays open.
            default:
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard(View v) {
        // Hides the keyboard only when it is showing.
        if (KeyboardUtils.isSoftInputVisible(this))
            KeyboardUtils.hideSoftInput(v);
    }


    /**
     * A null entity falls back to a built-in city name and id. The view check skips the display
     * update and the reload when the views are not bound.
     */
    @Override
    public void getCityEntity(CityEntity entity) {
        //城市信息获取结果,为空时使用默认城市
        if (entity != null) {
            cityName = entity.getAreaName();
            cityId = entity.getId();
        } else {
            cityName = "石家庄市";
            cityId = "37";
        }
        //避免空指针
        if (tvCommunitySelectMore != null) {
            tvCommunitySelectMore.setText(cityName);
            handleCityLength();
            onRefresh();
        }
    }

    /**
     * Replaces all three lists and refreshes only the certified adapter here. The checkmark shows
     * when the experience name equals the user's stored community name.
     */
    @Override
    public void getCommunityList(CommunityListEntity entity) {

        mCommunitySearchList = mPresenter.getCommunityIndexList(entity.getList());
        mCommunityIndexList = entity.getList();
        mCertifiedCommunityList = entity.getCertification();
        mCertifiedAdapter.setNewData(mCertifiedCommunityList);
        templet = entity.getTemplet();
        tvCommunityExperience.setText(templet.getName());
        boolean isCurrentExp = templet.getName().equals(LoginInfoManager.INSTANCE.getUser_communityname());
        ivCommunitySelectCurrent.setVisibility(isCurrentExp ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the community list of the current cityId, with an empty third argument.
     */
    private void onRefresh() {
        mPresenter.getCommunityList(isSearchCall, cityId, "");
    }

    /**
     * what 0 and what 1 both show the same house dialog. Other values are ignored.
     */
    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what) {
            case 0:
                JumpRightManager.INSTANCE.showHouseDialog(this);
                break;
            case 1:
                JumpRightManager.INSTANCE.showHouseDialog(this);
                break;
        }
    }

    /**
     * On what 1, clears the newRegister flag, posts an empty-string event on the community-change
     * tag and opens the main screen.
     */
    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 1:
                //发送Tag
                USSPUtil.putBoolean("newRegister", false);
                LogUtils.i("社区更新%s", "MainActivity");
                EventBus.getDefault().post("", "com.us150804.youlife.mine.CommSelect.changeshequ");
                goMainActivity();
                break;
        }
    }

    /**
     * "Dial" opens the dialer with the number filled in; ACTION_DIAL does not place the call
     * itself.
     */
    private void showCallDialog() {
        new QMUIDialog.MessageDialogBuilder(CommunitySelectActivity.this)
                .setTitle("拨打电话")
                .setMessage(R.string.company_phone)
                .setActionDivider(1, R.color.qmui_divider, 0, 0)//设置按钮分割线
                .addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "拨打", 0, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * Location runs until getBDLocation gets a city or onStop stops it.
     */
    @Override
    public void getCurrentLocation() {
        BaiduMapUtil.INSTANCE.initMapLoc(this, bdLocationListener);
    }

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
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showContentLayout() {
        super.showContentLayout();
    }

    @Override
    public void showEmptyLayout() {
        super.showEmptyLayout();
    }

    @Override
    public void showErrorLayout() {
        super.showErrorLayout();
    }

    /**
     * Reloads the current city's list whenever the network returns.
     */
    @Override
    public void onNetConnected(String netWorkState) {
        super.onNetConnected(netWorkState);
        onRefresh();
    }

    /**
     * Only result code 2 is handled, and the request code is not checked. The city picker's name
     * and id replace the current city and trigger a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            Bundle bundleExtra = data.getExtras();
            if (bundleExtra != null) {
                cityName = bundleExtra.getString("cityname");
                cityId = bundleExtra.getString("cityid");

                tvCommunitySelectMore.setText(cityName);
                handleCityLength();
                onRefresh();
            }
        }
    }

    /**
     * Resets the search marker each time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isSearchCall = KeyboardUtils.isSoftInputVisible(this);
    }

    /**
     * While newRegister is set, the Main route runs with a fixed id before the default back
     * handling finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (USSPUtil.getBoolean("newRegister", false)) {
            from = "Main";
            communityid = "10000003886";
            jmpBack();
        }
        super.onBackPressed();
    }

    /**
     * While newRegister is set, returning true consumes the back key so it skips the default key
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (USSPUtil.getBoolean("newRegister", false)) {
                return true;
            }
            return super.onKeyDown(keyCode, keyEvent);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Stops location updates whenever the screen leaves view, so a started lookup does not keep
     * running in the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //释放资源
        BaiduMapUtil.INSTANCE.stopMapLoc();
    }

    private BDLocationListener bdLocationListener = (location) -> getBDLocation(location);
}
