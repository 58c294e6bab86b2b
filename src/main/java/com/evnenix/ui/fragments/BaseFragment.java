package com.evnenix.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evnenix.helper.ErrorHelper;

/**
 * Provides a common foundation for fragments.
 */
public abstract class BaseFragment extends Fragment implements CustomDialogFragment.Callbacks {

  /**
   * Null until onCreate; the dialog callbacks and handleError need onCreate to have run.
   */
  protected ErrorHelper errorHelper;

  @Override
  public void onNegative(Dialog dialog, int requestCode, Bundle extras) {
    errorHelper.onErrorDialogFinish(dialog, requestCode, extras);
  }

  @Override
  public void onPositive(Dialog dialog, int requestCode, Bundle extras) {
    errorHelper.onErrorDialogAction(dialog, requestCode, extras);
    // Only request code 0 reaches onDialogResult; other codes go to errorHelper alone.
    if (requestCode == 0) {
      onDialogResult(requestCode, extras);
    }
  }

  protected void onDialogResult(int requestCode, Bundle extras) {}

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any cancelled result finishes the host activity, whatever the request code.
    if (Activity.RESULT_CANCELED == resultCode) {
      getActivity().finish();
    }
  }

  /**
   * Instantiates an {@link ErrorHelper} for this fragment.
   *
   * @param savedInstanceState Saved instance state
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    errorHelper = new ErrorHelper(BaseFragment.this);
  }

  /**
   * Called when an error occurs.
   * Delegates handling the error to the error helper.
   *
   * @param error The error that happened.
   */
  protected void handleError(Throwable error) {
    errorHelper.handleError(error);
  }

  @Override
  public void onNeutral(Dialog dialog, int requestCode, Bundle extras) {
    errorHelper.onErrorDialogDismiss(dialog, requestCode, extras);
  }

}
