/*
 * Binds one hot-neighbor entry by loading the user's avatar into a circular bordered image view
 * and showing the nickname beneath it.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.controlview.CircleImageViewWithBorder;
import com.us150804.youlife.index.mvp.model.entity.HotPerson;

public class NeighborHotUsersHolder extends BaseViewHolder{
    private ImageLoader mImageLoader;
    public NeighborHotUsersHolder(View view) {
        super(view);
        // The image loader is taken once per holder from the app component reached through the
        // view's context, and it is reused on every bind.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
    }


    public void setData(HotPerson userBean){
        CircleImageViewWithBorder civbHeader = getView(R.id.civbNeighborHotUserImg);
        TextView tvName = getView(R.id.tvNeighborHotUserName);
        // The avatar URL is passed as is, with no empty check; the default_header mipmap is shown
        // whenever the load fails.
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(userBean.getUserpicurl()).errorPic(R.mipmap.default_header).imageView(civbHeader).build());
        tvName.setText(userBean.getNickname());
    }
}
