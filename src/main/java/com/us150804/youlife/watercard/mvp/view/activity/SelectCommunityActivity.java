/*
 * Lets the user pick a community from a list grouped under pinyin letter headers, scoped to a city
 * and narrowed by a search box. On start it sets up the title, list and side bar, picks a default
 * city if none is set, and asks the presenter for that city's communities. The presenter answers
 * through setCommunitys, which keeps the grouped list in communityList and flattens it with
 * caverData into header and item rows for the adapter. Typing filters communityList into a new
 * grouped list, and the side bar scrolls to a letter's header row. Tapping a community stores its
 * id and name in shared preferences and closes the screen.
 */
package com.us150804.youlife.watercard.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerSelectCommunityComponent;
import com.us150804.youlife.watercard.di.module.SelectCommunityModule;
import com.us150804.youlife.watercard.mvp.contract.SelectCommunityContract;
import com.us150804.youlife.watercard.mvp.model.entity.City;
import com.us150804.youlife.watercard.mvp.model.entity.Community;
import com.us150804.youlife.watercard.mvp.model.entity.CommunitySection;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;
import com.us150804.youlife.watercard.mvp.presenter.SelectCommunityPresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.CommunityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the screen with ARouter under this path so other screens can open it by path.
 */
@Route(path = "/watercard/selectcommunity")
public class SelectCommunityActivity extends USBaseActivity<SelectCommunityPresenter> implements SelectCommunityContract.View, View.OnClickListener {

    @BindView(R.id.llSelectCity)
    LinearLayout llSelectCity;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.waveSideBar)
    WaveSideBar waveSideBar;

    /**
     * Request code passed when opening the city picker and matched again in onActivityResult.
     */
    private final int SELECT_CITY = 100;

    /**
     * City whose communities are listed; it is null until initOther sets the default or the city
     * picker returns one.
     */
    private City curCity;

    /**
     * Full grouped list from the last presenter answer. The search filter always starts from this
     * list, never from the adapter's filtered rows, so clearing the text brings every row back. It
     * stays null until setCommunitys first runs.
     */
    private List<LetterSection<List<Community>>> communityList;

    private LinearLayoutManager linearLayoutManager;
    CommunityListAdapter communityListAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this view, then
        // injects, which fills mPresenter.
        DaggerSelectCommunityComponent
                .builder()
                .appComponent(appComponent)
                .selectCommunityModule(new SelectCommunityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.watercard_activity_select_community;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the adapter must exist and curCity must be set before getCommunity,
        // because the presenter's answer goes into communityListAdapter and the request reads
        // curCity.
        initTitle();
        initRecycleAndSideBar();
        initOther();
        getCommunity();
    }

    private void initTitle() {
        // Assumes the fragment with id title in the layout is an FgmtNavTitle; any other type
        // fails on this cast.
        FgmtNavTitle topTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        topTitle.setTitle("选择社区");
        topTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                // The back button closes the screen without storing any selection.
                finish();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }

        });
    }

    private void initRecycleAndSideBar() {
        linearLayoutManager = new LinearLayoutManager(SelectCommunityActivity.this);
        ArmsUtils.configRecyclerView(recyclerView, linearLayoutManager);
        communityListAdapter = new CommunityListAdapter();
        recyclerView.setAdapter(communityListAdapter);
        communityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is a CommunitySection. Header rows are ignored, so only a community
                // row ends the screen.
                CommunitySection communitySection = (CommunitySection) communityListAdapter.getItem(position);
                if (!communitySection.isHeader) {
                    // The selection is saved under these keys instead of being returned as an
                    // activity result.
                    USSPUtil.putString("watercard_community_id",  communitySection.t.getCommunityId());
                    USSPUtil.putString("watercard_community_name",  communitySection.t.getCommunityName());
                    killMyself();
                }
            }
        });

        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String pinYin) {
                // Finds the header row by building a header section for the letter and matching it
                // with indexOf, so the result depends on how CommunitySection defines equality. A
                // letter with no header row gives -1 and nothing scrolls.
                int i = communityListAdapter.getData().indexOf(new CommunitySection(true, pinYin));

                if (i >= 0) {
                    // Offset 0 puts the header at the very top of the list rather than just
                    // bringing it into view.
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        });
    }

    private void initOther() {
        llSelectCity.setOnClickListener(this);

        // curCity is only null on first setup, so the default city is used until the user picks
        // another.
        if (curCity == null) {
            curCity = new City();
            curCity.setId("37");
            curCity.setAreaName("石家庄市");
        }
        tvCity.setText(curCity.getAreaName());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If nothing has loaded yet, clearing the text leaves the list as it is.
                if (TextUtils.isEmpty(s)) {//输入为空，返回原列表
                    if (communityList != null) {
                        communityListAdapter.setNewData(caverData(communityList));
                    }
                } else {//筛选出符合条件的小区集合
                    if (communityList != null && communityList.size() > 0) {
                        List<LetterSection<List<Community>>> communityRes = new ArrayList<>();
                        for (int i = 0; i < communityList.size(); i++) {
                            LetterSection<List<Community>> co = communityList.get(i);
                            List<Community> cos = new ArrayList<>();
                            for (Community community : co.getList()) {
                                // Keeps a community when its spelling or its name starts with the
                                // typed text, and the match is case-sensitive. For example, typing
                                // "ab" keeps a community whose spelling begins "ab".
                                if (community.getCommunitySpell().startsWith(String.valueOf(s)) || community.getCommunityName().startsWith(String.valueOf(s))) {
                                    cos.add(community);
                                }
                            }

                            // Letters with no match are dropped so no empty header is shown.
                            if (cos.size() > 0) {
                                LetterSection<List<Community>> ss = new LetterSection<>();
                                ss.setPinYin(co.getPinYin());
                                ss.setList(cos);
                                communityRes.add(ss);
                            }
                        }

                        communityListAdapter.setNewData(caverData(communityRes));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hides the keyboard on entry and lets taps on blank areas hide it later.
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.clickBlankArea2HideSoftInput();

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.llSelectCity) {
            // Opens the city picker for a result tagged SELECT_CITY.
            ARouter.getInstance().build("/watercard/selectCity").navigation(SelectCommunityActivity.this, SELECT_CITY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results are ignored. The intent is assumed to carry a City under "city", and a
        // missing extra would fail on getAreaName.
        if (resultCode == RESULT_OK && requestCode == SELECT_CITY) {//切换城市
            curCity = (City) data.getSerializableExtra("city");
            tvCity.setText(curCity.getAreaName());
            // The search text is kept, but setCommunitys shows the new list unfiltered until the
            // text changes again.
            getCommunity();
        }
    }


    private void getCommunity() {
        if (mPresenter != null) {
            // Sends an empty id when no city is set.
            mPresenter.getCommunitys(curCity == null ? "" : curCity.getId());
        }
    }

    @Override
    public void setCommunitys(List<LetterSection<List<Community>>> communitys) {
        // Keeps the unfiltered list so later searches and clears can start from it.
        communityList = communitys;
        communityListAdapter.setNewData(caverData(communitys));
    }


    /**
     * Turns each letter section that has at least one community into one header row followed by
     * one row per community. For example, [A:[c1,c2], B:[], C:[c3]] becomes [header A, c1, c2,
     * header C, c3]. Sections with an empty or null list add nothing.
     */
    private List<CommunitySection> caverData(List<LetterSection<List<Community>>> communityList) {
        List<CommunitySection> communitySections = new ArrayList<>();
        for (int i = 0; i < communityList.size(); i++) {
            LetterSection<List<Community>> letterSection = communityList.get(i);
            if (letterSection.getList() != null && letterSection.getList().size() > 0) {
                communitySections.add(new CommunitySection(true, letterSection.getPinYin()));
                for (int j = 0; j < letterSection.getList().size(); j++) {
                    communitySections.add(new CommunitySection(letterSection.getList().get(j)));
                }
            }
        }

        return communitySections;
    }

}
