package com.avast.android.batterysaver.app.rating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.rating.AppRating;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists rated apps with one checkbox each. Apps start checked, and a package's checked choice
 * survives later setRatings calls.
 */
public class StopAppsAdapter extends AppRatingBaseAdapter implements StopAppsRowViewHolder.OnRowClickListener {

    private final List<AppRating> ratings = new ArrayList<>();

    /**
     * Holds the choice for every package ever shown and is never cleared. checkedPackages holds
     * only the checked packages of the current list and is rebuilt on each setRatings.
     */
    private final Map<String, Boolean> checkedStates = new HashMap<>();

    private final Set<String> checkedPackages = new HashSet<>();

    private final LayoutInflater layoutInflater;

    private OnCheckedRowsCountChangedListener listener;

    private static int defaultViewType = 0;

    public StopAppsAdapter(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((StopAppsRowViewHolder) holder, position);
    }

    public StopAppsRowViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        View rowView = layoutInflater.inflate(2130903197, parent, false);
        return new StopAppsRowViewHolder(rowView);
    }

    public void bindRow(final StopAppsRowViewHolder holder, int position) {
        AppRating rating = ratings.get(position);
        AppInfo appInfo = rating.getAppInfo();

        //set data
        String packageName = appInfo.getPackageName();
        holder.packageName = packageName;

        holder.labelView.setText(getAppLabel(packageName));
        holder.descriptionView.setText(rating.getDescription());
        holder.setWarning(rating.getGroup() == AppRating.Group.WARNING);

        // The icon is cleared before the async load so a recycled row never shows the previous
        // app's icon. The callback only applies the icon if the holder still shows the same
        // package.
        holder.iconView.setImageDrawable(null);

        loadIcon(packageName, new OnIconLoadedCallback() {
            @Override
            public void onIconLoaded(Drawable icon, String pkg) {
                if (pkg.equals(holder.packageName)) {
                    holder.iconView.setImageDrawable(icon);
                }
            }
        });

        holder.checkBox.setChecked(checkedStates.get(packageName));
        holder.setOnRowClickListener(this);
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    @Override
    public int getItemViewType(int position) {
        return defaultViewType;
    }

    @Override
    public void onRowClick(StopAppsRowViewHolder holder, int position) {
        // Toggles the stored state. This relies on setRatings having already put an entry for
        // every listed package.
        boolean isChecked = !checkedStates.get(holder.packageName);
        checkedStates.put(holder.packageName, isChecked);
        holder.checkBox.setChecked(isChecked);
        if (isChecked) {
            checkedPackages.add(holder.packageName);
        } else {
            checkedPackages.remove(holder.packageName);
        }

        notifyCheckedChanged();
    }

    private void notifyCheckedChanged() {
        if (listener != null) {
            // The listener receives the live set, so later clicks change the set it was given.
            listener.onCheckedRowsCountChanged(checkedPackages);
        }
    }

    /**
     * A null list clears the rows and reports an empty checked set. Rows are sorted before the
     * checked set is rebuilt from the stored choices.
     */
    public void setRatings(List<AppRating> ratings) {
        this.ratings.clear();
        checkedPackages.clear();

        if (ratings != null) {
            this.ratings.addAll(ratings);
            sortRatings(this.ratings);

            for (AppRating rating : this.ratings) {
                String packageName = rating.getAppInfo().getPackageName();

                if (!checkedStates.containsKey(packageName)) {
                    checkedStates.put(packageName, true);
                    checkedPackages.add(packageName);
                } else {
                    if (checkedStates.get(packageName)) {
                        checkedPackages.add(packageName);
                    }
                }
            }
        }

        c();

        notifyCheckedChanged();
    }

    public void setCheckedRowsListener(OnCheckedRowsCountChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedRowsCountChangedListener {
        void onCheckedRowsCountChanged(Set<String> checkedPackages);
    }
}
