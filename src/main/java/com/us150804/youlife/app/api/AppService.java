package com.us150804.youlife.app.api;

import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.jumpRight.UserPowerEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 全局用的接口
 */
public interface AppService {

    /**
     * 用户的功能权限列表
     */
    @POST
    Observable<OldBaseResponse<List<UserPowerEntity>>> getUserPower(@Url String url, @Query("token") String token);
}
