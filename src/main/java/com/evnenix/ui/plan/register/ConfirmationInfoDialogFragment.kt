/*
 * Shows a full-screen dialog with a transparent window background, a text containing one tappable
 * link, and a button. show() creates the fragment, stores the caller's callbacks and attaches it
 * to the given fragment's child fragment manager. onCreateDialog inflates the layout, binds views
 * with ButterKnife and builds the linked text; onStart sizes the window, and onDismiss releases
 * the bindings. Tapping the link passes the Dialog to the callbacks, while tapping the button or
 * the root layout dismisses it.
 */
package com.evnenix.ui.plan.register

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Pair
import android.view.View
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

class ConfirmationInfoDialogFragment : DialogFragment() {

    @BindView(R.id.button)
    lateinit var button: Button

    @BindView(R.id.dialog_layout)
    lateinit var dialogLayout: ConstraintLayout

    @BindView(R.id.link_text)
    lateinit var linkText: TextView

    private lateinit var unbinder: Unbinder

    /**
     * Set only by show() and held in memory, not in the fragment arguments; while it is null, the
     * safe call makes taps on the link do nothing.
     */
    private var callbacks: ConfirmationInfoDialogCallbacks? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateDialog has built the dialog, so the window exists here; the flag
        // stops the dialog window from taking input focus.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.fragment_confirmation_info_dialog)
            // Binds the annotated views from the dialog's content, so it must follow
            // setContentView; the returned Unbinder is released in onDismiss.
            unbinder = ButterKnife.bind(this@ConfirmationInfoDialogFragment, this)
            dialogLayout.setOnClickListener { this@ConfirmationInfoDialogFragment.dismiss() }
            // Each pair holds a text piece and whether it becomes the link; appending them in
            // order places the link between the start and end text.
            val strings: MutableList<Pair<String, Boolean>> = arrayListOf()
            strings.add(Pair(getString(R.string.confirmation_info__link_text_start), false))
            strings.add(Pair(getString(R.string.confirmation_info__link_text_link), true))
            strings.add(Pair(getString(R.string.confirmation_info__link_text_end), false))
            val spannableString = SpannableStringBuilder()
            // pos is the start offset of the current piece; for example, with a 5-character start
            // and a 4-character link, the span covers offsets 5 to 9.
            var pos = 0
            strings.forEach { str ->
                spannableString.append(str.first)
                if (str.second) {
                    val spanForeground = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            callbacks?.onLinkClicked(this@apply)
                        }
                    }
                    spannableString.setSpan(spanForeground, pos, pos + str.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                pos += str.first.length
            }
            linkText.text = spannableString
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
            linkText.movementMethod = LinkMovementMethod.getInstance()
            button.setOnClickListener { this@ConfirmationInfoDialogFragment.dismiss() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        unbinder.unbind()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    interface ConfirmationInfoDialogCallbacks {
        fun onLinkClicked(dialog: Dialog)
    }

    companion object {
        fun newInstance() = ConfirmationInfoDialogFragment()

        @JvmStatic
        fun show(fragment: Fragment, callbacks: ConfirmationInfoDialogCallbacks) {
            val modal = newInstance()
            modal.callbacks = callbacks
            modal.show(fragment.childFragmentManager, "confirmation_info_dialog")
        }
    }
}
