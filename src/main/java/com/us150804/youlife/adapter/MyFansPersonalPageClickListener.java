/*
 * Opens the personal page of the fan in a row when its avatar is tapped. onClick builds an AspectJ
 * join point and sends it through the jump-right gate, and the body starts PersonalPageActivity
 * with the fan's id. The static join point part is set once when the class loads.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyFansPersonalPageClickListener implements View.OnClickListener {
   /**
    * Set by preClinit from the static initializer, so it exists before the first click.
    */
   private static JoinPoint.StaticPart joinPointStatic = null;
   final MyFansAdapter adapter;
   final Map tmpNews;

   MyFansPersonalPageClickListener(MyFansAdapter adapter, Map tmpNews) {
      this.adapter = adapter;
      this.tmpNews = tmpNews;
   }

   @Override
   public void onClick(View v) {
      JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
      onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint)point);
   }

   private static final void onClickBody(MyFansPersonalPageClickListener listener, View v, JoinPoint point) {
      // Passes the row map's id as the userid extra; the map is the one captured when the avatar
      // was bound.
      Intent intent = new Intent(listener.adapter.mcontext, PersonalPageActivity.class);
      intent.putExtra("userid", listener.tmpNews.get("id").toString());
      listener.adapter.mcontext.startActivity(intent);
   }

   // Runs the click only if no jump right is tagged or the jump right check does not take over
   private static final void onClickAdvice(MyFansPersonalPageClickListener listener, View v, JoinPoint point, AspectT aspect, ProceedingJoinPoint proceedingPoint) {
      Timber.e("Aspect-onClick %s", "拦截 onClick");
      View view = (View)proceedingPoint.getArgs()[0];
      // Reads the tag from the clicked view; a null tag stays null, and any other value becomes
      // its String.valueOf text.
      String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
      if(TextUtils.isEmpty(tag)) {
         onClickBody(listener, v, proceedingPoint);
      } else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
         onClickBody(listener, v, proceedingPoint);
      }

   }

   private static void preClinit() {
      Factory factory = new Factory("MyFansAdapter.java", MyFansPersonalPageClickListener.class);
      // Describes the execution of this class's onClick(View v), which each click's join point is
      // built from.
      joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.MyFansPersonalPageClickListener", "android.view.View", "v", "", "void"), 157);
   }

   static {
      preClinit();
   }
}
