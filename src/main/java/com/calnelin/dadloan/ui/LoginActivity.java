/*
 * Logs a user in with phone and password. The login button validates both fields and hands them to
 * LoginPresenter, and appLoginSuccess stores the returned avatar, mobile, session id and nickname
 * through SharedPrefsUtil before closing. Every onResume puts the stored mobile back into the
 * phone field. The activity registers with EventBus in onCreate and unregisters in onDestroy, so a
 * RegisterMessage from a completed registration also closes it. Page statistics go to
 * MobclickAgent in onResume and onPause.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.message.RegisterMessage;
import com.calnelin.dadloan.mvp.account.entity.Login;
import com.calnelin.dadloan.mvp.account.iview.LoginView;
import com.calnelin.dadloan.mvp.account.model.LoginModel;
import com.calnelin.dadloan.mvp.account.presenter.LoginPresenter;
import com.calnelin.dadloan.utils.PostCountUtil;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_see_sure_psd)
    ImageView ivSeeSurePsd;
    @BindView(R.id.et_sure_psw)
    EditText etSurePsw;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    Unbinder unbinder;
    /**
     * Set by checkLogin just before the request and empty until then.
     */
    private String phoneString = "";
    private String psdString = "";
    /**
     * Records whether the password is readable. It starts false and flips on every eye tap, so it
     * must stay in step with the field's input type.
     */
    private boolean eyeOpen = false;
    private LoginModel loginModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login, "登录", 1);
        SharedPrefsUtil.getValue(Api.MOBILE, "");
        PostCountUtil.postCount("", 5, LoginActivity.this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }


    @OnClick({R.id.left_back, R.id.et_phone, R.id.et_sure_psw, R.id.iv_see_sure_psd, R.id.tv_forget_psw, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                break;
            case R.id.iv_see_sure_psd:
                if (eyeOpen) {
                    // Restoring the class-text password type masks the field again.
                    etSurePsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSeeSurePsd.setImageResource(R.mipmap.ic_see);
                    eyeOpen = false;
                } else {
                    // The visible-password variation makes the characters readable.
                    etSurePsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivSeeSurePsd.setImageResource(R.mipmap.ic_eye);
                    eyeOpen = true;
                }
                break;
            case R.id.tv_forget_psw:
                // The forgot-password screen replaces this one instead of stacking on it;
                // ForgetPasswordActivity opens a new LoginActivity after a successful reset.
                startAct(ForgetPasswordActivity.class);
                finish();
                break;
            case R.id.tv_login:
                if (checkLogin()) {
                    showProgressDialog("正在登录中..");
                    loginModel = new LoginPresenter(this, mContext);
                    loginModel.appLogin(phoneString, psdString);
                }
                break;
            case R.id.tv_register:
                // Registration is stacked on top, and registerSucceed closes this screen later if
                // the registration reports success.
                startAct(RegisterActivity.class);
                break;
        }
    }

    /**
     * The phone must match the same 11-digit prefix pattern used in ForgetPasswordActivity, and
     * the trimmed password must be 6 to 18 characters; a 20-character password fails with toast_3.
     * Only the first failing check shows its toast.
     */
    private boolean checkLogin() {
        boolean flag = false;
        phoneString = etPhone.getText().toString().trim();
        psdString = etSurePsw.getText().toString().trim();
        if (!phoneString.matches("(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[57])[0-9]{8}$")) {
            showToast(getString(R.string.login_register_toast_1));
        } else {
            if (psdString.equals("") || psdString.length() < 6 || psdString.length() > 18) {
                showToast(getString(R.string.login_register_toast_3));
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void appLoginSuccess(Login model) {
        if (model.getStatus() == Api.RESULT_OK) {
            // The values are saved under the Api keys before finish, so other screens and the next
            // initValues can read the session and the mobile.
            SharedPrefsUtil.putValue(Api.USER_AVATAR, model.getInnerData().getAvatar());
            SharedPrefsUtil.putValue(Api.MOBILE, model.getInnerData().getMobile());
            SharedPrefsUtil.putValue(Api.SESSIONID, model.getInnerData().getSessionId());
            SharedPrefsUtil.putValue(Api.USER_NAME, model.getInnerData().getNickName());
             hideKeyboard(etSurePsw);
            finish();
            showToast(model.getMessage());
        } else {
            showToast(model.getMessage());
        }
    }

    @Subscribe
    public void registerSucceed(RegisterMessage message) {
        // Only a message flagged as registered closes the screen, and it is delivered only because
        // of the EventBus registration in onCreate.
        if (message.isRegistered()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate; without it the bus would keep a reference
        // to the destroyed activity and keep delivering to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("登录"); //统计页面
        MobclickAgent.onResume(this);
        initValues();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    private void initValues(){
        // The saved mobile is null when no login has stored one, and only otherwise is the field
        // filled and focused.
        if(SharedPrefsUtil.getValue(Api.MOBILE, null)!=null){
            etPhone.setText(SharedPrefsUtil.getValue(Api.MOBILE, null));
            etPhone.requestFocus();
        }
    }
}
