/*
 * Fetches community posts, post statistics and like toggles from a remote API with HTTP POST,
 * turns each JSON reply into plain maps, and reports back through the TViewUpdate held by
 * TPresenter, using Message codes the view tells apart. what is 2 for statistics, 0 for a first or
 * refreshed list page and 1 for a further page. The shared postList is cleared when either list
 * request is sent, then refilled from the reply, and the view reads it after being notified.
 * addPraise opens a loading dialog that every reply path closes through dismissdialog, then passes
 * the new like count to viewGoNext.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.tagview.Utils;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter whose every request ends in a callback on the ifViewUpdate reference passed up to
 * TPresenter in the constructor; no method returns data directly, so callers must wait for
 * setViewContent, setViewHide, setToastShow or viewGoNext.
 */
public class CommunitySortsPresent extends TPresenter
{
    /**
     * One HashMap per post, with keys and fallback values set by the parsers below; after a failed
     * first load it instead holds one placeholder row whose only key is "title". It is public so
     * the view can read it once notified. Both list methods empty it as soon as a request is sent,
     * so while a reply is pending it has no rows.
     */
    public List<HashMap<String, Object>> postList;
    /**
     * Used to look up the network type sent with list requests and as the host activity for the
     * loading dialog in addPraise.
     */
    public Activity mContext;
    /**
     * Set by each addPraise call and read by dismissdialog, so it always refers to the dialog from
     * the most recent addPraise; it is null before the first call.
     */
    private DialogLoading mypDialog = null;

    /**
     * The list is created here so the clear and add calls in the callbacks never meet a null list.
     */
    public CommunitySortsPresent( TViewUpdate ifViewUpdate, Activity myContext )
    {
        super( ifViewUpdate );
        postList = new ArrayList<>();
        mContext = myContext;
    }

    //社区帖子统计
    public void getCommpoststat( String token, String communityid )
    {
        // Sends only the token and community id; unlike the list requests it carries no network
        // type or app type.
        RequestParams params = new RequestParams();
        params.put( "token", token );
        params.put( "communityid", communityid );
        // The call returns at once; counts reach the view only through onSuccess, and this method
        // has no onError override, so a failed request produces no view update here.
        HttpUtil.post( "https://api.community.example/index/getcommpoststat", params, new AsyncHttpCallBack()
        {
            @Override
            public void onSuccess( String s )
            {
                try
                {
                    // A reply that is not a JSON object throws JSONException to the catch at the
                    // end, which only logs it, so the view receives nothing for a malformed reply.
                    JSONObject addressObject = new JSONObject( s );
                    Message msg = new Message();
                    // A missing or non-integer errcode also throws to the final catch, with no
                    // toast and no update.
                    if ( addressObject.getInt( "errcode" ) == 0 )
                    {
                        // The "map" object is required on success; if it is absent the outer catch
                        // logs the error and the view is never told.
                        JSONObject map = addressObject.getJSONObject( "map" );
                        HashMap<String, Object> mapdata = new HashMap<>();
                        try
                        {
                            // Each count is turned into a String by concatenation, so postcount 12
                            // is stored as "12". If the field is missing or can't be read as an
                            // int, the key is simply left out, and the view gets null for it
                            // rather than a default.
                            mapdata.put( "postcount", "" + map.getInt( "postcount" ) );
                        }
                        catch ( Exception e )
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                            // Same rule as postcount: stored as a string, or left out when
                            // unreadable; one missing count never stops the other from being
                            // stored.
                            mapdata.put( "postjoincount", "" + map.getInt( "postjoincount" ) );
                        }
                        catch ( Exception e )
                        {
                            e.printStackTrace();
                        }

                        // obj carries a map with at most the two string counts, and what 2 marks
                        // it as a statistics reply rather than a list page.
                        msg.obj = mapdata;
                        msg.what = 2;
                        ifViewUpdate.setViewContent( msg );
                    }
                    else
                    {
                        // A nonzero errcode shows the server's errmsg as a toast and sends no
                        // content update; if errmsg is missing, the getString throws and the catch
                        // only logs it.
                        String errmsg = addressObject.getString( "errmsg" );
                        ifViewUpdate.setToastShow( errmsg );
                    }
                }
                catch ( JSONException e )
                {
                    e.printStackTrace();
                }
            }
        } );
    }

    // 初始化社区搜索功能列表
    public void
    initSearchNeigh( String token,
                     int appsofttype,
                     String communityid,
                     String sortkey,
                     int contype, int posttype,
                     int poststate,
                     int iscollect,
                     int isuserfollow,
                     String tagsname,
                     int pagesize,
                     int page,
                     int isRefresh )
    {
        // Builds the first-page request. The appsofttype argument is sent under the key "area",
        // while the "appsofttype" key is always sent as 0.
        RequestParams params = new RequestParams();
        params.put( "token", token );
        params.put( "appsofttype", 0 );
        // The network type is worked out from mContext each time a request is sent, so it reflects
        // the connection at that moment.
        params.put( "internettype", NetTypeUtils.GetNetworkType( mContext ) );
        params.put( "area", appsofttype );
        params.put( "communityid", communityid );
        params.put( "sortkey", sortkey );
        params.put( "contype", contype );
        params.put( "posttype", posttype );
        params.put( "poststate", poststate );
        params.put( "iscollect", iscollect );
        params.put( "isuserfollow", isuserfollow );
        params.put( "tagsname", tagsname );
        params.put( "pagesize", pagesize );
        params.put( "page", page );

        // Emptying the list before the request goes out means that a view reading postList while
        // the reply is pending sees zero rows, not the previous page.
        postList.clear();

        // isRefresh is captured by the callback and echoed back in arg1 on every path, so the view
        // can tell a pull-to-refresh reply from an initial load.
        HttpUtil.post( "https://api.community.example/post/getpostlist", params, new AsyncHttpCallBack()
        {
            @Override
            public void onSuccess( String s )
            {
                try
                {
                    // Everything from here to the end of the success branch sits in one try; any
                    // JSONException not caught by a per-field catch replaces the list with the
                    // placeholder row and shows the network toast.
                    JSONObject addressObject = new JSONObject( s );
                    Message msg = new Message();
                    if ( addressObject.getInt( "errcode" ) == 0 )
                    {

                        // With errcode 0, a missing "map" still ends in the outer catch, so the
                        // user sees the network-failure toast even though the server reported
                        // success.
                        JSONObject map = addressObject.getJSONObject( "map" );
                        try
                        {
                            // The search-house URL is cached only while the stored value is empty,
                            // so the first reply that carries it wins and later replies never
                            // overwrite it. Any exception here, such as a missing key, is logged
                            // and parsing goes on.
                            if ( TextUtils.isEmpty( LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse() ) )
                            {
                                LoginInfoManager.INSTANCE.setUrl_postsearchhouse( map.getString( "url_postsearchhouse" ) );
                            }
                        }
                        catch ( Exception e )
                        {
                            e.printStackTrace();
                        }

                        // Cleared a second time right before filling, so the list holds only this
                        // reply's rows even if another reply added rows after the request-time
                        // clear.
                        postList.clear();


                        // The "list" array is required; without it the outer catch runs and the
                        // list ends with only the placeholder row.
                        JSONArray postlistarray = addressObject.getJSONArray( "list" );
                        for ( int i = 0; i < postlistarray.length(); i++ )
                        {
                            // An element that is not a JSON object throws to the outer catch,
                            // which discards the rows already parsed for this reply and leaves
                            // only the placeholder.
                            JSONObject DataObject = postlistarray.getJSONObject( i );
                            HashMap<String, Object> map1 = new HashMap<>();
                            try
                            {
                                // Each field has its own try, so one missing field sets a fallback
                                // for that key alone and the row is still added.
                                map1.put( "id", DataObject.getString( "id" ) );

                            }
                            catch ( Exception e )
                            {
                                // A post without an id is stored with id "1", so a row always has
                                // an id string even when the server left it out.
                                map1.put( "id", "1" );
                                e.printStackTrace();
                            }
                            // -1 stands for an unknown type; if posttype is missing, the
                            // "posttype" key is not stored at all and none of the type-specific
                            // blocks below run, leaving only the common fields.
                            int posttypetemp = -1;
                            try
                            {
                                posttypetemp = DataObject.getInt( "posttype" );
                                map1.put( "posttype", posttypetemp );
                            }
                            catch ( Exception e )
                            {
                                e.printStackTrace();
                            }

                            // Type 9 rows get sharegotourl and title, each falling back to "".
                            // Only types 9 and 3 set a title, so rows of other types have no
                            // "title" key.
                            if ( posttypetemp == 9 )
                            {
                                try
                                {
                                    map1.put( "sharegotourl", DataObject.getString( "sharegotourl" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "sharegotourl", "" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "title", DataObject.getString( "title" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "title", "" );
                                    e.printStackTrace();
                                }
                            }

                            try
                            {
                                // redtype falls back to -1 rather than 0, matching the
                                // unknown-type marker used for posttype.
                                map1.put( "redtype", DataObject.getInt( "redtype" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "redtype", -1 );
                                e.printStackTrace();
                            }

                            try
                            {
                                // content falls back to "", so the view always finds a string
                                // under this key.
                                map1.put( "content", DataObject.getString( "content" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "content", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                // piclist becomes a list of maps that each hold only "picurl". An
                                // empty array gives an empty list. If the array is missing, or any
                                // element is not an object, the exception skips the put below, so
                                // the row has no "piclist" key at all rather than a partial list.
                                JSONArray photolistarray = DataObject.getJSONArray( "piclist" );
                                List<Map<String, Object>> photolistdata = new ArrayList<>();
                                for ( int j = 0; j < photolistarray.length(); j++ )
                                {
                                    JSONObject photoObject = photolistarray.getJSONObject( j );
                                    Map<String, Object> mapphoto = new HashMap<>();
                                    try
                                    {
                                        // A picture without picurl is kept with "", so the built
                                        // list has one entry per array element; two elements where
                                        // the second lacks picurl give a list of two maps, the
                                        // second holding "".
                                        mapphoto.put( "picurl", photoObject.getString( "picurl" ) );
                                    }
                                    catch ( Exception e )
                                    {
                                        mapphoto.put( "picurl", "" );
                                        e.printStackTrace();
                                    }

                                    photolistdata.add( mapphoto );
                                }
                                map1.put( "piclist", photolistdata );
                            }
                            catch ( Exception e )
                            {
                                e.printStackTrace();
                            }

                            try
                            {
                                // Counts fall back to 0 so the view can show a number without a
                                // null check.
                                map1.put( "praisecount", DataObject.getInt( "praisecount" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "praisecount", 0 );
                                e.printStackTrace();
                            }
                            try
                            {
                                // Same fallback as praisecount.
                                map1.put( "commentcount", DataObject.getInt( "commentcount" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "commentcount", 0 );
                                e.printStackTrace();
                            }

                            try
                            {
                                // The user and community fields below all fall back to "", so
                                // every row carries these six keys as strings whatever the server
                                // sent.
                                map1.put( "userid", DataObject.getString( "userid" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "userid", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "userpicurl", DataObject.getString( "userpicurl" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "userpicurl", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "nickname", DataObject.getString( "nickname" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "nickname", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "communityid", DataObject.getString( "communityid" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "communityid", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "communityname", DataObject.getString( "communityname" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "communityname", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                // gotourl is stored for every type, separately from sharegotourl,
                                // which only type 9 rows carry.
                                map1.put( "gotourl", DataObject.getString( "gotourl" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "gotourl", "" );
                                e.printStackTrace();
                            }

                            // Type 1 rows store goodsprice as whatever Utils.get2Data returns for
                            // the double, and "0.00" when the field is missing or not numeric.
                            if ( posttypetemp == 1 )
                            {
                                try
                                {
                                    map1.put( "goodsprice", Utils.get2Data( DataObject.getDouble( "goodsprice" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "goodsprice", "0.00" );
                                    e.printStackTrace();
                                }
                            }
                            // Type 2 rows add pictype, votostate, itemcount and itemlist;
                            // votostate falls back to -1 while pictype and itemcount fall back to
                            // 0.
                            if ( posttypetemp == 2 )
                            {
                                try
                                {
                                    map1.put( "pictype", DataObject.getInt( "pictype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "pictype", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "votostate", DataObject.getInt( "votostate" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "votostate", -1 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // itemcount is copied from the server and never derived from
                                    // itemlist, so the two can differ; a reply with itemcount 3
                                    // and two items keeps both values as sent.
                                    map1.put( "itemcount", DataObject.getInt( "itemcount" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "itemcount", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // itemlist follows the same all-or-nothing rule as piclist: a
                                    // missing array or a non-object element leaves the row without
                                    // "itemlist", while each item's content, picurl and votocount
                                    // fall back to "", "" and 0.
                                    JSONArray itemlistarray = DataObject.getJSONArray( "itemlist" );
                                    List<Map<String, Object>> itemlistdata = new ArrayList<>();
                                    for ( int j = 0; j < itemlistarray.length(); j++ )
                                    {
                                        JSONObject itemObject = itemlistarray.getJSONObject( j );
                                        Map<String, Object> mapphoto = new HashMap<>();
                                        try
                                        {
                                            mapphoto.put( "content", itemObject.getString( "content" ) );
                                        }
                                        catch ( Exception e )
                                        {
                                            e.printStackTrace();
                                            mapphoto.put( "content", "" );
                                        }
                                        try
                                        {
                                            mapphoto.put( "picurl", itemObject.getString( "picurl" ) );
                                        }
                                        catch ( Exception e )
                                        {
                                            e.printStackTrace();
                                            mapphoto.put( "picurl", "" );
                                        }
                                        try
                                        {
                                            mapphoto.put( "votocount", itemObject.getInt( "votocount" ) );
                                        }
                                        catch ( Exception e )
                                        {
                                            e.printStackTrace();
                                            mapphoto.put( "votocount", 0 );
                                        }
                                        itemlistdata.add( mapphoto );
                                    }
                                    map1.put( "itemlist", itemlistdata );
                                }
                                catch ( Exception e )
                                {
                                    e.printStackTrace();
                                }
                            }
                            // Type 3 rows add rewardtype, rewardmoney and title; rewardmoney falls
                            // back to "0", not the "0.00" used for the type 1 and type 4 prices.
                            if ( posttypetemp == 3 )
                            {
                                try
                                {
                                    map1.put( "rewardtype", DataObject.getInt( "rewardtype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "rewardtype", -1 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "rewardmoney", Utils.get2Data( DataObject.getDouble( "rewardmoney" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "rewardmoney", "0" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "title", DataObject.getString( "title" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "title", "" );
                                    e.printStackTrace();
                                }
                            }
                            // Type 4 rows add the housing fields. This row's "area" key is a field
                            // of the post and has nothing to do with the "area" request parameter
                            // sent above.
                            if ( posttypetemp == 4 )
                            {
                                try
                                {
                                    map1.put( "housetype", DataObject.getInt( "housetype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "housetype", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // area falls back to "0", while money and price below fall
                                    // back to "0.00"; all three are otherwise whatever
                                    // Utils.get2Data returns for the double.
                                    map1.put( "area", Utils.get2Data( DataObject.getDouble( "area" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "area", "0" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "money", Utils.get2Data( DataObject.getDouble( "money" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    e.printStackTrace();
                                    map1.put( "money", "0.00" );
                                }
                                try
                                {
                                    map1.put( "price", Utils.get2Data( DataObject.getDouble( "price" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "price", "0.00" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // The room, floor and flag integers that follow each fall back
                                    // to 0 on their own.
                                    map1.put( "bedroom", DataObject.getInt( "bedroom" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "bedroom", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "livingroom", DataObject.getInt( "livingroom" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "livingroom", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "allfloornum", DataObject.getInt( "allfloornum" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "allfloornum", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "floornum", DataObject.getInt( "floornum" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "floornum", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "toilef", DataObject.getInt( "toilef" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "toilef", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "decorattype", DataObject.getInt( "decorattype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "decorattype", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "underground", DataObject.getInt( "underground" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "underground", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "fixed", DataObject.getInt( "fixed" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "fixed", 0 );
                                    e.printStackTrace();
                                }
                            }
                            // istop and isadv are read for every type and fall back to 0.
                            try
                            {
                                map1.put( "istop", DataObject.getInt( "istop" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "istop", 0 );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "isadv", DataObject.getInt( "isadv" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "isadv", 0 );
                                e.printStackTrace();
                            }

                            try
                            {
                                // releasetime is kept as the server's string; no date parsing is
                                // done here.
                                map1.put( "releasetime", DataObject.getString( "releasetime" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "releasetime", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                // ispraise falls back to 0 and is the last field read; a row is
                                // complete only after this step.
                                map1.put( "ispraise", DataObject.getInt( "ispraise" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "ispraise", 0 );
                                e.printStackTrace();
                            }

                            // The row is added only once all fields are set, so rows keep the
                            // order of the server's array.
                            postList.add( map1 );
                        }

                        // A successful page leaves obj null, while the failure paths below set obj
                        // to true or false; together with arg1 this lets the view tell the three
                        // outcomes apart.
                        msg.what = 0;
                        msg.arg1 = isRefresh;
                        ifViewUpdate.setViewContent( msg );
                    }
                    else
                    {
                        // A nonzero errcode replaces the list with one placeholder row that has
                        // only "title", so code reading id or posttype from that row gets null.
                        postList.clear();
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put( "title", "无数据" );
                        postList.add( map1 );
                        msg.what = 0;
                        // obj true marks a server-reported or parse failure, as against false from
                        // onError.
                        msg.obj = true;
                        msg.arg1 = isRefresh;
                        // errmsg is read after the placeholder is set up; if it is missing, the
                        // getString throws, and the outer catch rebuilds the same placeholder,
                        // shows the network toast instead, and still calls setViewHide once.
                        String errmsg = addressObject.getString( "errmsg" );
                        ifViewUpdate.setToastShow( errmsg );
                        ifViewUpdate.setViewHide( msg );
                    }
                }
                catch ( JSONException e )
                {
                    // Reached for a malformed reply, a missing errcode, map, list or errmsg, or a
                    // non-object list element; rows parsed before the failure are thrown away.
                    postList.clear();
                    Message msg = new Message();
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put( "title", "无数据" );
                    postList.add( map1 );
                    msg.what = 0;
                    msg.obj = true;
                    msg.arg1 = isRefresh;
                    // Every parse failure shows this fixed network toast, whatever the actual
                    // cause was.
                    ifViewUpdate.setToastShow( "您的网络好像不太给力，请检查网络" );
                    ifViewUpdate.setViewHide( msg );
                    e.printStackTrace();
                }
            }

            @Override
            public void onError( int statusCode, String content, Throwable error )
            {
                // The base handler runs first; after it the list gets the placeholder row, obj
                // false, and no toast is shown from this method.
                super.onError( statusCode, content, error );
                Message msg = new Message();
                msg.what = 0;
                msg.obj = false;
                msg.arg1 = isRefresh;
                // The same placeholder as the other failure paths, so after any failed first load
                // the list holds exactly one row, never zero.
                postList.clear();
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put( "title", "无数据" );
                postList.add( map1 );
                ifViewUpdate.setViewHide( msg );
            }

        } );
    }
    // 获取更多社区搜索功能列表

    public void getMoreSearchNeigh( String token, int appsofttype, String communityid, String sortkey, int contype, int posttype, int poststate, int iscollect, int isuserfollow, String tagsname, int pagesize, int page )
    {
        // Sends the same parameters as initSearchNeigh, with "area" again taking the appsofttype
        // argument, but takes no isRefresh flag, so its messages carry no arg1.
        RequestParams params = new RequestParams();
        params.put( "token", token );
        params.put( "appsofttype", 0 );
        params.put( "internettype", NetTypeUtils.GetNetworkType( mContext ) );
        params.put( "area", appsofttype );
        params.put( "communityid", communityid );
        params.put( "sortkey", sortkey );
        params.put( "contype", contype );
        params.put( "posttype", posttype );
        params.put( "poststate", poststate );
        params.put( "iscollect", iscollect );
        params.put( "isuserfollow", isuserfollow );
        params.put( "tagsname", tagsname );
        params.put( "pagesize", pagesize );
        params.put( "page", page );

        // Clearing here means the list holds only the newly requested page, not earlier pages plus
        // this one.
        postList.clear();

        HttpUtil.post( "https://api.community.example/post/getpostlist", params, new AsyncHttpCallBack()
        {
            @Override
            public void onSuccess( String s )
            {
                JSONObject addressObject;
                try
                {
                    addressObject = new JSONObject( s );
                    Message msg = new Message();
                    if ( addressObject.getInt( "errcode" ) == 0 )
                    {
                        // As in the first-page load, "map" and "list" are required when errcode is
                        // 0; missing either ends in the catch below.
                        JSONObject map = addressObject.getJSONObject( "map" );
                        try
                        {
                            // Same rule as the first-page load: the search-house URL is stored
                            // only while the cached value is empty.
                            if ( TextUtils.isEmpty( LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse() ) )
                            {
                                LoginInfoManager.INSTANCE.setUrl_postsearchhouse( map.getString( "url_postsearchhouse" ) );
                            }
                        }
                        catch ( Exception e )
                        {
                            e.printStackTrace();
                        }

                        // Unlike initSearchNeigh, the list is not cleared again here, so rows come
                        // straight after the request-time clear.
                        JSONArray postlistarray = addressObject.getJSONArray( "list" );
                        for ( int i = 0; i < postlistarray.length(); i++ )
                        {
                            // A non-object element throws to the catch below, which drops the
                            // rows already added for this page and ends loading in the view.
                            JSONObject DataObject = postlistarray.getJSONObject( i );
                            // Rows are built with the same keys and fallbacks as in
                            // initSearchNeigh; a change to one parser needs the same change in the
                            // other, or rows of the first page and later pages will differ.
                            HashMap<String, Object> map1 = new HashMap<String, Object>();
                            try
                            {
                                map1.put( "id", DataObject.getString( "id" ) );

                            }
                            catch ( Exception e )
                            {
                                // Again a missing id becomes "1".
                                map1.put( "id", "1" );
                                e.printStackTrace();
                            }
                            // -1 again means unknown type, and such rows get only the common
                            // fields.
                            int posttypetemp = -1;
                            try
                            {
                                posttypetemp = DataObject.getInt( "posttype" );
                                map1.put( "posttype", posttypetemp );
                            }
                            catch ( Exception e )
                            {
                                e.printStackTrace();
                            }

                            // Type 9 again adds sharegotourl and title.
                            if ( posttypetemp == 9 )
                            {
                                try
                                {
                                    map1.put( "sharegotourl", DataObject.getString( "sharegotourl" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "sharegotourl", "" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "title", DataObject.getString( "title" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "title", "" );
                                    e.printStackTrace();
                                }
                            }

                            try
                            {
                                // Fallback -1, as on the first page.
                                map1.put( "redtype", DataObject.getInt( "redtype" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "redtype", -1 );
                                e.printStackTrace();
                            }

                            try
                            {
                                map1.put( "content", DataObject.getString( "content" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "content", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                // Same all-or-nothing piclist rule as the first-page parser.
                                JSONArray photolistarray = DataObject.getJSONArray( "piclist" );
                                List<Map<String, Object>> photolistdata = new ArrayList<Map<String, Object>>();
                                for ( int j = 0; j < photolistarray.length(); j++ )
                                {
                                    JSONObject photoObject = photolistarray.getJSONObject( j );
                                    Map<String, Object> mapphoto = new HashMap<String, Object>();
                                    try
                                    {
                                        mapphoto.put( "picurl", photoObject.getString( "picurl" ) );
                                    }
                                    catch ( Exception e )
                                    {
                                        mapphoto.put( "picurl", "" );
                                        e.printStackTrace();
                                    }

                                    photolistdata.add( mapphoto );
                                }
                                map1.put( "piclist", photolistdata );
                            }
                            catch ( Exception e )
                            {
                                e.printStackTrace();
                            }

                            try
                            {
                                // Counts fall back to 0.
                                map1.put( "praisecount", DataObject.getInt( "praisecount" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "praisecount", 0 );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "commentcount", DataObject.getInt( "commentcount" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "commentcount", 0 );
                                e.printStackTrace();
                            }

                            try
                            {
                                // User and community fields fall back to "".
                                map1.put( "userid", DataObject.getString( "userid" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "userid", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "userpicurl", DataObject.getString( "userpicurl" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "userpicurl", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "nickname", DataObject.getString( "nickname" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "nickname", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "communityid", DataObject.getString( "communityid" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "communityid", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "communityname", DataObject.getString( "communityname" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "communityname", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "gotourl", DataObject.getString( "gotourl" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "gotourl", "" );
                                e.printStackTrace();
                            }

                            // Type-specific blocks match the first-page parser: 1 price, 2 vote
                            // items, 3 reward, 4 housing.
                            if ( posttypetemp == 1 )
                            {
                                try
                                {
                                    map1.put( "goodsprice", Utils.get2Data( DataObject.getDouble( "goodsprice" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "goodsprice", "0.00" );
                                    e.printStackTrace();
                                }
                            }
                            if ( posttypetemp == 2 )
                            {
                                try
                                {
                                    map1.put( "pictype", DataObject.getInt( "pictype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "pictype", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "votostate", DataObject.getInt( "votostate" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "votostate", -1 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "itemcount", DataObject.getInt( "itemcount" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "itemcount", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // Same all-or-nothing itemlist rule as above.
                                    JSONArray itemlistarray = DataObject.getJSONArray( "itemlist" );
                                    List<Map<String, Object>> itemlistdata = new ArrayList<Map<String, Object>>();
                                    for ( int j = 0; j < itemlistarray.length(); j++ )
                                    {
                                        JSONObject itemObject = itemlistarray.getJSONObject( j );
                                        Map<String, Object> mapphoto = new HashMap<String, Object>();
                                        try
                                        {
                                            mapphoto.put( "content", itemObject.getString( "content" ) );
                                        }
                                        catch ( Exception e )
                                        {
                                            e.printStackTrace();
                                            mapphoto.put( "content", "" );
                                        }
                                        try
                                        {
                                            mapphoto.put( "picurl", itemObject.getString( "picurl" ) );
                                        }
                                        catch ( Exception e )
                                        {
                                            e.printStackTrace();
                                            mapphoto.put( "picurl", "" );
                                        }
                                        try
                                        {
                                            mapphoto.put( "votocount", itemObject.getInt( "votocount" ) );
                                        }
                                        catch ( Exception e )
                                        {
                                            e.printStackTrace();
                                            mapphoto.put( "votocount", 0 );
                                        }
                                        itemlistdata.add( mapphoto );
                                    }
                                    map1.put( "itemlist", itemlistdata );
                                }
                                catch ( Exception e )
                                {
                                    e.printStackTrace();
                                }
                            }
                            if ( posttypetemp == 3 )
                            {
                                try
                                {
                                    map1.put( "rewardtype", DataObject.getInt( "rewardtype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "rewardtype", -1 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // rewardmoney again falls back to "0".
                                    map1.put( "rewardmoney", Utils.get2Data( DataObject.getDouble( "rewardmoney" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "rewardmoney", "0" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "title", DataObject.getString( "title" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "title", "" );
                                    e.printStackTrace();
                                }
                            }
                            if ( posttypetemp == 4 )
                            {
                                try
                                {
                                    map1.put( "housetype", DataObject.getInt( "housetype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "housetype", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    // Housing "area" falls back to "0", money and price to "0.00".
                                    map1.put( "area", Utils.get2Data( DataObject.getDouble( "area" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "area", "0" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "money", Utils.get2Data( DataObject.getDouble( "money" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    e.printStackTrace();
                                    map1.put( "money", "0.00" );
                                }
                                try
                                {
                                    map1.put( "price", Utils.get2Data( DataObject.getDouble( "price" ) ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "price", "0.00" );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "bedroom", DataObject.getInt( "bedroom" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "bedroom", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "livingroom", DataObject.getInt( "livingroom" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "livingroom", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "allfloornum", DataObject.getInt( "allfloornum" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "allfloornum", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "floornum", DataObject.getInt( "floornum" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "floornum", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "toilef", DataObject.getInt( "toilef" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "toilef", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "decorattype", DataObject.getInt( "decorattype" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "decorattype", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "underground", DataObject.getInt( "underground" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "underground", 0 );
                                    e.printStackTrace();
                                }
                                try
                                {
                                    map1.put( "fixed", DataObject.getInt( "fixed" ) );
                                }
                                catch ( Exception e )
                                {
                                    map1.put( "fixed", 0 );
                                    e.printStackTrace();
                                }
                            }
                            try
                            {
                                // istop and isadv default to 0 for every type.
                                map1.put( "istop", DataObject.getInt( "istop" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "istop", 0 );
                                e.printStackTrace();
                            }
                            try
                            {
                                map1.put( "isadv", DataObject.getInt( "isadv" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "isadv", 0 );
                                e.printStackTrace();
                            }

                            try
                            {
                                map1.put( "releasetime", DataObject.getString( "releasetime" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "releasetime", "" );
                                e.printStackTrace();
                            }
                            try
                            {
                                // Last field read before the row is added.
                                map1.put( "ispraise", DataObject.getInt( "ispraise" ) );
                            }
                            catch ( Exception e )
                            {
                                map1.put( "ispraise", 0 );
                                e.printStackTrace();
                            }

                            // Rows are added in array order; the list ends with only this page's
                            // rows.
                            postList.add( map1 );
                        }

                        // what 1 marks a further page; neither arg1 nor obj is set, so the view
                        // relies on what alone.
                        msg.what = 1;

                        ifViewUpdate.setViewContent( msg );
                    }
                    else
                    {
                        // Unlike the first-page load, failures here add no placeholder row; the
                        // list stays as cleared at request time.
                        msg.what = 1;
                        // If errmsg is absent, the catch below ends loading without a toast.
                        String errmsg = addressObject.getString( "errmsg" );
                        // errcode 99999 suppresses the toast while still ending the loading state;
                        // for example errcode 99999 gives only setViewHide with what 1, and any
                        // other nonzero code also shows errmsg.
                        if ( addressObject.getInt( "errcode" ) != 99999 )
                        {
                            ifViewUpdate.setToastShow( errmsg );
                        }
                        ifViewUpdate.setViewHide( msg );
                    }
                }
                catch ( JSONException e )
                {
                    // A malformed reply, or errcode 0 without map or list, is logged. Rows added
                    // before the failure are dropped and the view is told to hide loading.
                    e.printStackTrace();
                    postList.clear();
                    Message msg = new Message();
                    msg.what = 1;
                    ifViewUpdate.setViewHide( msg );
                }
            }

            @Override
            public void onError( int statusCode, String content, Throwable error )
            {
                // On a network error no toast is shown from here and the list is left empty from
                // the request-time clear; the view is only told to hide loading.
                super.onError( statusCode, content, error );
                Message msg = new Message();
                msg.what = 1;
                ifViewUpdate.setViewHide( msg );
            }

        } );
    }

    //点赞
    public void addPraise( final String postid, final int type, String internettype )
    {
        //创建自定义dialog

        mypDialog = DialogLoading.show( mContext, "请稍候...", true, null );

        // The token comes from LoginInfoManager rather than a parameter, and internettype is
        // passed in by the caller instead of being worked out from mContext as the list requests
        // do.
        RequestParams params = new RequestParams();
        params.put( "token", LoginInfoManager.INSTANCE.getToken() );
        params.put( "postid", postid );
        // type 0 makes the success path show the first toast and any other value the second; the
        // same value is sent back to the view in arg2.
        params.put( "type", type );
        params.put( "internettype", internettype );
        params.put( "appsofttype", 0 );
        HttpUtil.post( "https://api.community.example/postpraise/addpraise", params, new AsyncHttpCallBack()
        {
            @Override
            public void onSuccess( String s )
            {
                try
                {
                    JSONObject addressObject = new JSONObject( s );

                    if ( addressObject.getInt( "errcode" ) == 0 )
                    {
                        // The dialog is closed before the map is read, so it is already closed
                        // even if reading praisecount fails below; the catch calls dismiss again.
                        dismissdialog();
                        if ( type == 0 )
                        {
                            ifViewUpdate.setToastShow( "点赞成功！" );
                        }
                        else
                        {
                            ifViewUpdate.setToastShow( "点赞取消！" );
                        }
                        // The toast is shown before the map is read, so a reply lacking map or
                        // praisecount still shows it but never reaches viewGoNext.
                        JSONObject mapobj = addressObject.getJSONObject( "map" );
                        // The cast unboxes only when the parsed value is an Integer; any other
                        // value type throws ClassCastException, which the broad catch below logs,
                        // and the view gets no update.
                        int praisecount = (int) mapobj.get( "praisecount" );
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = praisecount;
                        msg.arg2 = type;
                        msg.obj = postid;
                        // arg1 is the new like count, arg2 the type sent, and obj the post id, so
                        // the view can find the row by id and update it in place.
                        ifViewUpdate.viewGoNext( msg );
                    }
                    else
                    {
                        dismissdialog();
                        String errmsg = addressObject.getString( "errmsg" );
                        // On a server-reported failure only errmsg is shown; viewGoNext is not
                        // called, so the view keeps its old count.
                        ifViewUpdate.setToastShow( errmsg );
                    }
                }
                catch ( Exception e )
                {
                    // Catches Exception rather than only JSONException, so cast and missing-field
                    // errors also end with the dialog closed.
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError( int statusCode, String content, Throwable error )
            {
                super.onError( statusCode, content, error );
                // A network error closes the dialog with no toast and no view update from this
                // method.
                dismissdialog();
            }
        } );
    }

    /**
     * Closes the dialog stored by the latest addPraise and logs any exception from the dismiss
     * call instead of throwing it, so the callbacks above can call it on every path without their
     * own try.
     */
    public void dismissdialog()
    {
        try
        {
            DialogLoading.dismissDialog( mypDialog );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
}
