/*
 * Registration screen. Asking for a code checks the mobile, starts the countdown on the code
 * button and requests a type-0 code. A successful reply writes the returned code into the code
 * field; a failed one resets the button. Registering checks all three fields again, then sends
 * them with the channel name and the app name. On success the account's avatar, mobile, session
 * and nickname go into preferences, a RegisterMessage(true) is posted on the default EventBus and
 * the screen closes.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CountDownButton;
import com.calnelin.dadloan.message.RegisterMessage;
import com.calnelin.dadloan.mvp.account.entity.Register;
import com.calnelin.dadloan.mvp.account.entity.SendCode;
import com.calnelin.dadloan.mvp.account.iview.RegisterView;
import com.calnelin.dadloan.mvp.account.iview.SendCodeView;
import com.calnelin.dadloan.mvp.account.presenter.ProductListPresenter;
import com.calnelin.dadloan.mvp.account.presenter.RegisterPresenter;
import com.calnelin.dadloan.mvp.account.presenter.SendCodePresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a mobile: a verification code (type 0) fills the code field, then registration logs
 * the new account in like the login screen and tells it to close.
 */
public class RegisterActivity extends BaseActivity implements RegisterView, SendCodeView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_get)
    TextView tvCodeGet;
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * These fields hold values read from the form. checkRegister reads phone again, so
     * registration always uses the field's current text, not the number a code was sent to.
     */
    private String phone = "";
    private String code = "";
    private String psd = "";
    /**
     * Countdown of the latest code request. It stays null until the first request, which is why
     * onDestroy checks it.
     */
    private CountDownButton helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register, "注册", 1);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_back, R.id.tv_code_get, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                break;
            case R.id.tv_code_get:
                phone = etPhone.getText().toString().trim();
                // The mobile must be 11 digits starting with 13x, 15x, 17x, 18x, 145 or 147, e.g.
                // 13600000005 passes. String.matches must match the whole input, so a longer
                // string fails.
                if (!phone.matches("(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[57])[0-9]{8}$")) {
                    showToast(getString(R.string.login_register_toast_1));
                } else {
                    // The countdown starts before the request goes out, so the button is already
                    // counting while the code is fetched.
                    countDownStart();
                    new SendCodePresenter(this, mContext).sendCode(phone, 0);
                    showProgressDialog("正在获取中..");
                }
                break;
            case R.id.tv_register:
                if (checkRegister()) {
                    showProgressDialog("正在注册中..");
                    new RegisterPresenter(this, mContext).appRegister(phone, psd, code,
                            ProductListPresenter.getChannelName(this), getString(R.string.app_name));
                }
                break;
        }
    }

    private void countDownStart() {
        helper = new CountDownButton(tvCodeGet, getString(R.string.login_register_code_get_remain), 60, 1);
        helper.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void finish() {
                // When the countdown ends, the button text goes back to the plain get-code text.
                tvCodeGet.setText(getString(R.string.login_register_code_get));
            }
        });
        helper.start();
    }

    private boolean checkRegister() {
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        psd = etPsw.getText().toString().trim();
        // Checks run in order and only the first failure is shown. The mobile is checked as for a
        // code request, then the code must be 1 to 8 characters, then the password 6 to 18 after
        // trimming. E.g. a valid mobile with an empty code shows toast 2 whatever the password is.
        if (!phone.matches("(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[57])[0-9]{8}$")) {
            showToast(getString(R.string.login_register_toast_1));
        } else if (code.equals("") || code.length() > 8) {
            showToast(getString(R.string.login_register_toast_2));
        } else if (psd.length() < 6 || psd.length() > 18) {
            showToast(getString(R.string.login_register_toast_3));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void appSendCodeSuccess(SendCode model) {
        showToast(model.getMessage());
        if (model.getStatus() == Api.RESULT_OK) {
            // The code is filled in from the reply, so the user does not have to type it.
            etCode.setText(model.getResultCode());
        } else {
            tvCodeGet.setText(getString(R.string.login_register_code_get));
            // countDownStart ran before this request was sent, so helper is not null when the
            // reply arrives.
            helper.stop();
        }
    }

    @Override
    public void appRegisterSuccess(Register model) {
        showToast(model.getMessage());
        if (model.getStatus() == Api.RESULT_OK) {
            SharedPrefsUtil.putValue(Api.USER_AVATAR, model.getInnerData().getAvatar());
            SharedPrefsUtil.putValue(Api.MOBILE, model.getInnerData().getMobile());
            // Preferences are written before the event is posted, so a subscriber that reads them
            // sees the new session.
            SharedPrefsUtil.putValue(Api.SESSIONID, model.getInnerData().getSessionId());
            SharedPrefsUtil.putValue(Api.USER_NAME, model.getInnerData().getNickName());
            EventBus.getDefault().post(new RegisterMessage(true));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            // Stopping the countdown keeps it from updating the button after the screen is gone.
            helper.stop();
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
