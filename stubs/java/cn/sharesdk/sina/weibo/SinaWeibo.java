// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): the Sina-Weibo platform's name for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
