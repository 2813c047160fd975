/*
 * Opens CommunitySortsActivity for the community held in one row's map when that row is clicked.
 * onClick wraps the click in an AspectJ join point built from the static part made at class load
 * and hands it to onClickAdvice. onClickAdvice runs onClickBody straight away for a view with no
 * jump-right tag. For a tagged view it runs onClickBody only when JumpRightManager.verifyJumpRight
 * returns false. onClickBody itself stops early when LoginInfoManager.checkFreeLoginNeedLogin
 * returns true.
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

class CommunitySortsClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart joinPointStatic = null;

    //未设置跳转权限标记，或权限校验未拦截时，执行原点击逻辑
    private static final void onClickAdvice(CommunitySortsClickListener listener, View v, JoinPoint point, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The first join-point argument is the View given to onClick, so view and v are the same
        // object here.
        View view = (View) joinPoint.getArgs()[0];
        // A missing tag gives null, and any other tag object is turned into its string form, so
        // TextUtils.isEmpty treats both a null tag and an empty one as untagged.
        String id = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(id)){
            onClickBody(listener, v, joinPoint);
        }else {
            // A true result skips the click body; only false lets it run.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), id)) {
                onClickBody(listener, v, joinPoint);
            }
        }
    }
    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", CommunitySortsClickListener.class);
        // The signature describes onClick taking one View named v and returning void, and every
        // join point made in onClick carries it.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighAdapter$9", "android.view.View", "v", "", "void"), 1111);
    }

    /**
     * Supplies the Context used to build and start the intent.
     */
    final NewNeighAdapter adapter;
    final Map map;
    CommunitySortsClickListener(NewNeighAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    private  static final void onClickBody(CommunitySortsClickListener listener, View v, JoinPoint joinPoint){
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin())
            return;
        Intent intent = new Intent(listener.adapter.mContext, CommunitySortsActivity.class);
        // A missing "communityid" or "communityname" entry becomes an empty string, not a null
        // extra. The name is read from "communityname" but stored under "communityName".
        String cid = listener.map.get("communityid") == null ? "" : listener.map.get("communityid").toString();
        String cn = listener.map.get("communityname") == null ? "" : listener.map.get("communityname").toString();
        intent.putExtra("communityid", cid);
        intent.putExtra("communityName", cn);
        listener.adapter.mContext.startActivity(intent);
    }
    static {
        // joinPointStatic is built once when the class loads, before any onClick uses it.
        preClinit();
    }
    @Override
    public void onClick(View v) {
        //把this，view即每个参数封装成JoinPoint.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        // One join point object is passed both as a JoinPoint and, cast, as a ProceedingJoinPoint.
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
