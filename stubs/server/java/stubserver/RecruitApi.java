// Stand-in of the app's server: recruitment browsing (kindergartens, needs, recruitments, city and
// trade filters, favourites, footmarks, enterprise invitations) and the evaluations.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class RecruitApi {
    private RecruitApi() {
    }

    static boolean contains(String field, String want) {
        return want.isEmpty() || want.equals("不限") || want.startsWith("全部") || field.contains(want);
    }

    /** The open needs matching the keyword, the JSON filter and (listType 1) the student's venue. */
    static List<JsonObject> needs(Store s, Req r, String uid) {
        JsonObject f = J.parseObj(r.s("filter", "{}"));
        String kw = r.s("keyword");
        JsonObject st = s.get("students", uid);
        String listType = r.s("listType", J.s(f, "listType"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : J.newest(s.all("needs"))) {
            if (J.i(n, "needStatus", 1) != 1) continue;
            JsonObject k = s.get("kinders", J.s(n, "kinderId"));
            if (k == null) continue;
            if (!kw.isEmpty() && !(J.s(k, "kindName").contains(kw) || J.s(n, "post").contains(kw))) continue;
            if (!contains(J.s(n, "major"), J.s(f, "major")) || !contains(J.s(n, "post"), J.s(f, "post"))
                    || !contains(J.s(k, "tradeName"), J.s(f, "tradeName")) || !contains(J.s(k, "province"), J.s(f, "province"))
                    || !contains(J.s(k, "city"), J.s(f, "city")) || !contains(J.s(k, "region"), J.s(f, "district"))) continue;
            if ("1".equals(listType) && st != null && J.i(st, "isAllEnterprises", 0) == 0 && !J.eq(n, "schoolPracticeId", J.s(st, "schoolPracticeId"))) continue;
            out.add(Views.need(s, n, uid));
        }
        return out;
    }

    static String avg(List<JsonObject> l, String k) {
        if (l.isEmpty()) return "0";
        double sum = 0;
        for (JsonObject o : l) sum += J.d(o, k);
        return String.format("%.1f", sum / l.size());
    }

    /**
     * A row of the collected posts / footprint (StudentFootBean): the record's kindergarten, the
     * need's (or recruitment's) salary and whether it is full, the student's live delivery to it.
     */
    static JsonObject footRow(Store s, JsonObject m, String uid, String time) {
        JsonObject n = s.get("needs", J.s(m, "kinderNeedId"));
        JsonObject rec = J.i(m, "recruitmentId", 0) > 0 ? s.get("recruitments", J.s(m, "recruitmentId")) : null;
        JsonObject o = J.o("id", J.i(m, "id", 0), "kinderId", J.i(m, "kinderId", 0), "kinderNeedId", J.i(m, "kinderNeedId", 0),
                "recruitmentId", J.i(m, "recruitmentId", 0), "browseTime", J.s(m, time),
                "kindDetail", J.pick(s.get("kinders", J.s(m, "kinderId")), "id", "kindName", "environment", "kindType", "region", "eat"));
        List<JsonObject> mine = rec != null ? s.where("deliveries", "studentUserId", uid, "kinderRecruitmentId", J.s(rec, "id"))
                : n != null ? s.where("deliveries", "studentUserId", uid, "kinderNeedId", J.s(n, "id")) : new ArrayList<>();
        o.add("studentuserKinderneed", J.el(Views.latest(Store.filter(mine, d -> !Views.RETURNED.contains(J.i(d, "status", 0))))));
        if (n == null && rec == null) o.add("deliveryCooper", J.el(Views.latest(Store.filter(s.where("cooperDeliveries", "studentUserId", uid,
                "kinderId", J.s(m, "kinderId")), d -> !Views.RETURNED.contains(J.i(d, "status", 0))))));
        if (rec != null) o.add("demand", J.o("salaryRange", J.s(rec, "salary"),
                "isFull", s.where("deliveries", "kinderRecruitmentId", J.s(rec, "id"), "status", 2).size() >= J.i(rec, "peopleNum", 0) ? 1 : 0));
        else if (n != null) o.add("demand", J.o("salaryRange", J.s(n, "salaryRange"), "isFull", Views.filled(s, n) ? 1 : 0));
        return o;
    }

    /** The student's records of c, newest first; footmarks of one post count once (the latest). */
    static List<JsonObject> footRows(Store s, String c, String uid, String time) {
        List<JsonObject> l = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> all = s.where(c, "studentUserId", uid);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            if (seen.add(J.s(m, "kinderId") + "/" + J.i(m, "kinderNeedId", 0) + "/" + J.i(m, "recruitmentId", 0))) l.add(footRow(s, m, uid, time));
        }
        return l;
    }

    /** Removes the student's records named by ids, with the other footmarks of the same post. */
    static JsonObject removeFoot(Store s, String c, Req r) {
        String uid = r.s("studentUserId", r.uid());
        int n = 0;
        for (String id : J.ids(r.s("ids"))) {
            JsonObject m = s.first(c, "id", id, "studentUserId", uid);
            if (m == null) continue;
            List<JsonObject> same = s.where(c, "studentUserId", uid, "kinderId", J.s(m, "kinderId"), "kinderNeedId", J.s(m, "kinderNeedId"),
                    "recruitmentId", J.s(m, "recruitmentId"));
            n += same.size();
            s.all(c).removeAll(same);
        }
        return n == 0 ? Res.err("300", "请选择要删除的职位") : Res.ok(n, "删除成功");
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("KINDERGARTENDETAILBYID", r -> {
            JsonObject k = s.get("kinders", r.s("id", r.s("kinderId")));
            if (k == null) return Res.ok(null, "企业不存在");
            JsonObject o = Views.kinder(s, k, r.s("studentUserId", r.uid()));
            JsonObject n = s.get("needs", r.s("kinderNeedId"));
            if (n != null) o.add("kindergartenNeed", Views.need(s, n, r.uid()));
            return Res.ok(o);
        });
        srv.on("KINDERGARTENNEEDFIND", r -> {
            JsonObject n = s.get("needs", r.s("needId"));
            return n == null ? Res.ok(null, "岗位不存在") : Res.ok(Views.need(s, n, r.s("studentId", r.uid())));
        });
        srv.on("KINDERGARTENNEEDHISTORYRECRUITMENTDATA", r -> {
            JsonObject n = Views.latest(s.where("needs", "kinderId", r.s("kinderId")));
            return Res.ok(n == null ? null : Views.need(s, n, r.uid()));
        });
        srv.on("KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : J.newest(s.where("needs", "kinderId", r.s("kinderId"))))
                if (!J.eq(n, "id", r.s("kinderNeedId")) && J.i(n, "needStatus", 1) == 1) l.add(Views.need(s, n, r.s("studentUserId", r.uid())));
            return Res.ok(l);
        });
        srv.on("KINDERGARTENNEEDSELECTCOOPERATIONENTERPRISELIST", r -> {
            String uid = r.s("studentUserId", r.uid()), kw = r.s("keyword");
            JsonObject f = J.parseObj(r.s("filter", "{}"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : s.all("kinders")) {
                if (!kw.isEmpty() && !J.s(k, "kindName").contains(kw)) continue;
                if (!contains(J.s(k, "city"), J.s(f, "city")) || !contains(J.s(k, "tradeName"), J.s(f, "tradeName"))) continue;
                if ("true".equals(r.s("favorite")) && s.where("collections", "studentUserId", uid, "kinderId", J.s(k, "id")).isEmpty()) continue;
                l.add(J.pick(Views.kinder(s, k, uid), "id", "kindName", "kindAddress", "kindDetailAddress", "latitude", "longitude", "headPic", "environment", "isCollect"));
            }
            return Res.ok(l);
        });
        srv.on("KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE", r -> Res.ok(Res.page(needs(s, r, r.s("studentUserId", r.uid())), r)));
        srv.on("KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGENEW", r -> {
            String uid = r.s("studentUserId", r.uid());
            JsonObject st = s.get("students", uid);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : J.newest(s.all("needs")))
                if (J.i(n, "needStatus", 1) == 1 && (st == null || J.eq(n, "schoolPracticeId", J.s(st, "schoolPracticeId")))) l.add(Views.need(s, n, uid));
            return Res.ok(Res.page(l, r));
        });
        srv.on("KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGEFIND", r -> {
            String uid = r.s("studentUserId", r.uid());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : J.newest(s.where("needs", "kinderId", r.s("kinderId")))) {
                JsonObject k = s.get("kinders", J.s(n, "kinderId"));
                JsonObject mine = Views.latest(Store.filter(s.where("deliveries", "kinderNeedId", J.s(n, "id"), "studentUserId", uid), d -> J.i(d, "status", 0) != 8));
                l.add(J.o("needId", J.i(n, "id", 0), "kinderId", J.i(n, "kinderId", 0), "projectType", J.i(n, "projectType", 1), "salaryRange", J.s(n, "salaryRange"),
                        "post", J.s(n, "post"), "studentNum", J.i(n, "studentNum", 0), "kindName", J.s(k, "kindName"), "environment", J.s(k, "environment"),
                        "province", J.s(k, "province"), "city", J.s(k, "city"), "region", J.s(k, "region"), "deliveryStatus", mine == null ? -1 : J.i(mine, "status", 0),
                        "needStatus", J.i(n, "needStatus", 1), "formulateType", J.i(n, "formulateType", 1), "filled", Views.filled(s, n) ? 1 : 0,
                        "createTime", J.s(n, "createTime"), "projectId", J.i(n, "schoolPracticeId", 0)));
            }
            return Res.ok(l);
        });
        srv.on("KINDERGARTENDETAILFINDCITYTRADELIST", r -> {
            Map<String, Set<String>> cities = new LinkedHashMap<>();
            Map<String, JsonObject> trades = new LinkedHashMap<>();
            for (JsonObject n : s.all("needs")) {
                if (r.has("projectId") && !"0".equals(r.s("projectId")) && "1".equals(r.s("listType")) && !J.eq(n, "schoolPracticeId", r.s("projectId"))) continue;
                if (r.has("major") && !contains(J.s(n, "major"), r.s("major"))) continue;
                JsonObject k = s.get("kinders", J.s(n, "kinderId"));
                if (k == null) continue;
                cities.computeIfAbsent(J.s(k, "province"), x -> new LinkedHashSet<>()).add(J.s(k, "city"));
                trades.putIfAbsent(J.s(k, "tradeName"), J.o("kinderId", J.i(k, "id", 0), "tradeName", J.s(k, "tradeName")));
            }
            List<JsonObject> cityList = new ArrayList<>();
            cities.forEach((p, cs) -> {
                List<JsonObject> l = new ArrayList<>();
                for (String c : cs) l.add(J.o("city", c));
                cityList.add(J.o("province", p, "cityList", l));
            });
            return Res.ok(J.o("cityList", cityList, "tradeList", new ArrayList<>(trades.values())));
        });
        srv.on("CATEGORYFINDTRADEORMAJOR", r -> {
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject n : s.all("needs")) {
                if (r.has("projectId") && !"0".equals(r.s("projectId")) && !J.eq(n, "schoolPracticeId", r.s("projectId"))) continue;
                if (r.i("queryType", 1) == 1) out.add(J.s(n, "major"));
                else out.add(J.s(s.get("kinders", J.s(n, "kinderId")), "tradeName"));
            }
            out.remove("");
            return Res.ok(new ArrayList<>(out));
        });
        srv.on("COMPOSEPROVINCECITYAREA", r -> Res.ok(s.all("areas")));
        srv.on("RECRUITMENTSELECTRECRUITMENT", r -> {
            JsonObject rec = s.get("recruitments", r.s("id"));
            return rec == null ? Res.ok(null, "招聘不存在") : Res.ok(Views.recruitment(s, rec));
        });
        srv.on("RECRUITMENTSELECTDETAILADDITIONALDATA", r -> {
            JsonObject rec = s.get("recruitments", r.s("recruitmentId"));
            if (rec == null) return Res.ok(null, "招聘不存在");
            String uid = r.s("studentUserId", r.uid());
            int taken = s.where("deliveries", "kinderRecruitmentId", J.s(rec, "id"), "status", 2).size();
            JsonObject mine = Views.latest(Store.filter(s.where("deliveries", "kinderRecruitmentId", J.s(rec, "id"), "studentUserId", uid), d -> J.i(d, "status", 0) != 8));
            return Res.ok(J.o("filled", taken >= J.i(rec, "peopleNum", 0), "kinderId", J.i(rec, "kinderId", 0), "studentuserKinderneed", mine == null ? com.google.gson.JsonNull.INSTANCE : mine));
        });
        srv.on("STUDENTCOLLECTIONPOST", r -> {
            String uid = r.s("studentUserId", r.uid());
            List<JsonObject> have = s.where("collections", "studentUserId", uid, "kinderId", r.s("kinderId"));
            if ("1".equals(r.s("isCollect"))) {
                if (have.isEmpty()) s.add("collections", J.o("studentUserId", uid, "kinderId", r.s("kinderId"), "kinderNeedId", r.s("kinderNeedId", "0"),
                        "recruitmentId", r.s("recruitmentId", "0")));
                return Res.ok(1, "收藏成功");
            }
            s.all("collections").removeAll(have);
            return Res.ok(0, "已取消收藏");
        });
        srv.on("STUDENTBROWSEFOOTMARK", r -> Res.ok(s.add("footmarks", J.o("studentUserId", r.s("studentUserId", r.uid()), "kinderId", r.s("kinderId"),
                "kinderNeedId", r.s("kinderNeedId"), "recruitmentId", r.s("recruitmentId"), "browseTime", Store.now())), "已记录"));
        srv.on("STUDENTCOLLECTIONSELECTCOLLECTIONPAGE", r -> Res.ok(Res.page(footRows(s, "collections", r.s("studentUserId", r.uid()), "createTime"), r)));
        srv.on("STUDENTBROWSESELECTFOOTMARKPAGE", r -> Res.ok(Res.page(footRows(s, "footmarks", r.s("studentUserId", r.uid()), "browseTime"), r)));
        srv.on("STUDENTCOLLECTIONDELETECOLLECTION", r -> removeFoot(s, "collections", r));
        srv.on("STUDENTBROWSEDELETEFOOTMARK", r -> removeFoot(s, "footmarks", r));
        srv.on("KINDERENJOYSELECTENJOYLIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : J.newest(s.where("enjoys", "userId", r.s("userId", r.uid())))) {
                JsonObject o = e.deepCopy();
                o.add("kinderDeail", J.el(Views.kinderBrief(s, J.s(e, "kinderId"))));
                JsonObject n = s.get("needs", J.s(e, "kinderNeedId"));
                if (n != null) o.add("need", Views.need(s, n, r.uid()));
                JsonObject rec = s.get("recruitments", J.s(e, "recruitmentId"));
                if (rec != null) o.add("recruitment", rec.deepCopy());
                e.addProperty("isRead", 1);
                l.add(o);
            }
            return Res.ok(Res.page(l, r));
        });
        // evaluations: studentEvaluations = students about kindergartens, kinderEvaluations = kindergartens about students
        srv.on("STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : J.newest(s.where("studentEvaluations", "kinderId", r.s("kinderId")))) {
                JsonObject o = Views.studentBrief(s, J.s(e, "studentUserId"));
                o.add("studentEvaluate", e.deepCopy());
                l.add(o);
            }
            return Res.ok(Res.page(l, r));
        });
        srv.on("STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER", r -> {
            List<JsonObject> l = s.where("studentEvaluations", "kinderId", r.s("kinderId"));
            JsonObject o = J.o("evaluateNum", l.size());
            for (String k : new String[]{"TotalEvaluate", "Scale", "Position", "Hardware", "Traffic", "CrowdingDegree", "HygieneStatus", "StartEndWork"})
                o.addProperty("avg" + k, avg(l, Character.toLowerCase(k.charAt(0)) + k.substring(1)));
            return Res.ok(o);
        });
        srv.on("KINDERGARTENEVALUATESELECTAVGOFEVALUATE", r -> {
            String uid = r.s("studentUserId", r.uid());
            List<JsonObject> l = s.where("kinderEvaluations", "studentUserId", uid);
            JsonObject a = J.o("evaluateCount", l.size());
            for (String k : new String[]{"TotalEvaluate", "EducationalLevel", "LanguageExpression", "InterpersonalCommunication", "HealthCareSkills",
                    "LearningAttitude", "PersonalHygiene", "JobResponsibility", "AbilityToWork"})
                a.addProperty("avg" + k, avg(l, Character.toLowerCase(k.charAt(0)) + k.substring(1)));
            JsonObject o = Views.studentBrief(s, uid);
            o.add("avgOfStuEvaluate", a);
            return Res.ok(o);
        });
        srv.on("KINDERGARTENEVALUATESELECTEVALUATELIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : J.newest(s.where("kinderEvaluations", "studentUserId", r.s("studentUserId", r.uid())))) {
                JsonObject k = Views.kinderBrief(s, J.s(e, "kinderId"));
                if (k == null) continue;
                k.add("kindergartenEvaluate", e.deepCopy());
                l.add(k);
            }
            return Res.ok(l);
        });
    }
}
