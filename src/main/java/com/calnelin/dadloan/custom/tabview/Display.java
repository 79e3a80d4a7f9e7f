/*
 * Converts dp to whole pixels with rounding: 0.5dp at density 3 gives (int)(1.5 + 0.5), which is
 * 2px.
 */
package com.calnelin.dadloan.custom.tabview;

import android.content.Context;

public class Display {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
