/*
 * Handles taps on a KeyboardPopup's confirm control. onClick builds an AspectJ join point and a
 * closure and passes them to AspectT's click advice, and the closure's run reaches the body. The
 * body first notifies the popup's optional confirm listener, then finishes the popup with its
 * current value. The join point static part is created once, when the class loads.
 */
package com.symetor.keyboard.click;

import android.view.View;

import com.us150804.youlife.jumpRight.AspectT;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KeyboardConfirmClickListener implements View.OnClickListener {

    final KeyboardPopup owner;

    KeyboardConfirmClickListener(KeyboardPopup owner) {
        super();
        this.owner = owner;
    }

    static {
        // Must run before any click, because onClick builds its join point from joinPointStatic.
        preClinit();
    }

    // Original click body, invoked through the AspectJ closure.
    static final void onClickBody(KeyboardConfirmClickListener in, View arg0, JoinPoint point) {
        // The optional listener is skipped when null, and it runs before finish is called.
        if (in.owner.confirmClickListener != null) {
            in.owner.confirmClickListener.onClick(arg0);
        }
        // Finishes with owner.value as the result, where cancel passes null.
        KeyboardPopup.Actions.finish(in.owner, in.owner.target, in.owner.value);
    }

    // Click handling is routed through AspectT's around advice.
    @Override
    public void onClick(View arg0) {
        try {
            // This listener serves as both the executing object and the target, with the view as
            // the argument.
            JoinPoint point = Factory.makeJP(joinPointStatic, this, this, arg0);
            AspectT aspectT = AspectT.aspectOf();
            // This order must match the casts in KeyboardConfirmClickClosure.run.
            Object[] args = new Object[]{this, arg0, point};
            aspectT.onClick(new KeyboardConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable is rethrown as is, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    private static  void preClinit() {
            Factory factory = new Factory("SourceFile", KeyboardConfirmClickListener.class);
            joinPointStatic =  factory.makeSJP( "method-execution",factory.makeMethodSig("1", "onClick", "com.symetor.keyboard.b.c", "android.view.View", "arg0", "", "void"), 76);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure lets a checked throwable pass without being declared.
        throw (T) thrown;
    }

    /**
     * With no initializer here, the value set by the static block is kept.
     */
    private static JoinPoint.StaticPart joinPointStatic;
}
