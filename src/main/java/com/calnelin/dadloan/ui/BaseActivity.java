/*
 * Base for the app's screens. A subclass calls the three-argument setContentView to get its title
 * bar, opens the progress dialog before a request and closes it when the presenter reports back.
 * It uses the toast and start helpers for everything else. mContext is set in onCreate, so
 * subclasses call super.onCreate before using it. Login state is not held here; it is read from
 * the shared preferences each time.
 */
package com.calnelin.dadloan.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.calnelin.dadloan.utils.Tools;

/**
 * What every screen shares: the title bar, a progress dialog, toasts, opening screens and the
 * login check.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Holds this activity once onCreate has run; it is null before then.
     */
    protected Context mContext;
    /**
     * Created on first use and then reused, so later calls only change the message and show the
     * dialog again.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Sets the layout, which holds the title bar, and its title. Type 0 gives the bar the colour of
     * the page headers, type 1 the plain title colour.
     */
    public void setContentView(int layoutResID, String title, int type) {
        // The layout must contain tv_title and title_bar. If either is missing, the lookup returns
        // null and the next call throws.
        setContentView(layoutResID);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Any type other than 0, not just 1, gets title_bg.
        findViewById(R.id.title_bar).setBackgroundResource(type == 0 ? R.color.colorPrimary : R.color.title_bg);
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideShowProgress() {
        // Does nothing when no dialog was ever created or the dialog is already closed, so
        // presenters can call it on both reply paths.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void backClick() {
        finish();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Logged in means a session id is stored.
     */
    public boolean isCheckedLogin() {
        // A missing key and a stored empty string both count as logged out.
        return !"".equals(SharedPrefsUtil.getValue(Api.SESSIONID, ""));
    }

    public boolean isNetworkConnected() {
        return Tools.isNetworkConnected(this);
    }
}
