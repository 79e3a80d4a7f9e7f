/*
 * Binds product rows through a RecyclerArrayAdapter in which every view type gets the same
 * ProductViewHolder. The fast-loan and search adapters reuse that holder, so a change to the row
 * layout or binding shows in all of those lists. The holder finds its views once when it is built
 * and fills them on each setData call, with the image loaded through Glide.
 */
package com.calnelin.dadloan.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.mvp.account.entity.Product;

/**
 * Product rows (new arrivals, home, browse history); ProductViewHolder draws every product list.
 */
public class NewArrivalAdapter extends RecyclerArrayAdapter<Product.ModelsBean> {

    public NewArrivalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent);
    }

    /**
     * Image, name, amount range, rate and lending time of one product.
     */
    public static class ProductViewHolder extends BaseViewHolder<Product.ModelsBean> {
        /**
         * $ looks views up inside the item_product layout. Field initializers run after the super
         * constructor has inflated that layout, so the views exist by then.
         */
        private ImageView image = $(R.id.iv_product);
        private TextView name = $(R.id.tv_product_name);
        private TextView limit = $(R.id.tv_product_limit);
        private TextView rate = $(R.id.tv_product_rate);

        public ProductViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product);
        }

        @Override
        public void setData(Product.ModelsBean data, int position) {
            name.setText(data.getName());
            limit.setText(data.getExtend2());
            // Rate and lending time share one formatted string: rate "1.5" and time "30" fill the
            // two placeholders of product_rate_time as given.
            rate.setText(itemView.getContext().getString(R.string.product_rate_time, data.getRate(), data.getLatestTime()));
            // A grey placeholder shows until the picture arrives. DiskCacheStrategy.ALL keeps both
            // the source image and the resized image on disk, so scrolling back does not fetch
            // them again.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(itemView.getContext()).load(data.getExtend5()).apply(options).into(image);
        }
    }
}
