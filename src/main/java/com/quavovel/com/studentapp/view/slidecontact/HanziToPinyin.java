package com.quavovel.com.studentapp.view.slidecontact;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

/**
 * 汉字转拼音, for the letter index of the lists: "北京大学" → "BEIJINGDAXUE". Latin letters and
 * digits stay as they are (upper-cased). Uses the platform's ICU transliterator (API 29+); below
 * that the text is only upper-cased.
 */
public class HanziToPinyin {
    private static Transliterator transliterator;

    public static String getPinYin(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String latin = input;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                latin = getTransliterator().transliterate(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < latin.length(); i++) {
            char c = latin.charAt(i);
            if (!Character.isWhitespace(c)) {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    private static synchronized Transliterator getTransliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }
}
