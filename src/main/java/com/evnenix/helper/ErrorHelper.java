/*
 * Turns errors from Retrofit calls into dialogs and follow-up navigation for one FragmentActivity,
 * optionally sending login results to a target fragment. handleError and handleErrorWithCallbacks
 * first return early if a dialog tagged "error" is showing or if less than 100 ms has passed since
 * the last accepted error. They then branch on the RetrofitError kind. For HTTP 400 responses the
 * body is parsed as a JSON list of ErrorBody, and the first entry's code decides the reaction.
 * CustomDialogFragment dialogs carry a status as request code, which matches the cases in
 * onErrorDialogFinish and onErrorDialogAction. ErrorDialogFragment dialogs report to callbacks
 * supplied by the caller.
 */
package com.evnenix.helper;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.evnenix.R;
import com.evnenix.data.api.responses.ErrorBody;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.PayingMemberRegistrationActivity;
import com.evnenix.ui.error.ErrorDialogFragment;
import com.evnenix.ui.fragments.CustomDialogFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.order.OrderActivity;
import com.evnenix.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public class ErrorHelper {
    /**
     * Used as the fragment tag for the yobi and server-error dialogs. Those dialogs are therefore
     * not found by the "error" tag check and do not block later errors.
     */
    private static final String TAG = ErrorHelper.class.getSimpleName();
    /**
     * Hosts every dialog and starts all navigation.
     */
    private FragmentActivity activity;
    /**
     * Stays null with the activity constructor. Login is then started from the activity, and
     * dialogs get a null target.
     */
    private Fragment targetFragment = null;
    /**
     * 0 means no error has been accepted yet, so the first throttle check always passes against
     * the real clock.
     */
    private long lastErrorTimeMillis = 0;

    /**
     * Reads the fragment's activity and its target fragment once, here. The fragment must already
     * be attached, and the fragment itself is not kept.
     */
    public ErrorHelper(final Fragment fragment) {
        this.activity = fragment.getActivity();
        this.targetFragment = fragment.getTargetFragment();
    }

    public ErrorHelper(final FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * ErrorBodyのリストをパースする
     *
     * @param error RetroffitError
     * @return ErrorBodyのリスト
     */
    private List<ErrorBody> parseErrorBodies(final RetrofitError error) {
        // Assumes the response body is a TypedByteArray. A missing response throws
        // NullPointerException and another body type throws ClassCastException. handleError,
        // handleErrorWithCallbacks, resolveErrorMessage and isUnauthorized catch these.
        final String bodyString = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
        // ErrorBodyListをパースする
        final Type type = new TypeToken<Collection<ErrorBody>>() {
        }.getType();
        // Gson returns null rather than an empty list for an empty body string; that counts as an
        // empty list.
        final List<ErrorBody> errorBodies = GsonUtil.createGson().fromJson(bodyString, type);
        // Gson returns null rather than a list for an empty body string; that case counts as an
        // empty list.
        return errorBodies != null ? errorBodies : Collections.<ErrorBody>emptyList();
    }

    /**
     * 2重イベント防止のための入力ロック
     *
     * @return ロックされている場合にはtrue 解除されている場合にはfalse
     */
    private boolean isWithinThrottleWindow() {
        // With a 100 ms window: an error accepted at t=1000 blocks one at t=1050 (50 < 100), and
        // one at t=1100 is accepted again.
        return (System.currentTimeMillis() - lastErrorTimeMillis) < 100;
    }

    /**
     * 変換エラーダイアログを表示する
     */
    public void showConversionError(ErrorDialogFragment.ErrorCallbacks errorCallbacks) {
        // Uses the same title and button as the other ErrorDialogFragment variants, with the
        // conversion message.
        ErrorDialogFragment.show(
                activity,
                activity.getString(R.string.error_default_rental_title),
                activity.getString(R.string.error_conversion),
                activity.getString(R.string.error_default_button),
                "",
                errorCallbacks
        );
    }

    /**
     * 変換エラーダイアログを表示する
     */
    public void showConversionErrorDialog(final RetrofitError error) {

        // Request code 2 has no case in onErrorDialogFinish or onErrorDialogAction, so OK only
        // closes the dialog from this helper's side.
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setMessage(R.string.error_conversion)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(2)
                .setTargetFragment(2, targetFragment)
                .setCancelable(false)
                .setCancelable(false)
                .build();

        // The "error" tag makes this dialog visible to the duplicate check in handleError.
        customDialogFragment.show(activity.getSupportFragmentManager(), "error");
    }

    /**
     * Httpエラーの詳細を取得して適切なエラーダイアログを表示する
     *
     * @param error RetroffitError
     */
    public void handleHttpError(final RetrofitError error) {
        // Any status other than 400 shows Retrofit's message, with the HTTP status as the request
        // code. For example, 404 then finishes the activity in onErrorDialogAction.
        if (error.getResponse().getStatus() != 400) {
            showErrorDialog(error.getResponse().getStatus(), error.getMessage());

        } else {
            final List<ErrorBody> errorBodies = parseErrorBodies(error);
            // An empty list shows nothing. The throttle time was already recorded by the caller,
            // so the error is consumed silently.
            if (errorBodies.isEmpty()) return;

            // 先頭のエラーを表示する
            final ErrorBody errorBody = errorBodies.get(0);

            // The choice is made on the body's code, not the HTTP status. Body code 400 means the
            // user must log in again.
            switch (errorBody.code) {
                case 400:
                    if (targetFragment != null) {
                        // Starting login from the target fragment makes its onActivityResult
                        // receive request 1001; otherwise the activity receives it.
                        targetFragment.startActivityForResult(
                                LoginActivity.createIntent(activity, false),
                                1001
                        );
                    } else {
                        activity.startActivityForResult(
                                LoginActivity.createIntent(activity, false),
                                1001
                        );
                    }

                    break;
                case 902:
                    // 902 uses the TAG-tagged server dialog. Its action in onErrorDialogAction
                    // opens the store page.
                    showServerErrorDialog(errorBody.code, errorBody.message);
                    break;
                case 403:
                    // 403 asks a yes/no rental question. onErrorDialogFinish finishes the activity
                    // for 403, and the action opens paid registration.
                    showRentalCheckDialog(errorBody.code);
                    break;
                case 404:
                    showErrorDialog(errorBody.code, errorBody.message);
                    break;
                case 406:
                    showErrorDialog(errorBody.code, errorBody.message);
                    break;
                case 407:
                    // A null yobi list makes showErrorDialogWithYobi throw; handleError then
                    // catches it and shows the unexpected-error dialog.
                    showErrorDialogWithYobi(errorBody.code, errorBody.message, errorBody.yobi);
                    break;
                case 410:
                    showErrorDialog(errorBody.code, errorBody.message);
                    break;
                case 411:
                    showErrorDialog(errorBody.code, errorBody.message);
                    break;
                // 412 and 413 show nothing on this path, unlike handleHttpErrorWithCallbacks.
                case 412:
                    break;
                case 413:
                    break;
                default:
                    showErrorDialog(errorBody.code, errorBody.message);
                    break;
            }
        }
    }

    /**
     * Httpエラーの詳細を取得して適切なエラーダイアログを表示する
     *
     * @param error RetroffitError
     */
    public void handleHttpErrorWithCallbacks(RetrofitError error,
                                             ErrorDialogFragment.ErrorCallbacks errorCallbacks) {
        // Same dispatch as handleHttpError, but most codes show an ErrorDialogFragment that
        // reports to the caller's callbacks. 412 shows a message here, and 413 gets the extra
        // reserve button.
        if (error.getResponse().getStatus() == 400) {
            final List<ErrorBody> errorBodies = parseErrorBodies(error);
            if (errorBodies.isEmpty()) return;

            // 先頭のエラーを表示する
            final ErrorBody errorBody = errorBodies.get(0);

            switch (errorBody.code) {
                case 400:
                    if (targetFragment != null) {
                        targetFragment.startActivityForResult(
                                LoginActivity.createIntent(activity, false),
                                1001
                        );
                    } else {
                        activity.startActivityForResult(
                                LoginActivity.createIntent(activity, false),
                                1001
                        );
                    }

                    break;
                case 902:
                    showServerErrorDialog(errorBody.code, errorBody.message);
                    break;
                case 403:
                    showRentalCheckDialog(errorBody.code);
                    break;
                case 404:
                    showDefaultErrorDialog(errorBody.message, errorCallbacks);
                    break;
                case 406:
                    showDefaultErrorDialog(errorBody.message, errorCallbacks);
                    break;
                case 407:
                    showErrorDialogWithYobi(errorBody.code, errorBody.message, errorBody.yobi);
                    break;
                case 410:
                    showDefaultErrorDialog(errorBody.message, errorCallbacks);
                    break;
                case 411:
                    showDefaultErrorDialog(errorBody.message, errorCallbacks);
                    break;
                case 412:
                    showDefaultErrorDialog(errorBody.message, errorCallbacks);
                    break;
                case 413:
                    showRentalReserveDialog(errorBody.message, errorCallbacks);
                    break;
                default:
                    showDefaultErrorDialog(errorBody.message, errorCallbacks);
                    break;
            }
        } else {
            // Statuses other than 400 show Retrofit's own message text.
            showDefaultErrorDialog(error.getMessage(), errorCallbacks);
        }
    }

    /**
     * メッセージのみを表示するエラーダイアログを表示
     *
     * @param status ステータスコード
     * @param message エラーメッセージ
     */
    public void showErrorDialog(int status, String message) {
        // The status serves as both request code and target request code. A dialog shown with 404,
        // 406, 410 or 411 therefore triggers that case in onErrorDialogAction.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setMessageText(message)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(status)
                .setTargetFragment(status, targetFragment)
                .setCancelable(false)
                .setCancelable(false)
                .build();

        customDialogFragment.show(activity.getSupportFragmentManager(), "error");
    }

    /**
     * エラーダイアログを表示
     *
     * @param message エラーメッセージ
     * @param errorCallbacks コールバック
     */
    public void showDefaultErrorDialog(String message,
                                       ErrorDialogFragment.ErrorCallbacks errorCallbacks) {
        // The caller's callbacks, not onErrorDialogAction, decide what happens after this dialog.
        ErrorDialogFragment.show(
                activity,
                activity.getString(R.string.error_default_rental_title),
                message,
                activity.getString(R.string.error_default_button),
                "",
                errorCallbacks
        );
    }

    /**
     * 通信エラーダイアログを表示
     *
     * @param errorCallbacks コールバック
     */
    public void showNetworkError(ErrorDialogFragment.ErrorCallbacks errorCallbacks) {
        // Shows the network message with the shared title and button, reporting to the callbacks.
        ErrorDialogFragment.show(
                activity,
                activity.getString(R.string.error_default_rental_title),
                activity.getString(R.string.error_network),
                activity.getString(R.string.error_default_button),
                "",
                errorCallbacks
        );
    }

    /**
     * 通信エラーダイアログを表示する
     */
    public void showNetworkErrorDialog(final RetrofitError error) {
        // Request code 3 has no case in the dialog handlers, so OK only closes the dialog.
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setMessage(R.string.error_network)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(3)
                .setTargetFragment(3, targetFragment)
                .setCancelable(false)
                .setCancelable(false)
                .build();

        customDialogFragment.show(activity.getSupportFragmentManager(), "error");
    }

    /**
     * レンタル情報確認のダイアログを表示する
     *
     * @param statusCode ステータスコード
     */
    public void showRentalCheckDialog(int statusCode) {
        // No request code is set; 403 is passed only as the target request code.
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setTitle(R.string.error_rental_check_title)
                .setMessage(R.string.error_rental_check_message)
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.no)
                .setTargetFragment(statusCode, targetFragment)
                .setCancelable(false)
                .setCancelable(false)
                .build();

        // With a null tag, this dialog is not found by the "error" check and does not block later
        // errors.
        customDialogFragment.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * 予約ボタン付きのエラーダイアログを表示する
     *
     * @param message        message
     * @param errorCallbacks コールバック
     */
    public void showRentalReserveDialog(String message, ErrorDialogFragment.ErrorCallbacks errorCallbacks) {
        // The only ErrorDialogFragment variant here with a second button label, taken from
        // error_rental_reserve_button.
        ErrorDialogFragment.show(
                activity,
                activity.getString(R.string.error_default_rental_title),
                message,
                activity.getString(R.string.error_default_button),
                activity.getString(R.string.error_rental_reserve_button),
                errorCallbacks
        );
    }

    /**
     * 予期しないエラーダイアログを表示する
     */
    public void showUnexpectedErrorDialog() {
        // Request code 1 has no case in the dialog handlers.
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setMessage(R.string.error_unexpected)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(1)
                .setTargetFragment(1, targetFragment)
                .setCancelable(false)
                .setCancelable(false)
                .build();

        customDialogFragment.show(activity.getSupportFragmentManager(), "error");
    }

    /**
     * 予期しないエラーダイアログを表示する
     */
    public void showUnexpectedError(ErrorDialogFragment.ErrorCallbacks errorCallbacks) {
        // Callback-based version of the unexpected-error dialog.
        ErrorDialogFragment.show(
                activity,
                activity.getString(R.string.error_default_rental_title),
                activity.getString(R.string.error_unexpected),
                activity.getString(R.string.error_default_button),
                "",
                errorCallbacks
        );
    }

    /**
     * HTTPエラーからエラーメッセージを取得する
     *
     * @param throwable Throwable
     */
    public String resolveErrorMessage(Throwable throwable) {
        // Shares the throttle with handleError: an accepted call records the time, so a
        // handleError within 100 ms afterwards is skipped. Returns "" when throttled, when the
        // error is not an HTTP RetrofitError, on any exception, or when the first body code is not
        // 300.
        final String cacheKey = String.valueOf(System.currentTimeMillis());
        // 通常エラーダイアログが表示中、あるいはスロットリング中の場合はスキップ
        if (activity.getSupportFragmentManager().findFragmentByTag("error") == null && !isWithinThrottleWindow()) {
            lastErrorTimeMillis = System.currentTimeMillis();
        } else {
            return "";
        }

        try {
            // Only HTTP-kind Retrofit errors have a body to read; network or conversion errors
            // give "".
            if ((throwable instanceof RetrofitError) && ((RetrofitError) throwable).getKind() == RetrofitError.Kind.HTTP) {
                final RetrofitError httpError = (RetrofitError) throwable;
                return extractErrorMessage(httpError);
            }
        } catch (final Exception e) {
            // no-op
        }
        return "";
    }

    /**
     * 指定されたhttpエラーからエラーメッセージを抽出
     *
     * @param error RetroffitError
     */
    public String extractErrorMessage(final RetrofitError error) {
        // Does not throttle or catch exceptions. For status 400 with body
        // [{"code":300,"message":"X"}] it returns "X"; with code 404 it returns "".
        String errorMessage = "";

        if (error.getResponse().getStatus() == 400) {
            final List<ErrorBody> errorBodies = parseErrorBodies(error);
            if (errorBodies.isEmpty()) return errorMessage;

            // 先頭のエラーのコードが300の場合のみメッセージを返す
            final ErrorBody errorBody = errorBodies.get(0);

            if (errorBody.code == 300) {
                errorMessage = errorBody.message;
            }
        }

        return errorMessage;
    }

    /**
     * GMOエラーダイアログを表示する
     */
    public void showGmoErrorDialog() {
        // Request code 6 has no case in the dialog handlers.
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setMessage(R.string.error_gmo_result_error_code)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(6)
                .setTargetFragment(6, targetFragment)
                .setCancelable(false)
                .setCancelable(false)
                .build();

        customDialogFragment.show(activity.getSupportFragmentManager(), "error");
    }

    /**
     * ログインが必要なエラーか判定する
     *
     * @param throwable Throwable
     */
    public boolean isUnauthorized(Throwable throwable) {
        // Does not touch the throttle. Status 400 with first code 400 returns true; status 401
        // with code 400 returns false. Any failure while parsing returns false.
        try {
            if (throwable instanceof RetrofitError) {
                final RetrofitError error = (RetrofitError) throwable;
                // The body is parsed before the status is read. An error without a response
                // therefore throws here, and the catch turns that into false.
                final List<ErrorBody> errorBodies = parseErrorBodies(error);
                if (errorBodies.isEmpty()) return false;

                int status = error.getResponse().getStatus();
                int code = errorBodies.get(0).code;
                return (status == 400) && (code == 400);
            }
        } catch (Exception e) {
            // no-op
        }
        return false;
    }

    /**
     * エラーの種類に応じたエラーダイアログを表示する
     *
     * @param throwable Throwable
     */
    public void handleError(Throwable throwable) {
        // Order of the early return: a dialog tagged "error" is already shown, or the last
        // accepted error was under 100 ms ago. Otherwise the current time is recorded before
        // anything is shown.
        final String cacheKey = String.valueOf(System.currentTimeMillis());
        // 通常エラーダイアログが表示中、あるいはスロットリング中の場合はスキップ
        if (activity.getSupportFragmentManager().findFragmentByTag("error") == null && !isWithinThrottleWindow()) {
            lastErrorTimeMillis = System.currentTimeMillis();
        } else {
            return;
        }

        // Any exception while parsing or showing a dialog, for example from a body that is not a
        // TypedByteArray, falls back to the unexpected-error dialog.
        try {
            if (throwable instanceof RetrofitError) {
                final RetrofitError error = (RetrofitError) throwable;

                switch (error.getKind()) {
                    case HTTP:
                        handleHttpError(error);
                        break;
                    case CONVERSION:
                        showConversionErrorDialog(error);
                        break;
                    case NETWORK:
                        showNetworkErrorDialog(error);
                        break;
                    case UNEXPECTED:
                        showUnexpectedErrorDialog();
                        break;
                    default:
                        // Any other kind shows nothing, although the throttle time is already
                        // recorded.
                        break;
                }
            } else {
                showUnexpectedErrorDialog();
            }
        } catch (final Exception e) {
            // errorMessageで判別できなかった場合にdefaultメッセージ
            showUnexpectedErrorDialog();
        }
    }

    /**
     * Same gating and dispatch as handleError, but every dialog it shows reports to
     * errorCallbacks, except the login, 902, 403 and 407 paths shared with handleError.
     */
    public void handleErrorWithCallbacks(Throwable throwable,
                                         ErrorDialogFragment.ErrorCallbacks errorCallbacks) {
        final String cacheKey = String.valueOf(System.currentTimeMillis());
        // 通常エラーダイアログが表示中、あるいはスロットリング中の場合はスキップ
        if (activity.getSupportFragmentManager().findFragmentByTag("error") == null && !isWithinThrottleWindow()) {
            lastErrorTimeMillis = System.currentTimeMillis();
        } else {
            return;
        }

        try {
            if (throwable instanceof RetrofitError) {
                final RetrofitError error = (RetrofitError) throwable;

                switch (error.getKind()) {
                    case HTTP:
                        handleHttpErrorWithCallbacks(error, errorCallbacks);
                        break;
                    case CONVERSION:
                        showConversionError(errorCallbacks);
                        break;
                    case NETWORK:
                        showNetworkError(errorCallbacks);
                        break;
                    case UNEXPECTED:
                        showUnexpectedError(errorCallbacks);
                        break;
                    default:
                        break;
                }
            } else {
                showUnexpectedError(errorCallbacks);
            }
        } catch (final Exception e) {
            // errorMessageで判別できなかった場合にdefaultメッセージ
            showUnexpectedError(errorCallbacks);
        }
    }

    public void onErrorDialogDismiss(Dialog dialog, int status, Bundle bundle) {
    }

    /**
     * エラーダイアログをクローズ
     *
     * @param dialog dialog
     * @param status ステータスコード
     * @param bundle bundle
     */
    public void onErrorDialogFinish(Dialog dialog, int status, Bundle bundle) {
        // Only status 403, the rental check, closes the activity when its dialog finishes.
        if (status == 403) {
            activity.finish();
        }
    }

    /**
     * エラーダイアログアクション
     *
     * @param dialog dialog
     * @param status ステータスコード
     * @param bundle bundle
     */
    public void onErrorDialogAction(Dialog dialog, int status, Bundle bundle) {
        // Statuses not listed here, such as 1, 2, 3 or 6, do nothing.
        switch (status) {
            case 902:
                /** マーケットへ誘導 */
                final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                break;
            case 403:
                // Registration starts before the current screen finishes, so the user lands on
                // registration.
                activity.startActivity(PayingMemberRegistrationActivity.createIntent(activity));
                activity.finish();
                break;
            case 404:
                activity.finish();
                break;
            case 406:
                activity.finish();
                break;
            case 407:
                // The bundle must not be null for status 407. The key is missing when the yobi
                // list was empty, and isNetworkUrl then returns false, so nothing opens. Only http
                // and https URLs are opened.
                final String yobi = bundle.getString("error_yobi");
                if (URLUtil.isNetworkUrl(yobi)) {
                    final Intent yobiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(yobi));
                    activity.startActivity(yobiIntent);
                }
                break;
            case 410:
                // Returns to the main screen's coordinate tab and closes the current screen.
                activity.startActivity(MainActivity.newTabIntent(
                        activity, MainActivity.BottomMenu.COORDINATE));
                activity.finish();
                break;
            case 411:
                // Only an OrderActivity can go back to order selection; other activities ignore
                // 411.
                if (activity instanceof OrderActivity) {
                    ((OrderActivity) activity).returnToOrderSelect();
                }
                break;
        }
    }

    /**
     * yobiのURLを付けたエラーダイアログを表示
     *
     * @param status  ステータスコード
     * @param message エラーメッセージ
     * @param yobi    URLのリスト
     */
    public void showErrorDialogWithYobi(int status, String message, List<String> yobi) {
        // Only the first entry of the list is kept. An empty list leaves the bundle without
        // "error_yobi".
        final Bundle args = new Bundle();
        if (!yobi.isEmpty()) {
            args.putString("error_yobi", yobi.get(0));
        }

        // Unlike showErrorDialog, no target fragment is set on this dialog.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setMessageText(message)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(status)
                .setCancelable(false)
                .setCancelable(false)
                .setParameter(args)
                .build();

        // Tagged with TAG rather than "error", so the duplicate check does not see it.
        customDialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }

    /**
     * エラーダイアログを表示
     *
     * @param status  ステータスコード
     * @param message エラーメッセージ
     */
    public void showServerErrorDialog(int status, String message) {
        // Same shape as showErrorDialogWithYobi without the parameters, also tagged TAG.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder()
                .setMessageText(message)
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(status)
                .setCancelable(false)
                .setCancelable(false)
                .build();

        customDialogFragment.show(activity.getSupportFragmentManager(), TAG);
    }
}
