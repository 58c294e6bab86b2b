/*
 * Manages saved payment cards and payment-method changes on one stacked container. The card list
 * fragment is added first. Adding a card, editing one, the back request to payment input and
 * navigateNext each add a fragment on top with addToBackStack, so system back pops them one at a
 * time. currentFragmentTag, the title and the edit menu's visibility move together: each
 * transition sets them, and onBackPressed resets them for the layer being uncovered before
 * popping. Completing the confirmation step shows a dialog that cannot be cancelled, and its OK
 * opens MainActivity on the coordinate tab.
 */
package com.evnenix.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnenix.R;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.parcels.ContractStatus;
import com.evnenix.data.type.TransitionFromType;
import com.evnenix.ui.fragments.ConfirmationContractFragment;
import com.evnenix.ui.fragments.CustomDialogFragment;
import com.evnenix.ui.fragments.PaymentCardEditFragment;
import com.evnenix.ui.fragments.PaymentCardFragment;
import com.evnenix.ui.fragments.PaymentInputFragment;
import com.evnenix.ui.main.MainActivity;

public class PaymentCardActivity extends BaseActivity implements PaymentCardFragment.OnFragmentInteractionListener,
        PaymentCardEditFragment.OnFragmentInteractionListener,
        PaymentInputFragment.OnPaymentInputListener,
        ConfirmationContractFragment.OnConfirmationContractListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.menu_edit)
    TextView menuEdit;

    /**
     * Tag of the fragment on top; onBackPressed uses it to decide what the layer below needs.
     * onCreate sets it only on a fresh start.
     */
    private String currentFragmentTag;
    /**
     * Flipped by onMenuClicked; it starts false, so the first tap enters edit mode.
     */
    private boolean editMode;
    /**
     * Read from the intent in onCreate and passed to PaymentInputFragment by onBackRequested.
     */
    private ContractStatus contractStatus;

    public static Intent createIntent(Context context) {
        // An empty status is sent so onCreate finds the extra and onBackRequested has a status to
        // pass on.
        ContractStatus contractStatus = new ContractStatus();
        return createIntentWithStatus(context, contractStatus);
    }

    public static Intent createIntentWithStatus(Context context, ContractStatus contractStatus) {
        Intent intent = new Intent(context, PaymentCardActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("contract_status", contractStatus);
        return intent;
    }

    /**
     * @brief 契約確認画面を表示する
     *
     * @param from TransitionFromTypeパラメータ
     * @param contractStatus ContractStatusパラメータ
     */
    @Override
    public void navigateNext(TransitionFromType from, ContractStatus contractStatus) {
        setTitle(R.string.registration_title_confirmation);
        currentFragmentTag = ConfirmationContractFragment.TAG;
        setupToolbar(toolbar);
        // Uses add, not replace, so the payment input fragment stays beneath; addToBackStack lets
        // back pop the confirmation step to reveal it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, ConfirmationContractFragment.newInstance(from, contractStatus), currentFragmentTag)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCardAdded() {
        // After a card is saved, the edit layer is popped through onBackPressed, which also
        // reloads the card list beneath it.
        onBackPressed();
    }

    @Override
    public void onBackPressed2(){
        onBackPressed();
    }

    /**
     * @brief カード追加の場合はカード入力画面を表示する
     *
     */
    @Override
    public void onAddCardRequested() {
        setTitle(R.string.purchase_title_card_add);
        currentFragmentTag = PaymentCardEditFragment.TAG;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, PaymentCardEditFragment.newInstance(null), currentFragmentTag)
                .addToBackStack(null)
                .commit();
        // The edit menu belongs to the card list, so every layer added above hides it, and back to
        // the list shows it again.
        menuEdit.setVisibility(View.GONE);
    }

    /**
     * @brief カード編集の場合はカード編集画面を表示する
     *
     * @param card PurchaseMethodパラメータ
     */
    @Override
    public void onEditCardRequested(PurchaseMethod card) {
        setTitle(R.string.purchase_title_card_edit);
        currentFragmentTag = PaymentCardEditFragment.TAG;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, PaymentCardEditFragment.newInstance(card), currentFragmentTag)
                .addToBackStack(null)
                .commit();
        menuEdit.setVisibility(View.GONE);
    }

    /**
     * @brief 支払い入力画面を表示する
     *
     */
    @Override
    public void onBackRequested() {
        setTitle(R.string.registration_title_payment);
        currentFragmentTag = PaymentInputFragment.TAG;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, PaymentInputFragment.newInstance(TransitionFromType.PAYMENT_CHANGE, contractStatus), currentFragmentTag)
                .addToBackStack(null)
                .commit();
        menuEdit.setVisibility(View.GONE);
    }

    /**
     * @brief 支払い方法変更完了ダイアログのOK時にTOPの画面を表示する
     *
     * @param dialog Dialogパラメータ
     * @param requestCode requestCodeパラメータ
     * @param data Bundleパラメーター
     */
    @Override
    public void onPositive(Dialog dialog, int requestCode, Bundle data) {
        // This is the request code set by the completion dialog in onContractProceed; any other
        // request code is ignored.
        if ( requestCode == 2525) {
            startActivity(MainActivity.newTabIntent(this, MainActivity.BottomMenu.COORDINATE));
        }
    }

    /**
     * @brief カード一覧の場合はこの画面をクローズして前画面を表示する
     *
     */
    @Override
    public void onBackPressed() {
        // Example: on the card edit layer, back shows the edit menu, restores the list title and
        // reloads the cards before the pop uncovers the list. On the list itself nothing is
        // adjusted before the default back runs.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        if ( (fragment != null) && (fragment instanceof PaymentCardFragment) ) {
            // カード一覧はそのままバックする
        } else if ( fragment != null && fragment instanceof PaymentInputFragment ) {
            setTitle(R.string.title_activity_payment_card);
            currentFragmentTag = PaymentCardFragment.TAG;
            menuEdit.setVisibility(View.VISIBLE);

        } else if ( fragment != null && fragment instanceof ConfirmationContractFragment ) {
            setTitle(R.string.registration_title_payment);
            currentFragmentTag = PaymentInputFragment.TAG;
            menuEdit.setVisibility(View.GONE);

        } else if ( fragment != null && fragment instanceof PaymentCardEditFragment ) {
            menuEdit.setVisibility(View.VISIBLE);
            setTitle(R.string.title_activity_payment_card);
            // Looked up by its own tag, because currentFragmentTag still names the edit fragment
            // at this point.
            PaymentCardFragment cardfragment = (PaymentCardFragment)getSupportFragmentManager().findFragmentByTag(PaymentCardFragment.TAG);
            cardfragment.loadPaymentCards();
        }
        // Every branch reaches the default back, which pops the top layer. From the list, which
        // was not added to the back stack, it leaves the activity.
        super.onBackPressed();
    }

    /* ------------------------------------------------------------------------- Activity lifecycle implementation-- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_card);
        ButterKnife.bind(this);
        setupToolbar(toolbar);

        // The intent extra is read on every creation, so a recreated screen keeps the status.
        Intent intent = getIntent();
        contractStatus = intent.getParcelableExtra("contract_status");

        // show card list fragment
        if ( savedInstanceState == null ) {
            // The first fragment is added only on a fresh start.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, PaymentCardFragment.newInstance(), PaymentCardFragment.TAG)
                    .commit();
            // Set with the same tag used for the add, so onBackPressed can find the list.
            currentFragmentTag = PaymentCardFragment.TAG;
        }
        // The label starts as the edit text, matching editMode starting false.
        menuEdit.setText(getString(R.string.menu_edit));
    }

    @OnClick(R.id.menu_edit)
    public void onMenuClicked(View view) {
        // Looked up by its fixed tag rather than currentFragmentTag, so the list is found even
        // while another layer covers it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag( PaymentCardFragment.TAG );
        // Each tap flips editMode and switches the label between edit and complete. It also passes
        // the new mode to the list: setLoading(true) when entering, setLoading(false) when
        // leaving.
        if (this.editMode) {
            menuEdit.setText(getString(R.string.menu_edit));
            if ( fragment != null && fragment instanceof PaymentCardFragment ) {
                ((PaymentCardFragment) fragment).setLoading(false);
            }
            this.editMode = false;

        } else {
            menuEdit.setText(R.string.menu_complete);
            if ( fragment != null && fragment instanceof PaymentCardFragment) {
                ((PaymentCardFragment) fragment).setLoading(true);
            }
            this.editMode = true;
        }
    }

    /**
     * @brief 支払い方法変更完了のメッセージを表示する
     *
     * @param from TransitionFromTypeパラメータ
     */
    @Override
    public void onContractProceed(TransitionFromType from) {
        // setCancelable(false) stops back and outside taps from closing the dialog, so it is left
        // through its OK button. That button reaches onPositive with this request code.
        new CustomDialogFragment.Builder()
                .setMessageText(getString(R.string.payment_change_complete_text))
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(2525)
                .setCancelable(false)
                .setDismissWhenBackground(false)
                .build()
                .show(getSupportFragmentManager(), "tag_dialog");
    }
}
