/*
 * Shows the user's posts in a pull-to-refresh list and opens a detail screen when a post is
 * tapped. Pages are fetched through Me_PresentersLi with a fixed set of filter values, and the
 * presenter keeps the rows in its post_data list. Results come back to setViewContent as a code,
 * and each handler points the adapter at that same list, sets its isHaveData and isSuccessData
 * flags, moves page on and ends the refresh or load-more spinner. Likes tapped in the adapter go
 * to SetPresenter, and a code-1 message in viewGoNext updates the matching row in place. Two
 * broadcast actions registered on setup reload the first page.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.MyDynamicAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

/**我的动态*/
public class Me_Dynamic extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener, MyDynamicAdapter.DianZan_dynamic{

    /**
     * Broadcast actions registered in setUpContentView; receiving either one reloads the first
     * page through refreshDynamic.
     */
    public static final String refresh_attention = "refreshattention";
    public static final String refresh_userToDynamic = "refreshusertodynamic";

    /**
     * Shown by onRefresh and onLoadingMore, and closed by the refresh and load-more result codes
     * in setViewContent.
     */
    private DialogLoading mypDialog = null;//显示对话框信息

    MyDynamicAdapter myDynamicAdapter;//动态adapter
    Me_PresentersLi me_presentersLi;//业务层
    private RefreshListView List_Dynamic;//主题列表
    /**
     * Next page to ask for on load-more. It starts at 1 and becomes 2 after a successful first
     * load or refresh. It goes up by one for each successful load-more and returns to 1 when a
     * refresh brings no data.
     */
    private int page = 1;
    /**
     * Set only by result code 29 and cleared by codes 1 and 11; while it is true, onLoadingMore
     * sends no request.
     */
    private boolean isLoadEnd = false;
    /**
     * Item width, and a height of 9/16 of that width, in pixels. Both are computed once in init
     * and passed to the adapter.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Filter values passed unchanged to every list request; nothing in this class reassigns them.
     */
    private int area = 0;
    private String userid = "";
    private String sortkey = "new";
    private int contype = 0;
    private String posttype = "-1";
    private int poststate = -999;
    private int iscollect = 0;
    private int isuserfollow=1;
    private String tagsname="";


    /**
     * Receives the like requests forwarded from addPraise.
     */
    private SetPresenter setPresenter;

    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        if(intent.getAction().equals(refresh_attention)){
            refreshDynamic();
        }else if(intent.getAction().equals(refresh_userToDynamic)){
            refreshDynamic();
        }
    }


    /**
     * Requests page 1 with the current filters and the connection type from NetTypeUtils. The last
     * argument is true here, while the first load in init passes false. The rows come back through
     * setViewContent.
     */
    public void refreshDynamic(){
        String nettype= NetTypeUtils.GetNetworkType(this);
        me_presentersLi.getPostlist(area,userid,sortkey,contype,posttype,poststate,iscollect,isuserfollow,tagsname,1,nettype,true);
    }




    /**
     * Updates the first row whose id matches. ispraise is the state before the tap, so it is
     * flipped: id "42", praisecount 6 and ispraise 0 store praisecount 6 and ispraise 1. Only the
     * first match is changed, and a row whose lookup throws is logged and skipped.
     */
    public void zanDynamic(String id,int praisecount,int ispraise){
        if(me_presentersLi.post_data.size()>0){
            int size = me_presentersLi.post_data.size();
            for(int i=0; i<size; i++){
                try {
                    Map<String,Object> map=me_presentersLi.post_data.get(i);
                    if(map.get("id").toString().equals(id)){
                        map.put("praisecount",praisecount);//点赞数
                        if(ispraise == 0){
                            map.put("ispraise",1);//已点赞
                        }else{
                            map.put("ispraise",0);//未点赞
                        }
                        // The map was edited in place, so setting it back leaves the list contents
                        // as they were. Pointing the adapter at post_data and notifying it redraws
                        // the changed row.
                        me_presentersLi.post_data.set(i,map);
                        myDynamicAdapter.data = me_presentersLi.post_data;
                        myDynamicAdapter.notifyDataSetChanged();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }





    /**
     * Same lookup as zanDynamic, but it only overwrites commentcount on the first row with the
     * matching id.
     */
    public void pingDynamic(String id,int commentcount){
        if(me_presentersLi.post_data.size()>0){
            int size = me_presentersLi.post_data.size();
            for(int i=0; i<size; i++){
                try {
                    Map<String,Object> map=me_presentersLi.post_data.get(i);
                    if(map.get("id").toString().equals(id)){
                        map.put("commentcount",commentcount);
                        me_presentersLi.post_data.set(i,map);
                        myDynamicAdapter.data = me_presentersLi.post_data;
                        myDynamicAdapter.notifyDataSetChanged();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void setUpContentView(Bundle save) {
        setContentView(R.layout.activity_me__dynamic);

        // init has to run before the listener below is attached, because init assigns
        // List_Dynamic.
        init();
        registerReceiver(new String[]{refresh_attention,refresh_userToDynamic});


        List_Dynamic.setOnItemClickListener(                                                                                                                                                                                    new AdapterView.OnItemClickListener() {/** * 点击列表主题 */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is ignored unless the adapter has been marked as holding rows.
                if(myDynamicAdapter.isHaveData) {
                    // List positions run one ahead of post_data indices, so tapping position 1
                    // opens post 0.
                    Map<String,Object> map=me_presentersLi.post_data.get(position-1);
                    Intent intent = new Intent();
                    // Both values are parsed from their string form. Post type 0 opens the common
                    // detail page and 3 the question page. Type 4 picks a room or carport page by
                    // housetype, 9 opens a web link, and any other type does nothing.
                    int posttype = Integer.parseInt(map.get("posttype").toString());
                    int housetype = Integer.parseInt(map.get("housetype").toString());


                    if (posttype == 0) {//动态主题
                        intent.setClass(Me_Dynamic.this, Neigh_CommonDetail.class);
                        intent.putExtra("tieziId", map.get("id").toString());
                        intent.putExtra("type", housetype);
                        startActAnim(intent);
                    } else if(posttype == 3){//问答主题
                        intent.setClass(Me_Dynamic.this, Neigh_QuestionDetail.class);
                        intent.putExtra("tieziId", map.get("id").toString());
                        intent.putExtra("type", housetype);
                        startActAnim(intent);
                    }else if(posttype == 4){//有求必应主体
                        // Housetype 10 or 11 picks the room page and 30 or 31 the carport page.
                        // For any other value no class is set, getComponent stays null and nothing
                        // starts.
                        if(housetype == 10
                                || housetype == 11){
                            intent.setClass(Me_Dynamic.this, Neigh_RoomDetail.class);
                        }else if(housetype == 30 || housetype == 31){
                            intent.setClass(Me_Dynamic.this, Neigh_CarportDetail.class);
                        }
                        intent.putExtra("tieziId", map.get("id").toString());
                        intent.putExtra("type", housetype);
                        if (intent.getComponent() != null) {
                            startActAnim(intent);
                        }
                    }else if(posttype == 9){
                        String sharegotourl;
                        // A missing link becomes an empty string, so the isEmpty check below skips
                        // it.
                        if(map.get("sharegotourl") == null)
                            sharegotourl = "";
                        else
                            sharegotourl = map.get("sharegotourl").toString();
                        if(!TextUtils.isEmpty(sharegotourl)) {

                            Bundle bundle = new Bundle();
                            // The web view is opened with bundle type 7 and an empty second
                            // string.
                            bundle.putInt("type", 7);
                            WebManager.INSTANCE.toWebViewOld1(Me_Dynamic.this, sharegotourl, "", bundle);

                        }
                    }

                }
            }
        });
    }


    /**
     * 初始化
     */
    private void init() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Items span the screen minus 20dp, with a 9:16 height. At 1080px wide and density 3, w is
        // 60, so the width is 1020 and the height is 1020*9/16 = 573 after integer division.
        int w = ConvertUtils.dp2px(20);
        screenWidth = dm.widthPixels-w;
        screenHeight = screenWidth*9/16;

        List_Dynamic = findViewById(R.id.List_Dynamic);
        // The list calls onRefresh and onLoadingMore on this activity through this interface.
        List_Dynamic.setInterface(this);

        myDynamicAdapter = new MyDynamicAdapter(this,screenWidth,screenHeight);
        // A like tapped in a row calls addPraise below.
        myDynamicAdapter.setDianZan(this);
        List_Dynamic.setAdapter(myDynamicAdapter);

        // This activity is passed in both argument slots; the presenter's results arrive in
        // setViewContent and viewGoNext.
        me_presentersLi = new Me_PresentersLi(this, this);
        setPresenter = new SetPresenter(this, this);
        String nettype= NetTypeUtils.GetNetworkType(this);
        // The first load uses page, which is still 1 at this point.
        me_presentersLi.getPostlist(area,userid,sortkey,contype,posttype,poststate,iscollect,isuserfollow,tagsname,page,nettype,false);
    }

    /**
     * 隐藏Dialog
     */
    private void dismissdialog(){
        // Any exception from closing the dialog is swallowed, so each result handler still goes on
        // to finish the list spinner.
        try{
            DialogLoading.dismissDialog(mypDialog);
        }catch(Exception e){}
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        mypDialog = DialogLoading.show(this, "正在刷新...", true, null);
        String nettype= NetTypeUtils.GetNetworkType(this);
        // Always asks for page 1; a successful result (code 11) sets page to 2, so the next
        // load-more continues after it.
        me_presentersLi.getPostlist_refresh(area,userid,sortkey,contype,posttype,poststate,iscollect,isuserfollow,tagsname,1,nettype);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadingMore() {
        // With no rows, or after code 29 has marked the end, no request is sent and the footer is
        // closed at once.
        if(myDynamicAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(this, "正在...", true, null);
            String nettype= NetTypeUtils.GetNetworkType(this);
            me_presentersLi.getPostlist_LoadMore(area,userid,sortkey,contype,posttype,poststate,iscollect,isuserfollow,tagsname,page,nettype);
        }else{
            List_Dynamic.loadCompleted();
        }
    }


    //业务层通过Handler 返回的数据处理

    @Override
    public void setViewContent(Message msg) {
        // The codes fall in three groups. 0, 1 and 9 only update the adapter; 10, 11 and 19 also
        // end the pull-to-refresh; 20, 21 and 29 end the load-more. Codes 0, 10 and 20 leave page
        // unchanged.
        switch (msg.what){
            case 0:
                myDynamicAdapter.isHaveData = false;
                myDynamicAdapter.isSuccessData = false;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                break;
            case 1:
                isLoadEnd = false;
                myDynamicAdapter.isHaveData = true;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                // Page 1 has arrived, so the next load-more asks for page 2.
                page = 2;
                break;
            case 9:
                myDynamicAdapter.isHaveData = false;
                myDynamicAdapter.isSuccessData = true;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                break;
            case 10:
                // If pages beyond the first were already loaded (page above 1), the current rows
                // stay on screen. The no-data state is used only when nothing was loaded before.
                // data is not reassigned here.
                if(page == 1){
                    myDynamicAdapter.isHaveData = false;
                    myDynamicAdapter.isSuccessData = false;
                }else{
                    myDynamicAdapter.isHaveData = true;
                }
                dismissdialog();
                List_Dynamic.updateCompleted();

                break;
            case 11:
                isLoadEnd = false;
                myDynamicAdapter.isHaveData = true;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                page = 2;
                dismissdialog();
                List_Dynamic.updateCompleted();

                break;
            case 19:
                myDynamicAdapter.isHaveData = false;
                myDynamicAdapter.isSuccessData = true;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                // A refresh with no rows resets paging, so a later load starts again from page 1.
                page = 1;
                dismissdialog();

                List_Dynamic.updateCompleted();

                break;
            case 20:
                // Rows are redrawn but page stays the same, so the next load-more asks for the
                // same page again.
                myDynamicAdapter.isHaveData = true;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                dismissdialog();

                List_Dynamic.loadCompleted();
                break;
            case 21:
                myDynamicAdapter.isHaveData = true;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                // Each successful load-more moves to the next page: after page 2 arrives, page
                // becomes 3.
                page = page+1;
                dismissdialog();

                List_Dynamic.loadCompleted();
                break;
            case 29:
                // Marks the end of the list. onLoadingMore sends no more requests until a
                // first-load or refresh result (code 1 or 11) clears the flag.
                isLoadEnd = true;
                myDynamicAdapter.isHaveData = true;
                myDynamicAdapter.data = me_presentersLi.post_data;
                myDynamicAdapter.notifyDataSetChanged();
                dismissdialog();

                List_Dynamic.loadCompleted();
                break;
            default:
                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }


    public void clearDynamic(){
        // The handlers assign post_data to the adapter's data, so both references may point at the
        // same list; each one is emptied and then dropped.
        if(null != myDynamicAdapter.data){
            myDynamicAdapter.data.clear();
            myDynamicAdapter.data = null;
        }
        if(null != me_presentersLi.post_data){
            me_presentersLi.post_data.clear();
            me_presentersLi.post_data = null;
        }
    }

    /**
     * 业务层通过Handler 返回需要转换到其他界面的数据处理
     */
    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what){
            case 1://点赞
                // The message carries the post id in obj, the new praise count in arg1 and the
                // praise state before the tap in arg2.
                zanDynamic((String)msg.obj,msg.arg1,msg.arg2);
                break;
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }



    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
    /******************************************************
     * 以下为对外提供的方法
     */

    @Override
    public void addPraise(String id,int operationtype) {
        // Called by the adapter when a like is tapped; it forwards the post id and operation type,
        // along with the current network type, to SetPresenter.
        String nettype= NetTypeUtils.GetNetworkType(this);
        setPresenter.addPraise(id,operationtype,nettype);
    }
}
