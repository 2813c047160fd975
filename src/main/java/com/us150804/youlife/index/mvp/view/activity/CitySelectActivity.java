/*
 * Lets the user pick a city in one of three ways: from a sectioned list with a letter side bar, by
 * typing a name prefix, or by tapping the city found by Baidu location. The choice goes back to
 * the caller with result code 2. The presenter loads the list on start, on network reconnect and
 * on retry, and calls back getCityList to store a flat list that the search filters. Location runs
 * through getBDLocation, which passes the city name to the presenter and stops locating, and
 * getCityId then fills the location label. cityId and cityName are shared by the location path and
 * list taps, and goBack2CommunitySelectActivity sends them back.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.reciever.NetStateChangeObserver;
import com.us150804.youlife.app.utils.BaiduMapUtil;
import com.us150804.youlife.app.utils.TextWatcherImpl;
import com.us150804.youlife.index.di.component.DaggerCitySelectComponent;
import com.us150804.youlife.index.di.module.CitySelectModule;
import com.us150804.youlife.index.mvp.contract.CitySelectContract;
import com.us150804.youlife.index.mvp.model.entity.CityEntity;
import com.us150804.youlife.index.mvp.model.entity.CityListEntity;
import com.us150804.youlife.index.mvp.model.entity.CitySectionEntity;
import com.us150804.youlife.index.mvp.presenter.CitySelectPresenter;
import com.us150804.youlife.index.mvp.view.adapter.CitySelectAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/community/citySelect")
public class CitySelectActivity extends USBaseActivity<CitySelectPresenter> implements CitySelectContract.View, NetStateChangeObserver {

    @Inject
    LinearLayoutManager mLayoutManager;
    @Inject
    List<CityEntity> mCitySearchList;
    @Inject
    List<CityListEntity> mCityIndexList;
    @Inject
    CitySelectAdapter mAdapter;
    /**
     * Selected or located city, written by list taps, getBDLocation and getCityId, and sent back
     * as the cityid and cityname extras.
     */
    private String cityId;
    private String cityName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.waveSideBar)
    WaveSideBar mWaveSideBar;
    @BindView(R.id.etCitySelectSearch)
    EditText etCitySelectSearch;
    @BindView(R.id.ivCitySelectClear)
    ImageView ivCitySelectClear;
    @BindView(R.id.ivCitySelectBack)
    ImageView ivCitySelectBack;
    @BindView(R.id.tvCitySelectLoc)
    TextView tvCitySelectLoc;

    /**
     * Side-bar entries; selectIndexItem looks up each one as a section header row in the adapter.
     */
    private String[] mIndexItems = {"顶", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W",
            "X", "Y", "Z",};
    /**
     * Listeners are kept in fields so the same instances are registered in initData.
     */
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener = this::brvahOnItemClick;
    private WaveSideBar.OnSelectIndexItemListener mOnSelectIndexItemListener = this::selectIndexItem;
    private TextWatcher mTextWatcher = new TextWatcherImpl() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            textWatcherOnTextChanged(s, start, before, count);
        }
    };
    private View.OnClickListener mOnClickListener = this::viewOnClick;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_city_select;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCitySelectComponent
                .builder()
                .appComponent(appComponent)
                .citySelectModule(new CitySelectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Locating starts before the list request, and its result arrives later through
        // bdLocationListener.
        BaiduMapUtil.INSTANCE.initMapLoc(this, bdLocationListener);
        onRefresh();
        initRecycleView();
        initAdapter();
        initWaveSideBar();
        tvCitySelectLoc.setOnClickListener(mOnClickListener);
        etCitySelectSearch.addTextChangedListener(mTextWatcher);
        ivCitySelectBack.setOnClickListener(mOnClickListener);
        ivCitySelectClear.setOnClickListener(mOnClickListener);
    }


    private void initRecycleView() {
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
    }

    private void initWaveSideBar(){
        mWaveSideBar.setOnSelectIndexItemListener(mOnSelectIndexItemListener);
        mWaveSideBar.setIndexItems(mIndexItems);
    }

    private void initAdapter(){
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Header rows are ignored; a city row sets cityId and cityName from its entity and returns
     * that city at once.
     */
    private void brvahOnItemClick(BaseQuickAdapter adapter, View view, int position){
        CitySectionEntity citySectionEntity = mAdapter.getItem(position);
        if (citySectionEntity!=null && !citySectionEntity.isHeader) {
            cityId = citySectionEntity.t.getId();
            cityName = citySectionEntity.t.getAreaName();
            goBack2CommunitySelectActivity();
        }
    }

    private void selectIndexItem(String index){
        // Finds the header row for the tapped letter through CitySectionEntity equality; when no
        // header matches, indexOf gives -1 and the list scrolls to position 0 instead, so a letter
        // with no cities lands at the top.
        int position = mAdapter.getData().indexOf(new CitySectionEntity(true, index));
        mLayoutManager.scrollToPositionWithOffset(position < 0 ? 0 : position, 0);
    }

    private void textWatcherOnTextChanged(CharSequence s, int start, int before, int count){
        getSearchResult(s.toString());
    }

    private void viewOnClick(View v){
        switch (v.getId()){
            case R.id.etCitySelectSearch:
                etCitySelectSearch.requestFocus();
                break;
            case R.id.ivCitySelectClear:
                etCitySelectSearch.setText("");
                break;
            case R.id.ivCitySelectBack:
                finish();
                break;
            case R.id.tvCitySelectLoc:
                // The label is acted on only once it holds real text: empty text or the
                // placeholder does nothing, the failure text set in getCityId restarts locating,
                // and any other text is the located city, which is returned to the caller.
                String content = tvCitySelectLoc.getText().toString();
                if (!TextUtils.isEmpty(content) && !"定位中...".equals(content)){
                    if ("定位失败! 点击刷新".equals(content)){
                        BaiduMapUtil.INSTANCE.initMapLoc(this, bdLocationListener);
                    }else {
                        goBack2CommunitySelectActivity();
                    }
                }
                break;
            default:
                break;
        }
    }


    private BDLocationListener bdLocationListener = this::getBDLocation;
    private void getBDLocation(BDLocation location) {
        // A null location or null city keeps the previous cityName, which is still passed to the
        // presenter.
        if (null != location && null != location.getCity()) {
            //获取城市
            cityName = location.getCity().trim();
        }
        LogUtils.i("cityName", cityName);
        if (mPresenter != null) {
            mPresenter.getAMapLocationInfo(cityName);
        }
        // Locating stops after the first result; retry, reconnect and a tap on the failure label
        // start it again.
        BaiduMapUtil.INSTANCE.stopMapLoc();
    }

    private void getSearchResult(String key){
        // Clearing the box hides the clear icon and reloads the full list instead of filtering.
        if (TextUtils.isEmpty(key)){
            ivCitySelectClear.setVisibility(View.GONE);
            onRefresh();
            return;
        }
        ivCitySelectClear.setVisibility(View.VISIBLE);
        // Before the list has loaded there is nothing to filter, so typing only shows the clear
        // icon.
        if (mCitySearchList==null || mCitySearchList.size()<=0){
            return;
        }
        List<CityEntity> citySearchList = new ArrayList<>();
        for (CityEntity entity : mCitySearchList){
            // This is a case-sensitive prefix match: the key "Sh" keeps "Shanghai" and "Shenzhen"
            // but not "Yangshuo".
            if (entity.getAreaName().startsWith(key)){
                citySearchList.add(entity);
            }
        }
        // With no match the empty layout is shown, but the adapter keeps its previous rows.
        if (citySearchList.size()<=0){
            showEmptyLayout();
            return;
        }
        // The presenter turns the matches into section rows for the adapter.
        mAdapter.setNewData(mPresenter.convertData0(citySearchList));
        showContentLayout();
    }

    private void onRefresh(){
        mPresenter.getCityList();
    }

    @Override
    public void getCityList(List<CityListEntity> cityList) {
        // Asks the presenter to flatten the received sections into a single list for searching;
        // mCityIndexList keeps the list as received.
        mCitySearchList = mPresenter.getCityList(cityList);
        this.mCityIndexList = cityList;
    }

    @Override
    public void getCityId(String cityId) {
        // An empty cityId means the located city was not resolved, so the label shows the failure
        // text that viewOnClick checks for; otherwise it shows cityName. The null check covers a
        // callback that arrives after the label field has been cleared.
        this.cityId = cityId;
        if (tvCitySelectLoc!=null) {
            tvCitySelectLoc.setText(TextUtils.isEmpty(cityId) ? "定位失败! 点击刷新" : cityName);
        }
    }

    private void goBack2CommunitySelectActivity(){
        Intent intent = new Intent();
        intent.putExtra("cityname", cityName);
        intent.putExtra("cityid", cityId);
        // Returns result code 2 carrying the cityname and cityid extras, then finishes.
        setResult(2, intent);
        killMyself();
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

    @Override
    public void onNetConnected(String type) {
        super.onNetConnected(type);
        // A new connection reloads the list and restarts locating, the same steps retryLoad takes.
        onRefresh();
        BaiduMapUtil.INSTANCE.initMapLoc(this, bdLocationListener);
    }

    @Override
    protected void retryLoad() {
        onRefresh();
        BaiduMapUtil.INSTANCE.initMapLoc(this, bdLocationListener);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Locating stops whenever the screen is no longer visible.
        BaiduMapUtil.INSTANCE.stopMapLoc();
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
