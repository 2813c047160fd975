/*
 * Integer request and result codes for two edit flows, kept as distinct pairs so callbacks can
 * tell them apart.
 */
package com.us150804.youlife.mine.mvp.model.api;

public interface MineTags {

    public static final int EditNickRequestCode =100;
    public static final int EditNickResultCode =101;

    public static final int EditSignRequestCode =200;
    public static final int EditSignResultCode =201;
}
