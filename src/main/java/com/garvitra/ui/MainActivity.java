/*
 * Hosts four bottom-navigation tabs, each a fragment kept in fragments at a fixed index, and swaps
 * them by hiding and showing rather than replacing. initData builds the fragments, colors the tab
 * bar, attaches the listener, adds the first tab and starts an ad load. switchFragment depends on
 * currentFragment having been set by that step. Results from launched screens can jump to the
 * investigation tab or start a scan in the testing tab.
 */
package com.garvitra.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ad.net.AdLoader;
import app.page.AppVmActivity;

import butterknife.BindView;

import com.garvitra.GarviTraApplication;
import com.garvitra.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppVmActivity {

    @BindView(R.id.navigation)
    public BottomNavigationView navigation;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public TestingFragment testingFragment;
    public InvestigationFragment investigationFragment;
    public TipsFragment tipsFragment;
    public MineFragment mineFragment;
    /**
     * Index order 0 to 3 is testing, investigation, tips, mine; both the listener and
     * onActivityResult rely on that order.
     */
    public List<Fragment> fragments;
    public BottomNavigationView.OnNavigationItemSelectedListener
            navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected, while false for an unknown id
            // leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_change_focus:
                    switchFragment(R.id.fragment, fragments.get(0));
                    return true;
                case R.id.navigation_investigation:
                    switchFragment(R.id.fragment, fragments.get(1));
                    return true;
                case R.id.navigation_tips:
                    switchFragment(R.id.fragment, fragments.get(2));
                    return true;
                case R.id.navigation_mine:
                    switchFragment(R.id.fragment, fragments.get(3));
                    return true;
            }
            return false;
        }
    };
    public AdLoader helper;
    public String donePos = null;

    @Override
    public int getLayoutId() {
        // 加载主页
        return R.layout.main_activity;
    }

    @Override
    public void initView() {
    }

    /**
     * 切换显示的Fragment
     */
    public final void switchFragment(int id, Fragment to) {
        if (to == null) return;
        // Reselecting the tab already shown does nothing. Hidden fragments stay added, so their
        // views and state survive switches.
        if (to == currentFragment) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //没有添加
        if (!to.isAdded()) {
            transaction.add(id, to);
        }
        //隐藏当前Fragment
        transaction.hide(currentFragment);
        //显示新Fragment
        transaction.show(to).commit();
        // currentFragment must be non-null before any switch, because hide is given it; initData
        // sets it to the first tab.
        currentFragment = to;
    }

    @Override
    public void initData(Bundle bundle) {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        testingFragment = new TestingFragment();
        fragments.add(testingFragment);
        investigationFragment = new InvestigationFragment();
        fragments.add(investigationFragment);
        tipsFragment = new TipsFragment();
        fragments.add(tipsFragment);
        mineFragment = new MineFragment();
        fragments.add(mineFragment);
        // ColorStateList uses the first state set that matches. Checked items therefore get
        // investigation_yellow, and all other items, matched by the negated state, get
        // new_light_d.
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{-android.R.attr.state_checked};
        int[] colors = new int[]{getResources().getColor(R.color.investigation_yellow),
                getResources().getColor(R.color.new_light_d)};
        ColorStateList cs = new ColorStateList(states, colors);
        navigation.setItemTextColor(cs);
        navigation.setItemIconTintList(cs);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Only the first tab is added up front; each other tab is added the first time
        // switchFragment shows it.
        ft.add(R.id.fragment, fragments.get(0)).commit();
        currentFragment = fragments.get(0);

        helper = new AdLoader(this);
        // The ad loads only if the application returns an id for the "garvitra_done" zone.
        donePos = GarviTraApplication.instance.getAdIdForZone("garvitra_done");
        if (donePos != null) {
            helper.loadAd(donePos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 101, setSelectedItemId also fires the listener, which switches to index 1. The
        // direct switchFragment call that follows then returns at its currentFragment check.
        if (resultCode == 101) {
            navigation.setSelectedItemId(R.id.navigation_investigation);
            switchFragment(R.id.fragment, fragments.get(1));
        } else if (resultCode == 102) {
            // startScan runs on the fragment held in testingFragment, which is created in
            // initData.
            testingFragment.startScan();
        }
    }


}
