// Stand-in for the CCB company-bank SDK (com.symetor.companybank.constant.HostAddress): the bank gateway addresses.
package com.symetor.companybank.constant;

public class HostAddress {

    public static String host = "https://companybank.ccb.example/security";
    public static String pichost = "https://companybank.ccb.example/file/";
}
