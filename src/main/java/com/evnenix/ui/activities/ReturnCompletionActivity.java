/*
 * Shows a return-completed card that fades in, stays, fades out and is then removed from the
 * layout, under a toolbar with a tinted clear icon. The OK button and the system back key both
 * leave by opening MainActivity on the MY_BOX tab and finishing this activity.
 */
package com.evnenix.ui.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.ui.main.MainActivity;

public class ReturnCompletionActivity extends BaseActivity {

    @BindView(R.id.ok) Button ok;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.card_view) CardView cardView;

    @Override
    public void onBackPressed() {
        Intent intent = MainActivity.newTabIntent(this, MainActivity.BottomMenu.MY_BOX);
        // setFlags replaces any flags already on the intent. CLEAR_TOP makes an existing
        // MainActivity in the task receive the intent, with the activities above it closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_completion);

        ButterKnife.bind(this);

        // OKボタンのリスナー
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp);
        Drawable iconClear = toolbar.getNavigationIcon();
        if (iconClear != null) {
            // SRC_IN recolors every non-transparent pixel of the icon with toolbar_clear while
            // keeping its shape; the null check covers a toolbar without a navigation icon.
            iconClear.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_clear), PorterDuff.Mode.SRC_IN);
        }

        setupToolbar(toolbar);
        // アニメーションを実装
        fadeCardInAndOut();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 完了カードのフェードイン・フェードアウト
     */
    private void fadeCardInAndOut() {
        // Timeline: 0 to 1000 ms fade in; 1000 to 3000 ms fully visible (the 2000 ms start
        // offset); 3000 to 3500 ms fade out; then the card is GONE.
        cardView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Animation 完了後に実行
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(1,0);
                alphaAnimation2.setDuration(500); // アニメーション時間
                alphaAnimation2.setStartOffset(2000); // Animation 完了後2秒待ってから実行
                alphaAnimation2.setFillAfter(true); // Animation 完了後に状態を残す
                alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE also frees the card's space in the layout, while fillAfter alone
                        // only keeps it transparent.
                        cardView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                cardView.startAnimation(alphaAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cardView.startAnimation(alphaAnimation);
    }
}
