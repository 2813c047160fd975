/*
 * Binds one private-letter row of a quick-adapter list from a map of strings. It looks up the
 * avatar and three text views by id and logs the name, time and unread values. It fills the views
 * only for entries whose chatType is "3". The avatar loads through the app's image loader, with
 * the default header picture as both placeholder and error image. The read and delete buttons are
 * registered so their taps reach the adapter's child-click callback.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;

import java.util.Map;

public class PrivateLetterHolder extends BaseViewHolder {
    public PrivateLetterHolder(View view) {
        super(view);
    }

    /**
     * Call this on every bind, because the views are fetched from the holder each time. The image
     * loader comes from the app component reached through the given context.
     */
    public void setData(Context mContext, Map<String,String> map) {
        ImageLoader   mImageLoader         = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        ImageView     mIvPrivateLetterHeader;
        TextView      mTvPrivateLetterUserName;
        TextView      mTvPrivateLetterContent;
        TextView      mTvPrivateLetterTime;
        mIvPrivateLetterHeader     = (ImageView) getView(R.id.ivPrivateLetterHeader);
        mTvPrivateLetterUserName   = (TextView) getView(R.id.tvPrivateLetterUserName);
        mTvPrivateLetterContent    = (TextView) getView(R.id.tvPrivateLetterContent);
        mTvPrivateLetterTime       = (TextView) getView(R.id.tvPrivateLetterTime);
        String username = map.get("username");
        String chattime = map.get("chattime");
        String unreadNum = map.get("unreadNum");
        String chatType = map.get("chatType");
        LogUtils.i("username", username);
        LogUtils.i("chattime", chattime);
        LogUtils.i("unreadNum", unreadNum);

        // Entries of any other chat type return here and leave every view as it was before this
        // call.
        if(!"3".equals(chatType)){
            return;
        }
        String content = map.get("content");
        String userurl = map.get("userurl");

        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(userurl)
                .imageView(mIvPrivateLetterHeader)
                .placeholder(R.mipmap.default_header)
                .errorPic(R.mipmap.default_header)
                .build());

        mTvPrivateLetterUserName.setText(username);
        mTvPrivateLetterContent.setText(content);
        mTvPrivateLetterTime.setText(chattime);
        // The unread marker is visible only when unreadNum is exactly "0"; a null or any other
        // value hides it.
        setVisible(R.id.ivPrivateLetterUnread, "0".equals(unreadNum));
        // These ids are reported through the adapter's child-click listener rather than handled in
        // the holder.
        addOnClickListener(R.id.tvPrivateLetterItemRead);
        addOnClickListener(R.id.tvPrivateLetterItemDel);
    }
}
