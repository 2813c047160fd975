/*
 * FrameLayout that switches between its inflated children, which form the content, and one of two
 * state views, empty or error. State views are inflated lazily, on the first showEmpty/showError
 * or on setEmpty/setError, and added hidden on top of the content. Showing a state records each
 * content view's visibility and sets it GONE; showContent restores the recorded values, so content
 * hidden beforehand stays hidden. Image, text and retry settings are kept in fields and reapplied
 * whenever the matching state view is inflated.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面状态布局: 内容(布局里的子View, 可以有多个) / 空数据 / 加载失败
 * 空数据和失败的布局可用 setEmpty / setError 替换, 其中 empty_image, empty_text, error_image, error_text,
 * retry_button 存在时由 setXXXImage / setXXXText / setRetryListener 设置
 */
public class LoadingLayout extends FrameLayout {
    /**
     * Layout used when showEmpty runs before any setEmpty call.
     */
    private int mEmptyResId = R.layout.loading_layout_empty;
    private int mErrorResId = R.layout.loading_layout_error;
    /**
     * Captured once in onFinishInflate; a LoadingLayout built in code never gets that call and so
     * has no content views.
     */
    private final List<View> mContentViews = new ArrayList<>();
    /** 显示空数据/失败时, 内容 View 原来的可见性 */
    private int[] mContentVisibilities;
    private View mEmptyView;
    private View mErrorView;
    /**
     * 0 means not set, so the layout's own image stays.
     */
    private int mEmptyImage;
    private CharSequence mEmptyText;
    private int mErrorImage;
    private CharSequence mErrorText;
    private OnClickListener mRetryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
    }

    public LoadingLayout setEmpty(@LayoutRes int id) {
        // Reinflates only when the id changes or nothing is inflated yet, so calling setEmpty
        // twice with one id keeps the existing view. The new view starts hidden, so a state
        // replaced while shown needs showEmpty again.
        if (mEmptyResId != id || mEmptyView == null) {
            mEmptyResId = id;
            removeStateView(mEmptyView);
            mEmptyView = inflateStateView(id);
            // Reapplies the stored image and text to the fresh view.
            applyEmpty();
        }
        return this;
    }

    public LoadingLayout setError(@LayoutRes int id) {
        if (mErrorResId != id || mErrorView == null) {
            mErrorResId = id;
            removeStateView(mErrorView);
            mErrorView = inflateStateView(id);
            applyError();
        }
        return this;
    }

    public LoadingLayout setEmptyImage(@DrawableRes int resId) {
        mEmptyImage = resId;
        applyEmpty();
        return this;
    }

    public LoadingLayout setEmptyText(String value) {
        mEmptyText = value;
        applyEmpty();
        return this;
    }

    public LoadingLayout setErrorImage(@DrawableRes int resId) {
        mErrorImage = resId;
        applyError();
        return this;
    }

    public LoadingLayout setErrorText(String value) {
        mErrorText = value;
        applyError();
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
        applyError();
        return this;
    }

    public void showContent() {
        hideStateView(mEmptyView);
        hideStateView(mErrorView);
        if (mContentVisibilities != null) {
            // Content visibilities are restored only if a state view was shown since the last
            // showContent.
            for (int i = 0; i < mContentViews.size(); i++) {
                mContentViews.get(i).setVisibility(mContentVisibilities[i]);
            }
            // Cleared so that the next show records fresh visibilities.
            mContentVisibilities = null;
        }
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            // The first call inflates the default or last chosen layout.
            setEmpty(mEmptyResId);
        }
        show(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            setError(mErrorResId);
        }
        show(mErrorView);
    }

    private void show(View stateView) {
        // Visibilities are recorded only for the first state shown; switching straight from empty
        // to error must not overwrite the saved values with GONE.
        if (mContentVisibilities == null) {
            mContentVisibilities = new int[mContentViews.size()];
            for (int i = 0; i < mContentViews.size(); i++) {
                mContentVisibilities[i] = mContentViews.get(i).getVisibility();
                mContentViews.get(i).setVisibility(GONE);
            }
        }
        hideStateView(mEmptyView);
        hideStateView(mErrorView);
        stateView.setVisibility(VISIBLE);
    }

    private void hideStateView(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private View inflateStateView(int id) {
        // Inflated with this as parent so it gets FrameLayout params, then added through addView,
        // which puts it above the content children.
        View view = LayoutInflater.from(getContext()).inflate(id, this, false);
        // Starts hidden; only show makes it visible.
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private void removeStateView(View view) {
        if (view != null) {
            removeView(view);
        }
    }

    private void applyEmpty() {
        if (mEmptyView == null) {
            return;
        }
        ImageView image = mEmptyView.findViewById(R.id.empty_image);
        if (image != null && mEmptyImage != 0) {
            image.setImageResource(mEmptyImage);
        }
        TextView text = mEmptyView.findViewById(R.id.empty_text);
        if (text != null && mEmptyText != null) {
            text.setText(mEmptyText);
        }
    }

    private void applyError() {
        if (mErrorView == null) {
            return;
        }
        ImageView image = mErrorView.findViewById(R.id.error_image);
        if (image != null && mErrorImage != 0) {
            image.setImageResource(mErrorImage);
        }
        TextView text = mErrorView.findViewById(R.id.error_text);
        if (text != null && mErrorText != null) {
            text.setText(mErrorText);
        }
        // The retry listener goes on retry_button if the layout has one, otherwise on the whole
        // error view; a null listener leaves any earlier one in place.
        if (mRetryListener != null) {
            View retry = mErrorView.findViewById(R.id.retry_button);
            (retry != null ? retry : mErrorView).setOnClickListener(mRetryListener);
        }
    }
}
