/*
 * Shows TestingDetailBean entries as rows with an icon, an IP address, a type label and an arrow.
 * The constructor only sets up the layout manager. The owner must assign items before the list
 * lays out, because getItemCount and onBindViewHolder read it directly.
 */
package com.garvitra.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.BaseActivity;
import app.base.BaseViewHolder;

import com.garvitra.R;
import com.garvitra.bean.TestingDetailBean;

import java.util.List;

public class TestingResultAdapter extends RecyclerView.Adapter {


    /**
     * Holder for one device row; its view fields are filled by
     * TestingResultAdapter$TestingResultAdapterHoder_ViewBinding.
     */
    public static class TestingResultAdapterHoder extends BaseViewHolder {
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.ip)
        public TextView ip;
        @BindView(R.id.type)
        public TextView type;
        @BindView(R.id.arrow)
        public ImageView arrow;

        public TestingResultAdapterHoder(View itemView) {
            super(itemView);
        }
    }

    public Context context;
    /**
     * Left null by the constructor; TestingResultActivity assigns its own list here.
     */
    public List<TestingDetailBean> items;

    public TestingResultAdapter(BaseActivity activity, RecyclerView recyclerView) {
        this.context = activity;
        // Installs a vertical, non-reversed layout on the given RecyclerView, so callers do not
        // set one.
        LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching; RecyclerView attaches
        // the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_testing_result_list, parent, false);
        return new TestingResultAdapterHoder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TestingResultAdapterHoder holder = (TestingResultAdapterHoder) viewHolder;
        TestingDetailBean testingDetailBean = items.get(position);

        // getDeviceName must not be null. The entry named "本机" gets the green colour, a hidden
        // arrow and ic_camera_item.
        if(testingDetailBean.getDeviceName().equals("本机")){
            holder.type.setTextColor(context.getResources().getColor(R.color.text_6DD400));
            // INVISIBLE keeps the arrow's space, so row widths stay the same.
            holder.arrow.setVisibility(View.INVISIBLE);
            holder.icon.setImageResource(R.mipmap.ic_camera_item);
        }else{
            holder.type.setTextColor(context.getResources().getColor(R.color.text_16));
            holder.arrow.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.mipmap.ic_camera_item_d);
        }
        // A suspicious entry shows "可疑设备" in place of its name, while colour and icon still follow
        // the name.
        holder.type.setText( testingDetailBean.getDoubtable() ?"可疑设备":testingDetailBean.getDeviceName());
        holder.ip.setText(  testingDetailBean.getIp());
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if items was never assigned.
        return items.size();
    }
}
