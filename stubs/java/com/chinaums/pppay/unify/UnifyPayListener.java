// Stand-in for ChinaUMS UnifyPay (com.chinaums.pppay.unify.UnifyPayListener): the payment app's answer.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {

    void onResult(String resultCode, String resultInfo);
}
