/*
 * Lists Information entries, each row showing a title and a creation time, on top of EmptyAdapter,
 * with its own placeholder layout when empty. Each row holder is bound to its views through
 * ButterKnife, keeps the entry it last showed, and reports that entry to the
 * InformationSelectedListener on a tap. Every data row uses view type 1.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;
import com.evnenix.data.db.model.Information;
import com.evnenix.util.InformationUtil;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;

public class InformationAdapter extends EmptyAdapter {

    private static final String TAG = InformationAdapter.class.getSimpleName();

    private InformationSelectedListener listener;

    private List<Information> items = Collections.emptyList();

    public boolean hasItems() {
        return this.items.size() > 0;
    }

    /**
     * Replaces the list and redraws everything; an empty list with showEmpty set shows the
     * placeholder.
     */
    public void setItems(List<Information> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }



    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View v) {
            super(v);
        }
    }

    static class InformationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        InformationSelectedListener listener;

        @BindView(R.id.title_text_view)
        TextView titleTextView;

        @BindView(R.id.date_text_view)
        TextView dateTextView;

        Information information;

        public InformationViewHolder(View view, InformationSelectedListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            this.listener = listener;
        }

        /**
         * The date is shown as relative time. If createdAt cannot be parsed, the raw string is
         * shown instead.
         */
        public void bind(Information info) {
            this.information = info;
            try {
                this.dateTextView.setText(InformationUtil.formatRelativeTime(information.createdAt));
            } catch (ParseException e) {
                this.dateTextView.setText(information.createdAt);
            }
            this.titleTextView.setText(information.title);
        }

        @Override
        public void onClick(View v) {
            if(this.listener != null) {
                this.listener.onInformationSelected(information);
            }
        }
    }

    @Override
    int getDataCount() {
        return this.items.size();
    }

    @Override
    int getDataViewType(int position) {
        // All rows share one layout, so the position does not matter.
        return 1;
    }

    @Override
    int getDataItemCount() {
        // There are no header or footer rows, so this equals the data count.
        return this.items.size();
    }

    @Override
    RecyclerView.ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_empty_information, parent, false);

        ViewGroup.LayoutParams p = v.getLayoutParams();
        // Sized to the parent so the placeholder fills the list area.
        p.width = parent.getWidth();
        p.height = parent.getHeight();
        v.setLayoutParams(p);

        return new EmptyViewHolder(v);
    }

    @Override
    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_information, parent, false);
        // The listener is captured at creation, so set it before the list first lays out.
        return new InformationViewHolder(v, this.listener);
    }

    public void setListener(InformationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder needs no data, so only information rows are bound.
        if(holder instanceof InformationViewHolder) {
            ((InformationViewHolder) holder).bind(this.items.get(position));
        }
    }

    public interface InformationSelectedListener {

        void onInformationSelected(Information information);
    }
}
