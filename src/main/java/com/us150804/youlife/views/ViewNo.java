/*
 * Builds placeholder views for empty or failed data from one layout that holds a text and an
 * image. Each static factory returns null when the context is null or its Activity is finishing;
 * otherwise it inflates a fresh detached view and fills it in. The context must be an Activity,
 * since it is cast before the check. Two factories choose text and image from an error code, and
 * the third takes both from the caller.
 */
package com.us150804.youlife.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

/**
 * 数据显示为区分的view
 */
public class ViewNo {

    /**
     * 动态配置显示 error=0 暂无记录，其他 请求失败
     *
     * @param activity
     * @param error
     * @return
     */
    public static View showNoView(Context activity, int error) {
        if (activity == null || !isLiving((Activity) activity))
            return null;
        // Inflated with a null parent, so the caller chooses where to attach it.
        View view = LayoutInflater.from(activity).inflate(R.layout.dynamic_nodata, null);
        TextView txtdata = view.findViewById(R.id.txtdata);
        ImageView imgdata = view.findViewById(R.id.imgdata);
        // Only 0 selects the no-records state; every other code, negative ones included, shows the
        // retry message and the failure image.
        if (error == 0) {
            txtdata.setText("暂无记录");
            imgdata.setImageResource(R.drawable.nodata_new);
        } else {
            txtdata.setText("请求失败，请重试");
            imgdata.setImageResource(R.drawable.loadfail_new);
        }
        return view;
    }

    /**
     * 个性化配置view
     *
     * @param context
     * @param error
     * @param s
     * @return
     */
    public static View showNoViewProperty(Context context, int error, String s) {
        if (context == null || !isLiving((Activity) context))
            return null;
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_nodata, null);
        TextView txtdata = view.findViewById(R.id.txtdata);
        ImageView imgdata = view.findViewById(R.id.imgdata);
        // The image is forced visible here, unlike in the other factories.
        imgdata.setVisibility(View.VISIBLE);
        if (error == 0) {
            // The caller's text is used only for error 0; other codes keep the fixed retry
            // message.
            txtdata.setText(s);
            imgdata.setImageResource(R.drawable.nodata_new);
        } else {
            txtdata.setText("请求失败，请重试");
            imgdata.setImageResource(R.drawable.loadfail_new);
        }
        return view;
    }

    /**
     * 个性化配置view
     * s
     *
     * @param context
     * @param s
     * @return 图片和文字
     */
    public static View showNoView(Context context, String s, int img) {
        if (context == null || !isLiving((Activity) context))
            return null;
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_nodata, null);
        TextView txtdata = view.findViewById(R.id.txtdata);
        ImageView imgdata = view.findViewById(R.id.imgdata);

        txtdata.setText(s);
        // img is a drawable resource id handed directly to the ImageView.
        imgdata.setImageResource(img);

        return view;
    }

    private static boolean isLiving(Activity context) {
        if (context == null)
            return false;
        // A finishing activity gets no view, so callers must handle a null result.
        return !context.isFinishing();
    }
}
