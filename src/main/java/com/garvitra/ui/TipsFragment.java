/*
 * Builds the tips tab: once the page's root view exists, initData binds a TipsAdapter to the
 * layout's RecyclerView and fills it with the list that Gson parses from the tips.json asset.
 * initView does nothing, so all setup depends on rootView already being inflated when initData
 * runs.
 */
package com.garvitra.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.page.TrackedPage;

import com.garvitra.R;
import com.garvitra.bean.TipsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Tips for finding hidden cameras, read from tips.json in the app's assets.
 */
public class TipsFragment extends TrackedPage {

    public RecyclerView recyclerView;
    public TipsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.tips_fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = new TipsAdapter(getBaseActivity(), recyclerView);
        recyclerView.setAdapter(adapter);
        // The reader is closed by try-with-resources; if the asset is missing or unreadable, the
        // error is only printed and the adapter keeps no data.
        try (Reader reader = new InputStreamReader(getBaseActivity().getAssets().open("tips.json"), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the generic List<TipsBean> type, which a
            // plain class literal would lose.
            List<TipsBean> tips = new Gson().fromJson(reader, new TypeToken<List<TipsBean>>() {}.getType());
            adapter.setData(tips);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
