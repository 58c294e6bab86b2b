/*
 * Shows the password change completion screen with a single OK button, whose tap is reported to
 * the hosting activity through OnPasswordChangeCompletionListener. onAttach takes the activity as
 * the listener, onCreateView binds the button and sets its click handler, and onDetach drops the
 * listener. As a result, a tap after detaching does nothing.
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
import butterknife.Unbinder;

import com.evnenix.R;

public class PasswordChangeCompletionFragment extends BaseFragment {


    /**
     * An interface that should be implemented by an activity in which this fragment
     * is presented. The interface should provide callbacks for user interaction and selection
     * completion.
     */
    public interface OnPasswordChangeCompletionListener {
        void onPasswordChanged();
    }

    private OnPasswordChangeCompletionListener listener;
    private Unbinder unbinder;

    @BindView(R.id.ok)
    Button ok;

    /**
     * 新インスタンスが必要な時のファクトリーメソッド。
     * @return A new instance of fragment PasswordChangeCompletionFragment.
     */
    public static PasswordChangeCompletionFragment newInstance() {
        PasswordChangeCompletionFragment fragment = new PasswordChangeCompletionFragment();
        // Takes no arguments, so nothing is ever read from a Bundle.
        return fragment;
    }

    public PasswordChangeCompletionFragment() {
        // 空のコンストラクタが必要
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The activity must implement the listener. Otherwise the ClassCastException is
            // rethrown with a message naming the activity.
            listener = (PasswordChangeCompletionFragment.OnPasswordChangeCompletionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnPasswordChangeCompletionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_password_change_completion, container, false);
        unbinder = ButterKnife.bind(this, view);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guarded because the listener is null after onDetach.
                if (listener != null) {
                    listener.onPasswordChanged();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the button field that was bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
