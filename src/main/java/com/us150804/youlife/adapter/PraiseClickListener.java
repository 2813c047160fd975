/*
 * Calls the adapter's dianZan.addPraise for one list item when its view is clicked. It passes 0 or
 * 1, chosen from the isPraise string given at construction. The click first goes through
 * onClickAdvice, which checks the view's jump-right tag with JumpRightManager. It then goes
 * through a login check in onClickBody before addPraise is reached.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PraiseClickListener  implements View.OnClickListener{

    private static JoinPoint.StaticPart joinPointStatic = null;

    //未设置跳转权限标记，或权限校验未拦截时，执行原点击逻辑
    private static final void onClickAdvice(PraiseClickListener listener, View v, JoinPoint point, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // Null and empty tags both count as untagged, so such a view always reaches onClickBody.
        String id = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(id)){
            onClickBody(listener, v, joinPoint);
        }else {
            // A true result stops the praise call.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), id)) {
                onClickBody(listener, v, joinPoint);
            }
        }
    }
    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", PraiseClickListener.class);
        // Describes onClick with one View parameter v returning void, the metadata every join
        // point made in onClick carries.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighAdapter$8", "android.view.View", "v", "", "void"), 850);
    }

    final NewNeighAdapter adapter;
    /**
     * Fixed at construction, so this listener passes the same praise state on every click until a
     * new listener replaces it.
     */
    final String isPraise;
    final Map map;

    PraiseClickListener(NewNeighAdapter adapter, String isPraise, Map map) {
        this.adapter = adapter;
        this.isPraise = isPraise;
        this.map = map;
    }

    private static final void onClickBody(PraiseClickListener listener, View v, JoinPoint joinPoint) {
        // A true login check ends the click without calling addPraise.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin())
            return;
        // Only the exact string "0" passes 0, and any other value, for example "1", passes 1. The
        // map must hold an "id" entry, since its toString is called directly.
        if (listener.isPraise.equals("0")) {
            listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 0);
        } else {
            listener.adapter.dianZan.addPraise(listener.map.get("id").toString(), 1);
        }
    }

    static {
        // joinPointStatic is built once when the class loads, so it is set before the first click.
        preClinit();
    }
    @Override
    public void onClick(View v) {
        //把this，view即每个参数封装成JoinPoint.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        // The same join point serves as both the JoinPoint and the ProceedingJoinPoint argument.
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
