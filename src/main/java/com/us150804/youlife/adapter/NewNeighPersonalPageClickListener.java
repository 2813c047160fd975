/*
 * Opens PersonalPageActivity for the user in one row's map when that row is clicked, unless the
 * adapter's isMine flag is set. onClick builds a join point from the static part prepared at class
 * load and passes it to onClickAdvice. onClickAdvice runs onClickBody directly for views without a
 * jump-right tag. For tagged views it runs onClickBody only when JumpRightManager.verifyJumpRight
 * returns false.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class NewNeighPersonalPageClickListener  implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStatic = null;

    //未设置跳转权限标记，或权限校验未拦截时，执行原点击逻辑
    private static final void onClickAdvice(NewNeighPersonalPageClickListener listener, View v, JoinPoint point, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        // A null tag stays null, and other tags become strings, so both null and empty count as
        // untagged below.
        String id = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(id)){
            onClickBody(listener, v, joinPoint);
        }else {
            // When verification returns true the page is not opened.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), id)) {
                onClickBody(listener, v, joinPoint);
            }
        }
    }
    private static void preClinit() {
        Factory factory = new Factory("NewNeighAdapter.java", NewNeighPersonalPageClickListener.class);
        // The signature names onClick with a single View parameter v and a void return, and every
        // join point made in onClick carries it.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.NewNeighAdapter$7", "android.view.View", "v", "", "void"), 810);
    }

    final NewNeighAdapter adapter;
    /**
     * Row data; onClickBody reads only its "userid" entry.
     */
    final Map map;

    NewNeighPersonalPageClickListener(NewNeighAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    private static final void onClickBody(NewNeighPersonalPageClickListener listener, View v, JoinPoint joinPoint) {
        // Any exception while reading the flag, building the intent or starting the activity is
        // caught and printed, so a failed launch does not escape the click handler.
        try {
            // While isMine is true a click does nothing.
            if (!listener.adapter.isMine) {
                Intent intent = new Intent(listener.adapter.mContext, PersonalPageActivity.class);
                // A missing "userid" entry is sent as an empty string.
                intent.putExtra("userid", listener.map.get("userid") == null ? "" : listener.map.get("userid").toString());
                listener.adapter.mContext.startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    static {
        // Sets joinPointStatic once at class load, before any onClick reads it.
        preClinit();
    }
    @Override
    public void onClick(View v) {
        //把this，view即每个参数封装成JoinPoint.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
