/*
 * Base for lists with a header but no footer. The footer types become Void, the constructor
 * switches the footer off, and the footer holder factory returns null.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.viewholders.BaseViewHolder;

public abstract class HeaderBaseAdapter<HVH extends BaseViewHolder, HModel, VH extends BaseViewHolder, Model>
        extends HeaderFooterBaseAdapter<HVH, HModel, BaseViewHolder<Void>, Void, VH, Model> {

    public HeaderBaseAdapter() {
        super();
        setFooterEnabled(false);
    }

    @Override
    public BaseViewHolder<Void> onCreateFooterViewHolder(ViewGroup parent) {
        return null;
    }

}
