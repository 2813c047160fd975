/*
 * Opens the community sorts screen for the community of the clicked row, carrying its id and name
 * from the row's map. A click goes from onClick to onClickAdvice, which may stop it by checking a
 * tag on the view. It then reaches onClickBody, which returns first if checkFreeLoginNeedLogin
 * reports true. The static initializer builds tjp, the shared static part from which each click's
 * JoinPoint is made.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

  class NewNeighNormalCommunityClickListener implements View.OnClickListener {
        final NewNeighAdapter adapter;
        /**
         * Row data; onClickBody reads only "communityid" and "communityname".
         */
        final Map map;

        @Override
        public void onClick(android.view.View view) {
            // The clicked view is the join point's one argument, read back in onClickAdvice.
            JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }


        private static final void onClickAdvice(NewNeighNormalCommunityClickListener listener, android.view.View view,
                                                JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
            Timber.e("Aspect-onClick %s", "拦截 onClick");
            View view1 = (View) point.getArgs()[0];
            // Tags are stringified with String.valueOf, so any tag object counts by its text.
            String tagStr = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
            if (TextUtils.isEmpty(tagStr)) {
                onClickBody(listener, view, point);
            } else {
                // A true result ends the click without opening the screen.
                if (JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(), tagStr)) {
                    // 拦截
                } else {
                    onClickBody(listener, view, point);
                }
            }
        }


         NewNeighNormalCommunityClickListener(NewNeighAdapter newNeighAdapter, Map map) {
            this.adapter = newNeighAdapter;
            this.map = map;
        }


        private static JoinPoint.StaticPart tjp;

        static {
            // Sets tjp at class load so makeJP never sees it unset.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("NewNeighAdapter.java", NewNeighNormalCommunityClickListener.class);
            tjp  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighNormalCommunityClickListener", "android.view.View", "v", "", "void"), 317);
        }
    private static final void onClickBody(NewNeighNormalCommunityClickListener listener, android.view.View view, JoinPoint joinPoint) {
        // Stops here when this returns true.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
            Intent i = new Intent(listener.adapter.mContext, CommunitySortsActivity.class);
            String communityName = "";
            // A missing id is passed as "".
            String communityid = listener.map.get("communityid") == null ? "" : listener.map.get("communityid").toString();
            // Read as "communityname" but put as "communityName"; without it the name stays "".
            if (listener.map.get("communityname") != null) {
                communityName = listener.map.get("communityname").toString();
            }
            i.putExtra("communityid", communityid);
            i.putExtra("communityName", communityName);
            listener.adapter.mContext.startActivity(i);
        }
    }
