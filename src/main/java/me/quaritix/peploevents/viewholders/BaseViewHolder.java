/*
 * Common base for list rows. The constructor attaches a data binding to the inflated view. bind
 * records the item and position flags, registers the holder as the root's click handler, lets the
 * subclass set binding variables in updateView, and then flushes them. Clicks are forwarded, with
 * the current item, to an optional listener given through setListener.
 */
package me.quaritix.peploevents.viewholders;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<Model> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected ViewDataBinding dataBinding;
    protected View view;
    protected Model item;
    protected boolean isFirstItem;
    protected boolean isLastItem;
    protected BaseViewHolderListener<Model> listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        dataBinding = DataBindingUtil.bind(itemView);
    }

    public abstract void updateView(Model item, boolean isFirstItem, boolean isLastItem);

    public Model getItem() {
        return item;
    }

    /**
     * The item is stored before updateView runs, so getItem already returns it there.
     * executePendingBindings comes last, so the values reach the views right away, before the row
     * is measured, instead of on a later frame.
     */
    public void bind(Model item, boolean isFirstItem, boolean isLastItem) {
        this.item = item;
        this.isFirstItem = isFirstItem;
        this.isLastItem = isLastItem;
        dataBinding.getRoot().setOnClickListener(this);
        updateView(this.item, isFirstItem, isLastItem);
        dataBinding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a click does nothing.
        if (listener != null) {
            listener.onViewHolderClick(this, item);
        }
    }

    public View getView() {
        return view;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public BaseViewHolderListener<Model> getListener() {
        return listener;
    }

    public void setListener(BaseViewHolderListener<Model> listener) {
        this.listener = listener;
    }

    public interface BaseViewHolderListener<Model> {
        void onViewHolderClick(BaseViewHolder<Model> viewHolder, Model item);
    }
}
