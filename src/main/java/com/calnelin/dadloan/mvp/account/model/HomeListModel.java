/*
 * Takes no arguments, so every call makes the same home list request.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Loads the home page products.
 */
public interface HomeListModel {
    void getHomeList();
}
