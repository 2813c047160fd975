/*
 * Shows one of three neighbour-post feeds, picked by the pageFragment argument, as a paged list
 * under a header that holds an ad slot and a four-column grid of top users. A refresh sets the
 * page back to 1 and then requests the top users, the first page of posts and a fresh ad. A
 * load-more moves to the next page. The presenter reports back through the contract callbacks,
 * which tell a refresh result from a load-more result by checking pageNum and isLoading together.
 * Taps open post details, profiles, community pages or housing lists. Public methods let other
 * screens patch like counts and comment counts, or remove posts.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseFragment;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.index.di.component.DaggerNeighborPostComponent;
import com.us150804.youlife.index.di.module.NeighborPostModule;
import com.us150804.youlife.index.mvp.contract.NeighborPostContract;
import com.us150804.youlife.index.mvp.model.entity.HotPerson;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.model.entity.NeighborTopInfo;
import com.us150804.youlife.index.mvp.presenter.NeighborPostPresenter;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.index.mvp.view.adapter.NeighborHotPersonAdapter;
import com.us150804.youlife.index.mvp.view.adapter.NeighborPostAdapter;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;
import com.us150804.youlife.newNeighbor.HouseParkingActivity;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.List;

/**
 * 好邻居帖子的fragment
 */
public class NeighborPostFragment extends USBaseFragment<NeighborPostPresenter> implements NeighborPostContract.View
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initAdapter and used by nearly every other method, so those methods need initData
     * to have run first.
     */
    NeighborPostAdapter neighborPostAdapter;
    /**
     * Backs the header grid and is filled by neighborGetTopInfoSuccess.
     */
    NeighborHotPersonAdapter neighborHotPersonAdapter;
    /**
     * Placeholder that the adapter shows when a refresh returns no posts.
     */
    private View notDataView; //没有数据
    /**
     * Placeholder that the adapter shows when a refresh fails; tapping it starts a new refresh.
     */
    private View errorView;//加载失败
    /**
     * 第几页需要加载数据 0为好邻居 1为我的社区 2为好邻居图片
     */
    private int pageFragment;
    /**
     * 当前页码
     */
    private int pageNum = 1;
    /**
     * 是否为加载更多
     */
    private boolean isLoading = true;
    /**
     * 广点通广告
     */
    private FrameLayout flAdContainer;
    /**
     * The ad currently shown. renderAd replaces it, and destroyAd or the close callback releases
     * it.
     */
    private NativeExpressADData2 mNativeExpressADData2;
    /**
     * Ad loader built once per header in getHeaderView and reused by each later loadAd call.
     */
    private NativeExpressAD2 mNativeExpressAD2;

    public NeighborPostFragment() {
    }

    /**
     * Puts the feed type into the arguments Bundle rather than a field, because Android restores
     * arguments when it recreates the fragment. initData reads the value back.
     */
    public static NeighborPostFragment newInstance(int pageFragment) {
        NeighborPostFragment neighborPostFragment = new NeighborPostFragment();
        Bundle args = new Bundle();
        args.putInt("pageFragment", pageFragment);
        neighborPostFragment.setArguments(args);
        return neighborPostFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this fragment as the view, then
        // injects this fragment's fields.
        DaggerNeighborPostComponent
                .builder()
                .appComponent(appComponent)
                .neighborPostModule(new NeighborPostModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_neighbor_post, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //从Argument获取fragment的类型
        if (getArguments() != null) {
            // With no arguments, pageFragment stays at 0, so the fragment behaves as the
            // all-categories feed.
            pageFragment = getArguments().getInt("pageFragment");
        }
        //统计fragment 访问数
        if (pageFragment == 2) {
            // Each feed type logs its own visit event. Any value other than 1 or 2 counts as the
            // city feed.
            EventStatistics.INSTANCE.onEvent(getContext(), "linquan-photos");
        } else if (pageFragment == 1) {
            EventStatistics.INSTANCE.onEvent(getActivity(), "linquan-mycommunity");
        } else {
            EventStatistics.INSTANCE.onEvent(getActivity(), "linquan-city");
        }

        // The order matters. The adapter needs the configured RecyclerView, and initListener
        // registers on the adapter that initAdapter creates.
        initRecycleView();
        initAdapter();
        initListener();
    }

    private void initRecycleView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getMainActivity()));
        // The cast assumes configRecyclerView keeps a DefaultItemAnimator. Turning off change
        // animations lets notifyItemChanged and setData redraw a single post, for example after a
        // like, without the cross-fade.
        DefaultItemAnimator itemAnimator = ((DefaultItemAnimator) recyclerView.getItemAnimator());
        itemAnimator.setSupportsChangeAnimations(false);
    }

    private void initAdapter() {
        // The adapter also receives the feed type, so it can lay out posts to match the feed.
        neighborPostAdapter = new NeighborPostAdapter(pageFragment);
        //缺省页
        notDataView = getLayoutInflater().inflate(R.layout.neighbor_post_empty, (ViewGroup) recyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.neighbor_post_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(v -> onRefresh());
        //注册header
        neighborPostAdapter.addHeaderView(getHeaderView(itemClickListener));
        // Keeps the header in view while the empty or error placeholder is showing, so the ad and
        // the top users stay visible.
        neighborPostAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(neighborPostAdapter);
    }

    /**
     * 获取Header
     *
     * @param clickListener
     * @return
     */
    private View getHeaderView(BaseQuickAdapter.OnItemClickListener clickListener) {
        View mHeaderView = getLayoutInflater().inflate(R.layout.neighbor_post_header, (ViewGroup)
                recyclerView.getParent(), false);
        // The ad container and the loader belong to this one header view, which is created only
        // once, in initAdapter.
        flAdContainer = mHeaderView.findViewById(R.id.flAdContainer);
        // The loader's callbacks switch the container between visible and gone. A successful load
        // goes on to renderAd.
        mNativeExpressAD2 = new NativeExpressAD2(getContext(), "YOUR_GDT_POS_ID", new NativeExpressAD2.AdLoadListener() {

            @Override
            public void onLoadSuccess(List<NativeExpressADData2> list) {
                //加载广告成功  有广告
                flAdContainer.setVisibility(View.VISIBLE);
                renderAd(list);
            }

            @Override
            public void onNoAD(AdError adError) {
                //加载广告失败  没有广告
                flAdContainer.setVisibility(View.GONE);
            }
        });
        //纵向最火好邻居
        RecyclerView recyclerViewVertical = mHeaderView.findViewById(R.id.recyclerViewVertical);
        // The top users appear in a grid four columns wide.
        ArmsUtils.configRecyclerView(recyclerViewVertical, new GridLayoutManager(getMainActivity(), 4));
        neighborHotPersonAdapter = new NeighborHotPersonAdapter();
        recyclerViewVertical.setAdapter(neighborHotPersonAdapter);
        // Uses the same click listener as the post list. bravhItemAdapter tells the two apart by
        // the adapter type.
        neighborHotPersonAdapter.setOnItemClickListener(clickListener);
        return mHeaderView;
    }


    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                NeighborPostFragment.this.onRefresh();
            }
        });
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        neighborPostAdapter.setOnLoadMoreListener(this, recyclerView);
        neighborPostAdapter.setOnItemClickListener(itemClickListener);
        neighborPostAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * 加载广点通广告
     */
    private void loadAd() {
        try {
            // The width is the app's screen width, converted from pixels to dp.
            mNativeExpressAD2.setAdSize(SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()), 0);
            VideoOption2.Builder builder = new VideoOption2.Builder();
            // Videos play automatically only on Wi-Fi and start muted in the feed. They play with
            // sound on the detail page.
            builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI)
                    .setAutoPlayMuted(true).setDetailPageMuted(false)
                    .setMaxVideoDuration(0).setMinVideoDuration(0);
            //设置视频选项
            mNativeExpressAD2.setVideoOption2(builder.build());
            //加载广告数量
            mNativeExpressAD2.loadAd(1);
            // Runs right after the load request and releases whatever ad data the field holds at
            // that moment. Only renderAd puts a new ad into the field.
            destroyAd();
        } catch (Exception e) {
            // A failure here is only logged, so the post and top-user requests made in the same
            // refresh still go ahead.
            e.printStackTrace();
        }
    }

    /**
     * 渲染广告
     *
     * @param list
     */
    private void renderAd(List<NativeExpressADData2> list) {
        // Only the first ad in the list is used. An empty list leaves the container as it is.
        if (list.size() > 0) {
            flAdContainer.removeAllViews();//将容器移除所有的view
            mNativeExpressADData2 = list.get(0);
            mNativeExpressADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    //广告被点击
                }

                @Override
                public void onExposed() {
                    //广告曝光
                }

                @Override
                public void onRenderSuccess() {
                    //广告渲染成功
                    flAdContainer.removeAllViews();//将容器移除所有的view
                    // After a successful render the container is cleared again, and the ad view is
                    // added only when it exists, so the container holds at most one ad view.
                    if (mNativeExpressADData2.getAdView() != null) {
                        flAdContainer.addView(mNativeExpressADData2.getAdView());//将此广告渲染的所有的view add进容器
                    }
                }

                @Override
                public void onRenderFail() {
                    //广告渲染失败
                }

                // Closing the ad hides the container and releases the ad. The next refresh loads a
                // new one.
                @Override
                public void onAdClosed() {
                    //广告关闭
                    flAdContainer.setVisibility(View.GONE);
                    flAdContainer.removeAllViews();//移除容器中所有view
                    mNativeExpressADData2.destroy();
                }
            });
            mNativeExpressADData2.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoStart() {
                    //视频开始播放
                }

                @Override
                public void onVideoPause() {
                    //视频暂停
                }

                @Override
                public void onVideoResume() {
                    //视频继续播放
                }

                @Override
                public void onVideoComplete() {
                    //视频播放完成
                }

                @Override
                public void onVideoError() {
                    //视频播放错误
                }

                @Override
                public void onVideoCache() {
                    //视频缓存完毕
                }
            });
            // Rendering completes through the listener set above, in onRenderSuccess or
            // onRenderFail.
            mNativeExpressADData2.render();
        }
    }

    /**
     * 销毁广点通广告
     */
    private void destroyAd() {
        // The check handles the case where no ad has been rendered yet, for example on the first
        // refresh or in onDestroy before any load succeeded.
        if (mNativeExpressADData2 != null) {
            mNativeExpressADData2.destroy();
        }
    }

    /**
     * Fragment第一次可见
     */
    @Override
    protected void onFragmentFirstVisible() {
        // The first data load waits until the fragment first becomes visible, and then runs a full
        // refresh.
        super.onFragmentFirstVisible();
        onRefresh();
    }

    /**
     * recyclerView中item点击事件（由AspectT切面校验跳转权限）
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            bravhItemAdapter(adapter, view, position);
        }
    };

    /**
     * The header grid and the post list share one listener, so the adapter's class decides the
     * action. A tap on a top user opens that user's profile, and a tap on a post opens its detail
     * screen. Any other adapter is ignored.
     */
    final void bravhItemAdapter(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof NeighborHotPersonAdapter) {
            //头部最火好邻居的用户item
            HotPerson hotPerson = (HotPerson) adapter.getData().get(position);
            if (hotPerson != null)
                jmp2PersonPageActivity(hotPerson.getUserid());
        } else if (adapter instanceof NeighborPostAdapter) {
            //跳转到 好邻居详情
            jmp2PostDetailActivity((NeighborPost) adapter.getData().get(position));
        }
    }
    /**
     * recyclerView中childView点击事件
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            bravhItemChildAdapter(adapter, view, position);
        }
    };

    /**
     * Registered only on neighborPostAdapter, so the item is always cast to NeighborPost. position
     * indexes the adapter's data list, not the view positions that include the header.
     */
    private void bravhItemChildAdapter(BaseQuickAdapter adapter, View view, int position) {
        NeighborPost neighborPost = (NeighborPost) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tvNeighborPostContent:
            case R.id.llNeighborPostItem:
                //跳转到 好邻居详情
                jmp2PostDetailActivity(neighborPost);
                break;
            case R.id.civNeighborPostUserHeader:
                //跳转到 用户的个人页
                jmp2PersonPageActivity(neighborPost.getUserid());
                break;
            case R.id.tvNeighborPostLoc:
                // 跳转到 社区分类
                jmp2CommunitySortsActivity(neighborPost);
                break;
            case R.id.tvNeighborPostLabel:
                // 跳转到 租房买房
                jmp2PropertySortsActivity(neighborPost);
                break;
            case R.id.llNeighborPostLike:
                //点赞
                mPresenter.addPraise(position, neighborPost.getId(), neighborPost.getIspraise());
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the login check returns true. Housing types 10 and 11 open the list with
     * postType "41". Every other housing type uses "42". For example, housetype 30 gives "42".
     */
    private void jmp2PropertySortsActivity(NeighborPost neighborPost) {
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
        Intent intent = new Intent(mContext, HouseParkingActivity.class);
        if (neighborPost.getHousetype() == 10 || neighborPost.getHousetype() == 11) {
            intent.putExtra("postType", "41");
        } else {
            intent.putExtra("postType", "42");
        }
        getMainActivity().startActivity(intent);
    }

    /**
     * The target screen depends on posttype: 0 is the common detail, 3 is a question, 4 branches
     * on housing type, and 9 opens a web page. Any other posttype opens nothing, and none of these
     * branches checks login.
     */
    private void jmp2PostDetailActivity(NeighborPost neighborPost) {
        Intent intent = new Intent();
        String tieziId = neighborPost.getId();
        int posttype = neighborPost.getPosttype();
        switch (posttype) {
            case 0:
                intent.setClass(mContext, Neigh_CommonDetail.class);
                intent.putExtra("tieziId", tieziId);
                getMainActivity().startActivity(intent);
                break;
            case 3: //提问
                intent.setClass(mContext, Neigh_QuestionDetail.class);
                intent.putExtra("tieziId", tieziId);
                mContext.startActivity(intent);
                break;
            // Housing types 10 or 11 open the room detail, and 30 or 31 open the carport detail,
            // with the housing type passed as "type". Other housing types, or a null or empty post
            // id, open nothing.
            case 4: {
                int houseType = neighborPost.getHousetype();
                if (houseType == 10 || houseType == 11) {//合租
                    if (tieziId == null || tieziId.equals(""))
                        break;
                    intent.setClass(mContext, Neigh_RoomDetail.class);
                    intent.putExtra("tieziId", tieziId);
                    intent.putExtra("type", houseType);
                    mContext.startActivity(intent);
                } else if (houseType == 30 || houseType == 31) {//车位
                    if (tieziId == null || tieziId.equals(""))
                        break;
                    intent.setClass(mContext, Neigh_CarportDetail.class);
                    intent.putExtra("tieziId", tieziId);
                    intent.putExtra("type", houseType);
                    mContext.startActivity(intent);
                }
                break;
            }
            case 9:
                //跳到H5界面
                Bundle bundle = new Bundle();
                // The web page gets a Bundle with type 7 and an empty title, and loads the post's
                // share URL.
                bundle.putInt("type", 7);
                WebManager.INSTANCE.toWebViewOld1(getMainActivity(), neighborPost.getSharegotourl(), "", bundle);
                break;
            default:
                break;
        }
    }

    private void jmp2CommunitySortsActivity(NeighborPost neighborPost) {
        // Returns early when the login check returns true. Otherwise it opens the community page
        // with that community's id and name.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
        Intent intent = new Intent(mContext, CommunitySortsActivity.class);
        intent.putExtra("communityid", neighborPost.getCommunityid());
        intent.putExtra("communityName", neighborPost.getCommunityname());
        getMainActivity().startActivity(intent);
    }

    private void jmp2PersonPageActivity(String userId) {
        // Also guards taps on top users in the header. The profile opens through the main
        // activity's startActAnim.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) return;
        Intent intent = new Intent();
        intent.setClass(getMainActivity(), PersonalPageActivity.class);
        intent.putExtra("userid", userId);
        getMainActivity().startActAnim(intent);
    }

    /**
     * 滑动到起始位置
     */
    public void scroll2Top() {
        // May be called before the view is bound, hence the null check.
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }

    /**
     * main下的activity
     *
     * @return
     */
    @Override
    public MainActivity getMainActivity() {
        // The cast assumes the host activity is MainActivity, which the navigation methods rely
        // on.
        return (MainActivity) getActivity();
    }

    /**
     * 返回parent 好邻居fragment
     *
     * @return
     */
    private NeighborFragment getNeighborFragment() {
        // Throws ClassCastException if the parent fragment is of any other type.
        return (NeighborFragment) getParentFragment();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * 首页最火的 好邻居成功
     *
     * @param neighborTopInfo
     */
    @Override
    public void neighborGetTopInfoSuccess(NeighborTopInfo neighborTopInfo) {
        // Replaces the whole top-user list, including with a new empty list.
        neighborHotPersonAdapter.setNewData(neighborTopInfo.getTopuserlist());
    }

    /**
     * 首页最火的 好邻居失败
     */
    @Override
    public void neighborGetTopInfoFailure() {


    }


    /**
     * 获取好邻居列表 成功
     *
     * @param neighborPostList
     */
    @Override
    public void neighborGetPostListSuccess(List<NeighborPost> neighborPostList) {
        // A refresh result means page 1 with isLoading false. Anything else is a load-more page. A
        // short page ends paging: for example, 12 posts on page 1 replace the list and then
        // endLoadMore runs. endLoadMore only acts while the adapter is loading, so the next
        // load-more request ends paging there.
        if (neighborPostList != null && neighborPostList.size() > 0) {
            if (pageNum == 1 && !isLoading) {//如果是第一页不是加载更多则显示有内容时的布局
                showContentLayout();
                neighborPostAdapter.setNewData(neighborPostList);
            } else {
                neighborPostAdapter.addData(neighborPostList);
                completeLoadMore();
            }
            if (neighborPostList.size() < 20) {
                endLoadMore();
            }
        } else {
            // An empty refresh shows the no-data placeholder. An empty load-more page ends paging
            // without changing pageNum.
            if (pageNum == 1 && !isLoading) {
                showAdapterEmptyLayout();
            } else {
                endLoadMore();
            }
        }
    }

    /**
     * 获取好邻居列表 失败
     */
    @Override
    public void neighborGetPostListFailure() {
        // A failed refresh shows the error view and clears old posts. A failed load-more steps
        // the page back and flags the footer so the user can retry.
        if (pageNum == 1 && !isLoading) {
            showAdapterErrorLayout();
            // Clearing the data makes the adapter show the error placeholder set just above.
            neighborPostAdapter.setNewData(null);
        } else {
            pageNum--;
            failLoadMore();
        }
    }

    /**
     * 好邻居 点赞 成功
     *
     * @param position   position
     * @param neighborId neighborId
     * @param isLike     0点赞  1取消点赞
     * @param LikeNum    就是总点赞数
     */
    @Override
    public void neighborAddPraiseSuccess(int position, String neighborId, int isLike, int LikeNum) {
        // isLike is the state before the tap, so the new state is its opposite. For example,
        // isLike 0 stores ispraise 1.
        neighborPostAdapter.getData().get(position).setIspraise(isLike == 0 ? 1 : 0);
        neighborPostAdapter.getData().get(position).setPraisecount(LikeNum);
        // The data index is shifted by the header count to get the adapter position. With the one
        // header from initAdapter, data index 3 refreshes adapter position 4.
        neighborPostAdapter.notifyItemChanged(position + neighborPostAdapter.getHeaderLayoutCount());
    }

    @Override
    public void neighborAddPraiseFailure() {

    }

    /**
     * Does nothing while mPresenter has not been injected.
     */
    public void loadHotPerson() {
        if (mPresenter != null)
            mPresenter.neighborGetTopInfo();
    }


    /**
     * 跟新点赞状态数量
     *
     * @param tieziId   贴子id
     * @param LikeNum   这条贴子的点赞数量
     * @param isPraisem 这条贴子的点赞状态 0点赞  1取消点赞
     */
    public void modifyPraise(String tieziId, int LikeNum, int isPraisem) {
        // Updates every post whose id matches. isPraisem is inverted the same way as in
        // neighborAddPraiseSuccess. setData replaces the item and notifies the adapter, so the row
        // redraws.
        List<NeighborPost> neighborPostList = neighborPostAdapter.getData();
        if (neighborPostList.size() > 0)
            for (int i = 0; i < neighborPostList.size(); i++) {
                NeighborPost neighborPost = neighborPostList.get(i);
                if (tieziId.equals(neighborPost.getId())) {
                    neighborPost.setIspraise(isPraisem == 0 ? 1 : 0);
                    neighborPost.setPraisecount(LikeNum);
                    neighborPostAdapter.setData(i, neighborPost);
                }
            }
    }

    /**
     * 更新评论数量
     * @param tieziId       贴子id
     * @param communicount  评论数
     */
    public void modifyCommentCount(String tieziId, int communicount) {
        // Sets the comment count on each post whose id matches and redraws that row through
        // setData.
        List<NeighborPost> neighborPostList = neighborPostAdapter.getData();//跟新这一条的评论
        if (neighborPostList.size() > 0)
            for (int i = 0; i < neighborPostList.size(); i++) {
                NeighborPost neighborPost = neighborPostList.get(i);
                if (tieziId.equals(neighborPostList.get(i).getId())) {
                    neighborPost.setCommentcount(communicount);
                    neighborPostAdapter.setData(i, neighborPost);
                }
            }
    }

    /**
     * 根据帖子id，删除tiezi
     */
    public void deletePostItem(String tieziId) {
        // 更新帖子状态
        List<NeighborPost> mCommunityPost = neighborPostAdapter.getData();
        // Looks through the current data by id and removes matching posts through the adapter,
        // which updates the list.
        if (mCommunityPost.size() > 0) {
            for (int i = 0; i < mCommunityPost.size(); i++) {
                if (tieziId.equals(mCommunityPost.get(i).getId())) {
                    neighborPostAdapter.remove(i);
                }
            }
        }
    }

    /**
     * 为了刷新回到第一页
     */
    public void initPageNum() {
        // Resets only the page. isLoading keeps its value until the next refresh or load-more.
        pageNum = 1;
    }

    /**
     * 下拉刷新邻居帖子数据信息
     */
    @Override
    public void onRefresh() {
        EventStatistics.INSTANCE.onEvent(getContext(), "linquan-refresh");
        // Sets the refresh flags before any request starts, so the callbacks treat the result as
        // page 1 of a refresh.
        isLoading = false;
        pageNum = 1; //到第一页
        loadHotPerson();
        getPostList();
        loadAd();

    }

    /**
     * 上拉加载列表
     */
    @Override
    public void onLoadMoreRequested() {
        // Page 1 here means this is the first load-more since a refresh, so it also logs the
        // refresh event.
        if (pageNum == 1) {
            EventStatistics.INSTANCE.onEvent(getContext(), "linquan-refresh");
        }
        isLoading = true;
        // Moves to the next page before the request. neighborGetPostListFailure steps back if the
        // request fails.
        pageNum++;
        getPostList();
    }

    /**
     * 获取帖子列表
     */
    public void getPostList() {
        // The three feeds send the same request except for the third argument (-3 only for feed 0)
        // and the sixth (1 only for feed 2). The 20 matches the full-page size checked in
        // neighborGetPostListSuccess. Any other pageFragment sends nothing.
        if (mPresenter == null) return;
        switch (pageFragment) {
            case 0://好邻居=全部分类
                mPresenter.neighborGetPostList(isLoading, LoginInfoManager.INSTANCE.getToken(),
                        -3, "", "new", 0, -1, -999, 0, -1, "", 20, pageNum);
                break;
            case 1://好邻居=我的社区
                mPresenter.neighborGetPostList(isLoading, LoginInfoManager.INSTANCE.getToken(),
                        -1, "", "new", 0, -1, -999, 0, -1, "", 20, pageNum);
                break;
            case 2://好邻居图片
                mPresenter.neighborGetPostList(isLoading, LoginInfoManager.INSTANCE.getToken(),
                        -1, "", "new", 1, -1, -999, 0, -1, "", 20, pageNum);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏刷新
     */
    @Override
    public void hideRefresh() {
        // Finishes only while a pull-to-refresh is running, so calling it after a load-more result
        // does nothing.
        if (smartRefreshLayout != null && smartRefreshLayout.getState() == RefreshState.Refreshing) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void completeLoadMore() {
        // Each of these paging helpers acts only while the adapter is loading more, so a refresh
        // result cannot change the footer by mistake.
        if (neighborPostAdapter != null && neighborPostAdapter.isLoading())
            neighborPostAdapter.loadMoreComplete();
    }

    public void failLoadMore() {
        if (neighborPostAdapter != null && neighborPostAdapter.isLoading())
            neighborPostAdapter.loadMoreFail();
    }

    public void endLoadMore() {
        if (neighborPostAdapter != null && neighborPostAdapter.isLoading())
            neighborPostAdapter.loadMoreEnd(true);
    }

    public void showAdapterEmptyLayout() {
        // The adapter shows the placeholder only while its data is empty.
        if (neighborPostAdapter != null)
            neighborPostAdapter.setEmptyView(notDataView);
    }

    public void showAdapterErrorLayout() {
        if (neighborPostAdapter != null)
            neighborPostAdapter.setEmptyView(errorView);
    }

    @Override
    public NeighborPostFragment getFragment() {
        return this;
    }

    @Override
    protected void retryLoad() {
        // The base class's retry goes through the same full refresh as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad that the fragment still holds when it is destroyed.
        destroyAd();
    }
}
