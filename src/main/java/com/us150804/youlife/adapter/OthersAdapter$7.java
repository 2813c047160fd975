package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Share click for one row. URL, content and title are fixed when the listener is built, so later
 * edits to those row strings do not reach it.
 */
class OthersAdapter$7 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  OthersAdapter adapter;
    final  Map  map_question;
    final  String shareUrl_question;
    final  String topContent_question;
    final  String topTitle_question;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersAdapter$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersAdapter$7", "android.view.View", "v", "", "void"), 595);
    }

    OthersAdapter$7(OthersAdapter othersAdapter, Map map, String str, String str2, String str3) {
        this.adapter = othersAdapter;
        this.map_question = map;
        this.shareUrl_question = str;
        this.topContent_question = str2;
        this.topTitle_question = str3;
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickWithAspect(this, view, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * The share runs only when the R.id.tag_for_aspect tag is empty or verifyJumpRight returns
     * false. An unset tag counts as empty.
     */
    private static final void onClickWithAspect(OthersAdapter$7 othersAdapter_7, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view2 = (View) proceedingJoinPoint.getArgs()[0];
        String valueOf = view2.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view2.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(valueOf)) {
            doOnClick(othersAdapter_7, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view2.getContext(), valueOf)) {
            doOnClick(othersAdapter_7, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersAdapter$7 othersAdapter_7, View view, JoinPoint joinPoint) {
        try {
            // A "piclist" value that is not an ArrayList throws ClassCastException and ends in the
            // catch below.
            List list = (ArrayList) othersAdapter_7.map_question.get("piclist");
            // A null list and an empty list both share with "" as the image. Otherwise only the
            // first picture's "picurl" is used.
            if (list == null) {
                othersAdapter_7.adapter.shareListener.shareTopic(othersAdapter_7.shareUrl_question, othersAdapter_7.topContent_question, othersAdapter_7.topTitle_question, "");
            } else if (list.size() > 0) {
                othersAdapter_7.adapter.shareListener.shareTopic(othersAdapter_7.shareUrl_question, othersAdapter_7.topContent_question, othersAdapter_7.topTitle_question, ((Map) list.get(0)).get("picurl").toString());
            } else {
                othersAdapter_7.adapter.shareListener.shareTopic(othersAdapter_7.shareUrl_question, othersAdapter_7.topContent_question, othersAdapter_7.topTitle_question, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached on any failure above, such as a first picture without "picurl"; it shares
            // with "" instead. If shareTopic itself threw, this is a second call to it.
            othersAdapter_7.adapter.shareListener.shareTopic(othersAdapter_7.shareUrl_question, othersAdapter_7.topContent_question, othersAdapter_7.topTitle_question, "");
        }
    }
}
