/*
 * Variant of the image chat bubble whose layout is chosen once, at inflation, by the first
 * attribute of the PlayBubble styleable, which defaults to true and the left-hand layout. The
 * progress ring starts hidden and appears only while the shared ImageLoader is fetching;
 * completion, failure and cancellation each hide it again. An empty address shows the placeholder
 * image instead of loading. setLeft later swaps only the background and leaves the inflated layout
 * unchanged. The one-argument constructor inflates nothing, so the setters need a view built from
 * XML.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

public class ChatItemImageView3 extends LinearLayout {
    private boolean left;
    /**
     * Side fixed at construction and used only to pick the layout; it is separate from left, which
     * setLeft controls.
     */
    private boolean isLeft;
    private ImageView imageView;
    private CircleProgressBar progressBar;
    private Context mContext;
    private TextView content;

    public ChatItemImageView3(Context context) {
        super(context);
        this.mContext=context;
        this.left =true;
        this.isLeft=true;
    }

    public ChatItemImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.left =true;
        this.isLeft=true;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PlayBubble);
        // Without an attribute array, isLeft keeps its default of true.
        if (array != null) {
            isLeft = array.getBoolean(0, true);
            array.recycle();
        }
        // The layout choice must come before the lookups below, which find imageView1,
        // chat_image_progress and content in whichever layout was inflated.
        if(isLeft)
            inflater.inflate(R.layout.chat_item_image_view3left, this);
        else
            inflater.inflate(R.layout.chat_item_image_view3, this);
        imageView = (ImageView) findViewById(R.id.imageView1);
        progressBar = (CircleProgressBar) findViewById(R.id.chat_image_progress);
        content=(TextView)findViewById(R.id.content);
        // Stays hidden until onLoadingStarted shows it.
        progressBar.setVisibility(View.GONE);
    }

    public void setImageRes(){
        imageView.setImageResource(R.drawable.login_img_logo);
    }

    public void setText(String str){

        content.setText(str);

    }

    public void setImgUrl(String url){
        // A null or empty address falls back to the placeholder logo, so the previous image does
        // not remain visible.
        if(url==null||url.equals("")){
            setImageRes();
            return;
        }
        if(!url.startsWith("http")){
            url = "file://"+url;
        }
        ImageLoader.getInstance().displayImage(url, imageView, ImageUtil.INSTANCE.getDefOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                progressBar.setVisibility(View.GONE);
            }
        },  new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String s, View view, int i, int i2) {
                // Integer percentage: 300 of 1200 bytes gives 30000 / 1200 = 25.
                int a=i*100/i2;
                progressBar.setProgress(a);
            }
        });
    }

    public void setLeft(boolean left) {
        this.left = left;
        // Changes the background only; the layout chosen from isLeft stays.
        if (this.left) {
            setBackgroundResource(R.drawable.selector_msg_text_bubble_other3);
        } else {
            setBackgroundResource(R.drawable.selector_msg_text_bubble_me3);
        }
    }

}
