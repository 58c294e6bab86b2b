/*
 * Feeds a RecyclerView of staff coordination details, filling the creation, type and count hooks
 * inherited from EmptyAdapter. Each detail row is a style item view that reports clicks to the
 * detail-selected listener and forwards favorite clicks through the listener passed at bind time.
 * A footer type and a full-size empty-state view are also provided. Details are either replaced or
 * appended, and each change triggers a full data-set refresh.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.StaffCoordDetail;
import com.evnenix.ui.listener.StaffCoordDetailSelectedListener;
import com.evnenix.ui.views.StyleItemView;

import java.util.Collections;
import java.util.List;

public class SearchStaffAdapter extends EmptyAdapter {

    /**
     * Starts as an immutable empty list, which is why addStaffDetails adopts the first list
     * instead of appending to it.
     */
    private List<StaffCoordDetail> staffDetails = Collections.emptyList();
    private StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener;
    private StaffCoordDetailSelectedListener detailSelectedListener;
    /**
     * Number of extra rows after the data. When positive, the last adapter position becomes a
     * footer.
     */
    private int extraCount = 0;


    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // The empty view takes the parent's current width and height so it fills the list area.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_search, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = parent.getWidth();
        layoutParams.height = parent.getHeight();
        view.setLayoutParams(layoutParams);
        return new EmptyViewHolder(view);
    }

    // View type 1 is a style item, 2 is the list footer
    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_view, parent, false);
                return new StyleViewHolder(view, detailSelectedListener);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
                return new FooterViewHolder(view);
            default:
                return new StyleViewHolder(null, detailSelectedListener);
        }
    }

    @Override
    int getDataCount() {
        return staffDetails.size();
    }

    @Override
    int getDataViewType(int position) {
        // With 3 details, extraCount 1 and getItemCount reporting 4, position 3 is the footer and
        // 0–2 are style items. With extraCount 0, every position is a style item.
        if (position == getItemCount() - 1 && extraCount > 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    int getDataItemCount() {
        // Counts data rows plus any footer rows, whereas getDataCount counts details only.
        return staffDetails.size() + extraCount;
    }

    /**
     * While the list is empty, the incoming list becomes the backing list itself, since the
     * immutable default cannot be appended to. Later calls append into that same list object.
     */
    public void addStaffDetails(List<StaffCoordDetail> details) {

        if (staffDetails.size() == 0) {
            staffDetails = details;
        } else {
            staffDetails.addAll(details);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the backing list reference and redraws every row.
     */
    public void setStaffDetails(List<StaffCoordDetail> staffDetails) {
        this.staffDetails = staffDetails;
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void setFavoriteClickListener(StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
    }

    /**
     * Holders capture this listener when they are created, so changes reach only holders created
     * afterwards.
     */
    public void setDetailSelectedListener(StaffCoordDetailSelectedListener detailSelectedListener) {
        this.detailSelectedListener = detailSelectedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder) holder).bind(staffDetails.get(position), position, favoriteClickListener);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private StaffCoordDetail staffDetail;
        public final StyleItemView styleItemView;
        private StaffCoordDetailSelectedListener listener;


        public StyleViewHolder(View view, StaffCoordDetailSelectedListener onItemClicked) {
            super(view);
            listener = onItemClicked;
            styleItemView = (StyleItemView) view.findViewById(R.id.style_item_view);
            // The whole item view handles clicks, reporting whichever detail was bound most
            // recently.
            itemView.setOnClickListener(this);
        }

        /**
         * The favorite listener is passed on every bind, so a new one takes effect as rows rebind.
         */
        public void bind(StaffCoordDetail details, int position, StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener) {
            staffDetail = details;
            styleItemView.bindStaffCoordDetail(details, position, favoriteClickListener);
        }

        @Override
        public void onClick(View view) {
            // A holder created without a listener ignores clicks.
            if (listener != null) {
                listener.onStaffCoordDetailSelected(staffDetail);
            }
        }
    }

}
