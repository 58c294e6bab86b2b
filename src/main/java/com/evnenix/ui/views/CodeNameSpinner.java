/*
 * Shows CodeName entries in a Spinner through an ArrayAdapter whose getCount reads the outer
 * hasHint flag. With a hint, one extra CodeName carrying the hint text is appended last and left
 * out of the count. It therefore sits at index getCount(), never appears in the drop-down, and is
 * reached only by setSelection. getView renders that slot as empty text with the hint. Both
 * setters add to the same adapter, so repeated calls append rather than replace.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnenix.data.api.responses.CodeName;

import java.util.List;

public class CodeNameSpinner extends Spinner {
    private CodeNameAdapter adapter;
    private boolean hasHint;
    private String hint;

    public CodeNameSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAdapter(context);
    }

    private void initAdapter(Context context) {
        hasHint = false;
        adapter = new CodeNameAdapter(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * With a hint, nothing counts as selected while the hidden hint slot is selected. Without a
     * hint, position 0 or -1 (no selection) counts as nothing, so the first real entry is treated
     * as empty.
     */
    public boolean isNothingSelected() {
        if (hasHint) {
            return getSelectedItemPosition() == getCount();
        }
        return getSelectedItemPosition() == 0 || getSelectedItemPosition() == -1;
    }

    public void setCodeNamesWithHint(List<CodeName> codeNames, String hint) {
        adapter.addAll(codeNames);

        CodeName codeName = new CodeName();
        codeName.name = hint;
        adapter.add(codeName);

        hasHint = true;
        this.hint = hint;

        setAdapter(adapter);
        // getCount excludes the hint, so for three codes this selects index 3, which is the hint
        // entry.
        setSelection(getCount());
    }

    public void selectDefaultItem() {
        if (hasHint) {
            setSelection(getCount());
        } else {
            setSelection(0);
        }
    }

    public void setCodeName(List<CodeName> codeNames) {
        adapter.addAll(codeNames);
        setAdapter(adapter);
    }

    /**
     * Matches by reference, not equals. A CodeName that is not the same instance as an adapter
     * item leaves the selection unchanged.
     */
    public void setSelection(CodeName codeName) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (codeName == adapter.getItem(i)) {
                setSelection(i);
            }
        }
    }

    @Override
    public CodeName getSelectedItem() {
        int selectedItemPosition = super.getSelectedItemPosition();
        // The invalid position -1 maps to null. The hint slot is returned as its CodeName, which
        // holds only the hint as its name.
        if (selectedItemPosition < 0) {
            return null;
        }
        return adapter.getItem(selectedItemPosition);
    }

    public class CodeNameAdapter extends ArrayAdapter<CodeName> {
        public CodeNameAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public CodeName getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            return hasHint && count > 0 ? count - 1 : count;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            CodeName codeName = this.getItem(position);
            v.setText(codeName.getValue());

            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean isHintItem = hasHint && position == getCount();

            TextView view = (TextView) super.getView(position, convertView, parent);

            if (isHintItem) {
                view.setText("");
                view.setHint(hint);
            } else {
                CodeName codeName = this.getItem(position);
                view.setText(codeName.getValue());
            }

            return view;
        }
    }
}
