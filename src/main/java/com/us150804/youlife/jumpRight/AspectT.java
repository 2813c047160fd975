/*
 * Around advice that intercepts three click callbacks: View.OnClickListener.onClick, AdapterView
 * item clicks and BaseQuickAdapter item clicks. Each one reads the clicked view's tag stored under
 * R.id.tag_for_aspect. With no tag, the original handler runs. With a tag,
 * JumpRightManager.verifyJumpRight decides, and the original handler runs only when that call
 * returns false.
 */
package com.us150804.youlife.jumpRight;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import timber.log.Timber;

@Aspect
public class AspectT {

    /**
     * The single instance is created eagerly, and hasAspect always reports it as present.
     */
    private static final AspectT ajc$perSingletonInstance = new AspectT();

    /**
     * 单例切面, 织入的点击代码通过它调用 around 通知
     */
    public static AspectT aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return true;
    }

    /**
     * 标记需要切面处理的点击, stringRes 为点击的说明
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface TraceClick {
        int stringRes() default 0;
    }

    /**
     * The pointcut matches execution of any onClick implementation in the woven code, not only
     * methods carrying TraceClick.
     */
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void onClick(ProceedingJoinPoint joinPoint) throws Throwable {
        Timber.e("Aspect-onClick %s","拦截 onClick");
        Object[] args = joinPoint.getArgs();
        View curView = (View) args[0];
        // String.valueOf turns a tag of any type into text. An empty string counts the same as no
        // tag.
        String tag = curView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(curView.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(tag)){
            joinPoint.proceed();
        }else{
            JumpRightManager rightManager = JumpRightManager.INSTANCE;
            // A true result means the manager has already handled the click with a toast, a dialog
            // or its own activity start, so the original handler is skipped.
            if(rightManager.verifyJumpRight(curView.getContext() , tag)){
            }else{
                joinPoint.proceed();
            }
        }
    }

    @Around("execution(* android.widget.AdapterView.OnItemClickListener.onItemClick(..))")
    public void onItemClick(ProceedingJoinPoint joinPoint) throws Throwable {
        Timber.e("Aspect-onItemClick %s","拦截 onItemClick");
        Object[] args = joinPoint.getArgs();
        AdapterView<?> adapterView = (AdapterView<?>) args[0];
        // For AdapterView the clicked row view is the second argument, after the AdapterView
        // itself.
        View curView = (View) args[1];
        Integer position = (Integer) args[2];
        long id = (long) args[3];

        String tag = curView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(curView.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(tag)){
            joinPoint.proceed();
        }else{
            JumpRightManager rightManager = JumpRightManager.INSTANCE;
            if(rightManager.verifyJumpRight(curView.getContext() , tag)){
            }else{
                joinPoint.proceed();
            }
        }
    }

    @Around("execution(* com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener.onItemClick(..))")
    public void onItemClickRecycler(ProceedingJoinPoint joinPoint) throws Throwable {
        Timber.e("Aspect-onItemClickRecycler %s","拦截 onItemClickRecycler");
        Object[] args = joinPoint.getArgs();
        BaseQuickAdapter<?, ?> baseQuickAdapter = (BaseQuickAdapter<?, ?>) args[0];
        // BaseQuickAdapter item clicks pass the adapter, the item view and the position, so the
        // view is again at index 1.
        View curView = (View) args[1];
        Integer position = (Integer) args[2];

        String tag = curView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(curView.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(tag)){
            joinPoint.proceed();
        }else{
            JumpRightManager rightManager = JumpRightManager.INSTANCE;
            if(rightManager.verifyJumpRight(curView.getContext() , tag)){
            }else{
                joinPoint.proceed();
            }
        }
    }
}
