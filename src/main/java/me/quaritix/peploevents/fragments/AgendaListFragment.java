/*
 * Shows a flat list of agenda sessions, optionally under an infographic header, and passes a
 * tapped session to the hosting activity. The agenda list and infographic arrive as Parcelable
 * arguments from newInstance and are read back in onCreate. They can later be replaced through
 * setAgendaList and setInfographic. Every change goes through updateView, which flattens the
 * agendas into AgendaSession rows for an AgendaSessionAdapter. The adapter reports clicks back to
 * this fragment through BaseAdapterListener, and the host must implement
 * AgendaListFragmentListener.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.AgendaSessionAdapter;
import me.quaritix.peploevents.adapters.recyclerview.HeaderFooterPaginationBaseAdapter;
import me.quaritix.peploevents.databinding.FragmentAgendaListBinding;
import me.quaritix.peploevents.models.ModelAgenda;
import me.quaritix.peploevents.models.ModelInfographic;
import me.quaritix.peploevents.models.ModelSession;
import me.quaritix.peploevents.viewholders.AgendaSessionViewHolder;

public class AgendaListFragment extends Fragment implements HeaderFooterPaginationBaseAdapter.BaseAdapterListener<AgendaSessionViewHolder, AgendaSessionViewHolder.AgendaSession> {

    private static final String ARGUMENT_AGENDA_LIST = "agendaList";
    private static final String ARGUMENT_INFOGRAPHIC = "infographic";
    private FragmentAgendaListBinding mBinding;
    private List<ModelAgenda> mAgendaList;
    private List<AgendaSessionViewHolder.AgendaSession> mAgendaSessionList;
    private ModelInfographic mInfographic;
    private AgendaSessionAdapter mAdapter;
    private AgendaListFragmentListener mListener;

    public static AgendaListFragment newInstance(List<ModelAgenda> agendaList, ModelInfographic infographic) {
        AgendaListFragment fragment = new AgendaListFragment();
        Bundle arguments = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList requires that type.
        // A null agendaList makes the ArrayList constructor throw.
        arguments.putParcelableArrayList(ARGUMENT_AGENDA_LIST, new ArrayList<>(agendaList));
        arguments.putParcelable(ARGUMENT_INFOGRAPHIC, infographic);
        fragment.setArguments(arguments);
        return fragment;
    }

    public interface AgendaListFragmentListener {
        public void showSessionDetail(ModelSession session);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof AgendaListFragmentListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement AgendaListFragmentListener");
        }
        mListener = (AgendaListFragmentListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments in onCreate also restores both values when the system recreates
        // the fragment, because the arguments bundle is kept across recreation.
        mAgendaList = getArguments().getParcelableArrayList(ARGUMENT_AGENDA_LIST);
        mInfographic = getArguments().getParcelable(ARGUMENT_INFOGRAPHIC);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding waits until the view exists because updateView uses mBinding.
        updateView();
    }

    /**
     * Precondition: call this only after onCreateView. When the list is non-null, updateView
     * reaches mBinding without a null check.
     */
    public void setAgendaList(List<ModelAgenda> agendaList) {
        mAgendaList = agendaList;
        updateView();
    }

    public void setInfographic(ModelInfographic infographic) {
        // If the agenda list is still null, this changes nothing visible, because updateView skips
        // all work until a list is present.
        mInfographic = infographic;
        updateView();
    }

    public void updateView() {
        updateAgendaSessionList(mAgendaList);
    }

    /**
     * A null list leaves the adapter and the view untouched. An empty list produces an empty row
     * list.
     */
    private void updateAgendaSessionList(List<ModelAgenda> agendaList) {
        if (agendaList != null) {
            if (mAdapter == null) {
                mAdapter = new AgendaSessionAdapter();
                mAdapter.setListener(this);
            }

            mBinding.agendaListRecyclerView.setAdapter(mAdapter);

            // Example: agenda A with sessions [s1, s2] and agenda B with [s3] become the rows
            // (A,s1,true), (A,s2,false), (B,s3,true). Agendas whose session list is null or empty
            // add no rows.
            List<AgendaSessionViewHolder.AgendaSession> agendaSessionList = new ArrayList<>();

            // Flatten agendas into sessions; the first session of each agenda is marked
            for (ModelAgenda agenda : agendaList) {

                if (agenda.getSessions() != null && !agenda.getSessions().isEmpty()) {
                    for (int i = 0; i < agenda.getSessions().size(); i++) {
                        ModelSession session = agenda.getSessions().get(i);
                        AgendaSessionViewHolder.AgendaSession agendaSession = new AgendaSessionViewHolder.AgendaSession(agenda, session, i == 0);
                        agendaSessionList.add(agendaSession);
                    }
                }
            }

            mAgendaSessionList = agendaSessionList;
            mAdapter.setList(mAgendaSessionList);

            // The header follows the current infographic. A present infographic enables the header
            // with it as the model, and a missing one disables the header, so clearing the
            // infographic hides it on the next update.
            if (mInfographic != null) {
                mAdapter.setHeaderEnabled(true);
                mAdapter.setHeaderModel(mInfographic);
            } else {
                mAdapter.setHeaderEnabled(false);
            }
        }
    }

    @Override
    public void onItemClick(HeaderFooterPaginationBaseAdapter adapter, AgendaSessionViewHolder.AgendaSession item, AgendaSessionViewHolder viewHolder, int adapterPosition) {
        // Each row carries its session, and only that session is passed to the host.
        if (mListener != null) {
            mListener.showSessionDetail(item.getSession());
        }
    }
}
