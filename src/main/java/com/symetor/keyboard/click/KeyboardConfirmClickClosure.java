package com.symetor.keyboard.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeyboardConfirmClickListener$AjcClosure1 extends AroundClosure {
    public KeyboardConfirmClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts depend on the order built in onClick: listener, view, join point. Any other
        // order fails here. The args parameter is ignored.
        KeyboardConfirmClickListener.onClick_aroundBody0((
                KeyboardConfirmClickListener)this.state[0],
                (View)this.state[1],
                (JoinPoint)this.state[2]
                );
        return null;
    }
}
