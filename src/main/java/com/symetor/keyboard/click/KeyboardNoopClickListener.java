/*
 * Click listener tied to a KeyboardHost. Each tap builds an AspectJ join point from the shared
 * static part and passes a closure to AspectT's click advice. The click body itself is empty.
 */
package com.symetor.keyboard.click;

import android.view.View;

import com.us150804.youlife.jumpRight.AspectT;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KeyboardNoopClickListener implements View.OnClickListener {

    final KeyboardHost owner;

    KeyboardNoopClickListener(KeyboardHost owner) {
        super();
        this.owner = owner;
    }

    static {
        // Must run before any click, because onClick builds its join point from joinPointStatic.
        preClinit();
    }

    // Original click body is empty; only the advice runs.
    static final void onClickBody(KeyboardNoopClickListener in,View arg0,JoinPoint point) {
    }

    // Click handling is routed through AspectT's around advice.
    @Override
    public void onClick(View arg0) {
        try {
            // This listener serves as both the executing object and the target, with the tapped
            // view as the argument.
            JoinPoint point = Factory.makeJP(joinPointStatic, this, this, arg0);
            AspectT aspectT = AspectT.aspectOf();
            // This order must match the casts in KeyboardNoopClickClosure.run.
            Object[] args = new Object[]{this, arg0, point};
            aspectT.onClick(new KeyboardNoopClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows any throwable unchanged, whether checked or not.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs once from the static initializer and sets the static part shared by every instance's
     * join points.
     */
    private static  void preClinit() {
            Factory factory = new Factory("SourceFile", KeyboardNoopClickListener.class);
            joinPointStatic =  factory.makeSJP( "method-execution",factory.makeMethodSig("1", "onClick", "com.symetor.keyboard.b.p", "android.view.View", "arg0", "", "void"), 82);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked throwables escape undeclared.
        throw (T) thrown;
    }

    /**
     * Not re-initialized here, so preClinit's value survives class initialization.
     */
    private static JoinPoint.StaticPart joinPointStatic;
}
