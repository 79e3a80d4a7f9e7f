/*
 * Lists newly added products. onCreate shows a progress dialog, asks NewArrivalPresenter for the
 * list and sets up a vertical EasyRecyclerView with a thin divider. getNewArrivalSuccess appends
 * the products to list, builds a new NewArrivalAdapter from them and attaches it, and item taps
 * open ProductDetailActivit with the product's pid. Refresh does nothing and load-more stops at
 * once, so one response fills the screen.
 */
package com.calnelin.dadloan.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.NewArrivalAdapter;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.iview.NewArrivalView;
import com.calnelin.dadloan.mvp.account.model.NewArrivalModel;
import com.calnelin.dadloan.mvp.account.presenter.NewArrivalPresenter;

import java.util.ArrayList;
import java.util.List;

public class NewArrivalActivity extends BaseActivity implements NewArrivalView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    @BindView(R.id.aca_new_arrival_recycle)
    EasyRecyclerView acaNewArrivalRecycle;
    private NewArrivalModel model;
    /**
     * Holds every product received. Item taps index into it by adapter position, so it must keep
     * the same order as the adapter's items.
     */
    private List<Product.ModelsBean> list = new ArrayList<>();
    private NewArrivalAdapter adapter;
    @BindView(R.id.left_back)
    ImageButton leftBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_arrival, "最新上架", 1);
        ButterKnife.bind(this);
        showProgressDialog("拼命加载中..");
        // The adapter is not created here; it is set only once getNewArrivalSuccess runs with the
        // result.
        model = new NewArrivalPresenter(this, mContext);
        model.arrivalList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        acaNewArrivalRecycle.setLayoutManager(manager);
        acaNewArrivalRecycle.setItemAnimator(new DefaultItemAnimator());
        // The divider is 0.5dp converted to pixels and drawn in the line color.
        acaNewArrivalRecycle.addItemDecoration(
                new RecycleViewDivider(
                        mContext, 0, ScreenUtils.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));



    }

    @Override
    public void getNewArrivalSuccess(Product model) {
       Log.d("devlog", "getNewArrivalSuccess: "+model.getModels().toString());
        // Each call appends to the list and then builds a fresh adapter from the whole list, so
        // the screen shows everything received so far.
        list.addAll(model.getModels());
        adapter = new NewArrivalAdapter(mContext);
        acaNewArrivalRecycle.setRefreshListener(this);
        // Registers this activity as the load-more listener and sets the footer layouts for the
        // more and no-more states.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes list, which matches the adapter because both were filled from
                // the same list in the same order.
                Product.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", modelsBean.getPid());
                // Extras for ProductDetailActivit; the values 3 and 0 are passed as given.
                bundle.putInt("ActionClickType",3);
                bundle.putInt("Time",0);
                startAct(ProductDetailActivit.class, bundle);


            }
        });
        adapter.addAll(list);
        acaNewArrivalRecycle.setAdapter(adapter);
        adapter.notifyDataSetChanged();


    }

    @Override
    public void httpStatusError() {
        showToast("网络错误,请稍后重试");
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {
        // No further page is requested, and stopMore ends the load-more state right away.
        adapter.stopMore();
    }
}
