/*
 * Opens TumbrelDetail for the tapped row of BicycleManagerActivity's list, after routing the tap
 * through an AspectJ join point and a jump-right check. onItemClick packs the four arguments into
 * the join point. onItemClickAdvice reads a token tagged on the row view under R.id.tag_for_aspect
 * and calls onItemClickBody only if that token is empty or JumpRightManager.verifyJumpRight
 * returns false. The body reads the activity's public data list and adapter directly.
 */
package com.us150804.youlife.tumbrel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ItemClickListener implements AdapterView.OnItemClickListener {
    // 外部类引用
    final BicycleManagerActivity activity;

    static {
        // Fills joinPointStatic before any tap; that field has no initializer, so its declaration
        // below does not overwrite it.
        preClinit();
    }

    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("BicycleManagerActivity.java", ItemClickListener.class);
        joinPointStatic =factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.tumbrel.BicycleManagerActivity$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 69);
    }

    /**
     * Conversions boxes position and id so that all four arguments fit in the join point's Object
     * array; onItemClickAdvice unboxes them again.
     */
    @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 调用方法入口插入到onClick 的方法内部
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            // AOP
            AspectT aspectOf = AspectT.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // 获取目标方法
            onItemClickAdvice(this, parent, view, position, id, joinPoint, aspectOf, proceedingJoinPoint);
        }

        private static final void onItemClickAdvice(ItemClickListener click, AdapterView parent, View view, int position, long id, JoinPoint joinPoint, AspectT aspectj, ProceedingJoinPoint joinPoint1) {
            Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
            // 获取点击控件上的跳转权限标记
            Object[] args = joinPoint1.getArgs();
            AdapterView parent1=(AdapterView)args[0];
            View view1=(View) args[1] ;
            // These casts unbox the Integer and Long that onItemClick placed in the array.
            int position1 = (int) args[2];
            long id1=(long) args[3] ;
            Context context = view1.getContext();
            // The tag is read from the tapped row's view; an absent or empty tag means no check is
            // made.
            Object object = view1.getTag(R.id.tag_for_aspect);
            String token = object == null ? null : String.valueOf(object);
            if (TextUtils.isEmpty(token)) {
                onItemClickBody(click, parent, view, position, id, joinPoint1);
            } else if (!JumpRightManager.INSTANCE.verifyJumpRight(context, token)) {
                // 未被权限校验拦截时放行
                onItemClickBody(click, parent, view, position, id, joinPoint1);
            }
        }



    ItemClickListener(BicycleManagerActivity activity) {
        this.activity = activity;
    }

    // OnItemClickListener 中实现的抽象方法
    private static final void onItemClickBody(ItemClickListener click, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        // Both conditions are needed: when isHaveData is false the single row is the placeholder
        // without an "id", so tapping it does nothing.
        if (click.activity.data.size() > 0 && click.activity.bicycleManageAdapter.isHaveData) {
            HashMap<String, Object> map = click.activity.data.get(position);
            final String strtumbrelid = map.get("id").toString();
            // Example: tapping a row whose "id" is 42 starts TumbrelDetail with the extra "id" set
            // to "42".
            Intent intent = new Intent(click.activity, TumbrelDetail.class);
            intent.putExtra("id", strtumbrelid);
            click.activity.startActAnim(intent);
        }
    }
}
