/*
 * Opens the community sorts screen for the clicked community, passing its id and name taken from
 * the row's map. Each click goes from onClick through onClickAdvice, which may block it on a view
 * tag, to onClickBody, which returns early when checkFreeLoginNeedLogin reports true. tjp, the
 * static part used to build each click's JoinPoint, is prepared once when the class loads.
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

 class  NewNeighHomeCommunityClickListener implements android.view.View.OnClickListener {
        final NewNeighAdapter adapter;
        /**
         * Row data read by key in onClickBody; only "communityid" and "communityname" are used.
         */
        final Map map;


        @Override
        public void onClick(android.view.View view) {
            // Builds the join point around this click with the view as its single argument.
            JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
            onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }


        private static final void onClickAdvice(NewNeighHomeCommunityClickListener listener, android.view.View view,
                                                JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint point) {
            Timber.e("Aspect-onClick %s", "拦截 onClick");
            View view1 = (View) point.getArgs()[0];
            // The tag under R.id.tag_for_aspect is turned into a string with String.valueOf, so a
            // non-string tag is checked by its text.
            String tagStr = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
            if (TextUtils.isEmpty(tagStr)) {
                onClickBody(listener, view, point);
            } else {
                // A true result swallows the click; false lets the body run as if no tag were set.
                if (JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(), tagStr)) {
                    // 拦截
                } else {
                    onClickBody(listener, view, point);
                }
            }
        }


        NewNeighHomeCommunityClickListener(NewNeighAdapter newNeighAdapter, Map map) {
            this.adapter = newNeighAdapter;
            this.map = map;
        }


        private static JoinPoint.StaticPart tjp;

        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("NewNeighAdapter.java", NewNeighHomeCommunityClickListener.class);
            

            tjp  = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighHomeCommunityClickListener", "android.view.View", "v", "", "void"), 1643);

        }

    private static final void onClickBody(NewNeighHomeCommunityClickListener listener, android.view.View view, JoinPoint joinPoint) {
        // When this returns true, no screen is opened from this click.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
            Intent i = new Intent(listener.adapter.mContext, CommunitySortsActivity.class);
            String communityName = "";
            // A missing id becomes "", so the extra is always a non-null string.
            String communityid = listener.map.get("communityid") == null ? "" : listener.map.get("communityid").toString();
            // The name is read under lowercase "communityname" but put under "communityName"; a
            // missing name stays "".
            if (listener.map.get("communityname") != null) {
                communityName = listener.map.get("communityname").toString();
            }
            i.putExtra("communityid", communityid);
            i.putExtra("communityName", communityName);
            // Starts the activity from the adapter's context, so that context must be able to
            // start activities.
            listener.adapter.mContext.startActivity(i);
        }
    }
