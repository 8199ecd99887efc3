/*
 * Binds one quiz row: a ModelQuiz and a last-item flag are stored by their setters, which set bit
 * 1 or 2 in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then puts
 * the link text into one of two text views depending on whether the quiz can be played. It also
 * shows the done marker when the quiz is done and, for the last row, adds a bottom margin and
 * shows the closing separator. Bit 4 is the full-refresh bit, so the masks 5 and 6 each pair one
 * input with it. Four included separator bindings are invalidated, checked and executed along with
 * this one.
 */
package me.quaritix.peploevents.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.models.ModelQuiz;
import me.quaritix.peploevents.utilities.BindingAdapters;

public class ItemQuizBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Overwritten with 4 by the constructor's invalidateAll, so the first bind updates every view.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LayoutHorizontalSeparatorBinding rootSeparator1;
    private final LayoutHorizontalSeparatorBinding rootSeparator2;
    private final LinearLayout contentLayout;
    private final LayoutVerticalSeparatorBinding contentSeparator1;
    private final LayoutVerticalSeparatorBinding contentSeparator2;
    private final Space doneSpace;
    private final TextView firstText;
    private final TextView secondText;
    private final ImageView doneImage;
    private ModelQuiz mItem;
    private boolean mLastItem;

    public ItemQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 5 are views of this layout and 6 to 9 are the bindings of the included
        // separators, as declared in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.rootSeparator1 = (LayoutHorizontalSeparatorBinding)bindings[6];
        this.setContainedBinding(this.rootSeparator1);
        this.rootSeparator2 = (LayoutHorizontalSeparatorBinding)bindings[9];
        this.setContainedBinding(this.rootSeparator2);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.contentSeparator1 = (LayoutVerticalSeparatorBinding)bindings[7];
        this.setContainedBinding(this.contentSeparator1);
        this.contentSeparator2 = (LayoutVerticalSeparatorBinding)bindings[8];
        this.setContainedBinding(this.contentSeparator2);
        this.doneSpace = (Space)bindings[2];
        this.doneSpace.setTag(null);
        this.firstText = (TextView)bindings[3];
        this.firstText.setTag(null);
        this.secondText = (TextView)bindings[4];
        this.secondText.setTag(null);
        this.doneImage = (ImageView)bindings[5];
        this.doneImage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone forces a full refresh, because both masks checked in executeBindings (5
            // and 6) contain it.
            this.mDirtyFlags = 4L;
        }

        this.rootSeparator1.invalidateAll();
        this.contentSeparator1.invalidateAll();
        this.contentSeparator2.invalidateAll();
        this.rootSeparator2.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The row counts as pending if it or any of its four separators still has bindings to
        // apply.
        return this.rootSeparator1.hasPendingBindings() || this.contentSeparator1.hasPendingBindings() || this.contentSeparator2.hasPendingBindings() || this.rootSeparator2.hasPendingBindings();
    }

    /**
     * Only the item and last-item ids are handled here; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 10:
                this.setItem((ModelQuiz)variable);
                break;
            case 11:
                this.setLastItem(((Boolean)variable).booleanValue());
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(ModelQuiz Item) {
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public ModelQuiz getItem() {
        return this.mItem;
    }

    /**
     * Works like setItem but marks bit 2, which drives only the bottom margin and the closing
     * separator.
     */
    public void setLastItem(boolean LastItem) {
        this.mLastItem = LastItem;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public boolean getLastItem() {
        return this.mLastItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so changes made during this bind
            // schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String itemLinkText = null;
        int itemDoneVisibility = 0;
        ModelQuiz item = this.mItem;
        boolean lastItem = this.mLastItem;
        boolean cannotPlay = false;
        boolean notLastItem = false;
        float lastItemBottomMargin = 0.0F;
        boolean itemDone = false;
        ModelLink itemLink = null;
        boolean itemCanPlay = false;

        // Bit 1 or 4. With a null item, canPlay and done stay false: the first text is hidden, the
        // second is shown, both get null text, and the done marker is gone.
        if((dirtyFlags & 5L) != 0L) {
            if(item != null) {
                itemCanPlay = item.canPlay();
                itemLink = item.getLink();
                itemDone = item.isDone();
            }

            if((dirtyFlags & 5L) != 0L) {
                if(itemDone) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // cannotPlay hides firstText while itemCanPlay hides secondText, so the two views are
            // hidden in opposite cases and both carry the same link text.
            cannotPlay = !itemCanPlay;
            // doneSpace and doneImage share this visibility, so both appear or disappear together.
            itemDoneVisibility = itemDone ? View.VISIBLE : View.GONE;
            if(itemLink != null) {
                itemLinkText = itemLink.getText();
            }
        }

        // Bit 2 or 4. Example: lastItem true gives notLastItem false, so the closing separator is
        // not hidden, and a bottom margin of spacing_huge; any other row gets margin 0 and a
        // hidden separator.
        if((dirtyFlags & 6L) != 0L) {
            if((dirtyFlags & 6L) != 0L) {
                if(lastItem) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            notLastItem = !lastItem;
            if(!lastItem) {
                // An explicit 0 clears any margin a recycled view kept from being the last row.
                lastItemBottomMargin = 0.0F;
            } else {
                lastItemBottomMargin = this.rootLayout.getResources().getDimension(R.dimen.spacing_huge);
            }
        }

        if((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setBottomMargin(this.rootLayout, lastItemBottomMargin);
            this.rootSeparator2.setHidden(notLastItem);
        }

        if((dirtyFlags & 5L) != 0L) {
            this.doneSpace.setVisibility(itemDoneVisibility);
            TextViewBindingAdapter.setText(this.firstText, itemLinkText);
            BindingAdapters.setHidden(this.firstText, cannotPlay);
            TextViewBindingAdapter.setText(this.secondText, itemLinkText);
            BindingAdapters.setHidden(this.secondText, itemCanPlay);
            this.doneImage.setVisibility(itemDoneVisibility);
        }

        // Separators bind after this row's own views, each updating only when its own state is
        // dirty.
        this.executeBindingsOn(this.rootSeparator1);
        this.executeBindingsOn(this.contentSeparator1);
        this.executeBindingsOn(this.contentSeparator2);
        this.executeBindingsOn(this.rootSeparator2);
    }

    public static ItemQuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuizBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemQuizBinding)DataBindingUtil.inflate(inflater, R.layout.item_quiz, root, attachToRoot, bindingComponent);
    }

    public static ItemQuizBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuizBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates item_quiz without a parent and binds it; the bind step checks the root tag
        // first.
        return bind(inflater.inflate(R.layout.item_quiz, null, false), bindingComponent);
    }

    public static ItemQuizBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemQuizBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as item_quiz; any other view throws, with the found tag in
        // the message.
        if(!"layout/item_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemQuizBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 0 (the root) holds horizontal separators at 6 and 9, and slot 1 (the content row)
        // holds vertical separators at 7 and 8; no views are registered by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_horizontal_separator", "layout_horizontal_separator"}, new int[]{6, 9}, new int[]{R.layout.layout_horizontal_separator, R.layout.layout_horizontal_separator});
        sIncludes.setIncludes(1, new String[]{"layout_vertical_separator", "layout_vertical_separator"}, new int[]{7, 8}, new int[]{R.layout.layout_vertical_separator, R.layout.layout_vertical_separator});
        sViewsWithIds = null;
    }
}
