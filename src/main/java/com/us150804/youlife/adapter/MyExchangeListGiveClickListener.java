/*
 * Handles the give button of an exchange row. onClick wraps the click in an AspectJ join point and
 * routes it through a jump-right gate. Only when the gate lets it pass does the body ask the
 * hosting MyExchangeActivity to send the row's id. The static join point part is built once in the
 * static initializer, before any click can use it.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine_old.MyExchangeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyExchangeListGiveClickListener implements View.OnClickListener {
   /**
    * Describes the onClick execution; preClinit sets it when the class loads, and every instance
    * shares it.
    */
   private static JoinPoint.StaticPart joinPointStatic = null;
   final MyExchangeListAdapter adapter;
   final String attentionId;

   MyExchangeListGiveClickListener(MyExchangeListAdapter adapter, String attentionId) {
      this.adapter = adapter;
      this.attentionId = attentionId;
   }

   @Override
   public void onClick(View v) {
      JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
      onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint)point);
   }

   /**
    * Needs the adapter's context to be a MyExchangeActivity; attentionId was fixed when the row
    * was bound.
    */
   private static final void onClickBody(MyExchangeListGiveClickListener listener, View v, JoinPoint point) {
      ((MyExchangeActivity)listener.adapter.context).sendGive(listener.attentionId);
   }

   // Runs the click only if no jump right is tagged or the jump right check does not take over
   private static final void onClickAdvice(MyExchangeListGiveClickListener listener, View v, JoinPoint point, AspectT aspect, ProceedingJoinPoint proceedingPoint) {
      Timber.e("Aspect-onClick %s", "拦截 onClick");
      // The first join point argument is the clicked view v itself, so the tag is read from the
      // button.
      View view = (View)proceedingPoint.getArgs()[0];
      // A non-null tag becomes text through String.valueOf; a missing or empty tag skips the
      // jump-right check.
      String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
      if(TextUtils.isEmpty(tag)) {
         onClickBody(listener, v, proceedingPoint);
      } else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
         onClickBody(listener, v, proceedingPoint);
      }

   }

   private static void preClinit() {
      Factory factory = new Factory("MyExchangeListAdapter.java", MyExchangeListGiveClickListener.class);
      joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyExchangeListGiveClickListener", "android.view.View", "v", "", "void"), 80);
   }

   static {
      preClinit();
   }
}
