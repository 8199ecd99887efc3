/*
 * Lists an event's attachments in a tab and passes a tapped attachment to the hosting activity. On
 * every resume and every tab selection it runs an Apollo GraphQL query for the attachments. It
 * converts the result with ModelAttachment.createModelAttachments and stores it through
 * setAttachmentList, which calls updateView to hand the list to an AttachmentAdapter. The adapter
 * calls back into onItemClick, which forwards the item to the host's
 * AttachmentListFragmentListener. Attach throws if the host does not implement that interface.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.List;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.AttachmentsByEventIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.AttachmentAdapter;
import me.quaritix.peploevents.adapters.recyclerview.HeaderFooterPaginationBaseAdapter;
import me.quaritix.peploevents.databinding.FragmentAttachmentListBinding;
import me.quaritix.peploevents.models.ModelAttachment;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;
import me.quaritix.peploevents.viewholders.AttachmentViewHolder;

public class AttachmentListFragment extends BaseTabFragment implements HeaderFooterPaginationBaseAdapter.BaseAdapterListener<AttachmentViewHolder, ModelAttachment> {

    private FragmentAttachmentListBinding mBinding;
    private AttachmentAdapter mAdapter;
    private AttachmentListFragmentListener mListener;

    private List<ModelAttachment> mAttachmentList;

    public static AttachmentListFragment newInstance() {
        AttachmentListFragment fragment = new AttachmentListFragment();
        return fragment;
    }

    public interface AttachmentListFragmentListener {
        void showAttachmentDetail(ModelAttachment attachment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof AttachmentListFragmentListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement AttachmentListFragmentListener");
        }
        mListener = (AttachmentListFragmentListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_attachment_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds whatever list is already held. Before the first fetch completes, mAttachmentList
        // is still null and is passed to the adapter as is.
        updateView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching on every resume keeps the list current when the user returns to the screen.
        fetchAttachments();
    }

    public void updateView() {
        // Guarding on mBinding lets setAttachmentList run before onCreateView. The list is then
        // only stored, and onViewCreated binds it later.
        if (mBinding != null) {
            // The adapter and its click listener are set up once and reused on every later update.
            if (mAdapter == null) {
                mAdapter = new AttachmentAdapter();
                mAdapter.setListener(this);
            }

            mBinding.attachmentListRecyclerView.setAdapter(mAdapter);
            mAdapter.setList(mAttachmentList);
        }
    }

    public void setAttachmentList(List<ModelAttachment> attachmentList) {
        mAttachmentList = attachmentList;
        updateView();
    }

    private void fetchAttachments() {
        AttachmentsByEventIdQuery query = AttachmentsByEventIdQuery.builder().eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde").build();
        QuaritixEventsApolloClient.getClient().query(query).enqueue(new UiThreadApolloCallback<AttachmentsByEventIdQuery.Data>(getActivity()) {
            @Override
            public void onResponseOnUiThread(@Nonnull Response<AttachmentsByEventIdQuery.Data> response) {
                // The success handler converts the GraphQL attachments into models before storing
                // them. The empty failure handler leaves the previously shown list unchanged.
                List<ModelAttachment> attachmentList = ModelAttachment.createModelAttachments(response.data().attachments());
                setAttachmentList(attachmentList);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {

            }
        });
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();

        // Selecting the tab triggers a fresh fetch, as onResume does.
        fetchAttachments();
    }

    @Override
    public void onItemClick(HeaderFooterPaginationBaseAdapter adapter, ModelAttachment item, AttachmentViewHolder viewHolder, int adapterPosition) {
        // The clicked row's ModelAttachment is passed to the host unchanged.
        if (mListener != null) {
            mListener.showAttachmentDetail(item);
        }
    }
}
