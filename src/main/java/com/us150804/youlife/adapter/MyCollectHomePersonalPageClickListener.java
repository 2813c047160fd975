/*
 * Click listener for a home entry in the collect list that opens the owner's personal page.
 * onClick wraps the click in an AspectJ join point built from joinPointStatic. onClickAdvice then
 * uses the view's R.id.tag_for_aspect tag to decide whether onClickBody runs. onClickBody reads
 * the "userid" of mapHome and starts PersonalPageActivity through the adapter's context.
 * joinPointStatic is set once in the static initializer, so it is ready before any click.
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

class MyCollectHomePersonalPageClickListener implements View.OnClickListener {
    /**
     * Describes onClick as a method-execution join point; it stays null until preClinit runs from
     * the static initializer.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final MyCollectAdapter adapter;
    final Map mapHome;

    static {
        preClinit();
    }

    MyCollectHomePersonalPageClickListener(MyCollectAdapter adapter, Map mapHome) {
        this.adapter = adapter;
        this.mapHome = mapHome;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The clicked view is the join point's only argument, and onClickAdvice reads it back
        // through getArgs()[0].
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager
    private static final void onClickAdvice(MyCollectHomePersonalPageClickListener listener, View view, JoinPoint point,
            AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // String.valueOf turns any non-null tag object into text; an unset tag stays null, which
        // TextUtils.isEmpty treats like an empty one.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingPoint);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectAdapter.java", MyCollectHomePersonalPageClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyCollectHomePersonalPageClickListener", "android.view.View", "v", "", "void"), 1421);
    }

    private static final void onClickBody(MyCollectHomePersonalPageClickListener listener, View view, JoinPoint point) {
        Intent intent = new Intent(listener.adapter.context, PersonalPageActivity.class);
        // A home entry without "userid" opens the page with an empty id rather than failing.
        intent.putExtra("userid", listener.mapHome.get("userid") == null ? "" : listener.mapHome.get("userid").toString());
        listener.adapter.context.startActivity(intent);
    }
}
