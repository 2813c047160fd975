/*
 * Handles a tap on a picture's "select as display photo" text by toggling that picture's flag in
 * Bimp.drr_pic_default_tumbrel, where "1" marks the chosen picture and "0" the others. onClick
 * builds an AspectJ join point and hands it to onClickAdvice, which checks the tapped view's
 * aspect tag and then calls doClick. doClick updates the flag list and the row's icon, then asks
 * the adapter to redraw, which rebuilds every row from the flags.
 */
package com.us150804.youlife.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.model.Bimp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class DefaultPicListener implements View.OnClickListener {
	/**
	 * Describes the onClick method-execution join point; preClinit fills it once from the static
	 * initializer, so every onClick reuses it instead of rebuilding the signature.
	 */
	private static JoinPoint.StaticPart staticPart = null;
	final TumbrelPicAdapter adapter;
	final int position;
	final TumbrelPicAdapter.PicHolder picHolder;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("TumbrelPicAdapter.java", DefaultPicListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.TumbrelPicAdapter$2", "android.view.View", "v", "", "void"), 134);
	}

	DefaultPicListener(TumbrelPicAdapter adapter, int position, TumbrelPicAdapter.PicHolder picHolder) {
		this.adapter = adapter;
		this.position = position;
		this.picHolder = picHolder;
	}

	/**
	 * Selection is single-choice: choosing a picture clears every other flag, while tapping the
	 * chosen one again clears it and leaves no picture chosen.
	 */
	private static final void doClick(DefaultPicListener defaultPicListener, View v, JoinPoint joinPoint) {
		// 未选中，设置为选中
		if (Bimp.drr_pic_default_tumbrel.get(defaultPicListener.position).equals("0")) {
			// For flags ["0","1","0"] and position 0 this branch ends with ["1","0","0"];
			// setBounds is needed because setCompoundDrawables expects drawables that already have
			// bounds.
			Drawable drawable = defaultPicListener.adapter.context.getResources().getDrawable(R.drawable.addtumbrel_chose_li);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			defaultPicListener.picHolder.item_text.setCompoundDrawables(drawable, null, null, null);
			for (int i = 0; i < Bimp.drr_pic_default_tumbrel.size(); ++i) {
				if (i == defaultPicListener.position) {
					Bimp.drr_pic_default_tumbrel.set(defaultPicListener.position, "1");
				} else {
					Bimp.drr_pic_default_tumbrel.set(i, "0");
				}
			}
			// The redraw re-renders every row from the flags, so the icon set above is replaced,
			// and the adapter reports the newly chosen position through its chosePic callback.
			defaultPicListener.adapter.notifyDataSetChanged();
		} else {
			// Any flag other than "0" lands here, so tapping the chosen picture resets it to "0"
			// without choosing another.
			Drawable drawable = defaultPicListener.adapter.context.getResources().getDrawable(R.drawable.addtumbrel_nochose_li);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			defaultPicListener.picHolder.item_text.setCompoundDrawables(drawable, null, null, null);
			Bimp.drr_pic_default_tumbrel.set(defaultPicListener.position, "0");
			defaultPicListener.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the click unless the jump-right check for the tagged view blocks it
	private static final void onClickAdvice(DefaultPicListener defaultPicListener, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		// The first join point argument is the clicked view v, so the tag and context come from
		// the tapped view.
		View view = (View) proceedingJoinPoint.getArgs()[0];
		String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
		// A view with no tag or an empty tag always proceeds; a tagged view proceeds only when
		// verifyJumpRight returns false, so a true result swallows the click.
		if (TextUtils.isEmpty(tag)) {
			doClick(defaultPicListener, v, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
			doClick(defaultPicListener, v, proceedingJoinPoint);
		}
	}
}
