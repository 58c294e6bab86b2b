/*
 * Shows size conditions as text rows, each displaying the condition's size name, and reuses
 * recycled rows through a ViewHolder kept in the view tag.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.db.model.SizeCondition;

import java.util.List;

public class SearchLimitSizeAdapter extends ArrayAdapter<SizeCondition> {
    static class ViewHolder {
        public TextView text;
    }

    private final List<SizeCondition> sizeConditions;
    private final LayoutInflater inflater;


    /**
     * The resource argument goes only to the superclass; rows always use the fixed search item
     * layout.
     */
    public SearchLimitSizeAdapter(Context context, int resource, List<SizeCondition> sizeConditions) {
        super(context, resource, sizeConditions);
        inflater = LayoutInflater.from(context);
        this.sizeConditions = sizeConditions;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_limit_item, parent, false);

            ViewHolder holder = null;
            holder = new ViewHolder();
            holder.text = convertView.findViewById(R.id.text_view);
            convertView.setTag(holder);
        }
        // The holder is read back from the tag in both paths, so a freshly inflated row and a
        // recycled one are bound the same way.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.text.setText(sizeConditions.get(position).sizeName);
        return convertView;
    }
}
