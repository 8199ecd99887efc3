/*
 * A minimal tab page that inflates the fragment_test layout through data binding and keeps the
 * binding. Its TabFragment callbacks do nothing, and it always reports itself as not selected,
 * whatever the host tells it.
 */
package me.quaritix.peploevents.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.databinding.FragmentTestBinding;

public class TestFragment extends Fragment implements TabFragment {

    private FragmentTestBinding mBinding;

    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void notifyFragmentIsSelected() {

    }

    @Override
    public void notifyFragmentIsDeselected() {

    }

    @Override
    public boolean isFragmentSelected() {
        return false;
    }
}
