// Stands in for the app's remote news backend (api.example, news.example, api.feedapp.example,
// news.sample-portal.example, astats.sample-portal.example): the in-memory state and rules behind
// backend.NewsServer, seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Users, columns, articles, voice posts, comments, collects, gold and everything kept. */
final class NewsStore {
    static final int PAGE = 5;
    /** The key that UserConfig.BuidParam passes to DES.AES_Encrypt. */
    static final String TOKEN_KEY = "YOUR_AES_KEY_16B";

    static final class User {
        String mid, name, password, nickname, userpic = "", old = "", sign, bindkey, unionid = "", regTime;
        int fen;
        /** Yuan from red packets, beside the fen's worth. */
        double money;
        List<Map<String, Object>> yes, no;
    }

    static final class Article {
        String id, model, author, title, smalltext, countType;
        int catid, type, views, shares;
        long time;
        List<String> images = new ArrayList<>(), body = new ArrayList<>();
    }

    static final class Voice {
        String yyid, owner = "", nickname, pic = "", city, title, content, yyUrl, volumn;
        int catid, lenth, playnum, sharenum, seedDings;
        long time;
        List<String> images = new ArrayList<>();
        Set<String> dings = new HashSet<>();
    }

    static final class Comment {
        int id, pltype, length;
        String model, articleid, userid, nickname, userpic, content, title, volumn = "", yyUrl = "",
                hfuserid = "", hfnickname = "";
        long time;
        /** The top-level comment a reply hangs under (null for a top-level comment); hfuserid/hfnickname name whom it answers. */
        Comment parent;
        List<Comment> replies = new ArrayList<>();
        Set<String> likers = new HashSet<>();
    }

    static final class Blob {
        final String type;
        final byte[] data;

        Blob(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    final Random random = new SecureRandom();
    final long started = System.currentTimeMillis();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, List<Map<String, Object>>> columns = new HashMap<>();
    final List<Article> articles = new ArrayList<>();
    final List<Voice> voices = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    /** mid -> "model:id", newest last. */
    final Map<String, LinkedHashSet<String>> collects = new HashMap<>();
    /** "mid|artid|day" of each reading reward paid. */
    final Set<String> rewarded = new HashSet<>();
    final Set<String> popsShown = new HashSet<>();
    /** "mid|page" of each red packet opened. */
    final Set<String> packetsOpened = new HashSet<>();
    /** Every report, stat, feedback and pop-up return, in arrival order. */
    final List<Map<String, String>> kept = new ArrayList<>();
    final Map<String, Blob> files = new HashMap<>();
    /** mid -> size of kept when that reader last cleared the reading history. */
    final Map<String, Integer> historyCleared = new HashMap<>();
    int nextMid = 3000230, nextComment = 1, nextVoice = 6001;

    NewsStore(String seedJson) {
        seed = gson.fromJson(seedJson, JsonObject.class);
        Map<String, List<Map<String, Object>>> cols = gson.fromJson(seed.get("columns"),
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        for (Map.Entry<String, List<Map<String, Object>>> e : cols.entrySet()) {
            for (Map<String, Object> c : e.getValue()) {
                for (Map.Entry<String, Object> f : c.entrySet()) {
                    if (f.getValue() instanceof Number) f.setValue(((Number) f.getValue()).intValue());
                }
                c.put("model", e.getKey());
            }
            columns.put(e.getKey(), e.getValue());
        }
        for (JsonElement el : seed.getAsJsonArray("articles")) {
            JsonObject o = el.getAsJsonObject();
            Article a = new Article();
            a.id = str(o, "id");
            a.model = str(o, "model");
            a.catid = o.get("catid").getAsInt();
            a.type = o.get("type").getAsInt();
            a.author = str(o, "author");
            a.title = str(o, "title");
            a.smalltext = str(o, "smalltext");
            a.countType = str(o, "count_type");
            a.time = started - o.get("ageMinutes").getAsLong() * 60000L;
            for (JsonElement i : o.getAsJsonArray("images")) a.images.add(i.getAsString());
            for (JsonElement p : o.getAsJsonArray("body")) a.body.add(p.getAsString());
            articles.add(a);
        }
        sortByTime(articles, a -> a.time);
        for (JsonElement el : seed.getAsJsonArray("voices")) {
            JsonObject o = el.getAsJsonObject();
            Voice v = new Voice();
            v.yyid = str(o, "yyid");
            v.catid = o.get("catid").getAsInt();
            v.nickname = str(o, "nickname");
            v.city = str(o, "city");
            v.title = str(o, "title");
            v.content = str(o, "content");
            v.lenth = o.get("lenth").getAsInt();
            v.volumn = o.get("volumn").toString();
            v.playnum = o.get("playnum").getAsInt();
            v.seedDings = o.get("dingnum").getAsInt();
            v.sharenum = o.get("sharenum").getAsInt();
            v.time = started - o.get("ageMinutes").getAsLong() * 60000L;
            v.yyUrl = "/media/" + v.yyid + ".wav";
            files.put(v.yyUrl, new Blob("audio/wav", NewsServer.tone(v.lenth)));
            for (JsonElement i : o.getAsJsonArray("images")) v.images.add(i.getAsString());
            voices.add(v);
        }
        sortByTime(voices, v -> v.time);
        JsonObject up = seed.getAsJsonObject("update");
        files.put("/download/" + str(up, "file"), new Blob("application/vnd.android.package-archive",
                NewsServer.zip("release-notes.txt", str(up, "intro"))));
    }

    // ---------------------------------------------------------------- accounts

    Map<String, Object> sendmsg(NewsServer.Req r) {
        String phone = r.get("phone");
        if (!isPhone(phone)) return err(400, "请输入正确的手机号");
        // "register" is also what binding WeChat to a phone asks for, registered or not; /v3/reg refuses a taken number.
        if ("forget".equals(r.get("sendType")) && byName(phone) == null) return err(400, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // The code only goes to this server's console and is never texted to the phone, unlike a
        // live SMS service.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        Map<String, Object> m = ok("验证码已发送");
        m.put("data", map("code", ""));
        return m;
    }

    Map<String, Object> reg(NewsServer.Req r) {
        String phone = r.get("name"), password = r.get("password");
        if (!isPhone(phone)) return err(400, "请输入正确的手机号");
        if (byName(phone) != null) return err(400, "该手机号已注册");
        if (!takeCode(phone, r.get("code"))) return err(400, "验证码错误");
        if (!goodPassword(password)) return err(400, "密码为6-16位");
        User u = newUser(phone, password);
        return memberInfo(u, "注册成功", r.base);
    }

    Map<String, Object> login(NewsServer.Req r) {
        User u = byName(r.get("name"));
        if (u == null) return err(400, "账号不存在");
        if (u.password == null || !u.password.equals(r.get("password"))) return err(400, "密码错误");
        return memberInfo(u, "登录成功", r.base);
    }

    /** One-tap sign-in: the sign-in stand-in's token is "onekey-" + the phone number. */
    Map<String, Object> yjlogin(NewsServer.Req r) {
        String token = r.get("token_onekey", "");
        String phone = token.startsWith("onekey-") ? token.substring(7) : "";
        if (!isPhone(phone)) return err(400, "一键登录失败，请用密码登录");
        User u = byName(phone);
        if (u == null) u = newUser(phone, null);
        return memberInfo(u, "登录成功", r.base);
    }

    Map<String, Object> forget(NewsServer.Req r) {
        User u = byName(r.get("name"));
        if (u == null) return err(400, "该手机号未注册");
        if (!takeCode(u.name, r.get("code"))) return err(400, "验证码错误");
        if (!goodPassword(r.get("password"))) return err(400, "密码为6-16位");
        u.password = r.get("password");
        return ok("密码已重置");
    }

    Map<String, Object> editPassword(NewsServer.Req r) {
        User u = byName(r.get("name"));
        if (u == null) return err(400, "账号不存在");
        if (u.password == null || !u.password.equals(r.get("oldpassword"))) return err(400, "原密码错误");
        if (!goodPassword(r.get("newpassword"))) return err(400, "密码为6-16位");
        u.password = r.get("newpassword");
        return ok("密码修改成功");
    }

    Map<String, Object> memberinfo(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return err(101, "登录已失效，请重新登录");
        Map<String, Object> data = member(u, r.base);
        data.put("ischeck", "0");
        data.put("mymsg", r.base + "/pages/msg.html");
        data.put("ismsg", "0");
        data.put("istask", rewarded.stream().anyMatch(k -> k.startsWith(u.mid + "|")) ? "0" : "1");
        List<Map<String, Object>> menu = new ArrayList<>();
        for (JsonElement el : seed.getAsJsonArray("menu")) {
            JsonObject o = el.getAsJsonObject();
            String page = str(o, "page");
            menu.add(map("key", str(o, "key"), "icon", r.base + str(o, "icon"), "name", str(o, "name"),
                    "desc", str(o, "desc"), "desc_color", str(o, "desc_color"),
                    "url", page.isEmpty() ? "" : r.base + "/pages/" + page + ".html"));
        }
        data.put("menu", menu);
        List<Map<String, Object>> ads = new ArrayList<>();
        for (JsonElement el : seed.getAsJsonArray("ads")) {
            JsonObject o = el.getAsJsonObject();
            ads.add(map("type", str(o, "type"), "url", r.base + "/pages/" + str(o, "page") + ".html",
                    "img", r.base + str(o, "img")));
        }
        data.put("ad", ads);
        Map<String, Object> m = ok("成功");
        m.put("data", data);
        return m;
    }

    /** Profile edit (CompleteInfoPresenter): nickname, old (age) and an optional picture. */
    Map<String, Object> editInfo(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        if (!r.get("nickname", "").isEmpty()) u.nickname = r.get("nickname");
        if (r.get("old") != null) u.old = r.get("old");
        NewsServer.Part pic = r.file("userpic");
        if (pic != null) u.userpic = keep("avatar-" + u.mid, pic);
        Map<String, Object> m = ok("保存成功");
        m.put("data", member(u, r.base));
        return m;
    }

    Map<String, Object> wechatReg(NewsServer.Req r) {
        User u = byUnionid(r.get("unionid"));
        if (u == null) return err(403, "请绑定手机号");
        return loginTip(u);
    }

    Map<String, Object> wechatRegCheckPhone(NewsServer.Req r) {
        if (!isPhone(r.get("phone"))) return err(401, "请输入正确的手机号");
        return byName(r.get("phone")) != null ? ok("已注册") : err(400, "请设置登录密码");
    }

    Map<String, Object> wechatReg2(NewsServer.Req r) {
        String phone = r.get("phone"), unionid = r.get("unionid", "");
        if (!isPhone(phone) || unionid.isEmpty()) return err(400, "参数错误");
        if (!takeCode(phone, r.get("code"))) return err(400, "验证码错误");
        User u = byName(phone);
        if (u == null) {
            if (!goodPassword(r.get("password"))) return err(400, "请设置6-16位登录密码");
            u = newUser(phone, r.get("password"));
        }
        bindWeixin(u, r);
        return loginTip(u);
    }

    Map<String, Object> bindWeixin(NewsServer.Req r) {
        User u = null;
        for (User x : users.values()) if (x.bindkey.equals(r.get("bindkey"))) u = x;
        if (u == null) u = user(r);
        if (u == null) return needLogin(r);
        if (r.get("unionid", "").isEmpty()) return err(400, "绑定失败");
        User other = byUnionid(r.get("unionid"));
        if (other != null && other != u) return err(400, "该微信已绑定其他账号");
        bindWeixin(u, r);
        return ok("绑定成功");
    }

    // ---------------------------------------------------------------- columns

    Map<String, Object> catAll(NewsServer.Req r) {
        List<Map<String, Object>> cols = columns.get(r.get("model", "news")), out = new ArrayList<>();
        if (cols == null) return err(400, "没有该栏目");
        for (Map<String, Object> c : cols) {
            Map<String, Object> copy = new LinkedHashMap<>(c);
            if (c.containsKey("iconurl")) copy.put("iconurl", r.base + c.get("iconurl"));
            out.add(copy);
        }
        return data(out);
    }

    Map<String, Object> mycat(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        List<Map<String, Object>> yes = u.yes, no = u.no;
        if (yes == null) {
            yes = columns.get("news");
            no = new ArrayList<>();
        }
        return data(map("yes", yes, "no", no));
    }

    Map<String, Object> mycatEdit(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        JsonObject d;
        try {
            d = gson.fromJson(r.get("mycat"), JsonObject.class).getAsJsonObject("data");
        } catch (RuntimeException e) {
            d = null;
        }
        if (d == null) return err(400, "栏目数据错误");
        u.yes = knownColumns(d.get("yes"));
        u.no = knownColumns(d.get("no"));
        // The seed's first news column (推荐, catid 0) is fixed and always first: ChannelPresenter leaves it out.
        Map<String, Object> fixed = columns.get("news").get(0);
        u.yes.remove(fixed);
        u.no.remove(fixed);
        u.yes.add(0, fixed);
        return ok("保存成功");
    }

    // ---------------------------------------------------------------- articles

    Map<String, Object> index(NewsServer.Req r) {
        String model = r.get("model", "news");
        int catid = r.num("catid", 0);
        Set<Integer> likes = new HashSet<>();
        for (String s : r.get("likes", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (s.matches("\\d+")) likes.add(Integer.parseInt(s));
        }
        List<Article> list = new ArrayList<>(), liked = new ArrayList<>();
        for (Article a : articles) {
            if (!a.model.equals(model) || (catid != 0 && a.catid != catid)) continue;
            list.add(a);
            if (likes.contains(a.catid)) liked.add(a);
        }
        if (catid == 0 && !liked.isEmpty()) list = liked;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Article a : feed(list, a -> a.id, r.get("page"), r.get("pbid"))) out.add(newsBean(a, r.base, catid == 0));
        if (out.isEmpty()) return noMore();
        if (model.equals("shipin")) adSlot(out, 10003);
        Map<String, Object> m = data(out);
        m.put("newsendtime", newsEnd());
        return m;
    }

    Map<String, Object> doSearch(NewsServer.Req r) {
        String key = r.get("keyboard", "").trim().toLowerCase();
        if (key.isEmpty()) return err(400, "请输入关键词");
        List<Article> hits = new ArrayList<>();
        for (Article a : articles) {
            String text = a.title + " " + a.smalltext + " " + a.author + " " + catname(a.model, a.catid);
            if (a.model.equals(r.get("model", a.model)) && text.toLowerCase().contains(key)) {
                hits.add(a);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Article a : feed(hits, a -> a.id, r.get("page"), null)) out.add(newsBean(a, r.base, false));
        return out.isEmpty() ? noMore() : data(out);
    }

    /** When the current batch of the 24-hour list ends (the next full hour); a new value tells the app to offer it again. */
    static String newsEnd() {
        return new SimpleDateFormat("yyyy-MM-dd HH:00:00").format(new Date(System.currentTimeMillis() + 3600000L));
    }

    /** The last 24 hours' news, most read first. */
    Map<String, Object> todayNews(NewsServer.Req r) {
        long now = System.currentTimeMillis();
        List<Article> day = new ArrayList<>();
        for (Article a : articles) if (a.model.equals("news") && now - a.time < 24 * 3600000L) day.add(a);
        day.sort((x, y) -> y.views != x.views ? y.views - x.views : Long.compare(y.time, x.time));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Article a : day) out.add(newsBean(a, r.base, false));
        return data(map("lists", out, "newsendtime", newsEnd(), "todaycount", out.size()));
    }

    /** One article by the id in the token (ctype 0 related, 1 push, 2 history). */
    Map<String, Object> plushDetail(NewsServer.Req r) {
        Article a = article(token(r.get("token")).get("artid"));
        if (a == null) return err(400, "文章不存在");
        Map<String, Object> bean = newsBean(a, r.base, false);
        if ("1".equals(r.get("ctype"))) bean.put("head_title", "推送");
        return data(bean);
    }

    /** The hourly message: the newest article pushed after pushid, if any. */
    Map<String, Object> yqhearts(NewsServer.Req r) {
        Article newest = null;
        for (Article a : articles) if (a.model.equals("news") && (newest == null || a.time > newest.time)) newest = a;
        if (newest == null || newest.id.equals(r.get("pushid"))) return err(400, "暂无新消息");
        Map<String, Object> bean = newsBean(newest, r.base, false);
        bean.put("head_title", "新消息");
        return data(bean);
    }

    Map<String, Object> addIncome(NewsServer.Req r) {
        Map<String, String> t = token(r.get("token"));
        User u = user(r);
        if (u == null) return needLogin(r);
        Article a = article(t.get("artid"));
        String type = t.get("count_type");
        if (a == null) return err(400, "文章不存在");
        if (type == null || "0".equals(type) || !type.equals(a.countType)) return err(400, "该文章没有阅读奖励");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!rewarded.add(u.mid + "|" + a.id + "|" + day)) return err(400, "今天已经领过这篇文章的奖励");
        int fen = reward(a.model.equals("shipin") ? "video" : "read");
        u.fen += fen;
        Map<String, Object> m = ok("阅读奖励");
        m.put("data", map("intro", a.model.equals("shipin") ? "观看奖励" : "阅读奖励", "fen", String.valueOf(fen),
                "addincometype", type));
        return m;
    }

    // ---------------------------------------------------------------- collect

    Map<String, Object> favaAdd(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        String key = item(r);
        if (key == null) return err(400, "内容不存在");
        if (!collected(u).add(key)) return err(400, "已经收藏过了");
        return ok("收藏成功");
    }

    Map<String, Object> favaDel(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        String key = r.get("model", "news") + ":" + r.get("artid");
        return collected(u).remove(key) ? ok("已取消收藏") : err(400, "没有收藏该内容");
    }

    Map<String, Object> isFava(NewsServer.Req r) {
        User u = user(r);
        String model = r.get("model", "news"), id = r.get("artid", "");
        Map<String, Object> m = ok("成功");
        m.put("is_fava", u != null && collected(u).contains(model + ":" + id) ? 1 : 0);
        m.put("commentnum", String.valueOf(commentCount(model, id)));
        return m;
    }

    /** The user's collected articles and videos, newest collect first. */
    Map<String, Object> mbfava(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        List<Article> list = new ArrayList<>();
        for (String key : collected(u)) {
            Article a = article(key.substring(key.indexOf(':') + 1));
            if (a != null && key.startsWith(a.model + ":")) list.add(0, a);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Article a : feed(list, a -> a.id, r.get("page"), null)) out.add(newsBean(a, r.base, false));
        return out.isEmpty() ? noMore() : data(out);
    }

    // ---------------------------------------------------------------- comments

    /**
     * A comment on an article, video or voice post (articleid, model), or with hfplid a reply under
     * that comment's top-level comment, answering hfuserid/hfnickname. Both callers send content
     * URL-encoded; a voice comment may carry a recording (myrecord). data holds the new comment.
     */
    Map<String, Object> commentAdd(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        String model = r.get("model", "news"), artid = r.get("articleid", "");
        String content = NewsServer.decode(r.get("content", ""));
        NewsServer.Part rec = r.file("myrecord");
        if (("yuyin".equals(model) ? voice(artid) == null : article(artid) == null)) return err(400, "内容不存在");
        if (rec == null && (content.trim().length() < 2 || content.length() > 200)) return err(400, "有效评论字数为2-200个");
        Comment to = comment(r.get("hfplid"));
        if (r.get("hfplid", "").length() > 0 && (to == null || !to.articleid.equals(artid))) return err(400, "评论不存在");
        Comment c = new Comment();
        c.id = nextComment++;
        c.model = model;
        c.articleid = artid;
        c.userid = u.mid;
        c.nickname = r.get("nickname", u.nickname);
        c.userpic = u.userpic;
        c.content = content;
        c.title = r.get("title", "");
        c.pltype = r.num("pltype", rec == null ? 0 : 1);
        c.length = r.num("lenth", 0);
        c.time = System.currentTimeMillis();
        if (rec != null) {
            c.yyUrl = keep("comment-" + c.id, rec);
            c.volumn = r.get("volumn", "");
        }
        if (to != null) {
            c.parent = to.parent != null ? to.parent : to;
            c.hfuserid = first(r.get("hfuserid"), to.userid);
            c.hfnickname = first(r.get("hfnickname"), to.nickname);
            c.parent.replies.add(0, c);
        }
        comments.add(c);
        int fen = reward("comment");
        u.fen += fen;
        Map<String, Object> m = ok("评论成功");
        m.put("fen", String.valueOf(fen));
        // A news reply is answered with the comment it is under (its replies included), which
        // the comment list puts in place of that row; the voice screen lists the reply itself.
        Comment shown = to != null && !"yuyin".equals(model) ? c.parent : c;
        m.put("data", Collections.singletonList(commentBean(shown, r.base, u.mid)));
        return m;
    }

    /** Top-level comments on one article (artid, model), newest first; page 1 opens with up to 3 most liked (hotcount). */
    Map<String, Object> commentList(NewsServer.Req r) {
        String model = r.get("model", "news"), artid = r.get("artid", "");
        List<Comment> list = new ArrayList<>(), hot = new ArrayList<>();
        for (Comment c : comments) if (c.parent == null && c.model.equals(model) && c.articleid.equals(artid)) list.add(0, c);
        if (r.num("page", 1) <= 1) {
            for (Comment c : list) if (!c.likers.isEmpty()) hot.add(c);
            hot.sort((x, y) -> y.likers.size() - x.likers.size());
            hot = hot.subList(0, Math.min(3, hot.size()));
        }
        String mid = viewer(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : hot) out.add(commentBean(c, r.base, mid));
        for (Comment c : feed(list, c -> String.valueOf(c.id), r.get("page"), null)) out.add(commentBean(c, r.base, mid));
        Map<String, Object> m = data(out);
        m.put("hotcount", String.valueOf(hot.size()));
        return m;
    }

    /** The replies under one comment (plid), newest first, and the article or voice post it is on (news). */
    Map<String, Object> commentDetail(NewsServer.Req r) {
        Comment c = comment(r.get("plid"));
        if (c == null) return err(400, "评论不存在");
        String mid = viewer(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment x : feed(c.replies, x -> String.valueOf(x.id), r.get("page"), null)) out.add(commentBean(x, r.base, mid));
        Map<String, Object> m = data(out);
        Article a = article(c.articleid);
        Voice v = voice(c.articleid);
        boolean yy = "yuyin".equals(c.model);
        m.put("news", map("id", c.articleid, "model", c.model,
                "title", yy ? (v == null ? "" : v.title) : (a == null ? "" : a.title),
                "thumb", yy || a == null || a.images.isEmpty() ? "" : r.base + a.images.get(0)));
        return m;
    }

    /** A like on a comment (plid) or, with hfplid, on one of its replies; once a user. */
    Map<String, Object> commentDing(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        Comment c = comment(first(r.get("hfplid"), r.get("plid")));
        if (c == null) return err(400, "评论不存在");
        if (!c.likers.add(u.mid)) return err(400, "已经赞过了");
        return ok("点赞成功");
    }

    // ---------------------------------------------------------------- voice posts

    @SuppressWarnings("unchecked")
    Map<String, Object> yyindex(NewsServer.Req r) {
        int catid = r.num("catid", 0);
        List<Voice> list = new ArrayList<>();
        for (Voice v : voices) if (catid == 0 || v.catid == catid) list.add(v);
        Map<String, Object> m = audioList(feed(list, v -> v.yyid, r.get("page"), r.get("pbid")), r);
        if (m.get("content") == null) return noMore();
        adSlot((List<Map<String, Object>>) m.get("content"), 10001);
        return m;
    }

    /**
     * One ad slot after the second item of a video or voice page of three or more: the app's ad
     * holders fill it from the networks in adv_seq (their ids come with the start config).
     */
    void adSlot(List<Map<String, Object>> page, int type) {
        String seq = str(seed.getAsJsonObject("adslot"), "adv_seq");
        if (page.size() >= 3 && !seq.isEmpty()) page.add(2, map("model", "adv", "type", type, "adv_seq", seq));
    }

    Map<String, Object> yuyinSend(NewsServer.Req r) {
        String mid = viewer(r);
        List<Voice> list = new ArrayList<>();
        for (Voice v : voices) if (v.owner.equals(mid)) list.add(v);
        return audioList(feed(list, v -> v.yyid, r.get("page"), r.get("pbid")), r);
    }

    Map<String, Object> yuyinFava(NewsServer.Req r) {
        String mid = viewer(r);
        List<Voice> list = new ArrayList<>();
        for (String key : collects.getOrDefault(mid, new LinkedHashSet<>())) {
            Voice v = key.startsWith("yuyin:") ? voice(key.substring(6)) : null;
            if (v != null) list.add(0, v);
        }
        return audioList(feed(list, v -> v.yyid, r.get("page"), r.get("pbid")), r);
    }

    /** The user's comments on voice posts, each with the post it belongs to. */
    Map<String, Object> yuyinComment(NewsServer.Req r) {
        String mid = viewer(r);
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.model.equals("yuyin") && c.userid.equals(mid)) list.add(0, c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : feed(list, c -> String.valueOf(c.id), r.get("page"), r.get("pbid"))) {
            Voice v = voice(c.articleid);
            out.add(map("plid", String.valueOf(c.id), "model", "yuyin", "dingnum", String.valueOf(c.likers.size()),
                    "hfnum", String.valueOf(c.replies.size()), "is_ding", c.likers.contains(mid) ? 1 : 0, "type", 3004,
                    "yycontent", map("title", c.content, "content", c.content, "lenth", c.length, "volumn", c.volumn,
                            "yy_url", c.yyUrl.isEmpty() ? "" : r.base + c.yyUrl),
                    "yuyin_msg", v == null ? null : audioBean(v, r.base, mid)));
        }
        Map<String, Object> m = ok("成功");
        m.put("content", out.isEmpty() ? null : out);
        return m;
    }

    /** Publishes a voice post: the recording (myrecord), up to three pictures (recordimage1.jpeg...) and its fields. */
    Map<String, Object> yuyinAdd(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        NewsServer.Part rec = r.file("myrecord");
        List<NewsServer.Part> pics = new ArrayList<>();
        for (NewsServer.Part p : r.parts) if (p.filename != null && p.name.startsWith("recordimage")) pics.add(p);
        if (rec == null) return err(400, "请先录音");
        if (r.get("title", "").trim().isEmpty()) return err(400, "请输入标题");
        Voice v = new Voice();
        v.yyid = String.valueOf(nextVoice++);
        v.owner = u.mid;
        v.nickname = "1".equals(r.get("nonick")) ? "匿名用户" : u.nickname;
        v.pic = u.userpic;
        v.city = "1".equals(r.get("noprov")) ? "" : "本地";
        v.title = r.get("title");
        v.content = r.get("content", "");
        v.lenth = r.num("lenth", 0);
        v.volumn = r.get("volumn", "[]");
        int catid = r.num("yychid", 0);
        v.catid = catid;
        v.time = System.currentTimeMillis();
        v.yyUrl = keep("voice-" + v.yyid, rec);
        for (int i = 0; i < pics.size() && i < 3; i++) v.images.add(keep("voice-" + v.yyid + "-" + i, pics.get(i)));
        voices.add(0, v);
        int fen = reward("voice");
        u.fen += fen;
        Map<String, Object> m = ok("发布成功");
        m.put("fen", String.valueOf(fen));
        return m;
    }

    Map<String, Object> getYyDetail(NewsServer.Req r) {
        Voice v = voice(r.get("yyid"));
        if (v == null) return err(400, "语音不存在");
        String mid = viewer(r);
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.parent == null && c.model.equals("yuyin") && c.articleid.equals(v.yyid)) list.add(0, c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : feed(list, c -> String.valueOf(c.id), r.get("page"), null)) {
            List<Map<String, Object>> hf = new ArrayList<>();
            for (Comment h : c.replies) hf.add(hfBean(h, r.base));
            out.add(map("plid", c.id, "yyid", c.articleid, "userid", c.userid, "nickname", c.nickname,
                    "content", c.content, "pbtime", ago(c.time), "pldingnum", c.likers.size(), "hfnum", c.replies.size(),
                    "plyy_url", c.yyUrl.isEmpty() ? "" : r.base + c.yyUrl, "plvolumn", c.volumn, "pllenth", c.length,
                    "title", c.title, "is_ding", c.likers.contains(mid) ? 1 : 0, "userpic", pic(c.userpic, r.base), "hf", hf,
                    "pltype", c.pltype));
        }
        Map<String, Object> m = ok("成功");
        m.put("playnum", v.playnum);
        m.put("zan", v.seedDings + v.dings.size());
        m.put("replay", list.size());
        m.put("sharenum", v.sharenum);
        m.put("content", out);
        return m;
    }

    /** A like on a voice post (yyid), once a user. */
    Map<String, Object> yuyinDing(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        Voice v = voice(r.get("yyid"));
        if (v == null) return err(400, "语音不存在");
        if (!v.dings.add(u.mid)) return err(400, "已经赞过了");
        return ok("点赞成功");
    }

    Map<String, Object> getDayTopics() {
        List<String> topics = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("topics")) topics.add(e.getAsString());
        Map<String, Object> m = ok("成功");
        m.put("topics", topics);
        return m;
    }

    // ---------------------------------------------------------------- feedback, start, pop-ups, share

    /** Question groups from the seed, then the user's own submissions. */
    Map<String, Object> feedbackList(NewsServer.Req r) {
        List<Object> groups = new ArrayList<>();
        if (r.num("page", 1) <= 1) {
            groups.addAll(gson.fromJson(seed.get("feedback"), List.class));
            String mid = viewer(r);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, String> k : kept) {
                if ("feedBack".equals(k.get("kind")) && k.get("mid").equals(mid)) {
                    mine.add(map("content", k.get("content"), "intro", "已收到，我们会尽快处理。"));
                }
            }
            if (!mine.isEmpty()) groups.add(map("name", "我的反馈", "list", mine));
        }
        return groups.isEmpty() ? noMore() : data(groups);
    }

    Map<String, Object> feedBack(NewsServer.Req r) {
        String content = r.get("content", "").trim();
        if (content.isEmpty()) return err(400, "请输入反馈内容");
        User u = user(r);
        NewsServer.Part pic = r.file("userpic");
        Map<String, String> k = keep("feedBack", r);
        k.put("mid", u == null ? "" : u.mid);
        k.put("content", content);
        if (pic != null) k.put("picture", keep("feedback-" + kept.size(), pic));
        return ok("提交成功");
    }

    /** Start config: pages this server serves, flags, and ad ids: those of the ad slots' networks, the rest empty. */
    Map<String, Object> appStart(NewsServer.Req r) {
        if (claimed(r) && user(r) == null) return err(101, "登录已失效，请重新登录");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page_ysxy", r.base + "/pages/privacy.html");
        d.put("gywm", r.base + "/pages/about.html");
        d.put("hyts", r.base + "/pages/report.html");
        d.put("pop_return", r.base + "/v3/popReturn");
        d.put("c", "1");
        d.put("istask", 1);
        d.put("ismsg", 0);
        d.put("isapp_ad", 0);
        d.put("adhost", 0);
        d.put("adstatus", 0);
        d.put("is_income_type", "1");
        d.put("show_splash", "0");
        d.put("splash_seq", "");
        d.put("adimage", r.base + "/img/splash.png");
        for (String k : new String[] {"video_id", "nomal_id", "onesmall_id", "threesmall_id", "adpid", "adv_seq"}) d.put(k, "");
        for (String net : new String[] {"cb", "gd", "in"}) {
            for (String k : new String[] {"pid", "splash_id", "onesmall_id", "threesmall_id", "video_id"}) d.put(net + "_" + k, "");
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("adslot").getAsJsonObject("ids").entrySet()) {
            d.put(e.getKey(), e.getValue().getAsString());
        }
        Map<String, Object> m = ok("成功");
        m.put("ispop", "0");
        m.put("data", d);
        return m;
    }

    /** Opens the red packet of a page (page): its MONEY goes to the user once. */
    Map<String, Object> redPacket(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        String page = r.get("page", "");
        JsonObject pg = seed.getAsJsonObject("pages").getAsJsonObject(page);
        if (pg == null || !pg.has("packet")) return err(400, "红包不存在");
        if (!packetsOpened.add(u.mid + "|" + page)) return err(400, "红包已经领过了");
        u.money += Double.parseDouble(str(pg.getAsJsonObject("packet"), "MONEY"));
        return ok("领取成功");
    }

    /** The next pop-up this user (or guest) has not been shown, if any. */
    Map<String, Object> getpop(NewsServer.Req r) {
        if (claimed(r) && user(r) == null) return err(101, "登录已失效，请重新登录");
        String who = viewer(r);
        Map<String, Object> pop = null;
        for (JsonElement el : seed.getAsJsonArray("pops")) {
            JsonObject o = el.getAsJsonObject();
            if (o.get("is_login").getAsInt() == 1 && who.isEmpty()) continue;
            if (!popsShown.add(who + "|" + str(o, "pop_id"))) continue;
            pop = map("pop_id", str(o, "pop_id"), "open_type", str(o, "open_type"),
                    "pop_url", r.base + "/pages/" + str(o, "page") + ".html", "pop_icon", r.base + str(o, "pop_icon"),
                    "pop_link", r.base + str(o, "pop_link"), "is_login", o.get("is_login").getAsInt(),
                    "return_url", str(o, "return_url"), "is_after_show", str(o, "is_after_show"));
            break;
        }
        return data(map("pop", pop));
    }

    Map<String, Object> checkUpdate(NewsServer.Req r) {
        JsonObject up = seed.getAsJsonObject("update");
        return data(map("versioncode", str(up, "versioncode"), "intro", str(up, "intro"), "isfo", str(up, "isfo"),
                "url", r.base + "/download/" + str(up, "file")));
    }

    /** What to share (shareType) and where to report it done; apprentice asks to wake a friend. */
    Map<String, Object> share(NewsServer.Req r, String kind) {
        String mid = viewer(r);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", "wake".equals(kind) ? "好久不见，回来看看吧" : "一起来看新闻领金币");
        d.put("intro", "看新闻、听语音、读文章领金币。");
        d.put("shareurl", r.base + "/pages/about.html?from=" + mid);
        d.put("icon", r.base + "/img/share.png");
        d.put("img", Collections.singletonList(r.base + "/img/share.png"));
        d.put("model", "news");
        d.put("from", 0);
        d.put("type", r.num("shareType", 0));
        d.put("backurl", r.base + "/v3/shareBack?mid=" + mid + "&kind=" + kind);
        return data(d);
    }

    /** A share reported done: gold once a day. */
    Map<String, Object> shareBack(NewsServer.Req r) {
        User u = user(r);
        if (u == null) return needLogin(r);
        keep("shareBack", r);
        Map<String, Object> m = ok("分享成功");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int fen = rewarded.add(u.mid + "|share|" + day) ? reward("share") : 0;
        u.fen += fen;
        m.put("fen", String.valueOf(fen));
        return m;
    }

    /** Kept as they come: reports, stats, device lists, pop-up returns. */
    Map<String, Object> accept(String kind, NewsServer.Req r) {
        Map<String, String> k = keep(kind, r);
        User u = user(r);
        k.put("user", u == null ? "" : u.mid);
        if ("reportMbAct".equals(kind)) {
            Article a = article(r.get("artid"));
            Voice v = voice(r.get("artid"));
            String act = r.get("acttype", "");
            if (a != null && ("view".equals(act) || "rec_click".equals(act))) a.views++;
            if (a != null && "share".equals(act)) a.shares++;
            if (v != null && "play".equals(act) && "yuyin".equals(r.get("model"))) v.playnum++;
            if (v != null && "share".equals(act) && "yuyin".equals(r.get("model"))) v.sharenum++;
        }
        Map<String, Object> m = ok("成功");
        if ("appStats".equals(kind)) {
            m.put("fen", "0");
            m.put("rewardtype", 0);
        }
        if ("appIndex".equals(kind)) {
            m.put("topic", "推荐应用");
            m.put("content", new ArrayList<>());
        }
        return m;
    }

    /** Reading history for the pages/history page: the user's (or everyone's) viewed articles since the last clearing. */
    List<Article> history(String mid) {
        List<Article> out = new ArrayList<>();
        for (int i = kept.size() - 1; i >= historyCleared.getOrDefault(mid, 0) && out.size() < 20; i--) {
            Map<String, String> k = kept.get(i);
            Article a = "reportMbAct".equals(k.get("kind")) ? article(k.get("artid")) : null;
            if (a != null && !out.contains(a) && (mid.isEmpty() || mid.equals(k.get("user")))) out.add(a);
        }
        return out;
    }

    // ---------------------------------------------------------------- beans

    Map<String, Object> newsBean(Article a, String base, boolean recommend) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("model", a.model);
        m.put("type", a.type);
        m.put("catid", String.valueOf(a.catid));
        m.put("title", a.title);
        m.put("smalltext", a.smalltext);
        m.put("author", a.author);
        m.put("showtime", ago(a.time));
        m.put("sendtime", time(a.time));
        String[] thumbs = {"thumb", "thumb1", "thumb2"};
        for (int i = 0; i < a.images.size() && i < 3; i++) m.put(thumbs[i], base + a.images.get(i));
        m.put("icon", a.images.isEmpty() ? base + "/img/icon.png" : base + a.images.get(0));
        m.put("titleurl", base + "/article/" + a.id + ".html");
        m.put("shareurl", base + "/article/" + a.id + ".html?share=1");
        m.put("commentnum", String.valueOf(commentCount(a.model, a.id)));
        m.put("count_type", a.countType);
        m.put("reptype", recommend ? "1" : "0");
        m.put("pushid", a.id);
        return m;
    }

    Map<String, Object> audioList(List<Voice> list, NewsServer.Req r) {
        String mid = viewer(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Voice v : list) out.add(audioBean(v, r.base, mid));
        Map<String, Object> m = ok("成功");
        // The user's own voice lists show their no-data view or their end on no content at all.
        m.put("content", out.isEmpty() ? null : out);
        return m;
    }

    Map<String, Object> audioBean(Voice v, String base, String mid) {
        String catname = catname("yuyin", v.catid);
        List<String> images = new ArrayList<>();
        for (String i : v.images) images.add(base + i);
        return map("yyid", v.yyid, "model", "yuyin", "type", 3003, "catname", catname, "nickname", v.nickname,
                "pic", v.pic.isEmpty() ? base + "/img/user.png" : base + v.pic, "images", images,
                "yycontent", map("title", v.title, "content", v.content, "lenth", v.lenth, "volumn", v.volumn,
                        "yy_url", base + v.yyUrl),
                "city", v.city, "sharenum", String.valueOf(v.sharenum), "dingnum", String.valueOf(v.seedDings + v.dings.size()),
                "is_ding", v.dings.contains(mid) ? 1 : 0, "playnum", String.valueOf(v.playnum),
                "replynum", String.valueOf(commentCount("yuyin", v.yyid)), "pbtime", ago(v.time), "des", v.content,
                "sharepic", images.isEmpty() ? base + "/img/share.png" : images.get(0),
                "shareurl", base + "/voice/" + v.yyid + ".html");
    }

    /** A comment; hf lists its replies (newest first), a reply names whom it answers in hfuserid/hfnickname. */
    Map<String, Object> commentBean(Comment c, String base, String mid) {
        List<Map<String, Object>> hf = new ArrayList<>();
        for (Comment h : c.replies) hf.add(hfBean(h, base));
        return map("id", String.valueOf(c.id), "articleid", c.articleid, "model", c.model, "title", c.title,
                "userid", c.userid, "userpic", pic(c.userpic, base),
                "nickname", c.nickname, "content", c.content, "saytime", ago(c.time),
                "zcnum", String.valueOf(c.likers.size()), "hfnum", String.valueOf(c.replies.size()),
                "is_ding", c.likers.contains(mid) ? 1 : 0, "hfnickname", c.hfnickname, "hfuserid", c.hfuserid,
                "pltype", c.pltype, "yy_length", String.valueOf(c.length), "volumn", c.volumn,
                "yyfwurl", c.yyUrl.isEmpty() ? "" : base + c.yyUrl, "file", c.yyUrl.isEmpty() ? "" : "myrecord.aac",
                "hf", hf);
    }

    /** A reply as a row under its comment: hfuserid/username its writer, hfnickname whom it answers. */
    Map<String, Object> hfBean(Comment h, String base) {
        return map("hfplid", String.valueOf(h.id), "pltype", h.pltype, "hfuserid", h.userid, "username", h.nickname,
                "hfnickname", h.hfnickname, "hftitle", h.title, "content", h.content, "hfvolumn", h.volumn,
                "hflength", String.valueOf(h.length), "hfyy_url", h.yyUrl.isEmpty() ? "" : base + h.yyUrl,
                "hfzan", String.valueOf(h.likers.size()), "hfuserpic", pic(h.userpic, base));
    }

    static String pic(String path, String base) {
        return base + (path.isEmpty() ? "/img/user.png" : path);
    }

    Map<String, Object> member(User u, String base) {
        return map("mid", u.mid, "name", u.name, "nickname", u.nickname,
                "userpic", u.userpic.isEmpty() ? base + "/img/user.png" : base + u.userpic, "old", u.old,
                "fen", String.valueOf(u.fen), "money", String.format("%.2f", u.fen / 1000.0 + u.money), "reg_time", u.regTime,
                "bindkey", u.bindkey, "isbind", u.unionid.isEmpty() ? "0" : "1", "isbindphone", "1", "sign", u.sign,
                "ismsg", "0", "issign", "0", "isnotice", "0", "isbox", "0", "sonnum", "0",
                "curtime", String.valueOf(System.currentTimeMillis() / 1000),
                "gift", base + "/pages/gift.html", "icon_url", base + "/pages/task.html", "money_url", base + "/pages/gift.html");
    }

    // ---------------------------------------------------------------- helpers

    /** The user a request speaks for: mid in the token, else a mid/userid parameter; a sign, if sent, must match. */
    User user(NewsServer.Req r) {
        Map<String, String> t = token(r.get("token"));
        String mid = first(t.get("mid"), r.get("mid"), r.get("userid"));
        User u = mid == null ? null : users.get(mid);
        String sign = first(t.get("sign"), r.get("sign"));
        if (u == null && sign != null) {
            for (User x : users.values()) if (x.sign.equals(sign)) u = x;
        }
        return u != null && sign != null && !sign.equals(u.sign) ? null : u;
    }

    /** True when the request names a user (who may no longer exist). */
    boolean claimed(NewsServer.Req r) {
        return first(token(r.get("token")).get("mid"), r.get("sign")) != null;
    }

    /** Who is looking (for is_ding and "my" lists): the token's mid, else the mid parameter. */
    String viewer(NewsServer.Req r) {
        String mid = first(token(r.get("token")).get("mid"), r.get("mid"));
        return mid == null ? "" : mid;
    }

    Map<String, Object> needLogin(NewsServer.Req r) {
        return claimed(r) || r.get("mid") != null ? err(101, "登录已失效，请重新登录") : err(400, "请先登录");
    }

    /**
     * Reads a token made by UserConfig.BuidParam: DES.AES_Encrypt's AES/ECB/PKCS5Padding with the
     * key's UTF-8 bytes, as standard Base64. Some callers put it in the query unencoded, so a '+'
     * arrives as a space and is put back.
     */
    Map<String, String> token(String token) {
        Map<String, String> out = new HashMap<>();
        if (token == null || token.isEmpty()) return out;
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TOKEN_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = c.doFinal(Base64.getDecoder().decode(token.trim().replace(' ', '+')));
            JsonObject o = gson.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (!e.getValue().isJsonNull()) out.put(e.getKey(), e.getValue().getAsString());
            }
        } catch (Exception e) {
            // not a token of this app: no fields
        }
        return out;
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.mid = String.valueOf(nextMid++);
        u.name = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.sign = hex(16);
        u.bindkey = hex(8);
        u.regTime = time(System.currentTimeMillis());
        users.put(u.mid, u);
        return u;
    }

    void bindWeixin(User u, NewsServer.Req r) {
        u.unionid = r.get("unionid");
        if (!r.get("nickname", "").isEmpty()) u.nickname = r.get("nickname");
        keep("bindWeixin", r).put("mid", u.mid);
    }

    Map<String, Object> memberInfo(User u, String msg, String base) {
        Map<String, Object> m = ok(msg);
        m.put("data", member(u, base));
        return m;
    }

    Map<String, Object> loginTip(User u) {
        Map<String, Object> m = ok("登录成功");
        m.put("data", map("mid", u.mid, "sign", u.sign));
        return m;
    }

    boolean takeCode(String phone, String code) {
        String kept = smsCodes.get(phone);
        if (kept == null || !kept.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    List<Map<String, Object>> knownColumns(JsonElement list) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : (JsonArray) list) {
            int catid = e.getAsJsonObject().get("catid").getAsInt();
            for (Map<String, Object> c : columns.get("news")) if (c.get("catid").equals(catid)) out.add(c);
        }
        return out;
    }

    /** A page of a newest-first list: page 1 with pbid gives what is newer than pbid, a later page what is older. */
    static <T> List<T> feed(List<T> list, Function<T, String> id, String page, String pbid) {
        int p = page == null || !page.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(page));
        int at = -1;
        for (int i = 0; pbid != null && i < list.size(); i++) if (id.apply(list.get(i)).equals(pbid)) at = i;
        if (at >= 0) return p == 1 ? list.subList(0, Math.min(at, PAGE)) : list.subList(at + 1, Math.min(list.size(), at + 1 + PAGE));
        int from = (p - 1) * PAGE;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + PAGE));
    }

    String catname(String model, int catid) {
        for (Map<String, Object> c : columns.get(model)) if (c.get("catid").equals(catid)) return (String) c.get("catname");
        return "";
    }

    String item(NewsServer.Req r) {
        String model = r.get("model", "news"), id = r.get("artid");
        boolean known = "yuyin".equals(model) ? voice(id) != null : article(id) != null && article(id).model.equals(model);
        return known ? model + ":" + id : null;
    }

    LinkedHashSet<String> collected(User u) {
        return collects.computeIfAbsent(u.mid, k -> new LinkedHashSet<>());
    }

    int commentCount(String model, String id) {
        int n = 0;
        for (Comment c : comments) if (c.model.equals(model) && c.articleid.equals(id)) n++;
        return n;
    }

    Article article(String id) {
        for (Article a : articles) if (a.id.equals(id)) return a;
        return null;
    }

    Voice voice(String id) {
        for (Voice v : voices) if (v.yyid.equals(id)) return v;
        return null;
    }

    Comment comment(String id) {
        for (Comment c : comments) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    User byName(String phone) {
        for (User u : users.values()) if (u.name.equals(phone)) return u;
        return null;
    }

    User byUnionid(String unionid) {
        for (User u : users.values()) if (!u.unionid.isEmpty() && u.unionid.equals(unionid)) return u;
        return null;
    }

    int reward(String kind) {
        return seed.getAsJsonObject("rewards").get(kind).getAsInt();
    }

    Map<String, String> keep(String kind, NewsServer.Req r) {
        Map<String, String> k = new LinkedHashMap<>(r.p);
        k.put("kind", kind);
        k.put("at", time(System.currentTimeMillis()));
        kept.add(k);
        return k;
    }

    /** Keeps an uploaded file and gives its path on this server. */
    String keep(String name, NewsServer.Part p) {
        String ext = p.filename == null || !p.filename.contains(".") ? "" : p.filename.substring(p.filename.lastIndexOf('.'));
        String path = "/files/" + name + ext;
        files.put(path, new Blob(p.type, p.data));
        return path;
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static boolean goodPassword(String s) {
        return s != null && s.length() >= 6 && s.length() <= 16;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }

    static String ago(long t) {
        long min = (System.currentTimeMillis() - t) / 60000L;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 24 * 60) return min / 60 + "小时前";
        return new SimpleDateFormat("MM-dd").format(new Date(t));
    }

    static <T> void sortByTime(List<T> list, Function<T, Long> time) {
        list.sort((x, y) -> Long.compare(time.apply(y), time.apply(x)));
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg) {
        return map("code", 200, "msg", msg);
    }

    static Map<String, Object> err(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    /**
     * An empty page: the app's lists show their end or their no-data text only on an answer that
     * is not good (code neither 200 nor 101).
     */
    static Map<String, Object> noMore() {
        return err(400, "没有更多内容了");
    }

    static Map<String, Object> data(Object data) {
        Map<String, Object> m = ok("成功");
        m.put("data", data);
        return m;
    }
}
