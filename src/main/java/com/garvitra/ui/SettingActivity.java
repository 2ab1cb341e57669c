/*
 * Shows the setting screen and, as a loader result listener, prints a received list of IpMacBean
 * items as JSON text.
 */
package com.garvitra.ui;

import android.os.Bundle;
import android.widget.TextView;

import app.network.Loader;
import app.base.BaseActivity;

import butterknife.BindView;

import com.garvitra.R;
import com.garvitra.bean.IpMacBean;
import com.google.gson.Gson;

import java.util.List;

public class SettingActivity extends BaseActivity implements Loader.ResultListener<IpMacBean>{

    @BindView(R.id.text)
    public TextView text;
    /**
     * One Gson instance is kept and reused for every result.
     */
    public Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onResult(List<IpMacBean> object) {
        for (IpMacBean item: object){
        }
        // The whole list is serialized at once and replaces the previous text, so an empty list
        // shows [].
        text.setText(gson.toJson(object));
    }
}
