/*
 * Renders an infographic in two parts. A nested RecyclerView lists the line drawers derived from
 * the infographic, and a LinearLayout holds one inflated lane view per lane, separated by weighted
 * spaces. Every bind rebuilds the lane views from scratch but reuses the same adapter for the line
 * list.
 */
package me.quaritix.peploevents.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import java.util.List;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.InfographicLineDrawerAdapter;
import me.quaritix.peploevents.databinding.LayoutInfographicBinding;
import me.quaritix.peploevents.models.InfographicLineDrawer;
import me.quaritix.peploevents.models.ModelInfographic;
import me.quaritix.peploevents.models.ModelInfographicLane;

public class InfographicViewHolder extends BaseViewHolder<ModelInfographic> {
    /**
     * Created on the first bind and kept for this holder's lifetime, so rebinding only replaces
     * the list.
     */
    private InfographicLineDrawerAdapter mAdapter;

    public InfographicViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.layout_infographic));
    }

    @Override
    public void updateView(ModelInfographic item, boolean isFirstItem, boolean isLastItem) {
        LayoutInfographicBinding infographicBinding = ((LayoutInfographicBinding) getDataBinding());

        if (mAdapter == null) {
            mAdapter = new InfographicLineDrawerAdapter();
        }
        infographicBinding.infographicLineListRecylerView.setAdapter(mAdapter);

        // The line drawers are derived from the whole infographic and replace the adapter's
        // previous list.
        List<InfographicLineDrawer> infographicLineDrawers = InfographicLineDrawer.createInfographicLineDrawers(item);
        mAdapter.setList(infographicLineDrawers);

        LinearLayout parentLinearLayout = infographicBinding.infographicLaneLinearLayout;
        // Lane views from the previous item are cleared first; without this, a recycled holder
        // would accumulate lanes.
        parentLinearLayout.removeAllViews();
        Context context = parentLinearLayout.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        boolean addSpace = false;
        for (ModelInfographicLane laneInfographic : item.getInfographicLanes()) {

            // A Space goes before every lane except the first, so n lanes get n-1 spaces. With 3
            // lanes the order is lane, space, lane, space, lane. Each space has zero size and
            // weight 1, so the leftover room is shared equally among the gaps.
            if (addSpace) {
                // add space
                Space space = new Space(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
                layoutParams.weight = 1;
                space.setLayoutParams(layoutParams);
                parentLinearLayout.addView(space);
            }
            addSpace = true;

            View laneView = layoutInflater.inflate(R.layout.layout_infographic_lane, parentLinearLayout, false);
            TextView laneTextView = (TextView) laneView.findViewById(R.id.lane_textView);
            String displayTime = laneInfographic.getDisplayTime();
            // A lane with a null or empty display time hides its text as INVISIBLE rather than
            // GONE. The lane keeps its size, so the spacing stays even.
            if (displayTime != null && !displayTime.isEmpty()) {
                laneTextView.setText(displayTime);
                laneTextView.setVisibility(View.VISIBLE);
            } else { // invisible, yet take up the space
                laneTextView.setVisibility(View.INVISIBLE);
            }
            parentLinearLayout.addView(laneView);
        }
    }

}
