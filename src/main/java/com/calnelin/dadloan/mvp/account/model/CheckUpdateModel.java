/*
 * MainActivity passes "android", the channel name and the version name, in that order.
 */
package com.calnelin.dadloan.mvp.account.model;

/**
 * Asks whether a newer version exists for platform T, channel P and version V.
 */
public interface CheckUpdateModel {
    void checkUpdate(String T, String P, String V);
}
