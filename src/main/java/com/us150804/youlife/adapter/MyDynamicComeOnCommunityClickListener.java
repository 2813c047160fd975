/*
 * Opens CommunitySortsActivity for one community when a view bound by MyDynamicAdapter is clicked.
 * onClick wraps the clicked view in an AspectJ join point, using the static part that preClinit
 * sets when the class loads, and passes it to onClickAdvice. onClickAdvice reads a text tag stored
 * under R.id.tag_for_aspect on that view and calls onClickBody only when the tag is missing or
 * empty, or when JumpRightManager.verifyJumpRight returns false. onClickBody copies the community
 * id and name from mapCome into the Intent and starts it with the adapter's context.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyDynamicComeOnCommunityClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit from the static initializer, so it is filled before any instance can
     * get a click; every join point built in onClick shares it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Row data read only in onClickBody, for its "communityid" and "communityname" entries.
     */
    final Map mapCome;

    MyDynamicComeOnCommunityClickListener(MyDynamicAdapter adapter, Map mapCome) {
        this.adapter = adapter;
        this.mapCome = mapCome;
    }

    @Override
    public void onClick(View v) {
        // The clicked view becomes the join point's only argument, and onClickAdvice reads it back
        // from there.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicComeOnCommunityClickListener.class);
        // Describes onClick as a public void method taking one View named v, the signature the
        // join point is reported under.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicComeOnCommunityClickListener", "android.view.View", "v", "", "void"), 1637);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicComeOnCommunityClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // Any tag object is turned into text with String.valueOf; a missing tag gives null, which
        // the empty check below treats like an empty string.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Reached only when verifyJumpRight returns false; when it returns true, nothing is
            // launched.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicComeOnCommunityClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.context, CommunitySortsActivity.class);
        // A missing key becomes an empty string, so neither extra is null; any other value is
        // stored through toString, e.g. Integer 12 becomes "12".
        String communityid = listener.mapCome.get("communityid") == null ? "" : listener.mapCome.get("communityid").toString();
        String communityname = listener.mapCome.get("communityname") == null ? "" : listener.mapCome.get("communityname").toString();
        intent.putExtra("communityid", communityid);
        // The extra key is camel-case "communityName" while the map key is all lowercase.
        intent.putExtra("communityName", communityname);
        // Nothing here catches an exception from startActivity, so it propagates out of onClick.
        listener.adapter.context.startActivity(intent);
    }
}
