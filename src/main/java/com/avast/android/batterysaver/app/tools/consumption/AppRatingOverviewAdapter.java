package com.avast.android.batterysaver.app.tools.consumption;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.util.PackageIconCache;

import java.util.ArrayList;
import java.util.List;

/**
 * An app rating overview adapter which can alternate between an overview of the significant app ratings and all app ratings.
 */
public class AppRatingOverviewAdapter extends AppLabelAdapter<RecyclerView.ViewHolder> {

    private final PackageIconCache iconLoader;

    private final LayoutInflater inflater;

    private OnStopClickListener listener;

    private boolean showAll;

    private final List<AppRating> visibleRatings = new ArrayList<>();

    private final List<AppRating> hiddenRatings = new ArrayList<>();

    /**
     * iconLoader is shared by all rows; its callbacks may arrive after a row has been rebound to
     * another app.
     */
    public AppRatingOverviewAdapter(Context context, PackageIconCache iconLoader) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.iconLoader = iconLoader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 1 is the 'show more' row and must match what getItemViewType returns for it.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.row_show_more, parent, false);
            holder = new AppRatingOverviewShowMoreViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.row_app_rating, parent, false);
            holder = new AppRatingOverviewRowViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppRatingOverviewShowMoreViewHolder) {
            AppRatingOverviewShowMoreViewHolder showMoreHolder = (AppRatingOverviewShowMoreViewHolder) holder;
            showMoreHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 'Show more' pressed
                    showAll = true;
                    // showAll is already true, so this count is the ellipsis position. With 3
                    // visible and 2 hidden, the ellipsis is at 3, which is removed and replaced by
                    // 2 rows inserted at 3, giving 5 rows.
                    int firstNotVisiblePosition = getItemCount();
                    // The hidden list is copied, not cleared; only setRatings clears it.
                    visibleRatings.addAll(hiddenRatings);
                    notifyItemRemoved(firstNotVisiblePosition);
                    notifyItemRangeInserted(firstNotVisiblePosition, hiddenRatings.size());
                }
            });
        } else if (holder instanceof AppRatingOverviewRowViewHolder) {
            final AppRatingOverviewRowViewHolder row = (AppRatingOverviewRowViewHolder) holder;
            AppRating rating = visibleRatings.get(position);
            final String packageName = rating.getAppInfo().getPackageName();
            row.rating = rating;
            row.label.setText(getAppLabel(packageName));
            row.percentage.setText(rating.getConsumptionPercentText());
            row.setWarning(rating.getLevel() == AppRating.RatingLevel.WARNING);
            // Until we receive a Callback with appropriate icon, leave the icon empty
            row.icon.setImageDrawable(null);
            iconLoader.loadIcon(packageName, new PackageIconCache.IconLoadCallback() {
                @Override
                public void onIconLoaded(Drawable icon, String pkgName) {
                    // The row may have been rebound before the icon arrived, so the icon is only
                    // applied if it still belongs to the rating shown.
                    if (pkgName.equals(row.rating.getAppInfo().getPackageName())) {
                        row.icon.setImageDrawable(icon);
                    }
                }
            });
            row.mStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time because rows can shift after binding.
                        // It is NO_POSITION while the row is being removed or a data change is
                        // pending.
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            AppRating rating = visibleRatings.get(pos);
                            String packageName = rating.getAppInfo().getPackageName();
                            listener.onStopClick(rating, getAppLabel(packageName));
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        // With both lists empty the count is 0, so no lone ellipsis row is shown.
        if (visibleRatings.size() != 0 || hiddenRatings.size() != 0) {
            // One extra for ellipsis if not showing all
            itemCount = (showAll) ? visibleRatings.size() : visibleRatings.size() + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (!showAll && (position == getItemCount() - 1)) {
            // Return ellipsis view type for last item in overview
            return 1;
        } else {
            // Return regular app rating row type
            return 0;
        }
    }

    public void setOnStopClickListener(OnStopClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list clears both groups and shows nothing. Once showAll is true, no code
     * here sets it back to false.
     */
    public void setRatings(List<AppRating> ratings) {
        visibleRatings.clear();
        hiddenRatings.clear();
        if (ratings != null && !ratings.isEmpty()) {
            // This local list shadows the field; the field is only reached through
            // this.visibleRatings.
            List<AppRating> visibleRatings = new ArrayList<>();
            for (AppRating rating : ratings) {
                // If app's consumption is less than 1% of total, hide it from 'by default shown' into 'shown on clicking see all' group
                float consumption = rating.getConsumptionShare();
                // The share is a fraction of 1, so 0.01F means 1%.
                if (consumption >= 0.01F) {
                    visibleRatings.add(rating);
                } else {
                    hiddenRatings.add(rating);
                }
            }

            if (showAll) {
                // If 'see all' was already shown, all ratings should be displayed always, no matter what values changed when refreshing
                this.visibleRatings.addAll(visibleRatings);
                this.visibleRatings.addAll(hiddenRatings);
            } else if (visibleRatings.size() == 0) {
                // If there are no ratings to display, show 'see all' automatically
                showAll = true;
                this.visibleRatings.addAll(hiddenRatings);
            } else {
                this.visibleRatings.addAll(visibleRatings);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnStopClickListener {
        void onStopClick(AppRating rating, String appName);
    }

}
