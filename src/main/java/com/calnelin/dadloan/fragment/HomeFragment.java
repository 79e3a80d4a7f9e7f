/*
 * Lists the home page products, opens a product's detail on a row click, and opens search or new
 * arrivals from the two header entries. onCreateView sets up the list, its divider and the click
 * handler, then requests the home list. The reply is stored in list and copied into the adapter,
 * and the click handler reads list to find the product id. Errors show a toast, and hideLoading
 * goes through to the host's progress handling.
 */
package com.calnelin.dadloan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.NewArrivalAdapter;
import com.calnelin.dadloan.custom.tabview.Display;
import com.calnelin.dadloan.mvp.account.entity.Home;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.iview.HomeListView;
import com.calnelin.dadloan.mvp.account.presenter.HomeListPresenter;
import com.calnelin.dadloan.ui.NewArrivalActivity;
import com.calnelin.dadloan.ui.ProductDetailActivit;
import com.calnelin.dadloan.ui.SearchMoneyActivity;

import java.util.List;

/**
 * Home tab: entries to the loan search and the new arrivals, and the products of the home page.
 */
public class HomeFragment extends BaseFragment implements HomeListView {
    @BindView(R.id.home_recycler)
    EasyRecyclerView homeRecycler;
    Unbinder unbinder;
    private NewArrivalAdapter adapter;
    /**
     * The rows last loaded, in adapter order. Row clicks look up their position here, so this list
     * must be set together with the adapter contents, as getHomListSuccess does.
     */
    private List<Product.ModelsBean> list;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fg_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        homeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // A divider of 0.5dp in line_color. Display rounds it, so at density 2 it becomes
        // (int)(1.0 + 0.5), which is 1px.
        homeRecycler.addItemDecoration(new RecycleViewDivider(
                mContext, 0, Display.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        adapter = new NewArrivalAdapter(mContext);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // The detail screen gets the product key as pid. ActionClickType is always 2 from
                // this list.
                bundle.putInt("pid", list.get(position).getPid());
                bundle.putInt("ActionClickType", 2);
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        homeRecycler.setAdapter(adapter);
        new HomeListPresenter(this, mContext).getHomeList();
        return rootView;
    }

    @OnClick({R.id.home_search, R.id.home_new})
    public void onViewClicked(View view) {
        // Both entries open their screen with an empty bundle, since startAct always copies one
        // into the intent.
        startAct(view.getId() == R.id.home_search ? SearchMoneyActivity.class : NewArrivalActivity.class, new Bundle());
    }

    @Override
    public void getHomListSuccess(Home model) {
        // Stored before the adapter is filled, so a position in the adapter is also an index in
        // list.
        list = model.getModels();
        adapter.clear();
        adapter.addAll(list);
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
