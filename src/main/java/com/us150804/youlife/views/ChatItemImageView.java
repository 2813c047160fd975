/*
 * Chat bubble holding an image, a circular progress indicator and a caption. The XML constructor
 * inflates the layout and finds the children, while the one-argument constructor inflates nothing,
 * so setText, setImageRes and setImgUrl need a view built from XML. setImgUrl hands the address to
 * the shared ImageLoader, whose callbacks show the progress ring, update its percentage and hide
 * it on completion or failure. setLeft picks the bubble background for the sender's side.
 */
package com.us150804.youlife.views;

import android.content.Context;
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

public class ChatItemImageView extends LinearLayout {
	/**
	 * Side flag, written only by the constructors and setLeft; setLeft turns it into a background
	 * choice.
	 */
	private boolean left;
	private ImageView imageView;
	private CircleProgressBar progressBar;
	private Context mContext;
	private TextView content;


	public ChatItemImageView(Context context) {
		super(context);
		this.mContext=context;
		this.left =true;
	}

	public ChatItemImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.left =true;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.chat_item_image_view, this);
		imageView = (ImageView) findViewById(R.id.imageView1);
		progressBar = (CircleProgressBar) findViewById(R.id.chat_image_progress);
		content=(TextView)findViewById(R.id.content);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void setImageRes(){
		imageView.setImageResource(R.drawable.login_img_logo);
	}
	
	public void setText(String str){
		
		content.setText(str);
		
	}

	public void setImgUrl(String url){
		// A null or empty address returns before loading and leaves whatever image is already
		// shown.
		if(url==null||url.equals("")){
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

			// A cancelled load leaves the progress ring as it was.
			@Override
			public void onLoadingCancelled(String s, View view) {

			}
		},  new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String s, View view, int i, int i2) {
				// Integer percentage of bytes loaded over the total: 512 of 2048 gives 51200 /
				// 2048 = 25.
				int a=i*100/i2;
				progressBar.setProgress(a);
			}
		});
	}

	public void setLeft(boolean left) {
		this.left = left;
		// true selects the "other" bubble background and false selects the "me" one.
		if (this.left) {
			setBackgroundResource(R.drawable.selector_msg_text_bubble_other);
		} else {
			setBackgroundResource(R.drawable.selector_msg_text_bubble_me);
		}
	}

}
