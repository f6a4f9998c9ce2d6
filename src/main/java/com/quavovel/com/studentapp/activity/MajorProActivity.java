/*
 * Reuses the login major picker and adds an EventBus bridge. Each Contact event tagged "专业" that
 * has a name is re-posted as a TagBean of type 1 with the same id and name. The subscription lasts
 * from onCreate to onDestroy.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavovel.com.studentapp.bean.TagBean;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The major picker of the venue screen: the school's major list of login.MajorProActivity, whose
 * choice (a Contact marked "专业") is handed on as a TagBean of type 1.
 */
public class MajorProActivity extends com.quavovel.com.studentapp.activity.login.MajorProActivity {

    public static void lauch(Activity activity, String schoolId, TagBean tagBean) {
        Intent intent = new Intent(activity, MajorProActivity.class);
        intent.putExtra("schoolId", schoolId);
        // The current tag's id is passed as "ids" only when one exists; a null tagBean or a null
        // id sends no "ids" extra.
        if (tagBean != null && tagBean.getId() != null) {
            intent.putExtra("ids", tagBean.getId().intValue());
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void major(Contact contact) {
        // Contacts with another url, or without a name, are left to other subscribers.
        if (!"专业".equals(contact.getUrl()) || contact.getName() == null) {
            return;
        }
        TagBean bean = new TagBean();
        bean.setId(contact.getId());
        bean.setCateName(contact.getName());
        bean.setType(1);
        // Posted to the default bus; this class does not subscribe to TagBean itself.
        EventBus.getDefault().post(bean);
    }
}
