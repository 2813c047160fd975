/*
 * Part of the backend stand-in: the neighbour circle (index/ neighbour tab, newNeighbor/, neighbor/, chat/): the tab's
 * head, post lists, post details, likes, comments, collects, follows, reports, publishing, personal pages and sending
 * private letters. The old screens read these answers with org.json: errcode, errmsg, "map" and "list".
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class NeighbourEndpoints {
    private NeighbourEndpoints() {
    }

    interface UserCall {
        Object handle(Backend.Call c, JsonObject user) throws Exception;
    }

    /** a call that needs a logged-in user (also the property part's): an unknown token answers 10000 */
    static Backend.Endpoint auth(UserCall e) {
        return c -> {
            JsonObject user = c.state.userByToken(c.token());
            return user == null ? MineEndpoints.expired() : e.handle(c, user);
        };
    }

    static void register(Backend b) {
        // 邻圈头部: banners of the user's community, tags, the most active posters
        b.on("*", "/index/getindex", auth((c, u) -> {
            JsonObject map = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonElement e : c.state.list("neighbourbanners")) {
                if (e.getAsJsonObject().get("communityid").getAsString().equals(community(c, u))) {
                    banners.add(e);
                }
            }
            map.add("bannerlist", banners);
            map.add("tagslist", c.state.list("neighbourtags"));
            List<JsonObject> top = new ArrayList<>();
            for (JsonElement e : c.state.list("gamusers")) {
                if (count(c.state, "posts", "userid", e.getAsJsonObject().get("userid").getAsString()) > 0) {
                    top.add(e.getAsJsonObject());
                }
            }
            top.sort((x, y) -> count(c.state, "posts", "userid", y.get("userid").getAsString())
                    - count(c.state, "posts", "userid", x.get("userid").getAsString()));
            JsonArray users = new JsonArray();
            for (JsonObject t : top.subList(0, Math.min(4, top.size()))) {
                users.add(t);
            }
            map.add("topuserlist", users);
            return withMap(map);
        }));
        // 邻圈广告: none unless the state holds some
        b.on("*", "/index/getadvlist", c -> MineEndpoints.list(c.state.list("neighbourads")));
        // 帖子列表: area -3 = the user's city, -1 = the sent community (else the user's), -99 = the sent user's posts (else my own); contype 1 = with pictures;
        // by user, type (one or a comma list), tag/keyword, my collects or my follows; taken-down posts (state 1) only
        // with poststate -1 (those alone) or -999 (any state); newest first, page by page
        b.on("*", "/post/getpostlist", auth((c, u) -> {
            String me = u.get("userid").getAsString();
            String area = c.param("area");
            String userid = c.param("userid");
            String tag = c.param("tagsname");
            String posttypes = "," + (c.param("posttype") == null ? "" : c.param("posttype").replace(" ", "")) + ",";
            int poststate = NoticeEndpoints.parseInt(c.param("poststate"), 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : c.state.list("posts")) {
                JsonObject p = e.getAsJsonObject();
                String pc = p.get("communityid").getAsString();
                int state = p.has("state") ? p.get("state").getAsInt() : 0;
                if (state == -1
                        || (poststate == -1) != (state == 1) && poststate != -999
                        || "-1".equals(area) && !pc.equals(community(c, u))
                        || "-3".equals(area) && !city(c, pc).equals(city(c, community(c, u)))
                        || "-99".equals(area) && (userid == null || userid.isEmpty()) && !me.equals(p.get("userid").getAsString())
                        || userid != null && !userid.isEmpty() && !userid.equals(p.get("userid").getAsString())
                        || !",,".equals(posttypes) && !",-1,".equals(posttypes)
                                && !posttypes.contains("," + p.get("posttype").getAsInt() + ",")
                        || "1".equals(c.param("contype")) && p.getAsJsonArray("piclist").size() == 0
                        || tag != null && !tag.isEmpty() && !p.get("tagsname").getAsString().contains(tag)
                                && !p.get("content").getAsString().contains(tag) && !p.get("title").getAsString().contains(tag)
                        || "1".equals(c.param("iscollect")) && !has(c.state, "postcollects", "postid", p.get("id").getAsString(), me)
                        || "1".equals(c.param("isuserfollow")) && !follows(c.state, me, p.get("userid").getAsString())) {
                    continue;
                }
                all.add(p);
            }
            all.sort((x, y) -> y.get("releasetime").getAsString().compareTo(x.get("releasetime").getAsString()));
            int size = Math.max(1, NoticeEndpoints.parseInt(c.param("pagesize"), 20));
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                out.add(view(c.state, all.get(i), me));
            }
            Map<String, Object> m = MineEndpoints.list(out);
            JsonObject map = new JsonObject();
            map.addProperty("url_postsearchhouse", "");
            m.put("map", map);
            return m;
        }));
        // 点赞 (type 0) / 取消点赞 (type 1): answers the post's new count
        b.on("*", "/postpraise/addpraise", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            if (p == null) {
                return Backend.fail(10002, "帖子不存在");
            }
            toggle(c.state, "postpraises", "postid", p.get("id").getAsString(), u, !"1".equals(c.param("type")));
            JsonObject map = new JsonObject();
            map.addProperty("praisecount", count(c.state, "postpraises", "postid", p.get("id").getAsString()));
            return withMap(map);
        }));
        // 帖子详情
        b.on("*", "/post/getpostinfo", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            if (p == null) {
                return Backend.fail(10002, "帖子已删除");
            }
            p.addProperty("pvcount", p.get("pvcount").getAsInt() + 1);
            return withMap(view(c.state, p, u.get("userid").getAsString()));
        }));
        // 房产/车位帖详情
        b.on("*", "/housepost/gethousepostinfo", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            if (p == null || p.get("posttype").getAsInt() != 4) {
                return Backend.fail(10002, "帖子已删除");
            }
            p.addProperty("pvcount", p.get("pvcount").getAsInt() + 1);
            JsonObject v = view(c.state, p, u.get("userid").getAsString());
            for (String f : new String[]{"bedroom", "livingroom", "toilef", "floornum", "allfloornum", "decorattype", "underground"}) {
                if (!v.has(f)) {
                    v.addProperty(f, 0);
                }
            }
            for (String f : new String[]{"area", "price"}) {
                if (!v.has(f)) {
                    v.addProperty(f, 0.0);
                }
            }
            return withMap(v);
        }));
        // 一级评论 (oldest first, 20 a page)
        Backend.Endpoint comments = auth((c, u) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : c.state.list("postcomments")) {
                JsonObject k = e.getAsJsonObject();
                if (k.get("postid").getAsString().equals(c.param("postid")) && k.get("commentid").getAsString().isEmpty()) {
                    all.add(k);
                }
            }
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
                out.add(comment(c.state, all.get(i), u.get("userid").getAsString()));
            }
            return MineEndpoints.list(out);
        });
        b.on("*", "/postcomment/getfirstcomment", comments);
        b.on("*", "/postcomment/getcomment", comments);
        // 评论 / 回复 (commentid = the comment answered)
        b.on("*", "/postcomment/addcomment", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            String text = c.param("content");
            if (p == null) {
                return Backend.fail(10002, "帖子已删除");
            }
            if (text == null || text.trim().isEmpty()) {
                return Backend.fail(10003, "评论内容不能为空");
            }
            // a reply (commentid = the comment answered) joins that comment's thread and is addressed to its author
            JsonObject answered = comment(c.state, c.param("commentid"));
            if (c.param("commentid") != null && !c.param("commentid").isEmpty() && answered == null) {
                return Backend.fail(10002, "评论已删除");
            }
            JsonObject k = new JsonObject();
            k.addProperty("id", "c" + (c.state.list("postcomments").size() + 1) + "-" + System.nanoTime() % 100000);
            k.addProperty("postid", p.get("id").getAsString());
            k.addProperty("commentid", answered == null ? ""
                    : answered.get("commentid").getAsString().isEmpty() ? answered.get("id").getAsString() : answered.get("commentid").getAsString());
            k.addProperty("touserid", answered == null ? "" : answered.get("userid").getAsString());
            k.addProperty("userid", u.get("userid").getAsString());
            k.addProperty("content", text);
            k.addProperty("systime", LoginEndpoints.now());
            c.state.list("postcomments").add(k);
            JsonObject map = comment(c.state, k, u.get("userid").getAsString());
            map.addProperty("pkcode", k.get("id").getAsString());
            Map<String, Object> m = withMap(map);
            m.put("errmsg", "评论成功");
            return m;
        }));
        // 评论详情: the thread's first comment (map) and its replies (list, oldest first, 20 a page)
        b.on("*", "/postcomment/getuserpostcomment", auth((c, u) -> {
            JsonObject root = comment(c.state, c.param("commentid"));
            if (root == null) {
                return Backend.fail(10002, "评论已删除");
            }
            String me = u.get("userid").getAsString();
            JsonObject viewer = gamUser(c.state, me);
            JsonObject map = comment(c.state, root, me);
            map.add("myuserid", viewer.get("userid"));
            map.add("mynickname", viewer.get("nickname"));
            map.add("myuserpicurl", viewer.get("userpicurl"));
            map.addProperty("praisecount", 0);
            map.addProperty("ispraise", 0);
            JsonObject p = post(c.state, root.get("postid").getAsString());
            map.addProperty("ispostmine", p != null && p.get("userid").getAsString().equals(me) ? 1 : 0);
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : c.state.list("postcomments")) {
                if (e.getAsJsonObject().get("commentid").getAsString().equals(root.get("id").getAsString())) {
                    all.add(e.getAsJsonObject());
                }
            }
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
                JsonObject r = comment(c.state, all.get(i), me);
                JsonObject to = gamUser(c.state, all.get(i).get("touserid").getAsString());
                r.add("tonickname", to.get("nickname"));
                r.add("touserpicurl", to.get("userpicurl"));
                r.addProperty("pkcode", all.get(i).get("id").getAsString());
                r.addProperty("isfirst", 0);
                out.add(r);
            }
            Map<String, Object> m = MineEndpoints.list(out);
            m.put("map", map);
            return m;
        }));
        // 删除评论 (one's own, with its replies)
        b.on("*", "/postcomment/deletecomment", auth((c, u) -> {
            String id = c.param("commentid") != null ? c.param("commentid") : c.param("id");
            Iterator<JsonElement> it = c.state.list("postcomments").iterator();
            boolean found = false;
            while (it.hasNext()) {
                JsonObject k = it.next().getAsJsonObject();
                if (k.get("id").getAsString().equals(id) && k.get("userid").getAsString().equals(u.get("userid").getAsString())) {
                    it.remove();
                    found = true;
                }
            }
            if (!found) {
                return Backend.fail(10002, "评论不存在");
            }
            Iterator<JsonElement> r = c.state.list("postcomments").iterator();
            while (r.hasNext()) {
                if (r.next().getAsJsonObject().get("commentid").getAsString().equals(id)) {
                    r.remove();
                }
            }
            return Backend.ok(null);
        }));
        // 收藏 (type 0) / 取消收藏 (type 1)
        b.on("*", "/post/collectpost", auth((c, u) -> {
            if (post(c.state, c.param("postid")) == null) {
                return Backend.fail(10002, "帖子不存在");
            }
            toggle(c.state, "postcollects", "postid", c.param("postid"), u, !"1".equals(c.param("type")));
            return Backend.ok(null);
        }));
        // 关注 (type 0) / 取消关注 (type 1)
        b.on("*", "/userfollow/addfollow", auth((c, u) -> {
            String to = c.param("userid");
            if (gamUser(c.state, to) == null) {
                return Backend.fail(10002, "用户不存在");
            }
            if (to.equals(u.get("userid").getAsString())) {
                return Backend.fail(10003, "不能关注自己");
            }
            boolean follow = !"1".equals(c.param("type"));
            toggle(c.state, "userfollows", "touserid", to, u, follow);
            JsonObject map = new JsonObject();
            map.addProperty("isto", isto(c.state, u.get("userid").getAsString(), to));
            Map<String, Object> m = withMap(map);
            m.put("errmsg", follow ? "关注成功" : "已取消关注");
            return m;
        }));
        // 下架 (one's own house/space or goods post on sale)
        b.on("*", "/housepost/closehouse", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            if (p == null || !p.get("userid").getAsString().equals(u.get("userid").getAsString())
                    || p.get("posttype").getAsInt() != 1 && p.get("posttype").getAsInt() != 4) {
                return Backend.fail(10002, "帖子不存在");
            }
            if (p.get("state").getAsInt() != 0) {
                return Backend.fail(10003, "该帖子已下架");
            }
            p.addProperty("state", 1);
            return Backend.ok(null);
        }));
        // 删除帖子 (one's own)
        b.on("*", "/post/delpost", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            if (p == null || !p.get("userid").getAsString().equals(u.get("userid").getAsString())) {
                return Backend.fail(10002, "只能删除自己的帖子");
            }
            c.state.list("posts").remove(p);
            return Backend.ok(null);
        }));
        // 举报帖子
        b.on("*", "/post/reportpost", auth((c, u) -> {
            if (post(c.state, c.param("postid")) == null) {
                return Backend.fail(10002, "帖子不存在");
            }
            JsonObject r = new JsonObject();
            r.addProperty("postid", c.param("postid"));
            r.addProperty("userid", u.get("userid").getAsString());
            r.addProperty("content", String.valueOf(c.param("content")));
            r.addProperty("systime", LoginEndpoints.now());
            c.state.list("postreports").add(r);
            return Backend.ok(null);
        }));
    }

    /** 发帖: common posts (/post/addpost), questions (/answerpost/addanswerpost), houses and spaces (/housepost/addhousepost) */
    static void registerPublishing(Backend b) {
        // 发帖标签
        b.on("*", "/index/gettaglist", auth((c, u) -> MineEndpoints.list(c.state.list("neighbourtags"))));
        // 余额 (rewards paid from it)
        b.on("*", "/user/getintegralbalance", auth((c, u) -> ParkingEndpoints.ok("balance", wallet(c.state, u).get("balance").getAsDouble())));
        b.on("*", "/post/addpost", auth((c, u) -> publish(c, u, NoticeEndpoints.parseInt(c.param("posttype"), 0), "redallmoney")));
        b.on("*", "/answerpost/addanswerpost", auth((c, u) -> publish(c, u, 3, "rewardmoney")));
        b.on("*", "/housepost/addhousepost", auth((c, u) -> publish(c, u, 4, "redallmoney")));
        // 房产/车位贴: the user's own houses (certified owner) or parking spaces to offer; issold = already on offer
        b.on("*", "/housepost/gethouselist", auth((c, u) -> MineEndpoints.list(ownPlaces(c.state, u, false))));
        b.on("*", "/housepost/getparkingarealist", auth((c, u) -> MineEndpoints.list(ownPlaces(c.state, u, true))));
        // 发布区域: type 30/31 (parking) needs a space of the user's, others a house
        b.on("*", "/housepost/judgehousearea", auth((c, u) -> {
            int type = NoticeEndpoints.parseInt(c.param("type"), 10);
            boolean parking = type == 30 || type == 31;
            return ownPlaces(c.state, u, parking).size() > 0 ? Backend.ok(null)
                    : Backend.fail(10002, parking ? "您还没有车位信息" : "您还没有房产信息");
        }));
        // 修改房产/车位帖: one's own post as the edit forms read it, with the name of its house or space
        b.on("*", "/post/getpostupdateinfo", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            if (p == null || !p.get("userid").getAsString().equals(u.get("userid").getAsString())) {
                return Backend.fail(10002, "帖子不存在");
            }
            JsonObject v = view(c.state, p, u.get("userid").getAsString());
            v.addProperty("houseareaname", "");
            for (JsonElement e : ownPlaces(c.state, u, v.get("housetype").getAsInt() >= 30)) {
                if (e.getAsJsonObject().get("houseareaid").getAsString().equals(ParkingEndpoints.s(p, "houseareaid"))) {
                    v.add("houseareaname", e.getAsJsonObject().get("houseareaname"));
                }
            }
            return withMap(v);
        }));
        // 房产/车位图片: kept under a new id, as the other picture uploads
        b.on("res.housing.example", "/resources/uploadpic", auth((c, u) -> {
            JsonObject pics = c.state.table("pictures");
            String id = "pic" + (pics.size() + 1);
            JsonObject pic = new JsonObject();
            pic.addProperty("fileurl", "https://images.example/upload/" + id + "/" + (c.param("file") == null ? "image.jpg" : c.param("file")));
            pics.add(id, pic);
            Map<String, Object> m = ParkingEndpoints.ok("id", id);
            m.put("fileurl", pic.get("fileurl").getAsString());
            return m;
        }));
    }

    /** the houses the user owns (certified) or the user's parking spaces, as the publish screens' picker reads them */
    private static JsonArray ownPlaces(State s, JsonObject u, boolean parking) {
        JsonArray out = new JsonArray();
        if (parking) {
            for (JsonElement e : s.list("oldCarports")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("userid").getAsString().equals(u.get("userid").getAsString())) {
                    out.add(place(s, p.get("id").getAsString(), p.get("communityid").getAsString(), p.get("name").getAsString()));
                }
            }
            return out;
        }
        for (JsonElement e : s.list("residencepowers")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject h = HouseEndpoints.house(s, r.get("houseid").getAsString());
            if (h != null && HouseEndpoints.isMine(r, u) && r.get("powertype").getAsInt() == 3 && r.get("realState").getAsInt() == 2) {
                out.add(place(s, h.get("id").getAsString(), h.get("communityid").getAsString(),
                        h.get("buildingname").getAsString() + h.get("unitname").getAsString() + h.get("name").getAsString()));
            }
        }
        return out;
    }

    private static JsonObject place(State s, String id, String communityid, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("houseareaid", id);
        o.addProperty("communityid", communityid);
        o.addProperty("communityname", communityName(s, communityid));
        o.addProperty("houseareaname", name);
        boolean offered = false;
        for (JsonElement e : s.list("posts")) {
            JsonObject p = e.getAsJsonObject();
            // on offer: a post of it neither unpaid (-1) nor taken down (1)
            offered |= p.has("houseareaid") && p.get("houseareaid").getAsString().equals(id) && !(p.has("state") && p.get("state").getAsInt() != 0);
        }
        o.addProperty("issold", offered ? 1 : 0);
        return o;
    }

    /**
     * Stores a new post of the user. A reward (red packet or question reward) is paid from the balance (paytype 0; not
     * enough answers 10004) or by Alipay (101) / WeChat (102): then the answer carries the order to pay and the post
     * waits, unpaid, out of the lists.
     */
    private static Object publish(Backend.Call c, JsonObject u, int posttype, String moneyField) {
        String content = c.param("content");
        if (content == null || content.trim().length() < 5) {
            return Backend.fail(10003, "字数太少了，请多说几句吧~");
        }
        double money = 0;
        try {
            money = c.param(moneyField) == null || c.param(moneyField).isEmpty() ? 0 : Double.parseDouble(c.param(moneyField));
        } catch (NumberFormatException e) {
            return Backend.fail(10003, "金额格式错误");
        }
        if ("1".equals(c.param("redtype"))) {
            money = 0;  // 免费贴: a free post carries no red packet
        }
        int paytype = NoticeEndpoints.parseInt(c.param("paytype"), -1);
        JsonObject wallet = wallet(c.state, u);
        if (money > 0 && paytype == 0 && wallet.get("balance").getAsDouble() < money) {
            return Backend.fail(10004, "余额不足");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", "p" + (c.state.list("posts").size() + 1) + "-" + System.nanoTime() % 100000);
        // 修改 (isedit 1, from a post taken down): the user's own post is replaced under its id
        JsonObject old = "1".equals(c.param("isedit")) ? post(c.state, c.param("postid")) : null;
        if (old != null && old.get("userid").getAsString().equals(u.get("userid").getAsString())) {
            p.addProperty("id", old.get("id").getAsString());
        } else {
            old = null;
        }
        p.addProperty("userid", u.get("userid").getAsString());
        p.addProperty("posttype", posttype);
        p.addProperty("title", c.param("title") == null ? "" : c.param("title"));
        p.addProperty("content", content.trim());
        JsonArray pics = new JsonArray();
        if (String.valueOf(c.param("picids")).startsWith("[")) {
            // a house post sends its pictures as [{"picurl": ...}], the add-picture cell as {}
            for (JsonElement e : new com.google.gson.JsonParser().parse(c.param("picids")).getAsJsonArray()) {
                if (e.getAsJsonObject().has("picurl")) {
                    pics.add(e);
                }
            }
        }
        for (String id : String.valueOf(c.param("picids")).split(",")) {
            JsonObject pic = c.state.table("pictures").getAsJsonObject(id);
            if (pic != null) {
                JsonObject o = new JsonObject();
                o.addProperty("picid", id);
                o.add("picurl", pic.get("fileurl"));
                pics.add(o);
            }
        }
        p.add("piclist", pics);
        // a house or space post belongs to the community of that house or space
        p.addProperty("communityid", c.param("houseareacommunityid") != null && !c.param("houseareacommunityid").isEmpty()
                ? c.param("houseareacommunityid") : u.get("communityid").getAsString());
        p.addProperty("tagsname", c.param("tagsname") == null ? "" : c.param("tagsname"));
        p.addProperty("releasetime", LoginEndpoints.now());
        p.addProperty("pvcount", 0);
        p.addProperty("state", 0);
        p.addProperty("redid", money > 0 && posttype != 3 ? "r-" + p.get("id").getAsString() : "");
        if (money > 0 && posttype != 3) {
            JsonObject r = new JsonObject();
            r.addProperty("id", p.get("redid").getAsString());
            r.addProperty("postid", p.get("id").getAsString());
            r.addProperty("userid", u.get("userid").getAsString());
            r.addProperty("allmoney", money);
            r.addProperty("allcount", Math.max(1, NoticeEndpoints.parseInt(c.param("redallcount"), 1)));
            r.addProperty("redtheway", "1".equals(c.param("redtheway")) ? 1 : 0);
            r.add("receives", new JsonArray());
            c.state.list("redpackets").add(r);
        }
        if (posttype == 3) {
            p.addProperty("rewardtype", money > 0 ? 0 : -1);  // 0 a cash reward (￥), 1 points, -1 none
            p.addProperty("rewardmoney", money);
        }
        for (String f : new String[]{"housetype", "bedroom", "livingroom", "toilef", "floornum", "allfloornum", "decorattype"}) {
            if (c.param(f) != null) {
                p.addProperty(f, NoticeEndpoints.parseInt(c.param(f), 0));
            }
        }
        for (String f : new String[]{"area", "price"}) {
            if (c.param(f) != null) {
                p.addProperty(f, Double.parseDouble(c.param(f).isEmpty() ? "0" : c.param(f)));
            }
        }
        if (c.param("type") != null && posttype == 4) {
            // a house (type 5 rent, 6 sale: housetype 11 / 10) or a space (posttype 2; type 0 rent, 1 sale: housetype 31 / 30).
            // "price" is the rent a month, a space's price, or a house's price a m²; "money" the whole asking price
            int type = NoticeEndpoints.parseInt(c.param("type"), 0);
            boolean space = "2".equals(c.param("posttype"));
            p.addProperty("housetype", space ? (type == 1 ? 30 : 31) : (type == 6 ? 10 : 11));
            double price = p.has("price") ? p.get("price").getAsDouble() : 0;
            double area = p.has("area") ? p.get("area").getAsDouble() : 0;
            p.addProperty("money", !space && type == 6 ? Math.round(price * area * 100) / 100.0 : price);
            for (String f : new String[]{"underground", "fixed", "showday"}) {
                p.addProperty(f, NoticeEndpoints.parseInt(c.param(f), 0));
            }
            p.addProperty("houseareaid", String.valueOf(c.param("houseareaid")));
        }
        JsonObject map = new JsonObject();
        map.addProperty("postid", p.get("id").getAsString());
        map.addProperty("isthirdpay", money > 0 && (paytype == 101 || paytype == 102) ? 1 : 0);
        if (money > 0 && paytype == 0) {
            wallet.addProperty("balance", wallet.get("balance").getAsDouble() - money);
        } else if (money > 0 && (paytype == 101 || paytype == 102)) {
            p.addProperty("state", -1);
            if (paytype == 102) {
                JsonObject order = new JsonObject();
                for (String f : new String[]{"package", "appid", "sign", "partnerid", "noncestr", "timestamp"}) {
                    order.addProperty(f, f + "-" + p.get("id").getAsString());
                }
                order.addProperty("prepayid", "wx-" + p.get("id").getAsString());
                map.add("thirdpay", order);
            } else {
                map.addProperty("thirdpay", "out_trade_no=" + p.get("id").getAsString() + "&total_amount=" + money);
            }
        }
        c.state.list("posts").remove(old);
        c.state.list("posts").add(p);
        return withMap(map);
    }

    private static JsonObject wallet(State s, JsonObject u) {
        JsonObject w = s.table("wallets");
        if (!w.has(u.get("userid").getAsString())) {
            JsonObject o = new JsonObject();
            o.addProperty("balance", 0.0);
            o.addProperty("integral", 0);
            w.add(u.get("userid").getAsString(), o);
        }
        return w.getAsJsonObject(u.get("userid").getAsString());
    }

    /** 个人主页: a user's profile and counts, visitors, fans and follows */
    static void registerPeople(Backend b) {
        // 个人主页信息; a look at another user's page is kept in that user's visitor record
        b.on("*", "/user/getgaminfo", auth((c, u) -> {
            String me = u.get("userid").getAsString();
            String id = c.param("userid") == null || c.param("userid").isEmpty() ? me : c.param("userid");
            JsonObject who = gamUser(c.state, id);
            if (who == null) {
                return Backend.fail(10002, "用户不存在");
            }
            if (!id.equals(me)) {
                JsonObject v = new JsonObject();
                v.addProperty("accessid", "a" + (c.state.list("accessusers").size() + 1) + "-" + System.nanoTime() % 100000);
                v.addProperty("userid", id);
                v.addProperty("visitorid", me);
                v.addProperty("accesstime", LoginEndpoints.now());
                c.state.list("accessusers").add(v);
            }
            JsonObject map = who.deepCopy();
            map.addProperty("followcount", count(c.state, "userfollows", "userid", id));
            map.addProperty("tofollowcount", count(c.state, "userfollows", "touserid", id));
            map.addProperty("pvcount", count(c.state, "accessusers", "userid", id));
            map.addProperty("postcount", count(c.state, "posts", "userid", id));
            map.addProperty("isfollow", follows(c.state, me, id) ? 1 : 0);
            map.addProperty("isme", id.equals(me) ? 1 : 0);
            return withMap(map);
        }));
        // 访客记录 of a user (newest first, 20 a page); delete one or all (one's own record only)
        b.on("*", "/user/getaccessuserinfo", auth((c, u) -> {
            String id = c.param("userid") == null || c.param("userid").isEmpty() ? u.get("userid").getAsString() : c.param("userid");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : c.state.list("accessusers")) {
                if (e.getAsJsonObject().get("userid").getAsString().equals(id)) {
                    all.add(e.getAsJsonObject());
                }
            }
            all.sort((x, y) -> y.get("accesstime").getAsString().compareTo(x.get("accesstime").getAsString()));
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
                JsonObject visitor = gamUser(c.state, all.get(i).get("visitorid").getAsString());
                JsonObject o = new JsonObject();
                o.add("accessid", all.get(i).get("accessid"));
                o.add("userid", visitor.get("userid"));
                o.add("nickname", visitor.get("nickname"));
                o.add("picurl", visitor.get("userpicurl"));
                o.add("accesstime", all.get(i).get("accesstime"));
                out.add(o);
            }
            return MineEndpoints.list(out);
        }));
        b.on("*", "/user/deleteaccessuser", auth((c, u) -> removeVisits(c, u, c.param("accessid"))));
        b.on("*", "/user/deleteallaccessuser", auth((c, u) -> removeVisits(c, u, null)));
        // 粉丝 (who follow the user; istoyou = whether the viewer follows them, see isto) and 关注 (whom the user follows;
        // istomy = they follow the user back), optionally by name
        b.on("*", "/userfllow/gettofllowuser", auth((c, u) -> people(c, u, true)));
        b.on("*", "/userfllow/getfllowuser", auth((c, u) -> people(c, u, false)));
        // 我的关注 of the old screens (赠予 on gamapi.example-service.example, Me_User on api.service.example): the users the
        // caller follows, 20 a page; 99999 when none
        b.on("*", "/userfollow/getfollow", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("userfollows")) {
                if (e.getAsJsonObject().get("userid").getAsString().equals(u.get("userid").getAsString())) {
                    out.add(gamUser(c.state, e.getAsJsonObject().get("touserid").getAsString()));
                }
            }
            return ParkingEndpoints.oldList(ParkingEndpoints.page(c, out, 20));
        }));
    }

    /** 红包 of a post: its state for the viewer, grabbing a share, who got how much; 点赞列表 */
    static void registerRedPackets(Backend b) {
        b.on("*", "/red/getredstate", auth((c, u) -> {
            JsonObject r = packet(c.state, c.param("redid"));
            if (r == null) {
                return Backend.fail(10002, "红包不存在");
            }
            JsonObject map = new JsonObject();
            map.add("id", r.get("id"));
            map.addProperty("state", r.getAsJsonArray("receives").size() < r.get("allcount").getAsInt() ? 0 : 1);
            map.addProperty("isreceive", received(r, u.get("userid").getAsString()) != null ? 1 : 0);
            return withMap(map);
        }));
        // 抢红包: once a user, while shares are left; an even packet splits evenly, a random one by lot (the last share
        // takes the rest); the share goes to the balance
        b.on("*", "/red/receivered", auth((c, u) -> {
            JsonObject r = packet(c.state, c.param("redid"));
            String me = u.get("userid").getAsString();
            if (r == null) {
                return Backend.fail(10002, "红包不存在");
            }
            if (received(r, me) != null) {
                return Backend.fail(10003, "您已经领过这个红包了");
            }
            JsonArray got = r.getAsJsonArray("receives");
            int left = r.get("allcount").getAsInt() - got.size();
            if (left <= 0) {
                return Backend.fail(10004, "手慢了，红包派完了");
            }
            double rest = r.get("allmoney").getAsDouble();
            for (JsonElement e : got) {
                rest -= e.getAsJsonObject().get("money").getAsDouble();
            }
            double money;
            if (left == 1) {
                money = rest;
            } else if (r.get("redtheway").getAsInt() == 1) {
                money = r.get("allmoney").getAsDouble() / r.get("allcount").getAsInt();
            } else {
                double lot = new java.util.Random((r.get("id").getAsString() + me).hashCode()).nextDouble();
                money = Math.max(0.01, rest / left * (0.5 + lot));
            }
            money = Math.round(money * 100) / 100.0;
            JsonObject g = new JsonObject();
            g.addProperty("userid", me);
            g.addProperty("money", money);
            g.addProperty("systime", LoginEndpoints.now());
            got.add(g);
            JsonObject w = wallet(c.state, u);
            w.addProperty("balance", w.get("balance").getAsDouble() + money);
            JsonObject map = new JsonObject();
            map.addProperty("money", money);
            return withMap(map);
        }));
        b.on("*", "/red/getreceiveinfo", auth((c, u) -> {
            JsonObject r = packet(c.state, c.param("redid"));
            if (r == null) {
                return Backend.fail(10002, "红包不存在");
            }
            String me = u.get("userid").getAsString();
            JsonObject sender = gamUser(c.state, r.get("userid").getAsString());
            JsonArray got = r.getAsJsonArray("receives");
            double rest = r.get("allmoney").getAsDouble();
            double best = 0;
            for (JsonElement e : got) {
                rest -= e.getAsJsonObject().get("money").getAsDouble();
                best = Math.max(best, e.getAsJsonObject().get("money").getAsDouble());
            }
            JsonObject map = new JsonObject();
            map.add("id", r.get("id"));
            map.add("redtype", r.get("redtheway"));
            map.addProperty("state", got.size() < r.get("allcount").getAsInt() ? 0 : 1);
            map.addProperty("title", sender.get("nickname").getAsString() + "的红包");
            map.addProperty("subtitle", "邻里同乐");
            map.add("userid", sender.get("userid"));
            map.add("nickname", sender.get("nickname"));
            map.add("userpicurl", sender.get("userpicurl"));
            map.addProperty("temppicurl", "");
            map.addProperty("lastmoney", Math.round(rest * 100) / 100.0);
            map.add("allcount", r.get("allcount"));
            map.add("allmoney", r.get("allmoney"));
            map.addProperty("lastcount", r.get("allcount").getAsInt() - got.size());
            JsonArray list = new JsonArray();
            for (JsonElement e : got) {
                JsonObject g = e.getAsJsonObject();
                JsonObject who = gamUser(c.state, g.get("userid").getAsString());
                JsonObject o = new JsonObject();
                o.add("userid", who.get("userid"));
                o.add("nickname", who.get("nickname"));
                o.add("userpicurl", who.get("userpicurl"));
                o.add("money", g.get("money"));
                o.add("systime", g.get("systime"));
                o.addProperty("ishot", got.size() > 1 && g.get("money").getAsDouble() == best ? 1 : 0);
                o.addProperty("isme", me.equals(g.get("userid").getAsString()) ? 1 : 0);
                list.add(o);
            }
            map.add("list", list);
            return withMap(map);
        }));
        // 点赞的人 of a post, newest first, 20 a page
        b.on("*", "/postpraise/getpraise", auth((c, u) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : c.state.list("postpraises")) {
                if (e.getAsJsonObject().get("postid").getAsString().equals(c.param("postid"))) {
                    all.add(e.getAsJsonObject());
                }
            }
            all.sort((x, y) -> y.get("systime").getAsString().compareTo(x.get("systime").getAsString()));
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
                JsonObject who = gamUser(c.state, all.get(i).get("userid").getAsString());
                JsonObject o = new JsonObject();
                o.add("userid", who.get("userid"));
                o.add("nickname", who.get("nickname"));
                o.add("userpicurl", who.get("userpicurl"));
                o.add("systime", all.get(i).get("systime"));
                o.addProperty("isme", who.get("userid").getAsString().equals(u.get("userid").getAsString()) ? 1 : 0);
                out.add(o);
            }
            return MineEndpoints.list(out);
        }));
    }

    static JsonObject packet(State s, String id) {
        for (JsonElement e : s.list("redpackets")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject received(JsonObject packet, String userid) {
        for (JsonElement e : packet.getAsJsonArray("receives")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 问答: a question, its answers (first-level comments), likes of answers and adopting the best one */
    static void registerQuestions(Backend b) {
        b.on("*", "/answerpost/getanswerpostinfo", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            if (p == null) {
                return Backend.fail(10002, "帖子已删除");
            }
            String me = u.get("userid").getAsString();
            p.addProperty("pvcount", p.get("pvcount").getAsInt() + 1);
            JsonObject map = view(c.state, p, me);
            JsonObject viewer = gamUser(c.state, me);
            map.add("myuserid", viewer.get("userid"));
            map.add("mynickname", viewer.get("nickname"));
            map.add("myuserpicurl", viewer.get("userpicurl"));
            map.addProperty("mysystime", LoginEndpoints.now());
            map.addProperty("age", String.valueOf(map.get("age").getAsInt()));
            int answers = 0;  // first-level comments only, as the answer list shows them
            for (JsonElement e : c.state.list("postcomments")) {
                answers += e.getAsJsonObject().get("postid").getAsString().equals(p.get("id").getAsString())
                        && e.getAsJsonObject().get("commentid").getAsString().isEmpty() ? 1 : 0;
            }
            map.addProperty("answercount", answers);
            JsonObject agreed = p.has("agreeid") ? comment(c.state, p.get("agreeid").getAsString()) : null;
            map.addProperty("isagree", agreed != null ? 1 : 0);
            if (agreed != null) {
                map.add("agreeanswer", answer(c.state, agreed, me));
            }
            map.addProperty("flag", 0);
            map.addProperty("islogin", 1);
            map.addProperty("iscanclose", 0);
            map.addProperty("isclose", agreed != null);
            for (String f : new String[]{"advgototype", "advgotourl", "advpicid", "advtitle"}) {
                map.addProperty(f, "");
            }
            return withMap(map);
        }));
        Backend.Endpoint answers = auth((c, u) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : c.state.list("postcomments")) {
                JsonObject k = e.getAsJsonObject();
                if (k.get("postid").getAsString().equals(c.param("postid")) && k.get("commentid").getAsString().isEmpty()) {
                    all.add(k);
                }
            }
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
                out.add(answer(c.state, all.get(i), u.get("userid").getAsString()));
            }
            return MineEndpoints.list(out);
        });
        b.on("*", "/answerpost/getanswerlist", answers);
        // 回答点赞 (praisetype 0) / 取消 (1)
        b.on("*", "/answerpost/praiseanswer", auth((c, u) -> {
            if (comment(c.state, c.param("commentid")) == null) {
                return Backend.fail(10002, "回答已删除");
            }
            toggle(c.state, "answerpraises", "commentid", c.param("commentid"), u, !"1".equals(c.param("praisetype")));
            return Backend.ok(null);
        }));
        // 采纳: only the asker, once, an answer of another user to this question; the reward goes to its author
        b.on("*", "/answerpost/agreeanswer", auth((c, u) -> {
            JsonObject p = post(c.state, c.param("postid"));
            JsonObject a = comment(c.state, c.param("commentid"));
            if (p == null || a == null || !a.get("postid").getAsString().equals(p.get("id").getAsString())) {
                return Backend.fail(10002, "回答不存在");
            }
            if (!p.get("userid").getAsString().equals(u.get("userid").getAsString())) {
                return Backend.fail(10003, "只有提问者可以采纳");
            }
            if (p.has("agreeid")) {
                return Backend.fail(10003, "已采纳过答案");
            }
            if (a.get("userid").getAsString().equals(u.get("userid").getAsString())) {
                return Backend.fail(10003, "不能采纳自己的回答");
            }
            p.addProperty("agreeid", a.get("id").getAsString());
            double reward = p.has("rewardmoney") ? p.get("rewardmoney").getAsDouble() : 0;
            JsonObject w = c.state.table("wallets");
            String to = a.get("userid").getAsString();
            if (reward > 0) {
                if (!w.has(to)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("balance", 0.0);
                    o.addProperty("integral", 0);
                    w.add(to, o);
                }
                w.getAsJsonObject(to).addProperty("balance", w.getAsJsonObject(to).get("balance").getAsDouble() + reward);
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("errmsg", "采纳成功");
            return m;
        }));
        // 回答详情: the answer (map) and its follow-ups (list)
        b.on("*", "/answerpost/getanswercomment", auth((c, u) -> {
            JsonObject a = comment(c.state, c.param("commentid"));
            if (a == null) {
                return Backend.fail(10002, "回答已删除");
            }
            String me = u.get("userid").getAsString();
            JsonObject p = post(c.state, a.get("postid").getAsString());
            JsonObject viewer = gamUser(c.state, me);
            JsonObject map = answer(c.state, a, me);
            map.add("myuserid", viewer.get("userid"));
            map.add("mynickname", viewer.get("nickname"));
            map.add("myuserpicurl", viewer.get("userpicurl"));
            map.addProperty("flag", 0);
            map.addProperty("isagree", p != null && p.has("agreeid") ? 1 : 0);
            map.addProperty("isthisagree", p != null && p.has("agreeid") && p.get("agreeid").getAsString().equals(a.get("id").getAsString()) ? 1 : 0);
            map.addProperty("ispostmine", p != null && p.get("userid").getAsString().equals(me) ? 1 : 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("postcomments")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("commentid").getAsString().equals(a.get("id").getAsString())) {
                    JsonObject v = comment(c.state, r, me);
                    JsonObject to = gamUser(c.state, r.get("touserid").getAsString());
                    v.add("tonickname", to.get("nickname"));
                    v.add("touserpicurl", to.get("userpicurl"));
                    v.addProperty("pkcode", r.get("id").getAsString());
                    v.addProperty("isfirst", 0);
                    out.add(v);
                }
            }
            Map<String, Object> m = MineEndpoints.list(out);
            m.put("map", map);
            return m;
        }));
    }

    private static JsonObject answer(State s, JsonObject k, String me) {
        JsonObject v = comment(s, k, me);
        String id = k.get("id").getAsString();
        v.addProperty("praisecount", count(s, "answerpraises", "commentid", id));
        v.addProperty("ispraise", has(s, "answerpraises", "commentid", id, me) ? 1 : 0);
        v.addProperty("ishavesecond", v.get("commentcount").getAsInt() > 0 ? 1 : 0);
        return v;
    }

    /** 私信: sending a letter (kept for the peer's next sync, /gamsync/getusergamsync) and the peer's card */
    static void registerChat(Backend b) {
        // a chat picture or voice recording, uploaded before the letter that carries its id and address
        b.on("upload.example", "/resources/uploadpic", auth((c, u) -> ParkingEndpoints.upload(c)));
        b.on("*", "/gamsync/addgamsync", auth((c, u) -> {
            String to = c.param("touserid");
            int msgtype = NoticeEndpoints.parseInt(c.param("msgtype"), 0);
            if (gamUser(c.state, to) == null) {
                return Backend.fail(10002, "用户不存在");
            }
            if (msgtype == 0 && (c.param("content") == null || c.param("content").isEmpty())) {
                return Backend.fail(10003, "消息不能为空");
            }
            if ((msgtype == 1 || msgtype == 2) && (c.param("fileurl") == null || c.param("fileurl").isEmpty())) {
                return Backend.fail(10003, "文件未上传");
            }
            long id = 0;
            for (JsonElement e : c.state.list("letters")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject me = gamUser(c.state, u.get("userid").getAsString());
            JsonObject l = new JsonObject();
            l.addProperty("id", id + 1);
            l.addProperty("touserid", to);
            // the sender's chat type (ChattingActivity: 1 one-to-one, 2 group) kept as the sync reads it (0 one-to-one, 1 group)
            l.addProperty("type", "2".equals(c.param("type")) ? "1" : "0");
            l.addProperty("msgtype", msgtype);
            l.addProperty("senduserid", u.get("userid").getAsString());
            l.addProperty("sendusername", me == null ? "" : me.get("nickname").getAsString());
            l.addProperty("content", c.param("content") == null ? "" : c.param("content"));
            l.addProperty("fileurl", c.param("fileurl") == null ? "" : c.param("fileurl"));
            l.addProperty("sendtime", LoginEndpoints.now());
            c.state.list("letters").add(l);
            JsonObject map = new JsonObject();
            map.addProperty("id", String.valueOf(id + 1));
            return withMap(map);
        }));
        b.on("*", "/user/getoneuserinfo", auth((c, u) -> {
            JsonObject who = gamUser(c.state, c.param("userid"));
            if (who == null) {
                return Backend.fail(10002, "用户不存在");
            }
            JsonObject map = who.deepCopy();
            // the user's own picture first (the letters and chat screens take piclist[0] as the head picture), then
            // their post pictures
            JsonArray pics = new JsonArray();
            JsonObject own = new JsonObject();
            own.add("fileurl", who.get("userpicurl"));
            pics.add(own);
            for (JsonElement e : c.state.list("posts")) {
                if (e.getAsJsonObject().get("userid").getAsString().equals(who.get("userid").getAsString())) {
                    for (JsonElement pic : e.getAsJsonObject().getAsJsonArray("piclist")) {
                        JsonObject o = new JsonObject();
                        o.add("fileurl", pic.getAsJsonObject().get("picurl"));
                        pics.add(o);
                    }
                }
            }
            map.add("piclist", pics);
            return withMap(map);
        }));
    }

    private static Object removeVisits(Backend.Call c, JsonObject u, String accessid) {
        Iterator<JsonElement> it = c.state.list("accessusers").iterator();
        while (it.hasNext()) {
            JsonObject v = it.next().getAsJsonObject();
            if (v.get("userid").getAsString().equals(u.get("userid").getAsString())
                    && (accessid == null || accessid.equals(v.get("accessid").getAsString()))) {
                it.remove();
            }
        }
        return Backend.ok(null);
    }

    private static Object people(Backend.Call c, JsonObject u, boolean fans) {
        String me = u.get("userid").getAsString();
        String id = c.param("userid") == null || c.param("userid").isEmpty() ? me : c.param("userid");
        String name = c.param("name");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : c.state.list("userfollows")) {
            JsonObject f = e.getAsJsonObject();
            if ((fans ? f.get("touserid") : f.get("userid")).getAsString().equals(id)) {
                JsonObject who = gamUser(c.state, (fans ? f.get("userid") : f.get("touserid")).getAsString());
                if (who != null && (name == null || who.get("nickname").getAsString().contains(name))) {
                    all.add(who);
                }
            }
        }
        int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(all.size(), page * 20); i++) {
            JsonObject who = all.get(i);
            JsonObject o = new JsonObject();
            o.add("id", who.get("userid"));
            o.add("nickname", who.get("nickname"));
            o.add("sex", who.get("sex"));
            o.add("age", who.get("age"));
            o.add("signature", who.get("signature"));
            o.add("userpic", who.get("userpicurl"));
            if (fans) {
                o.addProperty("istoyou", isto(c.state, me, who.get("userid").getAsString()));
            } else {
                o.addProperty("istomy", follows(c.state, who.get("userid").getAsString(), id) ? 1 : 0);
            }
            out.add(o);
        }
        return MineEndpoints.list(out);
    }

    /** the post as the lists and details read it, with counts and the viewer's own marks */
    static JsonObject view(State s, JsonObject p, String me) {
        JsonObject v = p.deepCopy();
        String id = p.get("id").getAsString();
        for (String f : new String[]{"istop", "fixed", "pictype", "itemcount", "housetype", "rewardtype", "votostate", "state"}) {
            if (!v.has(f)) {
                v.addProperty(f, 0);
            }
        }
        for (String f : new String[]{"rewardmoney", "money"}) {
            if (!v.has(f)) {
                v.addProperty(f, 0.0);
            }
        }
        if (!v.has("itemlist")) {
            v.add("itemlist", new JsonArray());
        }
        // redtype as the list and the details read it: 0 = the post carries a red packet, -1 none
        JsonObject packet = p.has("redid") ? packet(s, p.get("redid").getAsString()) : null;
        v.addProperty("redtype", packet == null ? -1 : 0);
        if (p.get("posttype").getAsInt() == 3 && !p.has("price")) {
            v.add("price", v.get("rewardmoney"));  // the neighbour tab's list shows a question's 悬赏 from price
        }
        v.addProperty("gotourl", "");
        v.addProperty("sharegotourl", "http://api.example/APP/pptReleaseDetailsShare.html?postid=" + id);
        JsonObject author = gamUser(s, p.get("userid").getAsString());
        for (String f : new String[]{"nickname", "userpicurl", "sex", "age"}) {
            v.add(f, author.get(f));
        }
        v.addProperty("communityname", communityName(s, p.get("communityid").getAsString()));
        v.addProperty("praisecount", count(s, "postpraises", "postid", id));
        v.addProperty("commentcount", count(s, "postcomments", "postid", id));
        v.addProperty("ispraise", has(s, "postpraises", "postid", id, me) ? 1 : 0);
        v.addProperty("iscollect", has(s, "postcollects", "postid", id, me) ? 1 : 0);
        v.addProperty("isuserfollow", follows(s, me, p.get("userid").getAsString()) ? 1 : 0);
        v.addProperty("isme", me.equals(p.get("userid").getAsString()) ? 1 : 0);
        JsonArray praisers = new JsonArray();
        for (JsonElement e : s.list("postpraises")) {
            if (e.getAsJsonObject().get("postid").getAsString().equals(id)) {
                JsonObject who = gamUser(s, e.getAsJsonObject().get("userid").getAsString());
                JsonObject pr = new JsonObject();
                pr.add("userid", who.get("userid"));
                pr.add("nickname", who.get("nickname"));
                pr.add("userpicurl", who.get("userpicurl"));
                praisers.add(pr);
            }
        }
        v.add("praiselist", praisers);
        return v;
    }

    private static JsonObject comment(State s, JsonObject k, String me) {
        JsonObject v = k.deepCopy();
        JsonObject who = gamUser(s, k.get("userid").getAsString());
        v.add("nickname", who.get("nickname"));
        v.add("userpicurl", who.get("userpicurl"));
        v.addProperty("isme", me.equals(k.get("userid").getAsString()) ? 1 : 0);
        v.addProperty("commentcount", count(s, "postcomments", "commentid", k.get("id").getAsString()));
        return v;
    }

    private static JsonObject comment(State s, String id) {
        for (JsonElement e : s.list("postcomments")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static Map<String, Object> withMap(JsonObject map) {
        return ParkingEndpoints.ok("map", map);
    }

    static JsonObject post(State s, String id) {
        for (JsonElement e : s.list("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject gamUser(State s, String userid) {
        for (JsonElement e : s.list("gamusers")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int count(State s, String kind, String field, String value) {
        int n = 0;
        for (JsonElement e : s.list(kind)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }

    /** whether the user holds an entry of this kind for the value (a like, a collect, a follow) */
    static boolean has(State s, String kind, String field, String value, String userid) {
        for (JsonElement e : s.list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(field).getAsString().equals(value) && o.get("userid").getAsString().equals(userid)) {
                return true;
            }
        }
        return false;
    }

    static boolean follows(State s, String userid, String touserid) {
        return has(s, "userfollows", "touserid", touserid, userid);
    }

    /** the viewer's follow of another user as the fan lists read it (MyFansAdapter): -1 none, 0 followed, 1 mutual */
    static int isto(State s, String me, String other) {
        return !follows(s, me, other) ? -1 : follows(s, other, me) ? 1 : 0;
    }

    /** adds (on) or removes (off) the user's entry of this kind for the value */
    static void toggle(State s, String kind, String field, String value, JsonObject user, boolean on) {
        String me = user.get("userid").getAsString();
        if (on && !has(s, kind, field, value, me)) {
            JsonObject o = new JsonObject();
            o.addProperty(field, value);
            o.addProperty("userid", me);
            o.addProperty("systime", LoginEndpoints.now());
            s.list(kind).add(o);
        } else if (!on) {
            Iterator<JsonElement> it = s.list(kind).iterator();
            while (it.hasNext()) {
                JsonObject o = it.next().getAsJsonObject();
                if (o.get(field).getAsString().equals(value) && o.get("userid").getAsString().equals(me)) {
                    it.remove();
                }
            }
        }
    }

    private static String community(Backend.Call c, JsonObject user) {
        String sent = c.param("communityid");
        return sent == null || sent.isEmpty() ? user.get("communityid").getAsString() : sent;
    }

    private static String city(Backend.Call c, String communityid) {
        JsonObject comm = CommunityEndpoints.community(c.state, communityid);
        return comm == null ? "" : comm.get("cityid").getAsString();
    }

    static String communityName(State s, String communityid) {
        JsonObject comm = CommunityEndpoints.community(s, communityid);
        return comm == null ? "" : comm.get("name").getAsString();
    }
}
