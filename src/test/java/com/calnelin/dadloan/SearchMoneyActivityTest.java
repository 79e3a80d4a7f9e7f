/*
 * Drives the amount search screen under Robolectric and checks what its list, its summary line and
 * the activities it starts show. Every test builds a fresh activity and waits for row counts
 * rather than reading the list at once. Those counts include the adapter's footer, which is
 * present whenever at least one product is listed, so a page of ten products is awaited as eleven
 * rows.
 */
package com.calnelin.dadloan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.PersonActivity;
import com.calnelin.dadloan.ui.SearchMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SearchMoneyActivityTest extends AppTestBase {

    /**
     * Sets the amount and sends IME_ACTION_SEARCH through onEditorAction, the same path the
     * keyboard's search key takes, so the activity's editor-action listener is what starts the
     * query.
     */
    private static void search(SearchMoneyActivity activity, String money) {
        EditText etMoney = activity.findViewById(R.id.et_money);
        etMoney.setText(money);
        etMoney.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesByAmountThenByTermAndCondition() {
        SearchMoneyActivity activity = Robolectric.buildActivity(SearchMoneyActivity.class).setup().get();
        // Eleven rows are the first page's ten products plus the footer row that the adapter
        // appends once it holds rows.
        waitForRows(activity, R.id.recyclerView, 11, 300);
        TextView show = activity.findViewById(R.id.tv_show);
        assertEquals("精心为你推荐以下10款,建议同时申请3-5款", show.getText().toString());
        // The summary must be a Spanned with two coloured runs; the test takes the first span as
        // the product count and the second as the advised range.
        Spanned summary = (Spanned) show.getText();
        ForegroundColorSpan[] spans = summary.getSpans(0, summary.length(), ForegroundColorSpan.class);
        assertEquals("10", summary.subSequence(summary.getSpanStart(spans[0]), summary.getSpanEnd(spans[0])).toString());
        assertEquals("3-5", summary.subSequence(summary.getSpanStart(spans[1]), summary.getSpanEnd(spans[1])).toString());

        search(activity, "20000");
        // An amount of 20000 leaves five products, which is six rows with the footer; the count in
        // the summary follows the new result.
        waitForRows(activity, R.id.recyclerView, 6, 300);
        assertEquals("精心为你推荐以下5款,建议同时申请3-5款", show.getText().toString());

        // Opens the popup; idling the main looper for 200 ms lets it appear before the latest
        // popup window is looked up.
        click(activity, R.id.tv_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = popup.findViewById(R.id.ac_grid);
        // Clicks the grid's fourth cell through a fresh view from its adapter, so this works only
        // if getView itself sets the click listener; the detail intent below shows the choice as a
        // Time of 90.
        click(grid.getAdapter().getView(3, null, grid).findViewById(R.id.string_text));
        click(popup.findViewById(R.id.ac_check_fourth));
        // Confirming drops the old rows at once: none is left to tap before the reply.
        popup.findViewById(R.id.complete).performClick();
        waitForRows(activity, R.id.recyclerView, 0);
        // Three products match amount, term and condition together, and for three the summary no
        // longer carries the advice to apply for 3-5 at once.
        RecyclerView list = waitForRows(activity, R.id.recyclerView, 4, 300);
        assertEquals("精心为你推荐以下3款", show.getText().toString());

        // Taps the second product; the detail intent carries its pid, the click type, the chosen
        // term and the amount exactly as typed.
        click(row(list, 1));
        Intent detail = nextStarted(activity);
        assertEquals(9, detail.getIntExtra("pid", 0));
        assertEquals(3, detail.getIntExtra("ActionClickType", 0));
        assertEquals(90, detail.getIntExtra("Time", 0));
        assertEquals("20000", detail.getStringExtra("je"));
    }

    @Test
    public void pagesAndHidesTheSummaryWhenNothingMatches() {
        SearchMoneyActivity activity = Robolectric.buildActivity(SearchMoneyActivity.class).setup().get();
        // Fourteen rows means the second page arrived on its own when the footer came into view:
        // thirteen products plus the footer, with the thirteenth product at row 12.
        RecyclerView list = waitForRows(activity, R.id.recyclerView, 14);
        assertEquals("应急钱包", text(row(list, 12), R.id.tv_product_name));
        idleNetwork();
        search(activity, "9999999");
        idleNetwork();
        // Zero rows includes the footer, since the adapter only shows a footer while it holds
        // rows; with nothing found, the summary line is hidden.
        waitForRows(activity, R.id.recyclerView, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_show).getVisibility());
    }

    @Test
    public void loadMoreRetriedAfterOfflineGetsTheNextPageAndRefreshDropsOldRows() {
        SearchMoneyActivity activity = Robolectric.buildActivity(SearchMoneyActivity.class).setup().get();
        waitForRows(activity, R.id.recyclerView, 11, 300);
        idleNetwork();
        RecyclerView list = loadMoreOfflineThenRetry(activity);
        // After the failed load and its retry, row 12 holds the thirteenth product, so the retry
        // fetched page two rather than page one again.
        assertEquals("应急钱包", text(row(list, 12), R.id.tv_product_name));
        idleNetwork();

        // A refresh must first empty the list, which shows that the earlier rows were dropped, and
        // then bring back the first page as eleven rows.
        activity.onRefresh();
        waitForRows(activity, R.id.recyclerView, 0);
        waitForRows(activity, R.id.recyclerView, 11, 300);
    }

    @Test
    public void rightTitleOpensPersonScreenOnlyWhenLoggedIn() {
        SearchMoneyActivity activity = Robolectric.buildActivity(SearchMoneyActivity.class).setup().get();
        // The activity is not rebuilt between taps, so the login state is read on each tap: first
        // it leads to the login screen, and after logIn to the person screen.
        click(activity, R.id.right_title);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        logIn("13700000003", "123456");
        click(activity, R.id.right_title);
        assertEquals(PersonActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
