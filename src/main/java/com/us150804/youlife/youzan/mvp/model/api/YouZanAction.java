/*
 * URL path fragments that the shop web view looks for in the loaded page address to decide whether
 * to show its share button.
 */
package com.us150804.youlife.youzan.mvp.model.api;

public interface YouZanAction {

    String youZanDetail1 = "/v2/showcase/goods";
    String youZanDetail2 = "/v2/goods/";
    String youZanDetail3 = "/wscshop/showcase/goods";
    String youZanDetail4 = "/wscshop/goods/";
    //有赞商品秒杀
    String youZanSeckill1 = "v2/seckill/";
    String youZanSeckill2 = "v2/showcase/seckill";
}
