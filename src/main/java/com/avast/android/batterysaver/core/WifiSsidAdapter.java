package com.avast.android.batterysaver.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.avast.android.batterysaver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Positions and indexOfItem refer to the filtered list, not items. indexOfItem gives -1 for
 * entries that are filtered out.
 */
public class WifiSsidAdapter extends BaseAdapter {

    private final Context context;
    private List<String> items;
    private List<String> filtered;
    private String filter;

    public WifiSsidAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        applyFilter();
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    public String getItemAt(int position) {
        return filtered.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return filtered.hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of the item layout must be a CheckedTextView for the cast below.
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_wifi_ssid, null);
        String ssid = getItemAt(position);
        CheckedTextView textView = (CheckedTextView) view;
        textView.setText(ssid);

        return view;
    }

    public void setFilter(String filter) {
        // Filter and items are both lowercased with the default locale, so matching is a
        // case-insensitive substring test.
        this.filter = (filter != null) ? filter.toLowerCase(Locale.getDefault()) : filter;
        applyFilter();
        notifyDataSetChanged();
    }

    public void setItems(List<String> items) {
        this.items = items;
        applyFilter();
        notifyDataSetChanged();
    }

    public int indexOfItem(String item) {
        return filtered.indexOf(item);
    }

    private void applyFilter() {
        if (TextUtils.isEmpty(filter)) {
            // An empty or null filter shares the items list itself, so later changes to that list
            // show directly.
            filtered = items;
        } else {
            filtered = new ArrayList<>();

            for (String item : items) {
                if (item.toLowerCase(Locale.getDefault()).contains(filter)) {
                    filtered.add(item);
                }
            }
        }
    }
}
