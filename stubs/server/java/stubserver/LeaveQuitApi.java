// Stand-in of the app's server: leave requests (duration, save, list, detail, withdraw) and the
// resignation letters with their approvals.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Res;

final class LeaveQuitApi {
    private LeaveQuitApi() {
    }

    /** Leave statuses: 0 待审批, 1 未通过, 2 已通过, 3 已撤销. */
    static JsonObject leaveView(Store s, JsonObject l) {
        JsonObject o = l.deepCopy();
        JsonObject st = s.get("students", J.s(l, "studentUserId"));
        if (!o.has("approvalList")) o.add("approvalList", J.arr(approvals(s, st, J.i(l, "leaveStatus", 0), J.s(l, "updateTime"))));
        JsonObject k = s.get("kinders", J.s(l, "kinderId"));
        JsonObject ed = J.list(st, "studentEducation").isEmpty() ? J.o("major", J.s(st, "major")) : J.list(st, "studentEducation").get(0);
        o.add("studentUserData", J.o("id", J.i(st, "id", 0), "studentName", J.s(st, "studentName"), "studentHeadPic", J.s(st, "headPic"),
                "schoolName", J.s(st, "schoolName"), "projectName", J.s(st, "projectName"), "kindName", J.s(k, "kindName"),
                "studentEducation", J.pick(ed, "major"), "teacherOfStudentData", J.obj(st, "teacherOfStudentData")));
        return o;
    }

    /** The approval steps of a new request: the enterprise decides, the school is told. */
    static List<JsonObject> approvals(Store s, JsonObject st, int status, String time) {
        JsonObject ku = J.obj(s.get("kinders", J.s(st, "kinderId")), "kindUser");
        JsonObject t = s.first("schoolUsers", "schoolId", J.s(st, "schoolId"));
        int decided = status == 2 ? 2 : status == 1 ? 1 : status == 3 ? 3 : 0;
        List<JsonObject> l = new ArrayList<>();
        l.add(J.o("approverType", 2, "approverId", ku == null ? 0 : J.i(ku, "id", 0), "approverName", ku == null ? "企业负责人" : J.s(ku, "realName"),
                "headPic", ku == null ? "" : J.s(ku, "headPic"), "approvalStatus", decided, "approvalContent", "", "updateTime", decided == 0 ? "" : time));
        if (t != null) l.add(J.o("approverType", 3, "approverId", J.i(t, "id", 0), "approverName", J.s(t, "nickName"), "headPic", J.s(t, "headPic"),
                "approvalStatus", 3, "approvalContent", "", "updateTime", ""));
        return l;
    }

    static double duration(String startDate, String endDate, String startTime, String endTime, int pattern) {
        try {
            LocalDate a = LocalDate.parse(startDate.substring(0, 10)), b = LocalDate.parse(endDate.substring(0, 10));
            if (pattern == 0) {
                double halves = ChronoUnit.DAYS.between(a, b) * 2 + (Integer.parseInt(endTime) - Integer.parseInt(startTime)) + 1;
                return Math.max(0, halves / 2);
            }
            LocalDateTime x = LocalDateTime.parse(a + "T" + startTime), y = LocalDateTime.parse(b + "T" + endTime);
            return Math.max(0, Math.round(ChronoUnit.MINUTES.between(x, y) / 30.0) / 2.0);
        } catch (Exception e) {
            return -1;
        }
    }

    static final String[] TYPES = {"请假", "事假", "病假", "其他请假"};

    /** A leave notice (home message type 6) to the leave's student. */
    static void leaveNote(Store s, JsonObject l, String content) {
        s.add("discoveries", J.o("studentUserId", J.i(l, "studentUserId", 0), "discoveryType", 6, "discoveryTitle", "请假通知",
                "discoveryContent", content, "leaveId", J.i(l, "id", 0), "isRead", 0));
    }

    /** A resignation letter as its notice: the letter's text and state (status 0 待审批, 1 已通过, 2 未通过). */
    static JsonObject quitNote(JsonObject q) {
        int status = J.i(q, "status", 0);
        String content = status == 0 ? "您提交了离职申请,期望离职时间" + J.s(q, "expectResignTime") + ",等待审批"
                : "您的离职申请" + (status == 1 ? "已通过" : "未通过");
        return J.o("id", J.i(q, "id", 0), "ownerId", J.i(q, "studentUserId", 0), "ownerType", 0, "content", content,
                "createTime", J.s(q, "createTime"), "associationId", J.i(q, "id", 0), "associationType", 0,
                "letter", J.pick(q, "id", "kinderId", "reason", "status", "createTime", "updateTime"));
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("DISCOVERYLEAVEMESSAGELIST", r -> {
            String uid = r.s("studentUserId", r.uid());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : J.newest(s.where("discoveries", "studentUserId", uid, "discoveryType", r.s("discoveryType", "6")))) {
                d.addProperty("isRead", 1);
                JsonObject lv = s.get("leaves", J.s(d, "leaveId"));
                JsonObject m = J.o("id", J.i(d, "id", 0), "ownerId", Integer.parseInt(uid), "ownerType", 0, "content", J.s(d, "discoveryContent"),
                        "leaveId", J.i(d, "leaveId", 0), "createTime", J.s(d, "createTime"), "leave", lv == null ? null : J.omit(lv, "approvalList"));
                // a venue-change message (group 9) carries the change request it tells of
                if (d.has("projectChangeId")) m.add("projectChange", s.get("projectChanges", J.s(d, "projectChangeId")));
                // a post-change message (group 16) carries the changed post and the student's choice
                for (String k : new String[]{"recruitment", "selectedResult"}) if (d.has(k)) m.add(k, d.get(k));
                l.add(m);
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("QUITMESSAGESAVE", r -> {
            JsonObject b = r.body();
            String uid = J.s(b, "studentUserId").isEmpty() ? r.uid() : J.s(b, "studentUserId");
            JsonObject st = s.get("students", uid);
            if (st == null) return Res.err("300", "学生不存在");
            if (J.s(b, "expectResignTime").isEmpty() || J.s(b, "reason").isEmpty()) return Res.err("300", "请填写期望离职时间和离职原因");
            JsonObject ku = J.obj(s.get("kinders", J.s(st, "kinderId")), "kindUser");
            JsonObject t = s.first("schoolUsers", "schoolId", J.s(st, "schoolId"));
            List<JsonObject> steps = new ArrayList<>();
            steps.add(J.o("status", 0, "approverType", 3, "approverName", ku == null ? "企业负责人" : J.s(ku, "realName"), "headPic", "", "approvalOpinion", "", "updateTime", ""));
            if (t != null) steps.add(J.o("status", 0, "approverType", 4, "approverName", J.s(t, "nickName"), "headPic", "", "approvalOpinion", "", "updateTime", ""));
            JsonObject q = J.o("studentUserId", Integer.parseInt(uid), "kinderId", J.i(st, "kinderId", 0), "status", 0,
                    "reason", J.s(b, "reason"), "expectResignTime", J.s(b, "expectResignTime"), "picture", J.s(b, "picture"), "letterApprovals", J.arr(steps));
            s.add("quits", q);
            return Res.ok(J.i(q, "id", 0), "离职申请已提交");
        });
        srv.on("QUITMESSAGELIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : J.newest(s.where("quits", "studentUserId", r.s("userId", r.uid())))) l.add(quitNote(q));
            return Res.ok(Res.page(l, r));
        });
        srv.on("LEAVECOUNTLEAVE", r -> {
            String uid = r.s("studentUserId", r.uid());
            return Res.ok(J.o("total", s.count("leaves", "studentUserId", uid), "approved", s.count("leaves", "studentUserId", uid, "leaveStatus", 2),
                    "pending", s.count("leaves", "studentUserId", uid, "leaveStatus", 0)));
        });
        srv.on("LEAVESELECTLEAVEPAGE", r -> {
            List<JsonObject> l = new ArrayList<>();
            int status = r.i("status", -1);
            for (JsonObject x : J.newest(s.where("leaves", "studentUserId", r.s("studentUserId", r.uid())))) {
                int ls = J.i(x, "leaveStatus", 0);
                if (status >= 0 && status != 4 && ls != status) continue;
                if (status == 4 && ls != 2) continue;
                l.add(leaveView(s, x));
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("LEAVESELECTLEAVEDETAIL", r -> {
            JsonObject l = s.get("leaves", r.s("leaveId"));
            return l == null ? Res.ok(null, "请假不存在") : Res.ok(leaveView(s, l));
        });
        srv.on("LEAVESAVEORUPDATETIME", r -> {
            double d = duration(r.s("startDate"), r.s("endDate"), r.s("startTime"), r.s("endTime"), r.i("pattern", 0));
            return d < 0 ? Res.err("300", "时间格式不正确") : d == 0 ? Res.err("300", "结束时间须晚于开始时间") : Res.ok(d);
        });
        srv.on("LEAVESAVEORUPDATE", r -> {
            JsonObject b = r.body();
            String uid = J.s(b, "studentUserId").isEmpty() ? r.uid() : J.s(b, "studentUserId");
            JsonObject st = s.get("students", uid);
            double d = duration(J.s(b, "startDate"), J.s(b, "endDate"), J.s(b, "startTime"), J.s(b, "endTime"), J.i(b, "pattern", 0));
            if (d <= 0) return Res.err("300", "请假时间不正确");
            JsonObject old = s.get("leaves", J.s(b, "id"));
            if (old != null) {
                if (J.i(old, "leaveStatus", 0) != 0) return Res.err("300", "该请假已处理,不能修改");
                J.merge(old, J.omit(b, "id"));
                old.addProperty("updateTime", Store.now());
                return Res.ok(J.i(old, "id", 0), "修改成功");
            }
            b.remove("id");
            b.addProperty("studentUserId", Integer.parseInt(uid));
            if (J.i(b, "kinderId", 0) == 0) b.addProperty("kinderId", J.i(st, "kinderId", 0));
            b.addProperty("duration", J.s(b, "duration").isEmpty() ? String.valueOf(d) : J.s(b, "duration"));
            b.addProperty("startTimeStr", J.i(b, "pattern", 0) == 0 ? ("0".equals(J.s(b, "startTime")) ? "上午" : "下午") : J.s(b, "startTime"));
            b.addProperty("endTimeStr", J.i(b, "pattern", 0) == 0 ? ("0".equals(J.s(b, "endTime")) ? "上午" : "下午") : J.s(b, "endTime"));
            b.addProperty("leaveStatus", 0);
            s.add("leaves", b);
            leaveNote(s, b, "您提交了" + TYPES[Math.max(0, Math.min(3, J.i(b, "leaveType", 0)))] + "申请,等待审批");
            return Res.ok(J.i(b, "id", 0), "请假申请已提交");
        });
        srv.on("LEAVEUPDATELEAVESTATUS", r -> {
            JsonObject l = s.get("leaves", r.s("leaveId"));
            if (l == null) return Res.err("300", "请假不存在");
            if (J.i(l, "leaveStatus", 0) != 0) return Res.err("300", "该请假已处理,不能撤销");
            l.addProperty("leaveStatus", r.i("status", 3));
            l.addProperty("updateTime", Store.now());
            leaveNote(s, l, "您撤销了" + TYPES[Math.max(0, Math.min(3, J.i(l, "leaveType", 0)))] + "申请");
            return Res.ok(null, "已撤销");
        });
        srv.on("QUITMESSAGELISTDETAIL", r -> {
            JsonObject q = s.get("quits", r.s("id"));
            if (q == null) return Res.ok(null, "离职申请不存在");
            JsonObject o = q.deepCopy();
            JsonObject st = s.get("students", J.s(q, "studentUserId"));
            JsonObject u = Views.student(s, st);
            JsonObject k = s.get("kinders", J.s(q, "kinderId"));
            if (k != null) u.add("kindergartenDetail", J.pick(k, "id", "kindName", "kindNameAduit"));
            o.add("studentUser", u);
            return Res.ok(o);
        });
        srv.on("QUITMESSAGEUPTYPE", r -> {
            JsonObject q = s.get("quits", r.s("resignationLetterId"));
            if (q == null) return Res.err("300", "离职申请不存在");
            boolean found = false;
            for (JsonObject a : J.list(q, "letterApprovals")) {
                if (!J.eq(a, "approverType", r.s("approverType"))) continue;
                a.addProperty("status", r.i("status", 1));
                a.addProperty("approvalOpinion", r.s("approvalOpinion"));
                a.addProperty("approvalPicture", r.s("approvalPicture"));
                a.addProperty("approverId", r.s("approverId"));
                a.addProperty("updateTime", Store.now());
                found = true;
            }
            if (!found) return Res.err("300", "没有该审批人");
            int status = 2;
            for (JsonObject a : J.list(q, "letterApprovals")) {
                int x = J.i(a, "status", 0);
                if (x == 0) status = Math.min(status, 1);
                if (x == 3 || x == 2 && r.i("status", 1) != 1) status = 3;
            }
            q.addProperty("status", status == 1 ? 0 : status);
            return Res.ok(null, "审批成功");
        });
    }
}
