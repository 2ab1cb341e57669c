/*
 * Shows the about screen: it sets the screen title and writes the app name, followed by " v" and
 * the installed version name. The version name is empty if the package lookup fails.
 */
package com.garvitra.ui;

import app.AppUtils;

import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;

import com.garvitra.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.about_us_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("关于我们");
        TextView aboutText = findViewById(R.id.about_text);
        aboutText.setText(getString(R.string.app_name) + " v" + AppUtils.getVersionName(this));
    }
}
