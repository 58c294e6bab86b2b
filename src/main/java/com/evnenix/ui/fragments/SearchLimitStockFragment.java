/*
 * Fragment built on the shared base class that can be registered as an AdapterView item-click
 * listener.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

public class SearchLimitStockFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
