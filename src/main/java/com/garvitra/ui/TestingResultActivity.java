package com.garvitra.ui;

import a.m.p;
import a.q.a.e_2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.camera.check.CameraCheckViewModel;
import app.page.AppVmActivity;
import c.f.b.j;
import c.f.b.d0.a_2;

import com.garvitra.R;
import com.garvitra.bean.TestingDetailBean;
import com.garvitra.bean.TestingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the counts and device list that TestingFragment passes as JSON extras. Cancel and confirm
 * return result codes 102 and 101 to the caller.
 */
public class TestingResultActivity extends AppVmActivity<CameraCheckViewModel> {
    @BindView(R.id.doubtable)
    public TextView doubtable;
    @BindView(R.id.unkown)
    public TextView unkown;
    @BindView(R.id.security)
    public TextView security;
    @BindView(R.id.swipe_refresh_layout)
    public e_2 swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public List<TestingDetailBean> details = new ArrayList<>();
    public TestingResultAdapter adapter;
    public j gson=new j();
    @Override
    public void observeData() {
        viewModel.detailsLiveData.e(this, new p() {
            @Override
            public void a(Object o) {
                // adapter.items is the same list object as details, assigned in initView. Clearing
                // details and adding to adapter.items therefore replaces the list contents.
                List<TestingDetailBean> testingDetailBeans = (List<TestingDetailBean>) o;
                details.clear();
                adapter.items.addAll(testingDetailBeans);
            }
        });
        viewModel.resultLiveData.e(this, new p() {
            @Override
            public void a(Object o) {
                TestingResult testingResult = (TestingResult) o;
                doubtable.setText(testingResult.getDoubtable() + "");
                unkown.setText(testingResult.getUnkown() + "");
                security.setText(testingResult.getSecurity() + "");
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new TestingResultAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Shares the details list with the adapter, so the details observer's changes are what the
        // adapter shows.
        adapter.items = details;
        swipeRefreshLayout.setOnRefreshListener(new e_2.h_2() {
            @Override
            public void a() {
                // Refreshing reloads nothing; it only stops the spinner.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A missing extra leaves the matching LiveData untouched.
        String result = getIntent().getStringExtra("result");
        if(result!=null){
            viewModel.resultLiveData.i(gson.b(result,TestingResult.class));
        }
        String list = getIntent().getStringExtra("list");
        if(list!=null){
            // The anonymous subclass keeps the List<TestingDetailBean> type argument available at
            // runtime for parsing the list.
            viewModel.detailsLiveData.i(gson.c(list,new a_2<List<TestingDetailBean>>(){}.b));
        }
    }
    @OnClick({R.id.cancel,R.id.confirm})
    public void  onClick(View view){
        switch (view.getId()){
            case com.base.common.R.id.cancel:
                setResult(102,getIntent());
                finish();
                finish();
                break;
            case R.id.confirm:
                setResult(101,getIntent());
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_testing_result;
    }
}
