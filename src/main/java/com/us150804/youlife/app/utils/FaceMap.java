/*
 * Holds one shared, lazily filled table that maps bracketed emoticon text tags such as "[微笑]" to
 * drawable resource ids. Callers reach it through FaceMap.INSTANCE and call getFaceMap, which
 * fills the map on its first use and afterwards returns that same map object. The map is a
 * LinkedHashMap, so iteration follows the order of the put calls in initFaceMap, and that is the
 * order every caller sees. The returned map is the field itself, not a copy, so any change a
 * caller makes to it is seen by every later caller.
 */
package com.us150804.youlife.app.utils;

import com.us150804.youlife.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 自定义的表情数据调用类
 */
public enum FaceMap {
    /**
     * The single enum constant gives exactly one instance, created when the enum class is
     * initialized, so every caller shares the one mFaceMap.
     */
    INSTANCE;

    /**
     * 表情名称与图片资源的映射
     */
    private Map<String, Integer> mFaceMap;
    /**
     * 表情页的数目
     */
    public final int NUM_PAGE = 6;
    /**
     * Like NUM_PAGE, this is a per-instance final field rather than a static one, so callers read
     * it as FaceMap.INSTANCE.NUM.
     */
    public final int NUM = 27;

    /**
     * Runs once, when INSTANCE is created, and leaves the map empty; the entries are added only on
     * the first getFaceMap call.
     */
    FaceMap() {
        // Setting the field here means the null check in getFaceMap never fails for code shown in
        // this class, because nothing else assigns mFaceMap.
        mFaceMap = new LinkedHashMap<String, Integer>();
    }

    /**
     * 获得表情数据资源
     */
    public Map<String, Integer> getFaceMap() {
        // The size check is the one that decides. The first call finds the map empty and falls
        // through to initFaceMap, and every later call returns the filled map at once without
        // putting anything again.
        if (mFaceMap != null && mFaceMap.size() > 0) {
            return mFaceMap;
        }
        // initFaceMap fills this same field and returns it, so the first call and all later calls
        // hand back one identical map object.
        return initFaceMap();
    }

    /**
     * 构造表情数据资源
     */
    private Map<String, Integer> initFaceMap() {
        // Each put maps a text tag to an int drawable id. Keys keep their insertion order, so this
        // first entry, [龇牙], comes first when callers iterate the map. If a key were put twice,
        // the later id would replace the earlier one while the key kept its original position.
        mFaceMap.put("[龇牙]", R.drawable.f142);
        mFaceMap.put("[调皮]", R.drawable.f114);
        mFaceMap.put("[流汗]", R.drawable.f076);
        mFaceMap.put("[偷笑]", R.drawable.f008);
        mFaceMap.put("[再见]", R.drawable.f010);
        mFaceMap.put("[敲打]", R.drawable.f070);
        mFaceMap.put("[擦汗]", R.drawable.f069);
        mFaceMap.put("[流泪]", R.drawable.f077);
        mFaceMap.put("[大哭]", R.drawable.f034);
        mFaceMap.put("[嘘]", R.drawable.f028);
        mFaceMap.put("[酷]", R.drawable.f121);
        mFaceMap.put("[抓狂]", R.drawable.f060);
        mFaceMap.put("[委屈]", R.drawable.f038);
        mFaceMap.put("[可爱]", R.drawable.f019);
        mFaceMap.put("[色]", R.drawable.f106);
        mFaceMap.put("[害羞]", R.drawable.f039);
        mFaceMap.put("[得意]", R.drawable.f049);
        mFaceMap.put("[吐]", R.drawable.f023);
        mFaceMap.put("[微笑]", R.drawable.f050);
        mFaceMap.put("[怒]", R.drawable.f054);
        mFaceMap.put("[尴尬]", R.drawable.f040);
        mFaceMap.put("[惊恐]", R.drawable.f055);
        mFaceMap.put("[冷汗]", R.drawable.f011);
        mFaceMap.put("[白眼]", R.drawable.f092);
        mFaceMap.put("[傲慢]", R.drawable.f009);
        mFaceMap.put("[难过]", R.drawable.f128);
        mFaceMap.put("[惊讶]", R.drawable.f056);
        mFaceMap.put("[疑问]", R.drawable.f091);
        mFaceMap.put("[困]", R.drawable.f030);
        mFaceMap.put("[么么哒]", R.drawable.f004);
        mFaceMap.put("[憨笑]", R.drawable.f057);
        mFaceMap.put("[衰]", R.drawable.f112);
        mFaceMap.put("[撇嘴]", R.drawable.f068);
        mFaceMap.put("[阴险]", R.drawable.f127);
        mFaceMap.put("[奋斗]", R.drawable.f036);
        mFaceMap.put("[发呆]", R.drawable.f016);
        mFaceMap.put("[左哼哼]", R.drawable.f041);
        mFaceMap.put("[右哼哼]", R.drawable.f020);
        mFaceMap.put("[抱抱]", R.drawable.f063);
        mFaceMap.put("[坏笑]", R.drawable.f031);
        mFaceMap.put("[鄙视]", R.drawable.f120);
        mFaceMap.put("[晕]", R.drawable.f071);
        mFaceMap.put("[大兵]", R.drawable.f033);
        mFaceMap.put("[可怜]", R.drawable.f018);
        mFaceMap.put("[饥饿]", R.drawable.f136);
        mFaceMap.put("[闭嘴]", R.drawable.f125);
        mFaceMap.put("[咒骂]", R.drawable.f025);
        mFaceMap.put("[折磨]", R.drawable.f061);
        mFaceMap.put("[抠鼻]", R.drawable.f062);
        mFaceMap.put("[糗大了]", R.drawable.f101);
        mFaceMap.put("[打哈欠]", R.drawable.f059);
        mFaceMap.put("[快哭了]", R.drawable.f052);
        mFaceMap.put("[吓]", R.drawable.f024);
        mFaceMap.put("[睡觉]", R.drawable.f094);
        mFaceMap.put("[鼓掌]", R.drawable.f141);
        mFaceMap.put("[猪头]", R.drawable.f086);
        mFaceMap.put("[玫瑰]", R.drawable.f089);
        mFaceMap.put("[便便]", R.drawable.f006);
        mFaceMap.put("[炸弹]", R.drawable.f080);
        mFaceMap.put("[菜刀]", R.drawable.f108);
        mFaceMap.put("[爱心]", R.drawable.f084);
        mFaceMap.put("[示爱]", R.drawable.f096);
        mFaceMap.put("[爱情]", R.drawable.f085);
        mFaceMap.put("[飞吻]", R.drawable.f134);
        mFaceMap.put("[强]", R.drawable.f046);
        mFaceMap.put("[弱]", R.drawable.f045);
        mFaceMap.put("[握手]", R.drawable.f067);
        mFaceMap.put("[胜利]", R.drawable.f105);
        mFaceMap.put("[抱拳]", R.drawable.f064);
        mFaceMap.put("[凋谢]", R.drawable.f012);
        mFaceMap.put("[米饭]", R.drawable.f100);
        mFaceMap.put("[蛋糕]", R.drawable.f109);
        mFaceMap.put("[西瓜]", R.drawable.f113);
        mFaceMap.put("[啤酒]", R.drawable.f027);
        mFaceMap.put("[瓢虫]", R.drawable.f090);
        mFaceMap.put("[勾引]", R.drawable.f015);
        // Keys are plain Strings compared by exact equality, so ASCII tags such as [OK] and [NO]
        // are case-sensitive: [ok] would be a different key with no entry.
        mFaceMap.put("[OK]", R.drawable.f002);
        mFaceMap.put("[爱你]", R.drawable.f083);
        mFaceMap.put("[咖啡]", R.drawable.f026);
        mFaceMap.put("[月亮]", R.drawable.f072);
        mFaceMap.put("[刀]", R.drawable.f013);
        mFaceMap.put("[发抖]", R.drawable.f017);
        mFaceMap.put("[差劲]", R.drawable.f044);
        mFaceMap.put("[拳头]", R.drawable.f065);
        mFaceMap.put("[心碎了]", R.drawable.f051);
        mFaceMap.put("[太阳]", R.drawable.f035);
        mFaceMap.put("[礼物]", R.drawable.f098);
        mFaceMap.put("[皮球]", R.drawable.f093);
        mFaceMap.put("[骷髅]", R.drawable.f138);
        mFaceMap.put("[挥手]", R.drawable.f066);
        mFaceMap.put("[闪电]", R.drawable.f124);
        mFaceMap.put("[篮球]", R.drawable.f099);
        mFaceMap.put("[乒乓]", R.drawable.f005);
        mFaceMap.put("[NO]", R.drawable.f001);
        mFaceMap.put("[跳跳]", R.drawable.f117);
        mFaceMap.put("[怄火]", R.drawable.f053);
        mFaceMap.put("[转圈]", R.drawable.f119);
        mFaceMap.put("[磕头]", R.drawable.f095);
        mFaceMap.put("[回头]", R.drawable.f029);
        mFaceMap.put("[跳绳]", R.drawable.f116);
        mFaceMap.put("[激动]", R.drawable.f078);
        mFaceMap.put("[街舞]", R.drawable.f111);
        mFaceMap.put("[献吻]", R.drawable.f088);
        mFaceMap.put("[左太极]", R.drawable.f042);
        mFaceMap.put("[右太极]", R.drawable.f021);
        mFaceMap.put("[猫咪]", R.drawable.f087);
        mFaceMap.put("[红双喜]", R.drawable.f102);
        mFaceMap.put("[鞭炮]", R.drawable.f132);
        mFaceMap.put("[红灯笼]", R.drawable.f103);
        mFaceMap.put("[麻将]", R.drawable.f140);
        mFaceMap.put("[麦克风]", R.drawable.f139);
        mFaceMap.put("[礼品袋]", R.drawable.f097);
        mFaceMap.put("[信封]", R.drawable.f007);
        mFaceMap.put("[象棋]", R.drawable.f115);
        mFaceMap.put("[彩带]", R.drawable.f047);
        mFaceMap.put("[蜡烛]", R.drawable.f110);
        mFaceMap.put("[爆筋]", R.drawable.f082);
        mFaceMap.put("[棒棒糖]", R.drawable.f073);
        mFaceMap.put("[奶瓶]", R.drawable.f037);
        mFaceMap.put("[面条]", R.drawable.f131);
        mFaceMap.put("[香蕉]", R.drawable.f137);
        mFaceMap.put("[飞机]", R.drawable.f135);
        mFaceMap.put("[汽车]", R.drawable.f074);
        mFaceMap.put("[左车头]", R.drawable.f043);
        mFaceMap.put("[车厢]", R.drawable.f118);
        mFaceMap.put("[右车头]", R.drawable.f022);
        mFaceMap.put("[多云]", R.drawable.f032);
        mFaceMap.put("[下雨]", R.drawable.f003);
        mFaceMap.put("[钞票]", R.drawable.f122);
        mFaceMap.put("[熊猫]", R.drawable.f081);
        mFaceMap.put("[灯泡]", R.drawable.f079);
        mFaceMap.put("[风车]", R.drawable.f133);
        mFaceMap.put("[闹钟]", R.drawable.f126);
        mFaceMap.put("[雨伞]", R.drawable.f129);
        mFaceMap.put("[彩球]", R.drawable.f048);
        mFaceMap.put("[钻戒]", R.drawable.f123);
        mFaceMap.put("[沙发]", R.drawable.f075);
        mFaceMap.put("[纸巾]", R.drawable.f104);
        mFaceMap.put("[药]", R.drawable.f107);
        mFaceMap.put("[手枪]", R.drawable.f058);
        mFaceMap.put("[青蛙]", R.drawable.f130);
        // This is the last of 142 put calls, so [删除] is the last key in iteration order.
        mFaceMap.put("[删除]", R.drawable.f014);
        // Returning the field rather than a new map is what lets getFaceMap hand out the same
        // object on every call.
        return mFaceMap;
    }
}
