/*
 * Binds quick-entry tab items into a grid or list cell, choosing between a fixed "more" cell and a
 * regular tab. The "more" cell gets a local icon, padding and no label. Regular tabs get a label,
 * a remote icon and a red dot. Each bind also stores the item's keynum as a tag on the cell's root
 * layout, so click handling elsewhere can read which entry was tapped.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;

public class IndexQuickTabAdapter extends BaseQuickAdapter<IndexQuickTabListEntity.ListBean, BaseViewHolder> {

    /**
     * Filled lazily on the first bind, because the constructor has no Context; mContext is set by
     * the library before convert runs.
     */
    private ImageLoader mImageLoader;

    public IndexQuickTabAdapter() {
        super(R.layout.index_quick_tab_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexQuickTabListEntity.ListBean item) {
        if (mImageLoader == null)
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        helper.setText(R.id.tvName, item.getTitle());
        ImageView imgPic = helper.getView(R.id.imgPic);
        // getKey() must be non-null, since equals is called on it directly.
        if (item.getKey().equals("all")) {
            //如果key为all，即为“查看更多”则不用显示小红点
            helper.setGone(R.id.ivPoint, false);
            // Padding and label visibility are set in both branches because cells are recycled, so
            // a former "more" cell must be reset when it shows a regular tab.
            imgPic.setPadding(SizeUtils.dp2px(7), 0, SizeUtils.dp2px(7), 0);
            helper.setGone(R.id.tvName, false);
            imgPic.setImageResource(R.mipmap.index_icon_quicktab_more);
        } else {
            imgPic.setPadding(0, 0, 0, 0);
            helper.setGone(R.id.tvName, true);
            // An empty or null URL skips the network load and shows the default icon; a URL that
            // fails to load falls back to the same icon through errorPic.
            if (!TextUtils.isEmpty(item.getPicurl())) {
                mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getPicurl())
                        .errorPic(R.mipmap.index_icon_quicktab_default)
                        .imageView(imgPic)
                        .build());
            } else {
                imgPic.setImageResource(R.mipmap.index_icon_quicktab_default);
            }
            //isread记录是否显示红点
            if (item.isRead()) {
                helper.setGone(R.id.ivPoint, true);
            } else {
                helper.setGone(R.id.ivPoint, false);
            }
        }
        // Written on every bind so a recycled cell never keeps the previous item's keynum.
        helper.getView(R.id.linearLayout).setTag(R.id.tag_for_aspect,item.getKeynum());
    }
}
