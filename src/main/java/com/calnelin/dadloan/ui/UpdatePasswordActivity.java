/*
 * Password change form. The confirm tap checks only the trimmed new password against 6 to 18
 * characters, with the same toast as registration. It then opens the progress dialog and sends the
 * stored session, the old password, the new one and the repeat through a new UpdatePassPresenter.
 * The reply's message is always shown and a success status closes the screen; hideLoading closes
 * the dialog.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.UpdatePassword;
import com.calnelin.dadloan.mvp.account.iview.UpdatePasswordView;
import com.calnelin.dadloan.mvp.account.presenter.UpdatePassPresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

/**
 * Changes the password of the stored session; the server checks the old one and the repeat.
 */
public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordView {
    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_sure_psw)
    EditText etSurePsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password, "修改密码", 1);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.left_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Back is handled first; any other bound view is the confirm button.
        if (view.getId() == R.id.left_back) {
            backClick();
            return;
        }
        String psd = etNewPsw.getText().toString().trim();
        // E.g. a 5-character new password is refused here without a request, and a 6-character one
        // is sent. Old and repeated passwords are trimmed but not checked.
        if (psd.length() < 6 || psd.length() > 18) {
            showToast(getString(R.string.login_register_toast_3));
        } else {
            showProgressDialog("正在修改中..");
            new UpdatePassPresenter(this, mContext).upPassward(SharedPrefsUtil.getValue(Api.SESSIONID, ""),
                    etOldPsw.getText().toString().trim(), psd, etSurePsw.getText().toString().trim());
        }
    }

    @Override
    public void appUpSuccess(UpdatePassword model) {
        showToast(model.getMessage());
        if (model.getStatus() == Api.RESULT_OK) {
            finish();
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
