/*
 * Shows the screen that follows a finished withdrawal, with a single back button that hands
 * control to the host activity. onAttach requires the activity to implement
 * OnWithdrawCompletionListener and keeps it until onDetach. The button handler disables the
 * pressed view for a short time and then calls onWithdrawDone.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnenix.R;
import com.evnenix.util.ViewUtil;

public class WithdrawCompletionFragment extends BaseFragment {

    @BindView(R.id.back)
    Button back;

    private OnWithdrawCompletionListener listener;
    private Unbinder unbinder;

    public WithdrawCompletionFragment() {
    }

    public static WithdrawCompletionFragment newInstance() {
        return new WithdrawCompletionFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's name, so a wrong host fails at attach
            // and not on the first tap.
            listener = (OnWithdrawCompletionListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnWithdrawCompletionListener");
        }
    }

    @OnClick(R.id.back)
    void onBackClicked(View view) {
        // Disabling the view first keeps a quick second tap from calling onWithdrawDone again
        // while the host responds.
        ViewUtil.disableTemporarily(view);
        listener.onWithdrawDone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_withdraw_completion, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Set to null on detach so the fragment stops holding the activity once it leaves it.
        listener = null;
    }

    public interface OnWithdrawCompletionListener {
        void onWithdrawDone();
    }
}
