/*
 * Shows sort conditions as text rows, each displaying the condition's name. It uses the same item
 * layout as the size list and a tag-held ViewHolder for recycling.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.db.model.SortCondition;

import java.util.Collections;
import java.util.List;

public class SearchLimitSortAdapter extends ArrayAdapter<SortCondition> {
    static class ViewHolder {
        public TextView text;
    }

    private LayoutInflater inflater;
    /**
     * The empty default is replaced in the constructor; getView indexes this field by position.
     */
    private List<SortCondition> sortConditions = Collections.emptyList();

    /**
     * The resource id is handed only to the superclass; getView inflates the fixed search item
     * layout itself.
     */
    public SearchLimitSortAdapter(Context context, int resource, List<SortCondition> sortConditions) {
        super(context, resource, sortConditions);
        inflater = LayoutInflater.from(context);
        this.sortConditions = sortConditions;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_search_limit_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) rowView.findViewById(R.id.text_view);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        SortCondition sort = sortConditions.get(position);
        viewHolder.text.setText(sort.sortConditionName);

        return rowView;
    }
}
