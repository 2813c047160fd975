/*
 * Integer codes for the login, registration and password-reset jump and type choices. Values
 * repeat across names (several are 1, two are 4, three are 0), so a value alone cannot tell which
 * name it was sent as.
 */
package com.us150804.youlife.loginRegister.mvp.model.api;

public interface LoginRegisterTypeTags {

    int INT_JMP2SETTING = 0;
    int INT_CODE2THIRDBINDING = 2;
    int INT_CODE2PWDRESET = 1;
    int INT_RESETPWDLOGIN = 1;
    int INT_CODE2LOGINUNREGISTER = 4;
    int INT_CODE2LOGINREGISTER = 3;
    int INT_CODELOGIN = 1;
    int INT_CLOSEAPP = 4;

    // ==============重置密码类型定义===================================
    int INT_SETTING_RESETPWD = 1;
    int INT_LOGIN_RESETPWD = 0;
    int INT_LOGOUT_RESETPWD = 3;

    int INT_PWDLOGIN = 0;
}
