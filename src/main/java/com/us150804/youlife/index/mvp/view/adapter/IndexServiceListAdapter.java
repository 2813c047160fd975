/*
 * Binds service list rows by loading each item's picture into a single ImageView. It center-crops
 * the picture, and uses a default icon when the URL is empty or the load fails.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;

public class IndexServiceListAdapter extends BaseQuickAdapter<IndexServiceList, BaseViewHolder> {

    /**
     * Obtained on first bind from the app component, because mContext is not available in the
     * constructor.
     */
    private ImageLoader mImageLoader;

    public IndexServiceListAdapter() {
        super(R.layout.index_item_fragment_index_service_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexServiceList item) {
        if (mImageLoader == null)
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        ImageView imgView = helper.getView(R.id.ivService);
        // Empty or null URL sets the default drawable directly, which also clears any image left
        // from a recycled row.
        if (!TextUtils.isEmpty(item.getPictureurl())) {
            // CenterCrop fills the view bounds, cropping the picture's overflow instead of letting
            // the image view scale it.
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getPictureurl())
                    .errorPic(R.mipmap.index_icon_service_default)
                    .transformations(new CenterCrop())
                    .imageView(imgView)
                    .build());
        } else {
            imgView.setImageResource(R.mipmap.index_icon_service_default);
        }
    }
}
