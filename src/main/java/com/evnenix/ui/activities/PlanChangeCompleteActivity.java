/*
 * Completion screen after a plan change. onCreate loads a fixed drawable into the image view
 * through Glide with centre cropping. The button opens MainActivity on the coordinate tab and
 * finishes this activity, so back from there does not return here.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evnenix.R;
import com.evnenix.ui.main.MainActivity;

public class PlanChangeCompleteActivity extends BaseActivity {

    @BindView(R.id.plan_change_image)
    ImageView planChangeImage;

    public static Intent createIntent(Context context) {
        return new Intent(context, PlanChangeCompleteActivity.class);
    }

    /* ------------------------------------------------------------------------------ UI event handlers on view-- */

    @OnClick(R.id.button)
    public void onButtonClicked() {
        startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        finish();
    }


    /* ------------------------------------------------------------------------------ Activity lifecycle implementation-- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_change_complete);
        ButterKnife.bind(this);

        // load plan change complete image
        RequestBuilder thumbnailRequest = (RequestBuilder) Glide.with(this).load(R.drawable.plan_change_complete).centerCrop();
        thumbnailRequest.into(planChangeImage);
    }
}
