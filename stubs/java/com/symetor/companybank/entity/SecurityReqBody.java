// Stand-in for the CCB company-bank SDK (com.symetor.companybank.entity.SecurityReqBody): base of the bodies that travel
// encrypted inside BaseReq.ccbParam.
package com.symetor.companybank.entity;

public class SecurityReqBody {
}
