/*
 * Shows a full-screen error dialog with a title, a message and one or two buttons, built from
 * strings stored in the fragment arguments. The companion's show helpers call newInstance to pack
 * the four strings into a Bundle, attach the caller's ErrorCallbacks and show the fragment under
 * one shared tag. onCreateDialog inflates the layout, binds the views with ButterKnife and fills
 * them from the arguments. onStart then stretches the window and clears its background, and
 * onDismiss releases the view bindings.
 */
package com.evnenix.ui.error

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.evnenix.R

class ErrorDialogFragment : DialogFragment() {

    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.text) lateinit var text: TextView
    @BindView(R.id.dialog_layout) lateinit var dialogLayout: ConstraintLayout
    @BindView(R.id.first_button) lateinit var firstButton: Button
    @BindView(R.id.second_button) lateinit var secondButton: Button

    /**
     * Button clicks are only reported to the host, and neither button closes the dialog by itself,
     * so the receiver is handed the Dialog in order to close it.
     */
    interface ErrorCallbacks {
        fun onFirstButtonClick(dialog: Dialog)
        fun onSecondButtonClick(dialog: Dialog)
    }

    /**
     * Set only by the show helpers; while it is null, taps on either button do nothing.
     */
    private var callbacks: ErrorCallbacks? = null

    private lateinit var unbinder: Unbinder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.fragment_error_dialog)
        // Binds against the dialog rather than a fragment view, because the content is set on the
        // Dialog directly; the Unbinder is released in onDismiss.
        unbinder = ButterKnife.bind(this, dialog)
        // If arguments is null, the views keep their layout defaults and no click listeners are
        // set.
        arguments?.let {
            title.text = it.getString(TITLE_KEY)
            text.text = it.getString(MESSAGE_KEY)
            // Tapping the root layout, which fills the window after onStart, closes the dialog.
            dialogLayout.setOnClickListener {
                dismiss()
            }
            firstButton.text = it.getString(FIRST_BUTTON_KEY)
            firstButton.setOnClickListener {
                callbacks?.onFirstButtonClick(dialog)
            }
            val secondButtonText = it.getString(SECOND_BUTTON_KEY)
            secondButton.text = secondButtonText
            // An empty second label hides the button, e.g. show(..., "OK", "", cb) gives a
            // single-button dialog.
            secondButton.visibility =
                if (secondButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            secondButton.setOnClickListener {
                callbacks?.onSecondButtonClick(dialog)
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        unbinder.unbind()
    }

    override fun onStart() {
        super.onStart()
        // makes dialog to be full screen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A transparent window background lets the layout draw its own backdrop across the
        // full-screen window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the dialog window from taking input focus.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    companion object {
        private const val TITLE_KEY = "title_key"
        private const val MESSAGE_KEY = "message_key"
        private const val FIRST_BUTTON_KEY = "first_button_key"
        private const val SECOND_BUTTON_KEY = "second_button_key"

        fun newInstance(
            title: String,
            message: String,
            firstButtonText: String,
            secondButtonText: String
        ): ErrorDialogFragment {
            val fragment = ErrorDialogFragment()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putString(MESSAGE_KEY, message)
            args.putString(FIRST_BUTTON_KEY, firstButtonText)
            args.putString(SECOND_BUTTON_KEY, secondButtonText)
            fragment.arguments = args
            return fragment
        }

        /**
         * Both show overloads use this one tag, so the dialog carries the same tag in either
         * fragment manager.
         */
        private const val TAG = "tag"

        fun show(
            fragment: Fragment,
            title: String,
            message: String,
            firstButtonText: String,
            secondButtonText: String,
            callbacks: ErrorCallbacks
        ) {
            newInstance(title, message, firstButtonText, secondButtonText).also {
                it.callbacks = callbacks
            }.show(fragment.childFragmentManager, TAG)
        }

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            title: String,
            message: String,
            firstButtonText: String,
            secondButtonText: String,
            callbacks: ErrorCallbacks
        ) {
            newInstance(title, message, firstButtonText, secondButtonText).also {
                it.callbacks = callbacks
            }.show(activity.supportFragmentManager, TAG)
        }
    }
}
