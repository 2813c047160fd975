/*
 * Wraps the server calls behind the neighborhood post screens: house, ordinary and question post
 * details, first- and second-level comment and answer pages, praise, collect, follow, comment
 * deletion, the redId lookups and publishing posts. Most methods show a loading dialog in one of
 * three slots, then build RequestParams with the login token, the call's ids, internettype and
 * appsofttype 0, and post them through HttpUtil with an AsyncHttpCallBack. On success the callback
 * parses the JSON body and checks that errcode is 0. It then copies fields one by one into Map or
 * List containers and hands an android.os.Message to ifViewUpdate; a what code only means
 * something together with the channel it is sent on (setViewContent, setViewShow,
 * setViewDataChange or setViewHide). The maps and lists are fields shared across calls: first-page
 * loads clear their list and the matching load-more calls append to it, so a load-more call must
 * follow its first-page call.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.tagview.Utils;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.SystemUtil;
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
 * Results never come back as return values; each method returns void and the view learns the
 * outcome only from the messages the callbacks send through ifViewUpdate. The same what number is
 * reused by different methods on the same channel. For example, setViewShow with what 1 comes from
 * getComment, getAnswerList and getReceiveInfo on success, and from the two _Lord methods on
 * transport failure. The view therefore has to remember which request it started to read a message
 * correctly.
 */
public class NewNeighborPresent_Li extends TPresenter {

    /**
     * Dialog slot used by the three detail loads, praise, addComment, collect, follow and
     * getAnswerComment. Each show overwrites this reference, so when two of these calls overlap
     * only the later dialog can still be reached through dismissdialog. getUserPostComment and the
     * two _Lord methods call dismissdialog without showing anything, so they act on whatever this
     * field holds at that moment.
     */
    private DialogLoading mypDialog = null;
    /**
     * Dialog slot for the first-level comment and answer pages and deleteComment.
     * getAnswerList_LordMore and getComment_LoadMore show nothing themselves but still close this
     * slot, which may hold the dialog getComment or getAnswerList opened.
     */
    private DialogLoading mypDialog_pinglun = null;
    /**
     * Dialog slot for getRedState, receivered, getReceiveInfo, agreeAnswer, addPost and
     * addAnswerPost. Because the slot is separate, closing one of these dialogs does not touch a
     * dialog held in the other two slots.
     */
    private DialogLoading mypDialog_red = null;
    /**
     * Only used as the host for DialogLoading.show; the presenter keeps it for as long as the
     * presenter itself lives.
     */
    private Context context;
    /**
     * house_map, common_map, question_map, hongbao_map and hongbao_state_map are each created once
     * and never cleared by this class. A call overwrites only the keys its response carries; keys
     * missing from a later response keep the earlier values. The view receives the very same
     * object in message.obj, not a snapshot.
     */
    private Map<String, Object> house_map, common_map, question_map, hongbao_map, hongbao_state_map, hongbao_info_map, public_common_map;
    /**
     * getComment and getAnswerList clear pinglun_list and question_pinglun_list, and
     * getUserPostComment and getAnswerComment clear the two second-level lists. The matching
     * load-more calls then append to the same objects. Example: a first page of 10 comments
     * followed by a second page of 10 leaves 20 maps in pinglun_list.
     */
    private List<Map<String, Object>> pinglun_list, question_pinglun_list, pinglun_second_list, pinglun_question_second_list;
    /**
     * Public, so code outside the class can read them directly. question_pinglun_list11 is cleared
     * at the start of each getAnswerList_LordMore call and so holds only the newest page. The two
     * _bottom lists are only ever appended to by this class, collecting every page the _Lord
     * methods have loaded.
     */
    public List<Map<String, Object>> pinglun_second_list_bottom, question_second_list_bottom,question_pinglun_list11;
    /**
     * Head entry that getUserPostComment places at index 0 of pinglun_second_list. The same map
     * object is reused on every call, so index 0 is always this instance, with its keys
     * overwritten by each new response.
     */
    private Map<String,Object> pinglun_map;

    /**
     * Creates every container up front so the callbacks can put and add without null checks. The
     * view is handed to TPresenter, and the context is kept for showing dialogs.
     */
    public NewNeighborPresent_Li(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;

        this.house_map = new HashMap<>();
        this.common_map = new HashMap<>();
        this.question_map = new HashMap<>();
        this.hongbao_map = new HashMap<>();
        this.hongbao_state_map = new HashMap<>();
        this.hongbao_info_map = new HashMap<>();
        this.public_common_map = new HashMap<>();
        this.pinglun_list = new ArrayList<>();
        this.question_pinglun_list = new ArrayList<>();
        this.question_pinglun_list11 = new ArrayList<>();
        this.pinglun_second_list = new ArrayList<>();
        this.pinglun_question_second_list = new ArrayList<>();

        this.pinglun_second_list_bottom = new ArrayList<>();
        this.question_second_list_bottom = new ArrayList<>();

        this.pinglun_map = new HashMap<>();
    }



    /**
     * Closes whatever dialog mypDialog holds. Any exception from DialogLoading.dismissDialog is
     * swallowed, so callbacks can call this on every exit path, even in methods that never showed
     * a dialog in this slot.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }


    /**
     * Same pattern for mypDialog_pinglun. This lets getAnswerList_LordMore and getComment_LoadMore
     * close the slot without having opened it.
     */
    private void dismissdialog_pinglun() {
        try {
            DialogLoading.dismissDialog(mypDialog_pinglun);
        } catch (Exception e) {
        }
    }


    /**
     * Same pattern for mypDialog_red, which serves the redId calls, agreeAnswer and the two
     * publishing methods.
     */
    private void dismissdialog_red() {
        try {
            DialogLoading.dismissDialog(mypDialog_red);
        } catch (Exception e) {
        }
    }


    /**
     * Loads one house post into house_map and sends it through setViewContent with what 1. A
     * non-zero errcode only toasts errmsg. A body that is not JSON, a missing map object, or an
     * HTTP failure only closes the dialog, and nothing reaches the view.
     */
    public void getHousePostInfo(String postId,
                                 String internettype) {
        // Opened before the request and closed on every callback path: success, non-zero errcode,
        // parse failure and onError.
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        // internettype is passed through exactly as the caller gave it; nothing in this class
        // inspects or changes it.
        params.put("internettype", internettype);
        // token, internettype and appsofttype 0 go with every request this class sends; only the
        // ids and action fields differ per method.
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/housepost/gethousepostinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {


                try {
                    // The whole body must parse as JSON with an integer errcode. Otherwise the
                    // outer catch only logs the error and closes the dialog, and house_map stays
                    // as it was.
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        // The dialog is closed as soon as errcode is 0, before any field is
                        // copied, so it is already gone if the map object turns out to be missing.
                        dismissdialog();
                        JSONObject map = response.getJSONObject("map");
                        // Each field has its own try, so a missing or mistyped key only skips that
                        // one put. For example, a response with no redtype still yields id,
                        // posttype, housetype and the rest, while redtype keeps its earlier value
                        // or stays absent.
                        try {
                            house_map.put("id", map.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("posttype", map.getInt("posttype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("housetype", map.getInt("housetype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("redtype", map.getInt("redtype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            house_map.put("state", map.getInt("state"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        try {
                            house_map.put("redid", map.getString("redid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            house_map.put("title", map.getString("title"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("content", map.getString("content"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Built fresh on every call and stored even when piclist is missing, in
                        // which case it stays empty. A list element that is not an object stops
                        // the loop, so of three pictures with a bad third one, the first two are
                        // kept.
                        List<Map<String, Object>> piclist = new ArrayList<>();
                        try {
                            JSONArray array = map.getJSONArray("piclist");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                Map<String, Object> map1 = new HashMap<>();
                                try {
                                    map1.put("picurl", o.getString("picurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map1.put("picid", o.getString("picid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                piclist.add(map1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Unlike the scalar keys, piclist is replaced on every successful call, so
                        // pictures from an earlier post never leak into this one.
                        house_map.put("piclist", piclist);
                        try {
                            // area and price pass through Utils.get2Data before storage; money,
                            // just below, is stored as the double that getDouble returned.
                            house_map.put("area", Utils.get2Data(map.getDouble("area")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("money", map.getDouble("money"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("price", Utils.get2Data(map.getDouble("price")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The floor and room counts are stored as the integers the server sends;
                        // no conversion or range check is applied here.
                        try {
                            house_map.put("allfloornum", map.getInt("allfloornum"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            house_map.put("floornum", map.getInt("floornum"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            house_map.put("bedroom", map.getInt("bedroom"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("livingroom", map.getInt("livingroom"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("toilef", map.getInt("toilef"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("decorattype", map.getInt("decorattype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("underground", map.getInt("underground"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("fixed", map.getInt("fixed"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("pvcount", map.getInt("pvcount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("praisecount", map.getInt("praisecount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            house_map.put("commentcount", map.getInt("commentcount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Same rules as piclist: one map per praising user with userid, userpicurl
                        // and nickname. The list is empty when the key is missing and truncated at
                        // the first element that is not an object.
                        List<Map<String, Object>> praiselist = new ArrayList<>();
                        try {
                            JSONArray array = map.getJSONArray("praiselist");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o1 = array.getJSONObject(i);
                                Map<String, Object> map2 = new HashMap<>();
                                try {
                                    map2.put("userid", o1.getString("userid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("userpicurl", o1.getString("userpicurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("nickname", o1.getString("nickname"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                praiselist.add(map2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        house_map.put("praiselist", praiselist);
                        try {
                            house_map.put("releasetime", map.getString("releasetime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // isme, ispraise and iscollect are copied as integers unchanged. The
                        // praise and collect methods below report their own what codes and do not
                        // update these keys.
                        try {
                            house_map.put("isme", map.getInt("isme"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("ispraise", map.getInt("ispraise"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("iscollect", map.getInt("iscollect"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("userid", map.getString("userid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            house_map.put("userpicurl", map.getString("userpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("nickname", map.getString("nickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            house_map.put("communityid", map.getString("communityid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            house_map.put("communityname", map.getString("communityname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sent on setViewContent, the channel this class uses for the three detail
                        // loads and the two publishing results. obj is the field itself, so the
                        // view holds the same map the next call will overwrite.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = house_map;
                        ifViewUpdate.setViewContent(message);


                    } else {
                        // For a non-zero errcode the dialog closes and errmsg is toasted;
                        // house_map is left untouched and no message is sent.
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            // On a transport failure the base onError runs first, then the dialog closes; the view
            // gets no message, so it cannot tell this apart from a parse failure.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }


    /**
     * Same flow as getHousePostInfo but against the ordinary post endpoint, filling common_map. It
     * reads no house-specific fields, but adds the author's sex, age and isuserfollow.
     */
    public void getPostInfo(String postId,
                            String internettype) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The request shape matches getHousePostInfo exactly; only the endpoint and the target map
        // differ.
        HttpUtil.post("http://api.neighborhood.example/post/getpostinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {


                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        // The post object sits under the key map. If it is absent, getJSONObject
                        // throws into the outer catch after the dialog is already closed, and the
                        // view gets nothing.
                        JSONObject map = response.getJSONObject("map");
                        try {
                            common_map.put("id", map.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("posttype", map.getInt("posttype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            common_map.put("redtype", map.getInt("redtype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            common_map.put("state", map.getInt("state"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        try {
                            common_map.put("redid", map.getString("redid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            common_map.put("title", map.getString("title"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("content", map.getString("content"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Each picture becomes a map with picurl and picid, kept in the server's
                        // order. A missing piclist leaves an empty list under the key.
                        List<Map<String, Object>> piclist = new ArrayList<>();
                        try {
                            JSONArray array = map.getJSONArray("piclist");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                Map<String, Object> map1 = new HashMap<>();
                                try {
                                    map1.put("picurl", o.getString("picurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map1.put("picid", o.getString("picid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                piclist.add(map1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        common_map.put("piclist", piclist);
                        try {
                            common_map.put("pvcount", map.getInt("pvcount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("praisecount", map.getInt("praisecount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            common_map.put("commentcount", map.getInt("commentcount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // praiselist is rebuilt per call like piclist, so the number of entries
                        // always equals what this response carried, up to the first malformed
                        // element.
                        List<Map<String, Object>> praiselist = new ArrayList<>();
                        try {
                            JSONArray array = map.getJSONArray("praiselist");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o1 = array.getJSONObject(i);
                                Map<String, Object> map2 = new HashMap<>();
                                try {
                                    map2.put("userid", o1.getString("userid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("userpicurl", o1.getString("userpicurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("nickname", o1.getString("nickname"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                praiselist.add(map2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        common_map.put("praiselist", praiselist);
                        try {
                            common_map.put("releasetime", map.getString("releasetime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            common_map.put("isme", map.getInt("isme"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("ispraise", map.getInt("ispraise"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("iscollect", map.getInt("iscollect"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("userid", map.getString("userid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            common_map.put("userpicurl", map.getString("userpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("nickname", map.getString("nickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // sex, age and isuserfollow are read as integers here. getAnswerPostInfo
                        // reads some of the same author fields, and getHousePostInfo leaves them
                        // out entirely.
                        try {
                            common_map.put("sex", map.getInt("sex"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("age", map.getInt("age"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("isuserfollow", map.getInt("isuserfollow"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("communityid", map.getString("communityid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            common_map.put("communityname", map.getString("communityname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Same channel and code as the house and question detail loads
                        // (setViewContent, what 1), so only the caller knows which detail call
                        // produced it; obj is common_map.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = common_map;
                        ifViewUpdate.setViewContent(message);


                    } else {
                        // For a non-zero errcode only errmsg is toasted; common_map is not
                        // cleared, so a view still holding it sees the previous post's data.
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }

    /**
     * Loads a question post into question_map, including an optional nested agreeanswer map,
     * pictures, reward fields and the adv* fields. It sends the result through setViewContent with
     * what 1, like the other two detail calls.
     */
    public void getAnswerPostInfo(String postId,
                                  String internettype) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/answerpost/getanswerpostinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {


                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        JSONObject map = response.getJSONObject("map");
                        // The fields copied into question_map mix the question's own author data
                        // with my-prefixed fields (myuserid, mynickname, myuserpicurl, mysystime)
                        // taken from the same level of the response.
                        try {
                            question_map.put("flag", map.getInt("flag"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            question_map.put("isuserfollow", map.getInt("isuserfollow"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("advgototype", map.getString("advgototype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            question_map.put("title", map.getString("title"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("userid", map.getString("userid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            question_map.put("mynickname", map.getString("mynickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("content", map.getString("content"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // map1 is a new map on every call, so a stored agreeanswer never mixes
                        // fields from two responses even though question_map itself is reused.
                        Map<String, Object> map1 = new HashMap<>();
                        // "agreeanswer" is only stored when the response contains it
                        try {
                            JSONObject agreeanswer = map.getJSONObject("agreeanswer");
                            try {
                                // Inside agreeanswer each field is optional as well; an object
                                // lacking, say, systime is still stored with its other keys.
                                map1.put("id", agreeanswer.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map1.put("ispraise", agreeanswer.getInt("ispraise"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map1.put("ishavesecond", agreeanswer.getInt("ishavesecond"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map1.put("content", agreeanswer.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map1.put("userid", agreeanswer.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map1.put("nickname", agreeanswer.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map1.put("userpicurl", agreeanswer.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map1.put("systime", agreeanswer.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map1.put("praisecount", agreeanswer.getInt("praisecount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map1.put("commentcount", agreeanswer.getInt("commentcount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only reached when the getJSONObject above succeeded. When the
                            // response has no agreeanswer, any agreeanswer stored by an earlier
                            // call stays in question_map.
                            question_map.put("agreeanswer", map1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("myuserid", map.getString("myuserid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("iscollect", map.getInt("iscollect"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("releasetime", map.getString("releasetime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("nickname", map.getString("nickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("iscanclose", map.getInt("iscanclose"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("id", map.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // isclose is read with getBoolean and rewardmoney with getDouble, unlike
                        // the integer flags around them. When a value cannot be read as that type,
                        // the getter throws and the key is skipped.
                        try {
                            question_map.put("isclose", map.getBoolean("isclose"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("rewardmoney", map.getDouble("rewardmoney"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            question_map.put("myuserpicurl", map.getString("myuserpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Picture parsing matches the other detail calls; map4 holds picurl and
                        // picid for one picture.
                        List<Map<String, Object>> piclist = new ArrayList<>();
                        try {
                            JSONArray array = map.getJSONArray("piclist");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                Map<String, Object> map4 = new HashMap<>();
                                try {
                                    map4.put("picurl", o.getString("picurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map4.put("picid", o.getString("picid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                piclist.add(map4);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        question_map.put("piclist", piclist);
                        try {
                            question_map.put("advgotourl", map.getString("advgotourl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("sex", map.getInt("sex"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("advpicid", map.getString("advpicid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("mysystime", map.getString("mysystime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("islogin", map.getInt("islogin"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("userpicurl", map.getString("userpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("isagree", map.getInt("isagree"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("isme", map.getInt("isme"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("pvcount", map.getInt("pvcount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // answercount and pvcount are copied as integers; they are not
                            // compared with the size of any answer list this class loads.
                            question_map.put("answercount", map.getInt("answercount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("advtitle", map.getString("advtitle"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("rewardtype", map.getInt("rewardtype"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("age", map.getString("age"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("sex", map.getString("sex"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            question_map.put("isuserfollow", map.getInt("isuserfollow"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("communityid", map.getString("communityid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            question_map.put("communityname", map.getString("communityname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Sent like the other detail results, through setViewContent with what 1,
                        // with the reused question_map as obj.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = question_map;
                        ifViewUpdate.setViewContent(message);


                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }


    /**
     * Loads page page of first-level comments into pinglun_list after clearing it, then hands the
     * list to setViewShow with what 1. A transport failure sends what 2 instead.
     */
    public void getComment(String postId, final int page,
                           String internettype) {
        // Cleared before the request leaves. Any list object passed to the view by an earlier
        // message is this same one, so it is emptied here, before the new page arrives.
        pinglun_list.clear();
        mypDialog_pinglun = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        // page is sent exactly as given. getComment_LoadMore sends the later pages and appends to
        // the same list.
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/postcomment/getfirstcomment", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        JSONArray array = response.getJSONArray("list");
                        // Each element becomes a map with id, content, userid, nickname,
                        // userpicurl, systime, isme and commentcount. An element that is not an
                        // object throws into the outer catch, which closes the dialog without
                        // messaging the view and leaves the items parsed so far in pinglun_list.
                        for (int i = 0; i < array.length(); i++) {

                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("commentcount", o.getInt("commentcount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Items are appended in server order; a list of 3 comments yields
                            // indexes 0 to 2 in the order the array gave them.
                            pinglun_list.add(map);
                        }
                        // Closed only after the loop, so the dialog stays up for the whole parse
                        // and then for the message that follows.
                        dismissdialog_pinglun();
                        Message message = new Message();
                        message.obj = pinglun_list;
                        message.what = 1;
                        ifViewUpdate.setViewShow(message);
                    } else {

                        dismissdialog_pinglun();

                        // errcode 99999 closes the dialog silently, while every other non-zero
                        // code toasts errmsg. In neither case does a message reach the view,
                        // unlike onError.
                        if (response.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_pinglun();
                }
            }

            // A transport failure closes the dialog and sends what 2 on setViewShow with no obj;
            // pinglun_list stays empty from the clear above.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_pinglun();
                Message message = new Message();
                message.what = 2;
                ifViewUpdate.setViewShow(message);
            }
        });
    }


    /**
     * Answer-list counterpart of getComment. It clears question_pinglun_list, sends it with what
     * 1, and also stores ispraise and praisecount for each answer.
     */
    public void getAnswerList(String postId, final int page,
                              String internettype) {
        question_pinglun_list.clear();
        mypDialog_pinglun = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Same endpoint as getAnswerList_LordMore; the two differ only in how they treat the lists
        // and which what codes they send.
        HttpUtil.post("http://api.neighborhood.example/answerpost/getanswerlist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {

                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("ispraise", o.getInt("ispraise"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("commentcount", o.getInt("commentcount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("praisecount", o.getInt("praisecount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Every answer map goes into the shared list that
                            // getAnswerList_LordMore later extends with further pages.
                            question_pinglun_list.add(map);
                        }
                        dismissdialog_pinglun();
                        Message message = new Message();
                        message.obj = question_pinglun_list;
                        message.what = 1;
                        ifViewUpdate.setViewShow(message);
                    } else {

                        dismissdialog_pinglun();

                        // As in getComment, errcode 99999 skips the toast but still closes the
                        // dialog; the view is not messaged.
                        if (response.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_pinglun();
                }
            }

            // A transport failure sends what 2 and leaves question_pinglun_list empty.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_pinglun();
                Message message = new Message();
                message.what = 2;
                ifViewUpdate.setViewShow(message);
            }
        });
    }

    /**
     * Fetches another page of answers and appends it to question_pinglun_list, which getAnswerList
     * must have filled first; question_pinglun_list11 receives only this page. No dialog is shown,
     * but the success and errcode paths close mypDialog_pinglun.
     */
    public void getAnswerList_LordMore(String postId, final int page,
                              String internettype) {
        // Cleared on every call. After getAnswerList loads page 1 and this method loads pages 2
        // and 3, each with 10 answers, question_pinglun_list11 holds page 3's 10 while
        // question_pinglun_list holds 30.
        question_pinglun_list11.clear();
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/answerpost/getanswerlist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {

                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("ispraise", o.getInt("ispraise"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("commentcount", o.getInt("commentcount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("praisecount", o.getInt("praisecount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The same map instance goes into both lists, so a change made to an
                            // entry through one list is visible through the other.
                            question_pinglun_list.add(map);
                            question_pinglun_list11.add(map);
                        }
                        dismissdialog_pinglun();
                        // obj is the whole accumulated list, not just the new page, and it is sent
                        // with what 3.
                        Message message = new Message();
                        message.obj = question_pinglun_list;
                        message.what = 3;
                        ifViewUpdate.setViewShow(message);
                    } else {

                        dismissdialog_pinglun();

                        // what 5 is sent for every non-zero errcode, including 99999, before the
                        // toast decision below.
                        Message message = new Message();
                        message.what = 5;
                        ifViewUpdate.setViewShow(message);

                        if (response.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_pinglun();
                }
            }

            // A transport failure reports what 4 and, unlike the other paths, leaves
            // mypDialog_pinglun alone.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 4;
                ifViewUpdate.setViewShow(message);
            }
        });
    }

    /**
     * Appends another page of comments to pinglun_list without clearing it, so getComment must
     * have started the sequence. It sends what 3 with the whole list, what 5 on a non-zero errcode
     * and what 4 on a transport failure.
     */
    public void getComment_LoadMore(String postId, final int page,
                                    String internettype) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Posts to a different comment endpoint than getComment, but feeds the same pinglun_list.
        HttpUtil.post("http://api.neighborhood.example/postcomment/getcomment", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {

                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Appended behind the entries from earlier pages, so page 2's first
                            // comment follows page 1's last.
                            pinglun_list.add(map);
                        }
                        Message message = new Message();
                        message.obj = pinglun_list;
                        message.what = 3;
                        ifViewUpdate.setViewShow(message);
                    } else {
                        // A non-zero errcode sends what 5 with no toast and no dialog handling,
                        // for 99999 and every other code alike.
                        Message message = new Message();
                        message.what = 5;
                        ifViewUpdate.setViewShow(message);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; the view receives no message at all from
                    // this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // Closes mypDialog_pinglun, which may still hold getComment's dialog, then sends
                // what 4.
                dismissdialog_pinglun();
                Message message = new Message();
                message.what = 4;
                ifViewUpdate.setViewShow(message);
            }
        });
    }


    /**
     * Sends a praise request for postId with praiseType as type. Success sends what 6 on
     * setViewShow without obj; a non-zero errcode toasts errmsg.
     */
    public void addpraise_yes(String postId, int praiseType,
                              String internettype) {
        mypDialog = DialogLoading.show(NewNeighborPresent_Li.this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("type", praiseType);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Same endpoint and parameters as addpraise_cancle. The server action follows praiseType,
        // and the two methods differ only in the what code they report: 6 here, 7 there.
        HttpUtil.post("http://api.neighborhood.example/postpraise/addpraise", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 6;
                        ifViewUpdate.setViewShow(message);

                    } else {

                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }


    /**
     * Counterpart of addpraise_yes that reports what 7 on success. It also logs the raw response
     * body before parsing it.
     */
    public void addpraise_cancle(String postId, int praiseType,
                                 String internettype) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("type", praiseType);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/postpraise/addpraise", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    String result = new String(content);
                    // Logged before parsing, so even a body that fails to parse as JSON appears in
                    // the log before the catch runs.
                    LogUtils.i("取消点赞", result);
                    JSONObject response = new JSONObject(result);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 7;
                        ifViewUpdate.setViewShow(message);

                    } else {

                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }

    /**
     * Praises the answer commentId, using the keys commentid and praisetype instead of postid and
     * type. Success sends what 6 with position in arg1 and then toasts errmsg, even though errcode
     * is 0.
     */
    public void addpraise_yes_question(String commentId, int praiseType,
                                 String internettype,final int position) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("commentid", commentId);
        params.put("praisetype", praiseType);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Shares this endpoint with addpraise_cancle_question; praiseType selects the action and
        // the reported what code separates the two.
        HttpUtil.post("http://api.neighborhood.example/answerpost/praiseanswer", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 6;
                        // position is captured as final and returned in arg1 unchanged; this class
                        // does not check it against any list.
                        message.arg1=position;
                        ifViewUpdate.setViewShow(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }


    /**
     * what 7 counterpart of addpraise_yes_question on the same endpoint; position comes back in
     * arg1.
     */
    public void addpraise_cancle_question(String commentId, int praiseType,
                                 String internettype,final int position) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("commentid", commentId);
        params.put("praisetype", praiseType);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/answerpost/praiseanswer", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 7;
                        message.arg1=position;
                        ifViewUpdate.setViewShow(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }




    /**
     * Loads a comment's reply page. pinglun_second_list is cleared, the parent comment from map
     * goes in first via pinglun_map, and the replies follow, so 5 replies give a list of 6 with
     * the parent at index 0. The list is sent on setViewShow with what 0.
     */
    public void getUserPostComment(String postId, final int page, String commentId,
                                   String internettype) {
        // This method opens no dialog. Its callbacks still call dismissdialog, which acts on
        // whatever mypDialog holds when the response arrives.
        pinglun_second_list.clear();
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("page", page);
        params.put("commentid", commentId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/postcomment/getuserpostcomment", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        // The parent object is required: if map is missing, getJSONObject throws
                        // into the outer catch, the list stays empty and no message is sent.
                        JSONObject o444 = response.getJSONObject("map");
                        try {
                            pinglun_map.put("myuserpicurl", o444.getString("myuserpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            pinglun_map.put("praisecount", o444.getInt("praisecount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("systime", o444.getString("systime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("userid", o444.getString("userid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("content", o444.getString("content"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            pinglun_map.put("mynickname", o444.getString("mynickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("myuserid", o444.getString("myuserid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("userpicurl", o444.getString("userpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            pinglun_map.put("commentcount", o444.getInt("commentcount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("nickname", o444.getString("nickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // ispostmine is copied as an integer from the parent object, next to
                            // the my-prefixed fields describing the current user.
                            pinglun_map.put("ispostmine", o444.getInt("ispostmine"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("id", o444.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            pinglun_map.put("ispraise", o444.getInt("ispraise"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // pinglun_map is a field, so index 0 is the same object on every call.
                        // Keys from the previous call remain wherever this response does not
                        // overwrite them.
                        pinglun_second_list.add(pinglun_map);



                        // Read after the parent has been added. If list is missing, the parent
                        // stays in pinglun_second_list but the outer catch stops the message.
                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {

                            // Each reply stores both its author and the user it addresses
                            // (touserpicurl, tonickname), plus pkcode and isfirst, all as
                            // received.
                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("touserpicurl", o.getString("touserpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("tonickname", o.getString("tonickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("pkcode", o.getString("pkcode"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isfirst", o.getInt("isfirst"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            pinglun_second_list.add(map);
                        }

                        // what 0 carries the cleared-and-refilled list; the dialog is closed only
                        // after the message has been handed to the view.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = pinglun_second_list;
                        ifViewUpdate.setViewShow(message);

                        dismissdialog();
                    } else {
                        // A non-zero errcode toasts errmsg for every code, 99999 included, unlike
                        // the first-level comment calls.
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }


    /**
     * Appends a further page of replies for the same comment to pinglun_second_list and the public
     * pinglun_second_list_bottom, ignoring the parent object this time. It sends what 2 with the
     * full list, what 3 plus a toast on a non-zero errcode, and what 1 on transport failure.
     */
    public void getUserPostComment_Lord(String postId, final int page, String commentId,
                                   String internettype) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("page", page);
        params.put("commentid", commentId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/postcomment/getuserpostcomment", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {


                        // map is not read here, so index 0 keeps the parent from the first page. A
                        // first page of parent plus 5 and a second page of 5 give 11 entries.
                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {

                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("touserpicurl", o.getString("touserpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("tonickname", o.getString("tonickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("pkcode", o.getString("pkcode"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isfirst", o.getInt("isfirst"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            pinglun_second_list.add(map);
                            // One map object goes into both lists, so edits through either list
                            // affect the same entry.
                            pinglun_second_list_bottom.add(map);
                        }

                        Message message = new Message();
                        message.what = 2;
                        message.obj = pinglun_second_list;
                        ifViewUpdate.setViewShow(message);
                    } else {
                        // A non-zero errcode reports what 3, then toasts errmsg for every code,
                        // including 99999.
                        Message message = new Message();
                        message.what = 3;
                        ifViewUpdate.setViewShow(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure closes mypDialog but sends no message; entries appended
                    // before the failure stay in both lists.
                    dismissdialog();
                }
            }

            // On a transport failure no dialog is touched; only what 1 is sent.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 1;
                ifViewUpdate.setViewShow(message);
            }
        });
    }

    /**
     * Posts content as a reply to commentId under postId. On success the server's copy of the new
     * comment becomes a map sent through setViewDataChange with what 0, followed by an errmsg
     * toast.
     */
    public void addComment(String postId, String commentId, String content,
                           String internettype) {

        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("commentid", commentId);
        params.put("content", content);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/postcomment/addcomment", params, new AsyncHttpCallBack() {
            // Inside the callback, content is the response body; the method's content parameter is
            // shadowed here and reaches the server only through params.
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        // The map is created before the response's map object is read, so a
                        // success response lacking that object still sends what 0 with an empty
                        // map.
                        Map<String, Object> map = new HashMap<>();
                        try {
                            JSONObject o = response.getJSONObject("map");
                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("commentcount", o.getInt("commentcount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("pkcode", o.getString("pkcode"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // setViewDataChange with what 0 is sent only by this method in this class,
                        // so on that channel it always means a new comment map.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = map;
                        ifViewUpdate.setViewDataChange(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }

    /**
     * Sends the collect request for postId with type. Success reports what 1 on setViewDataChange
     * and toasts errmsg.
     */
    public void collectPost_yes(String postId, int type,
                                final String internettype) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("type", type);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Same endpoint as collectPost_cancel; type selects the server action, and only the
        // reported code differs (1 here, 2 there). deleteComment also sends setViewDataChange what
        // 1, with arg1 set.
        HttpUtil.post("http://api.neighborhood.example/post/collectpost", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {

                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.setViewDataChange(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }

    /**
     * Counterpart of collectPost_yes that reports what 2 on setViewDataChange, then toasts errmsg.
     */
    public void collectPost_cancel(String postId, int type,
                                   String internettype) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("type", type);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/post/collectpost", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 2;
                        ifViewUpdate.setViewDataChange(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }

    /**
     * Follows userid with type. Success reports what 8 on setViewShow and toasts errmsg; failures
     * only toast or close the dialog.
     */
    public void addfollow_yes(String userid, int type,
                              String internettype) {
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("userid", userid);
        params.put("type", type);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Same endpoint as addfollow_cancle; type selects the action, and the two differ only in
        // what 8 versus what 9.
        HttpUtil.post("http://api.neighborhood.example/userfollow/addfollow", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 8;
                        ifViewUpdate.setViewShow(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }


    /**
     * Counterpart of addfollow_yes that reports what 9. The whole setup sits in a try with an
     * empty catch, so an exception while showing the dialog or issuing the request is dropped
     * without any message.
     */
    public void addfollow_cancle(String userid, int type,
                                 String internettype) {
        try {
            mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("userid", userid);
            params.put("type", type);
            params.put("internettype", internettype);
            params.put("appsofttype", 0);
            HttpUtil.post("http://api.neighborhood.example/userfollow/addfollow", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject response = new JSONObject(content);
                        if (response.getInt("errcode") == 0) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 9;
                            ifViewUpdate.setViewShow(message);
                            ifViewUpdate.setToastShow(response.getString("errmsg"));

                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                    }
                }

                @Override
                public void onError(int statusCode, String content, Throwable error) {
                    super.onError(statusCode, content, error);
                    dismissdialog();
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Fetches the state of redId into hongbao_state_map (id, state, isreceive) and sends it
     * through setViewHide with what 1. This is the only setViewHide message in this class that
     * carries an obj.
     */
    public void getRedState(String redId, String internettype) {
        mypDialog_red = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("redid", redId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/red/getredstate", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {


                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog_red();
                        // The inner try means a missing map object still sends what 1, with
                        // whatever hongbao_state_map held from an earlier call.
                        try {
                            JSONObject map = response.getJSONObject("map");
                            try {
                                hongbao_state_map.put("id", map.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                hongbao_state_map.put("state", map.getInt("state"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                hongbao_state_map.put("isreceive", map.getInt("isreceive"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        Message message = new Message();
                        message.what = 1;
                        message.obj = hongbao_state_map;
                        ifViewUpdate.setViewHide(message);

                    } else {
                        dismissdialog_red();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_red();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_red();
            }
        });
    }


    /**
     * Posts redId to the receive endpoint. Success reports what 2 on setViewHide; a non-zero
     * errcode and a transport failure both report what 3, and the errcode case also toasts errmsg.
     */
    public void receivered(String redId, String internettype) {
        mypDialog_red = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("redid", redId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/red/receivered", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog_red();


                        Message message = new Message();
                        message.what = 2;
                        ifViewUpdate.setViewHide(message);

                    } else {
                        dismissdialog_red();
                        Message message = new Message();
                        message.what = 3;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_red();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_red();
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewHide(message);
            }
        });
    }


    /**
     * Loads the details and recipient list for redId into hongbao_map and sends them on
     * setViewShow with what 1; redId is logged before the request leaves.
     */
    public void getReceiveInfo(String redId, String internettype) {
        mypDialog_red = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("redid", redId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        LogUtils.i("获得红包数据的参数", redId);
        HttpUtil.post("http://api.neighborhood.example/red/getreceiveinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {


                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog_red();
                        try {
                            JSONObject map = response.getJSONObject("map");
                            try {
                                hongbao_map.put("id", map.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                hongbao_map.put("redtype", map.getInt("redtype"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                hongbao_map.put("state", map.getInt("state"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                hongbao_map.put("title", map.getString("title"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                hongbao_map.put("subtitle", map.getString("subtitle"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                hongbao_map.put("userid", map.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                hongbao_map.put("nickname", map.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                hongbao_map.put("userpicurl", map.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                hongbao_map.put("temppicurl", map.getString("temppicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // lastmoney and allmoney are stored as doubles and lastcount and
                            // allcount as integers; this class does no arithmetic on them.
                            try {
                                hongbao_map.put("lastmoney", map.getDouble("lastmoney"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                hongbao_map.put("allcount", map.getInt("allcount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                hongbao_map.put("allmoney", map.getDouble("allmoney"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            try {
                                hongbao_map.put("lastcount", map.getInt("lastcount"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Unlike the other arrays in this class, list has no try of its own.
                            // If it is missing, the outer catch skips the put, so hongbao_map
                            // keeps the list from an earlier call (or has none), and what 1 is
                            // still sent.
                            List<Map<String, Object>> list = new ArrayList<>();
                            JSONArray array = map.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                // Each recipient map holds nickname, userpicurl, money as a
                                // double, ishot and isme, in the server's order.
                                Map<String, Object> map1 = new HashMap<>();
                                JSONObject o = array.getJSONObject(i);
                                try {
                                    map1.put("nickname", o.getString("nickname"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    map1.put("userpicurl", o.getString("userpicurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    map1.put("money", o.getDouble("money"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    map1.put("ishot", o.getInt("ishot"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    map1.put("isme", o.getInt("isme"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                list.add(map1);
                            }
                            hongbao_map.put("list", list);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // setViewShow with what 1 is also sent by the first-page comment and
                        // answer calls; the view can only tell them apart by which request it
                        // issued.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = hongbao_map;
                        ifViewUpdate.setViewShow(message);

                    } else {
                        dismissdialog_red();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_red();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_red();
            }
        });
    }


    /**
     * Posts postId and commentId to the agree endpoint using mypDialog_red. Success reports what 3
     * on setViewDataChange and toasts errmsg.
     */
    public void agreeAnswer(String postId, String commentId, String internettype) {
        mypDialog_red = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("commentid", commentId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/answerpost/agreeanswer", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog_red();

                        Message message = new Message();
                        message.what = 3;
                        ifViewUpdate.setViewDataChange(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    } else {
                        dismissdialog_red();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_red();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_red();
            }
        });
    }


    /**
     * Loads an answer's comment page into pinglun_question_second_list. The list is cleared, a
     * fresh head map for the answer goes in at index 0, and its comments follow; the whole list is
     * sent on setViewShow with what 0.
     */
    public void getAnswerComment(int page, String commentId,
                                 String internettype) {
        pinglun_question_second_list.clear();
        mypDialog = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("commentid", commentId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/answerpost/getanswercomment", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        JSONObject o444 = response.getJSONObject("map");
                        // map444 is new on every call, unlike pinglun_map in getUserPostComment,
                        // so no keys carry over from an earlier answer.
                        Map<String, Object> map444 = new HashMap<>();
                        try {
                            map444.put("myuserpicurl", o444.getString("myuserpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("flag", o444.getInt("flag"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("praisecount", o444.getInt("praisecount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("systime", o444.getString("systime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("userid", o444.getString("userid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("content", o444.getString("content"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            map444.put("mynickname", o444.getString("mynickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("myuserid", o444.getString("myuserid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("userpicurl", o444.getString("userpicurl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("isagree", o444.getInt("isagree"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("commentcount", o444.getInt("commentcount"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("nickname", o444.getString("nickname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("ispostmine", o444.getInt("ispostmine"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("id", o444.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map444.put("ispraise", o444.getInt("ispraise"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // isthisagree, isagree and flag are read only for answers here; the head
                        // built by getUserPostComment has none of them.
                        try {
                            map444.put("isthisagree", o444.getInt("isthisagree"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        pinglun_question_second_list.add(map444);


                        // The comments array is read after the head is added. If it is missing,
                        // the head alone stays in the list and the outer catch closes the dialog
                        // without a message.
                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {

                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("touserpicurl", o.getString("touserpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("tonickname", o.getString("tonickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("pkcode", o.getString("pkcode"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isfirst", o.getInt("isfirst"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            pinglun_question_second_list.add(map);
                        }

                        // The message goes out before the dialog closes, and both happen only when
                        // map and list have parsed.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = pinglun_question_second_list;
                        ifViewUpdate.setViewShow(message);

                        dismissdialog();
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
            }
        });
    }


    /**
     * Appends another page of comments on the answer to pinglun_question_second_list and
     * question_second_list_bottom. Its codes match getUserPostComment_Lord: what 2 with the full
     * list, what 3 with a toast, what 1 on transport failure.
     */
    public void getAnswerComment_Lord(int page, String commentId,
                                 String internettype) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("commentid", commentId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/answerpost/getanswercomment", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {

                        // The head object is not read, so index 0 keeps the answer parsed by
                        // getAnswerComment and the new comments land after the earlier pages.
                        JSONArray array = response.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {

                            Map<String, Object> map = new HashMap<>();
                            JSONObject o = array.getJSONObject(i);

                            try {
                                map.put("userpicurl", o.getString("userpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("touserpicurl", o.getString("touserpicurl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("tonickname", o.getString("tonickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isme", o.getInt("isme"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("nickname", o.getString("nickname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("pkcode", o.getString("pkcode"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("id", o.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", o.getString("systime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isfirst", o.getInt("isfirst"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("userid", o.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map.put("content", o.getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            pinglun_question_second_list.add(map);
                            // The same map instance is shared by both lists.
                            question_second_list_bottom.add(map);
                        }

                        Message message = new Message();
                        message.what = 2;
                        message.obj = pinglun_question_second_list;
                        ifViewUpdate.setViewShow(message);
                    } else {
                        Message message = new Message();
                        message.what = 3;
                        ifViewUpdate.setViewShow(message);
                        // The toast follows what 3 for every non-zero errcode, including 99999.
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 1;
                ifViewUpdate.setViewShow(message);
            }
        });
    }


    /**
     * Deletes commentId from postId using mypDialog_pinglun. Success reports what 1 with position
     * in arg1 on setViewDataChange and toasts errmsg; errcode 99999 closes the dialog without a
     * toast.
     */
    public void deleteComment(String postId, String commentId, String internettype,final int position) {
        mypDialog_pinglun = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postId);
        params.put("commentid", commentId);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/postcomment/deletecomment", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog_pinglun();
                        Message message = new Message();
                        message.what = 1;
                        message.arg1=position;
                        // Only the success path carries position back; errors send no message, so
                        // the view cannot tell which row's delete failed.
                        ifViewUpdate.setViewDataChange(message);
                        ifViewUpdate.setToastShow(response.getString("errmsg"));

                    } else {
                        dismissdialog_pinglun();
                        if (response.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog_pinglun();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_pinglun();
            }
        });
    }


    /**
     * Publishes a post, optionally with a red entry and payment. Success is reported through
     * setViewContent; any failure goes to setViewHide with what 0. paytype and flag are final
     * because the callback reads them.
     */
    public void addPost(int postType,
                        String title,
                        String content,
                        String picIds,
                        final int redType,
                        final int paytype,
                        final String redAllMoney,
                        String oneMoney,
                        int redAllCount,
                        int redTheway,
                        String tagsName,
                        String internetType,
                        final int flag,
                        final String gotoUrl) {
        mypDialog_red = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("posttype", postType);
        params.put("title", title);
        params.put("content", content);
        params.put("picids", picIds);
        params.put("redtype", redType);
        // The red fields go to the server as passed; redType -1 is the value for which the
        // redallmoney rule on the next line keeps redAllMoney unchanged.
        params.put("paytype", paytype);
        // A fixed red packet (redTheway 1) comes as the amount of one share, so its total is that times the count
        params.put("redallmoney", redType != -1 && redTheway == 1 ? SystemUtil.Save2Data(Double.parseDouble(oneMoney) * redAllCount) : redAllMoney);
        // onemoney is always sent unchanged. When redType is not -1 and redTheway is 1, oneMoney
        // must parse as a double, otherwise Double.parseDouble throws after the dialog is already
        // shown. With oneMoney "0.5" and redAllCount 10, 5.0 goes through SystemUtil.Save2Data.
        params.put("onemoney", oneMoney);
        params.put("redallcount", redAllCount);
        params.put("redtheway", redTheway);
        params.put("tagsname", tagsName);
        // gotourl is only sent when flag is 1; for any other flag the key is left out, not sent
        // empty.
        if(flag==1){
            params.put("gotourl", gotoUrl);
        }
        params.put("internettype", internetType);
        params.put("appsofttype", 0);
        // Logs the title before posting so each publish attempt leaves a trace even if the
        // callback never runs.
        LogUtils.i("发布帖子有赞%s", title);
        HttpUtil.post("http://api.neighborhood.example/post/addpost", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    // Created before parsing, so what starts at 0 and obj at null. Any branch
                    // below that sets neither still sends the message through setViewContent in
                    // that state.
                    Message message = new Message();
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog_red();


                        try {
                            JSONObject o444 = response.getJSONObject("map");

                            // For paytype -1 or 0, isthirdpay is not read: what 1 is reported, and
                            // when flag is 1 a short toast is shown directly through ToastUtils
                            // rather than through the view.
                            if (paytype == -1 || paytype == 0) {

                                message.what = 1;
                                if(flag==1){
                                    ToastUtils.showShort("分享成功");
                                }

                            } else {
                                // For other paytypes, only isthirdpay 1 leads on. For 102 the
                                // thirdpay object's seven fields go into map3 with what 4; for 101
                                // thirdpay is passed on as the string getString returns, with what
                                // 6. Any other paytype, or isthirdpay other than 1, leaves what 0
                                // and no obj.
                                if (o444.getInt("isthirdpay") == 1) {
                                    Map<String, Object> map3 = new HashMap<>();
                                    if (paytype == 102) {
                                        message.what = 4;
                                        JSONObject o = o444.getJSONObject("thirdpay");
                                        // Each field has its own catch, so a missing one leaves
                                        // only that key out of map3 while the other six are still
                                        // sent.
                                        try {
                                            map3.put("package", o.getString("package"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("appid", o.getString("appid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("sign", o.getString("sign"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("partnerid", o.getString("partnerid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("prepayid", o.getString("prepayid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            map3.put("noncestr", o.getString("noncestr"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            map3.put("timestamp", o.getString("timestamp"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        message.obj = map3;

                                    } else if (paytype == 101) {
                                        // thirdpay is read straight from o444 without parsing, and
                                        // the view receives it unchanged in obj.
                                        String thridcodestring = o444.getString("thirdpay");
                                        message.what = 6;
                                        message.obj = thridcodestring;
                                    }
                                }
                            }


                        } catch (Exception e) {
                            // A failure in this block, such as a missing map or isthirdpay, is
                            // only logged; the message is still sent with whatever what and obj
                            // were set before the failure.
                            e.printStackTrace();
                        }

                        // Sent for every errcode 0 response, even when the payment branch set
                        // nothing, so the view must handle what 0 on setViewContent.
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // A non-zero errcode sends what 0 on setViewHide after the toast decision;
                        // errcode 99999 skips only the toast, not the message.
                        dismissdialog_red();
                        message.what = 0;
                        String errmsg = response.getString("errmsg");
                        if (response.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(errmsg);
                        }
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (Exception e) {
                    // A body that is not JSON or lacks errcode only closes the dialog; no message
                    // reaches the view on this path.
                    e.printStackTrace();
                    dismissdialog_red();

                }
            }

            // A transport failure also sends what 0 on setViewHide and, with flag 1, a direct
            // failure toast.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_red();
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
                if(flag==1){
                    ToastUtils.showShort("分享失败");
                }

            }
        });
    }


    /**
     * Publishes a question post with rewardType and rewardMoney. Payment handling and message
     * codes match addPost, minus flag, gotourl and the share toasts.
     */
    public void addAnswerPost(int postType,
                        String title,
                        String content,
                        String picIds,
                        final int rewardType,
                        String rewardMoney,
                        final int paytype,
                        String tagsName,
                        String internetType) {
        mypDialog_red = DialogLoading.show(this.context, "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("posttype", postType);
        params.put("title", title);
        params.put("content", content);
        params.put("picids", picIds);
        params.put("rewardtype", rewardType);
        // rewardmoney is sent as the caller's string with no calculation, unlike addPost's
        // redallmoney.
        params.put("rewardmoney", rewardMoney);
        params.put("paytype", paytype);
        params.put("tagsname", tagsName);
        params.put("internettype", internetType);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.neighborhood.example/answerpost/addanswerpost", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    // As in addPost, the message exists before parsing, so a success response that
                    // matches no branch is delivered with what 0 and no obj.
                    Message message = new Message();
                    JSONObject response = new JSONObject(content);
                    if (response.getInt("errcode") == 0) {
                        dismissdialog_red();

                        try {
                            JSONObject o444 = response.getJSONObject("map");

                            // paytype -1 or 0 reports what 1 without reading isthirdpay.
                            // Otherwise, isthirdpay 1 with paytype 102 builds map3 for what 4, and
                            // with 101 passes the thirdpay string for what 6.
                            if (paytype == -1 || paytype == 0) {
                                message.what = 1;
                            } else {
                                if (o444.getInt("isthirdpay") == 1) {
                                    Map<String, Object> map3 = new HashMap<>();
                                    if (paytype == 102) {
                                        message.what = 4;
                                        JSONObject o = o444.getJSONObject("thirdpay");
                                        try {
                                            // Each payment field is copied separately, so a
                                            // missing key drops only that entry from map3.
                                            map3.put("package", o.getString("package"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("appid", o.getString("appid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("sign", o.getString("sign"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("partnerid", o.getString("partnerid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            map3.put("prepayid", o.getString("prepayid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            map3.put("noncestr", o.getString("noncestr"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            map3.put("timestamp", o.getString("timestamp"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        message.obj = map3;

                                    } else if (paytype == 101) {
                                        String thridcodestring = o444.getString("thirdpay");
                                        message.what = 6;
                                        message.obj = thridcodestring;
                                    }
                                }
                            }


                        } catch (Exception e) {
                            // Errors here are only logged; the setViewContent call below still
                            // runs with whatever had been set.
                            e.printStackTrace();
                        }

                        ifViewUpdate.setViewContent(message);
                    } else {
                        // Failure is reported on setViewHide with what 0; errcode 99999 suppresses
                        // only the toast.
                        dismissdialog_red();
                        message.what = 0;
                        String errmsg = response.getString("errmsg");
                        if (response.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(errmsg);
                        }
                        ifViewUpdate.setViewHide(message);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    dismissdialog_red();

                }
            }

            // A transport failure closes mypDialog_red and sends what 0 on setViewHide; unlike
            // addPost, no toast is shown.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_red();
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);

            }
        });
    }




}
