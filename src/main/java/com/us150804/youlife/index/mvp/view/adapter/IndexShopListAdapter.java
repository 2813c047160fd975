/*
 * Binds shop list rows by loading each shop picture, cropped to fill and with rounded corners,
 * into one ImageView. It falls back to a default icon for a missing URL or a failed load.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.index.mvp.model.entity.IndexShop;

public class IndexShopListAdapter extends BaseQuickAdapter<IndexShop, BaseViewHolder> {

    /**
     * Fetched lazily on the first bind, since the constructor has no Context to resolve the app
     * component from.
     */
    private ImageLoader mImageLoader;

    public IndexShopListAdapter() {
        super(R.layout.index_item_fragment_index_shop_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexShop item) {
        if (mImageLoader == null)
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        ImageView imgView = helper.getView(R.id.ivShop);
        if (!TextUtils.isEmpty(item.getPictureurl())) {
            // Transformations apply in order: the image is first center-cropped to the view size,
            // then its corners are rounded by 4dp, so the rounding lands on the visible edges.
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getPictureurl())
                    .errorPic(R.mipmap.index_icon_shop_default)
                    .transformations(new CenterCrop(),new RoundedCorners(ConvertUtils.dp2px(4)))
                    .imageView(imgView)
                    .build());
        } else {
            // Setting the default drawable here also replaces whatever a recycled row was showing.
            imgView.setImageResource(R.mipmap.index_icon_shop_default);
        }
    }
}
