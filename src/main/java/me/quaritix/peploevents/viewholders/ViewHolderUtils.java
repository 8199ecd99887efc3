package me.quaritix.peploevents.viewholders;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderUtils {

    /**
     * Inflates a row layout with the parent's layout params but without attaching it, since the
     * RecyclerView adds the row itself.
     */
    public static View inflateView(ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
