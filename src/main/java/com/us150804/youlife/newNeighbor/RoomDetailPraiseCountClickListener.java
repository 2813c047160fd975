/*
 * Opens the screen listing who praised the post when the praise count is tapped. onClick builds an
 * AspectJ join point from the static part filled at class load, and onClickAdvice reads the tapped
 * view back from it. The advice runs onClickBody only for an untagged view or one that
 * verifyJumpRight rejects. The body stops when login is needed, parses the count from the
 * activity's txt_zannum text and, if it is positive, starts NeighZanDetail with the post id and
 * that count.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

// 点赞人数的点击事件，跳转点赞详情
class RoomDetailPraiseCountClickListener implements View.OnClickListener {
    // AspectJ 织入的连接点静态信息
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_RoomDetail detail;

    static {
        // Must run before the first click, because onClick builds its join point from joinPointStatic,
        // which stays null until this fills it.
        preClinit();
    }

    RoomDetailPraiseCountClickListener(Neigh_RoomDetail detail) {
        this.detail = detail;
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java",RoomDetailPraiseCountClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailPraiseCountClickListener", "android.view.View", "v", "", "void"), 319);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStatic,this,this,v);
        onClickAdvice(this,v,makeJP,AspectT.aspectOf(),(ProceedingJoinPoint)makeJP);
    }

    private static final void onClickAdvice(RoomDetailPraiseCountClickListener listener, View v, JoinPoint joinPoint,AspectT aspectT,ProceedingJoinPoint proceedingJoinPoint){
        Timber.e("Aspect-onClick %s","拦截 onClick");
        Object[] args = proceedingJoinPoint.getArgs();
        View view = (View) args[0];
        // A missing tag gives null, and both null and an empty tag string count as empty, so such
        // views skip the jump-right check.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener,v,proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),tag)) {
            onClickBody(listener,v,proceedingJoinPoint);
        }
    }

    private static final void onClickBody( RoomDetailPraiseCountClickListener listener, View v, JoinPoint joinPoint)
    {

        // When login is needed the count text is not parsed at all, so a bad value there cannot
        // throw.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        // This throws NumberFormatException if the count text is not a plain integer. With "12",
        // the detail page opens with personNum "12". With "0", nothing opens.
        int zannum = Integer.parseInt(listener.detail.txt_zannum.getText().toString());
        // Negative counts are treated like zero and open nothing.
        if (zannum > 0) {
            Intent intent = new Intent();
            intent.setClass(listener.detail, NeighZanDetail.class);
            intent.putExtra("tieziId", listener.detail.tieziId);
            // The count is sent back as text in its parsed form, so "+07" in the field arrives as
            // "7".
            intent.putExtra("personNum", zannum + "");
            listener.detail.startActAnim(intent);
        }
    }

}
