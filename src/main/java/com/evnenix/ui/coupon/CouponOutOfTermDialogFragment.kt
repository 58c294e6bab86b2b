/*
 * Shows the dialog the coupon screen opens when a tapped coupon is not available. show adds a new
 * instance to the activity's support fragment manager. onCreateDialog inflates the layout, binds
 * it with ButterKnife and makes both the layout and its button dismiss. onDismiss releases that
 * binding.
 */
package com.evnenix.ui.coupon

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.evnenix.R

class CouponOutOfTermDialogFragment : DialogFragment() {
    @BindView(R.id.dialog_layout)
    lateinit var dialogLayout: ConstraintLayout
    @BindView(R.id.button)
    lateinit var button: Button
    private lateinit var unbinder: Unbinder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.fragment_coupon_out_of_term_dialog)
        // The unbinder made here is released in onDismiss, so the bound views are valid only
        // between the two.
        unbinder = ButterKnife.bind(this, dialog)

        // Both the layout and the button only dismiss; nothing is reported back to the caller.
        dialogLayout.setOnClickListener {
            dismiss()
        }
        button.setOnClickListener {
            dismiss()
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        unbinder.unbind()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Full screen with a transparent window background, as in the introduction dialog, so the
        // layout's own background shows.
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val DIALOG_FRAGMENT_TAG = "coupon_out_of_term"

        fun newInstance() = CouponOutOfTermDialogFragment()

        @JvmStatic
        fun show(activity: FragmentActivity) {
            newInstance().show(activity.supportFragmentManager, DIALOG_FRAGMENT_TAG)
        }
    }
}
