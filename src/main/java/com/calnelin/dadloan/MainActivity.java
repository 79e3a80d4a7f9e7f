/*
 * Shows one tab fragment at a time inside a single container and keeps the other two hidden, so
 * each tab keeps its view and loaded rows when the user switches. onCreate adds all three
 * fragments in one transaction, selects the first tab and sends a one-off update check. A positive
 * reply arrives in checkSuccess, which offers a dialog whose confirm button opens the update link
 * in another app. The title-bar person entry picks the personal page or the login screen from
 * isCheckedLogin.
 */
package com.calnelin.dadloan;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnelin.dadloan.fragment.CreditCardFragment;
import com.calnelin.dadloan.fragment.HomeFragment;
import com.calnelin.dadloan.fragment.RateFragment;
import com.calnelin.dadloan.mvp.account.entity.UpdateInfo;
import com.calnelin.dadloan.mvp.account.iview.CheckUpdateView;
import com.calnelin.dadloan.mvp.account.presenter.CheckUpdatePresenter;
import com.calnelin.dadloan.mvp.account.presenter.ProductListPresenter;
import com.calnelin.dadloan.ui.BaseActivity;
import com.calnelin.dadloan.ui.LoginActivity;
import com.calnelin.dadloan.ui.PersonActivity;

import java.util.List;

/**
 * The main screen: home, fast-loan and credit-card tabs, the person entry in the title bar, and
 * the update check at start.
 */
public class MainActivity extends BaseActivity implements CheckUpdateView {
    /**
     * Platform sent with the update check, beside the channel and the version name.
     */
    private static final String PLATFORM = "android";
    @BindView(R.id.left_back)
    ImageButton leftBack;
    /**
     * The order of these ids fixes the tab indexes: tab i shows fragments[i], so this list and the
     * fragments array must keep the same order and length.
     */
    @BindViews({R.id.tab_home, R.id.tab_rate, R.id.tab_credit})
    List<TextView> tabs;
    /**
     * Created with the activity, one per tab and matched to tabs by index. selectTab walks both by
     * the length of this array.
     */
    private Fragment[] fragments = {new HomeFragment(), new RateFragment(), new CreditCardFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main, getString(R.string.app_name), 0);
        ButterKnife.bind(this);
        // The main screen is the root of the app, so the back button of the shared title bar is
        // hidden.
        leftBack.setVisibility(View.GONE);
        // Every fragment is added once here, so later tab switches only show and hide them and
        // never rebuild their views.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_content, fragment);
        }
        transaction.commit();
        // Added fragments are all visible, so without this first selection the three tabs would
        // draw over each other in main_content.
        selectTab(0);
        // The presenter is not kept. Its answer comes back through checkSuccess or the empty error
        // and loading methods below.
        new CheckUpdatePresenter(this, mContext).checkUpdate(PLATFORM, ProductListPresenter.getChannelName(this), BuildConfig.VERSION_NAME);
    }

    @OnClick({R.id.tab_home, R.id.tab_rate, R.id.tab_credit})
    public void onTabClicked(View view) {
        // indexOf maps the clicked view back to its place in the bound list, for example the
        // credit tab to 2.
        selectTab(tabs.indexOf(view));
    }

    /**
     * Marks only the chosen tab as selected, and in one transaction shows its fragment and hides
     * the rest. Index 1 shows RateFragment and hides the home and credit fragments.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs.get(i).setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    @OnClick(R.id.right_title)
    public void onPersonClicked() {
        // A logged-in user goes to the personal page, anyone else to login.
        startAct(isCheckedLogin() ? PersonActivity.class : LoginActivity.class);
    }

    @Override
    public void checkSuccess(final UpdateInfo model) {
        // The version is filled into the update_title string. The later button has a null
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.update_title, model.getVersion()))
                .setMessage(model.getContent())
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the link to any app that handles ACTION_VIEW for that URL.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .show();
    }

    /**
     * A failed update check is not worth a toast at start.
     */
    @Override
    public void httpStatusError() {
    }

    /**
     * Left empty, so the update check never touches the progress indicator.
     */
    @Override
    public void hideLoading() {
    }
}
