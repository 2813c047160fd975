/*
 * Binds news maps into rows built in code rather than from a layout, which is why the base adapter
 * gets layout id 0 and onCreateDefViewHolder supplies each row. Each bind sets the title, shows or
 * removes the thumbnail, and registers the row for the base adapter's child-click callback. That
 * callback is how the caller learns which news item was tapped.
 */
package com.us150804.youlife.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.Map;

/**
 * The news of one channel: each row (news_ll) shows the news' "title" and its "thumbnailpic".
 */
public class ZakerSortFragAdapter extends BaseQuickAdapter<Map, BaseViewHolder> {

    public ZakerSortFragAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setId(R.id.news_ll);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = ConvertUtils.dp2px(10);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setId(android.R.id.text1);
        title.setMaxLines(3);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView pic = new ImageView(parent.getContext());
        pic.setId(android.R.id.icon);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(pic, new LinearLayout.LayoutParams(ConvertUtils.dp2px(110), ConvertUtils.dp2px(75)));
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map item) {
        // A missing title shows as the text "null".
        helper.setText(android.R.id.text1, String.valueOf(item.get("title")));
        Object pic = item.get("thumbnailpic");
        // The picture is shown only when the thumbnail url is non-null and non-empty; otherwise it
        // is set GONE, so the weighted title takes the full width.
        helper.setGone(android.R.id.icon, pic != null && !String.valueOf(pic).isEmpty());
        // A load is requested even for an empty url, so a reused image view gets this row's
        // request instead of keeping the one from its earlier row.
        ImageLoader.getInstance().displayImage(pic == null ? "" : String.valueOf(pic), (ImageView) helper.getView(android.R.id.icon), ImageUtil.INSTANCE.getDefOptions());
        // A tap anywhere on the row arrives through the adapter's child-click listener, together
        // with its position.
        helper.addOnClickListener(R.id.news_ll);
    }
}
