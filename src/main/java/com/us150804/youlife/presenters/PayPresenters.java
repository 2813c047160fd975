/*
 * Asks the payment endpoint to create a prepaid order and repackages the returned signing fields
 * into a map under new key names. On success the view receives that map in a message of what 0
 * through setViewContent. Every failure path only shows a toast and sends no content message:
 * network error, nonzero errcode or unparseable reply. The view therefore has to handle failure
 * from setToastShow alone.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenters extends TPresenter {
    /**
     * Stored from the constructor; the requests below do not read it.
     */
    private Context context;

    public PayPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /*
    生成预付订单
    */
    public void getPayInfo(String order_name, String goods_id, String goods_name, int goods_quantity, double total_fee) {

        RequestParams params = new RequestParams();
        params.put("order_name", order_name);
        params.put("goods_id", goods_id);
        params.put("goods_name", goods_name);
        params.put("goods_quantity", goods_quantity);
        // total_fee is sent as a boxed Double, so the server receives the decimal amount as given,
        // for example 12.5.
        params.put("total_fee", Double.valueOf(total_fee));

        HttpUtil.post("http://pay.app.example/wechat/unifiedorder", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int httpStatusCode, String content, Throwable error) {
                super.onError(httpStatusCode, content, error);

                // Only a toast is shown here; setViewContent is not called on this path.
                ifViewUpdate.setToastShow("您的网络不太给力，请检查网络");

            }

            @Override
            public void onSuccess(String arg0) {

                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    Message message = new Message();

                    if (jsonObject.getInt("errcode") == 0) {

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // Keys are renamed on the way in: prepayid becomes prepay_id, noncestr
                        // becomes nonce_str and partnerid becomes mch_id. package, sign and
                        // timestamp keep their names. Consumers must read the new names.
                        Map<String, Object> dataMap = new HashMap<String, Object>();

                        // Each field is read in its own try, so one missing field leaves only that
                        // key out of the map, and the map is still delivered.
                        try {
                            dataMap.put("prepay_id", dataObject.getString("prepayid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            dataMap.put("nonce_str", dataObject.getString("noncestr"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            dataMap.put("package", dataObject.getString("package"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            dataMap.put("sign", dataObject.getString("sign"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            dataMap.put("mch_id", dataObject.getString("partnerid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            dataMap.put("timestamp", dataObject.getString("timestamp"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        message.what = 0;
                        message.obj = dataMap;
                        ifViewUpdate.setViewContent(message);

                    } else {

                        // This branch reads the key "errormsg". If that key is absent, getString
                        // throws JSONException and the catch below shows the generic server-error
                        // toast.
                        String errMessage = jsonObject.getString("errormsg");

                        if (errMessage != null) {
                            ifViewUpdate.setToastShow(errMessage);
                        } else {
                            ifViewUpdate.setToastShow("服务器错误！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body or a missing errcode or data object ends here with a toast
                    // and no content message.
                    ifViewUpdate.setToastShow("服务器错误！");
                }
            }
        });
    }


    public void test() {
        RequestParams params = new RequestParams();
        params.put("order_name", "");
        HttpUtil.post("", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String arg0) {

            }
        });
    }
}
