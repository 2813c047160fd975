/*
 * Listens to an AbsListView's scrolling and acts only when scrolling comes to rest. If the list
 * rests exactly at its top, it tells the ScrollerListener to hide; otherwise it tells it to show.
 * When the last item is visible, it also fires AutoLoadCallBack.execute once. The public isLoading
 * flag is only ever set to true here, so later loads stay blocked until outside code resets it.
 */
package com.us150804.youlife.upscroll;

import android.view.View;
import android.widget.AbsListView;

public class AutoLoadListener implements AbsListView.OnScrollListener {

    private AutoLoadCallBack mCallback;
    public ScrollerListener scrollerListener;
    public boolean isLoading = false;

    //setter
    public void setAutoCallBack(AutoLoadCallBack callback) {
        mCallback = callback;

    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Exceptions are caught and printed, not propagated. For example, an empty list gives a
        // null first child, and an unset callback is null; in either case no load happens.
        try {
            /* 当不滚动时 */
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                //判断是否滚动到顶部
                View c = view.getChildAt(0);
                // The list counts as at the top only when adapter position 0 is visible and its
                // view is flush with the top edge. A partly scrolled first item still counts as
                // not at the top.
                if (view.getFirstVisiblePosition() == 0 && c.getTop() == 0) {
                    if (null != scrollerListener) {
                        scrollerListener.isHidden();
                    }
                } else {
                    View v = view.getChildAt(view.getChildCount() - 1);
                    if(null != scrollerListener){
                        scrollerListener.isShow();
                    }
                    // Example: with 20 items and last visible position 19, execute runs and
                    // isLoading becomes true. This stops a second call on the next idle state.
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && !isLoading) {
                        isLoading = true;
                        mCallback.execute();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setScrollListener(ScrollerListener scrollerListener){
        this.scrollerListener = scrollerListener;
    }


    /**
     * 滚动监听
     */
    public interface ScrollerListener{
        void isShow();
        void isHidden();
    }

    /**
     * 滚动时,如果满足条件,响应回调函数
     */
    public interface AutoLoadCallBack {
        /**
         * 自动加载时调用该函数
         */
        void execute();
    }
}
