/*
 * String keys under which the login and registration screens pass the phone, verification code,
 * password and jump types.
 */
package com.us150804.youlife.loginRegister.mvp.model.api;

/**
 * @description : 登录、注册，模块化传参KEY定义
 */
public interface LoginRegisterArouterArgKeys {

    String PHONE = "phone";
    String STR_CODELOGINJMP = "codeLoginjmpType";
    String VERIFICODE = "verifiCode";
    String STR_RESETPWDJMP = "resetPwdJmp";
    String PASSWD = "passWd";

}
