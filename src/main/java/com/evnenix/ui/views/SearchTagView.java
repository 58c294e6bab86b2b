/*
 * Shows two tag rows, priority and popular, with a title and a "more" control that expands or
 * collapses the popular row. setPopularTag and setPriorityTag turn model lists into tag-name lists
 * and hand them to the matching TagItemView. Both lists are filled synchronously, because
 * Observable.from over a list emits every item during subscribe. Tapping more_tag calls
 * expandLayout, which uses the shared expanded flag to pick heights, label, icon rotation and
 * background, and then flips the flag.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenix.R;
import com.evnenix.data.db.model.PriorityTag;
import com.evnenix.data.db.model.Tag;
import com.evnenix.ui.listener.TagClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SearchTagView extends RelativeLayout {

    /**
     * Starts collapsed; each tap on more_tag flips it.
     */
    boolean expanded = false;

    @BindView(R.id.layout)
    FrameLayout layout;

    @BindView(R.id.priority_tag)
    TagItemView priorityTag;

    @BindView(R.id.popular_tag)
    TagItemView popularTag;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.more_background)
    FrameLayout moreBackground;

    @BindView(R.id.more_tag)
    LinearLayout moreTag;

    @BindView(R.id.more_text)
    TextView moreText;

    @BindView(R.id.more_img)
    ImageView moreImg;

    public SearchTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search_tag, this, true);
        ButterKnife.bind(this);
    }

    private static String tagNameOf(final Tag tag) {
        return tag.tagName;
    }

    private static String priorityTagNameOf(final PriorityTag tag) {
        return tag.tagName;
    }

    /**
     * A failure while mapping, such as a null element in the list, ends the stream here. The names
     * collected before it are still bound.
     */
    private static void onPopularTagError(final Throwable throwable) {
        // Errors are ignored.
    }

    private static void onPriorityTagError(final Throwable throwable) {
        // Errors are ignored.
    }

    @OnClick(R.id.more_tag)
    public void expandLayout() {
        ViewGroup.LayoutParams layoutParams = popularTag.getLayoutParams();
        // Heights follow the old flag. For example, on the first tap expanded is false, so the
        // popular row becomes WRAP_CONTENT, the label switches to the close text and the arrow
        // turns 180 degrees. Only then does expanded become true.
        layoutParams.height = expanded ? getResources().getDimensionPixelOffset(R.dimen.search_tag_popular_height) : ViewGroup.LayoutParams.WRAP_CONTENT;
        popularTag.setLayoutParams(layoutParams);

        layoutParams = layout.getLayoutParams();
        layoutParams.height = expanded ? getResources().getDimensionPixelOffset(R.dimen.search_tag_layout_height) : ViewGroup.LayoutParams.WRAP_CONTENT;

        // A resource id of 0 removes the background while the row is expanded.
        moreBackground.setBackgroundResource(expanded ? R.drawable.expand_tag_background : 0);
        moreText.setText(expanded ? R.string.search_tag_more : R.string.search_tag_close);
        moreImg.setRotation(expanded ? 0f : 180f);

        // Flipped last, because every choice above must read the state from before the tap.
        expanded = !expanded;
    }

    /**
     * Both rows share one listener, so it receives taps from either row.
     */
    public void setOnTagClickListener(TagClickListener tagClickListener) {

        priorityTag.setOnTagClickListener(tagClickListener);
        popularTag.setOnTagClickListener(tagClickListener);

    }

    public void setPopularTag(List<Tag> tags) {
        List<String> tagNames = new ArrayList<>();
        // Each Tag becomes its tagName, in list order, before bindTags runs below.
        Observable.from(tags)
                .map(SearchTagView::tagNameOf)
                .subscribe(tagNames::add, SearchTagView::onPopularTagError);

        popularTag.bindTags(tagNames);

    }

    public void setPriorityTag(List<PriorityTag> tags) {
        List<String> priorityTagNames = new ArrayList<>();
        Observable.from(tags)
                .map(SearchTagView::priorityTagNameOf)
                .subscribe(priorityTagNames::add, SearchTagView::onPriorityTagError);
        priorityTag.bindTags(priorityTagNames);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setTitleVisibility(int visibility) {
        title.setVisibility(visibility);
    }
}
