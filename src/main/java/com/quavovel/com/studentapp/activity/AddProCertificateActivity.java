package com.quavovel.com.studentapp.activity;

/**
 * Adds or edits the skill certificate (type 1, named 技能证书): AddOtherCertificateActivity with the
 * type and name fixed.
 */
public class AddProCertificateActivity extends AddOtherCertificateActivity {

    @Override
    protected int certificateType() {
        return 1;
    }

    @Override
    protected String fixedName() {
        return "技能证书";
    }
}
