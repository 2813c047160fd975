/*
 * Displays one banner image per call. An empty path shows the built-in default banner, and any
 * other path is loaded through the app's image loader with that same default as placeholder and
 * error image.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页banner轮播加载图片
 */
public class IndexBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setCropToPadding(true);//图片裁剪到内边距以内
        // path must be non-null because toString is called on it. A path whose text is empty skips
        // the network load entirely.
        if (TextUtils.isEmpty(path.toString())) {
            imageView.setImageResource(R.mipmap.index_icon_banner_default);
        }else{
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                    .builder()
                    .url(path.toString())
                    .placeholder(R.mipmap.index_icon_banner_default)
                    .errorPic(R.mipmap.index_icon_banner_default)
                    .imageView(imageView)
                    .build());
        }
    }

}
