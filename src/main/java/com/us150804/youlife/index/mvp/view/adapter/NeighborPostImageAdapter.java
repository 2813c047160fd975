/*
 * Shows the images of one neighbor post, loading each ImgItem's URL into the item's ImageView with
 * a default image on failure.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;

import java.util.List;

public class NeighborPostImageAdapter extends BaseQuickAdapter<NeighborPost.ImgItem, BaseViewHolder> {

    /**
     * The given list becomes the adapter's initial data; the context argument is not stored.
     */
    public NeighborPostImageAdapter(Context context, List<NeighborPost.ImgItem> list) {
        super(R.layout.neighbor_post_image_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeighborPost.ImgItem item) {
        // The image loader is looked up from the app component on every bind rather than cached.
        // An empty or null URL goes straight to the loader, with no separate default branch.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getPicurl())
                        .errorPic(R.mipmap.default_img)
                        .imageView((ImageView) helper.getView(R.id.ivNeighborPostImage))
                        .build());
    }
}
