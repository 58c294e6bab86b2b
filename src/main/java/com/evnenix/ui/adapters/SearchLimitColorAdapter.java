/*
 * Lists color choices as rows that each show the color group name next to a swatch tinted with
 * that group's RGB value. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.db.model.Color;

import java.util.Collections;
import java.util.List;

public class SearchLimitColorAdapter extends ArrayAdapter<Color> {
    static class ViewHolder {
        public TextView colorText;
        public ImageView colorImage;
    }

    private LayoutInflater inflater;
    /**
     * Holds the same list reference passed to the superclass; getView reads rows by position from
     * this field.
     */
    private List<Color> colors = Collections.emptyList();

    /**
     * The resource id goes only to the superclass; getView always inflates its own color row
     * layout.
     */
    public SearchLimitColorAdapter(Context context, int resource, List<Color> colors) {
        super(context, resource, colors);
        inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_search_limit_color, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.colorText = (TextView) rowView.findViewById(R.id.color_text_view);
            viewHolder.colorImage = (ImageView) rowView.findViewById(R.id.color_image_view);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        Color color = colors.get(position);
        viewHolder.colorText.setText(color.colorGroupName);
        // mutate() keeps the tint local to this row's drawable. An empty RGB falls back to white;
        // otherwise "#" is prepended for parseColor.
        GradientDrawable drawable = (GradientDrawable) viewHolder.colorImage.getDrawable().mutate();
        if (!TextUtils.isEmpty(color.colorGroupRGB)) {
            drawable.setColor(android.graphics.Color.parseColor("#" + color.colorGroupRGB));
        } else {
            drawable.setColor(android.graphics.Color.WHITE);
        }

        return rowView;
    }
}
