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

/**
 * Item-click handler for the BuildingsActivity list. Picking an unsold entry returns it with
 * result code 1002 and closes the picker.
 */
class BuildingsItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BuildingsActivity outer;

    static {
        ajc$preClinit();
    }

    BuildingsItemClickListener(BuildingsActivity outer) {
        this.outer = outer;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BuildingsActivity.java", BuildingsItemClickListener.class);
        // The descriptor names BuildingsActivity$2 as the declaring type. That name, not this
        // class, is what the join point reports.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.BuildingsActivity$2", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 78);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The int position and long id are boxed because join-point arguments are held as Objects.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
        BuildingsItemClickListener.ajc$aroundBody1$advice(this, adapterView, view, i, l, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final /* synthetic */ void ajc$aroundBody1$advice(BuildingsItemClickListener target, AdapterView adapterView, View view, int i, long l, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint bulidsListener) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] token = bulidsListener.getArgs();
        Object bulidsItemClickListener = token[0];
        // token[1] is the clicked row view, whatever the local name suggests. Its tag_for_aspect
        // value decides whether the click body runs.
        Object adapterView2 = token[1];
        ((Integer) token[2]).intValue();
        ((Long) token[3]).longValue();
        if (TextUtils.isEmpty(((View) adapterView2).getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(((View) adapterView2).getTag(R.id.tag_for_aspect)))) {
            ajc$aroundBody0(target, adapterView, view, i, l, bulidsListener);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(((View) adapterView2).getContext(), String.valueOf(((View) adapterView2).getTag(R.id.tag_for_aspect)))) {
            ajc$aroundBody0(target, adapterView, view, i, l, bulidsListener);
        }
    }

    private static final /* synthetic */ void ajc$aroundBody0(BuildingsItemClickListener buildsListener, AdapterView adapterView, View view, int i, long l, JoinPoint bulidsItemClick) {
        AdapterView<?> adap = adapterView;
        // The adapter must be BuildingsAdapter, whose items are the HashMaps from buildList.
        HashMap<String, String> hashMap = (HashMap<String, String>) adap.getAdapter().getItem(i);
        // Only entries with issold "0" can be picked. Clicks on any other entry do nothing.
        if (hashMap.get("issold").equals("0")) {
            Intent it = new Intent();
            try {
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
            // Result code 1002 carries houseareaid, communityid, communityname and houseareaname.
            // Any of them may be null if the map lacked that key.
            buildsListener.outer.setResult(1002, it);
            buildsListener.outer.exitAct();
        }
    }
}
