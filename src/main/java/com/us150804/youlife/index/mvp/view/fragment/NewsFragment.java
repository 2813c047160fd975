package com.us150804.youlife.index.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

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

    @BindView(R.id.tvNewsNotice)
    TextView tvNewsNotice;
    @BindView(R.id.tvNewsNoticeRed)
    TextView tvNewsNoticeRed;
    @BindView(R.id.tvNewsPrivateLetter)
    TextView tvNewsPrivateLetter;
    @BindView(R.id.tvNewsPrivateLetterRed)
    TextView tvNewsPrivateLetterRed;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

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

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment_news, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fragments = new Fragment[]{NewsNoticeFragment.newInstance(), NewsPrivateLettersFragment.newInstance()};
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
        tvNewsNotice.setOnClickListener(this);
        tvNewsPrivateLetter.setOnClickListener(this);
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNewsNotice) {
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.tvNewsPrivateLetter) {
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
        if (tvRed == null) {
            return;
        }
        if (count > 0) {
            tvRed.setText(count > 99 ? "99+" : String.valueOf(count));
            tvRed.setVisibility(View.VISIBLE);
        } else {
            tvRed.setVisibility(View.GONE);
        }
    }

    public int getPrivateLetterNoreadCount() {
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
        setPrivateLetterTabRed(getPrivateLetterNoreadCount());
    }

    @Override
    public void getNoticeListFailure() {
        setPrivateLetterTabRed(getPrivateLetterNoreadCount());
    }

    @Override
    public void newsReadAllSuccess() {
        setNoticeTabRed(0);
        setPrivateLetterTabRed(0);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
