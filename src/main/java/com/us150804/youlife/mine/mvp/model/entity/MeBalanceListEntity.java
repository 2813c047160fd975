/*
 * One balance record with display helpers. The getters return raw numbers, the Str variants format
 * them to two decimals, and the string getters turn null into an empty string.
 */
package com.us150804.youlife.mine.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MeBalanceListEntity implements Serializable {


    /**
     * balance : 0
     * systime : 2018-05-04 18:31:51
     * title : 发表问答
     * businesstype : 3
     * money : 0.1
     */

    private double balance;
    private String systime;
    private String title;
    private String businesstype;
    private double money;


    public double getBalance() {
        return balance;
    }

    public String getBalanceStr() {
        // Locale.US fixes the decimal point, so 3.5 becomes 3.50 and 12 becomes 12.00 on any
        // device.
        return new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(balance);
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        String str = new DecimalFormat("#####0.00").format(money)+"元";
        // Uses the default locale, unlike getBalanceStr. Only amounts above zero gain a plus sign:
        // 0.1 gives +0.10元, zero gives 0.00元, and negatives keep the minus that the format adds.
        if(new BigDecimal(money).compareTo(new BigDecimal(0))>0){
            str =  "+"+str;
        }
        return str;
    }

    public String getSystime() {
        return systime == null ? "" : systime;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getBusinesstype() {
        return businesstype == null ? "" : businesstype;
    }
}
