/*
 * Shows the scan summary counts and a list of devices. Both arrive as JSON extras from
 * TestingFragment. initData parses the extras into the view model's live data, and the observers
 * registered in initView copy the values into three text views and the adapter. Cancel and confirm
 * close the page with result codes 102 and 101.
 */
package com.garvitra.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.camera.check.CameraCheckViewModel;
import app.page.AppVmActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.garvitra.R;
import com.garvitra.bean.TestingDetailBean;
import com.garvitra.bean.TestingResult;

import java.util.ArrayList;
import java.util.List;

public class TestingResultActivity extends AppVmActivity<CameraCheckViewModel> {
    @BindView(R.id.doubtable)
    public TextView doubtable;
    @BindView(R.id.unkown)
    public TextView unkown;
    @BindView(R.id.security)
    public TextView security;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * The same list object becomes adapter.items in initData, so changing it changes what the
     * adapter shows.
     */
    public List<TestingDetailBean> details = new ArrayList<>();
    public TestingResultAdapter adapter;
    public Gson gson=new Gson();
    @Override
    public void initView() {
        viewModel.detailsLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // adapter.items is the same list object as details, assigned in initData. Clearing
                // details and adding to adapter.items therefore replaces the list contents.
                List<TestingDetailBean> testingDetailBeans = (List<TestingDetailBean>) o;
                details.clear();
                adapter.items.addAll(testingDetailBeans);
            }
        });
        viewModel.resultLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                TestingResult testingResult = (TestingResult) o;
                // Throws NullPointerException if the value is null; initData only sets a value
                // when the extra exists.
                doubtable.setText(testingResult.getDoubtable() + "");
                // Appending "" turns the numeric count into text, so setText does not treat it as
                // a resource id.
                unkown.setText(testingResult.getUnkown() + "");
                security.setText(testingResult.getSecurity() + "");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter constructor also installs a vertical LinearLayoutManager on recyclerView.
        adapter = new TestingResultAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // items must be non-null before the list is laid out, because getItemCount calls
        // items.size().
        adapter.items = details;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only hides the spinner again; nothing is reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        String result = getIntent().getStringExtra("result");
        // A missing extra leaves resultLiveData unset, so its observer is not called for it here.
        if(result!=null){
            viewModel.resultLiveData.setValue(gson.fromJson(result,TestingResult.class));
        }
        String list = getIntent().getStringExtra("list");
        if(list!=null){
            // The TypeToken keeps the element type, so Gson builds TestingDetailBean objects
            // rather than generic maps.
            viewModel.detailsLiveData.setValue(gson.fromJson(list,new TypeToken<List<TestingDetailBean>>(){}.getType()));
        }
    }
    /**
     * Both buttons return the launching intent as result data; cancel sends 102 and confirm sends
     * 101.
     */
    @OnClick({R.id.cancel,R.id.confirm})
    public void  onClick(View view){
        switch (view.getId()){
            case R.id.cancel:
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
