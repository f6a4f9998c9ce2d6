// Stand-in of the app's server: the home tab (notices, unread counts, the matched kindergarten,
// the student's venue and major) and the companion invitations.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Res;

final class HomeApi {
    private HomeApi() {
    }

    /** Unread messages grouped by discoveryType, with the newest message of each type. */
    static List<JsonObject> discoveryGroups(Store s, String uid) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (int t = 1; t <= 3; t++) groups.put(t, J.o("discoveryType", t, "unreadCount", 0, "studentUserId", Integer.parseInt(uid)));
        for (JsonObject d : J.newest(s.where("discoveries", "studentUserId", uid))) {
            int t = J.i(d, "discoveryType", 1);
            JsonObject g = groups.computeIfAbsent(t, k -> J.o("discoveryType", k, "unreadCount", 0, "studentUserId", Integer.parseInt(uid)));
            if (!g.has("discoveryContent")) {
                // a companion message (type 4) carries the invitation it tells of
                for (String k : new String[]{"status", "studentUserId", "companionId", "studentName", "companionName", "relievePersonId"})
                    if (d.has(k)) g.add(k, d.get(k));
                g.addProperty("discoveryTitle", J.s(d, "discoveryTitle"));
                g.addProperty("discoveryContent", J.s(d, "discoveryContent"));
                g.addProperty("createTime", J.s(d, "createTime"));
            }
            if (J.i(d, "isRead", 0) == 0) g.addProperty("unreadCount", J.i(g, "unreadCount", 0) + 1);
        }
        return new ArrayList<>(groups.values());
    }

    static void message(Store s, Object uid, int type, String title, String content) {
        s.add("discoveries", J.o("studentUserId", uid, "discoveryType", type, "discoveryTitle", title, "discoveryContent", content, "isRead", 0));
    }

    /**
     * A companion message (group 4) to student to about other: the app words it from status and
     * the two names, reading studentUserId as the addressee's side.
     */
    static void companionNote(Store s, String to, String other, int status, String relievePersonId, String content) {
        JsonObject a = s.get("students", to), b = s.get("students", other);
        JsonObject note = J.o("studentUserId", Integer.parseInt(to), "discoveryType", 4, "discoveryTitle", "同伴互选",
                "discoveryContent", content, "isRead", 0, "status", status, "companionId", Integer.parseInt(other),
                "studentName", a == null ? "" : J.s(a, "studentName"), "companionName", b == null ? "" : J.s(b, "studentName"));
        if (relievePersonId != null) note.addProperty("relievePersonId", Integer.parseInt(relievePersonId));
        s.add("discoveries", note);
    }

    /** The companion of a student (Integer.MAX_VALUE = none). */
    static int companionOf(JsonObject st) {
        return J.i(J.obj(st, "studentResume"), "companionId", Integer.MAX_VALUE);
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("APPHOMENOTICESELECTAPPHOMENOTICE", r -> Res.ok(J.newest(s.where("homeNotices", "appType", r.s("appType", "3")))));
        srv.on("GETALLCOUNT", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : discoveryGroups(s, r.s("studentUserId", r.uid()))) l.add(J.pick(g, "discoveryType", "unreadCount"));
            return Res.ok(l);
        });
        srv.on("SELECTSTUDENTDISCOVERY", r -> Res.ok(Store.filter(discoveryGroups(s, r.s("studentUserId", r.uid())), g -> g.has("discoveryContent"))));
        srv.on("SELECTPRACTICEIDBYSTUID", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            if (st == null) return Res.ok(null, "学生不存在");
            JsonObject pr = s.get("practices", J.s(st, "schoolPracticeId"));
            return Res.ok(J.o("isAllEnterprises", pr == null ? J.i(st, "isAllEnterprises", 0) : J.i(pr, "isAllEnterprises", 0),
                    "schoolPracticeId", J.i(st, "schoolPracticeId", 0), "projectName", J.s(st, "projectName"), "major", J.s(st, "major"),
                    "majorId", J.s(st, "majorId"), "schoolName", J.s(st, "schoolName"), "schoolId", J.i(st, "schoolId", 0),
                    // projectStatus: 0 no venue, 1 the venue is gone, 2 the venue
                    "projectStatus", J.i(st, "schoolPracticeId", 0) == 0 ? 0 : pr == null ? 1 : 2,
                    "users", pr == null ? new ArrayList<>() : J.list(pr, "users")));
        });
        srv.on("STUDENTUSERSELECTPRACTICEIDBYSTUID", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            return st == null ? Res.ok(null, "学生不存在") : Res.ok(J.pick(st, "id", "schoolPracticeId", "studentType", "projectName", "schoolId", "schoolName"));
        });
        srv.on("SCHOOLPROJECTDETAIL", r -> {
            JsonObject pr = s.get("practices", r.s("schoolPracticeId"));
            return pr == null ? Res.ok(null, "项目不存在") : Res.ok(J.omit(pr, "users"));
        });
        srv.on("GETKINDERMATCHHOMEPAGE", r -> {
            String uid = r.s("studentUserId", r.uid());
            JsonObject k = Views.matchedKinder(s, uid);
            if (k == null) return Res.ok(J.o("studentKinderMatchSuccess", null, "kinderSample", "", "signInFlag", false, "evaluateFlag", false, "environment", ""), "暂无实习企业");
            JsonObject match = J.pick(k, "kindName", "kindAddress", "headPic", "kindDetailAddress");
            match.addProperty("kinderId", J.i(k, "id", 0));
            boolean signed = !s.where("signIns", "studentUserId", uid, "signinDate", Store.today()).isEmpty();
            boolean evaluated = !s.where("studentEvaluations", "studentUserId", uid, "kinderId", J.s(k, "id")).isEmpty();
            return Res.ok(J.o("studentKinderMatchSuccess", match, "kinderSample", J.s(k, "summary"), "signInFlag", signed,
                    "evaluateFlag", evaluated, "environment", J.s(k, "environment")));
        });
        srv.on("STUDENTUSERMAJORTYPE", r -> {
            JsonObject m = s.get("majors", r.s("majorId"));
            return Res.ok(J.o("relationMajorType", m == null ? "" : J.s(m, "relationMajorType")));
        });
        srv.on("SELECTBYSTUDENTUSERID", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            if (st == null) return Res.ok(null, "学生不存在");
            JsonObject res = J.obj(st, "studentResume");
            int count = Store.filter(s.where("deliveries", "studentUserId", J.s(st, "id")), d -> !Views.RETURNED.contains(J.i(d, "status", 0))).size();
            return Res.ok(J.o("resumeCount", count, "statusAduit", J.i(res, "statusAduit", 0), "status", J.i(res, "status", 0),
                    "studentUserId", J.i(st, "id", 0)));
        });
        // companions: invites {studentUserId (inviter), companionId (invitee), status 0 waiting / 1 agreed / 2 refused / 3 dissolved}
        srv.on("COMPMUTUNOTICESELECTINVITECOMPANIONSTULIST", r -> {
            String uid = r.s("studentUserId", r.uid());
            List<JsonObject> l = new ArrayList<>();
            int type = r.i("listType", 1);
            if (type == 3) {
                JsonObject st = s.get("students", uid);
                int c = st == null ? Integer.MAX_VALUE : companionOf(st);
                JsonObject mate = s.get("students", c);
                if (mate != null) l.add(Views.studentBrief(s, c));
            } else {
                for (JsonObject inv : J.newest(s.where("invites", type == 1 ? "companionId" : "studentUserId", uid, "status", 0))) {
                    JsonObject o = Views.studentBrief(s, J.s(inv, type == 1 ? "studentUserId" : "companionId"));
                    o.addProperty("inviteResons", J.s(inv, "inviteResons"));
                    o.addProperty("inviteTime", J.s(inv, "createTime"));
                    l.add(o);
                }
            }
            return Res.ok(l);
        });
        srv.on("COMPMUTUNOTICEUPDATECOMPANVERIFYSTATUS", r -> {
            String me = r.s("studentId", r.uid());
            int status = r.i("status", 1);
            int n = 0;
            for (String inviter : J.ids(r.s("companionId"))) {
                for (JsonObject inv : s.where("invites", "studentUserId", inviter, "companionId", me, "status", 0)) {
                    inv.addProperty("status", status);
                    inv.addProperty("isAgree", status == 1 ? 1 : 0);
                    inv.addProperty("flagAgree", status == 1 ? 1 : 0);
                    inv.addProperty("refusal", r.s("inviteResons"));
                    inv.addProperty("updateTime", Store.now());
                    n++;
                    if (status == 1) {
                        JsonObject a = s.get("students", me), b = s.get("students", inviter);
                        if (a != null && b != null) {
                            J.obj(a, "studentResume").addProperty("companionId", J.i(b, "id", 0));
                            J.obj(b, "studentResume").addProperty("companionId", J.i(a, "id", 0));
                        }
                    }
                    companionNote(s, inviter, me, status, null, status == 1 ? "对方同意了你的同伴邀请" : "对方拒绝了你的同伴邀请");
                }
            }
            return n == 0 ? Res.err("300", "没有待处理的邀请") : Res.ok(n, status == 1 ? "已同意" : "已拒绝");
        });
        srv.on("GETINVITECOMPANIONLATEST", r -> {
            String uid = r.s("studentUserId", r.uid());
            List<JsonObject> l = new ArrayList<>(s.where("invites", "studentUserId", uid));
            l.addAll(s.where("invites", "companionId", uid));
            JsonObject inv = Views.latest(l);
            if (inv == null) return Res.ok(null, "没有同伴邀请");
            return Res.ok(J.o("id", J.i(inv, "id", 0), "status", J.i(inv, "status", 0), "isInvalid", J.i(inv, "isInvalid", 0),
                    "flagAgree", J.i(inv, "flagAgree", 0), "isAgree", J.i(inv, "isAgree", 0), "studentUserId", J.i(inv, "studentUserId", 0),
                    "companionId", J.i(inv, "companionId", 0)));
        });
        srv.on("COMPMUTUNOTICESELECTNOTICELIST", r -> {
            String uid = r.s("studentUserId", r.uid());
            List<JsonObject> mine = new ArrayList<>(s.where("invites", "studentUserId", uid));
            mine.addAll(s.where("invites", "companionId", uid));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject inv : J.newest(mine)) {
                JsonObject o = inv.deepCopy();
                o.addProperty("studentName", J.s(Views.studentBrief(s, J.s(inv, "studentUserId")), "studentName"));
                o.addProperty("companionName", J.s(Views.studentBrief(s, J.s(inv, "companionId")), "studentName"));
                o.addProperty("receiveTime", J.s(inv, "createTime"));
                o.addProperty("recoveryTime", J.s(inv, "updateTime"));
                if (!o.has("isInvalid")) o.addProperty("isInvalid", 0);
                if (!o.has("flagAgree")) o.addProperty("flagAgree", 0);
                if (!o.has("isAgree")) o.addProperty("isAgree", 0);
                l.add(o);
            }
            return Res.ok(l);
        });
        srv.on("SELECTSCHOOLFRIENDLIST", r -> {
            JsonObject me = s.get("students", r.s("studentUserId", r.uid()));
            if (me == null) return Res.ok(new ArrayList<>(), "学生不存在");
            String name = r.s("name", "");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : s.where("students", "schoolId", J.s(me, "schoolId")))
                if (!J.eq(st, "id", J.s(me, "id")) && companionOf(st) == Integer.MAX_VALUE && J.s(st, "studentName").contains(name))
                    l.add(Views.studentBrief(s, J.s(st, "id")));
            return Res.ok(l);
        });
        srv.on("SENDMESCOMPONION", r -> {
            String uid = r.s("studentUserId", r.uid()), other = r.s("componionId");
            JsonObject a = s.get("students", uid), b = s.get("students", other);
            if (r.i("status", 3) == 0) {
                // a new invitation: uid invites other, who answers it in LoadingVerifyActivity
                if (a == null || b == null) return Res.err("300", "同学不存在");
                if (companionOf(a) != Integer.MAX_VALUE || companionOf(b) != Integer.MAX_VALUE) return Res.err("300", "已有同伴");
                if (!s.where("invites", "studentUserId", uid, "companionId", other, "status", 0).isEmpty()) return Res.err("300", "已发送过邀请");
                s.add("invites", J.o("studentUserId", J.i(a, "id", 0), "companionId", J.i(b, "id", 0), "status", 0,
                        "inviteResons", r.s("inviteResons"), "createTime", Store.now()));
                JsonObject note = J.o("studentUserId", other, "discoveryType", 4, "discoveryTitle", "同伴互选",
                        "discoveryContent", J.s(a, "studentName") + "邀请你成为同伴", "isRead", 0, "status", 0,
                        "companionId", J.i(b, "id", 0), "studentName", J.s(a, "studentName"), "companionName", J.s(b, "studentName"));
                note.addProperty("studentUserId", J.i(a, "id", 0));
                s.add("discoveries", note);
                return Res.ok(null, "邀请已发送");
            }
            if (a == null || b == null || companionOf(a) != J.i(b, "id", 0)) return Res.err("300", "你们不是同伴");
            J.obj(a, "studentResume").addProperty("companionId", Integer.MAX_VALUE);
            J.obj(b, "studentResume").addProperty("companionId", Integer.MAX_VALUE);
            for (JsonObject inv : s.all("invites"))
                if (J.i(inv, "status", 0) == 1 && (J.eq(inv, "studentUserId", uid) && J.eq(inv, "companionId", other)
                        || J.eq(inv, "studentUserId", other) && J.eq(inv, "companionId", uid))) {
                    inv.addProperty("status", r.i("status", 3));
                    inv.addProperty("relievePersonId", r.s("relievePersonId"));
                }
            companionNote(s, other, uid, r.i("status", 3), uid, J.s(a, "studentName") + "解除了同伴关系");
            return Res.ok(null, "已解除同伴关系");
        });
        srv.on("SELECTCOMPAINDELIVERY", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            int c = st == null ? Integer.MAX_VALUE : companionOf(st);
            return Res.ok(Store.filter(s.where("deliveries", "studentUserId", c), d -> !Views.RETURNED.contains(J.i(d, "status", 0))));
        });
    }
}
