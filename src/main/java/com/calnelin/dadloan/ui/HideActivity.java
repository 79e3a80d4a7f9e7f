package com.calnelin.dadloan.ui;

/**
 * The web page the guide opens instead of the main screen when started with needHide: it shows
 * the "url" extra like WebActivity, with no title.
 */
public class HideActivity extends WebActivity {
}
