/*
 * Fetches one page of posts from the post-list endpoint and turns each JSON post into a flat map
 * of display fields, stored in one shared list that the view reads. It then tells the view the
 * outcome with a numbered Message. There are three entry points, and all send the same form
 * fields. The initial load empties the list first and shows a loading dialog. Pull-to-refresh
 * replaces the list only after a successful response, and load-more appends to it. In each branch
 * the Message.what tens digit marks the entry point (none, 1 or 2) and the units digit marks the
 * result: 1 for errcode 0, 9 for errcode 99999, and 0 for any other errcode or a transport error.
 * Parsing also writes url_postsearchhouse into LoginInfoManager, so every successful call changes
 * shared login state as well as this presenter.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.tagview.Utils;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the post maps the view renders and the handle of the loading dialog. postsellout_data is
 * public and is changed in place by all three fetch methods, so the view should read it after the
 * matching Message arrives. It should not assume the contents stay fixed between calls. mypDialog
 * is assigned only by getPostlist. The error callbacks of refresh and load-more still dismiss it,
 * acting on whatever the last initial load stored there, or on null if no initial load has run.
 */
public class SelloutPresent extends TPresenter {

    //帖子列表数据
    public List<Map<String, Object>> postsellout_data;
    // 加载框
    private  DialogLoading  mypDialog = null;
    //上下文对象
    private  Context context;


    /**
     * The view callback is handed to TPresenter, and the callbacks below reach it as ifViewUpdate.
     * The context is used only to show the loading dialog in getPostlist.
     */
    public SelloutPresent(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
        // The list object is created once and afterwards only cleared and refilled, never
        // replaced, so an adapter can keep this same reference across every load.
        postsellout_data = new ArrayList<>();
    }



    /**
     * 关闭dialog
     */
    private void dismissdialog()
    {
        // Any exception from closing the dialog is swallowed, so a dialog already gone, or a null
        // handle when getPostlist has never run, cannot abort the response callbacks that call
        // this helper.
        try {
            DialogLoading.dismissDialog(mypDialog);
        }catch (Exception e){}
    }

    /**
     * 获取帖子列表
     * @param area
     * @param userid
     * @param sortkey
     * @param contype
     * @param posttype
     * @param poststate
     * @param iscollect
     * @param isuserfollow
     * @param tagsname
     * @param page
     * @param internettype
     */
    public void getPostlist(int area,String userid,String sortkey,int contype,String posttype,int poststate,
                                  int iscollect,int isuserfollow,String tagsname, int page,String internettype){
        // Initial load: the list is emptied and the dialog shown before the request is sent, so
        // the view sees an empty list while waiting. Unlike the other two methods, every failure
        // branch here leaves one placeholder map in the list. If building or sending the request
        // throws, the catch at the end only closes the dialog, and the view gets no Message for
        // that attempt.
        try {
            //清空集合
            postsellout_data.clear();
            //显示加载对话框
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            //请求参数
            RequestParams params = new RequestParams();
            // The token is read from the shared login manager at call time, not captured earlier,
            // so each request carries whatever token the manager returns at that moment.
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("area",area);
            params.put("userid",userid);
            params.put("sortkey",sortkey);
            params.put("contype",contype);
            params.put("posttype",posttype);
            params.put("poststate",poststate);
            params.put("iscollect",iscollect);
            params.put("isuserfollow",isuserfollow);
            params.put("tagsname",tagsname);
            // The page number is sent exactly as given; this presenter keeps no paging state. The
            // list is cleared whichever page the caller asks for.
            params.put("page",page);
            params.put("internettype",internettype);
            // appsofttype is fixed at 0 in all three methods. Apart from it and the token, every
            // field comes from the caller's arguments.
            params.put("appsofttype",0);
            // All three methods post to this same endpoint with the same field set; they differ
            // only in how the response is merged into the list and in the Message codes.
            String url = "https://api.example/post/getpostlist";
            // The post is asynchronous: this method returns as soon as the request is handed off,
            // and the list and view change only later inside the callback. Code right after a call
            // must not expect postsellout_data to hold the new posts yet.
            HttpUtil.post(url, params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    JSONArray jarray;
                    try {
                        // The body must parse as a JSON object carrying an integer errcode. If it
                        // does not, control jumps to the catch at the end of this callback, which
                        // closes the dialog but sends no Message.
                        JSONObject root = new JSONObject(content);
                        // Only errcode 0 is treated as success. 99999 has its own branch, and
                        // every other value, including positive and negative codes, falls to the
                        // last branch.
                        if(root.getInt("errcode") == 0) {
                            // A success response must also carry a map object and a list array. If
                            // either is missing, getJSONObject or getJSONArray throws to the final
                            // catch: the dialog closes, no Message is sent, and the list stays as
                            // cleared at the start.
                            JSONObject jsonObject=root.getJSONObject("map");
                            try {
                                // The top-level search-house URL is copied only when the login
                                // entity holds none yet, so a value already stored is kept. A
                                // failure here, including a null login entity or a missing key
                                // inside map, is caught locally and does not stop the posts from
                                // being parsed.
                                if(TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                    LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jsonObject.getString("url_postsearchhouse"));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // Each element of list becomes one map appended in server order. An
                            // empty array leaves the list empty but still reaches the success
                            // branch, so the view gets what 1 with zero posts.
                            jarray=root.getJSONArray("list");
                            for (int i = 0; i < jarray.length(); i++) {
                                // An element that is not a JSON object makes getJSONObject throw
                                // to the final catch, which ends the loop. Posts appended before
                                // it stay in the list, but the view is never told.
                                JSONObject jobZ = jarray.getJSONObject(i);
                                // Every field has its own try, so one absent or mistyped value
                                // falls back to a default instead of dropping the whole post. The
                                // key is always put, either in the try or in its catch, so every
                                // post map has the same key set.
                                Map<String, Object> sl=new HashMap<>();
                                try {
                                    // In this method a missing pkid defaults to 1, and redtype and
                                    // an item's votocount also default to 1 below. The refresh and
                                    // load-more parsers default all three to 0. A post lacking
                                    // pkid therefore reads 1 after an initial load and 0 after a
                                    // refresh or load-more.
                                    sl.put("pkid",jobZ.getInt("pkid"));
                                }catch (Exception e){
                                    sl.put("pkid",1);
                                }
                                try {
                                    sl.put("id",jobZ.getString("id"));
                                }catch (Exception e){
                                    sl.put("id","");
                                }
                                try {
                                    sl.put("tonow",jobZ.getString("tonow"));
                                }catch (Exception e){
                                    sl.put("tonow","");
                                }
                                try {
                                    // getInt throws both for a missing key and for a value it
                                    // cannot read as a number, so either case stores the default.
                                    // A default of 0 cannot be told apart from a real 0 sent by
                                    // the server.
                                    sl.put("posttype",jobZ.getInt("posttype"));
                                }catch (Exception e){
                                    sl.put("posttype",0);
                                }
                                try {
                                    sl.put("housetype",jobZ.getInt("housetype"));
                                }catch (Exception e){
                                    sl.put("housetype",0);
                                }
                                try {
                                    sl.put("redtype",jobZ.getInt("redtype"));
                                }catch (Exception e){
                                    sl.put("redtype",1);
                                }
                                try {
                                    // String fields fall back to the empty string, so a missing
                                    // redid and one the server sent as empty look the same to the
                                    // view.
                                    sl.put("redid",jobZ.getString("redid"));
                                }catch (Exception e){
                                    sl.put("redid","");
                                }
                                try {
                                    sl.put("title",jobZ.getString("title"));
                                }catch (Exception e){
                                    sl.put("title","");
                                }
                                try {
                                    sl.put("content",jobZ.getString("content"));
                                }catch (Exception e){
                                    sl.put("content","");
                                }
                                try {
                                    sl.put("votostate",jobZ.getInt("votostate"));
                                }catch (Exception e){
                                    sl.put("votostate",0);
                                }
                                try {
                                    sl.put("itemcount",jobZ.getInt("itemcount"));
                                }catch (Exception e){
                                    sl.put("itemcount",0);
                                }
                                try {
                                    sl.put("pictype",jobZ.getInt("pictype"));
                                }catch (Exception e){
                                    sl.put("pictype",0);
                                }
                                // The picture list is filled before it is stored, and the catch
                                // stores the same list object, so a failure partway keeps what was
                                // already collected. For example, with three entries where the
                                // second is not an object, the stored piclist holds only the first
                                // picture. A missing piclist key stores an empty list, never null.
                                List<Map<String, Object>> piclist = new ArrayList<>();
                                try{
                                    JSONArray picLists = jobZ.getJSONArray("piclist");
                                    for (int d = 0; d < picLists.length(); d++) {
                                        JSONObject picz = picLists.getJSONObject(d);
                                        // Each picture becomes a map with the single key picurl. A
                                        // missing URL becomes an empty string but still counts as
                                        // an entry.
                                        Map<String, Object> picl=new HashMap<>();
                                        try {
                                            picl.put("picurl",picz.getString("picurl"));
                                        }catch (Exception e){
                                            picl.put("picurl","");
                                        }
                                        piclist.add(picl);
                                    }
                                    sl.put("piclist",piclist);
                                }catch (Exception e){
                                    sl.put("piclist",piclist);
                                }
                                // Vote items follow the same keep-what-was-collected rule as
                                // pictures. Each item map always has picurl, content and
                                // votocount.
                                List<Map<String, Object>> itemlist = new ArrayList<>();
                                try{
                                    JSONArray itemLists = jobZ.getJSONArray("itemlist");
                                    for (int c = 0; c < itemLists.length(); c++) {
                                        JSONObject itemz = itemLists.getJSONObject(c);
                                        Map<String, Object> items=new HashMap<>();
                                        try {
                                            items.put("picurl",itemz.getString("picurl"));
                                        }catch (Exception e){
                                            items.put("picurl","");
                                        }
                                        try {
                                            items.put("content",itemz.getString("content"));
                                        }catch (Exception e){
                                            items.put("content","");
                                        }
                                        try {
                                            items.put("votocount",itemz.getInt("votocount"));
                                        }catch (Exception e){
                                            // A missing vote count defaults to 1 in this method,
                                            // so an item the server left without a count shows one
                                            // vote here but zero after a refresh or load-more.
                                            items.put("votocount",1);
                                        }
                                        itemlist.add(items);
                                    }
                                    sl.put("itemlist",itemlist);
                                }catch (Exception e){
                                    sl.put("itemlist",itemlist);
                                }

                                try {
                                    // area is stored as whatever Utils.get2Data returns for the
                                    // double. When the field is missing, the fallback is an
                                    // Integer 0, so the stored type can differ between posts and
                                    // readers should not cast it to one fixed class.
                                    sl.put("area",Utils.get2Data(jobZ.getDouble("area")));
                                }catch (Exception e){
                                    sl.put("area",0);
                                }
                                try {
                                    // money is stored as a Double when present, but as an Integer
                                    // 0 when missing. For example, 1200.5 stays a Double, while an
                                    // absent money becomes Integer 0, and a cast to Double on it
                                    // would fail. The same mix applies to rewardmoney and
                                    // goodsprice below.
                                    sl.put("money",jobZ.getDouble("money"));
                                }catch (Exception e){
                                    sl.put("money",0);
                                }
                                try {
                                    // price goes through the same get2Data conversion as area and
                                    // has the same Integer 0 fallback.
                                    sl.put("price",Utils.get2Data(jobZ.getDouble("price")));
                                }catch (Exception e){
                                    sl.put("price",0);
                                }
                                try {
                                    // Floor, room, decoration and flag fields below are plain
                                    // integers. They default to 0 when absent or unreadable, which
                                    // the view cannot tell apart from a server 0.
                                    sl.put("allfloornum",jobZ.getInt("allfloornum"));
                                }catch (Exception e){
                                    sl.put("allfloornum",0);
                                }
                                try {
                                    sl.put("floornum",jobZ.getInt("floornum"));
                                }catch (Exception e){
                                    sl.put("floornum",0);
                                }
                                try {
                                    sl.put("bedroom",jobZ.getInt("bedroom"));
                                }catch (Exception e){
                                    sl.put("bedroom",0);
                                }
                                try {
                                    sl.put("livingroom",jobZ.getInt("livingroom"));
                                }catch (Exception e){
                                    sl.put("livingroom",0);
                                }
                                try {
                                    sl.put("toilef",jobZ.getInt("toilef"));
                                }catch (Exception e){
                                    sl.put("toilef",0);
                                }
                                try {
                                    sl.put("decorattype",jobZ.getInt("decorattype"));
                                }catch (Exception e){
                                    sl.put("decorattype",0);
                                }
                                try {
                                    sl.put("underground",jobZ.getInt("underground"));
                                }catch (Exception e){
                                    sl.put("underground",0);
                                }
                                try {
                                    sl.put("fixed",jobZ.getInt("fixed"));
                                }catch (Exception e){
                                    sl.put("fixed",0);
                                }
                                try {
                                    sl.put("rewardtype",jobZ.getInt("rewardtype"));
                                }catch (Exception e){
                                    sl.put("rewardtype",0);
                                }
                                try {
                                    // rewardmoney, like money, mixes a Double value with an
                                    // Integer 0 fallback, so a reader should handle it as a
                                    // Number.
                                    sl.put("rewardmoney",jobZ.getDouble("rewardmoney"));
                                }catch (Exception e){
                                    sl.put("rewardmoney",0);
                                }
                                try {
                                    sl.put("praisecount",jobZ.getInt("praisecount"));
                                }catch (Exception e){
                                    sl.put("praisecount",0);
                                }
                                try {
                                    // goodsprice has the same Double-or-Integer-0 rule as money.
                                    sl.put("goodsprice",jobZ.getDouble("goodsprice"));
                                }catch (Exception e){
                                    sl.put("goodsprice",0);
                                }
                                try {
                                    sl.put("commentcount",jobZ.getInt("commentcount"));
                                }catch (Exception e){
                                    sl.put("commentcount",0);
                                }
                                try {
                                    // The author and community fields are kept as strings and
                                    // default to empty strings. An empty userid therefore means
                                    // either no author or a missing key.
                                    sl.put("userid",jobZ.getString("userid"));
                                }catch (Exception e){
                                    sl.put("userid","");
                                }
                                try {
                                    sl.put("userpicurl",jobZ.getString("userpicurl"));
                                }catch (Exception e){
                                    sl.put("userpicurl","");
                                }
                                try {
                                    sl.put("nickname",jobZ.getString("nickname"));
                                }catch (Exception e){
                                    sl.put("nickname","");
                                }
                                try {
                                    sl.put("communityid",jobZ.getString("communityid"));
                                }catch (Exception e){
                                    sl.put("communityid","");
                                }
                                try {
                                    sl.put("communityname",jobZ.getString("communityname"));
                                }catch (Exception e){
                                    sl.put("communityname","");
                                }
                                try {
                                    // gotourl and sharegotourl are stored as the server sent them.
                                    // Nothing here checks that they are well-formed URLs.
                                    sl.put("gotourl",jobZ.getString("gotourl"));
                                }catch (Exception e){
                                    sl.put("gotourl","");
                                }
                                try {
                                    sl.put("sharegotourl",jobZ.getString("sharegotourl"));
                                }catch (Exception e){
                                    sl.put("sharegotourl","");
                                }
                                try {
                                    // Only releasetime, ispraise and url_postsearchhouse print a
                                    // stack trace when they fall back; the other fields fall back
                                    // silently.
                                    sl.put("releasetime",jobZ.getString("releasetime"));
                                }catch (Exception e){
                                    sl.put("releasetime","");
                                    e.printStackTrace();
                                }
                                try {
                                    sl.put("ispraise",jobZ.getInt("ispraise"));
                                }catch (Exception e){
                                    sl.put("ispraise",0);
                                    e.printStackTrace();
                                }
                                try {
                                    // Every post that carries url_postsearchhouse overwrites the
                                    // shared login value without the emptiness check used above.
                                    // After the loop, the login state therefore holds the value
                                    // from the last post that had one, even if the top-level map
                                    // check kept an older value. If the setter throws after the
                                    // put succeeded, the catch replaces the post's own value with
                                    // an empty string.
                                    sl.put("url_postsearchhouse",jobZ.getString("url_postsearchhouse"));
                                    LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jobZ.getString("url_postsearchhouse"));
                                }catch (Exception e){
                                    sl.put("url_postsearchhouse","");
                                    e.printStackTrace();
                                }
                                // The map is appended only after all its fields are set, so the
                                // view never sees a half-built post.
                                postsellout_data.add(sl);
                            }
                            //关闭加载框
                            dismissdialog();
                            //提示更新界面
                            Message message = new Message();
                            // what 1 reports a successful initial load. The dialog is dismissed
                            // just before this, so the view updates with the dialog already gone.
                            message.what= 1;
                            ifViewUpdate.setViewContent(message);
                        }else if(root.getInt("errcode") == 99999) {

                            // On errcode 99999, one placeholder map with only a title key is added
                            // to the list emptied at call time. The list then has exactly one
                            // entry, and reading any other key from it gives null.
                            Map<String, Object> sl=new HashMap<>();
                            sl.put("title","title");
                            postsellout_data.add(sl);

                            //提示更新界面
                            Message message = new Message();
                            // what 9 tells the view the server answered errcode 99999 on an
                            // initial load.
                            message.what= 9;
                            ifViewUpdate.setViewContent(message);

                            // In this branch the dialog is closed after the view is notified, the
                            // reverse of the success order.
                            dismissdialog();
                        }else {
                            // Any other errcode also leaves a single title-only placeholder,
                            // identical to the 99999 one. Only what distinguishes the two cases.
                            Map<String, Object> sl=new HashMap<>();
                            sl.put("title","title");
                            postsellout_data.add(sl);
                            //提示更新界面
                            Message message = new Message();
                            // what 0 reports a failed initial load for every errcode other than 0
                            // and 99999.
                            message.what= 0;
                            ifViewUpdate.setViewContent(message);
                            //关闭加载框
                            dismissdialog();
                        }
                    } catch (Exception ex) {
                        // A parse failure only closes the dialog. Posts appended before the
                        // failure stay in the list, and no Message is sent.
                        ex.printStackTrace();
                        dismissdialog();
                    }
                }

                @Override
                public void onError(int errcode, String errmsg, Throwable errtt)
                {
                    // A transport failure is reported exactly like an unrecognised errcode, with
                    // one placeholder map and what 0. From the code alone, the view cannot tell
                    // the two apart.
                    super.onError(errcode, errmsg, errtt);
                    Map<String, Object> sl=new HashMap<>();
                    sl.put("title","title");
                    postsellout_data.add(sl);

                    //提示更新界面
                    Message message = new Message();
                    message.what= 0;
                    ifViewUpdate.setViewContent(message);
                    dismissdialog();
                }
            });
        }catch (Exception e){
            // Failures while building or sending the request close the dialog without notifying
            // the view.
            dismissdialog();
        }
    }


    /**
     * 获取帖子列表 下拉刷新
     * @param area
     * @param userid
     * @param sortkey
     * @param contype
     * @param posttype
     * @param poststate
     * @param iscollect
     * @param isuserfollow
     * @param tagsname
     * @param page
     * @param internettype
     */
    public void getPostlist_refresh(int area,String userid,String sortkey,int contype,String posttype,int poststate,
                            int iscollect,int isuserfollow,String tagsname, int page,String internettype){
        // Pull-to-refresh: no dialog is shown, and the list is not emptied before the request, so
        // the old posts stay visible while it runs. Errcode and transport failures add no
        // placeholder and leave the list as it was. They only send a Message. Exceptions while
        // building the request are swallowed, and the view gets no Message.
        try {
            //请求参数
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("area",area);
            params.put("userid",userid);
            params.put("sortkey",sortkey);
            params.put("contype",contype);
            params.put("posttype",posttype);
            params.put("poststate",poststate);
            params.put("iscollect",iscollect);
            params.put("isuserfollow",isuserfollow);
            params.put("tagsname",tagsname);
            // As with the initial load, the page is sent unchanged, and a successful response
            // replaces the list with that page's posts.
            params.put("page",page);
            params.put("internettype",internettype);
            params.put("appsofttype",0);
            String url = "https://api.example/post/getpostlist";
            // This callback is asynchronous like the initial load's. The old list stays in place
            // until the success branch clears it.
            HttpUtil.post(url, params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    JSONArray jarray;
                    try {
                        JSONObject root = new JSONObject(content);
                        // The branch structure matches the initial load but uses codes 11, 19 and
                        // 10. No failure branch here touches the list or the dialog.
                        if(root.getInt("errcode") == 0) {
                            JSONObject jsonObject=root.getJSONObject("map");
                            // The top-level URL is stored under the same rule as in the initial
                            // load: it is written only when the login entity has none.
                            try {
                                if(TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                    LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jsonObject.getString("url_postsearchhouse"));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            //清空集合
                            postsellout_data.clear();
                            // The list is cleared only at this point, after map has parsed and
                            // just before list is read. A response missing map keeps the old
                            // posts. If list is missing, or an element is not an object, the old
                            // posts are already gone and the view gets no Message.
                            jarray=root.getJSONArray("list");
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject jobZ = jarray.getJSONObject(i);
                                Map<String, Object> sl=new HashMap<>();
                                try {
                                    sl.put("pkid",jobZ.getInt("pkid"));
                                }catch (Exception e){
                                    // pkid defaults to 0 here, not to 1 as in the initial load.
                                    sl.put("pkid",0);
                                }
                                try {
                                    sl.put("id",jobZ.getString("id"));
                                }catch (Exception e){
                                    sl.put("id","");
                                }
                                try {
                                    sl.put("tonow",jobZ.getString("tonow"));
                                }catch (Exception e){
                                    sl.put("tonow","");
                                }
                                try {
                                    sl.put("posttype",jobZ.getInt("posttype"));
                                }catch (Exception e){
                                    sl.put("posttype",0);
                                }
                                try {
                                    sl.put("housetype",jobZ.getInt("housetype"));
                                }catch (Exception e){
                                    sl.put("housetype",0);
                                }
                                try {
                                    sl.put("redtype",jobZ.getInt("redtype"));
                                }catch (Exception e){
                                    // redtype defaults to 0 here, while the initial load uses 1.
                                    sl.put("redtype",0);
                                }
                                try {
                                    sl.put("redid",jobZ.getString("redid"));
                                }catch (Exception e){
                                    sl.put("redid","");
                                }
                                try {
                                    sl.put("title",jobZ.getString("title"));
                                }catch (Exception e){
                                    sl.put("title","");
                                }
                                try {
                                    sl.put("content",jobZ.getString("content"));
                                }catch (Exception e){
                                    sl.put("content","");
                                }
                                try {
                                    sl.put("votostate",jobZ.getInt("votostate"));
                                }catch (Exception e){
                                    sl.put("votostate",0);
                                }
                                try {
                                    sl.put("itemcount",jobZ.getInt("itemcount"));
                                }catch (Exception e){
                                    sl.put("itemcount",0);
                                }
                                try {
                                    sl.put("pictype",jobZ.getInt("pictype"));
                                }catch (Exception e){
                                    sl.put("pictype",0);
                                }
                                // The picture list keeps what was collected before any failure,
                                // and an absent key yields an empty list, as in the initial load.
                                List<Map<String, Object>> piclist = new ArrayList<>();
                                try{
                                    JSONArray picLists = jobZ.getJSONArray("piclist");
                                    for (int d = 0; d < picLists.length(); d++) {
                                        JSONObject picz = picLists.getJSONObject(d);
                                        Map<String, Object> picl=new HashMap<>();
                                        try {
                                            picl.put("picurl",picz.getString("picurl"));
                                        }catch (Exception e){
                                            picl.put("picurl","");
                                        }
                                        piclist.add(picl);
                                    }
                                    sl.put("piclist",piclist);
                                }catch (Exception e){
                                    sl.put("piclist",piclist);
                                }
                                // The vote item list follows the same pattern. A missing vote
                                // count gives 0 here.
                                List<Map<String, Object>> itemlist = new ArrayList<>();
                                try{
                                    JSONArray itemLists = jobZ.getJSONArray("itemlist");
                                    for (int c = 0; c < itemLists.length(); c++) {
                                        JSONObject itemz = itemLists.getJSONObject(c);
                                        Map<String, Object> items=new HashMap<>();
                                        try {
                                            items.put("picurl",itemz.getString("picurl"));
                                        }catch (Exception e){
                                            items.put("picurl","");
                                        }
                                        try {
                                            items.put("content",itemz.getString("content"));
                                        }catch (Exception e){
                                            items.put("content","");
                                        }
                                        try {
                                            items.put("votocount",itemz.getInt("votocount"));
                                        }catch (Exception e){
                                            items.put("votocount",0);
                                        }
                                        itemlist.add(items);
                                    }
                                    sl.put("itemlist",itemlist);
                                }catch (Exception e){
                                    sl.put("itemlist",itemlist);
                                }
                                try {
                                    sl.put("area",Utils.get2Data(jobZ.getDouble("area")));
                                }catch (Exception e){
                                    sl.put("area",0);
                                }
                                try {
                                    // money, rewardmoney and goodsprice again mix a Double value
                                    // with an Integer 0 fallback, and area and price keep the
                                    // get2Data result or an Integer 0.
                                    sl.put("money",jobZ.getDouble("money"));
                                }catch (Exception e){
                                    sl.put("money",0);
                                }
                                try {
                                    sl.put("price",Utils.get2Data(jobZ.getDouble("price")));
                                }catch (Exception e){
                                    sl.put("price",0);
                                }
                                try {
                                    sl.put("allfloornum",jobZ.getInt("allfloornum"));
                                }catch (Exception e){
                                    sl.put("allfloornum",0);
                                }
                                try {
                                    sl.put("floornum",jobZ.getInt("floornum"));
                                }catch (Exception e){
                                    sl.put("floornum",0);
                                }
                                try {
                                    sl.put("bedroom",jobZ.getInt("bedroom"));
                                }catch (Exception e){
                                    sl.put("bedroom",0);
                                }
                                try {
                                    sl.put("livingroom",jobZ.getInt("livingroom"));
                                }catch (Exception e){
                                    sl.put("livingroom",0);
                                }
                                try {
                                    sl.put("toilef",jobZ.getInt("toilef"));
                                }catch (Exception e){
                                    sl.put("toilef",0);
                                }
                                try {
                                    sl.put("decorattype",jobZ.getInt("decorattype"));
                                }catch (Exception e){
                                    sl.put("decorattype",0);
                                }
                                try {
                                    sl.put("underground",jobZ.getInt("underground"));
                                }catch (Exception e){
                                    sl.put("underground",0);
                                }
                                try {
                                    sl.put("fixed",jobZ.getInt("fixed"));
                                }catch (Exception e){
                                    sl.put("fixed",0);
                                }
                                try {
                                    sl.put("rewardtype",jobZ.getInt("rewardtype"));
                                }catch (Exception e){
                                    sl.put("rewardtype",0);
                                }
                                try {
                                    sl.put("rewardmoney",jobZ.getDouble("rewardmoney"));
                                }catch (Exception e){
                                    sl.put("rewardmoney",0);
                                }
                                try {
                                    sl.put("praisecount",jobZ.getInt("praisecount"));
                                }catch (Exception e){
                                    sl.put("praisecount",0);
                                }
                                try {
                                    sl.put("goodsprice",jobZ.getDouble("goodsprice"));
                                }catch (Exception e){
                                    sl.put("goodsprice",0);
                                }
                                try {
                                    sl.put("commentcount",jobZ.getInt("commentcount"));
                                }catch (Exception e){
                                    sl.put("commentcount",0);
                                }
                                try {
                                    sl.put("userid",jobZ.getString("userid"));
                                }catch (Exception e){
                                    sl.put("userid","");
                                }
                                try {
                                    sl.put("userpicurl",jobZ.getString("userpicurl"));
                                }catch (Exception e){
                                    sl.put("userpicurl","");
                                }
                                try {
                                    sl.put("nickname",jobZ.getString("nickname"));
                                }catch (Exception e){
                                    sl.put("nickname","");
                                }
                                try {
                                    sl.put("communityid",jobZ.getString("communityid"));
                                }catch (Exception e){
                                    sl.put("communityid","");
                                }
                                try {
                                    sl.put("communityname",jobZ.getString("communityname"));
                                }catch (Exception e){
                                    sl.put("communityname","");
                                }
                                try {
                                    sl.put("gotourl",jobZ.getString("gotourl"));
                                }catch (Exception e){
                                    sl.put("gotourl","");
                                }
                                try {
                                    sl.put("sharegotourl",jobZ.getString("sharegotourl"));
                                }catch (Exception e){
                                    sl.put("sharegotourl","");
                                }
                                try {
                                    // Stack traces are printed only for releasetime, ispraise and
                                    // url_postsearchhouse, the same three fields as in the initial
                                    // load.
                                    sl.put("releasetime",jobZ.getString("releasetime"));
                                }catch (Exception e){
                                    sl.put("releasetime","");
                                    e.printStackTrace();
                                }
                                try {
                                    sl.put("ispraise",jobZ.getInt("ispraise"));
                                }catch (Exception e){
                                    sl.put("ispraise",0);
                                    e.printStackTrace();
                                }
                                try {
                                    // Each post carrying url_postsearchhouse overwrites the shared
                                    // login value, so the last such post in the refreshed page
                                    // decides it.
                                    sl.put("url_postsearchhouse",jobZ.getString("url_postsearchhouse"));
                                    LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jobZ.getString("url_postsearchhouse"));
                                }catch (Exception e){
                                    sl.put("url_postsearchhouse","");
                                    e.printStackTrace();
                                }
                                // Posts go into the list cleared just above, so after success the
                                // list holds exactly this page's posts.
                                postsellout_data.add(sl);
                            }
                            //提示更新界面
                            Message message = new Message();
                            // what 11 reports a successful refresh, with the list now replaced.
                            message.what= 11;
                            ifViewUpdate.setViewContent(message);
                        }else if(root.getInt("errcode") == 99999) {
                            //提示更新界面
                            Message message = new Message();
                            // what 19 marks errcode 99999 on refresh. The list was not cleared on
                            // this path, so the view still holds the previous posts.
                            message.what= 19;
                            ifViewUpdate.setViewContent(message);
                        }else {
                            //提示更新界面
                            Message message = new Message();
                            // what 10 covers every other errcode on refresh, again with the list
                            // left untouched.
                            message.what= 10;
                            ifViewUpdate.setViewContent(message);
                        }
                    } catch (Exception ex) {
                        // A parse failure sends nothing to the view. If it happened after the
                        // clear, the list holds only the posts parsed before it.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(int errcode, String errmsg, Throwable errtt)
                {
                    // Transport failure reports what 10, the same code as a bad errcode. It also
                    // dismisses mypDialog, which this method never set, so this acts on whatever
                    // dialog handle the last initial load left.
                    super.onError(errcode, errmsg, errtt);
                    //提示更新界面
                    Message message = new Message();
                    message.what= 10;
                    ifViewUpdate.setViewContent(message);
                    dismissdialog();
                }
            });
        }catch (Exception e){}
    }



    /**
     * 获取帖子列表 加载更多
     * @param area
     * @param userid
     * @param sortkey
     * @param contype
     * @param posttype
     * @param poststate
     * @param iscollect
     * @param isuserfollow
     * @param tagsname
     * @param page
     * @param internettype
     */
    public void getPostlist_LoadMore(int area,String userid,String sortkey,int contype,String posttype,int poststate,
                            int iscollect,int isuserfollow,String tagsname, int page,String internettype){
        // Load-more: the parsed page is appended to the existing list without any clear, so the
        // caller must advance the page itself. Nothing here compares pkid or id, so requesting the
        // same page twice appends its posts twice. No dialog is shown, failures add nothing to the
        // list, and exceptions while building the request are swallowed with no Message.
        try {

            //请求参数
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("area",area);
            params.put("userid",userid);
            params.put("sortkey",sortkey);
            params.put("contype",contype);
            params.put("posttype",posttype);
            params.put("poststate",poststate);
            params.put("iscollect",iscollect);
            params.put("isuserfollow",isuserfollow);
            params.put("tagsname",tagsname);
            // The page number decides which slice the server returns. For example, after a first
            // page of 10 posts, a successful request for page 2 that returns 10 more leaves 20
            // entries in the list.
            params.put("page",page);
            params.put("internettype",internettype);
            params.put("appsofttype",0);
            String url = "https://api.example/post/getpostlist";
            // The callback runs later, as for the other two methods. The list grows only when the
            // success branch runs.
            HttpUtil.post(url, params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    JSONArray jarray;
                    try {
                        JSONObject root = new JSONObject(content);
                        // The branch structure matches the other methods, with codes 21, 29 and
                        // 20. On failure the list keeps every post loaded so far.
                        if(root.getInt("errcode") == 0) {
                            JSONObject jsonObject=root.getJSONObject("map");
                            // The top-level URL again fills the login entity only when it has no
                            // value yet.
                            try {
                                if(TextUtils.isEmpty(LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                    LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jsonObject.getString("url_postsearchhouse"));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // There is no clear before this loop, so each parsed post is added
                            // after those already shown.
                            jarray=root.getJSONArray("list");
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject jobZ = jarray.getJSONObject(i);
                                Map<String, Object> sl=new HashMap<>();
                                try {
                                    sl.put("pkid",jobZ.getInt("pkid"));
                                }catch (Exception e){
                                    // pkid defaults to 0, matching refresh and differing from the
                                    // initial load's 1.
                                    sl.put("pkid",0);
                                }
                                try {
                                    sl.put("id",jobZ.getString("id"));
                                }catch (Exception e){
                                    sl.put("id","");
                                }
                                try {
                                    sl.put("tonow",jobZ.getString("tonow"));
                                }catch (Exception e){
                                    sl.put("tonow","");
                                }
                                try {
                                    sl.put("posttype",jobZ.getInt("posttype"));
                                }catch (Exception e){
                                    sl.put("posttype",0);
                                }
                                try {
                                    sl.put("housetype",jobZ.getInt("housetype"));
                                }catch (Exception e){
                                    sl.put("housetype",0);
                                }
                                try {
                                    sl.put("redtype",jobZ.getInt("redtype"));
                                }catch (Exception e){
                                    // redtype defaults to 0 here as in refresh.
                                    sl.put("redtype",0);
                                }
                                try {
                                    sl.put("redid",jobZ.getString("redid"));
                                }catch (Exception e){
                                    sl.put("redid","");
                                }
                                try {
                                    sl.put("title",jobZ.getString("title"));
                                }catch (Exception e){
                                    sl.put("title","");
                                }
                                try {
                                    sl.put("content",jobZ.getString("content"));
                                }catch (Exception e){
                                    sl.put("content","");
                                }
                                try {
                                    sl.put("votostate",jobZ.getInt("votostate"));
                                }catch (Exception e){
                                    sl.put("votostate",0);
                                }
                                try {
                                    sl.put("itemcount",jobZ.getInt("itemcount"));
                                }catch (Exception e){
                                    sl.put("itemcount",0);
                                }
                                try {
                                    sl.put("pictype",jobZ.getInt("pictype"));
                                }catch (Exception e){
                                    sl.put("pictype",0);
                                }
                                // Picture and vote item lists keep partial results on failure and
                                // become empty lists when their keys are absent. A missing
                                // votocount gives 0.
                                List<Map<String, Object>> piclist = new ArrayList<>();
                                try{
                                    JSONArray picLists = jobZ.getJSONArray("piclist");
                                    for (int d = 0; d < picLists.length(); d++) {
                                        JSONObject picz = picLists.getJSONObject(d);
                                        Map<String, Object> picl=new HashMap<>();
                                        try {
                                            picl.put("picurl",picz.getString("picurl"));
                                        }catch (Exception e){
                                            picl.put("picurl","");
                                        }
                                        piclist.add(picl);
                                    }
                                    sl.put("piclist",piclist);
                                }catch (Exception e){
                                    sl.put("piclist",piclist);
                                }
                                List<Map<String, Object>> itemlist = new ArrayList<>();
                                try{
                                    JSONArray itemLists = jobZ.getJSONArray("itemlist");
                                    for (int c = 0; c < itemLists.length(); c++) {
                                        JSONObject itemz = itemLists.getJSONObject(c);
                                        Map<String, Object> items=new HashMap<>();
                                        try {
                                            items.put("picurl",itemz.getString("picurl"));
                                        }catch (Exception e){
                                            items.put("picurl","");
                                        }
                                        try {
                                            items.put("content",itemz.getString("content"));
                                        }catch (Exception e){
                                            items.put("content","");
                                        }
                                        try {
                                            items.put("votocount",itemz.getInt("votocount"));
                                        }catch (Exception e){
                                            items.put("votocount",0);
                                        }
                                        itemlist.add(items);
                                    }
                                    sl.put("itemlist",itemlist);
                                }catch (Exception e){
                                    sl.put("itemlist",itemlist);
                                }
                                try {
                                    sl.put("area",Utils.get2Data(jobZ.getDouble("area")));
                                }catch (Exception e){
                                    sl.put("area",0);
                                }
                                try {
                                    // money and the other two money-like fields may hold either a
                                    // Double or an Integer 0, so a reader should treat them as
                                    // Number.
                                    sl.put("money",jobZ.getDouble("money"));
                                }catch (Exception e){
                                    sl.put("money",0);
                                }
                                try {
                                    sl.put("price",Utils.get2Data(jobZ.getDouble("price")));
                                }catch (Exception e){
                                    sl.put("price",0);
                                }
                                try {
                                    sl.put("allfloornum",jobZ.getInt("allfloornum"));
                                }catch (Exception e){
                                    sl.put("allfloornum",0);
                                }
                                try {
                                    sl.put("floornum",jobZ.getInt("floornum"));
                                }catch (Exception e){
                                    sl.put("floornum",0);
                                }
                                try {
                                    sl.put("bedroom",jobZ.getInt("bedroom"));
                                }catch (Exception e){
                                    sl.put("bedroom",0);
                                }
                                try {
                                    sl.put("livingroom",jobZ.getInt("livingroom"));
                                }catch (Exception e){
                                    sl.put("livingroom",0);
                                }
                                try {
                                    sl.put("toilef",jobZ.getInt("toilef"));
                                }catch (Exception e){
                                    sl.put("toilef",0);
                                }
                                try {
                                    sl.put("decorattype",jobZ.getInt("decorattype"));
                                }catch (Exception e){
                                    sl.put("decorattype",0);
                                }
                                try {
                                    sl.put("underground",jobZ.getInt("underground"));
                                }catch (Exception e){
                                    sl.put("underground",0);
                                }
                                try {
                                    sl.put("fixed",jobZ.getInt("fixed"));
                                }catch (Exception e){
                                    sl.put("fixed",0);
                                }
                                try {
                                    sl.put("rewardtype",jobZ.getInt("rewardtype"));
                                }catch (Exception e){
                                    sl.put("rewardtype",0);
                                }
                                try {
                                    sl.put("rewardmoney",jobZ.getDouble("rewardmoney"));
                                }catch (Exception e){
                                    sl.put("rewardmoney",0);
                                }
                                try {
                                    sl.put("praisecount",jobZ.getInt("praisecount"));
                                }catch (Exception e){
                                    sl.put("praisecount",0);
                                }
                                try {
                                    sl.put("goodsprice",jobZ.getDouble("goodsprice"));
                                }catch (Exception e){
                                    sl.put("goodsprice",0);
                                }
                                try {
                                    sl.put("commentcount",jobZ.getInt("commentcount"));
                                }catch (Exception e){
                                    sl.put("commentcount",0);
                                }
                                try {
                                    sl.put("userid",jobZ.getString("userid"));
                                }catch (Exception e){
                                    sl.put("userid","");
                                }
                                try {
                                    sl.put("userpicurl",jobZ.getString("userpicurl"));
                                }catch (Exception e){
                                    sl.put("userpicurl","");
                                }
                                try {
                                    sl.put("nickname",jobZ.getString("nickname"));
                                }catch (Exception e){
                                    sl.put("nickname","");
                                }
                                try {
                                    sl.put("communityid",jobZ.getString("communityid"));
                                }catch (Exception e){
                                    sl.put("communityid","");
                                }
                                try {
                                    sl.put("communityname",jobZ.getString("communityname"));
                                }catch (Exception e){
                                    sl.put("communityname","");
                                }
                                try {
                                    sl.put("gotourl",jobZ.getString("gotourl"));
                                }catch (Exception e){
                                    sl.put("gotourl","");
                                }
                                try {
                                    // The stack trace is printed only for releasetime, ispraise
                                    // and url_postsearchhouse; the other fields fall back
                                    // silently.
                                    sl.put("releasetime",jobZ.getString("releasetime"));
                                }catch (Exception e){
                                    sl.put("releasetime","");
                                    e.printStackTrace();
                                }
                                try {
                                    sl.put("ispraise",jobZ.getInt("ispraise"));
                                }catch (Exception e){
                                    sl.put("ispraise",0);
                                    e.printStackTrace();
                                }
                                try {
                                    // sharegotourl is read after ispraise here rather than before
                                    // releasetime. Map keys are distinct, so the resulting map is
                                    // the same either way.
                                    sl.put("sharegotourl",jobZ.getString("sharegotourl"));
                                }catch (Exception e){
                                    sl.put("sharegotourl","");
                                }
                                try {
                                    // As in the other parsers, each post with this key overwrites
                                    // the shared login value. After a load-more, the last post of
                                    // the new page that has the key decides it.
                                    sl.put("url_postsearchhouse",jobZ.getString("url_postsearchhouse"));
                                    LoginInfoManager.INSTANCE.setUrl_postsearchhouse(jobZ.getString("url_postsearchhouse"));
                                }catch (Exception e){
                                    sl.put("url_postsearchhouse","");
                                    e.printStackTrace();
                                }
                                // Appended after all earlier pages, so list order is page order
                                // followed by server order within each page.
                                postsellout_data.add(sl);
                            }

                            //提示更新界面
                            Message message = new Message();
                            // what 21 reports a successful load-more. The view should re-read the
                            // whole list, since new entries were added at its end.
                            message.what= 21;
                            ifViewUpdate.setViewContent(message);
                        }
                        else if(root.getInt("errcode") == 99999) {
                            //提示更新界面
                            Message message = new Message();
                            // what 29 marks errcode 99999 on load-more, and the list is unchanged.
                            message.what= 29;
                            ifViewUpdate.setViewContent(message);
                        }
                        else
                        {
                            //提示更新界面
                            Message message = new Message();
                            // what 20 covers every other errcode on load-more, and no posts are
                            // added.
                            message.what= 20;
                            ifViewUpdate.setViewContent(message);
                        }
                    } catch (Exception ex) {
                        // A parse failure sends no Message. Posts appended from this page before
                        // the failure stay at the end of the list.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(int errcode, String errmsg, Throwable errtt)
                {
                    // A transport failure reports what 20, the same code as a bad errcode. It also
                    // dismisses whatever dialog handle the last initial load stored.
                    super.onError(errcode, errmsg, errtt);
                    //提示更新界面
                    Message message = new Message();
                    message.what= 20;
                    ifViewUpdate.setViewContent(message);
                    dismissdialog();
                }
            });
        }catch (Exception e){}
    }

}
