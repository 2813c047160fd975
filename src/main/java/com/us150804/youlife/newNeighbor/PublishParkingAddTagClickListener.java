/*
 * Adds a user-typed tag to Publish_ParkingActivity's selected tags when the add-tag control is
 * tapped. onClick builds an AspectJ join point and runs the intercept advice directly; the advice
 * calls performClick unless the view carries a non-empty aspect tag for which verifyJumpRight
 * returns true. performClick reads the trimmed text from clearEditText and does nothing if five
 * tags are already chosen or the text is blank. A name already in taglist_select is not added
 * again. Otherwise the name goes both into taglist_select as a map and into tagview_select as a
 * deletable Tag.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.tagview.Tag;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingAddTagClickListener implements View.OnClickListener {

	final Publish_ParkingActivity activity;

	PublishParkingAddTagClickListener(Publish_ParkingActivity activity) {
		this.activity = activity;
		
	}

	
 	  private static JoinPoint.StaticPart onClickStaticPart;
static {
        initJoinPoints();
    }
    private static void initJoinPoints()  {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingAddTagClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingAddTagClickListener", "android.view.View", "v", "", "void"),
                513);
    }


	public void onClick(View v) {
     JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
     performClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void performClickAdvice(
            PublishParkingAddTagClickListener listener,View v, JoinPoint rawJoinPoint, AspectT aspect, ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) joinPoint.getArgs()[0];
        String rawMethodTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rawMethodTag)) {
            performClick(listener, v,joinPoint);
        } else {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rawMethodTag)) {
               performClick(listener,v, joinPoint);
            }
        }
    }

	 private static final void performClick(PublishParkingAddTagClickListener listener, View v, JoinPoint join_point) {
       	  // Caps the selection at five; with five entries already present the click does nothing
       	  // and the typed text stays in the field.
       	  if (listener.activity.taglist_select.size()<5) {
				String str = listener.activity.clearEditText.getText().toString().trim();
				if (str.length()>0) {
					int cnttag=listener.activity.taglist_select.size();
	  				boolean isif=false;
					// Linear scan for an entry with the same name, e.g. typing "A" while
					// taglist_select holds {name=A} sets isif, so nothing is added.
					for (int i = 0; i < cnttag; i++) {
						  if(str.equals((listener.activity.taglist_select.get(i)).get("name"))) {
		                      isif=true;
							  break;
						  }
					}
					if (!isif) {
						HashMap<String,String > hashmap = new HashMap<>();
						hashmap.put("name",str);
						// Tags typed here carry issys "0"; the publish listener later joins only
						// the name values of these maps.
						hashmap.put("issys","0");
						listener.activity.hintContent.setVisibility(View.GONE);
						listener.activity.taglist_select.add(hashmap);
						Tag tag = new Tag(str);
			            tag.tagTextColor = listener.activity.getResources().getColor(R.color.red_lq_main);
			            tag.layoutColor = R.drawable.btn_redside_nocorner;
			            tag.isDeletable = true;
			            tag.isLay=true;
						// This path adds to both the list and the tag view, keeping them in step
						// for each tag added here.
						listener.activity.tagview_select.add(tag);
						listener.activity.tagview_select.onclick();
					}
					// Runs for new and duplicate names alike, so the input is emptied in either
					// case once it held text.
					listener.activity.clearEditText.setText("");
				}
             
			}
            
           
       
}

}
