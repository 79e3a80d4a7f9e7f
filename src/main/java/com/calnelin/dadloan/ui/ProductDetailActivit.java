/*
 * Shows one loan product's details. onCreate reads the product id and click type from the Intent
 * and asks ProductDetialPresenter for the details, whose results arrive in getPdSuccess,
 * httpStatusError and hideLoading. At the same time it posts a click-count record on a background
 * thread. getPdSuccess fills the text views and turns the minute count into the largest unit that
 * fits. It also loads the picture, adds one row per condition and per required document, and
 * stores url and titleName, which the apply button needs. Tapping apply while logged in posts a
 * browse record and opens WebActivity; when logged out it opens LoginActivity instead.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.ProductDetial;
import com.calnelin.dadloan.mvp.account.iview.ProductDetailView;
import com.calnelin.dadloan.mvp.account.model.ProductDetialModel;
import com.calnelin.dadloan.mvp.account.presenter.ProductDetialPresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 页面名称：产品详情页面
 */
public class ProductDetailActivit extends BaseActivity implements ProductDetailView {
    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fee_money)
    TextView tvFeeMoney;
    @BindView(R.id.tv_rate_date)
    TextView tvRateDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_limit_money)
    TextView tvLimitMoney;
    @BindView(R.id.ll_applay_information)
    LinearLayout llApplayInformation;
    @BindView(R.id.ll_applay_condition)
    LinearLayout llApplayCondition;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_applay)
    TextView tvApplay;
    private ProductDetialModel detialModel;
    private String sessionId = "";
    /**
     * Falls back to 0 when the Intent has no "pid" extra, and that 0 is still sent to both
     * requests.
     */
    private int pid = 0;
    /**
     * Empty until getPdSuccess runs; an apply tap before that passes empty url and titleName to
     * WebActivity.
     */
    private String url = "";
    private String titleName = "";
    private int actionClickType = 0;
    /**
     * Set only for click type 3 and sent as Extend2 in postCount.
     */
    private int time = 0;
    /**
     * Set only for click type 3 and sent as Extend3 in postCount.
     */
    private String je = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_detial, "平台详情", 0);
        ButterKnife.bind(this);
        showProgressDialog("拼命加载中..");
        detialModel = new ProductDetialPresenter(this, mContext);
        sessionId = SharedPrefsUtil.getValue(Api.SESSIONID, "");
        pid = getIntent().getIntExtra("pid", 0);
        actionClickType = getIntent().getIntExtra("ActionClickType", 0);
        // Only click type 3 carries the extra "Time" and "je" values.
        if (actionClickType == 3) {
            time = getIntent().getIntExtra("Time", 0);
            je = getIntent().getStringExtra("je");
        }
        detialModel.getDetial(pid);
        // The count post runs beside the detail request, and its result is only logged, so the
        // page does not depend on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                postCount();
            }
        }).start();
    }

    private void postCount() {
        HttpParams params = new HttpParams();
        params.put("Sessionid", sessionId);
        params.put("ActionClickType", actionClickType);
        params.put("Extend1", pid);
        if (actionClickType == 3) {
            params.put("Extend2", time);
            params.put("Extend3", je);
        }
        // Tagging with this activity lets OkGo cancel requests by that tag.
        OkGo.<String>post(Api.POST_COUNT)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("detail", "onSuccess: " + s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.d("detail", "onError: " + e.getMessage());
                    }
                });
    }

    /**
     * Posts a browse record for this product. On success it hides the progress dialog and sends an
     * analytics event; on error it only hides the dialog.
     */
    private void initData() {
        HttpParams params = new HttpParams();
        params.put("sessionId", sessionId);
        params.put("pid", pid);
        OkGo.<String>post(Api.RECORD_BROWSE)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.json(s);
                        hideShowProgress();
                        //友盟统计
                        HashMap<String, String> map = new HashMap<>();
                        // Event map keyed by the product id as text, for example pid 12 gives
                        // {"12": titleName}.
                        map.put(pid + "", titleName);
                        MobclickAgent.onEvent(mContext, Api.UAPP_APPLAY_RECORD_ID, map);
                        String channel = AnalyticsConfig.getChannel(mContext);
                        Log.d("$$$$$$$$$$$$$$$$$", channel);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideShowProgress();
                    }
                });
    }

    @OnClick({R.id.left_back, R.id.tv_applay, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                break;
            case R.id.tv_applay:
                if (!isCheckedLogin()) {
                    Toast.makeText(ProductDetailActivit.this, "请先登陆！", Toast.LENGTH_SHORT).show();
                    startAct(LoginActivity.class);
                } else {
                    // Read again: the user may have logged in from this page.
                    sessionId = SharedPrefsUtil.getValue(Api.SESSIONID, "");
                    //保存申请记录
                    initData();
                    // WebActivity opens at once, without waiting for the record post started just
                    // above.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("titleName", titleName);
                    startAct(WebActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void getPdSuccess(ProductDetial model) {
        if (model != null) {
            tvName.setText(model.getName());
            // The same rate value fills both the rate and the fee views, each with a "%" suffix.
            tvRateDate.setText(model.getRate() + "%");
            tvLimitMoney.setText(model.getExtend2());
            tvFeeMoney.setText(model.getRate() + "%");
            // Temporary minutes text; the branch chain below always overwrites it.
            tvTime.setText(model.getLatestTime() + "分钟");
            String latestTime = model.getLatestTime();
            // latestTime must be a decimal integer string, otherwise Integer.parseInt throws
            // NumberFormatException.
            int time = Integer.parseInt(latestTime);
            url = model.getExtend1();
            titleName = model.getName();
            // Minutes are shown in the largest unit that fits, using 60 per hour, 1440 per day,
            // 43200 (30 days) per month and 518400 (360 days) per year, with integer division
            // truncating. For example, 2000 gives 1天 and 100000 gives 100000 / 43200 = 2个月.
            if (time < 60) {
                tvTime.setText(time + "分钟");
            } else if (time >= 60 && time < 1440) {
                int hours = time / 60;
                tvTime.setText(hours + "小时");
            } else if (time >= 1440 && time < 43200) {
                int days = time / 1440;
                tvTime.setText(days + "天");
            } else if (time >= 43200 && time < 518400) {
                int months = time / 43200;
                tvTime.setText(months + "个月");
            } else {
                int years = time / 518400;
                tvTime.setText(years + "年");
            }
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Extend5 is used as the product picture URL; the plain colour placeholder shows until
            // it loads.
            Glide.with(getApplicationContext()).load(model.getExtend5()).apply(options).into(ivPicture);
            //申请条件
            List<String> conditionList = model.getExtend6Convert();
            //申请资料
            List<String> informationList = model.getExtend7Convert();
            // Each entry inflates one item_condition row and appends it, so the views hold one row
            // per list item; the local tvName hides the field of the same name.
            for (int i = 0; i < informationList.size(); i++) {
                llApplayInformation.setOrientation(LinearLayout.VERTICAL);
                View itemReportView = LayoutInflater.from(mContext).inflate(R.layout.item_condition, null, false);
                TextView tvName = itemReportView.findViewById(R.id.tv_condition);
                tvName.setText(informationList.get(i));
                llApplayInformation.addView(itemReportView);
            }

            for (int i = 0; i < conditionList.size(); i++) {
                llApplayCondition.setOrientation(LinearLayout.VERTICAL);
                View itemReportView = LayoutInflater.from(mContext).inflate(R.layout.item_condition, null, false);
                TextView tvName = itemReportView.findViewById(R.id.tv_condition);
                tvName.setText(conditionList.get(i));
                llApplayCondition.addView(itemReportView);
            }
        }
    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试..");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd pair up to time this page, while onResume and onPause feed the
        // library's session tracking.
        MobclickAgent.onPageStart("产品详情");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("产品详情");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only logs the destruction and releases nothing of its own.
        Log.d("detail", "onDestroy: ");
    }
}
