// Stand-in for the CCB company-bank SDK (com.symetor.companybank.entity.BaseReq): the form fields of a bank request.
package com.symetor.companybank.entity;

public class BaseReq {

    /** The encrypted request body (EsafeUtils.makeESafeData). */
    public String ccbParam;
}
