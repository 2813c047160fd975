/*
 * Full-screen popup that shows a community-select layout over a translucent dark backdrop. Any tap
 * on its root view goes to the listener passed in, and then the popup closes itself. The
 * constructor inflates the layout first and configures the window second, because setContentView
 * needs the inflated view.
 */
package com.us150804.youlife.index.mvp.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.us150804.youlife.R;

public class CoverPopupWindow extends PopupWindow implements android.view.View.OnClickListener {
    private View                  mPopupWindow;

    private OnPopWindowClickListener listener;

    public CoverPopupWindow(Context mContext, OnPopWindowClickListener listener) {
        super(mContext);
        this.listener = listener;
        initPop(mContext);
        setPopupWindow();
    }

    private void initPop(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The layout is inflated with a null parent, so its root takes its size from the
        // MATCH_PARENT width and height set on the window below.
        mPopupWindow = inflater.inflate(R.layout.view_index_communityselect_pop, null);
    }

    private void setPopupWindow() {
        this.setContentView(mPopupWindow);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.coverPopshowAnim);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The window is left non-focusable, so it does not take key focus from the screen under
        // it.
        this.setFocusable(false);
        // The colour is ARGB black with alpha 0x55 (85 of 255), roughly a third opaque.
        ColorDrawable dw = new ColorDrawable(0x55000000);
        this.setBackgroundDrawable(dw);
        mPopupWindow.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        listener.onPopWindowClickListener(v);
        this.dismiss();
    }

    public interface OnPopWindowClickListener{
        void onPopWindowClickListener(View v);
    }
}
