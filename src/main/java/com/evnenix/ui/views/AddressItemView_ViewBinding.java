/*
 * Assigns the eleven child views of an AddressItemView layout to the view's fields and nulls them
 * on unbind. Each lookup is required and type-checked, so a missing id or a wrong view class in
 * view_address_item makes binding throw for the named field.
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

public class AddressItemView_ViewBinding implements Unbinder {
    private AddressItemView target;

    /**
     * When bound through ButterKnife.bind(this) on a view, source is the AddressItemView itself,
     * so the ids are searched in the layout it inflated.
     */
    public AddressItemView_ViewBinding(AddressItemView target, View source) {
        this.target = target;

        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
        target.addressDelete = Utils.findRequiredViewAsType(source, R.id.address_delete, "field 'addressDelete'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        target.addressCheck = Utils.findRequiredViewAsType(source, R.id.address_check, "field 'addressCheck'", ImageView.class);
        target.addressButtonLayout = Utils.findRequiredViewAsType(source, R.id.address_button_layout, "field 'addressButtonLayout'", LinearLayout.class);
        target.homeCheck = Utils.findRequiredViewAsType(source, R.id.home_check, "field 'homeCheck'", ImageView.class);
        target.addressSelectLayout = Utils.findRequiredViewAsType(source, R.id.address_select_layout, "field 'addressSelectLayout'", LinearLayout.class);
        target.addressSelect = Utils.findRequiredViewAsType(source, R.id.address_select, "field 'addressSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddressItemView target = this.target;
        // unbind works once: target is cleared first, so a repeat call throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressLayout = null;
        target.addressDelete = null;
        target.name = null;
        target.zip = null;
        target.address = null;
        target.tel = null;
        target.addressCheck = null;
        target.addressButtonLayout = null;
        target.homeCheck = null;
        target.addressSelectLayout = null;
        target.addressSelect = null;
    }
}
