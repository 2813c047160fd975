/*
 * Shows one news channel as a paged, pull-to-refresh list and opens a tapped item in a web view.
 * newInstance stores the channel title in the arguments, onCreate reads it back, and fetchData
 * builds a NewszakerPresent and requests the first page. The presenter answers through the
 * TViewUpdate callbacks: setViewContent with what 0 replaces the list and with what 1 appends to
 * it, while setViewHide handles the matching empty or failed cases. The page counter and the isRef
 * flag are shared by the refresh listener, the load-more callback and these replies, so each reply
 * advances or resets them.
 */
package com.us150804.youlife;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.adapter.ZakerSortFragAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.BasePageFragment;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.NewszakerPresent;
import com.us150804.youlife.views.RecycleViewDivider;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.ViewNo;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;
import com.us150804.youlife.views.superrefresh.SuperSwipeRefreshLayout;
import com.us150804.youlife.views.superrefresh.SwipeHeader;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.List;
import java.util.Map;

public class ZakerFrag extends BasePageFragment implements BaseQuickAdapter.RequestLoadMoreListener, TViewUpdate {
    public static final String TITLE = "title";
    /**
     * Stays empty when no arguments were passed, and fetchData then sends no request.
     */
    public String title = "";
    private View view;
    public ScrollSuperRefreshLayout mSwipeLayout;
    SwipeHeader mSwipeHeader;
    private ZakerSortFragAdapter zakerSortFragAdapter;
    private RecyclerView mRecy;
    private NewszakerPresent zakerPresent;
    private DialogLoading dialogLoading;
    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and every successful
     * reply in setViewContent advances it, so load-more sends whatever page the last reply left:
     * after the first page arrives it is 2.
     */
    private int page = 1;
    /**
     * True only between a pull-to-refresh and the reply that ends it; both reply handlers check it
     * to decide whether to stop the refresh header through overRef.
     */
    private boolean isRef = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(TITLE);
            LogUtils.i("标题", title);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept for reuse, and on later calls it is first detached from its
        // old parent, because a view that still has a parent can't be added to a new container.
        if (view == null) {
            view = inflater.inflate(R.layout.zaker_frag_item, null);
            initView();
            initSuperRefresh();
            initListerner();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        return view;
    }

    @Override
    public void fetchData() {
        // The presenter is created here rather than in onCreate, so the refresh and load-more
        // callbacks, which use it, need fetchData to have run first.
        zakerPresent = new NewszakerPresent(this, getActivity());
        if (!TextUtils.isEmpty(title)) {
            // The loading dialog is shown only when a request is sent; every reply branch in
            // setViewHide and setViewContent dismisses it.
            dialogLoading = DialogLoading.show(getActivity(), "", true, null);
            zakerPresent.getchannelinfo(LoginInfoManager.INSTANCE.getToken(), title, page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the retained view be attached again by the next onCreateView.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
    }

    /**
     * The title travels in the arguments Bundle so onCreate can read it back under the TITLE key.
     */
    public static ZakerFrag newInstance(String title) {
        ZakerFrag frag = new ZakerFrag();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Builds a vertical list with 15-unit gray dividers; the adapter drives paging by calling this
     * fragment's onLoadMoreRequested when the list reaches its end.
     */
    public void initView() {
        mRecy = view.findViewById(R.id.mRecy);
        mRecy.setHasFixedSize(true);
        zakerSortFragAdapter = new ZakerSortFragAdapter();
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecy.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15, R.color.bg_gray));
        zakerSortFragAdapter.bindToRecyclerView(mRecy);
        zakerSortFragAdapter.setOnLoadMoreListener(this, mRecy);
        zakerSortFragAdapter.isFirstOnly(false);
        zakerSortFragAdapter.openLoadAnimation(3);
        // Keeps load-more from firing when the first page does not fill the screen.
        zakerSortFragAdapter.disableLoadMoreIfNotFullPage();
        zakerSortFragAdapter.setNotDoAnimationCount(6);
        mRecy.setAdapter(zakerSortFragAdapter);
    }

    public void initSuperRefresh() {
        mSwipeLayout = view.findViewById(R.id.mRefresh);
        mSwipeHeader					= new SwipeHeader(getActivity());
        mSwipeLayout.setHeaderView(mSwipeHeader.getView());
        // The refresh layout's own load-more is switched off because paging goes through the
        // adapter instead.
        mSwipeLayout.setLoadMore(false);
        mSwipeLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks a refresh and resets the page before asking for page 1, so the reply's
                // setViewContent case 0 replaces the list and moves page to 2.
                isRef = true;
                page = 1;
                mSwipeHeader.onRefresh();
                zakerPresent.getchannelinfo(LoginInfoManager.INSTANCE.getToken(), title, 1);
            }

            @Override
            public void onPullDistance(int i) {
            }

            @Override
            public void onPullEnable(boolean b) {
                mSwipeHeader.PullEnable(b);
            }
        });


    }

    public void initListerner() {
        zakerSortFragAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.news_ll:
                        // Each item is a Map; String.valueOf turns a missing thumbnailpic, infourl
                        // or title into the text "null" rather than throwing.
                        Map itemdata = (Map) adapter.getItem(position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 9);
                        bundle.putString("zakerImg", String.valueOf(itemdata.get("thumbnailpic")));
                        WebManager.INSTANCE.toWebViewOld1((USBaseActivity) getActivity(), String.valueOf(itemdata.get("infourl")), String.valueOf(itemdata.get("title")), bundle);

                        break;
                }
            }
        });

    }

    /**
     * Ends a refresh: stops the header animation, hides the spinner and clears isRef so later
     * replies are not treated as refreshes.
     */
    public void overRef() {
        mSwipeHeader.overRef();
        mSwipeLayout.setRefreshing(false);
        isRef = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // With an empty list there is nothing to page from, so the load-more request is simply
        // closed.
        if (zakerSortFragAdapter.getItemCount() > 0) {
            LogUtils.i("加载更多",page);
            // Sends the current page, which the last successful reply already advanced.
            zakerPresent.getchannelinfo(LoginInfoManager.INSTANCE.getToken(), title, page);
        } else {
            zakerSortFragAdapter.loadMoreComplete();
        }
    }

    private ZakerSortActivity getZakerFragActivity() {
        return ((ZakerSortActivity) getActivity());
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        switch (msg.what) {
            case 0://当前频道
                // msg.obj must hold a Boolean here, or the cast throws.
                boolean hasNoData = (boolean) msg.obj;
                // During a refresh the old list stays and only the refresh UI is stopped;
                // otherwise an empty view is set, variant 0 when there is no data and 1 otherwise.
                if (isRef) {
                    overRef();
                } else {
                    if (hasNoData) {
                        // getZakerFragActivity casts the host to ZakerSortActivity; the null check
                        // skips the empty view once the fragment is detached.
                        if (getZakerFragActivity() != null) {
                            zakerSortFragAdapter.setEmptyView(ViewNo.showNoView(getZakerFragActivity(), 0));
                        }
                    } else {
                        if (getZakerFragActivity() != null) {
                            zakerSortFragAdapter.setEmptyView(ViewNo.showNoView(getZakerFragActivity(), 1));
                        }
                    }
                }
                DialogLoading.dismissDialog(dialogLoading);
                break;

            case 1://加载更多
                // A failed load-more leaves page unchanged, so the retry asks for the same page.
                zakerSortFragAdapter.loadMoreFail();
                DialogLoading.dismissDialog(dialogLoading);
                LogUtils.i("加载更多失败");
                break;
        }

    }

    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                // Serves both the first fetch and a refresh: page goes from 1 to 2 and setNewData
                // replaces whatever the list held.
                page++;
                List<Map> datamap = (List<Map>) msg.obj;
                zakerSortFragAdapter.setNewData(datamap);
                if (isRef) {
                    overRef();
                }
                DialogLoading.dismissDialog(dialogLoading);
                break;
            case 1://加载更多
                page++;
                List<Map> zker = (List<Map>) msg.obj;
                // Appends the next page and tells the adapter that this load-more finished so it
                // can fire again.
                zakerSortFragAdapter.addData(zker);
                zakerSortFragAdapter.loadMoreComplete();
                DialogLoading.dismissDialog(dialogLoading);
                break;
        }


    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void setToastShow(String toastShow) {
        ToastUtils.showShort(toastShow);
    }

}
