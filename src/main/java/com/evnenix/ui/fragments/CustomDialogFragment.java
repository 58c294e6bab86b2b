/*
 * Builds a configurable dialog fragment whose whole configuration travels in its arguments Bundle,
 * so the platform can recreate it from the same options. Builder collects options and
 * buildArguments writes them under the Key names; onCreateDialog reads the mode and hands off to
 * an alert, progress or externally created dialog; applyOptions then sets up cancel, dismiss and
 * key listeners. Every callback interface is resolved the same way: the target fragment first,
 * then this fragment itself (for subclasses), then the hosting activity. Each callback receives
 * the request code and the caller's parameter Bundle, so one receiver can tell several dialogs
 * apart.
 */
package com.evnenix.ui.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * A restored instance dismisses itself in onCreate, and by default the dialog is also dismissed in
 * onStop, so it does not outlive the host going to the background.
 */
public class CustomDialogFragment extends DialogFragment {

    /**
     * Notified from the dialog's cancel listener, which is installed only when the ON_CANCEL
     * argument is true; if none of the three possible receivers implements it, setCancelCallback
     * throws.
     */
    public interface CancelCallbacks {

        void onDialogCancelled(Dialog dialog, int requestCode, Bundle parameter);
    }

    /**
     * Installed only when the ON_DISMISS argument is true, with the same receiver lookup and the
     * same exception when nobody implements it.
     */
    public interface DismissCallbacks {

        void onDialogDismissed(Dialog dialog, int requestCode, Bundle parameter);
    }

    /** Override onKey to do something.
     * @see DialogInterface.OnKeyListener */
    public interface KeyCallbacks {

        /** @return true in order to prevent system key handler to do something. */
        boolean onDialogKey(Dialog dialog, int requestCode, Bundle parameter, int keyCode, KeyEvent event);

    }

    /** Receives onClick events when the user selects a button. */
    public static interface Callbacks {

        /** @see DialogInterface.OnClickListener */
        void onPositive(Dialog dialog, int requestCode, Bundle parameter);

        /** @see DialogInterface.OnClickListener */
        void onNegative(Dialog dialog, int requestCode, Bundle parameter);

        /** @see DialogInterface.OnClickListener */
        void onNeutral(Dialog dialog, int requestCode, Bundle parameter);
    }

    /** Creates and configures a new instance of {@link CustomDialogFragment}. */
    public static class Builder {

        /**
         * Read in applyOptions and applied to the dialog, to outside-touch cancelling and to the
         * fragment itself; false also keeps the back key from cancelling.
         */
        protected boolean cancelable = true;

        /**
         * When true, onStop calls dismissAllowingStateLoss, so the dialog closes as soon as the
         * host stops.
         */
        protected boolean dismissWhenBackground = true;

        /**
         * Returned to every callback; setTargetFragment also uses it as the target request code.
         */
        protected int requestCode;

        protected Fragment targetFragment;

        /**
         * Handed back unchanged to every callback and to PreCreateDialog; it may be null and is
         * stored as is.
         */
        protected Bundle parameter;

        protected int layout;

        /**
         * String resource id; 0 equals Resources.ID_NULL and means no title, so the key is left
         * out of the arguments.
         */
        protected int title;

        /**
         * Only shown when title is 0, because the readers check the resource key first.
         */
        protected String titleText;

        /**
         * Same rule as title: 0 leaves the key out, and the resource id wins over messageText.
         */
        protected int message;

        protected String messageText;

        /**
         * Setting this or negativeButton also sets hasCallback; a 0 id leaves the button out of
         * the dialog.
         */
        protected int positiveButton;

        protected int negativeButton;

        /**
         * Builder has no setter for this; being protected, it can be assigned directly by a
         * subclass.
         */
        protected int neutralButton;

        protected int icon;

        protected boolean hasCallback;

        /**
         * Each of these three flags makes applyOptions install the matching listener, and that
         * install throws if no receiver implements the interface.
         */
        protected boolean onCancel;

        protected boolean onDismiss;

        protected boolean onKey;

        /**
         * When true, createAlertDialog calls preCreateDialog just before builder.create(); the
         * progress and creator modes ignore it.
         */
        protected boolean preCreate;

        /**
         * 0 keeps the default look; any other value makes onCreate call setStyle(STYLE_NO_FRAME,
         * theme), and progress mode also passes it to the ProgressDialog constructor.
         */
        protected int theme = 0;

        // 2: alert dialog, 3: progress dialog, 11: dialog made by a DialogCreator
        private int dialogMode = 2;

        /**
         * Only progress mode reads this; true shows an ongoing animation instead of a numeric
         * progress value.
         */
        private boolean indeterminate = true;

        /**
         * Passed straight to ProgressDialog.setProgressStyle, where 0 is STYLE_SPINNER.
         */
        private int progressStyle = 0;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Accepts any int, but only 2, 3 and 11 are handled; any other value makes onCreateDialog
         * throw when the dialog is shown.
         */
        public Builder setDialogMode(int mode) {
            this.dialogMode = mode;
            return this;
        }

        public Builder setDismissWhenBackground(boolean dismissWhenBackground) {
            this.dismissWhenBackground = dismissWhenBackground;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = message;
            return this;
        }

        public Builder setMessageText(String messageText) {
            this.messageText = messageText;
            return this;
        }

        public Builder setNegativeButton(int negativeButton) {
            this.negativeButton = negativeButton;
            this.hasCallback = true;
            return this;
        }

        public Builder setParameter(Bundle parameter) {
            this.parameter = parameter;
            return this;
        }

        public Builder setPositiveButton(int positiveButton) {
            this.positiveButton = positiveButton;
            this.hasCallback = true;
            return this;
        }

        public Builder setRequestCode(int code) {
            this.requestCode = code;
            return this;
        }

        /**
         * Also sets the request code, replacing any earlier setRequestCode value; the target is
         * checked first whenever a callback receiver is looked up.
         */
        public Builder setTargetFragment(int requestCode, Fragment target) {
            this.requestCode = requestCode;
            this.targetFragment = target;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = title;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * The target is set only when non-null, so without one the callback lookups fall back to
         * this fragment or the activity.
         */
        private CustomDialogFragment attachArguments(CustomDialogFragment fragment, Bundle arguments) {
            if (targetFragment != null) {
                fragment.setTargetFragment(targetFragment, requestCode);
            }
            fragment.setArguments(arguments);
            return fragment;
        }

        /** @return arguments for the dialog fragment built from the current options */
        protected Bundle buildArguments() {
            // Optional values are written only when set, so readers can use containsKey to tell
            // unset from set; for example title 0 with titleText "Hi" yields only TITLE_TEXT.
            // Flags and the mode, theme and layout ints are always written.
            Bundle arguments = new Bundle();
            arguments.putInt(Key.REQUEST_CODE, requestCode);
            if (title != Resources.ID_NULL) {
                arguments.putInt(Key.TITLE, title);
            }
            if (!TextUtils.isEmpty(titleText)) {
                arguments.putString(Key.TITLE_TEXT, titleText);
            }
            if (message != Resources.ID_NULL) {
                arguments.putInt(Key.MESSAGE, message);
            }
            if (!TextUtils.isEmpty(messageText)) {
                arguments.putString(Key.MESSAGE_TEXT, messageText);
            }
            if (positiveButton != Resources.ID_NULL) {
                arguments.putInt(Key.POSITIVE_BUTTON, positiveButton);
            }
            if (negativeButton != Resources.ID_NULL) {
                arguments.putInt(Key.NEGATIVE_BUTTON, negativeButton);
            }
            if (neutralButton != Resources.ID_NULL) {
                arguments.putInt(Key.NEUTRAL_BUTTON, neutralButton);
            }
            arguments.putBoolean(Key.HAS_CALLBACK, hasCallback);
            arguments.putBoolean(Key.CANCELABLE, cancelable);
            arguments.putBoolean(Key.DISMISS_WHEN_BACKGROUND, dismissWhenBackground);
            arguments.putInt(Key.THEME, theme);
            arguments.putInt(Key.LAYOUT, layout);
            if (icon != Resources.ID_NULL) {
                arguments.putInt(Key.ICON, icon);
            }
            arguments.putBoolean(Key.ON_CANCEL, onCancel);
            arguments.putBoolean(Key.ON_DISMISS, onDismiss);
            arguments.putBoolean(Key.ON_KEY, onKey);
            arguments.putBoolean(Key.PRE_CREATE, preCreate);
            arguments.putBundle(Key.PARAMETER, parameter);
            arguments.putInt(Key.DIALOG_MODE, dialogMode);
            arguments.putInt(Key.PROGRESS_STYLE, progressStyle);
            arguments.putBoolean(Key.INDETERMINATE, indeterminate);
            return arguments;
        }

        /** @return a new instance of the dialog fragment configured with specified options */
        public CustomDialogFragment build() {
            // Each call returns a new fragment with its own Bundle, so one Builder can produce
            // several dialogs.
            return attachArguments(new CustomDialogFragment(), buildArguments());
        }
    }

    /** Supplies the dialog by itself each time it is needed. */
    public interface DialogCreator {

        /** Create a dialog in #onCreateDialog. */
        Dialog createDialog(int requestCode, Bundle parameter);
    }

    /** Called when the dialog is created. */
    public interface PreCreateDialog {

        /** Adjusts the builder just before the dialog is created when the dialog is instantiated. */
        void configureBuilder(AlertDialog.Builder builder, int requestCode, Bundle parameter);
    }

    /**
     * Bundle keys shared by buildArguments and every reader; a fragment recreated by the platform
     * reads its saved arguments under these exact strings, so changing one breaks that round trip.
     */
    private static class Key {

        public static final String CANCELABLE = "Cancelable";

        public static final String DISMISS_WHEN_BACKGROUND = "DismissWhenBackground";

        public static final String DIALOG_MODE = "DialogMode";

        public static final String REQUEST_CODE = "RequestCode";

        public static final String LAYOUT = "Layout";

        public static final String MESSAGE = "Message";

        public static final String POSITIVE_BUTTON = "Positive";

        public static final String NEGATIVE_BUTTON = "Negative";

        public static final String NEUTRAL_BUTTON = "Neutral";

        public static final String ICON = "Icon";

        public static final String THEME = "Theme";

        public static final String TITLE = "Title";

        public static final String TITLE_TEXT = "TitleText";

        public static final String MESSAGE_TEXT = "MessageText";

        public static final String HAS_CALLBACK = "Callback";

        public static final String ON_CANCEL = "OnCancel";

        public static final String ON_DISMISS = "OnDismiss";

        public static final String ON_KEY = "OnKey";

        public static final String PRE_CREATE = "PreCreate";

        public static final String PARAMETER = "Parameter";

        public static final String INDETERMINATE = "Indeterminate";

        public static final String PROGRESS_STYLE = "ProgressStyle";

    }


    /**
     * @param arguments
     *            the options of the dialog.
     * @return an alert dialog built from the options
     */
    private Dialog createAlertDialog(final Bundle arguments) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (arguments.containsKey(Key.ICON)) {
            builder.setIcon(arguments.getInt(Key.ICON));
        }
        // A title resource wins over title text when both are present; the message below follows
        // the same rule.
        if (arguments.containsKey(Key.TITLE)) {
            builder.setTitle(arguments.getInt(Key.TITLE));
        }
        else if (arguments.containsKey(Key.TITLE_TEXT)) {
            builder.setTitle(arguments.getString(Key.TITLE_TEXT));
        }


        if (arguments.containsKey(Key.MESSAGE)) {
            builder.setMessage(arguments.getInt(Key.MESSAGE));
        }
        else if (arguments.containsKey(Key.MESSAGE_TEXT)){
            builder.setMessage(arguments.getString(Key.MESSAGE_TEXT));
        }

        // Looked up as target fragment, then this fragment, then the activity; null is allowed
        // here and gives the buttons no listener, so a click only closes the dialog.
        final Callbacks callbacks;
        if (getTargetFragment() != null && getTargetFragment() instanceof Callbacks) {
            callbacks = (Callbacks) getTargetFragment();
        }
        else if (this instanceof Callbacks) {
            callbacks = (Callbacks) this;
        }
        else if (getActivity() instanceof Callbacks) {
            callbacks = (Callbacks) getActivity();
        }
        else {
            callbacks = null;
        }
        if (arguments.containsKey(Key.POSITIVE_BUTTON)) {
            builder.setPositiveButton(arguments.getInt(Key.POSITIVE_BUTTON), createButtonListener(callbacks, arguments));
        }
        if (arguments.containsKey(Key.NEGATIVE_BUTTON)) {
            builder.setNegativeButton(arguments.getInt(Key.NEGATIVE_BUTTON), createButtonListener(callbacks, arguments));
        }
        if (arguments.containsKey(Key.NEUTRAL_BUTTON)) {
            builder.setNeutralButton(arguments.getInt(Key.NEUTRAL_BUTTON), createButtonListener(callbacks, arguments));
        }
        // The hook runs after all built-in options are applied, so configureBuilder can still
        // override the title, message or buttons.
        if (arguments.getBoolean(Key.PRE_CREATE)) {
            preCreateDialog(builder, arguments.getInt(Key.REQUEST_CODE), arguments);
        }
        return builder.create();
    }

    /** @return a dialog created by a {@link DialogCreator}. */
    private Dialog createDialogFromCreator(Bundle arguments) {
        // Uses the same lookup order as the callbacks; the returned dialog then goes through
        // applyOptions like the other modes.
        DialogCreator creator;
        if (getTargetFragment() != null && getTargetFragment() instanceof DialogCreator) {
            creator = (DialogCreator) getTargetFragment();
        } else if (this instanceof DialogCreator) {
            creator = (DialogCreator) this;
        } else if (getActivity() instanceof DialogCreator) {
            creator = (DialogCreator) getActivity();
        } else {
            creator = null;
        }
        Dialog dialog = creator.createDialog(arguments.getInt(Key.REQUEST_CODE), arguments.getBundle(Key.PARAMETER));
        // A creator that returns null is rejected here instead of failing later inside
        // applyOptions.
        if (dialog == null) {
            throw new IllegalStateException("DialogCreator must create dialog.");
        }
        return dialog;
    }

    private Dialog createProgressDialog(Bundle arguments) {
        // A theme of 0 gives the ProgressDialog its default theme.
        ProgressDialog dialog = new ProgressDialog(getActivity(), arguments.getInt(Key.THEME));
        dialog.setProgressStyle(arguments.getInt(Key.PROGRESS_STYLE));
        dialog.setIndeterminate(arguments.getBoolean(Key.INDETERMINATE));
        if (arguments.containsKey(Key.TITLE)) {
            dialog.setTitle(arguments.getInt(Key.TITLE));
        }
        else if (arguments.containsKey(Key.TITLE_TEXT)) {
            dialog.setTitle(arguments.getString(Key.TITLE_TEXT));
        }
        if (arguments.containsKey(Key.MESSAGE)) {
            // ProgressDialog.setMessage and setButton take text rather than a resource id, so the
            // ids are resolved with getString first.
            dialog.setMessage(getString(arguments.getInt(Key.MESSAGE)));
        }
        else if (arguments.containsKey(Key.MESSAGE_TEXT)){
            dialog.setMessage(arguments.getString(Key.MESSAGE_TEXT));
        }

        final Callbacks callbacks;
        if (getTargetFragment() != null && getTargetFragment() instanceof Callbacks) {
            callbacks = (Callbacks) getTargetFragment();
        }
        else if (this instanceof Callbacks) {
            callbacks = (Callbacks) this;
        }
        else if (getActivity() instanceof Callbacks) {
            callbacks = (Callbacks) getActivity();
        }
        else {
            callbacks = null;
        }
        if (arguments.containsKey(Key.POSITIVE_BUTTON)) {
            dialog.setButton(Dialog.BUTTON_POSITIVE, getString(arguments.getInt(Key.POSITIVE_BUTTON)),
                    createButtonListener(callbacks, arguments));
        }
        if (arguments.containsKey(Key.NEGATIVE_BUTTON)) {
            dialog.setButton(Dialog.BUTTON_NEGATIVE, getString(arguments.getInt(Key.NEGATIVE_BUTTON)),
                    createButtonListener(callbacks, arguments));
        }

        if (arguments.containsKey(Key.NEUTRAL_BUTTON)) {
            dialog.setButton(Dialog.BUTTON_NEUTRAL, getString(arguments.getInt(Key.NEUTRAL_BUTTON)),
                    createButtonListener(callbacks, arguments));
        }

        return dialog;
    }

    /**
     * One listener type serves all three buttons, and the which argument picks the callback. The
     * request code is read once when the listener is built, while the parameter Bundle is read at
     * click time.
     */
    private DialogInterface.OnClickListener createButtonListener(final Callbacks callbacks, final Bundle bundle) {
        final int requestCode = bundle.getInt(Key.REQUEST_CODE);
        // Returning null leaves the button without a listener, so clicking it only dismisses the
        // dialog.
        if (callbacks == null) {
            return null;
        }
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle parameter = bundle.getBundle(Key.PARAMETER);
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        callbacks.onPositive((Dialog) dialog, requestCode, parameter);
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        callbacks.onNegative((Dialog) dialog, requestCode, parameter);
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        callbacks.onNeutral((Dialog) dialog, requestCode, parameter);
                        break;
                }
            }

        };
    }

    /**
     * Unlike the button callbacks, a missing implementer is an error here, because the PRE_CREATE
     * flag asked for this hook.
     */
    protected void preCreateDialog(AlertDialog.Builder builder, int requestCode, Bundle arguments) {
        PreCreateDialog pre;
        if (getTargetFragment() != null && getTargetFragment() instanceof PreCreateDialog) {
            pre = (PreCreateDialog) getTargetFragment();
        }
        else if (this instanceof PreCreateDialog) {
            pre = (PreCreateDialog) this;
        }
        else if (getActivity() instanceof PreCreateDialog) {
            pre = (PreCreateDialog) getActivity();
        }
        else {
            throw new IllegalArgumentException("Interface \"PreCreateDialog\" is not implemented.");
        }
        // Receives only the caller's parameter Bundle, not the full arguments.
        pre.configureBuilder(builder, requestCode, arguments.getBundle(Key.PARAMETER));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment is being recreated; it dismisses itself instead of
        // showing the restored dialog again.
        if (savedInstanceState != null) {
            dismiss();
        }
        // Relies on arguments set by Builder.build.
        if (getArguments().getInt(Key.THEME) != 0) {
            setStyle(STYLE_NO_FRAME, getArguments().getInt(Key.THEME));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Dialog dialog;
        // Mode 2 is the Builder default; 3 and 11 come only from setDialogMode.
        switch (arguments.getInt(Key.DIALOG_MODE)) {
            case 2: {
                dialog = createAlertDialog(arguments);
                break;
            }
            case 3: {
                dialog = createProgressDialog(arguments);
                break;
            }
            case 11: {
                dialog = createDialogFromCreator(arguments);
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid dialog mode.");
            }
        }
        // Every mode passes through applyOptions, so the cancelable state and listeners are set
        // the same way whichever dialog was built.
        return applyOptions(dialog, arguments);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Defaults to true when the key is absent; dismissAllowingStateLoss is used because onStop
        // can run after the state has been saved.
        if (getArguments().getBoolean(Key.DISMISS_WHEN_BACKGROUND, true)) {
            dismissAllowingStateLoss();
        }
    }

    protected Dialog applyOptions(Dialog dialog, Bundle arguments) {
        final int requestCode = arguments.getInt(Key.REQUEST_CODE);
        // DialogFragment keeps its own cancelable value, so the same flag is given to the dialog,
        // to outside touches and to the fragment.
        dialog.setCancelable(arguments.getBoolean(Key.CANCELABLE));
        dialog.setCanceledOnTouchOutside(arguments.getBoolean(Key.CANCELABLE));
        this.setCancelable(arguments.getBoolean(Key.CANCELABLE));
        // Receivers are resolved now, when the dialog is created, so a missing implementer fails
        // at creation rather than at the moment of cancel, dismiss or key press.
        if (arguments.getBoolean(Key.ON_CANCEL)) {
            setCancelCallback(dialog, requestCode, arguments);
        }
        if (arguments.getBoolean(Key.ON_DISMISS)) {
            setDismissCallback(dialog, requestCode, arguments);
        }
        if (arguments.getBoolean(Key.ON_KEY)) {
            setKeyCallback(dialog, requestCode, arguments);
        }
        return dialog;
    }

    protected void setCancelCallback(final Dialog dialog, final int requestCode, final Bundle arguments) {
        final CancelCallbacks callbacks;
        if (getTargetFragment() != null && getTargetFragment() instanceof CancelCallbacks) {
            callbacks = (CancelCallbacks) getTargetFragment();
        }
        else if (this instanceof CancelCallbacks) {
            callbacks = (CancelCallbacks) this;
        }
        else if (getActivity() instanceof CancelCallbacks) {
            callbacks = (CancelCallbacks) getActivity();
        }
        else {
            throw new IllegalArgumentException("Interface \"CancelCallbacks\" is not implemented.");
        }

        // Reports the captured Dialog rather than the DialogInterface argument, together with the
        // parameter Bundle read at cancel time.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callbacks.onDialogCancelled(dialog, requestCode, arguments.getBundle(Key.PARAMETER));
            }

        });
    }


    protected void setDismissCallback(final Dialog dialog, final int requestCode, final Bundle arguments) {
        final DismissCallbacks callbacks;
        if (getTargetFragment() != null && getTargetFragment() instanceof DismissCallbacks) {
            callbacks = (DismissCallbacks) getTargetFragment();
        }
        else if (this instanceof DismissCallbacks) {
            callbacks = (DismissCallbacks) this;
        }
        else if (getActivity() instanceof DismissCallbacks) {
            callbacks = (DismissCallbacks) getActivity();
        }
        else {
            throw new IllegalArgumentException("Interface \"DismissCallbacks\" is not implemented.");
        }

        // Reports the captured Dialog and the parameter Bundle, read when the dismissal happens.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                callbacks.onDialogDismissed(dialog, requestCode, arguments.getBundle(Key.PARAMETER));
            }

        });
    }

    protected void setKeyCallback(final Dialog dialog, final int requestCode, final Bundle arguments) {
        final KeyCallbacks callbacks;
        if (getTargetFragment() != null && getTargetFragment() instanceof KeyCallbacks) {
            callbacks = (KeyCallbacks) getTargetFragment();
        }
        else if (this instanceof KeyCallbacks) {
            callbacks = (KeyCallbacks) this;
        }
        else if (getActivity() instanceof KeyCallbacks) {
            callbacks = (KeyCallbacks) getActivity();
        }
        else {
            throw new IllegalArgumentException("Interface \"KeyCallbacks\" is not implemented.");
        }

        // Whatever onDialogKey returns goes back to the system; true consumes the key, for example
        // stopping the back key from closing the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                return callbacks.onDialogKey(dialog, requestCode, arguments.getBundle(Key.PARAMETER), keyCode, event);
            }

        });
    }

}
