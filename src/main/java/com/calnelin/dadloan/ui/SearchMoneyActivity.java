/*
 * Drives a paged product search screen. The amount typed in the money field, a loan term picked
 * from a grid and a set of applicant conditions picked by check boxes are sent through a
 * ProductSearchPresenter, and the replies fill an EasyRecyclerView list with a summary line above
 * it. Every search path (first open, keyboard search action, pull-to-refresh, load-more and the
 * popup's completion button) calls searchProduct with the shared fields page, pageNum, money, time
 * and requestCond, so whatever each path leaves in those fields is what the next request sends.
 * Replies come back through searchSuccess, which uses loadMode to decide whether an empty page
 * ends paging or empties the list, and otherwise rebuilds the adapter from the accumulated list.
 * The nested popup edits time, requestCond and condList, and only its completion button starts a
 * new search with them.
 */
package com.calnelin.dadloan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.SearchMoneyAdapter;
import com.calnelin.dadloan.mvp.account.entity.Product;
import com.calnelin.dadloan.mvp.account.iview.ProductSearchView;
import com.calnelin.dadloan.mvp.account.model.ProductSearchModel;
import com.calnelin.dadloan.mvp.account.presenter.ProductSearchPresenter;
import com.calnelin.dadloan.utils.KeyWordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchMoneyActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ProductSearchView {
    @BindView(R.id.left_back)
    ImageButton leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_show)
    TextView tvShow;
    private SearchMoneyAdapter adapter;
    /**
     * Number of the last page merged into list. New searches and refreshes reset it to 1, and
     * load-more asks for page + 1 but only advances it when that page arrives non-empty.
     */
    private int page = 1;
    /**
     * 0 means a new search, 1 a pull-to-refresh and 2 a load-more. Only searchSuccess reads it, to
     * tell an empty follow-up page from an empty first page and to count a load-more page in.
     */
    private int loadMode = 0;
    /**
     * Page size sent with every request.
     */
    private int pageNum = 10;
    /**
     * Loan term sent with each request. The grid maps its cells 0..6 to 0, 14, 30, 90, 180, 360
     * and 4320, and 0 matches the first cell.
     */
    private int time = 0;
    /**
     * Copy of the money field text taken at item-click time and passed to the detail screen under
     * "je".
     */
    private String je = "";
    /**
     * Amount sent with each request. It starts as "0" for the first load and is re-read, trimmed,
     * from the money field by the search action, pull-to-refresh and the popup's completion
     * button, but not by load-more, so paging keeps the amount of the search that started it.
     */
    private String money = "0";
    /**
     * Taken from each non-empty reply. Until the first one arrives it is false, so a load-more
     * before then stops instead of requesting.
     */
    private boolean hasNextPage = false;
    /**
     * All rows received for the current search. The adapter is cleared and refilled from it after
     * each non-empty reply, and item clicks index into it by adapter position.
     */
    private List<Product.ModelsBean> list = new ArrayList<>();
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private String[] selectTimeName = {"不限", "14天", "一个月", "三个月", "六个月", "一年", "一年以上"};
    private List<String> selectList = Arrays.asList(selectTimeName);
    /**
     * Grid position of the last tapped term cell, kept in a static field shared by every instance
     * of the activity.
     */
    public static int timeSelectPosition = 0;
    /**
     * Text of the last tapped term cell.
     */
    private String selectName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_money, "申请贷款", 1);
        ButterKnife.bind(this);
        // The first search runs with page 1, money "0", time 0 and an empty condition string;
        // hideLoading closes this dialog through hideShowProgress.
        showProgressDialog("拼命加载中..");
        searchModel = new ProductSearchPresenter(this, mContext);
        searchModel.searchProduct(page, pageNum, money, time, requestCond);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a half-dip divider in the line colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, ScreenUtils.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        adapter = new SearchMoneyAdapter(mContext);
        recyclerView.setRefreshListener(this);

        // Passes this activity as the load-more listener, which is how onLoadMore gets called;
        // setNoMore supplies the view shown once paging is stopped.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // The keyboard search action starts a fresh search: paging resets, the old rows go, a new
        // presenter is built and the progress dialog shown. Returning true consumes the action;
        // any other action returns false so the editor handles it as usual.
        etMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etMoney);
                    money = etMoney.getText().toString().trim();
                    page = 1;
                    loadMode = 0;
                    list.clear();
                    adapter.clear();
                    searchModel = new ProductSearchPresenter(SearchMoneyActivity.this, mContext);
                    showProgressDialog("拼命加载中..");
                    searchModel.searchProduct(page, pageNum, money, time, requestCond);
                    // A hidden cursor marks the field as finished, so the next tap on it clears
                    // the text through the click listener below.
                    etMoney.setCursorVisible(false);
                    return true;
                }
                return false;
            }
        });
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // firstInput makes the first focus change, whether gained or lost, wipe the
                // initial text exactly once.
                if (firstInput) {

                    etMoney.setText("");
                    firstInput = false;
                    etMoney.setCursorVisible(true);
                }
            }
        });
        etMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden cursor means the field was left after a search or after opening the
                // term popup, so a tap starts a new amount from an empty field.
                if (!etMoney.isCursorVisible()) {
                    etMoney.setText("");
                }
                etMoney.setCursorVisible(true);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // list and the adapter hold the same rows in the same order, because every
                // non-empty reply refills the adapter from list.
                Product.ModelsBean modelsBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("pid", modelsBean.getPid());
                bundle.putInt("ActionClickType", 3);
                bundle.putInt("Time", time);
                // Sends the field text as shown, untrimmed, rather than the trimmed money used for
                // the search.
                je = etMoney.getText().toString();
                bundle.putString("je", je);
                startAct(ProductDetailActivit.class, bundle);
            }
        });
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Terms that searchSuccess passes to KeyWordUtil.matcherSearchTitle along with the summary
     * text: the current row count and "3-5".
     */
    private List<String> keyWords = new ArrayList<>();
    /**
     * Delays opening the term popup until the keyboard has been asked to hide.
     */
    private Handler handler = new Handler();

    @OnClick({R.id.left_back, R.id.right_title, R.id.tv_time, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                backClick();
                hideKeyboard(etMoney);
                break;
            // Opens the login screen when isCheckedLogin reports false, otherwise the personal
            // screen; both use the fade/hold transition.
            case R.id.right_title:
                if (!isCheckedLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startAct(PersonActivity.class);

                }
                overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
            // If the input method is active, the keyboard is hidden first and the popup is built
            // 100 ms later on the handler; otherwise it opens at once. The popup constructor shows
            // itself, so no further call is needed.
            case R.id.tv_time:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    // Let the keyboard close before showing the popup
                    imm.hideSoftInputFromWindow(etMoney.getWindowToken(), 0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new SelectMoneyPopupWindows(mContext, view);
                        }
                    }, 100);

                } else if (!imm.isActive()) {
                    new SelectMoneyPopupWindows(mContext, view);
                }
                // Hides the cursor so the next tap on the money field clears it, and marks the
                // selector as open; the completion button restores the selector's text colour and
                // icon.
                etMoney.setCursorVisible(false);
                ivSelect.setSelected(true);
                tvTime.setTextColor(Color.parseColor("#445E99"));

                break;


        }
    }

    /**
     * Built anew for each fresh search (first load, keyboard search, completion button) but reused
     * by refresh and load-more.
     */
    private ProductSearchModel searchModel;

    /**
     * A null reply leaves the rows and paging state untouched.
     */
    @Override
    public void searchSuccess(Product model) {
        if (model != null) {
            List<Product.ModelsBean> models = model.getModels();
            if (null == models || models.size() == 0) {
                // An empty page during load-more (loadMode == 2) ends paging and keeps the rows
                // already shown. Any other empty reply hides the summary and empties the list.
                if (loadMode == 2) {
                    adapter.stopMore();
                    return;

                } else {
                    tvShow.setVisibility(View.GONE);
                    list = new ArrayList<>();
                }
            } else {
                // Example: list holds 10 rows from page 1 and a load-more reply brings 10 more
                // with loadMode 2; page goes from 1 to 2, list holds 20, and the summary becomes
                // "精心为你推荐以下20款,建议同时申请3-5款".
                hasNextPage = model.isHasNextPage();
                if (loadMode == 2) {
                    page++;
                }
                list.addAll(models);
                // keyWords is rebuilt each time so it holds only the current count and "3-5".
                keyWords.clear();
                keyWords.add("" + list.size());
                keyWords.add("3-5");
                // Below five rows the summary gives only the count, without the 3-5 suggestion.
                if (list.size() < 5) {
                    String summary = "精心为你推荐以下" + list.size() + "款";
                    SpannableString spannableString = KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.text_red_color), summary, keyWords);
                    tvShow.setText(spannableString);

                } else {
                    String summary = "精心为你推荐以下" + list.size() + "款,建议同时申请3-5款";
                    SpannableString spannableString = KeyWordUtil.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.text_red_color), summary, keyWords);
                    tvShow.setText(spannableString);
                }
                tvShow.setVisibility(View.VISIBLE);
            }

            // The adapter is cleared and refilled from the whole list rather than appended to, so
            // list stays the single source of rows.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Shows a network error toast and leaves paging state and rows as they are.
     */
    @Override
    public void httpStatusError() {
        showToast("网络错误,请检查网络");

    }

    /**
     * Closes the progress dialog opened by the search paths.
     */
    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    /**
     * Pull-to-refresh reloads page 1 with the current amount, term and conditions, using the
     * existing presenter and no progress dialog.
     */
    @Override
    public void onRefresh() {
        loadMode = 1;
        page = 1;
        list.clear();
        adapter.clear();
        money = etMoney.getText().toString().trim();

        searchModel.searchProduct(page, pageNum, money, time, requestCond);

    }

    @Override
    public void onLoadMore() {
        loadMode = 2;
        // page is advanced by searchSuccess once the next page arrives. With no network the
        // load-more view is paused; without a next page it is stopped.
        if (!isNetworkConnected()) {
            adapter.pauseMore();
        } else if (!hasNextPage) {
            adapter.stopMore();
        } else {
            // page stays unchanged until searchSuccess sees a non-empty reply, so calling
            // onLoadMore again requests the same page number.
            searchModel.searchProduct(page + 1, pageNum, money, time, requestCond);
        }

    }

    /**
     * The keyboard is hidden after the superclass teardown.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        hideKeyboard(etMoney);
    }

    /**
     * Selected conditions as labels, each followed by "|". For example, checking the first and
     * third boxes gives "身份证|芝麻信用|", and an empty string means none are selected.
     */
    private String requestCond = "";
    /**
     * Indexes 0..3 of the checked condition boxes, in box order; the popup reads it to restore the
     * checks when reopened.
     */
    private List<Integer> condList = new ArrayList<>();
    /**
     * True until the money field first changes focus.
     */
    private boolean firstInput = true;


    /**
     * Full-width dropdown under the term selector offering a term grid and condition check boxes.
     * It builds, shows and wires itself in its constructor, writes time directly on a cell tap,
     * and writes requestCond and condList and starts the search only when its completion button is
     * tapped.
     */
    public class SelectMoneyPopupWindows extends PopupWindow {
        private List<String> stringList = new ArrayList<>();
        private List<CheckBox> checkBoxes = new ArrayList<>();
        private View contentView;
        private Button button;

        /**
         * On API 24 and above the height is set before showing; below that, the MATCH_PARENT
         * height from the constructor is kept.
         */
        @Override
        public void showAsDropDown(View anchor) {
            if (Build.VERSION.SDK_INT >= 24) {
                // Limit the height to the space below the anchor
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // Example: on a 1920-pixel-high display with the anchor's visible bottom at 400,
                // the popup gets height 1520.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }

        private LinearLayout ll;
        private CheckBox acCheckNone;
        private CheckBox acCheckFirst;
        private CheckBox acCheckSecond;
        private CheckBox acCheckThird;
        private CheckBox acCheckFourth;
        private GridView gridView;
        private GrideAdapter adapter;

        /**
         * Shows the popup before its views are looked up; the listeners are attached afterwards to
         * the already shown content.
         */
        @SuppressWarnings("deprecation")
        public SelectMoneyPopupWindows(Context mContext, View parent) {
            super(mContext);
            contentView = View.inflate(mContext, R.layout.pop_filtrate, null);
            // 设置SelectPicPopupWindow弹出窗体的宽
            this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setAnimationStyle(R.style.AnimTopMiddle);
            // 设置SelectPicPopupWindow弹出窗体的高
            this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());

            this.setFocusable(true);
            this.setOutsideTouchable(true);
            // Each setSoftInputMode call replaces the previous mode, so the popup ends with
            // SOFT_INPUT_ADJUST_RESIZE.
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.setContentView(contentView);
            this.showAsDropDown(parent);
            update();

            // checkBoxes holds the four condition boxes in index order 0..3, matching condList
            // values, while the "none" box is kept apart.
            button = contentView.findViewById(R.id.complete);
            ll = contentView.findViewById(R.id.pop_filtrate_ll);
            acCheckNone = contentView.findViewById(R.id.ac_check_none);
            acCheckFirst = contentView.findViewById(R.id.ac_check_first);
            checkBoxes.add(acCheckFirst);
            acCheckSecond = contentView.findViewById(R.id.ac_check_second);
            checkBoxes.add(acCheckSecond);
            acCheckThird = contentView.findViewById(R.id.ac_check_third);
            checkBoxes.add(acCheckThird);
            acCheckFourth = contentView.findViewById(R.id.ac_check_fourth);
            checkBoxes.add(acCheckFourth);
            // Restores the boxes from condList: an empty list checks only "none", and values
            // outside 0..3 match no case in the switch.
            if (condList.size() == 0) {
                acCheckNone.setChecked(true);
            } else {
                for (int i = 0; i < condList.size(); i++) {

                    switch (condList.get(i)) {
                        case 0:
                            checkBoxes.get(0).setChecked(true);
                            break;
                        case 1:
                            checkBoxes.get(1).setChecked(true);
                            break;
                        case 2:
                            checkBoxes.get(2).setChecked(true);
                            break;
                        case 3:
                            checkBoxes.get(3).setChecked(true);
                            break;
                    }
                }
            }


            // Tapping the popup's outer layout closes it without a search, so a term tapped in the
            // grid stays in time for the next search while condList is not rebuilt.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Clears the four boxes and requestCond at once; condList is only rebuilt by the
            // completion button.
            acCheckNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkBoxes.get(0).setChecked(false);
                    checkBoxes.get(1).setChecked(false);
                    checkBoxes.get(2).setChecked(false);
                    checkBoxes.get(3).setChecked(false);
                    requestCond = "";
                }
            });
            // Clicking any of the four condition boxes unchecks "none".
            for (int i = 0; i < checkBoxes.size(); i++) {
                checkBoxes.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acCheckNone.setChecked(false);
                    }
                });
            }
            // Starts a fresh search with the popup's choices: paging resets, rows are cleared, the
            // amount is re-read, requestCond and condList are rebuilt from the four boxes in
            // order, and the selector's colour and icon are restored before the request. With all
            // four unchecked this gives "" and an empty condList.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadMode = 0;

                    page = 1;
                    list.clear();
                    SearchMoneyActivity.this.adapter.clear();
                    money = etMoney.getText().toString().trim();
                    requestCond = "";
                    condList.clear();
                    if (acCheckFirst.isChecked()) {
                        requestCond += "身份证|";
                        condList.add(0);
                    }
                    if (acCheckSecond.isChecked()) {
                        requestCond += "信用卡|";
                        condList.add(1);

                    }
                    if (acCheckThird.isChecked()) {
                        requestCond += "芝麻信用|";
                        condList.add(2);
                    }
                    if (acCheckFourth.isChecked()) {
                        requestCond += "有工作|";
                        condList.add(3);

                    }
                    searchModel = new ProductSearchPresenter(SearchMoneyActivity.this, mContext);

                    showProgressDialog("拼命加载中..");
                    tvTime.setTextColor(Color.parseColor("#333333"));
                    ivSelect.setSelected(false);
                    searchModel.searchProduct(page, pageNum, money, time, requestCond);
                    dismiss();

                }
            });
            // Labels for the seven term cells, in the order the click handler maps to 0, 14, 30,
            // 90, 180, 360 and 4320.
            stringList.add("不限");
            stringList.add("14天");
            stringList.add("1个月");
            stringList.add("3个月");
            stringList.add("6个月");
            stringList.add("1年");
            stringList.add("1年以上");
            gridView = contentView.findViewById(R.id.ac_grid);

            // Four columns, each a quarter of the screen width and not stretched, lay the seven
            // cells out as a row of four and a row of three.
            WindowManager wm = (WindowManager) SearchMoneyActivity.this.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            gridView.setColumnWidth(width / 4);
            gridView.setStretchMode(GridView.NO_STRETCH);
            gridView.setNumColumns(4);
            adapter = new GrideAdapter(mContext);
            gridView.setAdapter(adapter);


        }

        /**
         * Builds the term cells from stringList. Each bound TextView is tagged with its position
         * and collected in textViewList, which the click handler walks to move the selection.
         */
        class GrideAdapter extends BaseAdapter {
            private List<TextView> textViewList = new ArrayList<>();
            private LayoutInflater inflater;

            public GrideAdapter(Context context) {
                inflater = LayoutInflater.from(context);
            }

            @Override
            public int getCount() {
                return stringList.size();
            }

            @Override
            public Object getItem(int i) {
                return stringList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                GrideAdapter.ViewHolder holder = null;
                // A new cell gets a ViewHolder in its tag, and a recycled one reuses the holder it
                // already carries.
                if (view == null) {
                    view = inflater.inflate(R.layout.item_grid, null);
                    holder = new GrideAdapter.ViewHolder();
                    holder.stringText = view.findViewById(R.id.string_text);
                    view.setTag(holder);
                }
                holder = (GrideAdapter.ViewHolder) view.getTag();
                holder.stringText.setText(stringList.get(i));
                holder.stringText.setTag(i);
                // Each getView call appends here, so the same TextView can appear more than once;
                // the click handler decides by each entry's tag.
                textViewList.add(holder.stringText);
                // Mark the cell matching the currently selected loan term
                switch (time) {
                    // Each case selects the cell only when its position matches the current time;
                    // for example, time 90 selects position 3.
                    case 0:
                        if (i == 0) {
                            view.findViewWithTag(0).setSelected(true);

                        }
                        break;
                    case 14:
                        if (i == 1) {
                            view.findViewWithTag(1).setSelected(true);

                        }
                        break;
                    case 30:
                        if (i == 2) {
                            view.findViewWithTag(2).setSelected(true);

                        }
                        break;
                    case 90:
                        if (i == 3) {
                            view.findViewWithTag(3).setSelected(true);

                        }
                        break;
                    case 180:
                        if (i == 4) {
                            view.findViewWithTag(4).setSelected(true);

                        }
                        break;
                    case 360:
                        if (i == 5) {
                            view.findViewWithTag(5).setSelected(true);

                        }
                        break;
                    case 4320:
                        if (i == 6) {
                            view.findViewWithTag(6).setSelected(true);

                        }
                        break;
                }
                // Example: tapping "3个月" at position 3 selects every collected view tagged 3,
                // deselects the rest and sets time to 90. The new term is sent only with the next
                // search.
                holder.stringText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < textViewList.size(); j++) {
                            if ((int) textViewList.get(j).getTag() == i) {
                                textViewList.get(j).setSelected(true);
                                // j counts entries of textViewList, which is not the same as the
                                // grid position i once entries repeat.
                                timeSelectPosition = j;
                                selectName = textViewList.get(j).getText().toString();
                                if (i == 0) {
                                    time = 0;
                                } else if (i == 1) {
                                    time = 14;
                                } else if (i == 2) {
                                    time = 30;
                                } else if (i == 3) {
                                    time = 90;
                                } else if (i == 4) {
                                    time = 180;
                                } else if (i == 5) {
                                    time = 360;
                                } else if (i == 6) {
                                    time = 4320;
                                }

                            } else {
                                textViewList.get(j).setSelected(false);
                            }

                        }
                    }
                });
                return view;
            }

            class ViewHolder {
                TextView stringText;
            }
        }
    }
}
