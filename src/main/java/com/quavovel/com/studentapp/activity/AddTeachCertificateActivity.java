package com.quavovel.com.studentapp.activity;

/**
 * Adds or edits the teaching certificate (type 2, named 教师资格证书): AddOtherCertificateActivity with the
 * type and name fixed.
 */
public class AddTeachCertificateActivity extends AddOtherCertificateActivity {

    @Override
    protected int certificateType() {
        return 2;
    }

    @Override
    protected String fixedName() {
        return "教师资格证书";
    }
}
