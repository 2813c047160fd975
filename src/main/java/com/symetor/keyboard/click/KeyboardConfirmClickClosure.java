/*
 * Turns a confirm click into an AspectJ around-closure. run casts the three stored state entries
 * back to the listener, the view and the join point, and calls the listener's click body.
 */
package com.symetor.keyboard.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeyboardConfirmClickClosure extends AroundClosure {
    public KeyboardConfirmClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        KeyboardConfirmClickListener.onClickBody((
                KeyboardConfirmClickListener)this.state[0],
                (View)this.state[1],
                (JoinPoint)this.state[2]
                );
        // Returns null because the wrapped body returns nothing.
        return null;
    }
}
