// Stand-in of the app's server: honour certificates, the nursery certificate applications with
// their orders (payment is never completed by this stand-in) and the payout account.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Res;

final class CertApi {
    private CertApi() {
    }

    /** Application statuses: 0 待审核, 1 待支付, 2 未通过, 3 已支付, 4 证书领取, 5 已取消. */
    static JsonObject view(Store s, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.add("studentUser", J.el(Views.studentBrief(s, J.s(a, "submitterId"))));
        JsonObject order = s.first("certOrders", "certificateId", J.s(a, "id"));
        if (order != null) o.add("certificateOrder", order.deepCopy());
        return o;
    }

    static JsonObject order(Store s, String id, String orderNo) {
        JsonObject o = s.get("certOrders", id);
        return o != null ? o : s.first("certOrders", "orderNo", orderNo);
    }

    static void register(StubServer srv) {
        Store s = srv.store;
        srv.on("DELECTCERTIFICATEBYID", r -> {
            JsonObject c = s.get("certificates", r.s("certificateById"));
            if (c == null || !J.eq(c, "studentUserId", r.uid())) return Res.err("300", "证书不存在");
            s.remove("certificates", r.s("certificateById"));
            return Res.ok(null, "删除成功");
        });
        srv.on("NURSEAPPSAVEORUPDATE", r -> {
            JsonObject b = r.body();
            JsonObject a = s.get("nurseApps", J.s(b, "id"));
            if (a != null) {
                if (J.i(a, "status", 0) != 0 && J.i(a, "status", 0) != 2) return Res.err("300", "当前状态不能修改");
                J.merge(a, J.omit(b, "id"));
                a.addProperty("status", 0);
                a.addProperty("updateTime", Store.now());
                HomeApi.message(s, Integer.parseInt(r.uid()), 10, "证书申请通知", "您修改了证书报名信息,等待审核");
                return Res.ok(J.i(a, "id", 0), "修改成功,请等待审核");
            }
            if (!b.has("submitterId")) b.addProperty("submitterId", Integer.parseInt(r.uid()));
            b.addProperty("status", 0);
            HomeApi.message(s, Integer.parseInt(r.uid()), 10, "证书申请通知", "您提交了证书报名,等待审核");
            return Res.ok(J.i(s.add("nurseApps", b), "id", 0), "提交成功,请等待审核");
        });
        srv.on("NURSEAPPFINDCERTMSGNOTICELIST", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : J.newest(s.where("nurseApps", "submitterId", r.s("userId", r.uid()), "status", r.i("listType", 0)))) l.add(view(s, a));
            return Res.ok(Res.page(l, r));
        });
        srv.on("NURSEAPPCOUNTCERTMSGNOTICELIST", r -> {
            String uid = r.s("userId", r.uid());
            return Res.ok(J.o("stayAuditNum", s.count("nurseApps", "submitterId", uid, "status", 0), "stayPayNum", s.count("nurseApps", "submitterId", uid, "status", 1),
                    "noPassNum", s.count("nurseApps", "submitterId", uid, "status", 2), "paidNum", s.count("nurseApps", "submitterId", uid, "status", 3),
                    "getCertNum", s.count("nurseApps", "submitterId", uid, "status", 4), "cancelNum", s.count("nurseApps", "submitterId", uid, "status", 5)));
        });
        srv.on("NURSEAPPSELECTCERTDETAIL", r -> {
            JsonObject a = s.get("nurseApps", r.s("id"));
            return a == null ? Res.ok(null, "申请不存在") : Res.ok(view(s, a));
        });
        srv.on("NURSEAPPLICATIONSELECTNURSEDETAIL", r -> {
            JsonObject a = s.get("nurseApps", r.s("id"));
            if (a == null) return Res.ok(null, "申请不存在");
            JsonObject o = view(s, a);
            JsonObject st = s.get("students", J.s(a, "submitterId"));
            if (st != null) {
                JsonObject u = o.getAsJsonObject("studentUser");
                u.add("studentEducation", J.o("major", J.s(st, "major")));
                u.add("schoolPractice", J.o("projectName", J.s(st, "projectName")));
                u.add("kindergartenDetail", J.el(Views.kinderBrief(s, J.s(st, "kinderId"))));
            }
            return Res.ok(o);
        });
        srv.on("NURSEAPPSELECTNAMEINFO", r -> {
            JsonObject a = r.has("id") ? s.get("nurseApps", r.s("id"))
                    : Views.latest(s.where("nurseApps", "submitterId", r.s("submitterId", r.uid()), "assistApply", r.s("assistApply", "0")));
            if (a != null) return Res.ok(view(s, a));
            JsonObject st = s.get("students", r.s("submitterId", r.uid()));
            JsonObject info = J.obj(st, "info");
            return Res.ok(J.o("status", -1, "applicantName", J.s(st, "studentName"), "applicantCellphone", J.s(st, "cellphone"),
                    "idCardNum", J.s(info, "idCard"), "applicantPic", "", "idCardPic", ""));
        });
        srv.on("CERTIFICATEORDERCHANGECERTSTATUS", r -> {
            JsonObject o = order(s, r.s("id"), "");
            JsonObject a = s.get("nurseApps", r.s("certificateId"));
            if (o == null || a == null) return Res.err("300", "订单不存在");
            if (J.i(o, "orderStatus", 1) != 1) return Res.err("300", "订单已处理");
            int st = r.i("orderStatus", 3);
            o.addProperty("orderStatus", st);
            o.addProperty("paymentType", r.i("paymentType", 0));
            o.addProperty("updateTime", Store.now());
            if (st == 2) o.addProperty("payTime", Store.now());
            a.addProperty("status", st == 2 ? 3 : 5);
            HomeApi.message(s, Integer.parseInt(r.uid()), 10, "证书申请通知", "您的证书订单" + J.s(o, "orderNo") + (st == 2 ? "已付款" : "已取消"));
            return Res.ok(null, st == 2 ? "已付款" : "已取消");
        });
        srv.on("CERTIFICATEORDERUNIONPAY", r -> {
            JsonObject o = order(s, r.s("orderId"), "");
            if (o == null) return Res.err("300", "订单不存在");
            String mer = J.s(o, "orderNo") + "-" + r.s("paymentWay");
            o.addProperty("merOrderId", mer);
            return Res.ok(J.o("appPayRequest", J.o("tn", mer).toString(), "merOrderId", mer), "下单成功");
        });
        StubServer.Handler query = r -> {
            JsonObject o = order(s, r.s("orderId"), r.s("orderNo"));
            if (o == null) o = s.first("certOrders", "merOrderId", r.s("orderNo"));
            if (o == null) return Res.err("300", "订单不存在");
            return Res.ok(J.o("status", J.i(o, "orderStatus", 1) == 2 ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY", "totalAmount", J.i(o, "realAmount", 0)));
        };
        srv.on("CERTIFICATEORDERQUERY", query);
        srv.on("CERTIFICATEORDERQUERYWX", query);
        srv.on("STUDENTPAYMENTSELECTPAYMENTUSERID", r -> Res.ok(s.first("payments", "studentUserId", r.s("studentUserId", r.uid()))));
        srv.on("STUDENTPAYMENTCREATEUSERPAYMENT", r -> {
            JsonObject b = r.body();
            String uid = J.s(b, "studentUserId").isEmpty() ? r.uid() : J.s(b, "studentUserId");
            JsonObject p = s.first("payments", "studentUserId", uid);
            if (p == null) {
                b.addProperty("studentUserId", Integer.parseInt(uid));
                b.remove("id");
                s.add("payments", b);
            } else {
                J.merge(p, J.omit(b, "id", "studentUserId"));
                p.addProperty("updateTime", Store.now());
            }
            return Res.ok(null, "保存成功");
        });
    }
}
