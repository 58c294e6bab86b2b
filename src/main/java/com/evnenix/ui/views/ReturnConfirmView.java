/*
 * Shows a return confirmation: a delivery date, an address block (name, zip with address, phone),
 * a list of return ways and title rows. The constructor creates an inflater and calls initView,
 * which inflates view_return_confirm into this layout and binds the child fields. Every setter
 * below depends on that binding. setDeliveryInfo switches between two layouts. When
 * isAfterDelivery is true it shows title plus subtitle, a next arrow on the date and the navigate
 * icon. Otherwise it shows a single title and hides the other-way section. Clicks on return-way
 * items are forwarded through notifyItemClick to whatever listener setOnItemClickListener last
 * stored.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.db.model.ReturnWay;
import com.evnenix.ui.mybox.returning.way.ReturnWaysView;
import com.evnenix.util.FormatUtil;

import java.util.List;

public class ReturnConfirmView extends LinearLayout {

    @BindView(R.id.address_navigate)
    ImageView addressNavigate;

    @BindView(R.id.other_way_layout)
    LinearLayout otherWayLayout;

    @BindView(R.id.other_way_link)
    TextView otherWayLink;

    @BindView(R.id.confirm_address)
    TextView confirmAddress;

    @BindView(R.id.confirm_date)
    TextView confirmDate;

    @BindView(R.id.confirm_delivery)
    RelativeLayout confirmDelivery;

    @BindView(R.id.confirm_name)
    TextView confirmName;

    @BindView(R.id.confirm_phone)
    TextView confirmPhone;

    @BindView(R.id.return_way)
    ReturnWaysView returnWay;

    @BindView(R.id.single_title)
    TextView singleTitle;

    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.title)
    TextView title;

    /**
     * Set in the constructor before initView runs, because initView inflates with it.
     */
    LayoutInflater inflater;

    /**
     * Read at click time, not when the return ways are built, so it may be set before or after
     * setReturnWays.
     */
    View.OnClickListener itemClickListener;

    public ReturnConfirmView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * A click is dropped while no item listener has been set.
     */
    private void notifyItemClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }

    /**
     * A null date or time shows the free-date text. A null address leaves the name, address and
     * phone from an earlier call unchanged.
     */
    public void setDeliveryInfo(CodeName date, CodeName time, Address addr, boolean isAfterDelivery) {
        setDeliveryDate(date, time);
        if (addr != null) {
            setAddress(addr);
        }
        title.setVisibility(isAfterDelivery ? VISIBLE : GONE);
        subTitle.setVisibility(isAfterDelivery ? VISIBLE : GONE);
        singleTitle.setVisibility(isAfterDelivery ? GONE : VISIBLE);
        // A resource id of 0 means no drawable, so outside the after-delivery case the date has no
        // start icon.
        final int date_drawable = isAfterDelivery ? R.drawable.ic_navigate_next_grey_400_24dp : 0;
        confirmDate.setCompoundDrawablesWithIntrinsicBounds(date_drawable, 0, 0, 0);
        // INVISIBLE, unlike GONE, keeps the icon's space, so the address row keeps its layout.
        addressNavigate.setVisibility(isAfterDelivery ? VISIBLE : INVISIBLE);
        // When isAfterDelivery is true, the other-way section keeps whatever visibility it already
        // had.
        if (!isAfterDelivery) {
            otherWayLayout.setVisibility(GONE);
        }
    }

    /**
     * Called once from the constructor. Calling it again would inflate a second copy of the layout
     * into this view and rebind the fields to it.
     */
    public void initView() {
        inflater.inflate(R.layout.view_return_confirm, this, true);
        ButterKnife.bind(this);
        // OR-ing the underline flag into the current flags keeps the text's other paint settings.
        otherWayLink.setPaintFlags(otherWayLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setOnDeliveryClickListener(OnClickListener listener) {
        confirmDelivery.setOnClickListener(listener);
    }

    public void setOnDateClickListener(OnClickListener listener) {
        confirmDate.setOnClickListener(listener);
    }

    public void setOnOtherWayClickListener(OnClickListener listener) {
        otherWayLink.setOnClickListener(listener);
    }

    public void setDeliveryDate(CodeName date, CodeName time) {
        // Both parts are needed; if either is null the free-date string is shown instead of a
        // formatted pair.
        if (date == null || time == null) {
            confirmDate.setText(R.string.delivery_date_free);
            return;
        }
        confirmDate.setText(FormatUtil.formatCodeNamePair(date, time));
    }

    /**
     * Clearing the children first lets the list be rebuilt on each call without duplicate rows.
     * Item clicks go to notifyItemClick.
     */
    public void setReturnWays(List<ReturnWay> ways, boolean reset) {
        returnWay.setShowDividers(SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
        returnWay.removeAllViews();
        returnWay.setReturnWays(ways, this::notifyItemClick);
        if (!reset) {
            returnWay.resetItems();
        }
    }

    public void setAddress(Address addr) {
        confirmName.setText(addr.getName());
        // The zip and the address go on two lines, zip first.
        confirmAddress.setText(
                addr.getZip() + "\n" +
                        addr.getAddress()
        );
        confirmPhone.setText(addr.getTel());
    }

    /**
     * Only the date and delivery rows are switched; super is not called, so this view's own
     * clickable state stays as it was.
     */
    @Override
    public void setClickable(boolean clickable) {
        confirmDate.setClickable(clickable);
        confirmDelivery.setClickable(clickable);
    }

    public void setOnItemClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
