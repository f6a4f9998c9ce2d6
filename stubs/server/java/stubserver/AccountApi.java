// Stand-in of the app's server: account endpoints (login, session, registration, SMS codes,
// third-party binding, schools, venues and majors, the resume and profile changes).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubserver.StubServer.Res;

final class AccountApi {
    private AccountApi() {
    }

    /** Passwords are kept as MD5 hex; the app sends plain text at login and MD5 on a reset. */
    static String hashPw(String p) {
        return p.matches("[0-9a-f]{32}") ? p : StubServer.md5(p);
    }

    static JsonObject byPhone(Store s, String phone) {
        JsonObject st = s.first("students", "cellphone", phone);
        return st != null ? st : s.first("students", "stuNumber", phone);
    }

    static String session(Store s, JsonObject st) {
        String t = StubServer.newToken();
        s.tokens.put(t, J.s(st, "id"));
        return t;
    }

    static boolean codeOk(Store s, String phone, String code) {
        String sent = s.smsCodes.get(phone);
        return sent != null && !code.isEmpty() && sent.equals(code);
    }

    static JsonObject newStudent(Store s, JsonObject src) {
        JsonObject st = J.pick(src, "cellphone", "studentName", "nickName", "stuNumber", "headPic", "schoolName");
        st.addProperty("password", src.has("password") && !J.s(src, "password").isEmpty() ? hashPw(J.s(src, "password")) : "");
        st.addProperty("isPassword", J.s(src, "isPassword"));
        st.addProperty("schoolId", J.i(src, "schoolId", 0));
        st.addProperty("schoolPracticeId", J.i(src, "schoolPracticeId", J.i(src, "practiceId", 0)));
        st.addProperty("facultyId", J.i(src, "facultyId", 0));
        st.addProperty("majorId", J.i(src, "majorId", 0));
        JsonObject school = s.get("schools", J.s(st, "schoolId"));
        if (school != null) st.addProperty("schoolName", J.s(school, "name"));
        JsonObject pr = s.get("practices", J.s(st, "schoolPracticeId"));
        st.addProperty("projectName", pr == null ? "" : J.s(pr, "projectName"));
        JsonObject major = s.get("majors", J.s(st, "majorId"));
        st.addProperty("major", major == null ? "" : J.s(major, "cateName"));
        st.addProperty("studentType", 1);
        st.addProperty("kinderId", 0);
        st.addProperty("attendanceGroupId", 0);
        st.addProperty("isAllEnterprises", pr == null ? 0 : J.i(pr, "isAllEnterprises", 0));
        st.add("studentInfo", J.o("pic", "", "picAduit", ""));
        st.add("studentContact", J.o("cellphone", J.s(st, "cellphone"), "wechat", "", "qq", ""));
        st.add("studentResume", J.o("status", 0, "statusAduit", 0, "companionId", Integer.MAX_VALUE, "resumeCount", 0, "isSplit", 1, "hobby", ""));
        st.add("info", J.o("stuName", J.s(st, "studentName"), "cellphone", J.s(st, "cellphone"), "headPic", J.s(st, "headPic"), "videoSrc", ""));
        st.add("studentEducation", J.arr(List.of(J.o("school", J.s(st, "schoolName"), "major", J.s(st, "major"), "majorId", J.i(st, "majorId", 0)))));
        st.add("studentWorkDue", new JsonArray());
        s.add("students", st);
        J.obj(st, "info").addProperty("id", J.i(st, "id", 0));
        J.obj(st, "info").addProperty("studentUserId", J.i(st, "id", 0));
        return st;
    }

    static JsonObject resumeDetail(Store s, JsonObject st) {
        String uid = J.s(st, "id");
        JsonObject resume = J.obj(st, "studentResume").deepCopy();
        resume.addProperty("studentUserId", J.i(st, "id", 0));
        resume.addProperty("resumeCount", Store.filter(s.where("deliveries", "studentUserId", uid), d -> !Views.RETURNED.contains(J.i(d, "status", 0))).size());
        List<JsonObject> delivered = new ArrayList<>();
        for (JsonObject d : J.newest(s.where("deliveries", "studentUserId", uid))) {
            JsonObject x = d.deepCopy();
            x.add("kindDetail", J.el(Views.kinderBrief(s, J.s(d, "kinderId"))));
            delivered.add(x);
        }
        JsonObject approved = approved(st);
        resume.addProperty("selfEvaluate", J.s(approved, "selfEvaluate"));
        resume.addProperty("hobby", J.s(approved, "hobby"));
        JsonObject info = new JsonObject();
        for (String k : new String[]{"sex", "stuNumber", "height", "weight", "nation", "place", "province", "city", "region", "address", "idCard", "pic", "videoSrc"})
            info.addProperty(k, J.s(approved, k));
        info.addProperty("picAduit", J.s(J.obj(st, "info"), "pic"));
        JsonObject contact = new JsonObject();
        for (String k : new String[]{"cellphone", "urgentContact", "urgentCellphone", "wechat", "qq"}) contact.addProperty(k, J.s(approved, k));
        return J.o("studentCertificates", J.newest(s.where("certificates", "studentUserId", uid)), "studentResume", resume,
                "studentResumeAlreadyDelivery", delivered, "studentEducation", st.get("studentEducation"),
                "studentWorkDue", st.get("studentWorkDue"), "studentUser", Views.student(s, st),
                "studentInfo", info, "studentContact", contact);
    }

    /**
     * The résumé as last approved by the school (which approves outside the app): the student's
     * filled-in résumé ("info") as it stood when first read; saves change "info" only.
     */
    static JsonObject approved(JsonObject st) {
        if (!st.has("approved")) st.add("approved", info(st).deepCopy());
        return J.obj(st, "approved");
    }

    /** The filled-in résumé; a student who has filled in none gets an empty one. */
    static JsonObject info(JsonObject st) {
        if (J.obj(st, "info") == null) st.add("info", J.o("studentUserId", J.i(st, "id", 0)));
        return J.obj(st, "info");
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("LOGINURL", r -> {
            JsonObject st = byPhone(s, r.s("username"));
            if (st == null) return Res.err("300", "账号不存在");
            boolean ok = r.has("verifyCode") ? codeOk(s, J.s(st, "cellphone"), r.s("verifyCode"))
                    : !J.s(st, "password").isEmpty() && J.s(st, "password").equals(hashPw(r.s("password")));
            if (!ok) return Res.err("300", r.has("verifyCode") ? "验证码错误" : "账号或密码错误");
            return Res.ok(J.o("token", session(s, st)), "登录成功");
        });
        srv.on("LOGININFO", r -> Res.ok(J.o("user", Views.student(s, r.user))));
        srv.on("LOGOUTURL", r -> {
            s.tokens.remove(r.header("token"));
            return Res.ok(null, "已退出登录");
        });
        srv.on("SENDSMSCODE", r -> {
            String phone = r.s("cellphone");
            if (!phone.matches("1\\d{10}")) return Res.err("300", "手机号格式不正确");
            // No text message is sent here: the six-digit code is only stored in smsCodes,
            // replacing any earlier code for that phone, and returned as the response data.
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            s.smsCodes.put(phone, code);
            return Res.ok(code, "验证码已发送");
        });
        srv.on("REGISTURL", r -> {
            JsonObject src = r.has("requestData") ? J.parseObj(r.s("requestData")) : r.body();
            String phone = J.s(src, "cellphone");
            JsonObject known = byPhone(s, phone);
            // The last registration step sends the account again (same code and password) with
            // the student number and name: it completes the account made by the step before.
            if (known != null && codeOk(s, phone, J.s(src, "verifyCode")) && !J.s(known, "password").isEmpty()
                    && J.s(known, "password").equals(hashPw(J.s(src, "password"))) && src.has("stuNumber")) {
                known.addProperty("stuNumber", J.s(src, "stuNumber"));
                known.addProperty("studentName", J.s(src, "studentName"));
                if (J.obj(known, "info") != null) J.obj(known, "info").addProperty("stuName", J.s(src, "studentName"));
                return Res.ok(null, "注册成功");
            }
            if (known != null) return Res.err("300", "该手机号已注册");
            if (!codeOk(s, phone, J.s(src, "verifyCode"))) return Res.err("300", "验证码错误");
            if (J.s(src, "password").isEmpty()) return Res.err("300", "请设置密码");
            newStudent(s, src);
            return Res.ok(null, "注册成功");
        });
        srv.on("USERFORGETPASSWORD", r -> {
            JsonObject st = byPhone(s, r.s("cellphone"));
            if (st == null) return Res.err("300", "账号不存在");
            if (!codeOk(s, r.s("cellphone"), r.s("verifyCode"))) return Res.err("300", "验证码错误");
            st.addProperty("password", hashPw(r.s("password")));
            return Res.ok(null, "密码已重置");
        });
        srv.on("STUDRESUMELIBRARYSETKINDUSERPASS", r -> {
            JsonObject st = s.get("students", r.s("id"));
            if (st == null) return Res.err("300", "用户不存在");
            if (r.has("oldpassword") && !J.s(st, "password").equals(hashPw(r.s("oldpassword")))) return Res.err("300", "原密码错误");
            st.addProperty("password", hashPw(r.s("pass")));
            return Res.ok(null, "密码已设置");
        });
        srv.on("USERTHREESIDESELECTRELATIONTHREESIDE", r -> {
            JsonObject b = s.first("threeSides", "openId", r.s("openId"), "threeSideType", r.s("threeSideType"));
            JsonObject st = b == null ? null : s.get("students", J.s(b, "userId"));
            JsonObject res;
            if (st == null) {
                res = Res.ok(J.o("isRelation", "1"), "未绑定");
                res.addProperty("success", false);
            } else {
                res = Res.ok(J.o("isRelation", "0", "userThreeSides", J.o("id", J.i(b, "id", 0), "token", session(s, st),
                        "studentUser", Views.student(s, st))), "登录成功");
                res.addProperty("success", true);
            }
            return res;
        });
        srv.on("USERFINDUSERBYPHONE", r -> {
            String phone = r.s("phone");
            if (!codeOk(s, phone, r.s("verifyCode"))) return Res.err("300", "验证码错误");
            JsonObject st = byPhone(s, phone);
            if (st == null) return Res.ok(J.o(), "手机号未注册,请完善信息");
            s.add("threeSides", J.o("openId", r.s("openId"), "threeSideType", r.s("threeSideType"), "userId", J.i(st, "id", 0)));
            return Res.ok(J.o("token", J.o("token", session(s, st)), "studentUser", Views.student(s, st)), "绑定成功");
        });
        srv.on("USERTHREESIDELOGIN", r -> {
            if (!codeOk(s, r.s("cellphone"), r.s("verifyCode"))) return Res.err("300", "验证码错误");
            if (byPhone(s, r.s("cellphone")) != null) return Res.err("300", "该手机号已注册");
            JsonObject src = r.body();
            src.addProperty("studentName", r.s("realName", r.s("nickName")));
            src.addProperty("headPic", r.s("headimgurl"));
            JsonObject st = newStudent(s, src);
            s.add("threeSides", J.o("openId", r.s("openId"), "threeSideType", r.s("threeSideType"), "userId", J.i(st, "id", 0)));
            return Res.ok(J.o("token", session(s, st), "studentUser", Views.student(s, st)), "注册成功");
        });
        srv.on("USERTHREESIDINSERT", r -> {
            if (s.first("threeSides", "openId", r.s("openId"), "threeSideType", r.s("threeSideType")) != null) return Res.err("300", "该账号已被绑定");
            s.add("threeSides", J.o("openId", r.s("openId"), "threeSideType", r.s("threeSideType"), "userId", r.i("userId", 0)));
            return Res.ok(null, "绑定成功");
        });
        srv.on("USERTHREESIDDELE", r -> s.remove("threeSides", r.s("utsId")) ? Res.ok(null, "解绑成功") : Res.err("300", "未绑定"));
        srv.on("USERTHREESIDINFO", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String type : new String[]{"1", "2"}) {
                JsonObject b = s.first("threeSides", "userId", r.s("userId", r.uid()), "threeSideType", type);
                l.add(J.o("threeSideType", type, "isRelation", b == null ? "1" : "0", "userThreeSides", b == null ? null : J.o("id", J.i(b, "id", 0))));
            }
            return Res.ok(l);
        });
        srv.on("USERLOGOFFUSER", r -> {
            if (!J.s(r.user, "cellphone").equals(r.s("cellphone"))) return Res.err("300", "手机号与当前账号不符");
            s.remove("students", r.uid());
            // the session ends at the app's logout call (LOGOUTURL), which follows
            return Res.ok(null, "账号已注销");
        });
        srv.on("SCHOOLMAINRAGELISTALL", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sc : s.all("schools")) if (J.s(sc, "name").contains(r.s("name"))) l.add(J.pick(sc, "id", "name", "practiceAddress"));
            return Res.ok(l);
        });
        srv.on("SCHOOLMAINRAGELIST", r -> {
            double lat = r.has("latitude") ? Double.parseDouble(r.s("latitude")) : 0, lng = r.has("longitude") ? Double.parseDouble(r.s("longitude")) : 0;
            List<JsonObject> l = new ArrayList<>(s.all("schools"));
            l.sort((a, b) -> Double.compare(dist(a, lat, lng), dist(b, lat, lng)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : l) out.add(J.pick(sc, "id", "name", "practiceAddress"));
            return Res.ok(out);
        });
        srv.on("SELECTSCHOOLPRACTICELIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : s.where("practices", "schoolId", r.s("schoolId"))) l.add(J.pick(p, "id", "projectName", "practiceAddress", "isOpenStudent"));
            return Res.ok(l);
        });
        srv.on("CATEGORYFINDSCHOOLLIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : s.where("faculties", "schoolId", r.s("schoolId"))) {
                JsonObject o = J.pick(f, "id", "cateName");
                o.addProperty("name", J.s(f, "cateName"));
                o.addProperty("parentId", 0);
                List<JsonObject> ms = new ArrayList<>();
                for (JsonObject m : s.where("majors", "parentId", J.s(f, "id"))) ms.add(J.pick(m, "id", "parentId", "cateName"));
                o.add("majorList", J.arr(ms));
                l.add(o);
            }
            return Res.ok(l);
        });
        srv.on("CATEGORYFINDMAJORLIBRARY", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject m : s.all("majors")) {
                if (seen.contains(J.s(m, "cateName"))) continue;
                seen.add(J.s(m, "cateName"));
                l.add(J.o("id", J.i(m, "id", 0), "name", J.s(m, "cateName")));
            }
            return Res.ok(l);
        });
        srv.on("GETVERSIONUPDATE", r -> {
            JsonObject v = null;
            for (JsonObject x : s.where("versions", "appType", r.s("appType", "3")))
                if (v == null || J.i(x, "versionCode", 0) > J.i(v, "versionCode", 0)) v = x;
            return v == null ? Res.err("300", "没有版本信息") : Res.ok(J.pick(v, "versionName", "versionCode"));
        });
        srv.on("STUDENTMODIFYSTUDENTUSER", r -> {
            JsonObject st = s.get("students", r.s("id", r.uid()));
            if (st == null) return Res.err("300", "用户不存在");
            if (r.has("verifyCode")) { // a new phone comes with the SMS code sent to it
                if (!codeOk(s, r.s("cellphone"), r.s("verifyCode"))) return Res.err("300", "验证码错误");
                JsonObject other = byPhone(s, r.s("cellphone"));
                if (other != null && other != st) return Res.err("300", "该手机号已注册");
                for (String part : new String[]{"studentContact", "info"})
                    if (J.obj(st, part) != null) J.obj(st, part).addProperty("cellphone", r.s("cellphone"));
            }
            for (String k : new String[]{"headPic", "headPicAudit", "studentName", "nickName", "cellphone"}) if (r.has(k)) st.addProperty(k, r.s(k));
            if (r.has("headPicAudit")) info(st).addProperty("headPic", r.s("headPicAudit"));
            return Res.ok(null, "修改成功");
        });
        srv.on("STUDENTRESUMEDETAIL", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            return st == null ? Res.ok(null, "没有简历") : Res.ok(resumeDetail(s, st));
        });
        srv.on("STUDENTRESUMEDETAILTWO", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            if (st == null) return Res.ok(null, "没有简历");
            JsonObject info = info(st).deepCopy();
            // the fields the app compares with the approved résumé (BeanStudUtils): "" when unset, as there
            for (String k : new String[]{"stuName", "headPic", "sex", "stuNumber", "height", "weight", "nation", "place", "province", "city",
                    "region", "idCard", "pic", "videoSrc", "urgentContact", "urgentCellphone", "wechat", "qq", "selfEvaluate", "hobby"})
                if (!info.has(k) || info.get(k).isJsonNull()) info.addProperty(k, "");
            info.add("studentEducation", st.get("studentEducation"));
            info.add("studentWorkDue", st.get("studentWorkDue"));
            info.add("studentCertificates", J.arr(J.newest(s.where("certificates", "studentUserId", J.s(st, "id")))));
            info.add("statusAduit", J.obj(st, "studentResume").get("statusAduit"));
            return Res.ok(J.o("studentResumeDetail", resumeDetail(s, st), "studentUserInfoBean", info));
        });
        srv.on("STATEUPDATE", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            if (st == null) return Res.err("300", "用户不存在");
            JsonObject resume = J.obj(st, "studentResume");
            int state = r.i("state", 1);
            resume.addProperty("statusAduit", state);
            info(st).addProperty("statusAduit", state);
            if (J.i(resume, "status", 0) == 0 && state == 1) resume.addProperty("status", 1);
            resume.addProperty("rejectReason", r.s("rejectReason"));
            resume.addProperty("enterpeise", r.s("enterpeise"));
            return Res.ok(null, "已提交审核");
        });
        srv.on("STUDENTUSREINFOSAVEORUPDATE", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            if (st == null) return Res.err("300", "用户不存在");
            approved(st);
            JsonObject body = r.body();
            for (String k : new String[]{"studentEducation", "studentWorkDue"}) {
                if (!body.has(k) || !body.get(k).isJsonArray()) continue;
                int n = 0;
                for (JsonObject e : J.list(body, k)) n = Math.max(n, J.i(e, "id", 0));
                for (JsonObject e : J.list(body, k)) if (!e.has("id")) e.addProperty("id", ++n);
                st.add(k, body.get(k).deepCopy());
            }
            if (body.has("studentCertificates") && body.get("studentCertificates").isJsonArray()) {
                for (JsonObject c : J.list(body, "studentCertificates")) {
                    JsonObject old = c.has("id") ? s.get("certificates", J.s(c, "id")) : null;
                    if (old != null && !J.eq(old, "studentUserId", J.s(st, "id"))) return Res.err("300", "证书不存在");
                    if (old != null) {
                        J.merge(old, J.omit(c, "id", "studentUserId"));
                    } else {
                        c.addProperty("studentUserId", J.i(st, "id", 0));
                        if (!c.has("certificatePic")) c.addProperty("certificatePic", "");
                        c.addProperty("createTime", Store.now());
                        s.add("certificates", c);
                    }
                }
            }
            JsonObject info = info(st);
            J.merge(info, J.omit(body, "id", "studentUserId", "studentEducation", "studentWorkDue", "studentCertificates"));
            return Res.ok(J.i(info, "id", J.i(st, "id", 0)), "保存成功");
        });
        srv.on("UPLOADUPLOADFILE", r -> {
            if (r.files.isEmpty()) return Res.err("300", "没有文件");
            List<String> urls = new ArrayList<>();
            for (String f : r.files) urls.add(StubServer.STORED_PREFIX + f);
            return Res.ok(J.o("url", urls.get(0), "urls", urls, "name", r.files.get(0)), "上传成功");
        });
        srv.on("STUDENTUSERSPECIALTIES", r -> {
            JsonObject st = s.get("students", r.s("studentUserId", r.uid()));
            JsonObject m = s.get("majors", r.s("majorId"));
            if (st == null || m == null) return Res.err("300", "专业不存在");
            st.addProperty("majorId", J.i(m, "id", 0));
            st.addProperty("major", J.s(m, "cateName"));
            for (JsonObject e : J.list(st, "studentEducation")) {
                e.addProperty("majorId", J.i(m, "id", 0));
                e.addProperty("major", J.s(m, "cateName"));
            }
            return Res.ok(J.s(m, "cateName"), "修改成功");
        });
        srv.on("STUDENTUSERSUBMITPROJECTCHANGE", r -> {
            JsonObject c = r.body();
            c.addProperty("status", 0);
            c.addProperty("studentUserId", r.i("studentUserId", Integer.parseInt(r.uid())));
            c.addProperty("createTime", Store.now());
            s.add("projectChanges", c);
            // the request shows in the student's venue-change messages (group 9)
            s.add("discoveries", J.o("studentUserId", J.i(c, "studentUserId", 0), "discoveryType", 9, "discoveryTitle", "会场变更",
                    "discoveryContent", "你的会场变更申请已提交,等待审核", "projectChangeId", J.i(c, "id", 0), "isRead", 0, "createTime", Store.now()));
            return Res.ok("已提交", "变更申请已提交");
        });
        srv.on("ASSOCIATESCHOOLANDPROJECT", r -> {
            int n = 0;
            for (String id : J.ids(r.s("ids"))) {
                JsonObject st = s.get("students", id);
                if (st == null) continue;
                st.addProperty("schoolId", r.i("schoolId", 0));
                st.addProperty("schoolPracticeId", r.i("schoolPracticeId", 0));
                JsonObject pr = s.get("practices", r.s("schoolPracticeId"));
                if (pr != null) st.addProperty("projectName", J.s(pr, "projectName"));
                n++;
            }
            return Res.ok(n, "已关联" + n + "人");
        });
    }

    private static double dist(JsonObject o, double lat, double lng) {
        double a = J.d(o, "latitude") - lat, b = J.d(o, "longitude") - lng;
        return a * a + b * b;
    }
}
