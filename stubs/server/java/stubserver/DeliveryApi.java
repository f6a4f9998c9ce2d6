// Stand-in of the app's server: resume deliveries (to needs, recruitments and cooperating
// enterprises), their cancellation and the cancellation requests; the student's rating of the
// kindergarten of the internship.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Res;

final class DeliveryApi {
    private DeliveryApi() {
    }

    static final String FULL = "投递已满,如需投递,请关注企业(园所)最新招聘信息!";

    static JsonObject view(Store s, JsonObject d) {
        JsonObject o = d.deepCopy();
        o.add("kindDetail", J.el(Views.kinderBrief(s, J.s(d, "kinderId"))));
        if (o.get("kindDetail").isJsonObject()) J.obj(o, "kindDetail").addProperty("kindDetailId", J.s(d, "kinderId"));
        JsonObject n = s.get("needs", J.s(d, "kinderNeedId"));
        JsonObject rec = s.get("recruitments", J.s(d, "kinderRecruitmentId"));
        o.add("need", n != null ? J.pick(n, "id", "post", "salaryRange", "studentNum")
                : J.o("salaryRange", rec == null ? "" : J.s(rec, "salary"), "post", rec == null ? "" : J.s(rec, "position")));
        o.addProperty("salaryRange", J.s(J.obj(o, "need"), "salaryRange"));
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject m : J.newest(s.where("deliveryNotices", "deliveryId", J.s(d, "id")))) notes.add(m);
        o.add("studentDeliveryNotices", J.arr(notes));
        return o;
    }

    static void note(Store s, JsonObject d, String content) {
        s.add("deliveryNotices", J.o("deliveryId", J.i(d, "id", 0), "status", J.i(d, "status", 0), "content", content,
                "cancelResons", d.has("cancelResons") ? J.s(d, "cancelResons") : null));
    }

    static boolean matches(int listType, int status) {
        switch (listType) {
            case 1: return status == 0;
            case 2: return status == 1;
            case 3: return status == 2;
            case 4: return Views.RETURNED.contains(status);
            default: return true;
        }
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("RESUMESTATEUPDATE1", r -> {
            String uid = r.s("studentUserId", r.uid());
            JsonObject n = s.get("needs", r.s("kinderNeedId"));
            if (n == null) return Res.err("300", "岗位不存在");
            List<JsonObject> live = Store.filter(s.where("deliveries", "studentUserId", uid, "kinderNeedId", J.s(n, "id")),
                    d -> !Views.RETURNED.contains(J.i(d, "status", 0)));
            if (r.i("state", 0) == 8) {
                if (live.isEmpty()) return Res.err("300", "没有可取消的投递");
                for (JsonObject d : live) {
                    d.addProperty("status", 8);
                    d.addProperty("state", 8);
                    d.addProperty("cancelResons", r.s("cancelResons"));
                    d.addProperty("updateTime", Store.now());
                    note(s, d, "已取消投递");
                }
                return Res.ok(null, "已取消投递");
            }
            if (!live.isEmpty()) return Res.err("300", "您已投递过该岗位");
            if (Views.filled(s, n)) return Res.ok(null, FULL);
            JsonObject st = s.get("students", uid);
            JsonObject d = s.add("deliveries", J.o("studentUserId", Integer.parseInt(uid), "kinderNeedId", J.i(n, "id", 0), "kinderId", J.i(n, "kinderId", 0),
                    "schoolId", r.i("schoolId", J.i(st, "schoolId", 0)), "schoolPracticeId", J.i(st, "schoolPracticeId", 0), "status", 0, "state", 0,
                    "compaStatus", r.i("compaStatus", 0), "isInvalid", r.i("isInvalid", 0), "applyStatus", 0));
            note(s, d, "投递成功");
            return Res.ok(J.i(d, "id", 0), "投递成功");
        });
        srv.on("RECRUITMENTDELIVERYRESUME", r -> {
            String uid = r.s("studentUserId", r.uid());
            JsonObject rec = s.get("recruitments", r.s("recruitmentId"));
            if (rec == null) return Res.err("300", "招聘不存在");
            if (!Store.filter(s.where("deliveries", "studentUserId", uid, "kinderRecruitmentId", J.s(rec, "id")), d -> !Views.RETURNED.contains(J.i(d, "status", 0))).isEmpty())
                return Res.err("300", "您已投递过该职位");
            if (s.where("deliveries", "kinderRecruitmentId", J.s(rec, "id"), "status", 2).size() >= J.i(rec, "peopleNum", 0)) return Res.ok(null, FULL);
            JsonObject d = s.add("deliveries", J.o("studentUserId", Integer.parseInt(uid), "kinderRecruitmentId", J.i(rec, "id", 0), "kinderNeedId", 0,
                    "kinderId", J.i(rec, "kinderId", 0), "status", 0, "state", 0, "applyStatus", 0));
            note(s, d, "投递成功");
            return Res.ok(J.i(d, "id", 0), "投递成功");
        });
        srv.on("KINDERRESUMELIBRARYDELIVERYPARTNE", r -> {
            String uid = r.s("studentUserId", r.uid());
            if (s.get("kinders", r.s("kinderId")) == null) return Res.err("300", "企业不存在");
            if (!Store.filter(s.where("cooperDeliveries", "studentUserId", uid, "kinderId", r.s("kinderId")), d -> !Views.RETURNED.contains(J.i(d, "status", 0))).isEmpty())
                return Res.err("300", "您已投递过该企业");
            s.add("cooperDeliveries", J.o("studentUserId", Integer.parseInt(uid), "kinderId", r.i("kinderId", 0), "status", 0));
            return Res.ok(null, "投递成功");
        });
        srv.on("SELECTMYDELIVERYNEW", r -> {
            String uid = r.s("studentUserId", r.uid());
            int type = r.i("listType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : s.where("deliveries", "studentUserId", uid)) if (matches(type, J.i(d, "status", 0))) l.add(view(s, d));
            for (JsonObject c : s.where("cooperDeliveries", "studentUserId", uid)) {
                if (!matches(type, J.i(c, "status", 0))) continue;
                JsonObject o = J.o("id", J.i(c, "id", 0), "studentUserId", J.i(c, "studentUserId", 0), "kinderId", J.i(c, "kinderId", 0),
                        "studentDeliveryCooperId", J.i(c, "id", 0), "createTime", J.s(c, "createTime"), "studentDeliveryCooper", c.deepCopy(),
                        "kindDetail", Views.kinderBrief(s, J.s(c, "kinderId")), "need", J.o("salaryRange", ""), "studentDeliveryNotices", new ArrayList<>());
                l.add(o);
            }
            return Res.ok(Res.page(J.newest(l), r));
        });
        srv.on("CANCELDELIVERYCOOPERENTERPRISE", r -> {
            JsonObject c = s.get("cooperDeliveries", r.s("id"));
            if (c == null) return Res.err("300", "投递不存在");
            c.addProperty("status", 8);
            c.addProperty("cancelResons", r.s("cancelReason"));
            c.addProperty("updateTime", Store.now());
            return Res.ok(null, "已取消投递");
        });
        srv.on("CANCELDEIVMSG", r -> {
            JsonObject d = s.get("deliveries", r.s("deliveryId"));
            if (d == null) return Res.err("300", "投递不存在");
            if (!s.where("cancelApplies", "deliveryId", J.s(d, "id"), "auditStatus", 1).isEmpty()) return Res.err("300", "已申请过取消,请等待审核");
            JsonObject a = r.body();
            a.addProperty("auditStatus", 1);
            a.addProperty("studentId", J.i(d, "studentUserId", 0));
            s.add("cancelApplies", a);
            d.addProperty("applyStatus", 1);
            HomeApi.message(s, J.i(d, "studentUserId", 0), 17, "取消投递申请",
                    "您申请取消投递" + J.s(s.get("kinders", J.s(d, "kinderId")), "kindName") + ",等待学校老师审核");
            return Res.ok(null, "已提交取消投递申请");
        });
        srv.on("CANCELDEIVERYMSGFINDCANCEL", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : J.newest(s.where("cancelApplies", "studentId", r.uid(), "auditStatus", r.i("listType", 1)))) {
                JsonObject o = a.deepCopy();
                o.add("cancelDeliveryDto", J.o("enterpriseName", J.s(s.get("kinders", J.s(a, "kinderId")), "kindName")));
                l.add(o);
            }
            return Res.ok(Res.page(l, r));
        });
        // the student's rating of the kindergarten of the internship (one per student and kindergarten)
        srv.on("STUDENTEVALUATESAVESTUEVALUATE", r -> {
            String uid = r.s("studentUserId", r.uid());
            if (s.get("kinders", r.s("kinderId")) == null) return Res.err("300", "企业不存在");
            if (!s.where("studentEvaluations", "studentUserId", uid, "kinderId", r.s("kinderId")).isEmpty()) return Res.err("300", "您已评价过该企业");
            JsonObject e = J.o("kinderId", r.i("kinderId", 0), "studentUserId", Integer.parseInt(uid), "evaluateContent", r.s("evaluateContent"),
                    "kinderEvalPic", r.s("kinderEvalPic"), "isAnonymous", r.i("isAnonymous", 0));
            for (String k : new String[]{"totalEvaluate", "scale", "position", "hardware", "traffic", "crowdingDegree", "hygieneStatus", "startEndWork"})
                e.addProperty(k, r.s(k));
            s.add("studentEvaluations", e);
            return Res.ok(null, "评价成功");
        });
        srv.on("STUDENTEVALUATESELECTSTUEVALUATEDETAIL", r -> {
            List<JsonObject> l = J.newest(s.where("studentEvaluations", "studentUserId", r.s("studentUserId", r.uid()), "kinderId", r.s("kinderId")));
            return l.isEmpty() ? Res.ok(null, "暂无评价") : Res.ok(l.get(0));
        });
        srv.on("CANCELDEIVERYMSGFINDCANCELCOUNT", r -> Res.ok(J.o("stayAuditNum", s.count("cancelApplies", "studentId", r.uid(), "auditStatus", 1),
                "passNum", s.count("cancelApplies", "studentId", r.uid(), "auditStatus", 2), "noPassNum", s.count("cancelApplies", "studentId", r.uid(), "auditStatus", 3))));
    }
}
