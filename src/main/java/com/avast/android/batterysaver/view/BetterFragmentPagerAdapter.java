/*
 * Lets a ViewPager page through fragments. Each page's fragment is created or re-attached inside
 * one FragmentTransaction: startUpdate opens it, every instantiateItem and destroyItem call adds
 * to it, and finishUpdate commits it. A page's fragment is found by a tag built from the container
 * id and the item id. itemTags records which tag sits at which position, so getItemPosition and
 * clearItems can find the live fragments again. The current primary fragment is tracked so that
 * FragmentCompat.a and FragmentCompat.b get true for the selected page and false for the others.
 */
package com.avast.android.batterysaver.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.support.v13.app.FragmentCompat;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.badnews.logging.InAppLogger;

/**
 * A fragment pager adapter similar to {@linkplain android.support.v13.app.FragmentPagerAdapter} that keeps track of
 * item tags by position.
 */
public abstract class BetterFragmentPagerAdapter extends PagerAdapter {

    private static final InAppLogger logger = new InAppLogger();

    private final FragmentManager fragmentManager;
    /**
     * Open transaction shared by all item calls between startUpdate and finishUpdate; it is null
     * when none is open, and instantiateItem and destroyItem assume it is non-null.
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * Fragment last passed to setPrimaryItem, compared by identity.
     */
    private Fragment currentPrimaryItem = null;

    /**
     * Maps item positions to fragment tags.
     */
    private SparseArray itemTags;

    public BetterFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        itemTags = new SparseArray();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        ensureTransaction();
    }

    /**
     * Opens a transaction only when none is pending, so repeated calls reuse the same one.
     */
    private void ensureTransaction() {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        long id = getItemId(position);

        // The same container and item id always give the same tag, e.g. container id 7 and item id
        // 3 give "android:switcher:7:3", so a fragment the manager already holds is found again
        // rather than added twice.
        String tag = makeFragmentTag(container.getId(), id);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            logger.log("Attaching item #" + id + ": f=" + fragment);
            itemTags.put(position, tag);
            // Attached rather than added, since the manager already holds this fragment under this
            // tag.
            currentTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            logger.log("Adding item #" + id + ": f=" + fragment);
            // Both added and reattached fragments record their tag, so fragments restored by the
            // manager are tracked too.
            itemTags.put(position, tag);
            currentTransaction.add(container.getId(), fragment, tag);
        }
        // A new page that is not the primary one gets false for both calls; setPrimaryItem
        // switches them to true once the page is selected.
        if (fragment != currentPrimaryItem) {
            FragmentCompat.a(fragment, false);
            FragmentCompat.b(fragment, false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        logger.log("Removing item #" + getItemId(position) + ": f=" + object + " v=" + ((Fragment) object).getView());
        // Dropping the position from itemTags makes getItemPosition and clearItems ignore this
        // fragment from now on.
        itemTags.delete(position);
        currentTransaction.remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Identity comparison means repeat calls for the same page do nothing; otherwise the old
        // primary gets false and the new one true for both calls.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                FragmentCompat.a(currentPrimaryItem, false);
                FragmentCompat.b(currentPrimaryItem, false);
            }
            if (fragment != null) {
                FragmentCompat.a(fragment, true);
                FragmentCompat.b(fragment, true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        commitCurrentTransaction();
    }

    /**
     * commitAllowingStateLoss does not throw if the host state was already saved, though such
     * changes can be lost on restore. The field is cleared so the next startUpdate opens a fresh
     * transaction, and executePendingTransactions applies the committed work at once.
     */
    private void commitCurrentTransaction() {
        if (currentTransaction != null) {
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    protected abstract Fragment getItem(int position);

    /**
     * Defaults to the position, so tags follow positions unless a subclass returns stable ids.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the position whose tracked tag resolves to this object; anything untracked,
     * including every page after clearItems, gives POSITION_NONE, which tells the pager to drop
     * the page.
     */
    @Override
    public int getItemPosition(Object object) {
        for (int i = 0; i < itemTags.size(); i++) {
            int position = itemTags.keyAt(i);
            String tag = (String) itemTags.get(position);
            if (object == fragmentManager.findFragmentByTag(tag)) {
                return position;
            }
        }
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Queues removal of every tracked fragment and empties itemTags; the removals take effect only
     * when the transaction is committed, as in finishUpdate.
     */
    protected final void clearItems() {
        ensureTransaction();
        for (int i = 0; i < itemTags.size(); i++) {
            int position = itemTags.keyAt(i);
            String tag = (String) itemTags.get(position);
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            currentTransaction.remove(fragment);
        }
        itemTags.clear();
    }

    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

}
