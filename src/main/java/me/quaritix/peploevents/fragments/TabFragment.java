package me.quaritix.peploevents.fragments;

/**
 * A fragment shown as one tab among others. The host tells it when it is selected or
 * deselected.
 */
public interface TabFragment {
    void notifyFragmentIsSelected();

    void notifyFragmentIsDeselected();

    boolean isFragmentSelected();
}
