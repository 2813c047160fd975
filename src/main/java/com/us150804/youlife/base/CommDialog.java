/*
 * Builds and sizes a centered dialog around a caller-supplied view. A Builder is created with an
 * Activity context, and its setters store title, message and button labels with their listeners.
 * listDialog creates the CommDialog, attaches the view, then sets the window width, background and
 * gravity. The screen size read during listDialog is kept in static fields that every instance
 * shares.
 */
package com.us150804.youlife.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.us150804.youlife.R;

@SuppressLint("InflateParams")
public class CommDialog extends Dialog {

	/**
	 * Written from the default display by each listDialog call and shared by all dialogs, so it
	 * holds the most recent reading.
	 */
	private static int screenHeight;
	public static int screenWidth;

	public CommDialog(Context context) {
		super(context);
	}

	public CommDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Goes through cancel(), so any cancel listener set on the dialog runs before it is dismissed.
	 */
	public void disMiss() {
		cancel();
	}

	public static class Builder {
		private Context mContext;
		private LayoutInflater mInflater;
		private String positive, negative;
		private String mTitle;
		private String mMessage;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {

			mContext = context;
			if (mInflater == null) {
				mInflater = LayoutInflater.from(mContext);
			}
		}

		/**
		 * The resource overloads resolve the id through getText and toString, which drops any
		 * styling in the resource text; an unknown id makes the resource lookup throw.
		 */
		public Builder setMessage(int message) {
			mMessage = mContext.getText(message).toString();
			return this;
		}

		public Builder setMessage(String message) {
			mMessage = message;
			return this;
		}

		public Builder setTitle(int title) {
			mTitle = mContext.getText(title).toString();
			return this;
		}

		public Builder setTitle(String title) {
			mTitle = title;
			return this;
		}

		public Builder setPositiveButton(int positiveId,
				DialogInterface.OnClickListener positiveListener) {
			this.positive = mContext.getText(positiveId).toString();
			this.positiveListener = positiveListener;
			return this;
		}

		public Builder setPositiveButton(String positive,
				DialogInterface.OnClickListener positiveListener) {
			this.positive = positive;
			this.positiveListener = positiveListener;
			return this;
		}

		public Builder setContentView(View view) {

			return this;
		}

		public Builder setNegativeButton(int negativeId,
				DialogInterface.OnClickListener negativeListener) {
			this.negative = mContext.getText(negativeId).toString();
			this.negativeListener = negativeListener;
			return this;
		}

		public Builder setNegativeButton(String negative,
				DialogInterface.OnClickListener negativeListener) {
			this.negative = negative;
			this.negativeListener = negativeListener;
			return this;
		}

		/**
		 * 开始添加对话框
		 *
		 * @param viewList
		 *            对话框的内容 View
		 * @param isNeedWidth
		 *            为 true 时宽度为屏宽的 90%，否则铺满屏宽且不加遮罩
		 * @return 创建好的对话框
		 */
		public CommDialog listDialog(View viewList, boolean isNeedWidth) {
			final CommDialog dialog = new CommDialog(mContext,
					R.style.Dialog);
			dialog.addContentView(viewList, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			final Window window = dialog.getWindow();

			// The context is cast to Activity, so building from any other kind of Context fails
			// here with a ClassCastException.
			Display disp = ((Activity) mContext).getWindowManager()
					.getDefaultDisplay();
			screenWidth = disp.getWidth();
			screenHeight = disp.getHeight();

			// Example: on a screen 1080 pixels wide, isNeedWidth gives a 972-pixel window;
			// otherwise the window spans all 1080 pixels and the dim behind it is set to 0.
			int fitWidth = screenWidth;
			if (isNeedWidth) {
				fitWidth = (int) (screenWidth * 0.9);
			} else {
				window.setDimAmount(0);
			}

			window.setLayout(fitWidth, WindowManager.LayoutParams.WRAP_CONTENT);
			// With a transparent window background, only the supplied view's own drawing shows.
			window.setBackgroundDrawableResource(android.R.color.transparent);
			window.setGravity(Gravity.CENTER);
			dialog.setContentView(viewList);
			dialog.setCancelable(true);
			return dialog;
		}

	}

}
