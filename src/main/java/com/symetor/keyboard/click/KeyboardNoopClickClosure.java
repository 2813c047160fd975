/*
 * Turns a click on the host's no-op control into an AspectJ around-closure. run casts the stored
 * listener, view and join point and calls the listener's empty body.
 */
package com.symetor.keyboard.click;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeyboardNoopClickClosure extends AroundClosure {
    public KeyboardNoopClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        KeyboardNoopClickListener.onClickBody((KeyboardNoopClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        // Returns null, and the run argument is not consulted.
        return null;
    }
}
