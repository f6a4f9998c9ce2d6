// Stand-in of the app's server: the shapes the app reads for students, kindergartens, needs and
// recruitments, put together from the store (counts and flags are computed, not stored).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

final class Views {
    /** Delivery statuses that mean the delivery was sent back or cancelled. */
    static final List<Integer> RETURNED = List.of(3, 4, 7, 8, 9);

    private Views() {
    }

    static JsonObject student(Store s, JsonObject st) {
        if (st == null) return null;
        JsonObject o = J.omit(st, "password", "info", "studentWorkDue");
        JsonObject resume = J.obj(st, "studentResume");
        if (resume != null) {
            o.add("status", resume.get("status"));
            o.add("statusAduit", resume.get("statusAduit"));
        }
        JsonObject k = s.get("kinders", J.s(st, "kinderId"));
        if (k != null) o.add("kindergartenDetail", J.pick(k, "id", "kindName", "kindNameAduit", "kindAddress", "kindDetailAddress", "environment", "headPic"));
        JsonObject pr = s.get("practices", J.s(st, "schoolPracticeId"));
        if (pr != null) o.add("schoolPractice", J.pick(pr, "id", "projectName", "practiceAddress", "isOpenStudent"));
        if (!o.has("studentEducation")) o.add("studentEducation", new JsonArray());
        JsonArray ed = o.getAsJsonArray("studentEducation");
        if (ed.size() > 0) o.add("studentEducation", ed.get(0));
        else o.add("studentEducation", J.o("major", J.s(st, "major")));
        return o;
    }

    /** A short student: name, pictures and the fields shown beside a comment or a list row. */
    static JsonObject studentBrief(Store s, Object id) {
        JsonObject st = s.get("students", id);
        if (st == null) return J.o("id", id, "studentName", "");
        return J.pick(st, "id", "studentName", "headPic", "headPicAudit", "studentInfo", "schoolName", "projectName", "stuNumber", "cellphone",
                "studentContact", "studentResume");
    }

    static JsonObject kinder(Store s, JsonObject k, String uid) {
        if (k == null) return null;
        JsonObject o = k.deepCopy();
        o.addProperty("isCollect", uid.isEmpty() || s.where("collections", "studentUserId", uid, "kinderId", J.s(k, "id")).isEmpty() ? 0 : 1);
        List<JsonObject> ev = s.where("studentEvaluations", "kinderId", J.s(k, "id"));
        if (!ev.isEmpty()) {
            double sum = 0;
            for (JsonObject e : ev) sum += J.d(e, "totalEvaluate");
            o.addProperty("wholeEvaluate", String.format("%.1f", sum / ev.size()));
        }
        o.addProperty("kindMapStrNum", s.where("needs", "kinderId", J.s(k, "id")).size() + s.where("recruitments", "kinderId", J.s(k, "id")).size() + "");
        o.addProperty("studentUserId", uid.isEmpty() ? 0 : Integer.parseInt(uid));
        return o;
    }

    static JsonObject kinderBrief(Store s, Object id) {
        JsonObject k = s.get("kinders", id);
        return k == null ? null : J.pick(k, "id", "kindName", "kindNameAduit", "kindAddress", "kindDetailAddress", "province", "city", "region",
                "environment", "environmentAduit", "headPic", "eat", "stay", "latitude", "longitude", "tradeName", "kindUser");
    }

    /** Live deliveries of a need (not sent back or cancelled). */
    static List<JsonObject> liveDeliveries(Store s, Object needId) {
        return Store.filter(s.where("deliveries", "kinderNeedId", needId), d -> !RETURNED.contains(J.i(d, "status", 0)));
    }

    static boolean filled(Store s, JsonObject n) {
        long taken = s.where("deliveries", "kinderNeedId", J.s(n, "id"), "status", 2).size();
        return taken >= J.i(n, "studentNum", 0);
    }

    static JsonObject need(Store s, JsonObject n, String uid) {
        JsonObject o = n.deepCopy();
        String id = J.s(n, "id");
        int accepted = s.where("deliveries", "kinderNeedId", id, "status", 2).size();
        o.addProperty("kindNeedId", J.i(n, "id", 0));
        o.addProperty("deliveryResNum", liveDeliveries(s, id).size());
        o.addProperty("choiceResNum", accepted);
        o.addProperty("surplusNum", Math.max(0, J.i(n, "studentNum", 0) - accepted));
        o.addProperty("filled", accepted >= J.i(n, "studentNum", 0));
        o.addProperty("projectIdInt", J.i(n, "schoolPracticeId", 0));
        o.add("kindergartenDetail", J.el(kinderBrief(s, J.s(n, "kinderId"))));
        JsonObject rec = s.get("recruitments", J.s(n, "recruitmentId"));
        // every need carries a recruitment: its own, or one without an id that the app reads as none
        o.add("recruitment", rec == null ? new JsonObject() : J.pick(rec, "id", "salary", "position", "welfare"));
        JsonObject mine = uid.isEmpty() ? null : latest(Store.filter(s.where("deliveries", "kinderNeedId", id, "studentUserId", uid),
                d -> !RETURNED.contains(J.i(d, "status", 0))));
        o.add("studentuserKinderneed", mine == null ? JsonNull.INSTANCE : mine.deepCopy());
        return o;
    }

    static JsonObject recruitment(Store s, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("kindergartenDetail", J.el(kinderBrief(s, J.s(r, "kinderId"))));
        return o;
    }

    static JsonObject latest(List<JsonObject> l) {
        List<JsonObject> n = J.newest(l);
        return n.isEmpty() ? null : n.get(0);
    }

    /** The kindergarten a student works at: the one of an accepted delivery, else the student's kinderId. */
    static JsonObject matchedKinder(Store s, String uid) {
        JsonObject d = latest(s.where("deliveries", "studentUserId", uid, "status", 2));
        if (d != null) return s.get("kinders", J.s(d, "kinderId"));
        JsonObject st = s.get("students", uid);
        return st == null ? null : s.get("kinders", J.s(st, "kinderId"));
    }
}
