/*
 * Builds a RecyclerView in which adapter positions run in this order: header, list items, a
 * loading row, then footer, and each extra row can be turned off. getItemCount adds one row per
 * extra that is shown, and the is* methods map a position to its part. getItemViewType and
 * onCreateViewHolder dispatch on the resulting negative type codes, and subclasses supply the item
 * holders and item types. Binding the loading row asks the PaginationAdapterListener for the next
 * page, and a click on any holder goes to the matching listener and can hide the soft keyboard.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import me.quaritix.peploevents.utilities.BindingAdapters;
import me.quaritix.peploevents.viewholders.BaseViewHolder;
import me.quaritix.peploevents.viewholders.ProgressViewHolder;

/**
 * An abstract base adapter to inflate header, list, footer and a bottom pagination row:<br><br>
 * <ul>
 *     <li>For paginated lists remember to add the
 *     {@link HeaderFooterPaginationBaseAdapter#paginationAdapterListener}.</li>
 *     <li>For header only lists use a {@link HeaderBaseAdapter}.</li>
 *     <li>For lists with no header or footer use the {@link BaseAdapter}.</li>
 * </ul>
 */
abstract public class HeaderFooterPaginationBaseAdapter<HVH extends BaseViewHolder, HModel, FVH extends BaseViewHolder, FModel, VH extends BaseViewHolder, Model>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements BaseViewHolder.BaseViewHolderListener<Model> {

    /**
     * Negative codes keep the special rows apart from item types; an override of
     * getItemViewHolderViewType must not return -1, -2 or -3, because onCreateViewHolder checks
     * those first.
     */
    private static final int HEADER_VIEW_TYPE = -1;
    private static final int FOOTER_VIEW_TYPE = -2;
    private static final int BOTTOM_PAGINATION_VIEW_TYPE = -3;
    private static final int GENERIC_VIEW_TYPE = 0;

    protected HModel headerModel;
    protected FModel footerModel;
    protected List<Model> list;
    protected HeaderBaseAdapterListener<HVH, HModel> headerListener;
    protected FooterBaseAdapterListener<FVH, FModel> footerListener;
    protected PaginationAdapterListener paginationAdapterListener;
    protected BaseAdapterListener<VH, Model> listener;
    /**
     * Keyboard hiding and all three extra rows start on; the loading row also needs a pagination
     * listener whose hasNext is true.
     */
    protected boolean hideKeyBoardOnItemsClick = true;
    protected boolean headerEnabled = true;
    protected boolean footerEnabled = true;
    protected boolean bottomPaginationEnabled = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checks header first, then the loading row, then the footer; any other code, including a
        // subclass's own item types, goes to onCreateItemViewHolder.
        return viewType == HEADER_VIEW_TYPE ? onCreateHeaderViewHolder(parent)
                : viewType == BOTTOM_PAGINATION_VIEW_TYPE ? new ProgressViewHolder(parent)
                : viewType == FOOTER_VIEW_TYPE ? onCreateFooterViewHolder(parent)
                : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and footer get a new click wrapper on each bind. It calls the current
        // headerListener or footerListener when one is set, then hides the keyboard if that option
        // is on.
        if (isHeader(position)) {
            HVH headerViewHolder = (HVH) holder;
            headerViewHolder.setListener(new BaseViewHolder.BaseViewHolderListener<HModel>() {
                @Override
                public void onViewHolderClick(BaseViewHolder<HModel> viewHolder, HModel item) {
                    if (headerListener != null) {
                        ((HeaderBaseAdapterListener) headerListener).onHeaderClick(HeaderFooterPaginationBaseAdapter.this, item, viewHolder);
                    }
                    if (hideKeyBoardOnItemsClick) {
                        hideKeyboard(viewHolder);
                    }
                }
            });
            headerViewHolder.bind(headerModel, false, false);
        } else if (isBottomPagination(position)) {
            // The loading row is bound as it is about to appear on screen, which makes this bind
            // the trigger for the next page. isLoadingNext stops a second request while one is
            // running, and the progress holder itself is not bound.
            if (!paginationAdapterListener.isLoadingNext(HeaderFooterPaginationBaseAdapter.this) && paginationAdapterListener != null) {
                paginationAdapterListener.onLoadNext(HeaderFooterPaginationBaseAdapter.this);
            }
        } else if (isFooter(position)) {
            FVH footerViewHolder = (FVH) holder;
            footerViewHolder.setListener(new BaseViewHolder.BaseViewHolderListener<FModel>() {
                @Override
                public void onViewHolderClick(BaseViewHolder<FModel> viewHolder, FModel item) {
                    if (footerListener != null) {
                        ((FooterBaseAdapterListener) footerListener).onFooterClick(HeaderFooterPaginationBaseAdapter.this, item, viewHolder);
                    }
                    if (hideKeyBoardOnItemsClick) {
                        hideKeyboard(viewHolder);
                    }
                }
            });
            footerViewHolder.bind(footerModel, false, false);
        } else {
            Model item = getItem(position);
            VH itemViewHolder = (VH) holder;
            // Item holders report clicks to this adapter's onViewHolderClick, which adds the
            // adapter position before calling listener.
            itemViewHolder.setListener(this);
            itemViewHolder.bind(item, isFirstItem(position), isLastItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with the header, footer and loading row all shown give 3 + 1 + 1 + 1 =
        // 6 rows.
        int count = getItemViewHolderCount();
        if (headerEnabled) {
            count++;
        }
        if (footerEnabled) {
            count++;
        }
        if (showBottomPagination()) {
            count++;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Item types come from getItemViewHolderViewType with the list index, not the adapter
        // position. This method is final, so subclasses can change item types only there.
        return isHeader(position) ? HEADER_VIEW_TYPE
                : isBottomPagination(position) ? BOTTOM_PAGINATION_VIEW_TYPE
                : isFooter(position) ? FOOTER_VIEW_TYPE
                : getItemViewHolderViewType(getItemIndex(position));
    }

    @Override
    public void onViewHolderClick(BaseViewHolder<Model> viewHolder, Model item) {
        // The position passed on is the holder's current adapter position, so it counts the header
        // row when one is shown.
        if (listener != null) {
            ((BaseAdapterListener) listener).onItemClick(HeaderFooterPaginationBaseAdapter.this, item, viewHolder, viewHolder.getAdapterPosition());
        }
        if (hideKeyBoardOnItemsClick) {
            hideKeyboard(viewHolder);
        }
    }

    //region Abstract methods
    public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

    public abstract FVH onCreateFooterViewHolder(ViewGroup parent);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);
    //endregion

    //region Custom getters & setters
    protected int getItemViewHolderCount() {
        // A null list counts as empty, so only the extra rows appear until setList runs.
        return list == null ? 0 : list.size();
    }

    protected int getItemViewHolderViewType(int position) {
        return GENERIC_VIEW_TYPE;
    }

    protected int getItemIndex(int position) {
        // Turns an adapter position into a list index: with a header, position 1 is index 0. The
        // footer and loading row come after the items, so no offset is needed for them.
        return headerEnabled ? position - 1 : position;
    }

    protected Model getItem(int position) {
        return list.get(getItemIndex(position));
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
        // Turning the header on or off shifts every position by one, so the whole set is
        // refreshed.
        notifyDataSetChanged();
    }

    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        // Unlike setHeaderEnabled, this method and setBottomPaginationEnabled send no change
        // notice; the caller has to notify the adapter for the row to appear or vanish.
        this.footerEnabled = footerEnabled;
    }

    public boolean isBottomPaginationEnabled() {
        return bottomPaginationEnabled;
    }

    public void setBottomPaginationEnabled(boolean bottomPaginationEnabled) {
        this.bottomPaginationEnabled = bottomPaginationEnabled;
    }

    private boolean showBottomPagination() {
        // True only if pagination is enabled, a listener is set and its hasNext returns true. The
        // listener is asked on every call, so its answer can change the row count between layouts.
        return bottomPaginationEnabled
                && paginationAdapterListener != null
                ? paginationAdapterListener.hasNext(HeaderFooterPaginationBaseAdapter.this) : false;
    }

    public HModel getHeaderModel() {
        return headerModel;
    }

    public void setHeaderModel(HModel headerModel) {
        this.headerModel = headerModel;
        if (isHeaderEnabled()) {
            notifyItemChanged(0);
        }
    }

    public FModel getFooterModel() {
        return footerModel;
    }

    public void setFooterModel(FModel footerModel) {
        this.footerModel = footerModel;
        if (isFooterEnabled()) {
            // The footer's position depends on the list size and on the loading row, so the whole
            // set is refreshed.
            notifyDataSetChanged();
        }
    }

    public List<Model> getList() {
        return list;
    }

    public void setList(List<Model> list) {
        setList(list, true);
    }

    /**
     * Keeps the given list object itself, so later changes to it show after a notify; passing
     * false lets the caller send its own finer-grained notifications.
     */
    public void setList(List<Model> list, boolean notifyDataSetChanged) {
        this.list = list;
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    public HeaderBaseAdapterListener<HVH, HModel> getHeaderListener() {
        return headerListener;
    }

    public void setHeaderListener(HeaderBaseAdapterListener<HVH, HModel> headerListener) {
        this.headerListener = headerListener;
    }

    public FooterBaseAdapterListener<FVH, FModel> getFooterListener() {
        return footerListener;
    }

    public void setFooterListener(FooterBaseAdapterListener<FVH, FModel> footerListener) {
        this.footerListener = footerListener;
    }

    public PaginationAdapterListener getPaginationAdapterListener() {
        return paginationAdapterListener;
    }

    public void setPaginationAdapterListener(PaginationAdapterListener paginationAdapterListener) {
        this.paginationAdapterListener = paginationAdapterListener;
        // The listener decides whether the loading row exists, so the row count can change here.
        notifyDataSetChanged();
    }

    public BaseAdapterListener<VH, Model> getListener() {
        return listener;
    }

    public void setListener(BaseAdapterListener<VH, Model> listener) {
        this.listener = listener;
    }

    /**
     * Verifies if the position is a header holder type
     *
     * @param position adapter position
     * @return boolean value indicating whether the item in that position is a header or not
     */
    public boolean isHeader(int position) {
        return headerEnabled && position == 0;
    }

    /**
     * Verifies if the position is a footer holder type
     *
     * @param position adapter position
     * @return boolean value indicating whether the item in that position is a footer or not
     */
    public boolean isFooter(int position) {
        // Subtract the header and pagination rows
        if (footerEnabled) {
            // Example: with the header on, 3 items and the loading row shown, the header is at 0,
            // items at 1 to 3, the loading row at 4 and the footer at 5. For position 5, 5 - 1 - 1
            // = 3 is not below 3, so position 5 is the footer.
            if (isHeaderEnabled()) --position;

            if (showBottomPagination()) --position;

            return position >= getItemViewHolderCount();
        } else return false;
    }

    /**
     * Verifies if the position is a bottom pagination holder type
     *
     * @param position adapter position
     * @return boolean value indicating whether the item in that position is the bottom pagination or not
     */
    public boolean isBottomPagination(int position) {
        if (showBottomPagination()) {
            if (isHeaderEnabled()) --position;

            // In the same layout, position 4 becomes 3 after the header step, which equals the
            // item count, so the loading row sits right after the last item and before the footer.
            return position == getItemViewHolderCount();
        } else return false;
    }

    public boolean isHideKeyBoardOnItemsClick() {
        return hideKeyBoardOnItemsClick;
    }

    public void setHideKeyBoardOnItemsClick(boolean hideKeyBoardOnItemsClick) {
        this.hideKeyBoardOnItemsClick = hideKeyBoardOnItemsClick;
    }

    private void hideKeyboard(BaseViewHolder viewHolder) {
        Context context = viewHolder.getView().getContext();
        // If the holder's view context is not an Activity, for example a ContextWrapper around
        // one, the keyboard is left as it is.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            BindingAdapters.hideKeyboard(activity);
        }
    }


    public boolean isFirstItem(int position) {
        // Uses list indices, so with a header position 1 is first; for a one-item list both first
        // and last are true.
        return getItemIndex(position) == 0;
    }

    public boolean isLastItem(int position) {
        return getItemIndex(position) == list.size() - 1;
    }

    //endregion

    //region Callbacks
    public interface HeaderBaseAdapterListener<HVH extends BaseViewHolder, HModel> {
        void onHeaderClick(HeaderFooterPaginationBaseAdapter adapter, HModel item, HVH viewHolder);
    }

    public interface FooterBaseAdapterListener<FVH extends BaseViewHolder, FModel> {
        void onFooterClick(HeaderFooterPaginationBaseAdapter adapter, FModel item, FVH viewHolder);
    }

    public interface BaseAdapterListener<VH extends BaseViewHolder, Model> {
        void onItemClick(HeaderFooterPaginationBaseAdapter adapter, Model item, VH viewHolder, int position);
    }

    /**
     * hasNext decides whether the loading row is shown, isLoadingNext blocks repeat requests, and
     * onLoadNext is called when the loading row is bound; each of them receives this adapter.
     */
    public interface PaginationAdapterListener {
        boolean hasNext(HeaderFooterPaginationBaseAdapter adapter);

        boolean isLoadingNext(HeaderFooterPaginationBaseAdapter adapter);

        void onLoadNext(HeaderFooterPaginationBaseAdapter adapter);
    }
    //endregion

}
