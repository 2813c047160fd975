/*
 * Fetches and edits a user's parking spaces, cars and lock-timer settings over HTTP, then reports
 * each outcome to a view through the TViewUpdate channels it gets from TPresenter. Most request
 * methods show a loading dialog, post form parameters that carry a token, and parse the JSON reply
 * in an asynchronous callback. The parsed rows go into the public list and map fields. The view
 * should read those fields after it receives a Message whose what code marks success, failure or
 * errcode 99999. Several methods write to the same carportList, carnameList and allcarList, so
 * what a view finds there depends on which call filled them last.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.Carname;
import com.us150804.youlife.entity.Carport;
import com.us150804.youlife.entity.ParkingAndBikeBean;
import com.us150804.youlife.mine_old.GsonTools;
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
 * Its public fields are how results reach the view. A callback fills a field first and only then
 * sends the Message, so the view should read a field only after the matching message arrives.
 */
public class ParkingCarportPresenters extends TPresenter {
    /**
     * Every request that shows a loading dialog overwrites this reference. dismissdialog closes
     * whichever dialog was stored here most recently.
     */
    private DialogLoading mypDialog = null;
    /**
     * Filled by both getUserparkingarea and getMainUserparkingarea. It holds every row of the
     * reply's list, whatever its state or islock.
     */
    public List<Carport> carportList = new ArrayList<Carport>();
    /**
     * Filled only by getMainUserparkingarea, with the rows whose islock is 1.
     */
    public List<Carport> lockCarportList = new ArrayList<Carport>();
    /**
     * Filled only by getMainUserparkingarea, with the rows whose islock is 0. A row with a missing
     * or other islock goes into neither this list nor lockCarportList.
     */
    public List<Carport> unlockCarportList = new ArrayList<Carport>();
    /**
     * Filled only by getMainUserparkingarea, with the rows whose state is 1.
     */
    public List<Carport> shiruCar = new ArrayList<Carport>();
    /**
     * Filled only by getMainUserparkingarea, with the rows whose state is 0. A row with a missing
     * or other state is kept only in carportList.
     */
    public List<Carport> noshirCar = new ArrayList<Carport>();
    /**
     * Written by getOutcar, which takes ids from carid, and by getParkingareacar, which takes ids
     * from parkingcarid. The two fill it with different kinds of id, so the view must know which
     * call produced its contents.
     */
    public List<Carname> carnameList = new ArrayList<Carname>();
    /**
     * Each entry has the keys id, card, ischose and remarks. It is filled only by
     * getNotparkingcar, which clears it before every request.
     */
    public List<HashMap<String, Object>> notparkingcarList = new ArrayList<HashMap<String, Object>>();
    /**
     * A single map rather than a list. After a successful getLockTimesetInfo it holds the eight
     * keys opentime, closetime, openstate, closestate, opentimes, closetimes, userid and
     * parkingcarid.
     */
    public Map<String, Object> locktimeinfoList = new HashMap<String, Object>();
    /**
     * Holds the carid returned by a successful changeCarParking. It stays an empty string until
     * such a reply arrives.
     */
    public String mycarid = "";
    /**
     * Each entry has the keys carid, card, islock and tag. getUserparkingarea clears it and adds
     * the state-1 rows. getOutcar appends rows with islock 2 and never clears it, so calling
     * getUserparkingarea and then getOutcar yields both sets, and a second getOutcar appends its
     * rows again.
     */
    public List<HashMap<String, Object>> allcarList = new ArrayList<HashMap<String, Object>>();

    /**
     * Used only as the owner of the loading dialogs.
     */
    private Context context = null;

    /**
     * The view given here receives every Message and toast this presenter produces. The context
     * must be able to host a dialog, because most requests show one straight away.
     */
    public ParkingCarportPresenters(TViewUpdate ifViewUpdate, Context mContext) {
        super(ifViewUpdate);
        this.context = mContext;
    }

    /**
     * 关闭进度框
     */
    private void dismissdialog() {
        // Any exception thrown while closing is swallowed. A callback that calls this therefore
        // still goes on to notify the view.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }

    }

    public void refresh() {

    }

    public void LoadMore() {

    }

    /**
     * 我的车启获取数据
     */
    public void getUserparkingarea() {
        // Both lists are emptied before the request is sent, so a view that redraws while waiting
        // sees no stale rows. The outer catch only closes the dialog, so if the request cannot be
        // built or posted, the view gets no message.
        try {
            carportList.clear();
            allcarList.clear();
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            // softtype 0 goes with most requests in this class. The lock-timer and isAddCard calls
            // send appsofttype instead, and getLockParkingAndBike sends neither.
            params.put("softtype", 0);
            params.put("token", LoginInfoManager.INSTANCE.getToken());

            HttpUtil.post("https://api.carpark.example/parkingarea/getuserparkingarea", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure shows a fixed toast and sends what 0 through
                    // setViewHide. This is the same code used for a server-side error, so the view
                    // handles both in one branch.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得车位列表失败");
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        // Clearing again right before parsing keeps rows that another call added
                        // to these shared lists after the request was sent from mixing with this
                        // reply.
                        carportList.clear();
                        allcarList.clear();
                        JSONObject jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("errcode") == 0) {
                            // limitapp is read with getInt, so a reply with errcode 0 but no
                            // limitapp throws into the catch below, and the view gets what 0
                            // instead of 1. When the value is present, it reaches the view in
                            // arg1.
                            int limitapp = jsonObject.getInt("limitapp");
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            // Each field is read in its own try. A missing or mistyped key then
                            // costs only that field, which falls back to an empty string, and the
                            // row itself is still kept.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataJson = jsonArray.getJSONObject(i);
                                Carport car = new Carport();
                                try {
                                    car.setId(dataJson.getString("id"));
                                } catch (Exception e) {
                                    car.setId("");
                                }
                                try {
                                    car.setIngatename(dataJson.getString("ingatename"));
                                } catch (Exception e) {
                                    car.setIngatename("");
                                }
                                try {
                                    car.setCarindate(dataJson.getString("carindate"));
                                } catch (Exception e) {
                                    car.setCarindate("");
                                }
                                try {
                                    car.setCommunityname(dataJson.getString("communityname"));
                                } catch (Exception e) {
                                    car.setCommunityname("");
                                }
                                try {
                                    car.setPropertyname(dataJson.getString("propertyname"));
                                } catch (Exception e) {
                                    car.setPropertyname("");
                                }
                                try {
                                    car.setName(dataJson.getString("name"));
                                } catch (Exception e) {
                                    car.setName("");
                                }
                                try {
                                    car.setExpiretime(dataJson.getString("expiretime"));
                                } catch (Exception e) {
                                    car.setExpiretime("");
                                }
                                // isexpire has an empty catch, so a missing value leaves whatever
                                // default Carport has. The same holds for type and islock below.
                                try {
                                    car.setIsexpire(dataJson.getInt("isexpire"));
                                } catch (Exception e) {

                                }
                                // state is kept in a local so that the allcarList check further
                                // down uses the same value stored in the Carport. A missing state
                                // gives 0, so that row never gets an allcarList entry.
                                int state = 0;
                                try {
                                    state = dataJson.getInt("state");
                                    car.setState(dataJson.getInt("state"));
                                } catch (Exception e) {
                                    car.setState(0);
                                }
                                try {
                                    int type = dataJson.getInt("type");
                                    car.setType(type);
                                    // ownername is read only for type 2. For any other type it is
                                    // never set, and for a missing type the whole block is
                                    // skipped.
                                    if (type == 2) {
                                        try {
                                            car.setOwnername(dataJson.getString("ownername"));
                                        } catch (Exception e) {
                                            car.setOwnername("");
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    car.setCarid(dataJson.getString("carid"));
                                } catch (Exception e) {
                                    car.setCarid("");
                                }
                                try {
                                    car.setCard(dataJson.getString("card"));
                                } catch (Exception e) {
                                    car.setCard("");
                                }
                                try {
                                    car.setCarremarks(dataJson.getString("carremarks"));
                                } catch (Exception e) {
                                    car.setCarremarks("");
                                }
                                try {
                                    car.setParkingcarid(dataJson.getString("parkingcarid"));
                                } catch (Exception e) {
                                    car.setParkingcarid("");
                                }
                                try {
                                    car.setIslock(dataJson.getInt("islock"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setRentbegindate(dataJson.getString("rentbegindate"));
                                } catch (Exception e) {
                                    car.setRentbegindate("");
                                }
                                try {
                                    car.setRentenddate(dataJson.getString("rentenddate"));
                                } catch (Exception e) {
                                    car.setRentenddate("");
                                }
                                // These six location fields print the stack trace and set no
                                // fallback. On failure they keep whatever value Carport starts
                                // with, not an empty string.
                                try {
                                    car.setCommunityid(dataJson.getString("communityid"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    car.setCommunitylocation(dataJson.getString("communitylocation"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    car.setParkinglotname(dataJson.getString("parkinglotname"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    car.setParkinglotid(dataJson.getString("parkinglotid"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    car.setLatitude(dataJson.getString("latitude"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    car.setLongitude(dataJson.getString("longitude"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only rows with state 1 also become a map in allcarList, with tag
                                // starting at 0. For example, a row with carid a, card X, state 1
                                // and no islock gives the entry carid a, card X, islock 0, tag 0.
                                if (state == 1) {
                                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                    try {
                                        hashMap.put("carid", dataJson.getString("carid"));
                                    } catch (Exception e) {
                                        hashMap.put("carid", "");
                                    }
                                    try {
                                        hashMap.put("card", dataJson.getString("card"));
                                    } catch (Exception e) {
                                        hashMap.put("card", "");
                                    }
                                    try {
                                        hashMap.put("islock", dataJson.getInt("islock"));
                                    } catch (Exception e) {
                                        hashMap.put("islock", 0);
                                    }
                                    hashMap.put("tag", 0);
                                    allcarList.add(hashMap);
                                }
                                // Every row goes into carportList whatever its state. The
                                // allcarList entry, when there is one, is added just before it.
                                carportList.add(car);
                            }
                            // The dialog is closed before the view is told, so the view's handler
                            // runs with the dialog already gone.
                            dismissdialog();
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = limitapp;
                            ifViewUpdate.setViewHide(message);
                        } else if (jsonObject.getInt("errcode") == 99999) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 9;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);
                            if (!LoginInfoManager.INSTANCE.isFreeLogin()) {
                                ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /*****
     * 获得我的车位
     *****/
    public void getMainUserparkingarea() {
        // Clears five lists up front and, unlike getUserparkingarea, does not clear them again in
        // onSuccess. Replies go through setViewDataChange rather than setViewHide, so a view can
        // tell them from getUserparkingarea's even though both use the codes 0, 1 and 9.
        try {
            carportList.clear();
            unlockCarportList.clear();
            lockCarportList.clear();

            shiruCar.clear();
            noshirCar.clear();
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("softtype", 0);
            HttpUtil.post("https://api.carpark.example/parkingarea/getuserparkingarea", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure shows a toast and sends what 0 through
                    // setViewDataChange.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得车位列表失败");
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewDataChange(message);

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("errcode") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataJson = jsonArray.getJSONObject(i);
                                Carport car = new Carport();
                                // This parser reads fewer keys than getUserparkingarea: there is
                                // no carindate, no ownername and no location or parking-lot
                                // fields. A Carport built here leaves those at their defaults.
                                try {
                                    car.setId(dataJson.getString("id"));
                                } catch (Exception e) {
                                    car.setId("");
                                }
                                try {
                                    car.setIngatename(dataJson.getString("ingatename"));
                                } catch (Exception e) {
                                    car.setIngatename("");
                                }
                                try {
                                    car.setCommunityname(dataJson.getString("communityname"));
                                } catch (Exception e) {
                                    car.setCommunityname("");
                                }
                                try {
                                    car.setPropertyname(dataJson.getString("propertyname"));
                                } catch (Exception e) {
                                    car.setPropertyname("");
                                }
                                try {
                                    car.setName(dataJson.getString("name"));
                                } catch (Exception e) {
                                    car.setName("");
                                }
                                try {
                                    car.setExpiretime(dataJson.getString("expiretime"));
                                } catch (Exception e) {
                                    car.setExpiretime("");
                                }
                                // A missing state is stored as 0 in the Carport. The grouping
                                // below, however, reads the raw JSON with optInt, so that row is
                                // put in neither shiruCar nor noshirCar.
                                try {
                                    car.setState(dataJson.getInt("state"));
                                } catch (Exception e) {
                                    car.setState(0);
                                }
                                try {
                                    car.setType(dataJson.getInt("type"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setCarid(dataJson.getString("carid"));
                                } catch (Exception e) {
                                    car.setCarid("");
                                }
                                try {
                                    car.setCard(dataJson.getString("card"));
                                } catch (Exception e) {
                                    car.setCard("");
                                }
                                try {
                                    car.setCarremarks(dataJson.getString("carremarks"));
                                } catch (Exception e) {
                                    car.setCarremarks("");
                                }
                                try {
                                    car.setParkingcarid(dataJson.getString("parkingcarid"));
                                } catch (Exception e) {
                                    car.setParkingcarid("");
                                }
                                try {
                                    car.setIslock(dataJson.getInt("islock"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setRentbegindate(dataJson.getString("rentbegindate"));
                                } catch (Exception e) {
                                    car.setRentbegindate("");
                                }
                                try {
                                    car.setRentenddate(dataJson.getString("rentenddate"));
                                } catch (Exception e) {
                                    car.setRentenddate("");
                                }
                                // Every row goes into carportList before it is sorted into the
                                // lock and state groups.
                                carportList.add(car);
                                // optInt with default -1 turns a missing islock into -1, which
                                // matches neither branch. For example, islock 2 or no islock
                                // leaves the row only in carportList and whichever state group
                                // applies.
                                if (dataJson.optInt("islock", -1) == 1) {
                                    lockCarportList.add(car);
                                } else if (dataJson.optInt("islock", -1) == 0) {
                                    unlockCarportList.add(car);
                                }
                                // Sorting by state is independent of sorting by islock. A row with
                                // islock 1 and state 0 lands in both lockCarportList and
                                // noshirCar.
                                if (dataJson.optInt("state", -1) == 1) {
                                    shiruCar.add(car);
                                } else if (dataJson.optInt("state", -1) == 0) {
                                    noshirCar.add(car);
                                }
                            }
                            // Success is what 1 through setViewDataChange. No limitapp is read or
                            // passed here.
                            dismissdialog();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewDataChange(message);
                        } else if (jsonObject.getInt("errcode") == 99999) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 9;
                            ifViewUpdate.setViewDataChange(message);
                        } else {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewDataChange(message);
                            if (!LoginInfoManager.INSTANCE.isFreeLogin()) {
                                ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            }
                        }
                    } catch (Exception e) {
                        // On a parse failure this catch closes the dialog and sends the view no
                        // message.
                        e.printStackTrace();
                        dismissdialog();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /*****
     * 获得未入库的车
     *****/
    public void getOutcar() {
        try {
            // Only carnameList is cleared, before the request and again in onSuccess. allcarList
            // is appended to, not reset.
            carnameList.clear();
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("softtype", 0);
            HttpUtil.post("https://api.carpark.example/car/getoutcar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure sends what 10 through setViewHide. This is the same code
                    // as a server-side error from this method or from getParkingareacar.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得未入库车辆失败");
                    Message message = new Message();
                    message.what = 10;
                    ifViewUpdate.setViewHide(message);

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        carnameList.clear();
                        JSONObject jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("errcode") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataJson = jsonArray.getJSONObject(i);
                                Carname car = new Carname();
                                try {
                                    // The Carname id comes from carid here. getParkingareacar
                                    // fills the same field from parkingcarid.
                                    car.setId(dataJson.getString("carid"));
                                } catch (Exception e) {
                                    car.setId("");
                                }
                                try {
                                    car.setCard(dataJson.getString("card"));
                                } catch (Exception e) {
                                    car.setCard("");
                                }
                                try {
                                    // position, state and isinit have empty catches and keep
                                    // Carname's defaults when they are missing. remarks falls back
                                    // to an empty string.
                                    car.setPosition(dataJson.getInt("position"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setState(dataJson.getInt("state"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setIsinit(dataJson.getInt("isinit"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setRemarks(dataJson.getString("remarks"));
                                } catch (Exception e) {
                                    car.setRemarks("");
                                }
                                // Each unparked car also gets an allcarList entry. Its islock is
                                // fixed at 2 whatever the reply says, and its tag is 0. These
                                // entries follow any state-1 entries already added by
                                // getUserparkingarea.
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                try {
                                    hashMap.put("carid", dataJson.getString("carid"));
                                } catch (Exception e) {
                                    hashMap.put("carid", "");
                                }
                                try {
                                    hashMap.put("card", dataJson.getString("card"));
                                } catch (Exception e) {
                                    hashMap.put("card", "");
                                }
                                hashMap.put("islock", 2);
                                hashMap.put("tag", 0);
                                allcarList.add(hashMap);
                                carnameList.add(car);
                            }
                            // Success is what 11, errcode 99999 is what 19, and everything else is
                            // what 10. Unlike getUserparkingarea, errmsg is shown whatever
                            // isFreeLogin returns.
                            dismissdialog();
                            Message message = new Message();
                            message.what = 11;
                            ifViewUpdate.setViewHide(message);
                        } else if (jsonObject.getInt("errcode") == 99999) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 19;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 10;
                            ifViewUpdate.setViewHide(message);
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /*****
     * 当前车位的车辆
     *****/
    public void getParkingareacar(String parkingareaid) {
        // Uses the same what codes 10, 11 and 19 and the same carnameList as getOutcar. A view
        // that calls both must keep track of which request is pending to read the list correctly.
        try {
            carnameList.clear();
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("softtype", 0);
            // parkingareaid is passed through as given and picks the space whose cars are listed.
            params.put("parkingareaid", parkingareaid);
            HttpUtil.post("https://api.carpark.example/car/getparkingareacar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure sends what 10 and then a generic network toast.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    Message message = new Message();
                    message.what = 10;
                    ifViewUpdate.setViewHide(message);
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        // onSuccess does not clear carnameList again. Rows that another call added
                        // after the request was sent stay in front of this reply's rows.
                        JSONObject jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("errcode") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataJson = jsonArray.getJSONObject(i);
                                Carname car = new Carname();
                                try {
                                    // The id is read from parkingcarid. That is the key lockCar,
                                    // lockCarNo, removeCarbyparking and changeCar send, so these
                                    // ids fit those calls.
                                    car.setId(dataJson.getString("parkingcarid"));
                                } catch (Exception e) {
                                    car.setId("");
                                }
                                try {
                                    car.setCard(dataJson.getString("card"));
                                } catch (Exception e) {
                                    car.setCard("");
                                }
                                try {
                                    car.setPosition(dataJson.getInt("position"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setState(dataJson.getInt("state"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setIsinit(dataJson.getInt("isinit"));
                                } catch (Exception e) {
                                }
                                try {
                                    car.setRemarks(dataJson.getString("remarks"));
                                } catch (Exception e) {
                                    car.setRemarks("");
                                }
                                // lockstate is the only numeric field here with an explicit
                                // fallback: a missing value becomes 0.
                                try {
                                    car.setLockstate(dataJson.getInt("lockstate"));
                                } catch (Exception e) {
                                    car.setLockstate(0);
                                }
                                // No allcarList entry is made here, unlike in getOutcar.
                                carnameList.add(car);
                            }
                            dismissdialog();
                            Message message = new Message();
                            message.what = 11;
                            ifViewUpdate.setViewHide(message);
                        } else if (jsonObject.getInt("errcode") == 99999) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 19;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 10;
                            ifViewUpdate.setViewHide(message);
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /*****
     * 当前车位未添加的车辆
     *****/
    public void getNotparkingcar(String parkingareaid) {
        // Fills notparkingcarList with plain maps instead of entity objects, one per car not yet
        // on the given space.
        try {
            notparkingcarList.clear();
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("softtype", 0);
            params.put("parkingareaid", parkingareaid);
            HttpUtil.post("https://api.carpark.example/car/getnotparkingcar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure sends what 0 through setViewHide, the same channel and
                    // code getUserparkingarea uses for failure.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得车辆失败");
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("errcode") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataJson = jsonArray.getJSONObject(i);
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                try {
                                    // The carid from the reply is stored under the key id, not
                                    // carid as in allcarList.
                                    hashMap.put("id", dataJson.getString("carid"));
                                } catch (Exception e) {
                                    hashMap.put("id", "");
                                }
                                try {
                                    hashMap.put("card", dataJson.getString("card"));
                                } catch (Exception e) {
                                    hashMap.put("card", "");
                                }
                                try {
                                    // ischose is set to 0 for every row and is never read from the
                                    // reply.
                                    hashMap.put("ischose", 0);
                                } catch (Exception e) {

                                }
                                try {
                                    hashMap.put("remarks", dataJson.getString("remarks"));
                                } catch (Exception e) {
                                    hashMap.put("remarks", "");
                                }
                                notparkingcarList.add(hashMap);
                            }
                            // Success is what 1, errcode 99999 is what 9, and any other errcode is
                            // what 0 plus an errmsg toast. These match getUserparkingarea's codes
                            // on the same channel.
                            dismissdialog();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewHide(message);
                        } else if (jsonObject.getInt("errcode") == 99999) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 9;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /*****
     * 为当前停车场添加车子
     *****/
    public void addCar(String parkingareaid, String carids, String addjson) {
        // carids and addjson are posted unchanged, in whatever format the caller built. No list
        // here is updated, so the view must reload to see the new cars.
        try {
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("parkingareaid", parkingareaid);
            params.put("softtype", 0);
            params.put("carids", carids);
            params.put("addjson", addjson);
            HttpUtil.post("https://api.carpark.example/car/addcar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure shows a toast only and sends the view no message.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("添加失败");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // Success sends what 1 through setViewShow and then a success toast. A
                        // server-side error only shows errmsg.
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewShow(message);
                            ifViewUpdate.setToastShow("添加成功");
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /***
     * 给车位上锁
     ***/
    public void lockCar(String parkingcarId) {
        // Shows no dialog. The outer catch is empty, so a failure before posting is silent.
        try {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("parkingcarid", parkingcarId);
            params.put("softtype", 0);
            // state 1 asks for a lock. lockCarNo posts to the same endpoint with state 0.
            params.put("state", 1);
            HttpUtil.post("https://api.carpark.example/car/lockcar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure shows a toast only. The view gets no viewGoNext message,
                    // so any pending UI state is left as it was.
                    super.onError(errorNo, strMsg, t);
                    ifViewUpdate.setToastShow("锁车失败");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // Success is what 1 and failure is what 3, both through viewGoNext. These
                        // differ from lockCarNo's 2 and 4, so one handler can tell a lock reply
                        // from an unlock reply.
                        if (jsonObject.getInt("errcode") == 0) {
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.viewGoNext(message);
                        } else {
                            // Here the toast comes before the message. lockCarNo sends its message
                            // first and its toast second.
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            Message message = new Message();
                            message.what = 3;
                            ifViewUpdate.viewGoNext(message);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /***
     * 给车位解锁
     ***/
    public void lockCarNo(String parkingcarId) {
        // Same request as lockCar but with state 0. Like lockCar, it shows no dialog and has an
        // empty outer catch.
        try {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("parkingcarid", parkingcarId);
            params.put("softtype", 0);
            params.put("state", 0);
            HttpUtil.post("https://api.carpark.example/car/lockcar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure shows a toast only and sends no message.
                    super.onError(errorNo, strMsg, t);
                    ifViewUpdate.setToastShow("解锁失败");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // Success is what 2 and failure is what 4, through viewGoNext.
                        if (jsonObject.getInt("errcode") == 0) {
                            Message message = new Message();
                            message.what = 2;
                            ifViewUpdate.viewGoNext(message);
                        } else {
                            Message message = new Message();
                            message.what = 4;
                            ifViewUpdate.viewGoNext(message);
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /****
     * 删除车位对应的车子*
     */
    public void removeCarbycar(final String carId) {
        // Removes by the car's carid. removeCarbyparking removes by parkingcarid and reports on a
        // different channel.
        try {
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("carid", carId);
            params.put("softtype", 0);
            HttpUtil.post("https://api.carpark.example/car/removecarbycar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure closes the dialog and shows a toast, with no message to
                    // the view.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("删除失败");
                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // Success sends what 13 through viewGoNext. A server-side error only shows
                        // errmsg.
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 13;
                            ifViewUpdate.viewGoNext(message);
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /****
     * 删除车位对应的车子*
     */
    public void removeCarbyparking(String parkingcarId) {
        // Takes a parking-car id such as the ones getParkingareacar puts in Carname ids.
        try {
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("parkingcarid", parkingcarId);
            params.put("softtype", 0);
            HttpUtil.post("https://api.carpark.example/car/removecarbyparking", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("删除失败");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // Success sends what 1 through setViewContent. A server-side error only
                        // shows errmsg.
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewContent(message);
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /***
     * 修改车辆信息*
     */
    public void changeCar(String carid, String nums, String remarks) {
        // The carid argument is posted under the key parkingcarid, and nums under card. Callers
        // must pass a parking-car id here, not the carid that changeCarParking expects.
        try {
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("softtype", 0);
            params.put("parkingcarid", carid);
            params.put("card", nums);
            params.put("remarks", remarks);
            HttpUtil.post("https://api.carpark.example/car/changecar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure sends what 11 through setViewContent and then a toast.
                    // That is the same code as a server-side error.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    Message message = new Message();
                    message.what = 11;
                    ifViewUpdate.setViewContent(message);
                    ifViewUpdate.setToastShow("修改失败");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // Success is what 10 and any server-side error is what 11, both through
                        // setViewContent.
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 10;
                            ifViewUpdate.setViewContent(message);
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            Message message = new Message();
                            message.what = 11;
                            ifViewUpdate.setViewContent(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }

    }

    /***
     * 修改车辆信息*
     */
    public void changeCarParking(String carid, String nums, String remarks) {
        // Unlike changeCar, the carid argument is posted under carid, and replies go through
        // setViewDataChange instead of setViewContent. Both methods use the codes 10 and 11.
        try {
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("carid", carid);
            params.put("card", nums);
            params.put("softtype", 0);
            params.put("remarks", remarks);
            HttpUtil.post("https://api.carpark.example/car/changeallcar", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure sends what 11 and a toast.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    Message message = new Message();
                    message.what = 11;
                    ifViewUpdate.setViewDataChange(message);
                    ifViewUpdate.setToastShow("修改失败");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            // The reply's carid is stored in mycarid before the view is told, so
                            // the view can read it when what 10 arrives. If carid is missing,
                            // getString throws after the dialog has closed and no message is sent.
                            mycarid = jsonObject.getString("carid");
                            Message message = new Message();
                            message.what = 10;
                            ifViewUpdate.setViewDataChange(message);
                        } else {
                            // A server-side error shows errmsg and then sends what 11.
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            Message message = new Message();
                            message.what = 11;
                            ifViewUpdate.setViewDataChange(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }

    }

    /**
     * 获得车辆时间限制信息列表
     */
    public void getLockTimesetInfo(String parkingcarid, String internettype) {
        // Clears locktimeinfoList before the request. Only a successful reply refills it, so after
        // a failure the map stays empty.
        try {
            locktimeinfoList.clear();
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("parkingcarid", parkingcarid);
            params.put("internettype", internettype);
            // The lock-timer calls and isAddCard send appsofttype rather than softtype.
            // internettype is passed through as given.
            params.put("appsofttype", 0);
            HttpUtil.post("https://api.carpark.example/locktimer/getlocktimesetinfo", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure sends what 0 through setViewHide and then a network
                    // toast.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");

                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        if (jsonObject.getInt("errcode") == 0) {
                            // The settings sit in a nested object under map. If it is missing,
                            // getJSONObject throws into the outer catch, which only prints the
                            // trace and leaves the dialog up.
                            JSONObject dataJson = jsonObject.getJSONObject("map");
                            // Each key is read separately with its own fallback. For example, a
                            // map that holds only opentime and openstate yields those two values
                            // plus empty strings for the other five text keys and 0 for
                            // closestate.
                            try {
                                locktimeinfoList.put("opentime", dataJson.getString("opentime"));
                            } catch (Exception e) {
                                locktimeinfoList.put("opentime", "");
                            }
                            try {
                                locktimeinfoList.put("closetime", dataJson.getString("closetime"));
                            } catch (Exception e) {
                                locktimeinfoList.put("closetime", "");
                            }
                            try {
                                locktimeinfoList.put("openstate", dataJson.getInt("openstate"));
                            } catch (Exception e) {
                                locktimeinfoList.put("openstate", 0);
                            }
                            try {
                                locktimeinfoList.put("closestate", dataJson.getInt("closestate"));
                            } catch (Exception e) {
                                locktimeinfoList.put("closestate", 0);
                            }
                            try {
                                locktimeinfoList.put("opentimes", dataJson.getString("opentimes"));
                            } catch (Exception e) {
                                locktimeinfoList.put("opentimes", "");
                            }
                            try {
                                locktimeinfoList.put("closetimes", dataJson.getString("closetimes"));
                            } catch (Exception e) {
                                locktimeinfoList.put("closetimes", "");
                            }
                            try {
                                locktimeinfoList.put("userid", dataJson.getString("userid"));
                            } catch (Exception e) {
                                locktimeinfoList.put("userid", "");
                            }
                            try {
                                locktimeinfoList.put("parkingcarid", dataJson.getString("parkingcarid"));
                            } catch (Exception e) {
                                locktimeinfoList.put("parkingcarid", "");
                            }
                            // Success sends what 1 through setViewHide, after all eight keys have
                            // been written.
                            dismissdialog();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewHide(message);
                        } else {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }

    }

    /***
     * 车辆上下锁时间限制保存
     ****/
    public void saveLockTimeSetInfo(int state, String parkingcarid, int openlockstate, int closelockstate, String opentime, String closetime, String opentimes, String closetimes, String internettype) {

        // All arguments are posted unchanged. The method does not check that the open and close
        // times or states agree with each other.
        try {
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("state", state);
            params.put("parkingcarid", parkingcarid);
            params.put("openlockstate", openlockstate);
            params.put("closelockstate", closelockstate);
            params.put("opentime", opentime);
            params.put("closetime", closetime);
            params.put("opentimes", opentimes);
            params.put("closetimes", closetimes);
            params.put("internettype", internettype);
            params.put("appsofttype", 0);
            HttpUtil.post("https://api.carpark.example/locktimer/savelocktimesetinfo", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure only closes the dialog. The view gets neither a toast
                    // nor a message.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // Success shows a toast and sends what 1 through viewGoNext. A server-side
                        // error only shows errmsg.
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            ifViewUpdate.setToastShow("保存成功");
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.viewGoNext(message);
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        // Unlike most catches in this class, this one also closes the dialog.
                        e.printStackTrace();
                        dismissdialog();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /***
     * 检查是否可添加车牌
     ***/
    public void isAddCard(String parkingareaid, String internettype) {
        // Asks the server whether a plate may be added to the given space. The answer is carried
        // only by errcode, not by any field stored here.
        try {
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("parkingareaid", parkingareaid);
            params.put("internettype", internettype);
            params.put("appsofttype", 0);
            HttpUtil.post("https://api.carpark.example/parameters/isaddcard", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String
                        strMsg, Throwable t) {
                    // A transport failure closes the dialog and shows a network toast without
                    // sending a message.
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                }

                @Override
                public void onSuccess(String arg0) {
                    try {
                        JSONObject jsonObject = new JSONObject(arg0);
                        // errcode 0 sends what 3 through viewGoNext. Any other errcode only shows
                        // errmsg, so the view waits for what 3 before it goes on to add a plate.
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 3;
                            ifViewUpdate.viewGoNext(message);
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                    }

                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    /**
     * 获取可已锁车辆停车场
     */
    public void getLockParkingAndBike(String token) {
        // Shows no dialog and has no try, so an exception while posting reaches the caller. The
        // token comes from the argument, not from LoginInfoManager, and neither softtype nor
        // appsofttype is sent.
        RequestParams params = new RequestParams();
        // add is used here instead of put, so the token is added as a string value.
        params.add("token", token);
        HttpUtil.post("https://api.carpark.example/parkingarea/getuserinparkinglotcarbike", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String arg0) {
                Message message = new Message();
                // The whole reply is parsed into one ParkingAndBikeBean with GsonTools instead of
                // being read key by key. A null result sends what 2 through setViewContent and
                // stops.
                ParkingAndBikeBean parkingBean = GsonTools.toObject(arg0, ParkingAndBikeBean.class);
                if (parkingBean == null) {
                    message.what = 2;
                    ifViewUpdate.setViewContent(message);
                    return;
                }
                int errcode = parkingBean.getErrcode();
                // errcode 0 sends what 0 with the bean in obj, so the view gets the data from the
                // message rather than from a field. errcode 99999 goes through setViewHide with
                // what 99999. Any other errcode matches no case and sends nothing.
                switch (errcode) {
                    case 0:
                        message.what = 0;
                        message.obj = parkingBean;
                        ifViewUpdate.setViewContent(message);
                        break;
                    case 99999:
                        message.what = 99999;
                        ifViewUpdate.setViewHide(message);
                        break;
                }
            }

            @Override
            public void onError(int errorNo, String
                    strMsg, Throwable t) {
                // A transport failure sends the same what 2 as an unparseable reply, followed by a
                // network toast.
                super.onError(errorNo, strMsg, t);
                Message message = new Message();
                message.what = 2;
                ifViewUpdate.setViewContent(message);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
            }
        });
    }
}
