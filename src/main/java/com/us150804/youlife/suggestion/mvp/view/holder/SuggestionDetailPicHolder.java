/*
 * Loads one suggestion-detail picture into its row by appending the file name to a fixed
 * file-service URL prefix. The result goes to the app-wide image loader, and a default drawable is
 * shown if loading fails.
 */
package com.us150804.youlife.suggestion.mvp.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;

public class SuggestionDetailPicHolder extends BaseViewHolder {


    public SuggestionDetailPicHolder(View view) {
        super(view);
    }

    public void setData(Context context, String item) {
        ImageView ivSuggestionDetailPic = getView(R.id.ivSuggestionDetailPic);
        // Fetched on every bind from the application component reachable through the given
        // Context.
        ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        String showImage = "http://files.example/oss?fileName=" + item;
        mImageLoader.loadImage(context, ImageConfigImpl
                .builder()
                .url(showImage)
                .imageView(ivSuggestionDetailPic)
                .errorPic(R.drawable.suggestion_pic_def)
                .build());
    }
}
