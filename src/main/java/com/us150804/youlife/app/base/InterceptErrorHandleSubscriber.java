/*
 * A base RxJava subscriber that screens each server response before subclasses see it. onNext
 * reads the status code from an OldBaseResponse or BaseResponse. When the code is 10000 (token
 * invalid), it calls UserManager.userTokenInvalidStatus on the top activity and does not pass the
 * item on; any other code goes to onNextIntercept. Errors are printed and passed to the
 * ErrorHandlerFactory taken from the RxErrorHandler.
 */
package com.us150804.youlife.app.base;

import com.blankj.utilcode.util.ActivityUtils;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.UserManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

/**
 * ================================================
 * 是 {@link ErrorHandleSubscriber} 的继承类,用法和 {@link ErrorHandleSubscriber} 一样
 * 只是多了一些自己的拦截处理,返回码为10000(token失效)时不交给子类,而是通知重新登录
 *
 */
public abstract class InterceptErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {
    private ErrorHandlerFactory mHandlerFactory;

    public InterceptErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.mHandlerFactory = rxErrorHandler.getHandlerFactory();
    }

    /**
     * Empty on purpose: the Disposable is not stored.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(T t) {
        try {
            // The -1 default means items that are neither response type always reach
            // onNextIntercept.
            int code = -1;
            if (t instanceof OldBaseResponse) {
                code = ((OldBaseResponse) t).getCode();
            } else if (t instanceof BaseResponse) {
                code = ((BaseResponse) t).getCode();
            }
            if (code != 10000) {    //拦截默认处理事件,根据服务器返回的状态码判断要不要拦截
                // 让子类决定拦截事件后如何处理
                onNextIntercept(t);
            } else {//如果返回10000，重新登陆
                UserManager.INSTANCE.userTokenInvalidStatus(ActivityUtils.getTopActivity());
            }
        } catch (Exception e) {
            // Exceptions thrown by a subclass's onNextIntercept end up here, so they are handled
            // like stream errors.
            onError(e);
        }
    }

    /**
     * onNext回调进行拦截处理后的具体实现
     * @param t 服务器返回的数据
     */
    public abstract void onNextIntercept(T t);

    @Override
    public void onError(@NonNull Throwable t) {
        t.printStackTrace();
        // Uses the factory saved in the constructor rather than calling the superclass handler.
        mHandlerFactory.handleError(t);
    }

    @Override
    public void onComplete() {

    }
}
