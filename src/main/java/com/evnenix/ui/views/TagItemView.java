/*
 * RelativeLayout that inflates view_tag_item into itself and, once XML inflation finishes, binds
 * the FlowLayout that holds the tag chips. bindTags adds one styled, clickable TextView per tag.
 * Each chip reports both itself and its raw tag text to the TagClickListener set through
 * setOnTagClickListener.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.ui.listener.TagClickListener;
import com.evnenix.util.FormatUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class TagItemView extends RelativeLayout {

	@BindView(R.id.flow)
	FlowLayout flowLayout;
	LayoutInflater inflater;

	TagClickListener clickListener;

	public TagItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
		inflateLayout();
	}

	public void setOnTagClickListener(TagClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Passing the TextView lets the listener act on the exact chip that was tapped, along with the
	 * unformatted tag.
	 */
	private void onTagClick(TextView textView, String tag, View v) {
		clickListener.onTagClick(textView, tag);
	}

	public void bindTags(List<String> tags) {
		LayoutInflater inflater = LayoutInflater.from(flowLayout.getContext());
		// An empty list hides the flow layout: zero tags gives GONE, and one or more gives
		// VISIBLE.
		flowLayout.setVisibility(tags.size() > 0 ? VISIBLE : GONE);
		for (String tag : tags) {
			// Each chip is inflated with attachToRoot false and added explicitly, after its text
			// color, white ripple background and click handler are set.
			TextView tagTextView = (TextView) inflater.inflate(R.layout.item_tag_view, flowLayout, false);
			tagTextView.setText(FormatUtil.formatHash(tag));
			tagTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_black));
			tagTextView.setBackgroundResource(R.drawable.button_radius_white_ripple);
			tagTextView.setOnClickListener(v -> onTagClick(tagTextView, tag, v));
			flowLayout.addView(tagTextView);
		}
	}

	public void inflateLayout() {
		inflater.inflate(R.layout.view_tag_item, this, true);
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

}
