/*
 * Connects SettingActivity to the views of its settings layout through ButterKnife. The
 * constructor looks up each view by resource id, stores it in the activity's fields and attaches
 * click listeners; unbind undoes both. Thirteen views, from back to the cancellation row, all
 * forward their taps to the single target.Click(View), so that method has to tell them apart by
 * the view it receives. The listener views are also kept in this object's own fields so unbind can
 * detach them. Bind once after the layout exists and unbind at most once, because a second unbind
 * throws.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.BadgeView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private SettingActivity target;

    /**
     * Views that hold a click listener, kept so unbind can remove each one. Each is the same
     * object as the matching activity field, except rlCancellationClickView, which has no activity
     * field.
     */
    private View backClickView;
    private View tvRecommendClickView;
    private View phoneBindingClickView;
    private View modityPasswordClickView;
    private View messageRemindClickView;
    private View removeCacheClickView;
    private View exitAppClickView;
    private View rlUpdateClickView;
    private View frFirecircVideoClickView;
    private View imageVideoDeleClickView;
    private View tvInfoWxClickView;
    private View tvInfoQqClickView;
    private View rlCancellationClickView;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set; otherwise the first required lookup, R.id.back, fails.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view of another class, makes Utils throw with
     * the quoted field description, so a layout change that drops or retypes one of these ids
     * fails here at bind time rather than later as a null field.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is fetched untyped first, so the same instance can be
        // cast for the activity field, kept for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'Click'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClickView = view;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
        // later main-thread pass, so a fast double tap on back reaches Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        // Display-only views are bound as fields without listeners, so taps on title or actionItem
        // never reach Click.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.actionItem = Utils.findRequiredViewAsType(source, R.id.action_item, "field 'actionItem'", ImageView.class);
        // Unlike title, tvRecommend also routes its taps to Click. Click receives the view itself,
        // so it can branch on v.getId() being R.id.tv_recommend.
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'Click'");
        target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        tvRecommendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.phone_binding, "field 'phoneBinding' and method 'Click'");
        target.phoneBinding = Utils.castView(view, R.id.phone_binding, "field 'phoneBinding'", RelativeLayout.class);
        phoneBindingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.modity_password, "field 'modityPassword' and method 'Click'");
        target.modityPassword = Utils.castView(view, R.id.modity_password, "field 'modityPassword'", RelativeLayout.class);
        modityPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        target.tvNewAppointmenttime = Utils.findRequiredViewAsType(source, R.id.tv_newAppointmenttime, "field 'tvNewAppointmenttime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.message_remind, "field 'messageRemind' and method 'Click'");
        target.messageRemind = Utils.castView(view, R.id.message_remind, "field 'messageRemind'", RelativeLayout.class);
        messageRemindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_cache, "field 'removeCache' and method 'Click'");
        target.removeCache = Utils.castView(view, R.id.remove_cache, "field 'removeCache'", RelativeLayout.class);
        removeCacheClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_app, "field 'exitApp' and method 'Click'");
        target.exitApp = Utils.castView(view, R.id.exit_app, "field 'exitApp'", TextView.class);
        exitAppClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'Click'");
        target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
        rlUpdateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
        target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);
        target.ivVersionCode = Utils.findRequiredViewAsType(source, R.id.iv_versionCode, "field 'ivVersionCode'", ImageView.class);
        // tvNumber is cast to the app's BadgeView, so a layout whose tv_number is not a BadgeView
        // makes binding throw.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", BadgeView.class);
        target.tvRemoveCache = Utils.findRequiredViewAsType(source, R.id.tv_remove_cache, "field 'tvRemoveCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fr_firecirc_video, "field 'fr_firecirc_video' and method 'Click'");
        target.fr_firecirc_video = Utils.castView(view, R.id.fr_firecirc_video, "field 'fr_firecirc_video'", FrameLayout.class);
        frFirecircVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        target.iv_firecirc_video = Utils.findRequiredViewAsType(source, R.id.iv_firecirc_video, "field 'iv_firecirc_video'", ImageView.class);
        // Only the reference is stored; this class sets no adapter or layout manager on the
        // RecyclerView.
        target.recy_wechat_addimg = Utils.findRequiredViewAsType(source, R.id.recy_wechat_addimg, "field 'recy_wechat_addimg'", RecyclerView.class);
        target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
        // image_video_dele is clickable, while image_video, bound just above, is not.
        view = Utils.findRequiredView(source, R.id.image_video_dele, "field 'image_video_dele' and method 'Click'");
        target.image_video_dele = Utils.castView(view, R.id.image_video_dele, "field 'image_video_dele'", ImageView.class);
        imageVideoDeleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info_wx, "field 'tv_info_wx' and method 'Click'");
        target.tv_info_wx = Utils.castView(view, R.id.tv_info_wx, "field 'tv_info_wx'", TextView.class);
        tvInfoWxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info_qq, "field 'tv_info_qq' and method 'Click'");
        target.tv_info_qq = Utils.castView(view, R.id.tv_info_qq, "field 'tv_info_qq'", TextView.class);
        tvInfoQqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
        // The switch is bound without a listener, so toggling it does not go through Click.
        target.swithOpenJiguang = Utils.findRequiredViewAsType(source, R.id.swith_jiguang, "field 'swithOpenJiguang'", SwitchButton.class);
        target.rl_jiguang = Utils.findRequiredViewAsType(source, R.id.rl_jiguang, "field 'rl_jiguang'", RelativeLayout.class);
        // rl_cancellation is bound for its click only. The description names no field, nothing is
        // written to the activity, and unbind has just this listener to clear for it.
        view = Utils.findRequiredView(source, R.id.rl_cancellation, "method 'Click'");
        rlCancellationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so a second unbind hits the null check and throws instead
        // of touching the views again.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these activity fields sees null.
        target.back = null;
        target.title = null;
        target.actionItem = null;
        target.tvRecommend = null;
        target.rlTitle = null;
        target.phoneBinding = null;
        target.modityPassword = null;
        target.tvNewAppointmenttime = null;
        target.messageRemind = null;
        target.removeCache = null;
        target.exitApp = null;
        target.rlUpdate = null;
        target.tvCellphone = null;
        target.tvVersionCode = null;
        target.ivVersionCode = null;
        target.tvNumber = null;
        target.tvRemoveCache = null;
        target.fr_firecirc_video = null;
        target.iv_firecirc_video = null;
        target.recy_wechat_addimg = null;
        target.image_video = null;
        target.image_video_dele = null;
        target.tv_info_wx = null;
        target.tv_info_qq = null;
        target.swithOpenJiguang = null;
        target.rl_jiguang = null;

        // Removing each listener drops the anonymous class that captured the activity, so the
        // views no longer keep a reference back to it. The stored view is then nulled too.
        backClickView.setOnClickListener(null);
        backClickView = null;
        tvRecommendClickView.setOnClickListener(null);
        tvRecommendClickView = null;
        phoneBindingClickView.setOnClickListener(null);
        phoneBindingClickView = null;
        modityPasswordClickView.setOnClickListener(null);
        modityPasswordClickView = null;
        messageRemindClickView.setOnClickListener(null);
        messageRemindClickView = null;
        removeCacheClickView.setOnClickListener(null);
        removeCacheClickView = null;
        exitAppClickView.setOnClickListener(null);
        exitAppClickView = null;
        rlUpdateClickView.setOnClickListener(null);
        rlUpdateClickView = null;
        frFirecircVideoClickView.setOnClickListener(null);
        frFirecircVideoClickView = null;
        imageVideoDeleClickView.setOnClickListener(null);
        imageVideoDeleClickView = null;
        tvInfoWxClickView.setOnClickListener(null);
        tvInfoWxClickView = null;
        tvInfoQqClickView.setOnClickListener(null);
        tvInfoQqClickView = null;
        rlCancellationClickView.setOnClickListener(null);
        rlCancellationClickView = null;
    }
}
