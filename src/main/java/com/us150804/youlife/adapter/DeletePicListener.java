/*
 * Deletes one picture when its delete icon is tapped, keeping the adapter's list and the three
 * index-aligned Bimp lists (paths, ids, display flags) in step. The click passes through the same
 * aspect-tag gate as the other listeners before doClick removes the entry, restores a chosen
 * picture if needed and redraws.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.tumbrel.AddTumbrel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class DeletePicListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart = null;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("TumbrelPicAdapter.java", DeletePicListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.TumbrelPicAdapter$1", "android.view.View", "v", "", "void"), 104);
	}

	final TumbrelPicAdapter adapter;
	/**
	 * Index captured when the row was bound; getView inflates fresh rows and listeners, so the
	 * redraw after a delete hands out updated indexes.
	 */
	final int position;



	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
		onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// Runs the click unless the jump-right check for the tagged view blocks it
	private static final void onClickAdvice(DeletePicListener deletePicListener, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
		Timber.e("Aspect-onClick %s", "拦截 onClick");
		View view = (View) proceedingJoinPoint.getArgs()[0];
		String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
		// Same gate as the other listeners: a missing or empty tag runs doClick, and a tagged view
		// runs it only when verifyJumpRight is false.
		if (TextUtils.isEmpty(tag)) {
			doClick(deletePicListener, v, proceedingJoinPoint);
		} else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
			doClick(deletePicListener, v, proceedingJoinPoint);
		}
	}

	DeletePicListener(TumbrelPicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private static final void doClick(DeletePicListener deletePicListener, View v, JoinPoint joinPoint) {
		// All four lists lose the same index and must stay aligned; an index past any list's end
		// throws IndexOutOfBoundsException. adapter.list is the list given to setData, so the
		// caller's list shrinks too.
		deletePicListener.adapter.list.remove(deletePicListener.position);
		Bimp.drr_pic_tumbrel.remove(deletePicListener.position);
		Bimp.drr_pic_id_tumbrel.remove(deletePicListener.position);
		Bimp.drr_pic_default_tumbrel.remove(deletePicListener.position);
		// Once no picture remains, AddTumbrel.isFirstAddPic is reset to true.
		if (Bimp.drr_pic_tumbrel.size() == 0)
			AddTumbrel.isFirstAddPic = true;
		boolean havaChose = false;
		int i = 0;

		// Scans the flags for a "1"; if none remains and any picture is left, index 0 becomes the
		// chosen one. Example: ["0","1","0"] minus position 1 gives ["0","0"], which becomes
		// ["1","0"].
		while (true) {
			if (i >= Bimp.drr_pic_default_tumbrel.size()) {
				if (Bimp.drr_pic_default_tumbrel.size() > 0 && !havaChose)
					Bimp.drr_pic_default_tumbrel.set(0, "1");
				deletePicListener.adapter.notifyDataSetChanged();
				return;
			}
			if (Bimp.drr_pic_default_tumbrel.get(i).equals("1"))
				havaChose = true;
			i++;
		}
	}
}
