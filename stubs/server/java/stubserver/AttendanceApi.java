// Stand-in of the app's server: attendance (groups, shifts, day cards, calendar, monthly
// statistics and confirmation), safety sign-ins and patch cards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Res;

final class AttendanceApi {
    private AttendanceApi() {
    }

    static final String[] WEEK = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static JsonObject groupOf(Store s, String uid, String kinderId) {
        for (JsonObject g : s.all("attendanceGroups"))
            if (J.ids(J.s(g, "stuIds")).contains(uid) && (kinderId.isEmpty() || "0".equals(kinderId) || J.eq(g, "kinderId", kinderId))) return g;
        return null;
    }

    static JsonObject shift(Store s, JsonObject g) {
        JsonObject sh = s.get("shifts", J.s(g, "attendanceShiftId"));
        return sh == null ? J.o("firstTime", J.s(g, "workingTime")) : sh.deepCopy();
    }

    static JsonObject groupView(Store s, JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonArray dates = new JsonArray();
        List<String> days = J.ids(J.s(g, "days"));
        for (int d = 1; d <= 7; d++) {
            boolean on = days.contains(String.valueOf(d));
            JsonObject x = J.o("id", J.i(g, "id", 0) * 10 + d, "attendanceGroupId", J.i(g, "id", 0), "attendanceDate", d, "isSelected", on ? 1 : 0,
                    "attendanceShiftId", on ? J.i(g, "attendanceShiftId", 0) : 0);
            if (on) x.add("attendanceShift", shift(s, g));
            dates.add(x);
        }
        o.add("dateList", dates);
        o.addProperty("attendanceDates", J.s(g, "days"));
        return o;
    }

    static boolean workDay(JsonObject g, LocalDate d) {
        return g != null && J.ids(J.s(g, "days")).contains(String.valueOf(d.getDayOfWeek().getValue()));
    }

    static JsonObject punchOn(Store s, String uid, String day) {
        return s.first("punches", "studentUserId", uid, "startSignDate", day);
    }

    /** A day card of group g with both punches missing and no patch card. */
    static JsonObject missedDay(String uid, JsonObject g, String day) {
        return J.o("studentUserId", Integer.parseInt(uid), "kinderId", J.i(g, "kinderId", 0), "attendanceGroupId", J.i(g, "id", 0),
                "startSignDate", day, "startSignStatus", 0, "endSignStatus", 0, "signStatus", 0, "startWorkAuditStatus", 0, "endWorkAuditStatus", 0);
    }

    static JsonObject leaveOn(Store s, String uid, String day) {
        for (JsonObject l : s.where("leaves", "studentUserId", uid))
            if (J.i(l, "leaveStatus", 0) == 2 && J.s(l, "startDate").compareTo(day) <= 0 && J.s(l, "endDate").compareTo(day) >= 0) return l;
        return null;
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (Exception e) {
            return LocalDate.now();
        }
    }

    static JsonObject dayItem(LocalDate d) {
        return J.o("currDate", d.toString(), "week", WEEK[d.getDayOfWeek().getValue()]);
    }

    static JsonObject patchView(Store s, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonObject st = s.get("students", J.s(p, "studentUserId"));
        o.addProperty("studentName", J.s(st, "studentName"));
        o.add("studentUser", J.el(J.pick(st, "id", "studentName", "headPic", "headPicAudit", "studentInfo")));
        o.add("kindDetail", J.el(Views.kinderBrief(s, J.s(p, "kinderId"))));
        return o;
    }

    static JsonArray approvers(Store s, JsonObject st) {
        JsonObject k = s.get("kinders", J.s(st, "kinderId"));
        JsonObject ku = J.obj(k, "kindUser");
        JsonArray approve = new JsonArray(), copy = new JsonArray();
        approve.add(J.o("userName", ku == null ? "企业负责人" : J.s(ku, "realName"), "userTypeName", "企业", "userHeadPic", ku == null ? "" : J.s(ku, "headPic")));
        for (JsonObject t : s.where("schoolUsers", "schoolId", J.s(st, "schoolId")))
            copy.add(J.o("userName", J.s(t, "nickName"), "userTypeName", "学校", "userHeadPic", J.s(t, "headPic")));
        JsonArray both = new JsonArray();
        both.add(approve);
        both.add(copy);
        return both;
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU", r -> {
            JsonObject g = groupOf(s, r.s("stuId", r.uid()), "");
            return Res.ok(g == null ? null : groupView(s, g), g == null ? "暂无考勤" : "操作成功");
        });
        srv.on("ATTENDANCEPUNCHSELECTCURRDAYATTENDCARD", r -> {
            String uid = r.s("stuId", r.uid()), day = date(r.s("currDay", Store.today())).toString();
            JsonObject g = groupOf(s, uid, r.s("kinderId"));
            JsonObject st = s.get("students", uid);
            JsonObject p = punchOn(s, uid, day);
            LocalDate d = date(day);
            boolean past = d.isBefore(LocalDate.now());
            boolean work = workDay(g, d);
            boolean patchStart = !s.where("patchCards", "studentUserId", uid, "currDate", day, "startEndWorkType", 1).isEmpty();
            boolean patchEnd = !s.where("patchCards", "studentUserId", uid, "currDate", day, "startEndWorkType", 2).isEmpty();
            // a past workday without punches has its day card too, both punches missing; a patch card saved
            // for it shows in audit (1), as on a punch with one missing
            if (p == null && work && past) {
                p = missedDay(uid, g, day);
                p.addProperty("id", 0);
                p.addProperty("startWorkAuditStatus", patchStart ? 1 : 0);
                p.addProperty("endWorkAuditStatus", patchEnd ? 1 : 0);
            }
            JsonObject card = null;
            if (p != null) {
                card = p.deepCopy();
                for (String k : new String[]{"startWorkAuditStatus", "endWorkAuditStatus"}) if (!card.has(k)) card.addProperty(k, 0);
                card.add("studentUser", J.o("id", J.i(st, "id", 0), "kinderId", J.i(p, "kinderId", 0), "attendanceGroupId", J.i(p, "attendanceGroupId", 0)));
                if (g != null) {
                    card.add("attendanceGroup", groupView(s, g));
                    card.add("attendanceShift", shift(s, g));
                }
            }
            JsonObject lv = leaveOn(s, uid, day);
            JsonObject firstDelivery = Views.latest(s.where("deliveries", "studentUserId", uid, "status", 2));
            boolean before = firstDelivery != null && day.compareTo(J.s(firstDelivery, "updateTime").substring(0, 10)) < 0;
            return Res.ok(J.o("currDayAttendCard", card == null ? JsonNull.INSTANCE : card, "attendanceGroup", g == null ? JsonNull.INSTANCE : groupView(s, g),
                    "isWorkDayOrHoliday", work ? 0 : 1, "entryFirstAlertInfo", before ? 2 : 0, "entryAfterNonExsitAttendGroup", g == null ? 1 : 0,
                    "isShowStartWorkApplyPatchCard", work && past && lv == null && !patchStart && (p == null || J.i(p, "startSignStatus", 0) != 1) ? 1 : 0,
                    "isShowEndWorkApplyPatchCard", work && past && lv == null && !patchEnd && (p == null || J.i(p, "endSignStatus", 0) != 1) ? 1 : 0,
                    "leave", lv == null ? JsonNull.INSTANCE : lv.deepCopy()));
        });
        srv.on("ATTENDANCEPUNCHATTENDANCECALENDAR", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : s.where("punches", "studentUserId", r.s("stuId", r.uid())))
                if (J.s(p, "startSignDate").startsWith(r.s("month"))) l.add(p);
            return Res.ok(J.o("punchList", l));
        });
        srv.on("ATTENDANCEPUNCHGETATTENDGROUP", r -> {
            JsonObject g = groupOf(s, r.s("stuId", r.uid()), r.s("kinderId"));
            return g == null ? Res.ok(null, "暂无考勤组") : Res.ok(J.o("firstTime", J.s(shift(s, g), "firstTime"), "groupName", J.s(g, "groupName")));
        });
        srv.on("ATTENDANCESTATISTICSSELECTSTUMONTHATTENDSTATISTICS", r -> {
            String uid = r.s("stuId", r.uid());
            JsonObject g = groupOf(s, uid, r.s("kinderId"));
            YearMonth ym;
            try {
                ym = YearMonth.parse(r.s("currMonth").substring(0, 7));
            } catch (Exception e) {
                ym = YearMonth.now();
            }
            List<JsonObject> actual = new ArrayList<>(), rest = new ArrayList<>(), absent = new ArrayList<>(), miss = new ArrayList<>(),
                    late = new ArrayList<>(), early = new ArrayList<>(), leaves = new ArrayList<>();
            int must = 0;
            LocalDate today = LocalDate.now();
            for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()) && !d.isAfter(today); d = d.plusDays(1)) {
                String day = d.toString();
                if (!workDay(g, d)) {
                    rest.add(dayItem(d));
                    continue;
                }
                must++;
                JsonObject p = punchOn(s, uid, day), lv = leaveOn(s, uid, day);
                if (p != null) {
                    actual.add(dayItem(d));
                    if (J.i(p, "startSignStatus", 0) == 3) late.add(dayItem(d));
                    if (J.i(p, "endSignStatus", 0) == 4) early.add(dayItem(d));
                    if (d.isBefore(today) && (J.i(p, "startSignStatus", 0) == 0 || J.i(p, "endSignStatus", 0) == 0)) miss.add(dayItem(d));
                } else if (lv != null) {
                    if (!leaves.contains(lv)) leaves.add(lv);
                } else if (d.isBefore(today)) {
                    absent.add(dayItem(d));
                }
            }
            double leaveDays = 0;
            List<JsonObject> leaveList = new ArrayList<>();
            for (JsonObject lv : leaves) {
                leaveDays += J.i(lv, "pattern", 0) == 0 ? J.d(lv, "duration") : J.d(lv, "duration") / 8;
                leaveList.add(J.pick(lv, "pattern", "duration", "startDate", "startTimeStr", "endDate", "endTimeStr", "startTime", "endTime"));
            }
            return Res.ok(J.o("mustAttendDayNum", must, "actualAttendDayNum", actual.size(), "restDayNum", rest.size(), "absenteeismDayNum", absent.size(),
                    "leaveDayNum", leaveDays, "missCardNum", miss.size(), "lateNum", late.size(), "leaveEarlyNum", early.size(),
                    "attActualDayList", actual, "attRestDayList", rest, "attAbsenteeismDayList", absent, "attMissCardDayList", miss,
                    "attLateDayList", late, "attLeaveEarlyDayList", early, "leaveList", leaveList));
        });
        srv.on("ATTENDANCECONFIRMSELECTATTCONFIRMSTATUS", r -> {
            String month = r.s("time").length() >= 7 ? r.s("time").substring(0, 7) : "";
            JsonObject c = s.first("confirms", "studentId", r.s("studentId", r.uid()), "kinderId", r.s("kinderId"), "attendMonth", month);
            boolean closed = month.compareTo(YearMonth.now().toString()) < 0;
            return Res.ok(J.o("kindConfirmStatus", closed ? 1 : 0, "stuConfirmStatus", c == null ? 0 : J.i(c, "stuConfirmStatus", 0)));
        });
        srv.on("ATTENDANCECONFIRMUPDATEATTCONFIRMSTATUS", r -> {
            String uid = r.s("studentId", r.uid()), month = r.s("confirmTime").length() >= 7 ? r.s("confirmTime").substring(0, 7) : YearMonth.now().toString();
            JsonObject c = s.first("confirms", "studentId", uid, "kinderId", r.s("kinderId"), "attendMonth", month);
            if (c == null) c = s.add("confirms", J.o("studentId", uid, "kinderId", r.i("kinderId", 0), "attendMonth", month, "type", r.i("type", 1)));
            c.addProperty("stuConfirmStatus", 1);
            c.addProperty("updateTime", Store.now());
            HomeApi.message(s, Integer.parseInt(uid), 8, "考勤确认", "您已确认" + month + "的考勤");
            return Res.ok(null, "考勤确认成功");
        });
        srv.on("ATTENDANCECONFIRMSELECTATTCONFIRM", r -> {
            String uid = r.s("studentId", r.uid());
            List<String> months = new ArrayList<>();
            for (JsonObject p : s.where("punches", "studentUserId", uid)) {
                String m = J.s(p, "startSignDate").length() >= 7 ? J.s(p, "startSignDate").substring(0, 7) : "";
                if (!m.isEmpty() && !months.contains(m) && m.compareTo(YearMonth.now().toString()) < 0) months.add(m);
            }
            for (JsonObject c : s.where("confirms", "studentId", uid)) if (!months.contains(J.s(c, "attendMonth"))) months.add(J.s(c, "attendMonth"));
            months.sort((a, b) -> b.compareTo(a));
            JsonObject k = Views.matchedKinder(s, uid);
            List<JsonObject> l = new ArrayList<>();
            for (String m : months) {
                JsonObject c = s.first("confirms", "studentId", uid, "attendMonth", m);
                l.add(J.o("kinderId", k == null ? 0 : J.i(k, "id", 0), "attendMonth", m, "map", J.o("confirmMonth", m),
                        "stuConfirmStatus", c == null ? 0 : J.i(c, "stuConfirmStatus", 0), "updateTime", c == null ? m + "-01 00:00:00" : J.s(c, "updateTime"),
                        "discoveryContent", (k == null ? "" : J.s(k, "kindName")) + "已确认" + m + "的考勤,请核对"));
            }
            return Res.ok(Res.page(l, r));
        });
        // the camera screen records a punch: startEndWorkType 1 上班 / 2 下班; late (3) when the start
        // punch is after the shift start, early (4) when the end punch is before the shift end
        srv.on("ATTENDANCEPUNCHSAVEATTENDCARD", r -> {
            String uid = r.s("studentUserId", r.uid()), day = date(r.s("signinDate", Store.today())).toString();
            JsonObject g = groupOf(s, uid, r.s("kinderId"));
            if (g == null) return Res.err("300", "暂无考勤组,不能打卡");
            String[] shift = J.s(shift(s, g), "firstTime").split("-");
            String time = r.s("signinTime");
            String hm = time.length() >= 5 ? time.substring(0, 5) : time;
            JsonObject p = punchOn(s, uid, day);
            if (p == null) p = s.add("punches", missedDay(uid, g, day));
            boolean start = r.i("startEndWorkType", 1) == 1;
            String k = start ? "start" : "end";
            int status = start ? (shift.length > 0 && hm.compareTo(shift[0]) > 0 ? 3 : 1) : (shift.length > 1 && hm.compareTo(shift[1]) < 0 ? 4 : 1);
            p.addProperty(k + "SignDate", day);
            p.addProperty(k + "SignTime", hm);
            p.addProperty(k + "SignStatus", status);
            p.addProperty(k + "AttendAddress", r.s("address"));
            p.addProperty(k + "Latitude", r.s("latitude"));
            p.addProperty(k + "Longitude", r.s("longitude"));
            p.addProperty(k + "AttendPic", r.s("attendPic"));
            p.addProperty(k + "OutRange", "1".equals(r.s("isInRange")) ? 0 : 1);
            int a = J.i(p, "startSignStatus", 0), b = J.i(p, "endSignStatus", 0);
            p.addProperty("signStatus", a == 1 && b == 1 ? 1 : a != 1 && a != 0 ? a : b != 1 && b != 0 ? b : 0);
            return Res.ok(null, status == 1 ? "打卡成功" : status == 3 ? "打卡成功(迟到)" : "打卡成功(早退)");
        });
        srv.on("SAVESTUDENTSIGNIN", r -> {
            String uid = r.s("studentUserId", r.uid());
            JsonObject k = Views.matchedKinder(s, uid);
            String day = date(r.s("signinDate", Store.today())).toString();
            // signInTimes: the how-manieth sign-in of the day this is
            s.add("signIns", J.o("studentUserId", Integer.parseInt(uid), "kinderId", k == null ? 0 : J.i(k, "id", 0), "signinDate", day,
                    "signInTimes", s.count("signIns", "studentUserId", uid, "signinDate", day) + 1,
                    "signinTime", r.s("signinTime"), "kindDetailAddress", r.s("address"), "latitude", r.s("latitude"), "longitude", r.s("longitude"), "signinPic", r.s("signinPic")));
            return Res.ok(null, "签到成功");
        });
        srv.on("STUDENTUSERSELECTSTUINENTERPRISENAME", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject d : J.newest(s.where("deliveries", "studentUserId", r.s("stuId", r.uid()), "status", 2))) {
                if (seen.contains(J.s(d, "kinderId"))) continue;
                seen.add(J.s(d, "kinderId"));
                JsonObject k = Views.kinderBrief(s, J.s(d, "kinderId"));
                if (k != null) l.add(k);
            }
            return Res.ok(J.o("kindergartenDetails", l));
        });
        srv.on("SELECTSTUDENTSIGNIN", r -> {
            String uid = r.s("studentUserId", r.uid());
            JsonObject st = s.get("students", uid);
            List<JsonObject> mine = r.has("kinderId") ? s.where("signIns", "studentUserId", uid, "kinderId", r.s("kinderId")) : s.where("signIns", "studentUserId", uid);
            JsonObject last = Views.latest(mine);
            JsonObject k = Views.matchedKinder(s, uid);
            JsonObject o = last == null ? J.o("signInTimes", 0) : last.deepCopy();
            o.addProperty("signInTimes", s.where("signIns", "studentUserId", uid, "signinDate", Store.today()).size());
            // the app takes signinDate/signinTime as the server's clock (punch and sign-in time)
            o.addProperty("signinDate", Store.today());
            o.addProperty("signinTime", Store.now().substring(11));
            o.addProperty("kindName", J.s(k, "kindName"));
            o.addProperty("headPic", J.s(st, "headPic"));
            o.addProperty("stuName", J.s(st, "studentName"));
            o.add("studentInfo", J.el(J.obj(st, "studentInfo")));
            return Res.ok(o);
        });
        srv.on("SELECTCURRMONTHSIGN", r -> Res.ok(Store.filter(s.where("signIns", "studentUserId", r.s("studentUserId", r.uid())),
                x -> J.s(x, "signinDate").startsWith(r.s("signMonth")))));
        // the day's sign-ins, latest first: the app reads the first one's signInTimes as the day's count
        srv.on("SELECTCURRDAYSIGN", r -> {
            List<JsonObject> l = s.where("signIns", "studentUserId", r.s("studentUserId", r.uid()), "signinDate", r.s("signCurrDay"));
            l.sort((a, b) -> J.i(b, "signInTimes", 0) - J.i(a, "signInTimes", 0));
            return Res.ok(l);
        });
        // patch cards: patchCardStatus 0 in audit, 1 agreed, 2 refused
        srv.on("ATTENDANCEPATCHCARDSELECTPATCHCARDINFO", r -> {
            String uid = r.s("stuId", r.uid());
            JsonObject st = s.get("students", uid);
            JsonObject p = s.get("patchCards", r.s("attendPatchCardId"));
            // the punch list opens a day's card by its day and start/end, without its id
            if (p == null) p = Views.latest(s.where("patchCards", "studentUserId", uid, "currDate", r.s("currDate"), "startEndWorkType", r.s("startEndWorkType")));
            JsonObject o = p == null ? J.o("startEndWorkType", r.i("startEndWorkType", 1), "patchCardTime", r.s("currDate")) : patchView(s, p);
            o.add("approvalAndSendPersonList", approvers(s, st));
            return Res.ok(o);
        });
        srv.on("ATTENDANCEPATCHCARDSAVEATTENDPATCHCARDINFO", r -> {
            JsonObject b = r.body();
            String uid = J.s(b, "studentUserId").isEmpty() ? r.uid() : J.s(b, "studentUserId");
            JsonObject st = s.get("students", uid);
            b.addProperty("studentUserId", Integer.parseInt(uid));
            b.addProperty("kinderId", J.i(st, "kinderId", 0));
            b.addProperty("currDate", J.s(b, "patchCardTime").length() >= 10 ? J.s(b, "patchCardTime").substring(0, 10) : Store.today());
            b.addProperty("patchCardStatus", 0);
            JsonObject ku = J.obj(s.get("kinders", J.s(st, "kinderId")), "kindUser");
            b.addProperty("auditorName", ku == null ? "" : J.s(ku, "realName"));
            b.remove("id");
            s.add("patchCards", b);
            // the punch of that day shows the card in audit (1) instead of offering another
            JsonObject punch = s.get("punches", J.s(b, "attendPunchId"));
            if (punch == null) punch = punchOn(s, uid, J.s(b, "currDate"));
            if (punch != null) punch.addProperty(J.i(b, "startEndWorkType", 1) == 1 ? "startWorkAuditStatus" : "endWorkAuditStatus", 1);
            HomeApi.message(s, Integer.parseInt(uid), 11, "补卡申请通知", "您成功提交了补卡申请,待审批!");
            return Res.ok(J.i(b, "id", 0), "补卡申请已提交");
        });
        // the messages of one home message group (discoveryType), newest first; listing them marks them read
        srv.on("SELECTDISCOVERYMESSAGEPAGE", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : J.newest(s.where("discoveries", "studentUserId", r.s("studentUserId", r.uid()), "discoveryType", r.s("discoveryType")))) {
                d.addProperty("isRead", 1);
                JsonObject m = J.o("id", J.i(d, "id", 0), "type", J.i(d, "type", 0), "content", J.s(d, "discoveryContent"), "createTime", J.s(d, "createTime"));
                // a resume-review notice (group 2) carries the review it tells of
                for (String k : new String[]{"status", "submitTime", "rejectReason"}) if (d.has(k)) m.add(k, d.get(k));
                // a problem-feedback notice (group 5) carries the problem it tells of
                if (d.has("problemId")) m.add("problemSub", ManageApi.problemView(s, s.get("problems", J.s(d, "problemId"))));
                l.add(m);
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("ATTENDANCEPATCHCARDCOUNTSTUPATCHCARD", r -> {
            String uid = r.s("stuId", r.uid());
            int inAudit = s.count("patchCards", "studentUserId", uid, "patchCardStatus", 0), all = s.count("patchCards", "studentUserId", uid);
            return Res.ok(J.o("patchCardAllNum", all, "inAuditPatchCardNum", inAudit, "alreadyAuditPatchCardNum", all - inAudit));
        });
        srv.on("ATTENDANCEPATCHCARDSELECTSTUPATCHCARDLIST", r -> {
            List<String> statuses = J.ids(r.s("statuses", "0,1,2"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : J.newest(s.where("patchCards", "studentUserId", r.s("stuId", r.uid()))))
                if (statuses.contains(J.s(p, "patchCardStatus"))) l.add(patchView(s, p));
            return Res.ok(Res.page(l, r));
        });
    }
}
