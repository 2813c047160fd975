/*
 * Binds one quick-service tab into a list row: its title, its icon, an optional red dot, and a tag
 * on the row layout. The constructor fetches the image loader and the shake animation from the
 * item view's context once. setData then picks the icon by the entry's key. For a "shake" entry
 * whose red-envelope flag is 1, it starts a repeating Timer that replays the shake on the UI
 * thread. mTimer keeps that Timer so the next setData call on this recycled holder can cancel it
 * first.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;

import java.util.Timer;
import java.util.TimerTask;

public class AllServiceQuickTabHolder extends BaseViewHolder {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private Animation mAnim;
    private Context context;
    private Timer mTimer;

    public AllServiceQuickTabHolder(View itemView) {
        super(itemView);
        // The loader comes from the app component reached through the item view's context, so the
        // view must be inflated under that app setup.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
        // Loaded once per holder and reused by every timer tick, rather than reloaded on each
        // bind.
        mAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.shake_redpacket);
        this.context = itemView.getContext();

    }

    public void setData(IndexQuickTabListEntity.ListBean listBean, int position) {
        TextView tvName = (TextView) getView(R.id.tvName);
        ImageView imgPic = (ImageView) getView(R.id.imgPic);
        ImageView ivPoint = (ImageView) getView(R.id.ivPoint);
        LinearLayout linearLayout = (LinearLayout) getView(R.id.linearLayout);
        // Holders are recycled, so a timer left from an earlier "shake" entry is cancelled here;
        // otherwise it would keep shaking the icon of whatever entry is bound now.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        tvName.setText(listBean.getTitle());
        // getKey() is called with equals directly, so every entry needs a non-null key.
        if (listBean.getKey().equals("all")) {
            imgPic.setImageResource(R.drawable.homepage_button_more_n);
        } else if (listBean.getKey().equals("shake")) {
            if (listBean.getIsredenvelope() == 1) {
                imgPic.setImageResource(R.drawable.homepage_button_yytxhd_n);
                Timer timer = new Timer();
                mTimer = timer;
                // With delay 0 and period 6800 ms, the first shake runs at once, then at 6.8 s,
                // 13.6 s and so on until the timer is cancelled.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imgPic.startAnimation(mAnim);
                            }
                        });
                    }
                }, 0, 6800);
            } else {
                if (!TextUtils.isEmpty(listBean.getPicurl())) {
                    mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(listBean.getPicurl()).errorPic(R.drawable.menue_default).imageView(imgPic).build());
                } else {
                    //else设置默认图片
                    imgPic.setImageResource(R.drawable.menue_default);
                }
            }
        } else {
            // A non-empty URL is loaded remotely, with menue_default shown if loading fails; an
            // empty or null URL sets that drawable straight away.
            if (!TextUtils.isEmpty(listBean.getPicurl())) {
                mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(listBean.getPicurl()).errorPic(R.drawable.menue_default).imageView(imgPic).build());
            } else {
                //else设置默认图片
                imgPic.setImageResource(R.drawable.menue_default);
            }
            //设置小红点
            if (listBean.isRead()) {
                ivPoint.setVisibility(View.VISIBLE);
            } else {
                ivPoint.setVisibility(View.GONE);
            }
        }
        // Stores the entry's keynum on the row layout under R.id.tag_for_aspect, so code holding
        // the view can read it back later.
        linearLayout.setTag(R.id.tag_for_aspect, listBean.getKeynum());
    }
}
