/*
 * Shows the completion note for one investigation item. On finish, it marks the item checked in
 * the greenDAO store and hands back the next unchecked item. The item is found by the "title"
 * extra and held in the view model's investigations LiveData, and the observer from initView
 * rewrites the note whenever that value changes. The finish click persists Status true, queries
 * the next item and returns result code 100 with its title; when no items are left it only shows a
 * toast.
 */
package com.garvitra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.camera.check.InvestigationViewModel;
import app.base.BasePermissionActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvitra.GarviTraApplication;
import com.garvitra.R;
import com.garvitra.bean.InvestigationBean;
import com.garvitra.dao.InvestigationBeanDao;

import org.greenrobot.greendao.AbstractDao;

public class InvestigationResultActivity extends BasePermissionActivity<InvestigationViewModel> {

    @BindView(R.id.note)
    public TextView note;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.result_camera_activity;
    }

    @Override
    public void initView() {
        viewModel.investigations.observe(this, new Observer<InvestigationBean>() {
            @Override
            public void onChanged(InvestigationBean bean) {
                note.setText(bean.getTitle() + "隐藏摄像头排查完成");
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        viewModel.investigations.setValue(GarviTraApplication.findInvestigationByTitle(title));
        setTitle(title);
    }

    @OnClick(R.id.finish)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.finish:
                // 获取数据
                InvestigationBean bean = viewModel.investigations.getValue();
                // The bean must be the stored item taken from the LiveData, since greenDAO's
                // update writes the row matching its key.
                bean.setStatus(true);
                AbstractDao<InvestigationBean, ?> dao = (AbstractDao<InvestigationBean, ?>)
                        GarviTraApplication.daoSession.getDao(InvestigationBean.class);
                // 排查完成
                dao.update(bean);
                // 自动结束判断结果再次加载优先级高的数据
                // The next item is the one with the lowest Priority among those with Status false.
                // For example, unchecked priorities 3 and 1 pick the item with 1. limit(1) keeps
                // unique() from throwing when several items match.
                bean = dao.queryBuilder().where(InvestigationBeanDao.Properties.Status.eq(false))
                        .orderAsc(InvestigationBeanDao.Properties.Priority).limit(1).unique();

                // null means every item now has Status true.
                if (bean == null) {
                    showToast("排查完毕");
                } else {
                    // 赋值了再返回传递
                    viewModel.investigations.setValue(bean);
                    Intent intent = getIntent();
                    intent.putExtra("title", bean.getTitle());
                    // The launching intent is reused as the result data, so its "title" extra is
                    // overwritten with the next item's title.
                    setResult(100, intent);
                }
                // finish runs in both branches; when setResult was not called, the caller receives
                // the default canceled result.
                finish();
        }
    }
}
