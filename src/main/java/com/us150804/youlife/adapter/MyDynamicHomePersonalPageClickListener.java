/*
 * Opens PersonalPageActivity for the user in mapHome when a view bound by MyDynamicAdapter is
 * clicked. onClick wraps the clicked view in an AspectJ join point built from the static part that
 * preClinit sets at class load, then calls onClickAdvice. That method reads a text tag stored
 * under R.id.tag_for_aspect and runs onClickBody only when the tag is missing or empty, or when
 * JumpRightManager.verifyJumpRight returns false. onClickBody sends the user id as the "userid"
 * extra and has no exception handling.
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

class MyDynamicHomePersonalPageClickListener implements View.OnClickListener {
    /**
     * Assigned once by preClinit from the static initializer, ahead of any onClick call.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyDynamicAdapter adapter;
    /**
     * Row data; onClickBody reads only "userid".
     */
    final Map mapHome;

    MyDynamicHomePersonalPageClickListener(MyDynamicAdapter adapter, Map mapHome) {
        this.adapter = adapter;
        this.mapHome = mapHome;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is carried as the join point's first argument and read back by
        // onClickAdvice.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDynamicAdapter.java", MyDynamicHomePersonalPageClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyDynamicHomePersonalPageClickListener", "android.view.View", "v", "", "void"), 1427);
    }

    // Runs the click unless a tagged jump right is intercepted by JumpRightManager
    private static final void onClickAdvice(MyDynamicHomePersonalPageClickListener listener, View v, JoinPoint thisJoinPoint, AspectT aspectOf, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) joinPoint.getArgs()[0];
        // String.valueOf turns any tag object into text; with no tag the result is null, which
        // counts as empty below.
        String perms = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(perms)) {
            onClickBody(listener, v, joinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), perms)) {
            // Only a false result from verifyJumpRight opens the page; a true result ends the
            // click here.
            onClickBody(listener, v, joinPoint);
        }
    }

    private static final void onClickBody(MyDynamicHomePersonalPageClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.context, PersonalPageActivity.class);
        // An absent "userid" becomes an empty string; any other value is stored through toString.
        intent.putExtra("userid", listener.mapHome.get("userid") == null ? "" : listener.mapHome.get("userid").toString());
        // An exception from startActivity is not caught here and leaves onClick.
        listener.adapter.context.startActivity(intent);
    }
}
