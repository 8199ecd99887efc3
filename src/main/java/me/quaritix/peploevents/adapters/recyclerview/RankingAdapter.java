/*
 * Adapter for a score ranking. The header row is a MyScoreViewHolder bound to a single
 * ModelUserScore, and each list row is a UserScoreViewHolder for a ModelUserScore;
 * HeaderBaseAdapter handles the list and the header.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.models.ModelUserScore;
import me.quaritix.peploevents.viewholders.MyScoreViewHolder;
import me.quaritix.peploevents.viewholders.UserScoreViewHolder;

public class RankingAdapter extends HeaderBaseAdapter<MyScoreViewHolder, ModelUserScore, UserScoreViewHolder, ModelUserScore>
{
    @Override
    public MyScoreViewHolder onCreateHeaderViewHolder(ViewGroup parent)
    {
        return new MyScoreViewHolder(parent);
    }

    @Override
    public UserScoreViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        return new UserScoreViewHolder(parent);
    }
}
