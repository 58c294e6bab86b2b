/*
 * Lets the user pick a delivery date and time from two spinners, or turn on the free switch, and
 * reports the choice to a listener. Arguments are read in onCreate, and the views are bound and
 * filled in onCreateView. After that, the switch and the spinners keep each other in step: turning
 * the switch on resets both spinners, and any spinner selection recomputes the switch. The select
 * button checks that a time is chosen unless the switch is on, then calls onDeliveryDateSelected
 * and onSelectionComplete. The listener is the target fragment if one is set, otherwise the host
 * activity.
 */
package com.evnenix.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.evnenix.R;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.ui.views.CodeNameSpinner;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDateFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.free_switch)
    SwitchCompat freeSwitch;

    @BindView(R.id.text)
    TextView textSpinner;

    @BindView(R.id.date_spinner)
    CodeNameSpinner dateSpinner;

    @BindView(R.id.time_spinner)
    CodeNameSpinner timeSpinner;

    @BindView(R.id.select_button)
    Button selectButton;

    private List<CodeName> dates;
    private List<CodeName> times;
    private CodeName defaultDate;
    private CodeName defaultTime;

    private OnDeliveryDateListener listener;

    /**
     * The selection is invalid only when the switch is off and no time is chosen. The date spinner
     * is not checked, so a missing date alone still passes. A toast is shown on failure.
     */
    private boolean validateSelection() {
        boolean valid = true;
        if (!freeSwitch.isChecked() && timeSpinner.isNothingSelected()) {
            valid = false;
        }

        if (!valid) {
            Toast.makeText(getActivity(), getString(R.string.error_delivery_date_empty), Toast.LENGTH_SHORT).show();
        }

        return valid;
    }

    /**
     * The date spinner is filled, with a hint entry, only when dates exist. The time spinner is
     * always filled. Each default is preselected when it was given.
     */
    private void updateSpinners() {
        if (dates != null) {
            dateSpinner.setCodeNamesWithHint(dates, getString(R.string.delivery_date_empty));
            if (defaultDate != null) {
                dateSpinner.setSelection(defaultDate);
            }
        }
        timeSpinner.setCodeName(times);
        if (defaultTime != null) {
            timeSpinner.setSelection(defaultTime);
        }
        // Checks the switch exactly when no time ended up selected. If that changes the switch,
        // its bound listener runs changeFree, and turning on resets both spinners to their default
        // items.
        freeSwitch.setChecked(timeSpinner.isNothingSelected());
    }

    public interface OnDeliveryDateListener {
        void onDeliveryDateSelected(boolean free, CodeName date, CodeName time);

        // 選択完了
        void onSelectionComplete();
    }

    /**
     * dates, currentDate and currentTime may be null; they are then left out of the bundle. times
     * is always stored. Null dates hides the date spinner and makes the reported date null.
     */
    public static DeliveryDateFragment newInstance(
            ArrayList<CodeName> dates, ArrayList<CodeName> times, CodeName currentDate, CodeName currentTime)
    {
        DeliveryDateFragment fragment = new DeliveryDateFragment();
        Bundle arg = new Bundle();
        if (dates != null) {
            arg.putParcelableArrayList("dates", dates);
        }
        arg.putParcelableArrayList("times", times);
        if (currentDate != null) {
            arg.putParcelable("default_date", currentDate);
        }
        if (currentTime != null) {
            arg.putParcelable("default_time", currentTime);
        }
        fragment.setArguments(arg);
        return fragment;
    }

    private void updateFreeSwitch() {
        // For example, a chosen date with no time gives false, and the switch turns off.
        boolean free = dateSpinner.isNothingSelected() && timeSpinner.isNothingSelected();
        freeSwitch.setChecked(free);
    }

    /**
     * Turning the switch on moves both spinners to their default item. Turning it off only
     * recomputes it from the spinners, so if both are still on nothing, the switch turns back on.
     */
    private void updateSpinnerState() {
        if (freeSwitch.isChecked()) {
            dateSpinner.selectDefaultItem();
            timeSpinner.selectDefaultItem();
        } else {
            updateFreeSwitch();
        }
    }

    private void updateTextAppearance(boolean isChecked) {
        // The switch and the text beside the spinners always get opposite styles. For example,
        // when checked, the switch gets Check and the text gets UnCheck.
        int checked = isChecked ? R.style.DeliveryDateSwitch_Check : R.style.DeliveryDateSwitch_UnCheck;
        int unchecked = isChecked ? R.style.DeliveryDateSwitch_UnCheck : R.style.DeliveryDateSwitch_Check;

        freeSwitch.setTextAppearance(getActivity(), checked);
        textSpinner.setTextAppearance(getActivity(), unchecked);
    }

    @OnCheckedChanged(R.id.free_switch)
    public void changeFree() {
        updateSpinnerState();
        updateTextAppearance(freeSwitch.isChecked());
    }


    @OnItemSelected(R.id.date_spinner)
    public void selectDate() {
        updateFreeSwitch();
    }

    @OnItemSelected(R.id.time_spinner)
    public void selectTime() {
        updateFreeSwitch();
    }

    @OnClick(R.id.select_button)
    public void selectDelivery() {
        // Values are read before validation; the date is null when no dates were given. Nothing is
        // reported if validation fails or no listener is attached.
        boolean free = freeSwitch.isChecked();
        CodeName codeNameOfDate = dates != null ? dateSpinner.getSelectedItem() : null;
        CodeName codeNameOfTime = timeSpinner.getSelectedItem();

        if (!validateSelection()) {
            return;
        }

        if (listener != null) {
            listener.onDeliveryDateSelected(free, codeNameOfDate, codeNameOfTime);
            listener.onSelectionComplete();
        }
    }

    // region LifeCycle
    @Override
    public void onAttach(Activity activity) {
        // A target fragment takes priority over the activity as listener. Whichever one is used
        // must implement OnDeliveryDateListener, or attaching fails with a ClassCastException.
        super.onAttach(activity);

        // from target fragment
        Fragment parentFragment = getTargetFragment();
        if (parentFragment != null) {
            try {
                listener = (OnDeliveryDateListener) parentFragment;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnDeliveryDateListener");
            }
        }
        // from activity
        else {
            try {
                listener = (OnDeliveryDateListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnDeliveryDateListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Keys missing from the bundle leave the matching field null.
            dates = getArguments().getParcelableArrayList("dates");
            times = getArguments().getParcelableArrayList("times");
            defaultDate = getArguments().getParcelable("default_date");
            defaultTime = getArguments().getParcelable("default_time");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_date, container, false);
        unbinder = ButterKnife.bind(this, view);

        // INVISIBLE keeps the spinner's space in the layout while hiding it.
        dateSpinner.setVisibility(dates == null ? View.INVISIBLE : View.VISIBLE);

        // Must come after bind, because it uses the bound views, and their listeners are already
        // active.
        updateSpinners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Until the fragment is attached again, the select button validates but reports nothing.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    // endregion
}
