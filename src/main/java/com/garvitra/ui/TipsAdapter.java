package com.garvitra.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.base.DividerItemDecoration;
import c.h.a.a0;
import c.h.a.e0;
import c.h.a.i;
import c.h.a.j;
import c.h.a.m;
import c.h.a.t;
import c.h.a.v;
import c.h.a.x;

import com.garvitra.R;
import com.garvitra.bean.TipsBean;

/**
 * List of tips. Each row shows a title, a note and an image read from the app's assets.
 */
public class TipsAdapter   extends BaseRecyclerAdapter {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_tips_list;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new TipsHoder(itemView);
    }

    @Override
    public void onBindItem(BaseViewHolder bholder, int position, Object item) {
        TipsHoder holder=(TipsHoder)bholder;
        TipsBean tipBean=(TipsBean)item;
        holder.title.setText(tipBean.getTitle());
        holder.note.setText(tipBean.getNote());
        Context context = this.context;
        // lazily build the shared image loader instance
        if (t.p_2 == null) {
            // The second null check inside the lock stops two threads from each building an
            // instance. Only the first call needs a context, and the application context is used,
            // so no activity is held.
            synchronized (t.class) {
                if (t.p_2 == null) {
                    if (context == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    Context applicationContext = context.getApplicationContext();
                    j downloader = e0.g(applicationContext);
                    m cache = new m(applicationContext);
                    v executorService = new v();
                    t.f_2 transformer = t.f_2.a;
                    a0 stats = new a0(cache);
                    i dispatcher = new i(applicationContext, executorService, t.o, downloader, cache, stats);
                    t.p_2 = new t(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                }
            }
        }
        t imageLoader = t.p_2;
        String path = "file:///android_asset/" + tipBean.getImg();
        x requestCreator;
        if (path == null) {
            requestCreator = new x(imageLoader, null, 0);
        } else {
            if (path.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(path);
            requestCreator = new x(imageLoader, uri, 0);
        }
        requestCreator.a(holder.imgTitle, null);
    }

    public static class TipsHoder extends BaseViewHolder {
        @BindView(R.id.img_title)
        public ImageView imgTitle;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.note)
        public TextView note;
        public TipsHoder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each construction adds one more divider decoration to the RecyclerView, so build one adapter
     * per list.
     */
    public TipsAdapter(BaseActivity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity.getApplicationContext(),  R.color.page_background, R.dimen.divide_line_normal);
        recyclerView.addItemDecoration(itemDecoration);
    }


}
