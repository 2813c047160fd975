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
import com.us150804.youlife.index.mvp.model.entity.IndexZarkerNews;

/**
 * Renders news rows with a title, an author, a date and a thumbnail loaded through the app's image
 * loader. A default icon is used when there is no thumbnail or when loading fails. The divider
 * under each row is hidden only on the last item.
 */
public class IndexNewsAdapter extends BaseQuickAdapter<IndexZarkerNews, BaseViewHolder> {
    /**
     * Fetched on the first bind from the app component reached through mContext, then reused for
     * every later row.
     */
    private ImageLoader mImageLoader;

    public IndexNewsAdapter() {
        super(R.layout.index_item_fragment_index_news_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexZarkerNews item) {
        if (mImageLoader == null) {
            mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        }
        // A null title or author is bound as empty text.
        if (item.getTitle() == null) {
            helper.setText(R.id.tvContent, "");
        } else {
            helper.setText(R.id.tvContent, item.getTitle());
        }
        if (item.getAuthor() == null) {
            helper.setText(R.id.tvCome, "");
        } else {
            helper.setText(R.id.tvCome, item.getAuthor());
        }
        // Only the part before the first space is kept, so a value like "abc def" is shown as
        // "abc"; a null date shows nothing.
        String time = item.getDate();
        if (time == null) {
            time = "";
        } else if (time.contains(" ")) {
            time = time.split(" ")[0];
        }
        helper.setText(R.id.tvTime, time);
        ImageView newsImage = helper.getView(R.id.ivNews);
        // A null or empty thumbnail skips the loader and sets the default image directly;
        // otherwise the image is center-cropped with 4 dp rounded corners and uses the same
        // default as its error picture.
        if (!TextUtils.isEmpty(item.getThumbnailpic())) {
            mImageLoader.loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getThumbnailpic())
                    .errorPic(R.mipmap.index_icon_news_default)
                    .transformations(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)))
                    .imageView(newsImage)
                    .build());
        } else {
            newsImage.setImageResource(R.mipmap.index_icon_news_default);
        }
        // The last row (adapter position equal to data size minus one) hides its divider, and
        // every other row shows it, since setGone here takes a visibility flag.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
