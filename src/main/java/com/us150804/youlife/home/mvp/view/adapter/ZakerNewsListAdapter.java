/*
 * Binds each news entry to a row: the title, then the author and formatted date joined by one
 * space, and a thumbnail loaded through the app-wide image loader taken from the row's context.
 */
package com.us150804.youlife.home.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.home.mvp.model.entity.ZakerNewsListEntity;
import com.us150804.youlife.utils.DateUtil;

public class ZakerNewsListAdapter extends BaseQuickAdapter<ZakerNewsListEntity,BaseViewHolder>{

    public ZakerNewsListAdapter() {
        super(R.layout.home_item_zakernews);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZakerNewsListEntity item) {
        helper.setText(R.id.tvZakerNewsListTitle,item.getTitle());
        helper.setText(R.id.tvZakerNewsListAuthor, String.format("%s %s", item.getAuthor(), DateUtil.timeService(item.getDate())));
        // An empty thumbnail URL sets errorPic to 0 instead of the default image, so the default
        // image is used only when a non-empty URL fails to load.
        ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext()).imageLoader().loadImage(helper.itemView.getContext(), ImageConfigImpl
                .builder()
                .url(item.getThumbnailpic())
                .errorPic(TextUtils.isEmpty(item.getThumbnailpic()) ? 0 : R.mipmap.default_img)
                .imageView((ImageView) helper.getView(R.id.ivZakerNewsList))
                .build());
    }

}
