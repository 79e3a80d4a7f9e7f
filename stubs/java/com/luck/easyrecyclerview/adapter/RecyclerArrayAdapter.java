/*
 * Stand-in for EasyRecyclerView's RecyclerArrayAdapter (see com.luck.easyrecyclerview.EasyRecyclerView):
 * a list of rows plus, once there are rows and setMore was called, a footer. The "more" footer asks
 * the OnLoadMoreListener for the next page when it comes into view; stopMore turns it into the
 * "no more" footer, pauseMore waits for a tap on it. New data makes the footer ask again.
 */
package com.luck.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;
    private static final int STATE_MORE = 0, STATE_LOADING = 1, STATE_NOMORE = 2, STATE_PAUSE = 3;
    private final List<T> objects = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected Context context;
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int moreLayout;
    private int noMoreLayout;
    private int state = STATE_MORE;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            objects.addAll(collection);
        }
        setState(STATE_MORE);
    }

    public void clear() {
        objects.clear();
        setState(STATE_MORE);
    }

    public int getPosition(T item) {
        return objects.indexOf(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        loadMoreListener = listener;
    }

    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
    }

    public void stopMore() {
        setState(STATE_NOMORE);
    }

    /**
     * In this stub a paused footer still shows the "more" layout and resumes loading on a tap; the
     * library's pauseMore instead shows the layout given to setError, a method this stub lacks.
     */
    public void pauseMore() {
        setState(STATE_PAUSE);
    }

    private void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return moreLayout != 0 && !objects.isEmpty();
    }

    @Override
    public int getItemCount() {
        return objects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == objects.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return OnCreateViewHolder(parent, viewType);
        }
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(footer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position == objects.size()) {
            bindFooter((ViewGroup) holder.itemView);
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
        holder.setData(objects.get(position), position);
    }

    private void bindFooter(ViewGroup footer) {
        footer.removeAllViews();
        LayoutInflater.from(footer.getContext()).inflate(state == STATE_NOMORE ? noMoreLayout : moreLayout, footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PAUSE) {
                    loadMore();
                }
            }
        });
        if (state == STATE_MORE) {
            loadMore();
        }
    }

    /** The listener runs after the current layout pass, so it may change the adapter. */
    private void loadMore() {
        state = STATE_LOADING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMore();
            }
        });
    }
}
