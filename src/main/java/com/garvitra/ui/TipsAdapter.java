/*
 * Shows TipsBean entries through hooks that BaseRecyclerAdapter calls: the row layout id, the
 * holder factory and bindItem. Each row shows a title, a note and an image loaded by Picasso from
 * the app's assets. The constructor also adds a divider to the RecyclerView.
 */
package com.garvitra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseActivity;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.base.DividerItemDecoration;

import com.garvitra.R;
import com.garvitra.bean.TipsBean;
import com.squareup.picasso.Picasso;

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
    public void bindItem(BaseViewHolder bholder, int position, Object item) {
        TipsHoder holder=(TipsHoder)bholder;
        // Throws ClassCastException if the base adapter holds anything other than TipsBean items.
        TipsBean tipBean=(TipsBean)item;
        holder.title.setText(tipBean.getTitle());
        holder.note.setText(tipBean.getNote());
        String path = "file:///android_asset/" + tipBean.getImg();
        // The image loads asynchronously into the recycled holder's ImageView.
        Picasso.with(context).load(path).into(holder.imgTitle);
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

    public TipsAdapter(BaseActivity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        // The divider uses the page background colour and the normal line thickness.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity.getApplicationContext(),  R.color.page_background, R.dimen.divide_line_normal);
        recyclerView.addItemDecoration(itemDecoration);
    }


}
