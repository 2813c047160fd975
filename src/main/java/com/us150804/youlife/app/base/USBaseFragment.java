/*
 * Base fragment for the app's MVP screens that turns lifecycle and visibility events into hooks
 * for subclasses. The hooks are a one-time first-visible call and show/hide changes. onStart,
 * setUserVisibleHint and onHiddenChanged all feed the same flags, isFirstVisible and
 * isFragmentVisible. setUserVisibleHint stays silent until onViewCreated has stored rootView. The
 * fragment listens for user-status callbacks from onCreate until onDestroy, and reports page start
 * and end to analytics on resume and pause. It also backs the loading dialog and the content,
 * empty and error states of a LoadingLayout, which it looks up lazily from rootView.
 */
package com.us150804.youlife.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.reciever.UserStatusChangeObserver;
import com.us150804.youlife.app.reciever.UserStatusChangeReceiver;
import com.us150804.youlife.app.widget.DialogLoading;
import com.us150804.youlife.app.widget.LoadingLayout;

/**
 * 用户端 Fragment基类
 * 提供懒加载 Fragment，界面显示异常
 */
public abstract class USBaseFragment<P extends IPresenter> extends BaseFragment<P> implements USBaseIView, UserStatusChangeObserver {

    //是否第一次显示
    private boolean isFirstVisible;
    //是否处于显示状态
    private boolean isFragmentVisible;
    //是否复用布局
    private boolean isReuseView;

    //根View
    protected View rootView;

    protected LoadingLayout mLoadingLayout;
    protected DialogLoading mDialogLoading;

    /**
     * An empty arguments Bundle is set at construction, so getArguments() is non-null and callers
     * can add to it before the fragment is attached.
     */
    public USBaseFragment() {
        super();
        Bundle arguments = new Bundle();
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting the flags on every onCreate means a re-created instance fires
        // onFragmentFirstVisible again.
        initVariable();
        // This pairs with unregisterObserver in onDestroy, so the user-status hooks below only
        // fire between these two calls.
        UserStatusChangeReceiver.registerObserver(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //引用复用，为了防止在ViewPager中重复创建Fragment
        if (rootView != view) {
            rootView = view;
            mLoadingLayout = null;
        }
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    /**
     * 通过 initView 创建布局
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes entirely from the inherited initView that subclasses implement.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The simple class name is the page key, so each subclass reports separately; onPageEnd in
        // onPause closes the same key.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        //仅在对用户可见时回调显示状态
        if (getUserVisibleHint()) {
            if (isFirstVisible) {
                onFragmentFirstVisible();
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserStatusChangeReceiver.unregisterObserver(this);
    }

    protected void onFragmentFirstVisible() {
        //fragment第一次显示的时候会回调
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
        //fragment显示与隐藏的时触发
    }

    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    //可见性变化时回调首次显示及显示状态变化
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager may call this before the view exists; nothing fires then, and onStart delivers
        // the callbacks later.
        if (rootView == null) {
            return;
        }
        // The first-visible hook always runs before the visibility-change hook for the same event.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        // Showing reports true every time, even if the fragment was already visible. Hiding
        // reports false only after a prior show, so a hide without a show is silent.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    //Fragment是否视图可复用
    protected void reuseView(boolean isReuseView) {
        this.isReuseView = isReuseView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A show/hide transaction reuses the ViewPager path: hidden=true becomes
        // setUserVisibleHint(false).
        setUserVisibleHint(!hidden);
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /** 用户状态变化 */
    @Override
    public void onUserLogin() {
        //用户登录成功
    }

    @Override
    public void onUserLogout() {
        //用户退出登录
    }

    @Override
    public void onUserTokenInvalid() {
        //用户token删除或者过期
    }


    /*---------- mvp loading ----------*/
    @Override
    public void showLoading() {
        // One dialog is created per fragment on first use and reused afterwards.
        if (mDialogLoading == null) {
            mDialogLoading = new DialogLoading(getActivity());
        }
        mDialogLoading.show();
    }

    @Override
    public void hideLoading() {
        // Calling this without a prior showLoading, or while the dialog is already dismissed, does
        // nothing.
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            mDialogLoading.dismiss();
        }
    }

    @Override
    public void showContentLayout() {
        // rootView must already be set, so this is only valid after onViewCreated. If the layout
        // lacks R.id.loadingLayout, the call does nothing and the lookup is retried next time.
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            // The retry listener is attached each time the error state is shown; a tap routes to
            // retryLoad.
            mLoadingLayout.setRetryListener(new RetryClickListener()).showError();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the toast.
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
        // getActivity() is null once the fragment is detached, so the finish is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void startActAnim(Intent intent) {
        startActivity(intent);
        // The slide-from-right transition must follow startActivity directly to apply to that
        // launch.
        getActivity().overridePendingTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left);
    }

    /**
     * The default does nothing; subclasses override it to reload after the error view's retry tap.
     */
    protected void retryLoad() { }

    private class RetryClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            retryLoad();
        }
    }
}
