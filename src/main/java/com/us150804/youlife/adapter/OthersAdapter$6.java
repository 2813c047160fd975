package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Click listener for one row's delete action. It holds the adapter, the row's data map and the row
 * position captured when the listener was created.
 */
class OthersAdapter$6 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  OthersAdapter adapter;
    final  Map           map_question;
    final  int           position;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer. It must finish before any onClick, because makeJP
     * reads ajc$tjp_0.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("OthersAdapter.java", OthersAdapter$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.OthersAdapter$6", "android.view.View", "v", "", "void"), 474);
    }

    OthersAdapter$6(OthersAdapter othersAdapter, Map map, int i) {
        this.adapter = othersAdapter;
        this.map_question = map;
        this.position = i;
    }

    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickWithAspect(this, view, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * The row action runs only when the R.id.tag_for_aspect tag is empty or verifyJumpRight
     * returns false; a true result swallows the click. An unset tag counts as empty.
     */
    private static final void onClickWithAspect(OthersAdapter$6 othersAdapter_6, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view2 = (View) proceedingJoinPoint.getArgs()[0];
        String valueOf = view2.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view2.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(valueOf)) {
            doOnClick(othersAdapter_6, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view2.getContext(), valueOf)) {
            doOnClick(othersAdapter_6, view, proceedingJoinPoint);
        }
    }

    private static final void doOnClick(OthersAdapter$6 othersAdapter_6, View view, JoinPoint joinPoint) {
        // A map without "id" throws here and nothing catches it. delet_pos is written after
        // delTopic returns, so code run synchronously inside delTopic still sees the earlier
        // value.
        othersAdapter_6.adapter.shareListener.delTopic(othersAdapter_6.map_question.get("id").toString());
        othersAdapter_6.adapter.delet_pos = othersAdapter_6.position;
    }
}
