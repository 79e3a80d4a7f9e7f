/*
 * Account screen. It shows the name and avatar URL from the starting intent. A tapped avatar row
 * opens the system content picker for images. The picked image is copied into the app cache and
 * uploaded with the session stored in preferences. A successful upload stores the returned avatar
 * URL and redraws it, so later screens that read the preferences see the new one. The progress
 * dialog opened before the upload is closed through hideLoading, which the presenter calls.
 */
package com.calnelin.dadloan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.calnelin.dadloan.mvp.account.entity.Avatar;
import com.calnelin.dadloan.mvp.account.iview.UpLoadImageView;
import com.calnelin.dadloan.mvp.account.presenter.UpLoadImagePresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the "userName" and "avatar" extras; a picked image becomes the new avatar, and the
 * password can be changed from here.
 */
public class AccountManagerActivity extends BaseActivity implements UpLoadImageView {
    /**
     * Request code checked in onActivityResult, so that replies to other requests are ignored.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager, "账户管理", 1);
        ButterKnife.bind(this);
        tvName.setText(getIntent().getStringExtra(Api.USER_NAME));
        showAvatar(getIntent().getStringExtra(Api.USER_AVATAR));
    }

    @OnClick({R.id.left_back, R.id.ll_avatar, R.id.ll_update_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                break;
            case R.id.ll_avatar:
                // ACTION_GET_CONTENT with an image MIME type lets any app that serves images
                // answer. The chosen item comes back as a content URI in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
                break;
            case R.id.ll_update_psw:
                startAct(UpdatePasswordActivity.class);
                break;
        }
    }

    /**
     * The picked image is copied to a file, which is uploaded for the stored session.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent all return here without
        // touching the cache file.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The file name is fixed, so each pick overwrites the previous copy before it is uploaded.
        File file = new File(getCacheDir(), "avatar.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop copies 8 KB chunks until read returns -1 at the end of the stream.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open or copy ends here and no upload is sent. A null stream from
            // openInputStream counts too, because its read throws.
            showToast("图片读取失败");
            return;
        }
        showProgressDialog("正在上传中..");
        // A new presenter is made for each upload, with this activity as its view. With no stored
        // session, an empty string is sent as the id.
        new UpLoadImagePresenter(this, mContext).upLoadImage(SharedPrefsUtil.getValue(Api.SESSIONID, ""), file);
    }

    @Override
    public void upLoadImageSuccess(Avatar model) {
        showToast(model.getMessage());
        // The server's message is shown whatever the status. Only a success status replaces the
        // stored and shown avatar.
        if (model.getStatus() == Api.RESULT_OK) {
            String avatar = model.getInnerData().getAvatar();
            SharedPrefsUtil.putValue(Api.USER_AVATAR, avatar);
            showAvatar(avatar);
        }
    }

    private void showAvatar(String avatar) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_mine_blue)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide gets the application context, so the load is not tied to this activity's
        // lifecycle. A null URL leaves the placeholder in place. DiskCacheStrategy.ALL keeps both
        // the source and the resized image on disk.
        Glide.with(getApplicationContext()).load(avatar).apply(options).into(ivAvatar);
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
