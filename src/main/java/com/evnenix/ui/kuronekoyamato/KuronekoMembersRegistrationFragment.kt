/*
 * Shows a membership sign-up form, prefills it from the current user's profile, fills address
 * fields from a postal-code lookup and submits everything through userRegisterYamatoService.
 * Injection runs in onAttach. onCreateView binds the views and sets up hints, zip handling and the
 * terms links. onResume starts validation and then either loads the user or re-shows the existing
 * fields. The validators of all ten text fields combine into formValid, which the registration
 * button checks before sending. Lookups and validation live in subscriptions, which onPause
 * clears, while the registration request lives in registrationSubscriptions until onDestroyView.
 */
package com.evnenix.ui.kuronekoyamato

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.ValidationStatus
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.api.responses.User
import com.evnenix.data.api.responses.ZipCodeResponse
import com.evnenix.data.api.services.MasterAddressService
import com.evnenix.data.api.services.UserInfoService
import com.evnenix.data.api.services.UserRegisterYamatoService
import com.evnenix.data.db.dto.PrefectureDto
import com.evnenix.data.db.model.Prefecture
import com.evnenix.data.karte.KarteViewName
import com.evnenix.data.karte.KarteViewTitle
import com.evnenix.helper.ProgressHelper
import com.evnenix.ui.fragments.BaseFragment
import com.evnenix.ui.fragments.CustomDialogFragment
import com.evnenix.ui.views.PrefectureSpinner
import com.evnenix.ui.views.TextBoxItemView
import com.evnenix.ui.views.ZipTextBoxItemView

import io.karte.android.tracking.Tracker

import java.util.HashMap
import java.util.regex.Pattern

import javax.inject.Inject

import rx.Observable
import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class KuronekoMembersRegistrationFragment : BaseFragment(), PrefectureSpinner.PrefectureSpinnerListener{

    //region View Objects
    private lateinit var unbinder: Unbinder

    @BindView(R.id.edit_prefecture)
    lateinit var editPrefecture: PrefectureSpinner
    @BindView(R.id.edit_mail_address)
    lateinit var editMailAddress: TextBoxItemView
    @BindView(R.id.edit_name_kanji_last)
    lateinit var editNameKanjiLast: TextBoxItemView
    @BindView(R.id.edit_name_kanji_first)
    lateinit var editNameKanjiFirst: TextBoxItemView
    @BindView(R.id.edit_name_kana_last)
    lateinit var editNameKanaLast: TextBoxItemView
    @BindView(R.id.edit_name_kana_first)
    lateinit var editNameKanaFirst: TextBoxItemView
    @BindView(R.id.edit_phone_number)
    lateinit var editPhoneNumber: TextBoxItemView
    @BindView(R.id.edit_postal_code)
    lateinit var editPostalCode: ZipTextBoxItemView
    @BindView(R.id.edit_city)
    lateinit var editCity: TextBoxItemView
    @BindView(R.id.edit_address_after)
    lateinit var editAddressAfter: TextBoxItemView
    @BindView(R.id.edit_address_building)
    lateinit var editAddressBuilding: TextBoxItemView
    @BindView(R.id.registration_button)
    lateinit var registrationButton: Button
    @BindView(R.id.text_link)
    lateinit var textLink: TextView
    // endregion

    //region Private Objects
    private var analyticsManager: AnalyticsManager? = null
    /**
     * Holds the user lookup, zip searches, the prefecture lookup and the validation stream. It is
     * cleared on every pause, so each of these must be started again in onResume or by a user
     * action.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Kept apart from subscriptions so that pausing does not cancel a registration request already
     * sent.
     */
    private val registrationSubscriptions = CompositeSubscription()
    /**
     * Latest combined result of all ten field validators. It stays false until every validator has
     * emitted at least once, because combineLatest waits for each source.
     */
    private var formValid:Boolean = false
    /**
     * True only while code itself sets field text. The postal-code watcher checks it to skip the
     * zip search.
     */
    private var fillingUserInfo = false
    /**
     * Set on the first successful user lookup. onResume uses it to decide whether to ask the
     * server again.
     */
    private var userInfoLoaded = false
    //endregion

    @Inject
    lateinit var userInfoService: UserInfoService
    @Inject
    lateinit var masterAddressService: MasterAddressService
    @Inject
    lateinit var userRegisterYamatoService: UserRegisterYamatoService

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Injection happens here so the @Inject services are set before onCreateView or onResume
        // use them.
        CrossRentalApp.from(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_kuroneko_members_registration, container, false)
        // Views must be bound before setupFieldHints and setupTermsLinks touch them.
        unbinder = ButterKnife.bind(this, view)
        analyticsManager = AnalyticsManager(requireContext())
        setupFieldHints()
        setupTermsLinks()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        // clear unsubscribes but leaves each CompositeSubscription usable. onResume relies on this
        // when it adds new work after the view is rebuilt.
        subscriptions.clear()
        registrationSubscriptions.clear()
    }

    override fun onPause() {
        super.onPause()
        // Cancels pending lookups and drops the validation stream; registration requests are left
        // running.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.KURONEKO_MEMBERS_SIGN_UP.screenName)
        Tracker.view(KarteViewName.REGISTRATION_KURONEKO_MEMBERS.value, KarteViewTitle.REGISTRATION_KURONEKO_MEMBERS.label)
        // Runs after the hints are set in onCreateView, so the validators attach to fields that
        // are already configured.
        initValidation()
        // Asked until the answer has filled the fields once, so returning to the screen keeps the
        // user's edits, while a request that onPause cancelled is sent again.
        if (!userInfoLoaded) {
            getUserInfo()
        } else {
            // clearAllFields sets each field to its own text, so the validators started above see it
            // again; no zip search is sent for the postal code.
            fillingUserInfo = true
            clearAllFields()
            fillingUserInfo = false
        }
    }

    private fun setupFieldHints() {
        editMailAddress.setHintAndInputType(getString(R.string.kuroneko_members_hint_mail_address), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        editNameKanjiLast.setHintAndInputType(getString(R.string.kuroneko_members_hint_name_kanji_last), InputType.TYPE_CLASS_TEXT)
        editNameKanjiFirst.setHintAndInputType(getString(R.string.kuroneko_members_hint_name_kanji_first), InputType.TYPE_CLASS_TEXT)
        editNameKanaLast.setHintAndInputType(getString(R.string.kuroneko_members_hint_name_kana_last), InputType.TYPE_CLASS_TEXT)
        editNameKanaFirst.setHintAndInputType(getString(R.string.kuroneko_members_hint_name_kana_first), InputType.TYPE_CLASS_TEXT)
        editPhoneNumber.setHintAndInputType(getString(R.string.kuroneko_members_hint_phone_number), InputType.TYPE_CLASS_PHONE)
        // The IME search action starts a lookup only when exactly seven characters are present.
        // With any other length it returns false, so the key gets its default handling.
        editPostalCode.setupZipInput(getString(R.string.kuroneko_members_hint_address_postal_code), InputType.TYPE_CLASS_NUMBER, object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
                val zipCode = textView.text.toString()

                val handled = if(action == EditorInfo.IME_ACTION_SEARCH && zipCode.length == 7) {
                    requestZipCodeSearch(zipCode)
                    true

                } else {
                    false
                }

                return handled
            }

        }, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // Typing the seventh character also starts a search, so the search key is not
                // needed. Text set while fillingUserInfo is true is skipped.
                if (s != null && s.length == 7 && !fillingUserInfo) {
                    requestZipCodeSearch(s.toString())
                }
            }
        })
        editPrefecture.loadPrefecturesWithSelection(activity, getString(R.string.kuroneko_members_hint_address_prefecture))
        editPrefecture.setListener(this@KuronekoMembersRegistrationFragment)
        editCity.setHintAndInputType(getString(R.string.kuroneko_members_hint_address_city), InputType.TYPE_CLASS_TEXT)
        editAddressAfter.setHintAndInputType(getString(R.string.kuroneko_members_hint_address_after), InputType.TYPE_CLASS_TEXT)
        editAddressBuilding.setHintAndInputType(getString(R.string.kuroneko_members_hint_address_building), InputType.TYPE_CLASS_TEXT)
    }

    /**
     * Selection needs no handling here; the chosen prefecture is read from the spinner only when
     * the form is submitted.
     */
    override fun onPrefectureSelected(prefecture: Prefecture) {}

    private fun initUserInfo(user: User) {
        // Set first, so a later onResume re-shows the fields rather than overwriting the user's
        // edits with a fresh lookup.
        userInfoLoaded = true
        editMailAddress.setText(user.email)
        editNameKanjiLast.setText(user.name1)
        editNameKanjiFirst.setText(user.name2)
        editNameKanaLast.setText(user.yomi1)
        editNameKanaFirst.setText(user.yomi2)
        editPhoneNumber.setText(user.tel)
        // Only the postal code needs the guard, since only its watcher starts a request.
        fillingUserInfo = true
        editPostalCode.setText(user.zip)
        fillingUserInfo = false
        // A user with an empty pref emits nothing and the spinner stays unchanged. Otherwise the
        // database lookup runs on the io scheduler and the spinner is set on the main thread. A
        // pause before it finishes drops the result.
        val subscription = Observable.just(user)
                .filter { !TextUtils.isEmpty(it.pref) }
                .flatMap { PrefectureDto.find(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    editPrefecture.setPrefecture(it)
                }
        subscriptions.add(subscription)
        editCity.setText(user.city)
        editAddressAfter.setText(user.address)
        editAddressBuilding.setText(user.building)
    }

    /**
     * Called on every resume. The previous combined stream was cleared in onPause, and
     * setOnClickListener replaces the earlier listener, so neither is doubled.
     */
    private fun initValidation() {
        val mailValidation = editMailAddress.validateInputAltSeven(activity)
        val lastNameValidation = editNameKanjiLast.validateInputAltFive(activity)
        val firstNameValidation = editNameKanjiFirst.validateInputAltFive(activity)
        val lastNameKatakanaValidation = editNameKanaLast.validateInputAltFour(activity)
        val firstNameKatakanaValidation = editNameKanaFirst.validateInputAltFour(activity)
        // Groups the mail and four name fields. Once all five have emitted, any later change
        // recomputes the group result.
        val checkName = Observable.combineLatest( mailValidation, lastNameValidation, firstNameValidation, lastNameKatakanaValidation, firstNameKatakanaValidation ) { mail, lastName, firstName, lastNameKatakana, firstNameKatakana ->
            ValidationStatus.allValid(mail, lastName, firstName, lastNameKatakana, firstNameKatakana)
        }

        val phoneValidation = editPhoneNumber.validateInputAltNine(activity)
        val zipValidation = editPostalCode.validateInputAltTen(activity)
        val cityValidation = editCity.validateInputAltTwo(activity)
        val addressAfterValidation = editAddressAfter.validateInput(activity)
        val buildingNumberValidation = editAddressBuilding.validateInputAlt(activity)

        // The same grouping for phone, postal code, city, street and building.
        val checkAddress = Observable.combineLatest( phoneValidation, zipValidation, cityValidation, addressAfterValidation, buildingNumberValidation ) { phoneNumber, zipCode, city, addressAfter, buildingNumber ->
            ValidationStatus.allValid(phoneNumber, zipCode, city, addressAfter, buildingNumber)
        }

        // Reset before subscribing, so the form counts as invalid until the new streams produce a
        // result.
        formValid = false
        // The form is valid only when both groups report valid.
        val subscription = Observable.combineLatest(checkName, checkAddress ) { validName, validAddress ->
            validName && validAddress

        }.subscribe { valid -> formValid = valid }
        subscriptions.add(subscription)
        registrationButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                analyticsManager?.let {
                    it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.KURONEKO_MEMBERS_SIGN_UP.screenName,
                            AnalyticsParameterName.REGISTRATION.label))
                }
                submitRegistration()
            }
        })
    }

    private fun submitRegistration() {
        // With an invalid form, nothing is sent and every field re-sets its text so its error shows.
        if (formValid) {
            val mail = editMailAddress.text
            val name1 = editNameKanjiLast.text
            val name2 = editNameKanjiFirst.text
            val yomi1 = editNameKanaLast.text
            val yomi2 = editNameKanaFirst.text
            val zip = editPostalCode.text
            // The prefecture is sent as the code of the spinner's current selection.
            val pref = editPrefecture.prefecture.code
            val city = editCity.text
            val address = editAddressAfter.text
            val building = editAddressBuilding.text
            val tel = editPhoneNumber.text
            // Arguments are positional, and tel goes last, after building, unlike the order on
            // screen. The call runs on io. The progress dialog shows on subscribe and is dismissed
            // on success and on error alike. Results are handled on the main thread.
            val subscription = AppObservable.bindFragment(this, userRegisterYamatoService[mail, name1, name2, yomi1, yomi2, zip, pref, city, address, building, tel].subscribeOn(Schedulers.io()))
                    .doOnSubscribe { ProgressHelper.showProgress(fragmentManager, R.string.registration_progress) }
                    .doOnTerminate { ProgressHelper.dismissProgress(fragmentManager) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showRegistrationSuccess() }, { handleError(it) })
            registrationSubscriptions.add(subscription)

        } else {
            clearAllFields()
        }
    }

    private fun showRegistrationSuccess() {
        analyticsManager?.logRegistrationKuronekoMembers()
        // The dialog cannot be cancelled and is not dismissed when the app goes to the background,
        // so the user must confirm with OK. Request code 2000 ties its result to this fragment.
        CustomDialogFragment.Builder()
                .setMessageText(getString(R.string.kuroneko_members_dialog_register_success))
                .setPositiveButton(android.R.string.ok)
                .setRequestCode(2000)
                .setTargetFragment(2000, this)
                .setCancelable(false)
                .setDismissWhenBackground(false)
                .build()
                .show(requireFragmentManager(), null)
    }

    private fun getUserInfo() {
        // On error, handleError runs and userInfoLoaded stays false, so the next onResume asks
        // again.
        val subscription = AppObservable.bindFragment(this, userInfoService.get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ initUserInfo(it) }, { handleError(it) })
        subscriptions.add(subscription)
    }

    private fun requestZipCodeSearch(zipCode: String) {
        // Each call sends its own request, and a pause cancels any request still pending.
        val subscription = AppObservable.bindFragment(this, masterAddressService[zipCode])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccessZipCodeSearch(it) }, { handleError(it) })
        subscriptions.add(subscription)
    }

    private fun onSuccessZipCodeSearch(response: ZipCodeResponse) {
        // The response names the prefecture, and findByName turns that name into the Prefecture
        // the spinner takes. City and street are overwritten, while the building field keeps what
        // the user typed.
        val prefecture = PrefectureDto.findByName(response.pref)
        editPrefecture.setPrefecture(prefecture)
        editCity.setText(response.city)
        editAddressAfter.setText(response.address)
    }

    private fun setupTermsLinks() {
        val text = getString(R.string.kuroneko_members_explain)
        // Each key is a label expected inside the explanation text; createLinkText turns it into a
        // link to its value.
        val links = HashMap<String, String>()
        links.put(getString(R.string.kuroneko_members_agreement), "http://www.kuronekoyamato.co.jp/webservice_guide/kiyaku_kuroneko_members.html")
        links.put(getString(R.string.kuroneko_members_privacy_policy), "https://fashion-rental.example/privacy_yamato.html")
        val text2 = createLinkText(text, links)
        textLink.setText(text2)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        textLink.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createLinkText(text: String, links: Map<String, String>): SpannableString {
        val spanTxt = SpannableString(text)
        for (entry in links.entries) {
            val key = entry.key
            val url = entry.value
            val matchStart: Int
            val matchEnd: Int
            // The label is compiled as a regular expression, so any regex characters in the string
            // resource change what matches. Only the first occurrence becomes a link.
            val pattern = Pattern.compile(key)
            val matcher = pattern.matcher(text)
            if (matcher.find()) {
                matchStart = matcher.start()
                matchEnd = matcher.end()
            } else {
                matchStart = 0
                matchEnd = 0
            }

            spanTxt.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Analytics identify the terms link by its URL; every other link is logged as
                    // the personal-info link.
                    if (url == "http://www.kuronekoyamato.co.jp/webservice_guide/kiyaku_kuroneko_members.html") {
                        analyticsManager?.let {
                            it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.KURONEKO_MEMBERS_SIGN_UP.screenName,
                                    AnalyticsParameterName.KURONEKO_MEMBERS_TERMS.label))
                        }
                    } else {
                        analyticsManager?.let {
                            it.logTapEvent(it.buildTapBundle(AnalyticsScreenNameType.KURONEKO_MEMBERS_SIGN_UP.screenName,
                                    AnalyticsParameterName.KURONEKO_MEMBERS_PERSONAL_INFO.label))
                        }
                    }
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }, matchStart, matchEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spanTxt
    }

    /**
     * Calls reapplyText on all ten text fields. The prefecture spinner is left as it is.
     */
    private fun clearAllFields() {
        editMailAddress.reapplyText()
        editNameKanjiLast.reapplyText()
        editNameKanjiFirst.reapplyText()
        editNameKanaLast.reapplyText()
        editNameKanaFirst.reapplyText()
        editPhoneNumber.reapplyText()
        editPostalCode.reapplyText()
        editCity.reapplyText()
        editAddressAfter.reapplyText()
        editAddressBuilding.reapplyText()
    }

    companion object {
        /**
         * A plain constructor: the dependencies arrive through injection in onAttach, not through
         * arguments.
         */
        fun newInstance(): KuronekoMembersRegistrationFragment {
           return KuronekoMembersRegistrationFragment()
        }
    }
}
