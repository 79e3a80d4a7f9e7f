/*
 * Shows four guide layouts in a ViewPager, and a button on the last page leaves for either
 * HideActivity or MainActivity. The needHide and url extras of the launching intent are read once
 * in onCreate; they choose the target and supply the url passed along. The page-change callbacks
 * are registered but do nothing.
 */
package com.calnelin.dadloan.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnelin.dadloan.MainActivity;
import com.calnelin.dadloan.R;
import com.calnelin.dadloan.adapter.SplashVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    //定义ViewPager对象
    private ViewPager vp;

    //定义ViewPager适配器
    private SplashVpAdapter vpAdapter;

    //定义一个ArrayList来存放View
    private List<View> views;

    private TextView firstLogin;
    private String url;
    private boolean needHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // needHide defaults to false when the extra is absent, so the click then opens
        // MainActivity; url may be null.
        needHide = getIntent().getBooleanExtra("needHide", false);
        url = getIntent().getStringExtra("url");
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryClass();
        activityManager.getLargeMemoryClass();
        initViews();

    }
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The order of adds fixes the page order, and index 3 below relies on guide_fourth being
        // added last.
        views = new ArrayList<View>();
        //定义各个界面View对象
        View view1 = inflater.inflate(R.layout.guide_one,null);
        View view2 = inflater.inflate(R.layout.guide_two,null);
        View view3 = inflater.inflate(R.layout.guide_three,null);
        View view4 = inflater.inflate(R.layout.guide_fourth,null);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);

        //初始化Adapter
        vpAdapter = new SplashVpAdapter(this,views);
        vp = findViewById(R.id.sp_viewpager);

        // The start button lives in the fourth inflated layout, so it is looked up in that view
        // rather than in the activity's own content view.
        firstLogin = views.get(3).findViewById(R.id.first_login);
        vp.setAdapter(vpAdapter);
        vp.setCurrentItem(0);
        vp.setOffscreenPageLimit(1);
        firstLogin.setOnClickListener(this);
        vp.addOnPageChangeListener(this);
    }

    //当当前页面被滑动时调用
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    //当新的页面被选中时调用
    @Override
    public void onPageSelected(int position) {
    }

    //当滑动状态改变时调用
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View view) {
        // Both branches finish this activity, so back navigation does not return to the guide;
        // only HideActivity receives the url.
        if (needHide){
            Intent i = new Intent(this, HideActivity.class);
            i.putExtra("url", url);
            startActivity(i);
            finish();
        }else {
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }

     }
}
