/*
 * HomeFragment implements this and replaces its rows with each reply.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Home;

/**
 * The home page products.
 */
public interface HomeListView extends BaseView {
    void getHomListSuccess(Home model);
}
