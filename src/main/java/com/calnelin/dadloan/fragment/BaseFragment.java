/*
 * Gives the tab fragments shortcuts that send toasts and progress handling to the host activity.
 * That activity must be a BaseActivity, or the casts fail.
 */
package com.calnelin.dadloan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calnelin.dadloan.ui.BaseActivity;
import com.calnelin.dadloan.utils.Tools;

/**
 * What the tabs share; dialogs and toasts go through the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach, so the helpers below need the fragment to be attached before they
        // run.
        mContext = context;
    }

    public void showToast(String message) {
        ((BaseActivity) getActivity()).showToast(message);
    }

    public void hideShowProgress() {
        ((BaseActivity) getActivity()).hideShowProgress();
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }

    /**
     * Checks the network through the attached context.
     */
    public boolean isNetworkConnected() {
        return Tools.isNetworkConnected(mContext);
    }
}
