package com.quavovel.com.studentapp.utils;

import java.util.regex.Pattern;

/**
 * Account input checks.
 */
public class AccountValidatorUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean regexMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }
}
