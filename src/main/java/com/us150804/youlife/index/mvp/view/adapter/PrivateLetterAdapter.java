/*
 * Binds private-letter rows from string maps keyed "userurl", "username", "content", "chattime"
 * and "unreadNum". It loads a circular avatar, fills the text fields and shows an unread marker.
 * It also registers three child views for clicks, which reach the adapter's item-child click
 * listener.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.index.mvp.view.holder.PrivateLetterHolder;

import java.util.Map;

/**
 * 私信Adapter
 */
public class PrivateLetterAdapter extends BaseQuickAdapter<Map<String, String>, PrivateLetterHolder> {

    /**
     * Resolved on the first bind, once mContext is available.
     */
    private ImageLoader imageLoader;

    public PrivateLetterAdapter() {
        super(R.layout.index_privateletter_item);
    }

    @Override
    protected void convert(PrivateLetterHolder helper, Map<String, String> item) {
        if (imageLoader == null)
            imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        final String headerUrl = item.get("userurl");
        ImageView ivHeader = helper.getView(R.id.ivPrivateLetterHeader);
        // An empty or missing avatar URL sets the default header directly; otherwise the same
        // image is the placeholder while loading and the fallback on failure.
        if (TextUtils.isEmpty(headerUrl)) {
            ivHeader.setImageResource(R.mipmap.default_header);
        } else {
            imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                    .url(headerUrl)
                    .imageView(ivHeader)
                    .placeholder(R.mipmap.default_header)
                    .errorPic(R.mipmap.default_header)
                    .isCircle(true)
                    .build());
        }
        helper.setText(R.id.tvPrivateLetterUserName, item.get("username"));
        helper.setText(R.id.tvPrivateLetterContent, item.get("content"));
        helper.setText(R.id.tvPrivateLetterTime, item.get("chattime"));
        // The marker shows unless unreadNum is exactly "0"; a missing value is not equal to "0",
        // so it also shows the marker.
        helper.setGone(R.id.ivPrivateLetterUnread, !TextUtils.equals("0", item.get("unreadNum")));
        // These ids are reported through the adapter's OnItemChildClickListener, letting callers
        // tell a row tap from the read and delete actions.
        helper.addOnClickListener(R.id.llAll)
                .addOnClickListener(R.id.tvPrivateLetterItemRead)
                .addOnClickListener(R.id.tvPrivateLetterItemDel);

    }
}
