/*
 * Shows one address as a row. The constructor inflates the row layout into this LinearLayout and
 * binds its child views with ButterKnife. bindAddress fills the four texts and chooses which
 * controls are visible from three flags. Callers attach click handlers for the check, delete,
 * home-check and select controls through the setters, which need the fields bound, so they must
 * run after construction.
 */
package com.evnenix.ui.views;

import android.content.Context;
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

public class AddressItemView extends LinearLayout {
    @BindView(R.id.address_layout) RelativeLayout addressLayout;
    @BindView(R.id.address_delete) ImageView addressDelete;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.zip) TextView zip;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.tel) TextView tel;
    @BindView(R.id.address_check) ImageView addressCheck;
    @BindView(R.id.address_button_layout) LinearLayout addressButtonLayout;
    @BindView(R.id.home_check) ImageView homeCheck;
    @BindView(R.id.address_select_layout) LinearLayout addressSelectLayout;
    @BindView(R.id.address_select) ImageView addressSelect;

    private LayoutInflater inflater;

    public AddressItemView(Context context) {
        super(context);
        // The inflater must be set before init, which uses it.
        inflater = LayoutInflater.from(context);
        init();
    }

    /**
     * editable shows the edit controls, editMode without editable shows the select area, and
     * selectable only picks the select image. Example: editable false and editMode true give
     * visibility INVISIBLE and showSelect true, so only the select area appears.
     */
    public void bindAddress(Address address, boolean editMode, boolean editable, boolean selectable) {
        int visibility = editable ? View.VISIBLE : View.INVISIBLE;
        boolean isHome = editable && address.homeFlg;
        boolean showSelect = !editable && editMode;
        this.name.setText(address.getName());
        this.zip.setText(address.getZip());
        this.address.setText(address.getAddress());
        this.tel.setText(address.getTel());
        // For the home address the button layout stays hidden and only the home marker follows
        // editable. For any other address, delete, check and the button layout follow editable,
        // and homeCheck is left as it was.
        if (address.homeFlg) {
            this.addressButtonLayout.setVisibility(View.INVISIBLE);
            this.homeCheck.setVisibility(visibility);
        } else {
            this.addressDelete.setVisibility(visibility);
            this.addressCheck.setVisibility(visibility);
            this.addressButtonLayout.setVisibility(visibility);
        }
        // INVISIBLE, unlike GONE, keeps the space these views take in the layout.
        this.addressSelectLayout.setVisibility(showSelect ? View.VISIBLE : View.INVISIBLE);
        this.addressSelect.setImageResource(selectable ? R.drawable.check_on : R.drawable.check_off);
    }

    public void setOnCheckClickListener(View.OnClickListener onClickListener) {
        this.addressCheck.setOnClickListener(onClickListener);
    }

    public void setOnDeleteClickListener(View.OnClickListener onClickListener) {
        this.addressDelete.setOnClickListener(onClickListener);
    }

    public void setOnHomeCheckClickListener(View.OnClickListener onClickListener) {
        this.homeCheck.setOnClickListener(onClickListener);
    }

    public void setOnSelectClickListener(View.OnClickListener onClickListener) {
        this.addressSelectLayout.setOnClickListener(onClickListener);
    }

    /**
     * Inflating with attachToRoot true puts the layout inside this view. ButterKnife.bind must
     * come after, because the child views exist only once inflated.
     */
    public void init() {
        inflater.inflate(R.layout.view_address_item, this, true);
        ButterKnife.bind(this);
    }

}
