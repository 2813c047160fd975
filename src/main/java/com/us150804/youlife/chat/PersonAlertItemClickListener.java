/*
 * Opens the detail page for a tapped notification, choosing the activity from the row's posttype
 * and, for housing posts, from the digits of housetype. Each click passes through the AspectJ
 * runtime. onItemClick builds a JoinPoint from the static signature made when the class loads and
 * hands it to onItemClickAdvice. The advice runs onItemClickBody only when the row view has no
 * tag_for_aspect page name, or when JumpRightManager.verifyJumpRight returns false for that name.
 * The body reads the row map from PersonAlert's list and catches every exception itself, so a bad
 * row just does nothing.
 */
package com.us150804.youlife.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PersonAlertItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Made once in the static block and reused for every click's join point.
     */
    private static JoinPoint.StaticPart AJC$tjp_0;
    /**
     * Host activity: its list supplies the tapped row, and it is the context for starting detail
     * pages.
     */
    final  PersonAlert personAlert;

    static {

        initJoinPoints();
    }

    private static void initJoinPoints() {

        Factory factory = new Factory("PersonAlert.java", PersonAlertItemClickListener.class);

        // Describes a public void onItemClick(AdapterView, View, int, long); the file and class
        // name strings are only labels carried by the join point.
        AJC$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.chat.PersonAlert$2", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 131);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Boxes position and id so the advice can read all four arguments back through getArgs.
        Object[] objs = new Object[]{parent,view,Conversions.intObject(position),Conversions.longObject(id)}; /*方法的object内容*/
        JoinPoint joinPoint = Factory.makeJP(AJC$tjp_0,this,this,objs);
        // The same join point goes in twice, once cast to ProceedingJoinPoint so the advice can
        // call getArgs on it.
        onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onItemClickAdvice(PersonAlertItemClickListener listener, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {

        // Logs at error level on every click, before any permission check.
        Timber.e("Aspect-onItemClick %s","拦截 onItemClick");

        Object[] args = proceedingJoinPoint.getArgs();
        AdapterView<?> argParent = (AdapterView<?>) args[0];
        View argView = (View) args[1];
        ((Integer) args[2]).intValue();
        ((Long) args[3]).longValue();

        int tag = R.id.tag_for_aspect;
        Object tag1 = argView.getTag(tag);
        // A view with no tag, or a tag that turns into an empty string, skips the permission check
        // entirely.
        String pageName = tag1 == null ? null : String.valueOf(tag1);

        // 未被跳转权限拦截时执行原点击逻辑
        if (TextUtils.isEmpty(pageName)) {
            onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
        } else if(!JumpRightManager.INSTANCE.verifyJumpRight(argView.getContext(), pageName)){
            // The click runs only when verifyJumpRight returns false for the tagged page name; a
            // true result drops it here.
            onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
        }
    }

    PersonAlertItemClickListener(PersonAlert personAlert) {
        this.personAlert = personAlert;
    }

    private static final void onItemClickBody(PersonAlertItemClickListener  listener, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint) {
        //根据点击的点进入不同的界面
        try {
            // Rows are string maps, taken by position from PersonAlert's RefreshListView.
            Map<String, String> alertmap = (Map<String, String>) listener.personAlert.refreshListView.getItemAtPosition(position);
            int posttype = -1;
            try {
                // A non-numeric posttype leaves -1, which matches no branch, so nothing opens. A
                // missing posttype throws inside toString and lands in the outer catch.
                posttype = Integer.parseInt((alertmap.get("posttype")).toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            String postid="";
            // A missing postid becomes an empty string, so the later null checks always pass.
            if(alertmap.get("postid")==null){
                postid = "";
            }else {
                postid= alertmap.get("postid").toString();
            }
            // Type 0 opens Neigh_CommonDetail, but only when postid is non-empty.
            if(posttype==0){
                if (postid!=null && !postid.equals("")) {
                    intent.setClass(listener.personAlert, Neigh_CommonDetail.class);
                    intent.putExtra("tieziId", postid);
                    listener.personAlert.startActivity(intent);
                }
            }else if(posttype==4){
                // A missing housetype throws here and is caught below. Non-digits are stripped, so
                // "a10" becomes 10 and opens Neigh_RoomDetail, and "31x" becomes 31 and opens
                // Neigh_CarportDetail.
                String housetype=alertmap.get("housetype").toString();
                Pattern pattern = Pattern.compile("[^0-9]");
                Matcher matcher = pattern.matcher(housetype);
                String type = matcher.replaceAll("").trim();
                int housetypeInt=-1;
                try {
                    // A housetype with no digits leaves an empty string, the parse fails, and -1
                    // opens nothing.
                    housetypeInt = Integer.parseInt(type);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                LogUtils.i("帖子类型 房产",housetypeInt);
                // 10 and 11 open room details and 30 and 31 open carport details. Both pass the
                // type on, and any other value opens nothing.
                if(housetypeInt==10 || housetypeInt==11){
                    if (postid!=null && !postid.equals("")){
                        intent.setClass(listener.personAlert, Neigh_RoomDetail.class);
                        intent.putExtra("tieziId", postid);
                        intent.putExtra("type",housetypeInt);
                        listener.personAlert.startActivity(intent);
                    }
                }else if(housetypeInt==30 || housetypeInt==31){
                    if (postid!=null && !postid.equals("")) {
                        intent.setClass(listener.personAlert, Neigh_CarportDetail.class);
                        intent.putExtra("tieziId", postid);
                        intent.putExtra("type",housetypeInt);
                        listener.personAlert.startActivity(intent);
                    }
                }
            }else if(posttype==3){
                // Type 3 opens Neigh_QuestionDetail even with an empty postid, unlike the other
                // branches.
                intent.setClass(listener.personAlert, Neigh_QuestionDetail.class);
                intent.putExtra("tieziId", postid);
                listener.personAlert.startActivity(intent);
            }


        } catch (Exception e) {
            // Any other failure, such as a row that is not a map, is only printed.
            e.printStackTrace();
        }
    }
}
