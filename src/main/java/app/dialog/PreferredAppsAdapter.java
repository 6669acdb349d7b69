/*
 * Adapts a diffed list of AppInfo items to app view holders, binding each row against the activity
 * stored in the public activity field.
 */
package app.dialog;

import android.view.ViewGroup;

import app.common.CommonUtils;
import app.listing.AppInfo;
import app.listing.AppViewHolder;
import app.listing.AppViewHolderFactory;
import app.nullcheck.NullChecks;
import app.recycler.DiffingListAdapter;
import app.recycler.ListItemHolder;

import com.tasomaniac.openwith.preferred.PreferredAppsActivity;

public final class PreferredAppsAdapter extends DiffingListAdapter {
    public PreferredAppsActivity activity;
    public final AppViewHolderFactory holderFactory;

    public PreferredAppsAdapter(AppViewHolderFactory holderFactory) {
        this.holderFactory = holderFactory;
    }

    @Override
    public final void onBindHolder(ListItemHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        // Items come from the differ's current list, so position must index that list; a null
        // entry fails the check below.
        Object item = this.differ.currentList.get(position);
        NullChecks.checkExpression(item, "getItem(...)");
        AppInfo info = (AppInfo) item;
        PreferredAppsActivity owner = this.activity;
        // The owner is read on every bind, so the activity field must be assigned before rows are
        // bound or null is passed instead.
        appViewHolder.bind(info, owner, null);
    }

    @Override
    public final ListItemHolder onCreateHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        AppViewHolder appViewHolder = AppViewHolderFactory.create(parent, true);
        CommonUtils.initialize(appViewHolder);
        return appViewHolder;
    }
}
