/*
 * Shows and hides a non-cancelable progress dialog; the two calls are linked only by the fragment
 * tag "progress".
 */
package com.evnenix.helper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evnenix.ui.fragments.CustomDialogFragment;

public class ProgressHelper
{
	public static void dismissProgress(FragmentManager fm)
	{
		// Only the one fragment returned for the tag is dismissed. If progress was shown twice,
		// one dialog may stay open.
		final Fragment fragment = fm.findFragmentByTag("progress");
		if (fragment != null)
		{
			((DialogFragment) fragment).dismiss();
		}
	}

	public static void showProgress(FragmentManager fm, int strResId)
	{
		new CustomDialogFragment.Builder().setDialogMode(3).setMessage(strResId).setCancelable(false)
				.setCancelable(false).build().show(fm, "progress");
	}
}
