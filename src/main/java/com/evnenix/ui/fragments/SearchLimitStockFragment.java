package com.evnenix.ui.fragments;

import android.widget.AdapterView;

public class SearchLimitStockFragment extends BaseFragment implements AdapterView.OnItemClickListener {
}
