/*
 * Completion screen after an order. Each of its exits opens MainActivity on a bottom tab and then
 * finishes this activity. The back-menu button and the system back key go to the coordinate tab,
 * and the rental-box button goes to the my-box tab.
 */
package com.evnenix.ui.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.ui.main.MainActivity;

public class OrderCompletionActivity extends BaseActivity{

    @BindView(R.id.back_menu)
    Button backMenu;
    @BindView(R.id.rental_box)
    Button rentalBox;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * setFlags replaces any flags already on the intent with CLEAR_TOP. If MainActivity is already
     * in the task, the activities above it are cleared and the user lands on that instance instead
     * of a new one stacked on this flow.
     */
    private void navigateToMyBox() {
        Intent intent = MainActivity.newTabIntent(this, MainActivity.BottomMenu.MY_BOX);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    private void navigateToCoordinate() {
        Intent intent = MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back is redirected to the coordinate tab instead of the previous screen;
        // super.onBackPressed is never called here.
        navigateToCoordinate();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_completion);
        ButterKnife.bind(this);

        backMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToCoordinate();
                finish();
            }
        });

        rentalBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToMyBox();
                finish();
            }
        });

        // set custom toolbar
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp);
        // getNavigationIcon can return null, hence the check. SRC_IN keeps the icon's shape but
        // fills it with the toolbar_clear colour.
        Drawable drawable = toolbar.getNavigationIcon();
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_clear), PorterDuff.Mode.SRC_IN);
        }

        setupToolbar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
