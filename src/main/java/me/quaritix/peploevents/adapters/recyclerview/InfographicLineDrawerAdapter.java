/*
 * Lists InfographicLineDrawer items with no header or footer, building an
 * InfographicLineDrawerViewHolder for each row whatever its view type.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.models.InfographicLineDrawer;
import me.quaritix.peploevents.viewholders.InfographicLineDrawerViewHolder;

public class InfographicLineDrawerAdapter extends BaseAdapter<InfographicLineDrawerViewHolder, InfographicLineDrawer> {

    @Override
    public InfographicLineDrawerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new InfographicLineDrawerViewHolder(parent);
    }
}
