// Stand-in for the TableFixHeaders library (not served by any registry): only the members this app's adapters override.
// Row -1 is the fixed header row and column -1 the fixed first column.
package com.inqbarna.tablefixheaders.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * There is no notifyDataSetChanged here, unlike the library; only a new setAdapter call rebuilds
 * the table.
 */
public abstract class BaseTableAdapter {
    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    public abstract int getWidth(int column);

    public abstract int getHeight(int row);

    public abstract int getItemViewType(int row, int column);

    public abstract int getViewTypeCount();
}
