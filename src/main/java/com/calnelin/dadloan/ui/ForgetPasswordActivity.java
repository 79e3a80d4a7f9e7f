/*
 * Lets a user reset a forgotten password by phone. The get-code button checks the phone number,
 * starts a countdown on itself and asks SendCodePresenter for a code. The confirm button validates
 * the phone, the code and both password fields, then FindPwPresenter submits them. Results come
 * back through the FindPasswordView and SendCodeView callbacks. The validators fill the phone,
 * code, psd and psdSure fields just before each request. A successful reset opens LoginActivity
 * and closes this screen, and a failed code request stops the countdown so the user can ask again.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CountDownButton;
import com.calnelin.dadloan.mvp.account.entity.FindPassWord;
import com.calnelin.dadloan.mvp.account.entity.SendCode;
import com.calnelin.dadloan.mvp.account.iview.FindPasswordView;
import com.calnelin.dadloan.mvp.account.iview.SendCodeView;
import com.calnelin.dadloan.mvp.account.model.FindPasswordModel;
import com.calnelin.dadloan.mvp.account.model.SendCodeModel;
import com.calnelin.dadloan.mvp.account.presenter.FindPwPresenter;
import com.calnelin.dadloan.mvp.account.presenter.SendCodePresenter;

public class ForgetPasswordActivity extends BaseActivity implements FindPasswordView, SendCodeView {


    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_see_new_psd)
    ImageView ivSeeNewPsd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_get)
    TextView tvCodeGet;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.iv_see_sure_psd)
    ImageView ivSeeSurePsd;
    @BindView(R.id.et_sure_psw)
    EditText etSurePsw;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * These are filled by allHasDone and checkFindPsw from the trimmed inputs just before each
     * request, and they start as empty strings, so the presenters never receive null.
     */
    private String phone = "";
    private String code = "";
    private String psd = "";
    private String psdSure = "";
    /**
     * Each countDownStart call creates a new one, which stays null until the first code request;
     * appSendCodeSuccess stops it on a failed request and onDestroy stops it if it exists.
     */
    private CountDownButton helper;
    private  SendCodeModel sendCodeModel;
    private FindPasswordModel findPasswordModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password, "忘记密码", 1);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_back, R.id.tv_code_get, R.id.iv_see_new_psd, R.id.iv_see_sure_psd, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                break;
            case R.id.tv_code_get:
                // A phone number that fails the check only shows a toast, so the countdown and the
                // code request happen only for a number that passed.
                if (allHasDone()) {
                    requestSendSms();
                }
                break;
            case R.id.iv_see_new_psd:
                seeText(etNewPsw,ivSeeNewPsd);
                break;
            case R.id.iv_see_sure_psd:
                seeText(etSurePsw,ivSeeSurePsd);
                break;
            case R.id.tv_sure:
                if(checkFindPsw()){
                    showProgressDialog("正在修改中..");
                    //修改密码
                    findPasswordModel = new FindPwPresenter(this,mContext);
                    findPasswordModel.upPassward(phone,psd,psdSure,code);
                }
                break;
        }
    }

    /*
     *  倒计时
     */
    private void countDownStart() {
        // The remaining-time text and the values 60 and 1 are passed as given to CountDownButton;
        // when it finishes, the button text returns to the get-code string.
        helper = new CountDownButton(tvCodeGet, getResources().getString(R.string.login_register_code_get_remain), 60 , 1);
        helper.setOnFinishListener(new CountDownButton.OnFinishListener() {
            @Override
            public void finish() {
                tvCodeGet.setText(getResources().getString(R.string.login_register_code_get));
            }
        });
        helper.start();
    }

    /**
     * Reads and trims the phone field into phone, and returns false with a toast unless the
     * pattern matches. matches() must cover the whole text, so exactly 11 digits beginning 13x,
     * 15x, 17x, 18x, 145 or 147 are needed: 13812345678 passes, while 12812345678 and 1381234567
     * fail.
     */
    private boolean allHasDone() {
        boolean flag = true;
        phone = etPhone.getText().toString().trim();
        if (!phone.matches("(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[57])[0-9]{8}$")) {
            showToast("请输入正确的手机号");
            flag = false;
        }
        return flag;
    }

    private void requestSendSms() {
        // The countdown starts before the request, so helper is already set if appSendCodeSuccess
        // has to stop it.
        countDownStart();
        sendCodeModel = new SendCodePresenter(this,mContext);
        sendCodeModel.sendCode(phone,1);
        showProgressDialog("正在获取中..");
    }
    /**
     * Checks the phone, then the code, the new password and the confirmation, and stops at the
     * first failure with its toast. The code must be 1 to 8 characters and each password 6 to 18
     * characters after trimming; a 5-character psd fails with toast_3. The two passwords are not
     * compared with each other here, and both are sent to upPassward.
     */
    private boolean checkFindPsw(){
        boolean flag = false;
       phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        psd = etNewPsw.getText().toString().trim();
        psdSure = etSurePsw.getText().toString().trim();
        if (!phone.matches("(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[57])[0-9]{8}$")) {
            showToast(getString(R.string.login_register_toast_1));
        } else {
            if (code.equals("") || code.length() > 8) {
                showToast(getString(R.string.login_register_toast_2));
            } else {
                if (psd.equals("") || psd.length() < 6 || psd.length() > 18) {
                    showToast(getString(R.string.login_register_toast_3));
                } else {
                    if (psdSure.equals("") || psdSure.length() < 6 || psdSure.length() > 18) {
                        showToast(getString(R.string.login_register_toast_3));
                    } else {
                        flag = true;
                    }
                }

            }

        }
        return flag;
    }

    /**
     * Toggles one password field: if it currently uses the HideReturns method it is masked again
     * with the ic_see icon, and any other method, such as the masked one, makes it readable with
     * ic_eye.
     */
    private void seeText(EditText editText,ImageView imageView) {
        if (editText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.ic_see);
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.ic_eye);
        }
    }

    @Override
    public void findPwSuccess(FindPassWord model) {
        // Only a status equal to Api.RESULT_OK leads to the login screen; any other status shows
        // the server message and keeps the form filled in.
        if (model.getStatus() == Api.RESULT_OK){
            showToast(model.getMessage());
            startAct(LoginActivity.class);
            finish();
        }else {
            showToast(model.getMessage());
        }
    }

    @Override
    public void appSendCodeSuccess(SendCode code) {
        if (code.getStatus() == Api.RESULT_OK){
            // On success the returned result code is written straight into the code field, so the
            // user does not have to type it.
            String num = code.getResultCode();
            etCode.setText(num);

            showToast(code.getMessage());
        }else {
            showToast(code.getMessage());
            // On failure the button label is reset and the running countdown is stopped, so
            // another request can be made at once.
            tvCodeGet.setText("点此获取");
            helper.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.stop();
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后..");
    }

    @Override
    public void hideLoading() {
      // Closes the progress dialog opened before either the code request or the reset request.
      hideShowProgress();
    }
}
