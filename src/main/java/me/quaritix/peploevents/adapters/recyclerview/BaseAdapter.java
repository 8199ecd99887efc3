/*
 * Base for plain lists. The header types are fixed to Void, the constructor turns the header off,
 * and the header holder factory returns null, so the header has to stay disabled.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.viewholders.BaseViewHolder;

public abstract class BaseAdapter<VH extends BaseViewHolder, Model> extends HeaderBaseAdapter<BaseViewHolder<Void>, Void, VH, Model> {

    public BaseAdapter() {
        super();
        setHeaderEnabled(false);
    }

    @Override
    public BaseViewHolder<Void> onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }


}
