package com.avast.android.batterysaver.ignored;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.tools.consumption.AppLabelAdapter;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.util.PackageIconCache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows one flat list in this order: an optional header for ignored apps, the saved (ignored)
 * apps, an optional header for the other apps, then the unsaved apps. View type 0 is a header and
 * view type 1 is an app row.
 */
public class IgnoredAppsAdapter extends AppLabelAdapter<RecyclerView.ViewHolder> implements AppRow.OnRowChangedListener {

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    private final RecyclerView recyclerView;

    @NonNull
    private final PackageIconCache iconLoader;

    @NonNull
    private final IgnoredAppDao dao;

    @NonNull
    private final IgnoredAppsManager ignoredAppsManager;

    /**
     * Holds headers and app rows in display order. moveItem replaces this list with a new one, so
     * other code must not keep a reference to it across updates.
     */
    private List<Row> items = new ArrayList<>();

    public IgnoredAppsAdapter(@NonNull Context context, @NonNull PackageIconCache iconLoader,
            @NonNull RecyclerView recyclerView, @NonNull IgnoredAppsManager ignoredAppsManager,
            @NonNull IgnoredAppDao dao) {
        super(context);

        inflater = LayoutInflater.from(context);
        this.iconLoader = iconLoader;
        this.recyclerView = recyclerView;
        this.dao = dao;
        this.ignoredAppsManager = ignoredAppsManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type values come from getItemViewType: 0 for a HeaderRow, 1 for anything else.
        return (viewType == 0 ? new HeaderRowViewHolder(inflater.inflate(R.layout.row_ignored_app_header, parent, false))
                : new AppRowViewHolder(inflater.inflate(R.layout.row_ignored_app, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Row row = items.get(position);

        if (row instanceof HeaderRow) {
            ((HeaderRowViewHolder) viewHolder).header.setText(((HeaderRow) row).isIgnored()
                    ? R.string.ignored_apps_ignored_header
                    : R.string.ignored_apps_not_ignored_header);
        } else {
            AppRowViewHolder appViewHolder = (AppRowViewHolder) viewHolder;
            appViewHolder.mAppRow = (AppRow) row;
            appViewHolder.label.setText(((AppRow) row).getAppName());

            // Clear the icon first so a recycled holder does not show the previous app's icon
            // while the new one loads.
            appViewHolder.icon.setImageDrawable(null);
            iconLoader.loadIcon(((AppRow) row).getPackageName(), new PackageIconCache.IconLoadCallback() {
                @Override
                public void onIconLoaded(Drawable icon, String packageName) {
                    // The callback can arrive after this holder was rebound to another app, so the
                    // icon is set only if the package still matches.
                    if (packageName.equals(appViewHolder.mAppRow.getPackageName())) {
                        appViewHolder.icon.setImageDrawable(icon);
                    }
                }
            });

            AppRow clicked = (AppRow) row;
            clicked.setListener(this);

            appViewHolder.ignoreSwitch.setChecked(((AppRow) row).isSaved());
            appViewHolder.ignoreSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowChanged(clicked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof HeaderRow ? 0 : 1);
    }

    /**
     * Builds and sets list with list of packages. Adds headers to the list.
     */
    public void setItems(List<AppRow> apps) {
        // Expects apps already sorted with saved apps first. For example [A saved, B saved, C]
        // becomes [ignored header, A, B, other header, C]. A null or empty input gives an empty
        // list.
        items.clear();

        if (apps != null) {
            items.addAll(apps);

            boolean added = false;
            for (int i = 0; i < apps.size(); i++) {
                AppRow app = apps.get(i);

                if (!added && app.isSaved()) {
                    items.add(i, new HeaderRow(true));

                    added = true;
                } else if (!app.isSaved()) {
                    items.add(i + (added ? 1 : 0), new HeaderRow(false));
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    public List<Row> getItems() {
        return items;
    }

    private void deleteFromDatabase(AppRow app) {
        try {
            dao.deleteById2(app.getId());
        } catch (SQLException ex) {
            // The failure is only logged. The row still loses its id and moves to the other
            // section.
            LogTags.UI.verbose(ex, "Can't remove ignored app from DB.");
        }
    }

    @Override
    public void onRowChanged(AppRow row) {
        // A saved row is deleted from the database and loses its id. An unsaved row takes the id
        // returned by ignorePackage.
        if (row.isSaved()) {
            deleteFromDatabase(row);
            row.clearId();
        } else {
            row.setId(ignoredAppsManager.ignorePackage(row.getPackageName()));
        }

        updateForApp(row);
    }

    private void updateForApp(final AppRow app) {
        // Order matters. Inserts and removals are applied to items one at a time so each notify
        // call matches the list at that moment. Then the list is swapped and the move is reported.
        final List<Row> updated = buildItemsWithApp(getItems(), app);

        insertMissing(updated);
        removeMissing(updated);
        moveItem(updated, app);
    }

    private void insertMissing(List<Row> updated) {
        int position = 0;

        for (Row updatedRow : updated) {
            if (!items.contains(updatedRow)) {
                items.add(position, updatedRow);
                notifyItemInserted(position);

                //If some app was added to ignored apps, scroll to top of recycler view
                if (updatedRow instanceof HeaderRow && ((HeaderRow) updatedRow).isIgnored()) {
                    // Newly ignored apps appear at the top, so scroll there to show them.
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }

            position = items.indexOf(updatedRow) + 1;
        }
    }

    private void removeMissing(List<Row> updated) {
        Iterator<Row> iterator = items.iterator();
        int position = 0;

        while (iterator.hasNext()) {
            Row oldRow = iterator.next();

            if (!updated.contains(oldRow)) {
                iterator.remove();
                notifyItemRemoved(position);

                //Scroll to top of recycler view after a row was removed
                recyclerView.getLayoutManager().scrollToPosition(0);

                // Cancels the increment below so position keeps pointing at the next remaining
                // item.
                position--;
            }

            position++;
        }
    }

    public void moveItem(List<Row> updated, Row row) {
        // Both indexes are taken before items is replaced.
        int fromPosition = items.indexOf(row);
        int toPosition = updated.indexOf(row);

        items = updated;

        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Builds a new list of items with the given app placed among ignored or normal apps.
     * <br><br>
     * This method reformats list of items and also checks for {@link HeaderRow}s.
     */
    private List<Row> buildItemsWithApp(List<Row> currentItems, AppRow item) {
        // Returns a new list and leaves currentItems unchanged.
        List<Row> newItems = new ArrayList<>(currentItems.size());

        List<Row> itemsWithoutChangedApp = new ArrayList<>(currentItems);
        itemsWithoutChangedApp.remove(item);

        if (item.isSaved()) {
            //If we changed app to saved, we have to insert it alphabetically among the saved apps

            if (!((HeaderRow) itemsWithoutChangedApp.get(0)).isIgnored()) {
                // Casts the first row to HeaderRow, so the list must start with a header. An
                // ignored header is added when the first row is not one.
                itemsWithoutChangedApp.add(0, new HeaderRow(true));
            }

            // The index in newItems where the app will go, or -1 until a place is found. Until
            // then newItems copies the source one to one, so the indexes match.
            int insertedIndex = -1;
            for (int i = 0; i < itemsWithoutChangedApp.size(); i++) {
                if (insertedIndex != -1) {
                    newItems.add(itemsWithoutChangedApp.get(i));
                    continue;
                }

                Row itemFromList = itemsWithoutChangedApp.get(i);
                if (itemFromList instanceof HeaderRow) {
                    if (((HeaderRow) itemsWithoutChangedApp.get(i)).isIgnored()) {
                        newItems.add(itemsWithoutChangedApp.get(i));
                    } else {
                        // The other-apps header ends the saved section. It is dropped when it is
                        // the last row, because no unsaved apps remain under it.
                        if (i != itemsWithoutChangedApp.size() - 1) { //Not last item
                            newItems.add(itemsWithoutChangedApp.get(i));
                            insertedIndex = i;
                        } else {
                            insertedIndex = i;
                        }
                    }
                } else {
                    // The app sorts before this saved row, so it takes this row's index.
                    if (item.compareByName((AppRow) itemsWithoutChangedApp.get(i)) < 0) {
                        newItems.add(itemsWithoutChangedApp.get(i));
                        insertedIndex = i;
                    } else {
                        newItems.add(itemsWithoutChangedApp.get(i));
                    }
                }
            }

            if (insertedIndex != -1) { //Position for the item has been found (alphabetically)
                if (insertedIndex > newItems.size() - 1) { //We can't insert it on last position, just add to end of list
                    newItems.add(item);
                } else {
                    newItems.add(insertedIndex, item);
                }
            } else {
                // Otherwise the app goes directly after the ignored header at index 0.
                newItems.add(1, item);
            }

            //Remove Unignore header if we have only ignored items
            Row lastRow = newItems.get(newItems.size() - 1);
            if (lastRow instanceof HeaderRow && !((HeaderRow) lastRow).isIgnored()) {
                newItems.remove(newItems.size() - 1);
            }
        } else {
            /*
            If item is being unchecked, we have to find where to put it and then check for headers.
            Items need to be sorted alphabetically.
             */

            int index = -1;
            // These flags describe the list without the changed app.
            boolean containsIgnoredHeader = false; //Ignored header
            boolean containsSavedItem = false; //Any ignored app
            boolean containsUnignoredHeader = false; //Unignored app header

            for (int i = 0; i < itemsWithoutChangedApp.size(); i++) {
                Row itemFromList = itemsWithoutChangedApp.get(i);

                if (index == -1) {
                    if (itemFromList instanceof AppRow && !((AppRow) itemFromList).isSaved()) {
                        // Finds the first unsaved app that the item sorts before. Indexes match
                        // because every row is copied in order.
                        if (item.compareByName((AppRow) itemFromList) < 0) {
                            index = i;
                        }
                    }
                }

                if (!containsIgnoredHeader && itemFromList instanceof HeaderRow
                        && ((HeaderRow) itemFromList).isIgnored()) {
                    containsIgnoredHeader = true;
                }

                if (!containsSavedItem && itemFromList instanceof AppRow && ((AppRow) itemFromList).isSaved()) {
                    containsSavedItem = true;
                }

                if (!containsUnignoredHeader && itemFromList instanceof HeaderRow
                        && !((HeaderRow) itemFromList).isIgnored()) {
                    containsUnignoredHeader = true;
                }

                newItems.add(itemFromList);
            }

            if (index != -1) { //Index is OK
                newItems.add(index, item);
            } else { //Item is alphabetically the last in the list
                newItems.add(itemsWithoutChangedApp.size(), item);
            }

            if (!containsIgnoredHeader && containsSavedItem) { //Header is not present even though we have saved apps present
                // Inserting at 0 shifts the other rows, so this runs after the app has been
                // placed.
                newItems.add(0, new HeaderRow(true));
            }

            if (containsIgnoredHeader && !containsSavedItem) { //Saved items have been removed
                // Assumes the ignored header is at index 0.
                newItems.remove(0);
            }

            if (!containsUnignoredHeader) { //Unignored item header hasn't been here - need to add it
                // Adds the header directly before the first unsaved app.
                for (int i = 0; i < newItems.size(); i++) {
                    if (newItems.get(i) instanceof AppRow && !((AppRow) newItems.get(i)).isSaved()) {
                        newItems.add(i, new HeaderRow(false));
                        break;
                    }
                }
            }
        }

        return newItems;
    }
}
