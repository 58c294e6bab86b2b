package com.evnenix.ui.fragments;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class PurchaseCompletionFragment extends BaseFragment {

}
