package com.us150804.youlife.loginRegister.mvp.model.api;

import com.us150804.youlife.app.entity.OldBaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @description : 登录、注册Service接口层
 */
public interface LoginRegisterService {
    /**
     * 判断手机号是否已经注册
     *
     * @param isRegisterUrl
     * @param phone
     * @return
     */
    @POST
    Observable<OldBaseResponse> isRegisterPhone(@Url String isRegisterUrl, @Query("phone") String phone);

    /**
     * 发送验证码
     *
     * @param sendVerifiCodeUrl
     * @param phone
     * @param softType          注册时(softtype=0app内发送；softtype=1跳转)（登录只能在app内发送，不然app不知道，类似微信可以成功，但不会跳转）
     * @param type              1登录，2注册，3忘记密码，4验证旧手机，5更换新手机，6验证微信，7 第三方注册和绑定
     * @return
     */
    @POST
    Observable<OldBaseResponse> sendVerifiCode(@Url String sendVerifiCodeUrl, @Query("phone") String phone, @Query("softtype") int softType, @Query("type") int type);

    /**
     *
     * 当前接入第三方，所有的验证码发送

     验证手机或微信(需要先授权)         type=6

     （1）方法类型：POST

     （2）参数：type=6、internettype=android、appsofttype=0、platform=0、account=openid

     @param sendVerifcodeUrl
     * @param phone
     * @param type          1登录，2注册，3忘记密码，4验证旧手机，5更换新手机，6验证微信，7 第三方注册和绑定
     * @param internetType  网络标识
     * @param appSoftType   app软件版本
     * @param platform      设备标识
     * @param account       账户流水号（第三方的唯一标识)
     * @return
     */
    @POST
    Observable<OldBaseResponse> thirdBindingSendVerifiCode(@Url String sendVerifcodeUrl
            , @Query("phone") String phone, @Query("type") int type
            , @Query("internettype") String internetType, @Query("appsofttype") int appSoftType
            , @Query("platform") int platform, @Query("account") String account);

    /**
     * 校验验证码
     *
     * @param checkVerifiCodeUrl
     * @param phone
     * @param verifiCode
     * @return
     */
    @POST
    Observable<OldBaseResponse> checkVerifiCode(@Url String checkVerifiCodeUrl, @Query("phone") String phone, @Query("verificode") String verifiCode);

    /**
     * 服务器校验密码
     *
     * @param logoutCheckPwdUrl
     * @param phone
     * @return
     */
    @POST
    Observable<OldBaseResponse> logoutCheckPwd(@Url String logoutCheckPwdUrl, @Query("token") String phone);


    /**
     * 设置密码
     *
     * @param settingPasswdUrl
     * @param phone
     * @param passwd
     * @return 0代表请求成功
     */
    @POST
    Observable<OldBaseResponse> settingPasswd(@Url String settingPasswdUrl, @Query("token") String phone, @Query("password") String passwd);


    /**
     * 忘记密码，修改密码
     *
     * @param changePasswdUrl
     * @param phone
     * @param passwd
     * @param verificode
     * @param softtype
     * @return
     */
    @POST
    Observable<OldBaseResponse> changePasswd(@Url String changePasswdUrl, @Query("phone") String phone, @Query("password") String passwd,
                                             @Query("verificode") String verificode, @Query("softtype") int softtype);

    /**
     * 检查手机号是否已绑定
     *
     * @param checkPhoneBindingUrl
     * @param account              手机号
     * @param type                 1、微信1；2、QQ3；3、wechat美信；4、fb 5、line6、淘宝7、微博
     * @return
     */
    @POST
    Observable<OldBaseResponse> checkPhoneBinding(@Url String checkPhoneBindingUrl, @Query("phone") String account, @Query("type") int type);

    /**
     * 第三方绑定手机号(也做为第三方注册)
     *
     * @param thirdBindingUrl
     * @param thirdToken
     * @param thirdId
     * @param account
     * @param headpic
     * @param sex
     * @param unionid
     * @param softType
     * @param phone
     * @param verificode
     * @return
     */
    @POST
    Observable<OldBaseResponse> thirdBinding(@Url String thirdBindingUrl, @Query("thirdtoken") String thirdToken, @Query("thirdid") String thirdId, @Query("account") String account
            , @Query("headpic") String headpic, @Query("sex") int sex, @Query("unionid") String unionid
            , @Query("type") int softType, @Query("phone") String phone, @Query("verificode") String verificode);

}
