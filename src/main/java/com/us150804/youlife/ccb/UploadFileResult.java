/*
 * Maps the upload response's SUCCESS flag, which uploadFiles delivers to its subscriber.
 */
package com.us150804.youlife.ccb;

public class UploadFileResult {
    private boolean SUCCESS;

    public boolean isSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(boolean SUCCESS) {
        this.SUCCESS = SUCCESS;
    }
}
