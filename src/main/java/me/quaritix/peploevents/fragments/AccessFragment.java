/*
 * Shows the access screen, whose layout calls back into this fragment through data binding, and
 * passes each button click on to the hosting context. onAttach has to run before a click can reach
 * the host, since it is what sets the listener.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.databinding.FragmentAccessBinding;

/**
 * Entry screen with a sign-in and a sign-up button. Both clicks are handed to the host.
 */
public class AccessFragment extends Fragment {
    private FragmentAccessBinding mBinding;

    private AccessFragmentListener mListener;

    public interface AccessFragmentListener {
        void showSignIn();
        void showSignUp();
    }

    /**
     * Takes no arguments, so no Bundle is attached.
     */
    public static AccessFragment newInstance() {
        AccessFragment fragment = new AccessFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fail at attach time if the host cannot handle the sign-in and sign-up navigation.
        if(!(context instanceof AccessFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement AccessFragmentListener");
        }

        mListener = (AccessFragmentListener)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_access, container, false);
        // Exposes this fragment to the layout as its handler, so the layout's bindings can call
        // the click methods below.
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    /**
     * Takes the clicked View to fit a click-listener signature; the view is unused, and nothing
     * happens if no listener has been set.
     */
    public void onSignInClick(View view) {
        if(mListener != null) {
            mListener.showSignIn();
        }
    }

    public void onSignUpClick(View view) {
        if(mListener != null) {
            mListener.showSignUp();
        }
    }
}
