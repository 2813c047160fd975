/*
 * Handles taps on the rows of BuildingsActivity's list. Each tap is wrapped into an AspectJ join
 * point and passed to onItemClickAdvice, which checks the row view's tag_for_aspect value against
 * JumpRightManager before running onItemClickBody. The body returns the tapped row's ids and names
 * to the activity's caller with result code 1002 and closes the activity. This happens only for
 * rows whose issold is "0".
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class BuildingsItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Built once in preClinit when the class loads, and shared by every join point made in
     * onItemClick.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * The activity whose setResult and exitAct the body calls.
     */
    final BuildingsActivity outer;

    static {
        preClinit();
    }

    BuildingsItemClickListener(BuildingsActivity outer) {
        this.outer = outer;
    }

    private static void preClinit() {
        Factory factory = new Factory("BuildingsActivity.java", BuildingsItemClickListener.class);
        // The signature lists onItemClick's four parameter types and names, matching the argument
        // array built in onItemClick.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.BuildingsActivity$2", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 78);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // position and id are boxed through Conversions because join point arguments are stored as
        // Objects; the advice reads them back by index.
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
        BuildingsItemClickListener.onItemClickAdvice(this, adapterView, view, i, l, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * A missing or empty tag runs onItemClickBody directly. Otherwise the body runs only when
     * verifyJumpRight returns false for the tag's text.
     */
    private static final void onItemClickAdvice(BuildingsItemClickListener target, AdapterView adapterView, View view, int i, long l, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        Object parent = args[0];
        // args[1] is the clicked row view. Its tag_for_aspect value decides whether the click body runs.
        Object clickedView = args[1];
        ((Integer) args[2]).intValue();
        ((Long) args[3]).longValue();
        // Example: a row with no tag gives null, isEmpty is true, and the tap goes straight to the
        // body.
        if (TextUtils.isEmpty(((View) clickedView).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) clickedView).getTag(R.id.tag_for_aspect)))) {
            onItemClickBody(target, adapterView, view, i, l, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(((View) clickedView).getContext(), String.valueOf(((View) clickedView).getTag(R.id.tag_for_aspect)))) {
            onItemClickBody(target, adapterView, view, i, l, proceedingJoinPoint);
        }
    }

    private static final void onItemClickBody(BuildingsItemClickListener buildingsItemClickListener, AdapterView adapterView, View view, int i, long l, JoinPoint joinPoint) {
        // The item is the buildList map at the tapped position, taken from the adapter.
        HashMap<String, String> hashMap = (HashMap<String, String>) adapterView.getAdapter().getItem(i);
        // Rows with any issold value other than "0" are ignored, and the screen stays open.
        if (hashMap.get("issold").equals("0")) {
            Intent it = new Intent();
            try {
                // A key missing from the row puts a null extra rather than failing.
                it.putExtra("houseareaid", hashMap.get("houseareaid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                it.putExtra("communityid", hashMap.get("communityid"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                it.putExtra("communityname", hashMap.get("communityname"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                it.putExtra("houseareaname", hashMap.get("houseareaname"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is set before exitAct, so the caller gets the chosen row under result
            // code 1002.
            buildingsItemClickListener.outer.setResult(1002, it);
            buildingsItemClickListener.outer.exitAct();
        }
    }
}
