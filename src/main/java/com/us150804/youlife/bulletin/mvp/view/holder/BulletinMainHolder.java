/*
 * Fills one bulletin list row from an entry: title, content, time and read count as text, a
 * picture from the first attachment, and a colored read-state badge. setData must run first, since
 * the private helpers read the context, entry and views it stores.
 */
package com.us150804.youlife.bulletin.mvp.view.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.bulletin.mvp.model.entity.BulletinMainEntity;

public class BulletinMainHolder extends BaseViewHolder {
    private BulletinMainEntity.BeanList mData;
    private Context mContext;
    private ImageView ivBulletinMainPic;
    private TextView tvBulletinMainState;
    public BulletinMainHolder(View view) {
        super(view);
    }

    @SuppressLint("DefaultLocale")
    public void setData(Context context, BulletinMainEntity.BeanList data){
        mContext = context;
        mData = data;
        TextView tvBulletinMainTitle = getView(R.id.tvBulletinMainTitle);
        ivBulletinMainPic = getView(R.id.ivBulletinMainPic);
        TextView tvBulletinMainContent = getView(R.id.tvBulletinMainContent);
        tvBulletinMainState = getView(R.id.tvBulletinMainState);
        TextView tvBulletinMainDate = getView(R.id.tvBulletinMainDate);
        TextView tvBulletinMainSum = getView(R.id.tvBulletinMainSum);

        tvBulletinMainTitle.setText(data.getTitle());
        tvBulletinMainContent.setText(data.getNoticeContent());
        tvBulletinMainDate.setText(data.getNoticeTime());
        // The read count is written as a plain decimal integer; the locale lint warning is
        // suppressed above.
        tvBulletinMainSum.setText(String.format("%d",data.getReadNum()));
        setBulletinPic();           //设置公告图片
        setBulletinState();         //设置公告状态
    }

    private void setBulletinPic() {
        // An empty attachment list hides the image, so a reused row does not keep a picture from
        // an earlier entry.
        if(mData.getAttachmentIds().size()>0){
            ivBulletinMainPic.setVisibility(View.VISIBLE);
            // Only the first attachment id is used, added as the fileName query value; if loading
            // fails, the default list picture is shown.
            String picUrl = "http://property.example/oss?fileName=" + mData.getAttachmentIds().get(0);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext,ImageConfigImpl.builder()
                            .url(picUrl)
                            .imageView(ivBulletinMainPic)
                            .errorPic(R.drawable.bulletin_list_pic_def)
                            .build());
        }else{
            ivBulletinMainPic.setVisibility(View.GONE);
        }
    }

    private void setBulletinState(){
        // mutate gives this badge its own drawable, so recoloring it does not change other views
        // that share the background; the background must be a GradientDrawable for the cast to
        // succeed.
        GradientDrawable background = (GradientDrawable) tvBulletinMainState.getBackground().mutate();
        // Only 0 (unread, blue) and 1 (read, grey) are handled; any other value leaves the badge
        // as a reused row last set it.
        switch (mData.getIsRead()){
            case 0 :        //未读
                background.setColor(USCommUtil.resId2Argb(mContext, R.color.color4A90E2));
                tvBulletinMainState.setText("未读");
                break;
            case 1 :        //已读
                background.setColor(USCommUtil.resId2Argb(mContext, R.color.color999B9E));
                tvBulletinMainState.setText("已读");
                break;
        }
    }
}
