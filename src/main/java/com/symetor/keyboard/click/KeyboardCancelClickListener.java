/*
 * Handles taps on a KeyboardPopup's cancel control. onClick wraps each tap in an AspectJ join
 * point and closure and hands them to AspectT's click advice. The body is reached only through the
 * closure's run, and it finishes the popup with a null value. The static part used to build join
 * points is created once, when the class loads.
 */
package com.symetor.keyboard.click;

import android.view.View;

import com.us150804.youlife.jumpRight.AspectT;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KeyboardCancelClickListener implements View.OnClickListener {

    final KeyboardPopup owner;

    KeyboardCancelClickListener(KeyboardPopup owner) {
        super();
        this.owner = owner;
    }

    static {
        // Must run before any click, because onClick builds its join point from joinPointStatic.
        preClinit();
    }

    // Original click body, invoked through the AspectJ closure.
    static final void onClickBody(KeyboardCancelClickListener in,View arg0,JoinPoint point) {
        // Passes null as the value, where the confirm path passes owner.value.
        KeyboardPopup.Actions.finish(in.owner, in.owner.target, null);
    }

    // Click handling is routed through AspectT's around advice.
    @Override
    public void onClick(View arg0) {
        try {
            // This listener is both the executing object and the target, and the view is the
            // single argument.
            JoinPoint point = Factory.makeJP(joinPointStatic, this, this, arg0);
            AspectT aspectT = AspectT.aspectOf();
            // This order must match the casts in KeyboardCancelClickClosure.run.
            Object[] args = new Object[]{this, arg0, point};
            aspectT.onClick(new KeyboardCancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows any throwable unchanged, whether checked or not.
            throw rethrow$(undeclared$);
        }
    }

    private static  void preClinit() {
            Factory factory = new Factory("SourceFile", KeyboardCancelClickListener.class);
            joinPointStatic =  factory.makeSJP( "method-execution",factory.makeMethodSig("1", "onClick", "com.symetor.keyboard.b.e", "android.view.View", "arg0", "", "void"), 144);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is erased, so a checked throwable escapes with no throws clause on the caller.
        throw (T) thrown;
    }

    /**
     * The declaration has no initializer, so the value set by the earlier static block is kept.
     */
    private static JoinPoint.StaticPart joinPointStatic;
}
