/*
 * Opens the house and parking screen from the clicked entry, choosing the post type from the house
 * type given at construction. onClick builds a JoinPoint from the shared static part tjp and hands
 * it to onClickAdvice. onClickAdvice runs onClickBody only if the view carries no tag or
 * verifyJumpRight returns false. onClickBody also returns early when checkFreeLoginNeedLogin
 * reports true.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.HouseParkingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NewNeighHouseParkingClickListener implements android.view.View.OnClickListener {
        final NewNeighAdapter adapter;
        /**
         * Fixed at construction; only the values 10 and 11 are treated specially in onClickBody.
         */
        final int housetype;


        @Override
        public void onClick(android.view.View view) {
            // Creates the join point for this click, holding the view as its sole argument.
            JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }


        private static final void onClickAdvice(NewNeighHouseParkingClickListener listener, android.view.View view,
                                                JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
            Timber.e("Aspect-onClick %s", "拦截 onClick");
            View view1 = (View) point.getArgs()[0];
            // A null tag gives null here, so TextUtils.isEmpty treats a missing tag and an empty
            // one alike.
            String tagStr = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
            if (TextUtils.isEmpty(tagStr)) {
                onClickBody(listener, view, point);
            } else {
                // Returning true blocks the click; false runs the body anyway.
                if (JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(), tagStr)) {
                    // 拦截
                } else {
                    onClickBody(listener, view, point);
                }
            }
        }


        NewNeighHouseParkingClickListener(NewNeighAdapter newNeighAdapter, int housetype) {
            this.adapter = newNeighAdapter;
            this.housetype = housetype;
        }


        private static JoinPoint.StaticPart tjp;

        static {
            // Fills tjp once at class load, before any click is handled.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("NewNeighAdapter.java", NewNeighHouseParkingClickListener.class);
           

            tjp  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighHouseParkingClickListener", "android.view.View", "v", "", "void"), 1294);

        }

    private static final void onClickBody(NewNeighHouseParkingClickListener listener, android.view.View view, JoinPoint joinPoint) {
        // If this reports true, the screen is not opened.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
            Intent intent = new Intent(listener.adapter.mContext, HouseParkingActivity.class);
            // housetype 10 or 11 puts postType "41"; any other value, such as 0 or 12, puts "42".
            // postType is always set.
            if (listener.housetype == 10 || listener.housetype == 11) {
                intent.putExtra("postType", "41");

            } else {
                intent.putExtra("postType", "42");

            }
            // Started from the adapter's mContext.
            listener.adapter.mContext.startActivity(intent);
        }
    }
