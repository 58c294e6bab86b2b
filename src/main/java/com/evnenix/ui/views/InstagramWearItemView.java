/*
 * Card with an image and a name. setImageUrl loads the URL into the image through Glide without
 * animation, setName sets the text, and click listeners are routed to the inner CardView. The
 * fields are bound in the constructor right after view_instagram_wear_item is inflated, so the
 * setters work as soon as the view exists.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnenix.R;

public class InstagramWearItemView extends RelativeLayout {
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;

    public void setImageUrl(String imageUrl) {
        Glide.with(getContext())
                .load(imageUrl)
                .dontAnimate()
                .into(image);
    }

    public void setName(String nameTxt) {
        name.setText(nameTxt);
    }

    /**
     * Because of this override, a listener set on this view is attached to the card. Taps on the
     * card fire it, and the outer RelativeLayout itself gets no listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        card.setOnClickListener(listener);
    }

    public InstagramWearItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_instagram_wear_item, this, true);
        ButterKnife.bind(this);
    }
}
