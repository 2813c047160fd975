// Stand-in for ChinaUMS UnifyPay (com.chinaums.pppay.unify.UnifyPayRequest): which channel pays and the order data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public String payChannel;
    public String payData;
}
