// Stand-in of the app's server: internship logs with their comments, problem feedback with its
// replies, notices and salary payouts.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Res;

final class ManageApi {
    private ManageApi() {
    }

    static JsonObject content(JsonObject model, String contentId) {
        for (JsonObject c : J.list(model, "contents")) if (J.eq(c, "id", contentId)) return c;
        return J.o("modelLabel", "");
    }

    static List<JsonObject> comments(Store s, JsonObject log) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : s.where("logComments", "practicelogInfoId", J.s(log, "id"))) {
            JsonObject o = c.deepCopy();
            JsonObject t = s.first("schoolUsers", "nickName", J.s(c, "commentName"));
            JsonObject st = s.get("students", J.s(c, "commentId"));
            o.add("commentMap", J.o("headPic", t != null ? J.s(t, "headPic") : J.s(st, "headPic"), "infoHeadPic", J.s(J.obj(st, "studentInfo"), "pic")));
            l.add(o);
        }
        return l;
    }

    static JsonObject problemView(Store s, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("studentUser", J.el(Views.student(s, s.get("students", J.s(p, "studentUserId")))));
        JsonObject k = s.get("kinders", J.s(p, "kinderId"));
        if (k != null) o.add("kindergartenDetail", J.pick(k, "id", "kindName", "kindNameAduit", "environment", "environmentAduit", "kindUser"));
        return o;
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("SCHOOLPRACTICEMODELSELECTPRACTICEMODEL", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.where("logModels", "schoolId", r.s("schoolId"), "practiceId", r.s("practiceId"))) l.add(J.omit(m, "contents"));
            return l.isEmpty() ? Res.ok(l, "查询没有模板成功!") : Res.ok(l);
        });
        srv.on("SCHOOLPRACTICELOGINFOSELECTSTUPRACTLOGLIST", r -> {
            String uid = r.s("userId", r.uid());
            JsonObject st = s.get("students", uid);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject log : J.newest(s.where("logs", "studentUserId", uid))) {
                if (r.has("modelId") && !J.eq(log, "modelId", r.s("modelId"))) continue;
                JsonObject m = s.get("logModels", J.s(log, "modelId"));
                List<JsonObject> vals = J.list(log, "values");
                l.add(J.o("modelId", J.i(log, "modelId", 0), "practicelogInfoId", J.i(log, "id", 0),
                        "contentValue", vals.isEmpty() ? "" : J.s(vals.get(0), "contentValue"),
                        "schoolPracticeModel", J.pick(m, "id", "modelName"), "studentUser", J.pick(st, "id", "studentName", "headPicAudit", "headPic"),
                        "studentInfo", J.obj(st, "studentInfo"), "studentPracticeLogInfo", J.pick(log, "id", "createTime", "logPic"),
                        "studentPraticelogComments", comments(s, log)));
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("SCHOOLPRACTICELOGINFOSELECTSELECTSTULOGDETAIL", r -> {
            JsonObject log = s.get("logs", r.s("practiceLogInfoId"));
            if (log == null) return Res.ok(null, "日志不存在");
            JsonObject st = s.get("students", J.s(log, "studentUserId"));
            JsonObject m = s.get("logModels", J.s(log, "modelId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject v : J.list(log, "values"))
                items.add(J.o("contentValue", J.s(v, "contentValue"), "schoolPracticeContent", content(m, J.s(v, "contentId"))));
            JsonObject pr = s.get("practices", J.s(st, "schoolPracticeId"));
            JsonObject info = J.o("id", J.i(log, "id", 0), "logPic", J.s(log, "logPic"), "createTime", J.s(log, "createTime"),
                    "address", J.s(log, "address"), "latitude", J.s(log, "latitude"), "longitude", J.s(log, "longitude"),
                    "studentUser", J.pick(st, "id", "studentName", "headPicAudit", "headPic", "stuNumber"), "studentInfo", J.obj(st, "studentInfo"),
                    "studentEducation", J.o("major", J.s(st, "major")), "schoolUser", J.el(J.pick(s.first("schoolUsers", "schoolId", J.s(st, "schoolId")), "id", "nickName")),
                    "kindDetail", J.el(Views.kinderBrief(s, J.s(log, "kinderId"))), "schoolPractice", J.pick(pr, "id", "projectName"));
            return Res.ok(J.o("practiceLogs", items, "practiceLogInfo", info, "studentPracticeLogComment", comments(s, log)));
        });
        srv.on("STUDENTPRATICELOGCOMMENTPUBLISHCOMMENT", r -> {
            JsonObject b = r.body();
            if (s.get("logs", J.s(b, "practicelogInfoId")) == null) return Res.err("300", "日志不存在");
            if (J.s(b, "commentContent").isEmpty()) return Res.err("300", "请输入评论内容");
            b.remove("id");
            s.add("logComments", b);
            return Res.ok(J.i(b, "id", 0), "评论成功");
        });
        srv.on("SCHOOLPRACTICETEMPLATESELECTTEMPLATE", r -> {
            JsonObject m = s.get("logModels", r.s("modelId"));
            if (m == null) return Res.ok(null, "模板不存在");
            return Res.ok(J.o("models", J.omit(m, "contents"), "contents", J.list(m, "contents")));
        });
        srv.on("STUDENTPRACTICELOGSAVE", r -> {
            JsonObject b = r.body();
            JsonObject info = J.obj(b, "practiceLogInfo");
            JsonObject m = info == null ? null : s.get("logModels", J.s(info, "modelId"));
            if (m == null) return Res.err("300", "模板不存在");
            List<JsonObject> vals = new ArrayList<>();
            for (JsonObject v : J.list(b, "practiceLogs")) {
                if (J.s(v, "contentValue").trim().isEmpty()) return Res.err("300", "请填写" + J.s(content(m, J.s(v, "contentId")), "modelLabel"));
                vals.add(J.o("contentId", J.i(v, "contentId", 0), "contentValue", J.s(v, "contentValue")));
            }
            if (vals.isEmpty()) return Res.err("300", "日志内容为空");
            JsonObject st = s.get("students", r.uid());
            JsonObject log = J.o("studentUserId", Integer.parseInt(r.uid()), "modelId", J.i(m, "id", 0), "kinderId", J.i(st, "kinderId", 0),
                    "logPic", J.s(info, "logPic"), "address", J.s(info, "address"), "latitude", J.s(info, "latitude"), "longitude", J.s(info, "longitude"), "receiverIds", J.s(info, "receiverIds"), "createTime", Store.now(), "values", vals);
            s.add("logs", log);
            return Res.ok(J.i(log, "id", 0), "提交成功");
        });
        srv.on("SCHOOLTEMPLATESELECTSCHOOLUSER", r -> Res.ok(s.where("schoolUsers", "schoolId", r.s("schoolId", J.s(r.user, "schoolId")))));
        srv.on("PROBLEMFEEDBACKSELECTPROBLEMDETAIL", r -> {
            JsonObject p = s.get("problems", r.s("problemId"));
            return p == null ? Res.ok(null, "问题不存在") : Res.ok(problemView(s, p));
        });
        srv.on("PROBLEMFEEDBACKSAVEPROBLEM", r -> {
            JsonObject b = r.body();
            if (J.s(b, "probDesc").trim().isEmpty()) return Res.err("300", "请填写问题描述");
            if (J.i(b, "probType", 0) < 1 || J.i(b, "probType", 0) > 8) return Res.err("300", "请选择问题类型");
            JsonObject p = J.o("studentUserId", Integer.parseInt(r.uid()), "kinderId", J.i(b, "kinderId", J.i(s.get("students", r.uid()), "kinderId", 0)),
                    "probType", J.i(b, "probType", 0), "handStatus", 0, "processResult", 0, "submitType", "1", "probPic", J.s(b, "probPic"),
                    "probDesc", J.s(b, "probDesc"), "expHandWay", J.s(b, "expHandWay"), "studentIds", r.uid(), "createTime", Store.now(), "updateTime", Store.now());
            s.add("problems", p);
            return Res.ok(J.i(p, "id", 0), "提交成功");
        });
        srv.on("PROBLEMFEEDBACKSELECTSTUPROBLEMPAGE", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : J.newest(s.where("problems", "studentUserId", r.s("studentUserId", r.uid())))) l.add(problemView(s, p));
            return Res.ok(Res.page(l, r));
        });
        srv.on("PROBLEMFEEDBACKSELECTSTUOFKINDERPROBLEMLIST", r -> {
            JsonObject p = s.get("problems", r.s("problemId"));
            List<JsonObject> l = new ArrayList<>();
            if (p != null) for (String id : J.ids(J.s(p, "studentIds"))) l.add(Views.studentBrief(s, id));
            return Res.ok(l);
        });
        srv.on("SELECTPROBLEMHANDDETAILPAGE", r -> {
            List<JsonObject> l = new ArrayList<>(s.where("problemReplies", "probSubId", r.s("problemId")));
            l.sort((a, b) -> J.s(a, "createTime").compareTo(J.s(b, "createTime")));
            return Res.ok(Res.page(l, r));
        });
        srv.on("SAVEPROBLEMHANDDETAIL", r -> {
            JsonObject b = r.body();
            JsonObject p = s.get("problems", J.s(b, "probSubId"));
            if (p == null) return Res.err("300", "问题不存在");
            if (J.i(p, "handStatus", 0) == 2) return Res.err("300", "问题已关闭");
            b.remove("id");
            if (J.s(b, "replayName").isEmpty()) b.addProperty("replayName", J.s(r.user, "studentName"));
            b.addProperty("headPic", J.s(r.user, "headPic"));
            b.addProperty("picAduit", J.s(J.obj(r.user, "studentInfo"), "picAduit"));
            s.add("problemReplies", b);
            p.addProperty("updateTime", Store.now());
            return Res.ok(J.i(b, "id", 0), "回复成功");
        });
        srv.on("UPDATEPROBLEMSTATUS", r -> {
            JsonObject p = s.get("problems", r.s("problemId"));
            if (p == null) return Res.err("300", "问题不存在");
            p.addProperty("handStatus", r.i("status", 2));
            p.addProperty("updateTime", Store.now());
            return Res.ok(null, "操作成功");
        });
        srv.on("NOTICESELECTSTUDENTNOTICEPAGE", r -> {
            String uid = r.s("userId", r.uid());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : J.newest(s.all("notices"))) {
                if (!s.where("noticeDeletes", "noticeId", J.s(n, "id"), "userId", uid).isEmpty()) continue;
                JsonObject o = n.deepCopy();
                if (!o.has("releaseTime")) o.addProperty("releaseTime", J.s(n, "createTime"));
                if (!o.has("creatorType")) o.addProperty("creatorType", 4);
                if (!o.has("creatorName")) o.addProperty("creatorName", "王老师");
                if (!o.has("creatorCompanyName")) o.addProperty("creatorCompanyName", J.s(s.get("students", uid), "schoolName"));
                boolean read = !s.where("noticeReads", "noticeId", J.s(n, "id"), "userId", uid).isEmpty();
                o.add("receiver", J.o("noticeId", J.i(n, "id", 0), "userId", Integer.parseInt(uid), "whetherHaveRead", read ? 1 : 0));
                l.add(o);
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("NOTICEDELETENOTICERECEIVER", r -> {
            if (s.get("notices", r.s("id")) == null) return Res.err("300", "通知不存在");
            s.add("noticeDeletes", J.o("noticeId", r.i("id", 0), "userId", Integer.parseInt(r.s("userId", r.uid()))));
            return Res.ok(null, "删除成功");
        });
        srv.on("NOTICECSELECTNOTICEDETAIL", r -> {
            JsonObject n = s.get("notices", r.s("id"));
            if (n == null) return Res.ok(null, "通知不存在");
            String uid = r.s("userId", r.uid());
            if (s.where("noticeReads", "noticeId", J.s(n, "id"), "userId", uid).isEmpty()) s.add("noticeReads", J.o("noticeId", J.i(n, "id", 0), "userId", uid));
            for (JsonObject d : s.where("discoveries", "studentUserId", uid, "noticeId", J.s(n, "id"))) d.addProperty("isRead", 1);
            JsonObject o = n.deepCopy();
            int read = s.count("noticeReads", "noticeId", J.s(n, "id"));
            o.addProperty("haveReadNums", read);
            o.addProperty("unreadNums", Math.max(0, s.all("students").size() - read));
            return Res.ok(o);
        });
        srv.on("STUDENTSALARYGRANTSELECTSTUSALARYPAGE", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : J.newest(s.where("salaries", "studentUserId", r.s("studentUserId", r.uid())))) {
                JsonObject k = J.omit(g, "studentUserId", "whetherGrant", "isUrge");
                k.addProperty("updateTime", J.s(g, "createTime"));
                k.add("kindergartenDetail", J.el(Views.kinderBrief(s, J.s(g, "kinderId"))));
                l.add(J.o("id", J.i(g, "id", 0), "whetherGrant", J.i(g, "whetherGrant", 0), "isUrge", J.i(g, "isUrge", 0), "kinderSalaryGrant", k));
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("STUDENTSALARYGRANTURGEGRANT", r -> {
            JsonObject g = s.get("salaries", r.s("id"));
            if (g == null || !J.eq(g, "studentUserId", r.uid())) return Res.err("300", "薪资记录不存在");
            if (J.i(g, "whetherGrant", 0) == 1) return Res.err("300", "薪资已发放");
            g.addProperty("isUrge", 1);
            s.add("salaryUrges", J.o("studentSalaryGrantId", J.i(g, "id", 0), "createTime", Store.now()));
            return Res.ok(null, "已催促企业发放");
        });
        srv.on("STUDENTSALARYGRANTSELECTURGEGRANTPAGE", r -> {
            List<JsonObject> l = new ArrayList<>(s.where("salaryUrges", "studentSalaryGrantId", r.s("id")));
            return Res.ok(Res.page(l, r));
        });
    }
}
