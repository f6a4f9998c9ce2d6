// Stand-in of the app's server: the discover tab (information articles, their praise and
// comments) and the students' shares with praise, comments and replies.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class DiscoveryApi {
    private DiscoveryApi() {
    }

    static JsonObject info(Store s, JsonObject i, String uid) {
        JsonObject o = i.deepCopy();
        o.addProperty("praiseNum", J.i(i, "praiseNum", 0) + s.count("infoPraises", "infoId", J.s(i, "id")));
        o.addProperty("isPraise", uid.isEmpty() || s.where("infoPraises", "infoId", J.s(i, "id"), "userId", uid).isEmpty() ? 0 : 1);
        o.addProperty("commentNum", s.count("infoComments", "infoId", J.s(i, "id")));
        JsonObject k = s.get("kinders", J.s(i, "kinderId"));
        o.add("kindergartenDetail", k == null ? J.o("kindName", "") : J.pick(k, "id", "kindName"));
        return o;
    }

    static List<JsonObject> infos(Store s, Req r, boolean repository) {
        String kw = r.s("searchKeyword"), lt = r.s("listType");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : J.newest(s.all("information"))) {
            if (repository && J.i(i, "repository", 0) != 1) continue;
            if (!kw.isEmpty() && !(J.s(i, "title").contains(kw) || J.s(i, "content").contains(kw))) continue;
            if (lt.matches("[123]") && !J.eq(i, "listType", lt)) continue;
            l.add(info(s, i, r.s("userId", r.uid())));
        }
        return l;
    }

    static JsonObject share(Store s, JsonObject sh, String uid) {
        JsonObject o = sh.deepCopy();
        o.add("studentUser", Views.studentBrief(s, J.s(sh, "studentUserId")));
        JsonObject mine = s.first("praises", "studentShareId", J.s(sh, "id"), "praiseType", 0, "userId", uid, "praiseStatus", 1);
        o.add("studentPraise", mine == null ? JsonNull.INSTANCE : mine.deepCopy());
        o.addProperty("like", mine != null);
        o.addProperty("sharePraiseNum", s.count("praises", "studentShareId", J.s(sh, "id"), "praiseType", 0, "praiseStatus", 1));
        o.add("countMap", J.o("commentNum", s.count("comments", "studentShareId", J.s(sh, "id"))));
        return o;
    }

    static JsonObject comment(Store s, JsonObject c, String uid) {
        JsonObject o = c.deepCopy();
        // the writer is commentId (the app sends the share's or the replied comment's owner as studentUserId)
        o.add("studentUser", Views.studentBrief(s, J.s(c, c.has("commentId") ? "commentId" : "studentUserId")));
        JsonObject mine = s.first("praises", "studentShareId", J.s(c, "id"), "praiseType", 1, "userId", uid, "praiseStatus", 1);
        o.addProperty("isLike", mine != null);
        o.add("studentPraise", mine == null ? JsonNull.INSTANCE : mine.deepCopy());
        o.addProperty("commentPraiseNum", s.count("praises", "studentShareId", J.s(c, "id"), "praiseType", 1, "praiseStatus", 1));
        o.add("replayCommentNum", J.o("replayCommentNum", s.count("comments", "parentId", J.s(c, "id"))));
        return o;
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("INFORMATIONSELECTINFORMATIONPAGE", r -> Res.ok(Res.page(infos(s, r, false), r)));
        srv.on("INFORMATIONSELECTREPOSITORYPAGE", r -> Res.ok(Res.page(infos(s, r, true), r)));
        srv.on("INFORMATIONSELECTINFORMATIONDETAIL", r -> {
            JsonObject i = s.get("information", r.s("id"));
            if (i == null) return Res.ok(null, "资讯不存在");
            i.addProperty("readNum", J.i(i, "readNum", 0) + 1);
            return Res.ok(info(s, i, r.uid()));
        });
        srv.on("INFORMATIONMAKEPRAISE", r -> {
            String uid = r.s("userId", r.uid());
            if (s.get("information", r.s("infoId")) == null) return Res.err("300", "资讯不存在");
            List<JsonObject> have = s.where("infoPraises", "infoId", r.s("infoId"), "userId", uid);
            if (!have.isEmpty()) {
                s.all("infoPraises").removeAll(have);
                return Res.ok(0, "已取消点赞");
            }
            s.add("infoPraises", J.o("infoId", r.i("infoId", 0), "userId", uid, "userType", r.s("userType")));
            return Res.ok(1, "点赞成功");
        });
        srv.on("INFOCOMMENTLIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : J.newest(s.where("infoComments", "infoId", r.s("infoId")))) l.add(c);
            return Res.ok(Res.page(l, r));
        });
        srv.on("INFOCOMMENTSAVE", r -> {
            JsonObject b = r.body();
            if (s.get("information", J.s(b, "infoId")) == null) return Res.err("300", "资讯不存在");
            if (J.s(b, "content").isEmpty()) return Res.err("300", "请输入评论内容");
            JsonObject st = s.get("students", J.s(b, "userId").isEmpty() ? r.uid() : J.s(b, "userId"));
            b.addProperty("userName", J.s(st, "studentName"));
            b.addProperty("headPic", J.s(st, "headPic"));
            b.add("user", J.o("id", J.i(st, "id", 0), "realName", J.s(st, "studentName"), "headPic", J.s(st, "headPic")));
            b.remove("id");
            s.add("infoComments", b);
            return Res.ok(J.i(b, "id", 0), "评论成功");
        });
        srv.on("STUDENTSHARESELECTSHARELIST", r -> {
            String uid = r.s("userId", r.uid());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : J.newest(s.all("shares"))) {
                if ("5".equals(r.s("userType")) && !J.eq(sh, "studentUserId", uid)) continue;
                if (r.has("schoolId") && !"0".equals(r.s("schoolId")) && !J.eq(sh, "schoolId", r.s("schoolId"))) continue;
                if (r.has("kinderId") && !"0".equals(r.s("kinderId")) && !J.eq(sh, "kinderId", r.s("kinderId"))) continue;
                l.add(share(s, sh, uid));
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("STUDENTSHARESELECTSHAREDETAIL", r -> {
            String uid = r.s("userId", r.uid());
            JsonObject sh = s.get("shares", r.s("studentShareId"));
            if (sh == null) return Res.ok(null, "分享已删除");
            JsonArray threads = new JsonArray();
            List<JsonObject> roots = s.where("comments", "studentShareId", J.s(sh, "id"), "parentId", 0);
            roots.sort((a, b) -> J.s(a, "createTime").compareTo(J.s(b, "createTime")));
            for (JsonObject root : roots) {
                JsonArray t = new JsonArray();
                t.add(comment(s, root, uid));
                for (JsonObject c : s.where("comments", "parentId", J.s(root, "id"))) t.add(comment(s, c, uid));
                threads.add(t);
            }
            return Res.ok(J.o("studentShare", share(s, sh, uid), "studentCommentList", threads));
        });
        srv.on("STUDENTPRAISESAVE", r -> {
            JsonObject b = r.body();
            String coll = J.i(b, "praiseType", 0) == 1 ? "comments" : "shares";
            if (s.get(coll, J.s(b, "studentShareId")) == null) return Res.err("300", "内容已删除");
            JsonObject p = s.first("praises", "studentShareId", J.s(b, "studentShareId"), "praiseType", J.i(b, "praiseType", 0), "userId", J.s(b, "userId"));
            if (p == null) {
                b.remove("id");
                s.add("praises", b);
            } else {
                p.addProperty("praiseStatus", J.i(b, "praiseStatus", 1));
                p.addProperty("updateTime", Store.now());
            }
            return Res.ok(null, J.i(b, "praiseStatus", 1) == 1 ? "点赞成功" : "已取消点赞");
        });
        srv.on("STUDENTCOMMENTSAVE", r -> {
            JsonObject b = r.body();
            if (s.get("shares", J.s(b, "studentShareId")) == null) return Res.err("300", "分享已删除");
            if (J.s(b, "content").isEmpty()) return Res.err("300", "请输入评论内容");
            if (J.s(b, "studentUserId").isEmpty()) b.addProperty("studentUserId", Integer.parseInt(r.uid()));
            if (!b.has("parentId")) b.addProperty("parentId", 0);
            b.remove("id");
            s.add("comments", b);
            return Res.ok(J.i(b, "id", 0), "评论成功");
        });
        srv.on("STUDENTSHAREDELETESHARE", r -> {
            JsonObject sh = s.get("shares", r.s("studentShareId"));
            if (sh == null || !J.eq(sh, "studentUserId", r.uid())) return Res.err("300", "只能删除自己的分享");
            s.remove("shares", r.s("studentShareId"));
            s.all("comments").removeIf(c -> J.eq(c, "studentShareId", r.s("studentShareId")));
            return Res.ok(null, "删除成功");
        });
        srv.on("STUDENTCOMMENTSELECTREPLAYLIST", r -> {
            String uid = r.s("userId", r.uid());
            JsonObject root = s.get("comments", r.s("commentId"));
            if (root == null) return Res.ok(null, "评论已删除");
            List<JsonObject> l = new ArrayList<>();
            l.add(comment(s, root, uid));
            List<JsonObject> replies = s.where("comments", "parentId", J.s(root, "id"));
            replies.sort((a, b) -> J.s(a, "createTime").compareTo(J.s(b, "createTime")));
            for (JsonObject c : replies) l.add(comment(s, c, uid));
            return Res.ok(Res.page(l, r));
        });
    }
}
