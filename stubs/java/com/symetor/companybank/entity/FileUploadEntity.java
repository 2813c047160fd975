// Stand-in for the CCB company-bank SDK (com.symetor.companybank.entity.FileUploadEntity): a file upload request.
package com.symetor.companybank.entity;

public class FileUploadEntity extends BaseReq {

    /** The upload path under HostAddress.pichost. */
    public String ACTION;
}
