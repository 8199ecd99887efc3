/*
 * Agenda list with a header. The header row is an InfographicViewHolder bound to a
 * ModelInfographic, and list rows are AgendaSessionViewHolders bound to AgendaSession items. There
 * is no footer because HeaderBaseAdapter turns it off.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.models.ModelInfographic;
import me.quaritix.peploevents.viewholders.AgendaSessionViewHolder;
import me.quaritix.peploevents.viewholders.InfographicViewHolder;

public class AgendaSessionAdapter extends HeaderBaseAdapter<InfographicViewHolder, ModelInfographic, AgendaSessionViewHolder, AgendaSessionViewHolder.AgendaSession> {

    @Override
    public InfographicViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new InfographicViewHolder(parent);
    }

    @Override
    public AgendaSessionViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new AgendaSessionViewHolder(parent);
    }
}
