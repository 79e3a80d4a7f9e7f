/*
 * Fills list rows with credit card entries and sends taps to web pages or the login screen. Each
 * row shows the card name, an image loaded through Glide, and text cut from pipe-separated extend
 * fields. Both buttons open WebActivity with a URL from the entry, but only when a session id is
 * stored; otherwise they show a toast and open LoginActivity. Only the apply button then posts a
 * click-tracking record on a new thread.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.CreditCards;
import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.WebActivity;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import okhttp3.Call;
import okhttp3.Response;

public class CreditCardAdapter extends RecyclerArrayAdapter<CreditCards.ModelsBean> {
    /**
     * Glide, the toasts and every startActivity call in the holder use this context.
     */
    private Context context;

    public CreditCardAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every view type gets the same holder, so the list has one row layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    public class CouponViewHolder extends BaseViewHolder<CreditCards.ModelsBean> {
        /**
         * These lookups are field initializers, which run after super(parent, layout) returns, so
         * the inflated views already exist.
         */
        private TextView name = $(R.id.credit_name);
        private TextView firstTv = $(R.id.credit_first_tv);
        private TextView secondTv = $(R.id.credit_second_tv);
        private TextView discountsTv = $(R.id.credit_discounts_tv);
        private ImageView creditIv = $(R.id.credit_card_iv);
        private ImageView recommendIv = $(R.id.recommend_iv);
        private Button applyBtn = $(R.id.apply_online_btn);
        private Button progressBtn = $(R.id.apply_progress_btn);

        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_credit_card2);
        }

        @Override
        public void setData(final CreditCards.ModelsBean data, int position) {
            // Indexes 0, 1 and 2 show the badge, and 3 onward hide it. Both branches set
            // visibility because holders are reused, and a holder reused from row 0 at row 5 would
            // otherwise keep its badge.
            if (position > 2) {//推荐指数只限前三
                recommendIv.setVisibility(View.GONE);
            } else {
                recommendIv.setVisibility(View.VISIBLE);

            }

            name.setText(data.getName());
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_mine_blue)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Log.d("marj", "setData: "+data.getExtend1().trim());
            // trim strips surrounding whitespace from the image URL before Glide loads it. The
            // placeholder shows while loading, and DiskCacheStrategy.ALL caches both the source
            // and the resized image.
            Glide.with(context).load(data.getExtend1().trim()).apply(options).into(creditIv);
            // split takes a regex, so the pipe is escaped. "a|b" gives "a" here and "b" below.
            // Extend2 needs at least one pipe, or the [1] index throws
            // ArrayIndexOutOfBoundsException.
            firstTv.setText(data.getExtend2().split("\\|")[0]);
            secondTv.setText(data.getExtend2().split("\\|")[1]);
            // Only the first segment is shown: "x|y" gives "x", and a string with no pipe is shown
            // whole.
            discountsTv.setText(data.getExtend3().split("\\|")[0]);

            applyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty session id sends the user to log in, and no web page or
                    // tracking follows.
                    if(SharedPrefsUtil.getValue(Api.SESSIONID,"")==null||"".equals(SharedPrefsUtil.getValue(Api.SESSIONID,""))) {
                        Toast.makeText(context, "请先登陆！", Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }else {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", data.getCardAddr());
                        intent.putExtra("titleName", "在线办卡");
                        context.startActivity(intent);

                        // Tracking starts after the web page is launched and does not affect it.
                        // Only logged-in apply taps are counted.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                postCount(data);
                            }
                        }).start();
                    }

                }
            });

            // Uses the same login check as the apply button, but sends no tracking record.
            progressBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(SharedPrefsUtil.getValue(Api.SESSIONID,"")==null||"".equals(SharedPrefsUtil.getValue(Api.SESSIONID,""))){
                        Toast.makeText(context, "请先登陆！", Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }else {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", data.getProcessUrl());
                        intent.putExtra("titleName", "办卡进度");
                        context.startActivity(intent);
                    }


                }
            });
        }
    }

    /**
     * Sends the session id, click type 20 and the card id as form parameters. The reply is only
     * logged either way, so a failure never reaches the UI.
     */
    private void postCount(CreditCards.ModelsBean data) {
        HttpParams params = new HttpParams();
        params.put("Sessionid", SharedPrefsUtil.getValue(Api.SESSIONID, ""));
        params.put("ActionClickType", 20);
        params.put("Extend1", data.getCardId());
        // The tag ties requests to this adapter so OkGo can cancel them as a group.
        OkGo.post(Api.POST_COUNT)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("marj", "onSuccess: "+s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calls the base handler first so StringCallback's own error handling
                        // still runs before logging.
                        super.onError(call, response, e);
                        Log.d("marj", "onError: "+e.getMessage());
                    }
                });


    }

    /**
     * Only delegates, so lookups behave exactly as in RecyclerArrayAdapter.
     */
    @Override
    public int getPosition(CreditCards.ModelsBean item) {
        return super.getPosition(item);
    }
}
