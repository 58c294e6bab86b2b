/*
 * Binds the twelve annotated fields of a ReturnConfirmView to views found by id in the source
 * view, checking each against its field type: titles, date, delivery row, address lines,
 * return-way list, navigate icon and the other-way section. ReturnConfirmView calls
 * ButterKnife.bind after inflating its layout, so every id must be present in view_return_confirm
 * or the lookup fails. unbind nulls every field and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.evnenix.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.mybox.returning.way.ReturnWaysView;

public class ReturnConfirmView_ViewBinding implements Unbinder {
    private ReturnConfirmView target;

    public ReturnConfirmView_ViewBinding(ReturnConfirmView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.singleTitle = Utils.findRequiredViewAsType(source, R.id.single_title, "field 'singleTitle'", TextView.class);
        target.confirmDate = Utils.findRequiredViewAsType(source, R.id.confirm_date, "field 'confirmDate'", TextView.class);
        // The delivery row is checked as a RelativeLayout, the same type as the field it is stored
        // in.
        target.confirmDelivery = Utils.findRequiredViewAsType(source, R.id.confirm_delivery, "field 'confirmDelivery'", RelativeLayout.class);
        target.confirmName = Utils.findRequiredViewAsType(source, R.id.confirm_name, "field 'confirmName'", TextView.class);
        target.confirmAddress = Utils.findRequiredViewAsType(source, R.id.confirm_address, "field 'confirmAddress'", TextView.class);
        target.confirmPhone = Utils.findRequiredViewAsType(source, R.id.confirm_phone, "field 'confirmPhone'", TextView.class);
        // The return-way list must be a ReturnWaysView, since ReturnConfirmView calls its
        // setReturnWays and resetItems.
        target.returnWay = Utils.findRequiredViewAsType(source, R.id.return_way, "field 'returnWay'", ReturnWaysView.class);
        target.addressNavigate = Utils.findRequiredViewAsType(source, R.id.address_navigate, "field 'addressNavigate'", ImageView.class);
        target.otherWayLayout = Utils.findRequiredViewAsType(source, R.id.other_way_layout, "field 'otherWayLayout'", LinearLayout.class);
        target.otherWayLink = Utils.findRequiredViewAsType(source, R.id.other_way_link, "field 'otherWayLink'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnConfirmView target = this.target;
        // The target is cleared right after this check, so only the first unbind gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were bound.
        target.title = null;
        target.subTitle = null;
        target.singleTitle = null;
        target.confirmDate = null;
        target.confirmDelivery = null;
        target.confirmName = null;
        target.confirmAddress = null;
        target.confirmPhone = null;
        target.returnWay = null;
        target.addressNavigate = null;
        target.otherWayLayout = null;
        target.otherWayLink = null;
    }
}
