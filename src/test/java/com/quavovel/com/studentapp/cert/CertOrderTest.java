/*
 * Exercises the seeded certificate order and the payout-account screen against the server the app
 * is pointed at. detail opens the order's detail page from a bean holding only id 1 and
 * submitterType 1, as the notice list passes it, and waits for a given status. Each test reopens
 * the page after an action to read the state the server now reports. click clears the app's
 * last-tap record and runs the main looper after every tap, so taps in quick succession are all
 * taken. The tests cancel the order, try UnionPay and then settle a zero amount, save a bank card
 * and read it back, and route an Alipay code upload through the permission flow into its slot.
 */
package com.quavovel.com.studentapp.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.StudPaymentActivity;
import com.quavovel.com.studentapp.activity.cert.CretDetailActivity;
import com.quavovel.com.studentapp.activity.cert.PayOrderCertActivity;
import com.quavovel.com.studentapp.activity.cert.bean.CertListMsgBean;
import com.quavovel.com.studentapp.home.MyTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The seeded certificate order (¥680, its level's fee, awaiting payment): cancel, pay by UnionPay, settle at ¥0; the payout account. */
@RunWith(RobolectricTestRunner.class)
public class CertOrderTest {

    /** A tap after a pause: the pay button drops taps within 1 s of the last one, ButterKnife until the looper ran. */
    static void click(View view) {
        // Without this reset, back-to-back taps such as ll_yinlian then tv_pay would fall within
        // the repeated-tap window and the second would be ignored.
        TestSupport.forgetLastTap();
        view.performClick();
        // Running the main looper re-enables ButterKnife's listeners for the next tap and lets
        // work the tap posted happen before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        // Works for EditText fields too, since EditText is a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The detail of the seeded application, as the notice list opens it. */
    static CretDetailActivity detail(String status) {
        // Only the id and submitterType are set; the page fills everything else from what it
        // loads, which is why detail waits on the status text.
        CertListMsgBean bean = new CertListMsgBean();
        bean.setId(1);
        bean.setSubmitterType(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CretDetailActivity.class).putExtra("QuitListMessage", bean);
        CretDetailActivity page = Robolectric.buildActivity(CretDetailActivity.class, intent).setup().get();
        // Waiting for one exact status doubles as waiting for the load to finish, and it fails if
        // the order is in any other state.
        TestSupport.waitFor(() -> status.equals(text(page, R.id.tv_cret_status)));
        return page;
    }

    @Test
    public void cancellingAnOrderMovesItToCancelled() {
        TestSupport.login(RuntimeEnvironment.getApplication());
        CretDetailActivity page = detail("待支付");
        assertEquals("CO202612030001", text(page, R.id.orderNumber));
        // the order's amount is the fee its header names
        assertEquals("¥680", text(page, R.id.tv_cret_cretmoney));
        assertEquals("合计：¥680", text(page, R.id.tv_cert_money));
        // The cancel button must be visible before it is tapped.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_cret_ordercancel).getVisibility());
        click(page.findViewById(R.id.tv_cret_ordercancel));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sendmsg_ok).performClick();
        // The page finishes once the cancellation succeeds, and only then is the toast checked.
        TestSupport.waitFor(page::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        CretDetailActivity again = detail("已取消");
        // A cancelled order's page hides the whole line_cret_order block.
        assertEquals(View.GONE, again.findViewById(R.id.line_cret_order).getVisibility());
    }

    @Test
    public void unionPayLeavesTheOrderUnpaidAndAZeroAmountIsSettled() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        CretDetailActivity page = detail("待支付");
        click(page.findViewById(R.id.tv_cret_orderpay));
        // The cashier's intent is taken from the application's started-activity queue and then
        // built by hand, because Robolectric does not launch it.
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(PayOrderCertActivity.class.getName(), pay.getComponent().getClassName());

        // ¥680: no offline payment; UnionPay's client (absent) pays nothing, the status query says so
        ActivityController<PayOrderCertActivity> c = Robolectric.buildActivity(PayOrderCertActivity.class, pay).setup();
        PayOrderCertActivity cashier = c.get();
        assertEquals("¥680", text(cashier, R.id.tv_payMoney));
        // ll_xianxia is the offline option, hidden at this amount.
        assertEquals(View.GONE, cashier.findViewById(R.id.ll_xianxia).getVisibility());
        click(cashier.findViewById(R.id.ll_yinlian));
        click(cashier.findViewById(R.id.tv_pay));
        // The latest dialog closing marks the pay request as done.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Pausing and resuming returns the cashier to the foreground, as when the user comes back
        // from the payment client. The test expects it to finish only after this.
        c.pause().resume();
        TestSupport.waitFor(cashier::isFinishing);
        assertEquals("支付未完成,请到待付款完成支付", ShadowToast.getTextOfLatestToast());
        // Reopening the detail confirms the order is still unpaid.
        detail("待支付");

        // an amount of 0 is settled with "确定" (paymentType 4, offline)
        CertListMsgBean bean = (CertListMsgBean) pay.getSerializableExtra("QuitListMessage");
        bean.getCertificateOrder().setRealAmount("0");
        PayOrderCertActivity free = Robolectric.buildActivity(PayOrderCertActivity.class,
                new Intent(app, PayOrderCertActivity.class).putExtra("QuitListMessage", bean)).setup().get();
        // A zero amount turns the pay button into 确定 and hides the UnionPay option.
        assertEquals("确定", text(free, R.id.tv_pay));
        assertEquals(View.GONE, free.findViewById(R.id.ll_yinlian).getVisibility());
        click(free.findViewById(R.id.tv_pay));
        TestSupport.waitFor(free::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After settlement the order reads 待取证 and its payment type 线下.
        CretDetailActivity paid = detail("待取证");
        assertEquals("线下", text(paid, R.id.tv_paytype));
    }

    @Test
    public void aSavedBankCardComesBackOnReload() {
        TestSupport.login(RuntimeEnvironment.getApplication());
        StudPaymentActivity form = Robolectric.buildActivity(StudPaymentActivity.class).setup().get();
        // The title appears once the screen has loaded its data; the fields are typed only after
        // that.
        TestSupport.waitFor(() -> "收款方式".equals(text(form, R.id.title)));
        ((EditText) form.findViewById(R.id.edit_bankcardnumber)).setText("6222020202020202");
        ((EditText) form.findViewById(R.id.edit_accountname)).setText("林小雨");
        ((EditText) form.findViewById(R.id.edit_bankname)).setText("工商银行");
        ((EditText) form.findViewById(R.id.edit_branchname)).setText("西湖支行");

        // province and city are required; they come from the picker (asset province_citydata.json)
        click(form.findViewById(R.id.tv_recommend));
        assertEquals("请填写开户省市", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_provincecity));
        // Submitting the picker without scrolling takes its starting selection, which the next
        // assert expects to be 北京市,北京市.
        ShadowDialog.getLatestDialog().findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals("北京市,北京市", text(form, R.id.tv_provincecity));
        click(form.findViewById(R.id.tv_recommend));
        TestSupport.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new instance loads the saved account, so its fields come back from the save rather
        // than from the first form.
        StudPaymentActivity reload = Robolectric.buildActivity(StudPaymentActivity.class).setup().get();
        TestSupport.waitFor(() -> "6222020202020202".equals(text(reload, R.id.edit_bankcardnumber)));
        assertEquals("西湖支行", text(reload, R.id.edit_branchname));
        assertEquals("北京市,北京市", text(reload, R.id.tv_provincecity));
        // After a card has been saved, the reloaded screen shows line_studpayment_onetype.
        assertEquals(View.VISIBLE, reload.findViewById(R.id.line_studpayment_onetype).getVisibility());
    }

    @Test
    public void anAlipayCodePickedAfterGrantingThePermissionsFillsTheAlipaySlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        // The controller is kept so the main screen can be destroyed when the test ends.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = MyTabTest.myPage(main.get());
        // Clearing the queue leaves the intent started by the rl_studpayment tap as the next one
        // taken.
        shadowOf(app).clearNextStartedActivities();
        click(mine.findViewById(R.id.rl_studpayment));
        StudPaymentActivity form = Robolectric.buildActivity(StudPaymentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> "收款方式".equals(text(form, R.id.title)));

        // first upload: the explanation, then the permission question, which the user allows
        click(form.findViewById(R.id.line_tab_three));
        // The third tab is opened before tv_alipay_img is tapped. The OK of the explanation dialog
        // then leads to the permission request.
        click(form.findViewById(R.id.tv_alipay_img));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sendmsg_ok).performClick();
        // The test reads what the form asked for, grants exactly that, and answers with new
        // int[n], whose zeros each equal PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // After the grant, the next activity started for a result must be the library's
        // ImageGridActivity picker.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        CertApplyTest.photoPicked(form, picker);

        // the upload lands in the Alipay slot, the WeChat one stays empty
        View alipay = form.findViewById(R.id.tv_alipay_reset), wechat = form.findViewById(R.id.tv_wechat_reset);
        // The wait ends on either slot, so an upload that lands in the WeChat slot is reported by
        // the asserts instead of running into the wait's limit.
        TestSupport.waitFor(() -> alipay.getTag() != null || wechat.getTag() != null);
        assertNull("the Alipay upload went to the WeChat slot", wechat.getTag());
        assertNotNull("the Alipay slot stayed empty", alipay.getTag());
        // Destroying the main screen ends the activity this test started.
        main.destroy();
    }
}
