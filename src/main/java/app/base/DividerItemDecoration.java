/*
 * Draws dividers of a fixed colour and pixel height between rows. Each row reserves dividerHeight
 * below itself, and onDraw fills that gap for every visible child except the last.
 */
package app.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    public int dividerHeight;
    public Paint paint;

    public DividerItemDecoration(Context context, int dividerColor, int dividerHeightId){
        paint = new Paint();
        paint.setColor(context.getResources().getColor(dividerColor));
        // dividerHeightId is a dimension resource, rounded to whole pixels.
        dividerHeight = context.getResources().getDimensionPixelSize(dividerHeightId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0,0,0,0);
        // Space is reserved under every item, including the last, where nothing is drawn.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        //因为要单独处理分割线位于 LinearLayout 的尾部时不绘制，所以循环遍历时，采用了 childCount - 1，使得循环次数减一
        for (int i = 0; i < childCount - 1; i++) {
            View childAt = parent.getChildAt(i);
            // Spans the padded width from the child's bottom edge downward; a child whose bottom
            // is at 200 with a 2 px divider fills 200 to 202.
            int top = childAt.getBottom();
            int bottom = childAt.getBottom() + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
