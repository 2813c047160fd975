/*
 * Shows a red-packet image in a dialog where flag picks the image loader options and, in the image
 * click listener, which EventBus tag receives the id. onCreateView inflates the layout and wires
 * the image, the close button and a key listener. setUiBeforShow fills the image from imgUrl and
 * resizes it to a 3:4 width-to-height ratio once it is measured. ZzAnim and disZzAnim start and
 * clear a rotation on that same image, so they only act after onCreateView has set img.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.BaseRedPackDialog;
import com.us150804.youlife.mine_old.discount.MyRedenvActivity;
import com.us150804.youlife.utils.MyAnimationUtil;

public class RedPackDialog extends BaseRedPackDialog<RedPackDialog> {

    /**
     * These are package-private so the click listeners in this package can read the context, flag
     * and id directly.
     */
    Context mContext;
    int flag;
    String id;
    private ImageView img;
    private ImageView closePack;
    private String imgUrl;
    //0：为摇一摇红包，1为周边停车红包

    public RedPackDialog(Context mContext, int flag, String id,String imgUrl) {
        super(mContext);
        this.mContext = mContext;
        this.flag = flag;
        this.id=id;
        this.imgUrl=imgUrl;
        widthScale(0.88f);
    }


    @Override
    public View onCreateView() {
        // With a null root, the layout root's own layout_ attributes are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_redpackimg_dialog, null);
        img = 	  (ImageView) inflate.findViewById(R.id.redpack);
       img.setOnClickListener(new RedPackImageClickListener(this));
        closePack = (ImageView) inflate.findViewById(R.id.closePack);
        closePack.setOnClickListener(new RedPackCloseClickListener(this));

        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //屏蔽搜索键
                if (84 == keyCode) {
                    return true;
                }
                // Every key other than the blocked one shows the toast saying to claim it under My
                // > My Red Packets, unless the dialog was opened from MyRedenvActivity. This
                // includes both the down and the up event of a press.
                if (mContext!=null&&!(mContext instanceof MyRedenvActivity)){
                    ToastUtils.showShort("请到“我的-我的红包”领取");
                }
                // Returning false lets the dialog's normal key handling run afterwards, so keys
                // such as Back are not swallowed here.
                return false;
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // An empty or null URL skips loading and shows the failure image at once. A flag other
        // than 0 or 1 with a URL loads nothing.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (flag == 0) {
                // Both branches use the same callbacks and differ only in their display options.
                // The placeholder and failure images are centred, while a loaded bitmap is
                // stretched with FIT_XY to fill the view.
                ImageLoader.getInstance().displayImage(imgUrl, img, ImageUtil.INSTANCE.getRedOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        img.setScaleType(ImageView.ScaleType.CENTER);
                        img.setImageResource(R.drawable.nodata_new);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        img.setScaleType(ImageView.ScaleType.CENTER);
                        img.setImageResource(R.drawable.loadfail_new);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                        img.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            } else if (flag == 1) {
                ImageLoader.getInstance().displayImage(imgUrl, img, ImageUtil.INSTANCE.getRedJqOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        img.setScaleType(ImageView.ScaleType.CENTER);
                        img.setImageResource(R.drawable.nodata_new);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        img.setScaleType(ImageView.ScaleType.CENTER);
                        img.setImageResource(R.drawable.loadfail_new);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        img.setScaleType(ImageView.ScaleType.FIT_XY);
                        img.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        }else {
            img.setScaleType(ImageView.ScaleType.CENTER);
            if (flag == 0) {
                img.setImageResource(R.drawable.loadfail_new);
            } else if (flag == 1) {
                img.setImageResource(R.drawable.loadfail_new);
            }

        }
        // The measured width is only known after layout, so the resize waits for the first
        // pre-draw and removes its own listener so it runs once.
        img.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                img.getViewTreeObserver().removeOnPreDrawListener(this);
                // The new params replace the ones from the layout, so any RelativeLayout rules or
                // margins set there on the image are dropped.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int width =img.getMeasuredWidth();
                // This is integer arithmetic: a width of 600 gives a height of 800, and a width of
                // 601 gives 2404/3 = 801.
                params.height = width*4/3;
                LogUtils.i("宽度%s--高度%s",width,params.height);
                img.setLayoutParams(params);
                // Returning true lets the current frame draw instead of cancelling it.
                return true;
            }
        });

    }

    public void ZzAnim(){
        Animation tranAnim = MyAnimationUtil.loadAnimation(mContext, R.anim.rotate3d);
        // Fill-after keeps the image in the animation's end state, and the 1000 ms duration
        // overrides any duration set in the animation resource.
        tranAnim.setFillAfter(true);
        tranAnim.setDuration(1000);

        // img is null until onCreateView runs, so a call made before then does nothing.
        if(img!=null) {
            img.startAnimation(tranAnim);
        }
    }

    public void disZzAnim(){
        if(img!=null) {
            img.clearAnimation();
        }
    }
}
