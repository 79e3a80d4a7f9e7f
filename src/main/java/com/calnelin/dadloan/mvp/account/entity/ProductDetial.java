/*
 * The read-only detail reply for ProductDetailView. Unlike the row type it adds the apply link and
 * two lists of strings. It has no pid, since the caller already passed one to getDetial.
 */
package com.calnelin.dadloan.mvp.account.entity;

import java.util.List;

/**
 * Reply of Product: extend1 is the apply page, extend2 the amount range, extend5 the image,
 * latestTime the lending time in minutes, extend6Convert the conditions and extend7Convert the
 * papers to apply with.
 */
public class ProductDetial {
    private String name;
    private String rate;
    private String latestTime;
    private String extend1;
    private String extend2;
    private String extend5;
    /**
     * Either list stays null if the reply lacks it. Nothing here substitutes an empty list.
     */
    private List<String> extend6Convert;
    private List<String> extend7Convert;

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public String getExtend1() {
        return extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getExtend5() {
        return extend5;
    }

    public List<String> getExtend6Convert() {
        return extend6Convert;
    }

    public List<String> getExtend7Convert() {
        return extend7Convert;
    }
}
