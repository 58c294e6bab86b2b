/*
 * Feeds a RecyclerView with staff coordinate rows through the EmptyAdapter overrides. The rows
 * reuse the style-row layout and StyleItemView. The owner loads data with setStaffCoords or
 * appendStaffCoords, each of which refreshes the whole list. The owner also registers a favorite
 * listener, which is passed on every bind, and a StaffSelectListener, which is captured when each
 * holder is created. onBindViewHolder uses the adapter position directly as the list index. A tap
 * reports the coordinate last bound to that holder through the nested StaffSelectListener
 * interface.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.StaffCoord;
import com.evnenix.ui.views.StyleItemView;

import java.util.Collections;
import java.util.List;

public class StaffAdapter extends EmptyAdapter {

    /**
     * Starts as the immutable Collections.emptyList(), which is why appending into an empty list
     * replaces it instead of calling addAll.
     */
    private List<StaffCoord> staffCoords = Collections.emptyList();
    /**
     * When above zero, adds one footer row at the end of the count, typed 2 by getDataViewType.
     */
    private int footerCount = 0;
    /**
     * Read at bind time, so a new listener applies to rows as they are next bound.
     */
    private StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener;
    /**
     * Read at holder creation, so it must be set before rows are built for their taps to be
     * reported.
     */
    private StaffSelectListener staffSelectListener;

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        // Uses the parent's current width and height for the empty view so it fills the list area
        // rather than wrapping its content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_search, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = parent.getWidth();
        params.height = parent.getHeight();
        view.setLayoutParams(params);

        EmptyViewHolder viewHolder = new EmptyViewHolder(view);
        return viewHolder;
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 1 builds a coordinate row in the style-row layout; type 2 builds the bottom
            // footer.
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_view, parent, false);
                StyleViewHolder itemHolder = new StyleViewHolder(view, staffSelectListener);
                return itemHolder;
            case 2:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style_list_bottom, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(footerView);
                return footerViewHolder;
            default:
                return new StyleViewHolder(null, staffSelectListener);
        }
    }

    @Override
    int getDataCount() {
        return staffCoords.size();
    }

    @Override
    int getDataViewType(int position) {
        int viewType = 1;
        // The last position is the footer only while footerCount is positive; all other positions
        // are coordinate rows.
        if (position == getItemCount() - 1 && footerCount > 0) {
            viewType = 2;
        }

        return viewType;
    }

    @Override
    int getDataItemCount() {
        return staffCoords.size() + footerCount;
    }

    public void appendStaffCoords(List<StaffCoord> moreCoords) {
        // After an empty list is replaced, the adapter keeps the caller's list, and later appends
        // add into that same list object.
        if (staffCoords.size() == 0) {
            staffCoords = moreCoords;
        } else {
            staffCoords.addAll(moreCoords);
        }

        notifyDataSetChanged();
    }

    public boolean hasStaffCoords() {
        return staffCoords.size() > 0;
    }

    public void setStaffCoords(List<StaffCoord> coords) {
        this.staffCoords = coords;

        notifyDataSetChanged();
    }

    public void notifyStaffChangedAt(int position) {
        // No header precedes the rows, so the adapter position and the list index are the same
        // value.
        notifyItemChanged(position);
    }

    public void setFavoriteClickListener(StyleItemView.OnStyleItemFavoriteClickListener listener) {
        this.favoriteClickListener = listener;
    }

    public void setStaffSelectListener(StaffSelectListener listener) {
        this.staffSelectListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only coordinate holders are bound; the adapter position is used as the index into
        // staffCoords and is also passed on as the row position.
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder)holder).bind(staffCoords.get(position), position, favoriteClickListener);
        }
    }

    public final class StyleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final StyleItemView styleItemView;
        private StaffCoord staffCoord;
        private StaffSelectListener selectListener;

        public StyleViewHolder(View itemView, StaffSelectListener selectListener) {
            super(itemView);

            this.selectListener = selectListener;
            this.styleItemView = itemView.findViewById(R.id.style_item_view);
            this.itemView.setOnClickListener(this);
        }

        public void bind(StaffCoord staffCoord, int position, StyleItemView.OnStyleItemFavoriteClickListener favoriteClickListener) {
            this.staffCoord = staffCoord;
            // Hands the row position and favorite listener to StyleItemView together with the
            // coordinate.
            this.styleItemView.bindStaffCoord(staffCoord, position, favoriteClickListener);
        }

        @Override
        public void onClick(View view) {
            // Without a listener the tap is ignored, and before the first bind the reported
            // coordinate would be null.
            if (selectListener != null) {
                selectListener.onStaffSelected(staffCoord);
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the StaffCoord of a tapped row.
     */
    public interface StaffSelectListener {

        public void onStaffSelected(StaffCoord staffCoord);
    }

}
