/*
 * Shows a list of addresses followed by one footer row, and passes taps on rows and on the footer
 * to an AddressAdapterListener. Row holders wrap AddressItemView and call back into the adapter
 * with their adapter position. The adapter looks up the address and either reports it as chosen in
 * select mode, or moves the selected position and redraws. The footer holds an add action and an
 * optional button that acts on the address at selectedPosition.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.Address;
import com.evnenix.ui.views.AddressItemView;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ViewType {
        STYLE,
        FOOTER
    }

    private List<Address> addresses = new ArrayList<>();

    private boolean selectMode;

    private boolean showFooterButton = false;

    private AddressListAdapter.AddressAdapterListener listener;

    /**
     * Index of the highlighted address when not in select mode. bind compares each row's position
     * against it, and the footer button reports the address at this index.
     */
    private int selectedPosition = 0;

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, which is present even when the list is empty, so an empty
        // list still shows the add action.
        return this.addresses.size() + 1;
    }

    /**
     * In select mode the tapped address goes to the listener and the highlight stays put.
     * Otherwise the highlight moves and the whole list redraws, so both the old and the new row
     * rebind.
     */
    private void onItemClick(int position) {
        if(selectMode) {
            if(this.listener != null) {
                Address address = getAddress(position);
                this.listener.onAddressChosen(address);
            }
        } else {
            this.selectedPosition = position;
            this.notifyDataSetChanged();
        }
    }

    private void onItemEdit(int position) {
        Address address = getAddress(position);
        if(this.listener != null) {
            this.listener.onAddressEdit(address);
        }
    }

    private void onAddClicked() {
        if(this.listener != null) {
            this.listener.onAddAddress();
        }
    }

    private void onFooterAddressAction() {
        if(this.listener != null) {
            this.listener.onSelectedAddressAction(getAddress(this.selectedPosition));
        }
    }

    private void onLinkClicked() {
        if(this.listener != null) {
            this.listener.onLinkClick();
        }
    }

    private Address getAddress(int position) {
        return this.addresses.get(position);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    public GridLayoutManager createLayoutManager(Context context) {
        return new GridLayoutManager(context, 1);
    }

    /**
     * Uses indexOf, so the match follows Address equality and only the first match is removed. An
     * address that is not in the list changes nothing.
     */
    public void removeAddress(Address address) {
        int pos = this.addresses.indexOf(address);
        if(pos != -1) {
            this.addresses.remove(pos);
            this.notifyItemRemoved(pos);
        }
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        this.notifyDataSetChanged();
    }

    /**
     * Read when rows bind and when a footer holder is built, so a change reaches the footer only
     * once a new footer holder is created.
     */
    public void setShowFooterButton(boolean showFooterButton) {
        this.showFooterButton = showFooterButton;
    }

    public void setListener(AddressListAdapter.AddressAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify; rows show the new highlight when they next bind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the last address is the footer. With 3 addresses, position 3 is
        // the footer.
        if (position >= this.addresses.size()) {
            return ViewType.FOOTER.ordinal();
        } else {
            return ViewType.STYLE.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer needs no binding, because its views are set up in its constructor.
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder) holder).bind(this.getAddress(position), position == this.selectedPosition);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // View types are enum ordinals from getItemViewType, so this maps them back to the enum.
        ViewType type = ViewType.values()[viewType];

        switch (type) {
            case FOOTER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_footer, parent, false);
                vh = new FooterViewHolder(view);
                break;
            }
            default: {
                final AddressItemView itemView = new AddressItemView(parent.getContext());
                vh = new StyleViewHolder(itemView);
                break;
            }
        }

        return vh;
    }

    private final class StyleViewHolder extends RecyclerView.ViewHolder{

        AddressItemView addressView;

        public StyleViewHolder(@NonNull View v) {
            super(v);
            this.addressView = (AddressItemView) v;

            // Both the check control and a tap on the row lead to onItemClick, while the delete
            // control is wired to edit.
            addressView.setOnCheckClickListener(this::onCheckClick);
            addressView.setOnDeleteClickListener(this::onEditClick);
            addressView.setOnHomeCheckClickListener(this::onLinkClick);
            addressView.setOnSelectClickListener(this::onItemTap);
        }

        private void onCheckClick(View v) {
            AddressListAdapter.this.onItemClick(getAdapterPosition());
        }

        private void onEditClick(View v) {
            AddressListAdapter.this.onItemEdit(getAdapterPosition());
        }

        private void onLinkClick(View v) {
            AddressListAdapter.this.onLinkClicked();
        }

        private void onItemTap(View v) {
            AddressListAdapter.this.onItemClick(getAdapterPosition());
        }

        public void bind(Address address, boolean selected) {
            addressView.bindAddress(address, showFooterButton, selectMode, selected);
        }
    }

    private final class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(@NonNull View v) {
            super(v);

            v.findViewById(R.id.footer_add).setOnClickListener(this::onAddClick);
            TextView linkTextView = (TextView) v.findViewById(R.id.footer_layout_text);
            linkTextView.setText(R.string.delivery_address_add);

            View footerButton = v.findViewById(R.id.footer_button);

            footerButton.setOnClickListener(this::onFooterClick);

            // GONE rather than INVISIBLE, so the hidden button takes up no space.
            footerButton.setVisibility(showFooterButton ? View.VISIBLE : View.GONE);
        }

        private void onAddClick(View v) {
            AddressListAdapter.this.onAddClicked();
        }

        private void onFooterClick(View v) {
            AddressListAdapter.this.onFooterAddressAction();
        }
    }

    public interface AddressAdapterListener {
        void onAddressEdit(Address address);
        void onSelectedAddressAction(Address address);
        void onLinkClick();
        void onAddAddress();
        void onAddressChosen(Address address);
    }
}
