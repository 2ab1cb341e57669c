/*
 * Shows the mine tab, whose three entries open either an about screen or a web page with a title
 * and url.
 */
package com.garvitra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.page.TrackedPage;

import butterknife.OnClick;

import com.garvitra.R;

public class MineFragment extends TrackedPage {

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    /**
     * 导航
     */
    @OnClick({R.id.about, R.id.user_agreement, R.id.privacy_policy})
    public void onClick(View view) {
        // The web view intent is the default. The about case replaces it with one for
        // AboutUsActivity, while the two policy cases add title and url extras to it.
        Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
        switch (view.getId()) {
            case R.id.about:
                intent = new Intent(getBaseActivity(), AboutUsActivity.class);
                break;
            case R.id.privacy_policy:
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://m.site.example/xieyi/photo.html");
                break;
            case R.id.user_agreement:
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "https://m.site.example/xieyi/xieyi.html");
                break;
        }
        // Every bound id reaches here with an intent set, so each click starts exactly one
        // activity.
        startActivity(intent);
    }
}
