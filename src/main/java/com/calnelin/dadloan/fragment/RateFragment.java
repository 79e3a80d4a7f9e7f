/*
 * Shows a paged product list with pull-to-refresh, and opens a product's detail screen when a row
 * is tapped. onCreateView asks the presenter for the first page and, when offline, fills the
 * adapter from the product list last saved under Api.PRODUCT_RATE. The presenter answers through
 * getProductListSuccess, which either replaces or extends the shared list according to loadMode,
 * saves the response for later offline use, and reloads the adapter from that list. onRefresh and
 * onLoadMore set loadMode before they request, so the mode in force when a response arrives
 * decides how it is merged.
 */
package com.calnelin.dadloan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.calnelin.dadloan.Api;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.RateListAdapter;
import com.calnelin.dadloan.custom.tabview.Display;
import com.calnelin.dadloan.mvp.account.entity.ProductList;
import com.calnelin.dadloan.mvp.account.iview.ProductListView;
import com.calnelin.dadloan.mvp.account.model.ProductListModel;
import com.calnelin.dadloan.mvp.account.presenter.ProductListPresenter;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.utils.App;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RateFragment extends BaseFragment implements ProductListView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    Unbinder unbinder;
    private List<String> stringList;
    private RateListAdapter adapter;
    private int totalPage = 1;
    /**
     * Number of the last page merged into list; a load more asks the presenter for page + 1.
     */
    private int page = 1;
    /**
     * 0 makes the next response replace list; 1 appends it and advances page. onRefresh sets 0 and
     * onLoadMore sets 1, and the value stays until one of them runs again.
     */
    private int loadMode = 0;
    private int pageNum = 10;
    /**
     * Copied from each response. It starts false, so a load more made while connected before any
     * response arrives stops the footer.
     */
    private boolean hasNextPage = false;
    private ProductListModel productListModel;

    private List<ProductList.BullentinBean> bulletin = null;
    /**
     * Backing data for both the adapter and the click handler. Row positions index into it, so the
     * adapter's contents must stay equal to it.
     */
    private List<ProductList.ModelsBean> list;
    private View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is destroyed and reused if the fragment builds
        // its view again; the bindings are made anew each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg_rate, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        productListModel = new ProductListPresenter(this, mContext);
        // The request is asynchronous and its answer reaches getProductListSuccess, which uses
        // adapter, so adapter must be assigned before the response is delivered.
        productListModel.productList(page, pageNum, 2);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, 0, Display.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new RateListAdapter(mContext);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Offline: show the last cached product list
        if (!isNetworkConnected()) {
            ProductList productList = (ProductList) App.getInstance().readObject(Api.PRODUCT_RATE);
            if (productList != null) {
                list = productList.getModels();
            }
        }
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                // position matches list because every successful response clears the adapter and
                // refills it from list.
                ProductList.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", modelsBean.getPid());
                bundle.putInt("ActionClickType", 1);
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        recyclerView.setRefreshListener(this);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views only; rootView is kept and rebound in the next onCreateView.
        unbinder.unbind();
    }


    @Override
    public void getProductListSuccess(ProductList model) {

        if (model != null) {
            // Each response is saved whole. After a load more, the saved copy holds only that
            // page, not the merged list.
            App.getInstance().saveObject(model, Api.PRODUCT_RATE);
            List<ProductList.ModelsBean> models = model.getModels();
            hasNextPage = model.isHasNextPage();
            switch (loadMode) {
                case 0:
                    list = models;
                    break;
                case 1:
                    // The page asked for by onLoadMore has arrived.
                    page++;
                    // Example: with 10 rows from page 1, a page-2 response of 10 rows leaves page
                    // at 2 and list at 20 rows.
                    list.addAll(models);
                    break;
                default:
                    break;
            }
            // The adapter is rebuilt from list on every response instead of being appended to, so
            // both modes go through the same refresh.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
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
    private Handler handler = new Handler();


    @Override
    public void onRefresh() {
        // Refresh starts over at page 1 and replaces list when the response arrives, which drops
        // any pages appended earlier.
        loadMode = 0;
        page = 1;
        productListModel.productList(page, pageNum, 2);
    }

    @Override
    public void onLoadMore() {
        loadMode = 1;
        if (!isNetworkConnected()) {
            // When offline the footer is paused; with no next page it is stopped and shows
            // view_nomore. page moves on only when the next page arrives.
            adapter.pauseMore();
        } else if (!hasNextPage) {
            adapter.stopMore();
        } else {
            // If this request fails, page keeps its value, so the next load more asks for the same
            // page again.
            productListModel.productList(page + 1, pageNum, 2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics page time
        // covers only the span while the fragment is resumed.
        MobclickAgent.onPageStart("放款快");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("放款快");
    }
}
