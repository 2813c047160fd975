/*
 * Builds placeholder views from the no-data layout for empty or failed loads, with the caption
 * chosen by code or passed in directly. Both methods return null when the context is null or its
 * activity is finishing, so callers must handle null. A non-null context must be an Activity.
 */
package com.us150804.youlife.pacarspacemanage.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

public class ViewNo {
    /**
     * 请求失败时显示
     * @param mContext
     * @param code
     */
    public static View showNoView(Context mContext, int code) {
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            View loadfailedview = null;
            ImageView imgdata;
            TextView txtdata;

            // Inflated without a parent, so the caller must attach the returned view itself.
            loadfailedview = LayoutInflater.from(mContext).inflate(R.layout.dynamic_nodata, null);
            txtdata = loadfailedview.findViewById(R.id.txtdata);
            imgdata = loadfailedview.findViewById(R.id.imgdata);
            // Code 0 shows the empty-result text. Any other code shows the request-failed,
            // please-retry text.
            if (code == 0){
                txtdata.setText("暂无数据");
            } else {
                txtdata.setText("请求失败，请重试");
            }

            return loadfailedview;
        } else {
            return null;
        }
    }

    /**
     * 请求失败时显示
     * @param mContext
     * @param codemsg
     * @param code
     */
    public static View showNoView(Context mContext, String codemsg, int code) {
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            View loadfailedview = null;
            TextView txtdata;

            loadfailedview = LayoutInflater.from(mContext).inflate(R.layout.dynamic_nodata, null);
            txtdata = loadfailedview.findViewById(R.id.txtdata);
            // The caption is taken as given; a null or empty codemsg leaves the caption blank.
            txtdata.setText(codemsg);
            return loadfailedview;
        } else {
            return null;
        }
    }
}
