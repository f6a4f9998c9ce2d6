package com.quavovel.com.studentapp.activity.kndergard;

import android.widget.TextView;

import com.quavovel.com.studentapp.R;

/**
 * The kindergarten-and-need page the recruitment lists open for a need (extras kinderId,
 * kinderNeedId, resumeCount, hasPost, isFilled, statusnew). It is the same screen as
 * KndergardNewAcitivity; its binding also wires the line under the specialities and leaves out the
 * head picture, which is looked up here.
 */
public class KndergardLoadingAcitivity extends KndergardNewAcitivity {

    TextView tv_speciality_line;

    @Override
    public void init() {
        ivHead = findViewById(R.id.iv_head);
        super.init();
    }
}
