/*
 * Shows the signed-in user's profile page. onCreate asks an AccountManagerPresenter for account
 * details using the stored session id, and the presenter reports back through the
 * AccountManagerView callbacks accountInfoSuccess, httpStatusError and hideLoading. Name and
 * avatar from a successful reply are written to SharedPrefsUtil. onResume reads them back from
 * there, so the header shows changes made on other screens when the user returns. Clicks on the
 * header open AccountManagerActivity with the cached name and avatar; the other rows open their
 * own screens or a contact dialog that copies text or starts a phone call.
 */
package com.calnelin.dadloan.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.custom.CircleImageView;
import com.calnelin.dadloan.mvp.account.entity.Account;
import com.calnelin.dadloan.mvp.account.iview.AccountManagerView;
import com.calnelin.dadloan.mvp.account.model.AccountManagerModel;
import com.calnelin.dadloan.mvp.account.presenter.AccountManagerPresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.calnelin.dadloan.utils.Tools;

public class PersonActivity extends BaseActivity implements AccountManagerView {
    /**
     * Refreshed from preferences in both onCreate and onResume, and handed to FeedbackActivity as
     * the "sessionId" extra.
     */
    private String sessionId = "";
    /**
     * Image URL for the header icon; replaced by the account reply and again by initValues on
     * every resume.
     */
    private String avatar = "";
    /**
     * Filled only by initValues from preferences; passed to AccountManagerActivity together with
     * avatar.
     */
    private String userName = "";
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.ll_applay)
    LinearLayout llApplay;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.left_back)
    ImageButton leftBack;
    /**
     * Typed as the model interface but holds a presenter that reports back to this activity as its
     * view.
     */
    private AccountManagerModel accountManagerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person, "", 0);
        ButterKnife.bind(this);
        // Stays visible until the presenter calls hideLoading.
        showProgressDialog("拼命加载中..");
        accountManagerModel = new AccountManagerPresenter(this, mContext);
        sessionId = SharedPrefsUtil.getValue(Api.SESSIONID, "");
        accountManagerModel.getAccount(sessionId);
    }

    /**
     * ll_balance is listed here but has no case below, so its click falls to default and does
     * nothing.
     */
    @OnClick({R.id.left_back, R.id.iv_user_icon, R.id.tv_userName, R.id.ll_applay, R.id.ll_feedback, R.id.ll_contact,
            R.id.ll_weixin, R.id.ll_about, R.id.ll_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                break;
            case R.id.iv_user_icon:
                // The icon and the user name lead to the same screen with the same two extras.
                Intent iv_person = new Intent(PersonActivity.this, AccountManagerActivity.class);
                iv_person.putExtra(Api.USER_NAME, userName);
                iv_person.putExtra(Api.USER_AVATAR, avatar);
                startActivity(iv_person);
                break;
            case R.id.tv_userName:
                Intent tv_person = new Intent(PersonActivity.this, AccountManagerActivity.class);
                tv_person.putExtra(Api.USER_NAME, userName);
                tv_person.putExtra(Api.USER_AVATAR, avatar);
                startActivity(tv_person);
                break;
            case R.id.ll_applay:
                startAct(ApplayRecordeActivity.class);
                break;
            case R.id.ll_feedback:
                Bundle bundle = new Bundle();
                bundle.putString("sessionId", sessionId);
                startAct(FeedbackActivity.class, bundle);
                break;
            case R.id.ll_contact:
                showContactDialog();
                break;
            case R.id.ll_weixin:
                startAct(WeChatAccountActivity.class);
                break;
            case R.id.ll_about:
                startAct(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    private void showContactDialog() {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_contact, null);
        TextView tv = dialogView.findViewById(R.id.dialog_copy);
        TextView tvCall = dialogView.findViewById(R.id.dialog_call_phone);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        // Transparent window background, so only the inflated layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dialog width is 90% of the screen width, for example 1080 px wide gives (int)(1080 *
        // 0.9) = 972 px; it is written back to the already shown window's attributes.
        lp.width = (int) (outMetrics.widthPixels * 0.9);
        dialog.getWindow().setAttributes(lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older android.text.ClipboardManager, whose setText stores plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("example_wechat");
                showToast("复制成功");
                dialog.dismiss();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCall(Api.CALL_PHONE);
                dialog.dismiss();
            }
        });
    }

    /**
     * Identifies the CALL_PHONE request when the permission result comes back to the activity.
     */
    public final static int REQUEST_CODE_ASK_CALL_PHONE = 123;

    /**
     * 拨打电话
     */
    public void onCall(String phone) {
        // Runtime permissions exist from API 23; below that the permission is granted at install
        // and the call starts directly. When it is not yet granted, only the request is made and
        // no call starts on this tap.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PersonActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_CALL_PHONE);
                return;
            } else {
                //具有拨打电话的权限
                Tools.callPhone(Api.CALL_PHONE, mContext);
            }
        } else {
            Tools.callPhone(Api.CALL_PHONE, mContext);
        }
    }

    @Override
    public void accountInfoSuccess(Account model) {
        // Any other status leaves the header and the cached values unchanged.
        if (model.getStatus() == Api.RESULT_OK) {
            tvUserName.setText(model.getInnerData().getNickName());
            avatar = model.getInnerData().getAvatar();
            // Cached so that initValues and other screens can show the name and avatar without
            // another request.
            SharedPrefsUtil.putValue(Api.USER_AVATAR, avatar);
            SharedPrefsUtil.putValue(Api.USER_NAME, model.getInnerData().getNickName());
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_mine_blue)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The application context keeps the load independent of this activity; the placeholder
            // shows until the image arrives, and DiskCacheStrategy.ALL keeps both the source and
            // the transformed image on disk.
            Glide.with(getApplicationContext()).load(avatar).apply(options).into(ivUserIcon);
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试!");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the header is first filled from cached
        // values and then overwritten when accountInfoSuccess arrives.
        initValues();
    }

    private void initValues() {
        sessionId = SharedPrefsUtil.getValue(Api.SESSIONID, "");
        userName = SharedPrefsUtil.getValue(Api.USER_NAME, "");
        avatar = SharedPrefsUtil.getValue(Api.USER_AVATAR, "");
        // When logged out, only the text changes and the icon keeps whatever image it already had.
        if (!isCheckedLogin()) {
        tvUserName.setText("立即登录");
        } else {
            tvUserName.setText(userName);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_mine_blue)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getApplicationContext()).load(avatar).apply(options).into(ivUserIcon);
        }
    }
}
