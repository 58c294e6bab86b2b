/*
 * Shows a list of search groups of one type, chosen by the type parameter, each expandable into
 * its children. Groups are supplied through setGroups and read by position. Every group uses the
 * parent row layout and every child uses the child row layout. The icon column is shown or hidden
 * for the whole list by the constructor flag, and group and child ids come from their database
 * models.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.activeandroid.Model;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evnenix.R;
import com.evnenix.data.db.model.SearchChild;
import com.evnenix.data.db.model.SearchGroup;

import java.util.Collections;
import java.util.List;

public class SearchLimitExpandableAdapter<T extends SearchGroup> extends BaseExpandableListAdapter {

    LayoutInflater inflater;
    /**
     * Starts as an immutable empty list, so counts are zero before setGroups is called.
     */
    List<T> groups = Collections.emptyList();
    /**
     * Fixed at construction and applied to every group row.
     */
    private boolean showIcon;

    public SearchLimitExpandableAdapter(Context context, boolean showIcon) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showIcon = showIcon;
    }

    private View getParentView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder parentViewHolder;
        // Only one group layout is used, so a recycled view always carries a ParentViewHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_search_parent, parent, false);
            parentViewHolder = new ParentViewHolder(convertView);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }
        parentViewHolder.bind(convertView.getContext(), getGroup(groupPosition), isExpanded, showIcon);
        return convertView;
    }

    @Override
    public SearchChild getChild(int groupPosition, int childPosition) {
        return (SearchChild) getGroup(groupPosition).getChild().get(childPosition);
    }

    @Override
    public SearchGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Replaces the reference only; the caller must call notifyDataSetChanged to redraw.
     */
    public void setGroups(List<T> groups) {
        this.groups = groups;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Children must be database models; the Long id is unboxed to the primitive return, so it
        // must be non-null. The same holds for groups in getGroupId.
        return ((Model) getChild(groupPosition, childPosition)).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_search_child, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        viewHolder.bind(getChild(groupPosition, childPosition), isLastChild);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group must be non-null and have a non-null child list, since its size is read
        // directly.
        return getGroup(groupPosition).getChild().size();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return ((Model) getGroup(groupPosition)).getId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return getParentView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ChildViewHolder {
        TextView nameView;

        public ChildViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
        }

        /**
         * Shows the plain title, without the count that the main search list uses.
         */
        public void bind(SearchChild bindItem, boolean isLastChild) {
            nameView.setText(bindItem.getTitle());
        }
    }

    public class ParentViewHolder {
        ImageView icon;
        TextView title;

        FrameLayout iconLayout;
        View marginView;
        public ParentViewHolder(View itemView) {
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.name);
            iconLayout = (FrameLayout) itemView.findViewById(R.id.icon_layout);
            marginView = itemView.findViewById(R.id.margin_view);
        }

        /**
         * Starts a Glide load into the icon and hides the image when the URL is empty, keeping its
         * space in the layout.
         */
        private void loadIcon(Context context, String iconUrl) {
            ((RequestBuilder) Glide.with(context).load(iconUrl).dontAnimate()).into(icon);
            icon.setVisibility(iconUrl.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }


        /**
         * With showIcon set, the icon column replaces the margin and the group's icon URL is
         * loaded. Without it, the margin is shown and no load starts.
         */
        public void bind(Context context, SearchGroup brand, boolean nextSelectable, boolean showIcon) {
            title.setText(brand.getTitle(context));
            if (showIcon) {
                iconLayout.setVisibility(View.VISIBLE);
                marginView.setVisibility(View.GONE);
                loadIcon(context, brand.getIconUrl());
            } else {
                iconLayout.setVisibility(View.GONE);
                marginView.setVisibility(View.VISIBLE);
            }
        }

    }
}
