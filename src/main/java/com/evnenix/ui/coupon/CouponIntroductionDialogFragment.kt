/*
 * Shows a full-screen dialog with a message passed in its arguments. Tapping OK calls the caller's
 * onConfirm with the dialog. Tapping close or the layout dismisses it. show builds the fragment
 * through newInstance, attaches the callbacks and adds it to the given fragment's child fragment
 * manager. onCreateDialog binds views with ButterKnife, and onDismiss releases that binding.
 */
package com.evnenix.ui.coupon

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.evnenix.R

class CouponIntroductionDialogFragment : DialogFragment() {
    @BindView(R.id.dialog_layout)
    lateinit var dialogLayout: ConstraintLayout
    @BindView(R.id.text)
    lateinit var text: TextView
    @BindView(R.id.ok_button)
    lateinit var okButton: Button
    @BindView(R.id.close_button)
    lateinit var closeButton: Button
    private lateinit var unbinder: Unbinder
    /**
     * Set only by show and kept on the instance, not in arguments. A fragment the system recreates
     * therefore has none, and OK then does nothing.
     */
    private var callbacks: CouponIntroductionCallbacks? = null

    interface CouponIntroductionCallbacks {
        fun onConfirm(dialog: Dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.fragment_coupon_introduction_dialog)
        unbinder = ButterKnife.bind(this, dialog)

        // Without arguments no text or listeners are set, so the layout shows but none of its
        // buttons respond.
        arguments?.let {
            text.text = it.getString(MESSAGE_KEY)
            dialogLayout.setOnClickListener {
                dismiss()
            }
            okButton.setOnClickListener {
                // OK does not dismiss by itself; the callback receives the dialog and decides
                // whether to close it.
                callbacks?.onConfirm(dialog)
            }
            closeButton.setOnClickListener { dismiss() }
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
        // MATCH_PARENT on both axes plus a transparent window background let the dialog's own
        // layout fill the screen and draw any backdrop.
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val MESSAGE_KEY = "message_key"
        private const val DIALOG_FRAGMENT_TAG = "coupon_introduction_dialog"

        /**
         * The message travels in the arguments Bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(message: String) = CouponIntroductionDialogFragment().apply {
            arguments = Bundle().apply {
                putString(MESSAGE_KEY, message)
            }
        }

        @JvmStatic
        fun show(fragment: Fragment, message: String, callbacks: CouponIntroductionCallbacks) =
            newInstance(message)
                .apply { this.callbacks = callbacks }
                .show(fragment.childFragmentManager, DIALOG_FRAGMENT_TAG)
    }
}
