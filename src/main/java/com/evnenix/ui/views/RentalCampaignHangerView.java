/*
 * Holds a ribbon TextView whose text setCampaign sets to the campaign's end date, formatted by
 * FormatUtil.formatDeliveryDate.
 */
package com.evnenix.ui.views;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evnenix.R;
import com.evnenix.data.db.model.RentalFrame;
import com.evnenix.util.FormatUtil;

public class RentalCampaignHangerView extends RelativeLayout {

    @BindView(R.id.hanger_layout)
    RelativeLayout hangerLayout;

    @BindView(R.id.hanger_overlay_view)
    ImageView overlayView;

    @BindView(R.id.ribbon)
    TextView ribbon;

    /**
     * Reads only endDate from the frame; a null campaign throws NullPointerException.
     */
    public void setCampaign(RentalFrame campaign) {
        ribbon.setText(FormatUtil.formatDeliveryDate(campaign.endDate));
    }

    protected RentalCampaignHangerView() {
        super(null);
    }
}
