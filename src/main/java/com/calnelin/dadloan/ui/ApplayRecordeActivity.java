/*
 * Paged history list. onCreate shows a progress dialog and asks for page 1 with 10 items per page.
 * Each reply appends its models to the list kept here, refills the adapter from that list and
 * records whether the server has another page. When the adapter's load-more footer comes into
 * view, onLoadMore either stops loading or asks for the next page. A tap maps the adapter position
 * back to this list and opens the product detail by its pid.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.NewArrivalAdapter;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.entity.ProductHistroy;
import com.calnelin.dadloan.mvp.account.iview.ProductHistroyView;
import com.calnelin.dadloan.mvp.account.model.ProductHistroyModel;
import com.calnelin.dadloan.mvp.account.presenter.ProductHistroyPresenter;
import com.calnelin.dadloan.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The products the stored session applied for, a page at a time; a tap opens the product.
 */
public class ApplayRecordeActivity extends BaseActivity implements ProductHistroyView, RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private NewArrivalAdapter adapter;
    private ProductHistroyModel model;
    /**
     * All rows received so far. Because the adapter is refilled from this list on every reply, a
     * position in the adapter is the same position here.
     */
    private List<Product.ModelsBean> list = new ArrayList<>();
    /**
     * Page number starting at 1. It is raised by one before each load-more request.
     */
    private int page = 1;
    private int pageNum = 10;
    /**
     * Stays false until the first reply arrives, so a load-more fired before then just stops the
     * footer.
     */
    private boolean hasNextPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_recorde, "申请记录", 1);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewArrivalAdapter(mContext);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("pid", list.get(position).getPid());
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        recyclerView.setAdapter(adapter);
        showProgressDialog("拼命加载中..");
        model = new ProductHistroyPresenter(this, mContext);
        model.productHistroy(SharedPrefsUtil.getValue(Api.SESSIONID, ""), page, pageNum);
    }

    @Override
    public void getPdhSuccess(ProductHistroy data) {
        hasNextPage = data.isHasNextPage();
        list.addAll(data.getModels());
        // Clearing and re-adding the whole list leaves the adapter with exactly the accumulated
        // rows, e.g. 10 after page 1 and 20 after a second full page.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void onLoadMore() {
        if (!hasNextPage) {
            // No further request is made. The footer switches to the no-more layout set in
            // onCreate.
            adapter.stopMore();
        } else {
            page++;
            // The same stored session and page size go with every page, so only the page number
            // changes between requests.
            model.productHistroy(SharedPrefsUtil.getValue(Api.SESSIONID, ""), page, pageNum);
        }
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        backClick();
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
