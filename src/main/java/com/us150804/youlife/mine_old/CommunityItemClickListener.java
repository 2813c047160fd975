/*
 * Handles taps on rows of Me_Community's community list. Each tap becomes an AspectJ join point
 * whose int and long arguments are boxed through Conversions. The tap is then checked against the
 * row view's jump-right tag. Unless that check consumes it, the tapped community's id, name and
 * address are copied into the activity, and cityPresenters is asked to switch to that id. The
 * activity's viewGoNext case 1 later reads the copied fields to save and apply the choice.
 */
package com.us150804.youlife.mine_old;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {
        private static JoinPoint.StaticPart joinPointStatic = null;
        final Me_Community activity;

        //------------ 切片初始化 ------------
        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("Me_Community.java", CommunityItemClickListener.class);
            // The parameter type list and name list here must stay in the same order as the
            // Object[] built in onItemClick: AdapterView, View, int, long.
            joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.mine_old.Me_Community$3", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:arg2:arg3", "", "void"), 124);
        }

        CommunityItemClickListener(Me_Community activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            //验证切片
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            onItemClickAdvice(this, adapterView, view, i, l, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static void onItemClickAdvice(CommunityItemClickListener listener, AdapterView<?> adapterView, View view, int i, long l, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
            Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
            Object[] args = proceedingJoinPoint.getArgs();
            AdapterView<?> clickedAdapterView = (AdapterView<?>) args[0];
            View clickedView = (View) args[1];
            ((Integer) args[2]).intValue();
            ((Long) args[3]).longValue();
            // The tag is read from the row view (args[1]), not from the list itself. Each row
            // therefore carries its own jump-right key, and an empty or missing tag lets the tap
            // go straight through.
            String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
            // the click goes on unless the jump-right check handles it
            if (TextUtils.isEmpty(tag)) {
                handleItemClick(listener, adapterView, view, i, l, proceedingJoinPoint);
            } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
                handleItemClick(listener, adapterView, view, i, l, proceedingJoinPoint);
            }
        }

        private static void handleItemClick(CommunityItemClickListener listener, AdapterView<?> adapterView, View view, int i, long l, JoinPoint joinPoint) {
            Me_Community activity = listener.activity;
            // i is the adapter position into dynamicAdapter.data, which the activity points at
            // pressentes.mycommList. Tapping row 2 reads data.get(2). Each entry needs non-null
            // "id", "name" and "address" values, or toString throws a NullPointerException.
            activity.commid = activity.dynamicAdapter.data.get(i).get("id").toString();
            activity.commname = activity.dynamicAdapter.data.get(i).get("name").toString();
            activity.commaddress = activity.dynamicAdapter.data.get(i).get("address").toString();
            // The three activity fields are written before changeCommunity is called, so they
            // already hold the chosen community when viewGoNext case 1 runs.
            activity.cityPresenters.changeCommunity(activity.dynamicAdapter.data.get(i).get("id").toString(), 0);
        }
    }
