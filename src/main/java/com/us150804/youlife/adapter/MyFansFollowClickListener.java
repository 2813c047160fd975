/*
 * Handles the follow button of a fan row. onClick wraps the click in an AspectJ join point and
 * passes it through the jump-right gate. The body then asks the adapter's presenter to change the
 * follow state of the fan whose id is in the captured row map.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Listener for the follow button. It holds isToYou, the row map and the position captured at bind
 * time.
 */
class MyFansFollowClickListener implements View.OnClickListener {
   /**
    * Built once by preClinit in the static initializer and shared by every listener instance.
    */
   private static JoinPoint.StaticPart joinPointStatic = null;
   final MyFansAdapter adapter;
   final String isToYou;
   final Map tmpNews;
   final int position;

   MyFansFollowClickListener(MyFansAdapter adapter, String isToYou, Map tmpNews, int position) {
      this.adapter = adapter;
      this.isToYou = isToYou;
      this.tmpNews = tmpNews;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
      onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint)point);
   }

   private static final void onClickBody(MyFansFollowClickListener listener, View v, JoinPoint point) {
      // An istoyou of "-1" calls followchange with 0, and "0" or "1" calls it with 1; any other
      // value does nothing. The id comes from the captured map, so a missing id throws a
      // NullPointerException.
      if(listener.isToYou.equals("-1")) {
         listener.adapter.p.followchange(listener.tmpNews.get("id").toString(), 0, listener.position);
      } else if(listener.isToYou.equals("0") || listener.isToYou.equals("1")) {
         listener.adapter.p.followchange(listener.tmpNews.get("id").toString(), 1, listener.position);
      }

   }

   // Runs the click only if no jump right is tagged or the jump right check does not take over
   private static final void onClickAdvice(MyFansFollowClickListener listener, View v, JoinPoint point, AspectT aspect, ProceedingJoinPoint proceedingPoint) {
      Timber.e("Aspect-onClick %s", "拦截 onClick");
      // The join point's first argument is the clicked view, and the jump-right tag is read from
      // it.
      View view = (View)proceedingPoint.getArgs()[0];
      String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
      // An empty or missing tag runs the body without consulting JumpRightManager.
      if(TextUtils.isEmpty(tag)) {
         onClickBody(listener, v, proceedingPoint);
      } else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
         onClickBody(listener, v, proceedingPoint);
      }

   }

   private static void preClinit() {
      Factory factory = new Factory("MyFansAdapter.java", MyFansFollowClickListener.class);
      joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyFansFollowClickListener", "android.view.View", "v", "", "void"), 141);
   }

   static {
      preClinit();
   }
}
