/*
 * Custom RelativeLayout that inflates a spinner box layout into itself, then binds its spinner,
 * error text and under-bar views once XML inflation finishes. refreshError shows or hides the
 * error text and swaps the under-bar drawable based on hasError and getError. Here those two
 * report no error, so a subclass must override them for an error to appear.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;

public class SpinnerItemView extends RelativeLayout {
	@BindView(R.id.spinner)
	public Spinner spinner;
	@BindView(R.id.error)
	TextView error;
	@BindView(R.id.under_bar)
	View bar;
	LayoutInflater inflater;

	public SpinnerItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		inflateLayout();
	}

	@Override
	public void setFocusable(boolean focusable) {
		spinner.setEnabled(focusable);
	}


	public void refreshError() {
		// With an error, the message is shown and the bar is forced visible with the error
		// divider; otherwise the text is hidden and the bar gets the normal divider.
		if (hasError()) {
			error.setText(getError());
			error.setVisibility(VISIBLE);
			bar.setVisibility(VISIBLE);
			bar.setBackgroundResource(R.drawable.divider_error);
		} else {
			error.setVisibility(GONE);
			bar.setBackgroundResource(R.drawable.divider);
		}
	}

	protected boolean hasError() {
		return false;
	}

	protected String getError() {
		return "";
	}


	public void inflateLayout() {
		inflater.inflate(R.layout.view_spinner_box_item, this, true);
	}

	/**
	 * Android calls this after inflating this view from XML, by which time the constructor has
	 * already inflated the child layout, so the bound IDs can be found; until then the fields are
	 * null.
	 */
	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

}
