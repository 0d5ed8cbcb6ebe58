// Stand-in for the TableFixHeaders library (not served by any registry): only the members this app calls.
// A grid whose header row (row -1) and first column (column -1) stay in place while the body is dragged.
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

public class TableFixHeaders extends ViewGroup {
    private BaseTableAdapter adapter;
    private final List<int[]> cells = new ArrayList<>();
    private int[] xs = {0}, ys = {0};
    private int offX, offY;
    private float lastX, lastY;
    private final int touchSlop;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaseTableAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseTableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        cells.clear();
        offX = offY = 0;
        int rows = adapter == null ? 0 : adapter.getRowCount();
        int cols = adapter == null ? 0 : adapter.getColumnCount();
        xs = new int[cols + 2];
        ys = new int[rows + 2];
        if (adapter != null) {
            for (int c = -1; c < cols; c++) xs[c + 2] = xs[c + 1] + adapter.getWidth(c);
            for (int r = -1; r < rows; r++) ys[r + 2] = ys[r + 1] + adapter.getHeight(r);
            // body first, then the fixed column, row and corner, so the headers draw over scrolled cells
            for (int r = 0; r < rows; r++) for (int c = 0; c < cols; c++) addCell(r, c);
            for (int r = 0; r < rows; r++) addCell(r, -1);
            for (int c = -1; c < cols; c++) addCell(-1, c);
        }
        requestLayout();
    }

    private void addCell(int row, int column) {
        // Every cell is built once, up front, with a null convertView, and getItemViewType is
        // never asked, unlike the library, which builds only the visible cells and recycles them
        // by view type.
        addView(adapter.getView(row, column, null, this));
        cells.add(new int[]{row, column});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            int[] rc = cells.get(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(xs[rc[1] + 2] - xs[rc[1] + 1], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ys[rc[0] + 2] - ys[rc[0] + 1], MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(xs[xs.length - 1], widthMeasureSpec), resolveSize(ys[ys.length - 1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        offX = Math.max(0, Math.min(offX, xs[xs.length - 1] - getWidth()));
        offY = Math.max(0, Math.min(offY, ys[ys.length - 1] - getHeight()));
        for (int i = 0; i < getChildCount(); i++) {
            int[] rc = cells.get(i);
            int x = xs[rc[1] + 1] - (rc[1] < 0 ? 0 : offX);
            int y = ys[rc[0] + 1] - (rc[0] < 0 ? 0 : offY);
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(e.getX() - lastX, e.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The body moves only while the finger moves and stops when it lifts, unlike the library,
        // which flings on after release.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offX += Math.round(lastX - e.getX());
            offY += Math.round(lastY - e.getY());
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
            invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }
}
