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

    static void register(StubServer srv) {
        Store s = srv.store;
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
            return Res.ok(J.i(b, "id", 0), "请假申请已提交");
        });
        srv.on("LEAVEUPDATELEAVESTATUS", r -> {
            JsonObject l = s.get("leaves", r.s("leaveId"));
            if (l == null) return Res.err("300", "请假不存在");
            if (J.i(l, "leaveStatus", 0) != 0) return Res.err("300", "该请假已处理,不能撤销");
            l.addProperty("leaveStatus", r.i("status", 3));
            l.addProperty("updateTime", Store.now());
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
