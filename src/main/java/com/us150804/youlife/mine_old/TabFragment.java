/*
 * Shows one tab of a paged points history, where the tab is chosen by the "pagenum" argument: 0
 * shows every entry, 1 shows entries with a non-negative integral, and 2 shows negative ones.
 * GetIntegralPresenter fetches pages and calls back through TViewUpdate. setViewDataChange appends
 * each page to allList, splits it into comeList and payList, and binds a new adapter for this tab.
 * loadMore and the "myshoprefresh" event request further pages or restart from page 1. Both of
 * them clear flag before asking, so the next reply is merged.
 */
package com.us150804.youlife.mine_old;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ComeIntegralAdapter;
import com.us150804.youlife.adapter.IntegralDetailsAdapter;
import com.us150804.youlife.adapter.PayIntegralAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.entity.IntegralDetailsBean;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.views.LoadMoreListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TabFragment extends Fragment implements TViewUpdate, LoadMoreListView.OnLoadMore {

    /**
     * Chooses which list this tab binds, from 0 to 2; any other value binds nothing.
     */
    private int pageNum;
    private LoadMoreListView mInnerscrollview;
    /**
     * 1-based number of the last page requested; page 1 replaces the gathered entries instead of
     * appending.
     */
    private int page = 1;
    private GetIntegralPresenter presenter;
    private List<IntegralDetailsBean.ListBean> comeList = new ArrayList<>();
    private List<IntegralDetailsBean.ListBean> payList = new ArrayList<>();
    private IntegralDetailsAdapter adapter;
    private PayIntegralAdapter payIntegralAdapter;
    private ComeIntegralAdapter comeIntegralAdapter;
    /**
     * True once the reply to the current request has been merged, so a repeated data callback does
     * not append the same page twice.
     */
    private boolean flag;
    /**
     * Every entry from pages 1 to page, in arrival order; comeList and payList are rebuilt from
     * it.
     */
    private ArrayList<IntegralDetailsBean.ListBean> allList = new ArrayList<>();
    private LinearLayout nodata;

    /**
     * The tab index travels in the arguments bundle, so it is read again in onCreate when the
     * fragment is recreated.
     */
    public static TabFragment newInstance(int pageNum) {
        TabFragment fragment = new TabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pagenum", pageNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageNum = getArguments().getInt("pagenum");
        }
    }

    private void initData() {
        // This runs from onCreateView, so each new view requests the current page value, which is
        // 1 on first creation.
        presenter = new GetIntegralPresenter(this, (USBaseActivity) getActivity());
        presenter.getIntegralDetails(page);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_integral, container, false);
        mInnerscrollview = view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        mInnerscrollview.setLoadMoreListen(this);
        nodata = view.findViewById(R.id.nodata);
        initData();
        return view;
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // 99999: no more data
        if (msg.what == 99999) {
            // Ends the list's loading state even when nothing arrives, so loadMore can fire again.
            mInnerscrollview.onLoadComplete();
            switch (pageNum) {
                case 0:
                    LogUtils.i("没有数据——设置全部的数据");
                    adapter = new IntegralDetailsAdapter(getContext(), allList);
                    mInnerscrollview.setAdapter(adapter);
                    break;
                case 1:
                    LogUtils.i("没有数据——设置收入的数据");
                    comeIntegralAdapter = new ComeIntegralAdapter(getContext(), comeList);
                    mInnerscrollview.setAdapter(comeIntegralAdapter);
                    break;
                case 2:
                    // The empty view is only shown here, never hidden, so it appears only when the
                    // spending tab has no entries.
                    if (payList != null && payList.size() == 0)
                        nodata.setVisibility(View.VISIBLE);
                    LogUtils.i("没有数据——设置支出的数据");
                    payIntegralAdapter = new PayIntegralAdapter(getContext(), payList);
                    mInnerscrollview.setAdapter(payIntegralAdapter);
                    break;
                default:
            }
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        if (msg.what == 0) {
            // Without this guard a second callback for the same request would add its page to
            // allList again.
            if (!flag) {
                flag = true;
                comeList.clear();
                payList.clear();
                List<IntegralDetailsBean.ListBean> list = ((IntegralDetailsBean) msg.obj).getList();
                if (page == 1)
                    allList.clear();
                if (list != null) {
                    allList.addAll(list);
                    // The split walks the whole of allList, not just the new page, because both
                    // sublists were cleared above. For example, integrals 5, 0 and -3 give
                    // comeList [5, 0] and payList [-3], so zero counts as income.
                    for (int i = 0; i < allList.size(); i++) {
                        int integral = allList.get(i).getIntegral();
                        if (integral >= 0)
                            comeList.add(allList.get(i));
                        else
                            payList.add(allList.get(i));
                    }
                }
            }

            LogUtils.i("全部集合的长度", allList.size());
            LogUtils.i("收入集合的长度", comeList.size());
            LogUtils.i("支出集合的长度", payList.size());
            mInnerscrollview.onLoadComplete();
            // A new adapter is built on every reply instead of notifying the old one, so the list
            // is rebound with all loaded entries.
            switch (pageNum) {
                case 0:
                    adapter = new IntegralDetailsAdapter(getContext(), allList);
                    mInnerscrollview.setAdapter(adapter);
                    break;
                case 1:
                    comeIntegralAdapter = new ComeIntegralAdapter(getContext(), comeList);
                    mInnerscrollview.setAdapter(comeIntegralAdapter);
                    break;
                case 2:
                    // The empty view is shown only on the spending tab, and only while it has no
                    // entries.
                    if (payList != null && payList.size() == 0)
                        nodata.setVisibility(View.VISIBLE);
                    else
                        nodata.setVisibility(View.GONE);
                    payIntegralAdapter = new PayIntegralAdapter(getContext(), payList);
                    mInnerscrollview.setAdapter(payIntegralAdapter);
                    break;
                default:
            }
        }
    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        mInnerscrollview.onLoadComplete();
        // If the request failed before any data was merged, the counter is stepped back so the
        // next loadMore asks for the same page again. For example, page 3 fails, page returns to
        // 2, and the next scroll asks for 3.
        if (!flag && page > 1)
            page--;
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadMore() {
        flag = false;
        // Data for this page is merged by setViewDataChange; on failure setToastShow undoes this
        // increment.
        page++;
        LogUtils.i("page:", page);
        presenter = new GetIntegralPresenter(this, getActivity());
        presenter.getIntegralDetails(page);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "myshoprefresh")
    public void listRefresh(String flag) {
        LogUtils.i("收到eventbus消息下啦刷新更新list列表数据");
        presenter = new GetIntegralPresenter(this, getActivity());
        // This always asks for page 1, so the gathered entries and the loadMore counter start over.
        this.flag = false;
        page = 1;
        presenter.getIntegralDetails(1);
    }
}
