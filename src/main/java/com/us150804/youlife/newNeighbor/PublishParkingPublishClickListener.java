/*
 * Validates the parking post form on Publish_ParkingActivity when the publish control is tapped,
 * then either submits it or hands it to the payment chooser. The click passes the same aspect-tag
 * check as the other listeners before performClick runs. performClick requires a chosen parking
 * space and builds a comma-joined list of ids from images whose tag is "1", plus a comma-joined
 * list of selected tag names. It then checks the amount and description fields. With valid input
 * it requests points and either shows a loading dialog and calls addParkingpost, or calls
 * showPayWay with the same form values.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.GetIntegralPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingPublishClickListener implements View.OnClickListener {

	/**
	 * Activity holding the form state that performClick reads: chosen space, images, tags,
	 * red-packet fields and edit mode.
	 */
	final Publish_ParkingActivity activity;

	PublishParkingPublishClickListener(Publish_ParkingActivity activity) {
		this.activity = activity;
		
	}

	
 	  private static JoinPoint.StaticPart onClickStaticPart;
static {
        initJoinPoints();
    }
    private static void initJoinPoints()  {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingPublishClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingPublishClickListener", "android.view.View", "v", "", "void"),
                339);
    }


	public void onClick(View v) {
     JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
     performClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performClickAdvice(
            PublishParkingPublishClickListener listener,View v, JoinPoint rawJoinPoint, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        String rawMethodTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rawMethodTag)) {
            performClick(listener, v,joinPoint);
        } else {
            // Publishing is skipped only when the view has a non-empty aspect tag and
            // verifyJumpRight returns true.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rawMethodTag)) {
               performClick(listener,v, joinPoint);
            }
        }
    }

	 /**
	  * Runs the publish for a parking post. Points are requested only once the checks below pass.
	  */
	 private static final void performClick(PublishParkingPublishClickListener listener, View v, JoinPoint join_point) {

		// Returns before any data is built or any request sent when no space has been chosen.
		if (listener.activity.houseareaid == null || listener.activity.houseareaid.equals("")) {
	
    		ToastUtils.showShort("请选择车位" );
    		return;
    		}
    	//处理车位数据
    	int carmecnt=listener.activity.imgList.size();
    	String carmegStr="";
    	StringBuffer carbuffer = new StringBuffer(); 
    	// With one image or none there is nothing to collect, and carmegStr stays empty.
    	if (carmecnt>1) {
    		for (int i = 0; i < carmecnt-1; i++) {//去掉加号那个
    			// A failure on a single entry, such as a missing tag key making equals throw, is
    			// caught here, so the loop moves on to the next image.
    			try {
    				if (listener.activity.imgList.get(i).get("tag").equals("1")) {
						carbuffer.append(listener.activity.imgList.get(i).get("id")+",");
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
    			
			}
    		if (carbuffer.toString().length()>0) {
    			// Drops the trailing comma, e.g. ids 7 and 9 tagged "1" give "7,9," and then
    			// "7,9"; if no image is tagged the buffer is empty and carmegStr stays empty.
    			carmegStr=carbuffer.toString().substring(0, carbuffer.toString().length()-1);
    		}
    	}
        //处理标签数据
        int taglsitcnt =listener.activity. taglist_select.size();
    	String tagStr="";
    	if (taglsitcnt> 0) {
    		StringBuffer buffer = new StringBuffer();
        	for (int i = 0; i < taglsitcnt; i++) {
        		buffer.append((listener.activity.taglist_select.get(i)).get("name")+",");
    		}
        	// Trims the last comma, e.g. "A,B," becomes "A,B"; taglsitcnt above zero guarantees
        	// the buffer is not empty here.
        	tagStr = buffer.toString().substring(0, buffer.toString().length() - 1);
        	LogUtils.i("标签", tagStr);
		}
    	
    	// Both branches run the same checks and calls; they differ in their messages and in
    	// whether the description is trimmed.
    	if (listener.activity.ischuZ==31) {
	    	String jine = listener.activity.et_jine.getText().toString();
    		if(jine.equals("")) {
    			ToastUtils.showShort("请完善出租信息" );
    		} else {
    		      String miaoshu= listener.activity.et_miaoshu.getText().toString().trim();
    		      if(miaoshu.equals("")) {
    					ToastUtils.showShort("描述不能为空" );
    				} else {
    					//打赏积分
    					new GetIntegralPresenter(listener.activity, listener.activity).getUserUpdataIntegral("20", "发新帖");
    					// A red packet that is null, empty or "0" needs no payment step, so the
    					// post is sent straight away; points were already requested just above in
    					// both outcomes.
    					if (listener.activity.redmoney==null||listener.activity.redmoney.equals("0")||listener.activity.redmoney.equals("")) {
    						// The dialog is kept on the activity in mypDialog rather than locally.
    						listener.activity.mypDialog=DialogLoading. show(listener.activity,"正在加载..." , false, null);
    						listener.activity.publishHousePresent.addParkingpost(LoginInfoManager.INSTANCE.getToken(),listener.activity.ischuZ,4,miaoshu,
    								carmegStr,-1,-1,listener.activity.redmoney,listener.activity.redmoney,listener.activity.rednum,listener.activity.issj,
    								tagStr,jine,listener.activity.under,listener.activity. fixed, listener.activity.showDay, listener.activity.communityid,listener.activity. communityname,
    								listener.activity.houseareaid, listener.activity.isEdit,listener.activity.postid_edit);
    						
						} else {
							// A red-packet amount is set, so the form values go to showPayWay and
							// no post request is sent from here.
							listener.activity.showPayWay(listener.activity.ischuZ, 4, miaoshu, carmegStr, 0, tagStr, jine);
						}
    				}
    		}
    	} else {
    		// Any ischuZ other than 31 takes this path; like the branch above it checks the amount
    		// text without trimming it.
    		String jine = listener.activity.et_jine.getText().toString();
    		if(jine.equals("")) {
    			ToastUtils.showShort("请完善出售信息" );
    		} else {
    	          // Unlike the branch above, the description is not trimmed, so text made only of
    	          // spaces passes the empty check.
    	          String miaoshu= listener.activity.et_miaoshu.getText().toString();
    	          if(miaoshu.equals("")) {
    					ToastUtils.showShort("房产描述不能为空" );
    	          } else {
    	        	  //打赏积分
    	        	  new GetIntegralPresenter(listener.activity, listener.activity).getUserUpdataIntegral("20", "发新帖");
    	        	  if (listener.activity.redmoney==null||listener.activity.redmoney.equals("0")||listener.activity.redmoney.equals("")) {
    	        		  listener.activity.mypDialog=DialogLoading. show(listener.activity,"正在加载..." , false, null);
    				 
    	  				// Same request as in the branch above, built from the same activity
    	  				// fields.
    	  				listener.activity.publishHousePresent.addParkingpost(LoginInfoManager.INSTANCE.getToken(),listener.activity.ischuZ,4,miaoshu,
								carmegStr,-1,-1,listener.activity. redmoney,listener.activity.redmoney,listener.activity.rednum,listener.activity.issj,
								tagStr,jine,listener.activity.under,listener.activity.fixed, listener.activity.showDay, listener.activity.communityid,listener.activity.communityname,
								listener.activity.houseareaid,listener.activity. isEdit,listener.activity.postid_edit);
						} else {
							listener.activity.showPayWay(listener.activity.ischuZ, 4, miaoshu, carmegStr,0, tagStr, jine);
						}
					}
    		}
    	}
  
}

}
