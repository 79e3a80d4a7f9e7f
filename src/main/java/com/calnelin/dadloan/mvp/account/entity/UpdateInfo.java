/*
 * The update reply read by MainActivity: version fills the dialog title, content its body, and url
 * is the link opened by the confirm button.
 */
package com.calnelin.dadloan.mvp.account.entity;

/**
 * Reply of CheckAppUpdate: result is true when a newer version is out, with its text and link.
 */
public class UpdateInfo {
    private boolean result;
    private String version;
    private String content;
    private String url;

    public boolean isResult() {
        return result;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
