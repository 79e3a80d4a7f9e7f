/*
 * Uploads an avatar image together with a session id and reports the server's parsed Avatar to the
 * UpLoadImageView. upLoadImage builds an OkGo POST step by step, attaching the tag, cache settings
 * and form parameters before executing it. Results reach the view asynchronously through the
 * StringCallback, in the same success and error order as the other presenters.
 */
package com.calnelin.dadloan.mvp.account.presenter;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.mvp.account.entity.Avatar;
import com.calnelin.dadloan.mvp.account.iview.UpLoadImageView;
import com.calnelin.dadloan.mvp.account.model.UpLoadImageModel;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UpLoadImagePresenter implements UpLoadImageModel {
    public String TAG = getClass().getSimpleName();
    private UpLoadImageView upLoadImageView;
    private Context context;

    public UpLoadImagePresenter(UpLoadImageView upLoadImageView, Context context) {
        this.upLoadImageView = upLoadImageView;
        this.context = context;
    }

    @Override
    public void upLoadImage(String Sessionid, File file) {
        HttpParams params = new HttpParams();

        OkGo.getInstance();
        PostRequest request = OkGo.post(Api.UPLOADE_IMAGE);
        request.tag(this);
        // CacheMode.DEFAULT leaves caching to the library's default behaviour under the fixed TAG
        // key.
        request.cacheMode(CacheMode.DEFAULT);
        request.cacheKey(TAG);

        //上传头部图像参数
        params.put("Sessionid", Sessionid);
        // The File is added under "Img", so the image goes in the same form as the session id.
        params.put("Img", file);
        request.params(params);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.json(s);
                Gson gson = new Gson();
                // Parses the upload response into Avatar; a malformed body throws before
                // upLoadImageSuccess runs.
                Avatar data = gson.fromJson(s, Avatar.class);
                upLoadImageView.upLoadImageSuccess(data);
                upLoadImageView.hideLoading();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                upLoadImageView.hideLoading();
                upLoadImageView.httpStatusError();
            }
        });
    }
}
