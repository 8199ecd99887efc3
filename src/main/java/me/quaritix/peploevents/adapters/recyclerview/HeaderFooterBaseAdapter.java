package me.quaritix.peploevents.adapters.recyclerview;

import me.quaritix.peploevents.viewholders.BaseViewHolder;

/**
 * Adapter with a header, items and a footer but no bottom pagination row.
 */
public abstract class HeaderFooterBaseAdapter<HVH extends BaseViewHolder, HModel, FVH extends BaseViewHolder, FModel, VH extends BaseViewHolder, Model>
        extends HeaderFooterPaginationBaseAdapter<HVH, HModel, FVH, FModel, VH, Model> {

    public HeaderFooterBaseAdapter() {
        super();
        setBottomPaginationEnabled(false);
    }

}
