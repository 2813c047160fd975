/*
 * Shows a city picker. The presenter's city groups are flattened into a list of letter headers and
 * city rows. A letter side bar scrolls to a header, and the search box narrows the groups by
 * prefix. The full grouped list is kept in cityList, so each search rebuilds from it. Tapping a
 * city returns it to the caller as the activity result.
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

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.watercard.di.component.DaggerSelectCityComponent;
import com.us150804.youlife.watercard.di.module.SelectCityModule;
import com.us150804.youlife.watercard.mvp.contract.SelectCityContract;
import com.us150804.youlife.watercard.mvp.model.entity.City;
import com.us150804.youlife.watercard.mvp.model.entity.CitySection;
import com.us150804.youlife.watercard.mvp.model.entity.LetterSection;
import com.us150804.youlife.watercard.mvp.presenter.SelectCityPresenter;
import com.us150804.youlife.watercard.mvp.view.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/watercard/selectCity")
public class SelectCityActivity extends USBaseActivity<SelectCityPresenter> implements SelectCityContract.View {

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.waveSideBar)
    WaveSideBar waveSideBar;


    /**
     * Its rows mix headers and cities, so adapter positions index that flattened list, not the
     * city groups.
     */
    CityListAdapter cityListAdapter;

    /**
     * Unfiltered groups from the presenter, one per letter. It is null until setCitys runs, and
     * while it is null the search box has no effect.
     */
    private List<LetterSection<List<City>>> cityList;

    /**
     * Kept as a field so the side bar can scroll a header to the top of the list.
     */
    private LinearLayoutManager linearLayoutManager;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectCityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .selectCityModule(new SelectCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initRecycleAndSideBar();
        initOther();

        if (mPresenter != null) {
            mPresenter.getCitys();
        }

    }


    /**
     * Only the left button does anything: it closes the screen without calling setResult, so the
     * caller gets no city.
     */
    private void initTitle() {
        FgmtNavTitle title = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        title.setTitle("选择城市");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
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
        linearLayoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(recyclerView, linearLayoutManager);

        cityListAdapter = new CityListAdapter();
        recyclerView.setAdapter(cityListAdapter);
        cityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored. A city row puts its City under the "city" extra of the
                // launching intent and returns it with RESULT_OK.
                if (!((CitySection) cityListAdapter.getItem(position)).isHeader) {
                    Intent intent = getIntent();
                    intent.putExtra("city", ((CitySection) cityListAdapter.getItem(position)).t);
                    setResult(RESULT_OK, intent);
                    killMyself();
                }
            }
        });

        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Finds the letter by building a header row for it and relying on CitySection
                // equality. When the letter has no header, for example one dropped by a search,
                // indexOf gives -1 and the list stays put.
                int position = cityListAdapter.getData().indexOf(new CitySection(true, index));
                if (position >= 0) {
                    // An offset of 0 puts the header row flush with the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

    }

    private void initOther() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores every group from cityList.
                if (TextUtils.isEmpty(s)) {
                    if (cityList != null) {
                        cityListAdapter.setNewData(caverData(cityList));
                    }
                } else {
                    // Each group keeps only the cities whose first letter or area name starts with
                    // the typed text, and String.startsWith makes this case-sensitive. Groups left
                    // empty are dropped. Typing "Bei" keeps a city named "Beijing" in its group
                    // and removes that group's non-matching cities.
                    if (cityList != null && cityList.size() > 0) {
                        List<LetterSection<List<City>>> citys = new ArrayList<>();
                        for (int i = 0; i < cityList.size(); i++) {
                            LetterSection<List<City>> letterSection = cityList.get(i);
                            List<City> subCity = new ArrayList<>();
                            for (City city : letterSection.getList()) {
                                if (city.getFirstLetter().startsWith(String.valueOf(s)) ||
                                        city.getAreaName().startsWith(String.valueOf(s))) {
                                    subCity.add(city);
                                }
                            }
                            if (subCity.size() > 0) {
                                // A new LetterSection is built, so a search never trims the stored
                                // groups in cityList.
                                LetterSection<List<City>> listLetterSection = new LetterSection<>();
                                listLetterSection.setPinYin(letterSection.getPinYin());
                                listLetterSection.setList(subCity);
                                citys.add(listLetterSection);
                            }

                        }
                        cityListAdapter.setNewData(caverData(citys));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps the keyboard closed on entry and lets a tap outside the box hide it.
        KeyboardUtils.hideSoftInput(this);
        KeyboardUtils.clickBlankArea2HideSoftInput();
    }

    @Override
    public void setCitys(List<LetterSection<List<City>>> list) {
        // Stores the full list for later searches before showing it.
        cityList = list;
        cityListAdapter.setNewData(caverData(cityList));

    }

    /**
     * Flattens the groups into adapter rows. Each non-empty group yields one header carrying its
     * pinyin letter, followed by one row per city, so [A: Anqing, Anshan; B: empty] becomes header
     * A, Anqing, Anshan. A group with a null or empty list adds no header, so the side bar never
     * lands on an empty section.
     */
    private List<CitySection> caverData(List<LetterSection<List<City>>> list) {
        List<CitySection> citySectionList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LetterSection<List<City>> letterSection = list.get(i);
            if (letterSection.getList() != null && letterSection.getList().size() > 0) {
                citySectionList.add(new CitySection(true, letterSection.getPinYin()));
                for (int j = 0; j < letterSection.getList().size(); j++) {
                    citySectionList.add(new CitySection(letterSection.getList().get(j)));
                }
            }
        }

        return citySectionList;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain etSearch, recyclerView, waveSideBar and the title fragment
        // looked up in initTitle.
        return R.layout.watercard_activity_select_city;
    }


}
