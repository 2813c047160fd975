/*
 * Builds the message screen in code: a row of two tabs (notice and private letter), each a title
 * with a hidden red badge, above a ViewPager holding one fragment for each. Tab clicks move the
 * pager and page changes select the title, so the two stay in step. Each time a logged-in user
 * sees the fragment, the presenter fetches the notice list. Success sums unread counts into the
 * notice badge, and both success and failure set the private-letter badge from the presenter's
 * count.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.di.component.DaggerNewsComponent;
import com.us150804.youlife.index.di.module.NewsModule;
import com.us150804.youlife.index.mvp.contract.NewsContract;
import com.us150804.youlife.index.mvp.model.entity.NewsNoticeListEntity;
import com.us150804.youlife.index.mvp.presenter.NewsPresenter;

import java.util.List;

/**
 * 消息：通知、私信两个标签
 */
public class NewsFragment extends USBaseFragment<NewsPresenter> implements NewsContract.View, View.OnClickListener {

    /**
     * These are assigned in initView; each badge is found next to its title, not by id.
     */
    TextView tvNewsNotice;
    TextView tvNewsNoticeRed;
    TextView tvNewsPrivateLetter;
    TextView tvNewsPrivateLetterRed;
    ViewPager viewPager;

    /**
     * Fixed order: 0 is the notice page and 1 is private letters, matching selectTab and onClick.
     */
    private Fragment[] fragments;

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent
                .builder()
                .appComponent(appComponent)
                .newsModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    /**
     * 标签栏（通知、私信，各带未读数）在上，ViewPager 在下
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // The tab row is 48dp tall across the full width.
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(48)));
        tvNewsNotice = addTab(tabs, "通知");
        // addTab puts the title at index 0 and the badge at index 1 of the same row, so child 1 of
        // the title's parent is its badge.
        tvNewsNoticeRed = (TextView) ((ViewGroup) tvNewsNotice.getParent()).getChildAt(1);
        tvNewsPrivateLetter = addTab(tabs, "私信");
        tvNewsPrivateLetterRed = (TextView) ((ViewGroup) tvNewsPrivateLetter.getParent()).getChildAt(1);
        viewPager = new ViewPager(context);
        // A ViewPager built in code has no id; FragmentPagerAdapter needs one to tag and find its
        // page fragments.
        viewPager.setId(R.id.viewPager);
        // Height 0 with weight 1 lets the pager fill the space left under the tab row.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private TextView addTab(LinearLayout tabs, String title) {
        Context context = tabs.getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setGravity(Gravity.CENTER);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(16);
        // The title is red when selected and gray otherwise; selectTab only toggles the selected
        // state.
        tvTitle.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.text_gray)}));
        tab.addView(tvTitle);
        TextView tvRed = new TextView(context);
        tvRed.setBackgroundResource(R.drawable.circle_red);
        tvRed.setGravity(Gravity.CENTER);
        tvRed.setMinWidth(ConvertUtils.dp2px(16));
        tvRed.setTextColor(Color.WHITE);
        tvRed.setTextSize(10);
        tvRed.setVisibility(View.GONE);
        LinearLayout.LayoutParams redParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        redParams.leftMargin = ConvertUtils.dp2px(4);
        tab.addView(tvRed, redParams);
        // The whole row is clickable, which is why onClick compares the view with each title's
        // parent.
        tab.setOnClickListener(this);
        // Weight 1 with zero width gives both tabs equal width.
        tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tvTitle;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // New page fragments are built on each initData and served by position.
        fragments = new Fragment[]{NewsNoticeFragment.newInstance(), NewsPrivateLettersFragment.newInstance()};
        // The child fragment manager is used because the pages are nested in this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the starting page, so the first title is highlighted
        // here.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        // v is the tab row, the parent of the title.
        if (v == tvNewsNotice.getParent()) {
            viewPager.setCurrentItem(0);
        } else if (v == tvNewsPrivateLetter.getParent()) {
            viewPager.setCurrentItem(1);
        }
    }

    private void selectTab(int position) {
        tvNewsNotice.setSelected(position == 0);
        tvNewsPrivateLetter.setSelected(position == 1);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The presenter null check covers visibility changes before injection; free-login users
        // fetch nothing.
        if (isVisible && mPresenter != null && !LoginInfoManager.INSTANCE.isFreeLogin()) {
            mPresenter.getNoticeList();
        }
    }

    /**
     * 通知标签的未读数
     */
    public void setNoticeTabRed(int count) {
        setTabRed(tvNewsNoticeRed, count);
    }

    /**
     * 私信标签的未读数
     */
    public void setPrivateLetterTabRed(int count) {
        setTabRed(tvNewsPrivateLetterRed, count);
    }

    private void setTabRed(TextView tvRed, int count) {
        // The badge is null until initView has run, so early calls are ignored.
        if (tvRed == null) {
            return;
        }
        if (count > 0) {
            // Counts above 99 are capped, so 120 shows "99+" and 5 shows "5"; zero or less hides
            // the badge.
            tvRed.setText(count > 99 ? "99+" : String.valueOf(count));
            tvRed.setVisibility(View.VISIBLE);
        } else {
            tvRed.setVisibility(View.GONE);
        }
    }

    public int getPrivateLetterNoreadCount() {
        // With no presenter the count is 0, which hides the badge.
        if (mPresenter == null) {
            return 0;
        }
        return mPresenter.getPrivateLetterNoreadCount();
    }

    @Override
    public void getNoticeListSuccess(List<NewsNoticeListEntity> noticeListResult) {
        int count = 0;
        if (noticeListResult != null) {
            for (NewsNoticeListEntity entity : noticeListResult) {
                count += entity.getNoreadcount();
            }
        }
        setNoticeTabRed(count);
        // The private-letter badge takes the presenter's own unread count, not this notice list.
        setPrivateLetterTabRed(getPrivateLetterNoreadCount());
    }

    @Override
    public void getNoticeListFailure() {
        // A failed fetch leaves the notice badge unchanged and only refreshes the private-letter
        // badge.
        setPrivateLetterTabRed(getPrivateLetterNoreadCount());
    }

    @Override
    public void newsReadAllSuccess() {
        // After everything is marked read, both badges are hidden.
        setNoticeTabRed(0);
        setPrivateLetterTabRed(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
