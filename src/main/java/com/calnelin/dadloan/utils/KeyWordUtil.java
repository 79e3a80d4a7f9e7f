/*
 * Builds a copy of a text with keyword matches coloured, for search titles.
 */
package com.calnelin.dadloan.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

public class KeyWordUtil {
    /**
     * The text with every occurrence of each keyword in the given colour.
     */
    public static SpannableString matcherSearchTitle(int color, String text, List<String> keyWords) {
        SpannableString s = new SpannableString(text);
        for (String keyWord : keyWords) {
            // The search resumes after each match, so matches never overlap, e.g. "aa" in "aaa" is
            // coloured only at 0. The length check skips an empty keyword, which indexOf would
            // find at every index.
            for (int i = text.indexOf(keyWord); keyWord.length() > 0 && i >= 0; i = text.indexOf(keyWord, i + keyWord.length())) {
                s.setSpan(new ForegroundColorSpan(color), i, i + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
