/*
 * Fragment type that adds nothing to the shared base fragment class.
 */
package com.evnenix.ui.fragments;

public class SearchLimitTagFragment extends BaseFragment {
}
