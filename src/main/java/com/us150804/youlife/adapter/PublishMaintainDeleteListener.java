/*
 * Removes one picture from the maintenance photo grid when its delete icon is tapped. The entry at
 * the captured position is dropped from the adapter's list and from three parallel Bimp lists,
 * Bimp.max is lowered by one, and the grid is refreshed. onClick passes the click through an
 * AspectJ join point to onClickAdvice. That method runs the removal at once for untagged views,
 * and otherwise only when JumpRightManager.verifyJumpRight returns false.
 */
package com.us150804.youlife.adapter;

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

class PublishMaintainDeleteListener implements View.OnClickListener {
   final PublishMaintainPicAdapter adapter;
   final int position;

    PublishMaintainDeleteListener(PublishMaintainPicAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    

	private static final void onClickBody(PublishMaintainDeleteListener linstener, View v, JoinPoint pjp) {
        	// position is an int, so these calls remove by index, not by value. All four lists are
        	// trimmed at the same index so their entries stay aligned. Each call throws if its
        	// list has no entry at that index.
        	linstener.adapter.list.remove(linstener.position);
           	Bimp.drr_publish.remove(linstener.position);
            Bimp.drr_maintain_id.remove(linstener.position);
            Bimp.drr_maintain_success.remove(linstener.position);
            // Takes the same Bimp.class lock that guards the increments in
            // PublishMaintainPicAdapter.loading's background thread.
            synchronized (Bimp.class) {
                Bimp.max -= 1;
            }
            linstener.adapter.notifyDataSetChanged();
	}
	static {
		preClinit();
	}

	// runs the click body unless the jump-right check takes over the click
	private static final void onClickAdvice(
			PublishMaintainDeleteListener linstener, View v, JoinPoint joinPoint,
			AspectT aspectT, ProceedingJoinPoint pjp) {
		Timber.e("Aspect-onClick %s", new Object[]{"拦截 onClick"});
		View clickedView = (View)pjp.getArgs()[0];
		Object jumpCode = clickedView.getTag(R.id.tag_for_aspect);
		if (TextUtils.isEmpty(jumpCode == null ? null : String.valueOf(jumpCode))) {
			linstener.onClickBody(linstener,v,pjp);
		} else {
			Boolean adapter = JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), String.valueOf(jumpCode));
			if (!adapter) {
				linstener.onClickBody(linstener,v,pjp);
			}
		}

	}
	/**
	 * Assigned by preClinit from the static block above, which runs when the class loads.
	 */
	private static JoinPoint.StaticPart clickJoinPoint;

	public void onClick(View v) {
		JoinPoint pjp = Factory.makeJP(clickJoinPoint, this, this, v);
		onClickAdvice(this, v, pjp, AspectT.aspectOf(), (ProceedingJoinPoint) pjp);
	}
	private static void preClinit() {
		Factory factory = new Factory("PublishMaintainPicAdapter.java",PublishMaintainDeleteListener.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
						"com.us150804.youlife.adapter.PublishMaintainPicAdapter$1", "android.view.View", "v", "", "void"),117);
		
	}
}
