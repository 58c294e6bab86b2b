/*
 * Drives a style detail screen. It reads a style id, an optional beacon and a pre-sale flag from
 * the launching intent, adds a StyleDetailFragment, and loads the style through
 * StyleDetailService. The loaded style then fills the image pager, the collapsing toolbar title
 * and the favorite heart with its count. A favorite tap flips the style's local flag and calls the
 * add or delete service. The rental button slides a StyleDetailSelectFragment over an overlay.
 * Skip pop-up choices first fetch a CSRF token and then call the matching cancel service. Every Rx
 * call is bound to the activity with AppObservable.bindActivity and stored in one
 * CompositeSubscription, and each resume sends a DMP page view and a chat action.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.evnenix.CrossRentalApp;
import com.evnenix.R;
import com.evnenix.data.analytics.AnalyticsManager;
import com.evnenix.data.analytics.AnalyticsParameterName;
import com.evnenix.data.analytics.AnalyticsScreenNameType;
import com.evnenix.data.analytics.MetapsAnalyticsCategoryType;
import com.evnenix.data.analytics.MetapsAnalyticsNameType;
import com.evnenix.data.api.chat.GetChatActionResponse;
import com.evnenix.data.api.responses.CommonResponse;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.PaymentSkipResponse;
import com.evnenix.data.api.responses.Style;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.services.AddFavoriteStyleService;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.DeleteFavoriteStyleService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.StyleDetailService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.db.dto.CoordCheckDto;
import com.evnenix.data.db.model.CoordCheck;
import com.evnenix.data.dmp.DmpPageViewType;
import com.evnenix.data.dmp.DmpRequest;
import com.evnenix.data.dmp.DmpSchemaType;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.type.CoordinateType;
import com.evnenix.data.type.SkipType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.adapters.DetailAdapter;
import com.evnenix.ui.common.PopUpView;
import com.evnenix.ui.coordinate.detail.StyleDetailFragment;
import com.evnenix.ui.coordinate.detail.StyleDetailSelectFragment;
import com.evnenix.ui.fragments.StyleDetailImageFragment;
import com.evnenix.ui.item.ItemImageActivity;
import com.evnenix.ui.item.ZoomItemActivity;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.plan.skip.SkipPopUpView;
import com.evnenix.util.ViewUtil;
import com.metaps.analytics.Analytics;

import io.karte.android.tracking.Tracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The select fragment, the image fragment and the skip pop-up all call back into this activity
 * through the three listener interfaces it implements.
 */
public class StyleDetailActivity extends BaseActivity implements StyleDetailSelectFragment.OnStyleDetailSelectListener,
        StyleDetailImageFragment.OnStyleDetailImageFragmentListener, SkipPopUpView.OnSkipPopUpListener {


    /**
     * The injected services are package-private so the inject adapter can assign them. They stay
     * null until onCreate runs CrossRentalApp.from(this).inject(this), so nothing may call a
     * service before that line.
     */
    @Inject
    StyleDetailService styleDetailService;

    @Inject
    AddFavoriteStyleService addFavoriteStyleService;

    @Inject
    DeleteFavoriteStyleService deleteFavoriteStyleService;

    @Inject
    PaymentSkipCancelService paymentSkipCancelService;

    @Inject
    PaymentSkipExtensionCancelService paymentSkipExtensionCancelService;

    @Inject
    CsrfTokenService csrfTokenService;

    @Inject
    DmpSendService dmpSendService;

    @Inject
    ChatActionService chatActionService;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rental_button)
    Button rentalButton;

    @BindView(R.id.overlay)
    View overlay;

    @BindView(R.id.image_pager)
    ViewPager2 imagePager;

    @BindView(R.id.page_count)
    TextView pageCount;

    @BindView(R.id.arrow_left)
    ImageView arrowLeft;

    @BindView(R.id.arrow_right)
    ImageView arrowRight;

    @BindView(R.id.skip_pop_up)
    SkipPopUpView skipPopUpView;

    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;

    @BindView(R.id.favorite_count)
    TextView favoriteCountText;

    /**
     * Holds the last style delivered by loadStyleDetail and stays null until showStyle runs.
     * onFavoriteClicked mutates its favoriteFlg directly, and onRentalButtonClicked overwrites its
     * items.
     */
    private Style style;

    private DetailAdapter detailAdapter;

    /**
     * Set to true only in showStyle.
     */
    private boolean styleLoaded = false;

    /**
     * Starts from style.favCount and is then changed locally by plus or minus one in
     * updateFavoriteView. It is not re-read from the server after a favorite change.
     */
    private long favoriteCount;

    /**
     * Read from the "StyleId" extra in onCreate, with 0 when the extra is absent. The same value
     * is used for loading, for favorite requests and for analytics.
     */
    Long styleId;

    String beacon;

    boolean preSale;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Built by setupImagePager from the style's images, so it is null before the first style
     * arrives. The counter text, ItemImageActivity and ZoomItemActivity all read it.
     */
    private ArrayList<String> imageUrls;

    private int currentPage = 0;

    private SharedPreferenceHelper preferenceHelper;

    private AnalyticsManager analyticsManager;

    /**
     * Same as createIntentWithPreSale with the pre-sale flag set to false.
     */
    public static Intent createIntent(Context context, Long styleId, String beacon) {
        return createIntentWithPreSale(context, styleId, beacon, false);
    }

    /**
     * Shows the title only once the app bar has collapsed to within one toolbar height of its full
     * scroll range. For example, with a scroll range of 600 and a toolbar height of 150, offsets
     * from -450 down to -600 show the title, and offsets above -450 clear it. Each call adds
     * another listener rather than replacing the previous one.
     */
    private void bindToolbarTitle(final String title) {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offSet) {
                if (offSet <= -appBarLayout.getTotalScrollRange() + toolbar.getHeight()) {
                    toolbar.setTitle(title);
                } else {
                    toolbar.setTitle("");
                }
            }
        });
    }

    /**
     * The extra keys "StyleId", "beacon" and "pre_sale" must match the keys onCreate reads. A null
     * or empty beacon is not put at all, so getStringExtra returns null for it on the other side.
     */
    public static Intent createIntentWithPreSale(Context context, Long styleId, String beacon, boolean preSale) {
        Intent intent = new Intent(context, StyleDetailActivity.class);
        intent.putExtra("StyleId", styleId);

        if (!TextUtils.isEmpty(beacon)) {
            intent.putExtra("beacon", beacon);
        }

        intent.putExtra("pre_sale", preSale);

        return intent;
    }

    /**
     * Logs a back tap only when analyticsManager exists, then falls through to normal back
     * handling.
     */
    private void onBackClicked(View v) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(AnalyticsScreenNameType.COORDINATE_DETAIL.getScreenName(),
                    AnalyticsParameterName.BACK.getLabel());

            analyticsManager.logTapEvent(bundle);
        }

        onBackPressed();
    }

    /**
     * The response is ignored. Passing this handler and the error handler means a failure is
     * consumed here instead of reaching RxJava's missing-onError path.
     */
    private static void onChatActionSuccess(GetChatActionResponse response) {

    }

    private static void onChatActionError(Throwable throwable) {

    }

    /**
     * Sends the csrfToken value from the token fetched in applySkipCancel, with an empty string as
     * the second argument.
     */
    private Observable<PaymentSkipResponse> cancelPaymentSkip(CsrfToken token) {
        return paymentSkipCancelService.get(token.csrfToken, "");
    }

    private Observable<PaymentSkipResponse> cancelPaymentSkipExtension(CsrfToken token) {
        return paymentSkipExtensionCancelService.get(token.csrfToken, "");
    }

    /**
     * Both favorite handlers simply redraw. The flag has already been flipped in onFavoriteClicked
     * before the request completes, so updateFavoriteView reads the new state.
     */
    private void onFavoriteAdded(CommonResponse response) {
        updateFavoriteView();
    }

    private void onFavoriteRemoved(CommonResponse response) {
        updateFavoriteView();
    }

    //Dmp error and success if need
    private static void onDmpSuccess(String message){
        //dont need anything
    }

    private static void onDmpError(Throwable throwable){
        //dont need
    }

    /**
     * Saves the viewed style as a one-element list of CoordCheck records of MODEL type, with the
     * model height converted to a string. It runs on the main thread inside doOnNext, before
     * showStyle.
     */
    private static void saveCoordCheck(Style style) {
        CoordCheck coordCheck = new CoordCheck(style.id, style.imageUrl, String.valueOf(style.modelHeight), style.beacon, CoordinateType.MODEL.name());
        List<CoordCheck> coordCheckList = new ArrayList<>();
        coordCheckList.add(coordCheck);
        CoordCheckDto.save(coordCheckList);
    }

    private void openItemImage(View view) {
        startActivity(ItemImageActivity.createIntent(this, imageUrls));
    }

    /**
     * Moves one page with smooth scrolling. The page callback hides the matching arrow at the
     * first and last page.
     */
    private void showPreviousPage(View view) {
        imagePager.setCurrentItem(imagePager.getCurrentItem() - 1, true);
    }

    private void showNextPage(View view) {
        imagePager.setCurrentItem(imagePager.getCurrentItem() + 1, true);
    }

    /**
     * On code 200 it opens MainActivity on the COORDINATE tab with the SKIP_CANCEL pop-up and
     * finishes this screen; the early return keeps the error dialog from also showing. Any other
     * code shows an error dialog built from the server's code and message.
     */
    private void onSkipCancelResponse(PaymentSkipResponse response) {
        int code = response.code;

        if (code == 200) {
            startActivity(MainActivity.newPopUpIntent(this, MainActivity.BottomMenu.COORDINATE,
                    true, PopUpView.ViewType.SKIP_CANCEL.name()));
            finish();
            return;
        }
        errorHelper.showErrorDialog(code, response.message);
    }

    /**
     * Same flow as onSkipCancelResponse, but the pop-up type passed to MainActivity is
     * SKIP_EXTENSION_CANCEL.
     */
    private void onSkipExtensionCancelResponse(PaymentSkipResponse response) {
        int code = response.code;

        if (code == 200) {
            startActivity(MainActivity.newPopUpIntent(this, MainActivity.BottomMenu.COORDINATE,
                    true, PopUpView.ViewType.SKIP_EXTENSION_CANCEL.name()));
            finish();
            return;
        }
        errorHelper.showErrorDialog(code, response.message);
    }

    /**
     * Runs as a chain: fetch a CSRF token, then flatMap it into the cancel request, then deliver
     * the response on the main thread. A failure in either step goes to showError.
     */
    private void applySkipCancel() {
        Subscription subscription = AppObservable.bindActivity(this, csrfTokenService.get()).flatMap(token -> cancelPaymentSkip(token))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onSkipCancelResponse(response), this::showError);

        subscriptions.add(subscription);
    }

    private void applySkipExtensionCancel() {
        Subscription subscription = AppObservable.bindActivity(this, csrfTokenService.get()).flatMap(token -> cancelPaymentSkipExtension(token))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onSkipExtensionCancelResponse(response), this::showError);

        subscriptions.add(subscription);
    }

    /**
     * addFavorite passes the id as a long, while deleteFavorite takes it as a String, which the
     * caller converts with String.valueOf.
     */
    private void addFavorite(long styleId) {
        subscriptions.add(
                AppObservable.bindActivity(this, addFavoriteStyleService.get(styleId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onFavoriteAdded(response), this::showError));
    }

    private void deleteFavorite(String styleId) {
        subscriptions.add(AppObservable.bindActivity(this, deleteFavoriteStyleService.get(styleId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onFavoriteRemoved(response), this::showError));
    }

    /**
     * observeOn comes before doOnNext, so saveCoordCheck and showStyle both run on the main
     * thread, in that order, for each emitted style.
     */
    private void loadStyleDetail(long styleId, String beacon) {
        subscriptions.add(
                AppObservable.bindActivity(this, styleDetailService.get(styleId, beacon))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(style -> saveCoordCheck(style))
                        .subscribe(style -> showStyle(style), this::showError));
    }

    /**
     * chatTime is the millisecond clock in seconds, made by cutting the last three digits off its
     * decimal string; for example, 12345678 ms becomes "12345". The request is subscribed on the
     * IO scheduler, and its result is ignored by the two static handlers.
     */
    private void sendChatAction() {
        Long timestamp = System.currentTimeMillis();
        String chatTime = String.valueOf(timestamp).substring(0, String.valueOf(timestamp).length() - 3);

        String uuid = preferenceHelper.getUuid();
        String userId = String.valueOf(preferenceHelper.getUserId());
        String pageType = DmpPageViewType.COORDINATE_DETAIL.getValue();

        Subscription subscription = AppObservable.bindActivity(this, chatActionService.get(userId, uuid,
                chatTime, pageType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onChatActionSuccess(response), throwable -> onChatActionError(throwable));

        subscriptions.add(subscription);
    }

    /**
     * Publishes the loaded style to the whole screen. It sends a Karte view named from the style
     * id and title, stores the style and its favorite count, enables the rental button, builds the
     * pager, and sets the toolbar title and favorite heart.
     */
    private void showStyle(Style style) {
        Tracker.view(KarteViewName.COORDE_DETAIL.getValue() + style.id.toString(), KarteViewTitle.COORDE_DETAIL.getLabel() + style.title);

        this.style = style;
        favoriteCount = style.favCount;
        styleLoaded = true;
        rentalButton.setEnabled(true);
        setupImagePager(style.getStyleImages());
        bindToolbarTitle(style.title);

        favoriteIcon.setImageResource(style.favoriteFlg ? R.drawable.heart_on : R.drawable.heart_off);
        favoriteCountText.setText(String.valueOf(style.favCount));

    }

    /**
     * Copies the image URLs for the counter and gallery, then gives the full image list to a new
     * DetailAdapter. The page callback rewrites the counter and arrows on every scroll event.
     */
    private void setupImagePager(List<Style.StyleImage> styleImages) {

        List<String> listUrl = new ArrayList<>();

        for (Style.StyleImage styleImage : styleImages) {
            listUrl.add(styleImage.imageUrl);
        }

        imageUrls = new ArrayList<>(listUrl);

        detailAdapter = new DetailAdapter(this);

        detailAdapter.addImages(styleImages);

        imagePager.setAdapter(detailAdapter);

        imagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
                // The counter is one-based. With three images at position 0, the counter reads as
                // page 1 of 3.
                pageCount.setText(getString(R.string.parts_detail_page_count, currentPage + 1, imageUrls.size()));

                // With one image both arrows hide. With three, position 0 hides only the left
                // arrow, position 2 hides only the right arrow, and position 1 shows both.
                if (imageUrls.size() == 1) {
                    arrowLeft.setVisibility(View.GONE);
                    arrowRight.setVisibility(View.GONE);
                } else {
                    if (position == 0) {
                        arrowLeft.setVisibility(View.GONE);
                        arrowRight.setVisibility(View.VISIBLE);
                    } else if (position == imageUrls.size() - 1) {
                        arrowLeft.setVisibility(View.VISIBLE);
                        arrowRight.setVisibility(View.GONE);
                    } else {
                        arrowLeft.setVisibility(View.VISIBLE);
                        arrowRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Keeps one page on each side of the current page attached.
        imagePager.setOffscreenPageLimit(1);

        // Tapping the counter opens the full image list, and the arrows step one page back or
        // forward.
        pageCount.setOnClickListener(this::openItemImage);
        arrowLeft.setOnClickListener(this::showPreviousPage);
        arrowRight.setOnClickListener(this::showNextPage);
    }

    /**
     * Sets the pager height to ViewUtil.getScaledWidth(this). onCreate calls this before any image
     * is loaded, so the pager has its final size when the first page arrives.
     */
    private void adjustImageHeight() {
        ViewGroup.LayoutParams params = imagePager.getLayoutParams();
        params.height = ViewUtil.getScaledWidth(this);
        imagePager.setLayoutParams(params);
    }

    /**
     * Looks up the fragment by the "StyleDetailFragment" tag that onCreate used when adding it.
     * Nothing happens if that fragment is not found.
     */
    private void shareStyle() {
        StyleDetailFragment styleDetailFragment = (StyleDetailFragment) getSupportFragmentManager().findFragmentByTag("StyleDetailFragment");

        if (styleDetailFragment != null) {
            styleDetailFragment.shareStyle();
        }
    }

    @Override
    public void onGoCancellationClicked() {
        skipPopUpView.setVisibility(View.GONE);
    }

    @Override
    public void onSkipClicked() {
        skipPopUpView.setVisibility(View.GONE);
    }

    /**
     * Closing the pop-up is handled the same way as tapping the overlay.
     */
    @Override
    public void onClose() {
        onOverlayClicked();
    }

    //DmpPageView
    public void sendDmpPageView() {

        Long timestamp = System.currentTimeMillis();

        Subscription subscription = AppObservable.bindActivity(this, dmpSendService.get(new DmpRequest(timestamp, "APP", DmpSchemaType.PAGE_VIEW.getValue(), "Android", DmpPageViewType.COORDINATE_DETAIL.getValue(), String.valueOf(preferenceHelper.getUserId()), preferenceHelper.getUuid(), "", "").toMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDmpSuccess(response), throwable -> onDmpError(throwable));

        subscriptions.add(subscription);
    }

    /**
     * Relies on favoriteFlg having been flipped before this runs, so a new flag of true adds one
     * and false subtracts one. For example, a count of 10 becomes 11 after adding and 9 after
     * removing. The count changes only when a favorite response arrives.
     */
    public void updateFavoriteView() {
        favoriteIcon.setImageResource(style.favoriteFlg ? R.drawable.heart_on : R.drawable.heart_off);

        favoriteCount = style.favoriteFlg ? favoriteCount + 1 : favoriteCount - 1;

        favoriteCountText.setText(String.valueOf(favoriteCount));
    }

    /**
     * Makes the pop-up visible and picks its view from the skip type: APPLYING, SKIPPING and
     * EXTENSION each map to one SkipViewType. The listener is registered again on every call.
     */
    @Override
    public void onSkipTypeSelected(SkipType skipType) {
        skipPopUpView.setVisibility(View.VISIBLE);

        if (skipType == SkipType.APPLYING) {
            skipPopUpView.showViewType(SkipPopUpView.SkipViewType.SKIP_APPLYING, "");
        } else if (skipType == SkipType.SKIPPING) {
            skipPopUpView.showViewType(SkipPopUpView.SkipViewType.SKIP, "");
        } else if (skipType == SkipType.EXTENSION) {
            skipPopUpView.showViewType(SkipPopUpView.SkipViewType.SKIP_EXTENSION_APPLYING, "");
        }

        skipPopUpView.setOnSkipPopUpListener(this);

    }

    @Override
    public void onOverlayDismissed() {
        skipPopUpView.setVisibility(View.GONE);
    }

    /**
     * setContentView must come before ButterKnife.bind, and injection must come before
     * loadStyleDetail uses a service. The fragment is added only on a first creation, because
     * after a restore the FragmentManager brings back the tagged fragment itself. The load is
     * always started here, since styleLoaded is false on a new instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_style_detail);
        ButterKnife.bind(this);
        CrossRentalApp.from(this).inject(this);
        preferenceHelper = new SharedPreferenceHelper(this);
        analyticsManager = new AnalyticsManager(this);

        styleId = getIntent().getLongExtra("StyleId", 0L);
        beacon = getIntent().getStringExtra("beacon");
        preSale = getIntent().getBooleanExtra("pre_sale", false);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, StyleDetailFragment.newInstance(styleId, beacon, preSale), "StyleDetailFragment")
                    .commit();
        }

        adjustImageHeight();
        setupToolbar(toolbar);

        if (!styleLoaded) {
            loadStyleDetail(styleId, beacon);
        }

        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_style_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The favorite request starts before the local flag flips. When the style is already a
     * favorite, the branch sends a delete request; otherwise it sends an add request.
     */
    @OnClick(R.id.favorite_layout)
    public void onFavoriteClicked() {
        // Until showStyle has set style there is nothing to add or remove.
        if (style == null) {
            return;
        }
        if (style.favoriteFlg) {

            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildCoordinateBundle(AnalyticsScreenNameType.COORDINATE_DETAIL.getScreenName(),
                        AnalyticsParameterName.FAVORITE_ADD.getLabel(), styleId);

                analyticsManager.logTapEvent(bundle);
            }

            deleteFavorite(String.valueOf(styleId));
        } else {

            if (analyticsManager != null) {
                Bundle bundle = analyticsManager.buildCoordinateBundle(AnalyticsScreenNameType.COORDINATE_DETAIL.getScreenName(),
                        AnalyticsParameterName.FAVORITE_DELETE.getLabel(), styleId);

                analyticsManager.logTapEvent(bundle);
            }

            addFavorite(styleId);
        }
        // Flipping right away lets a second tap reverse the action before the first response
        // returns. The response handlers then read this flipped value.
        style.favoriteFlg = !style.favoriteFlg;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            shareStyle();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the selection fragment found in overlay_container and hides the overlay by making
     * it invisible.
     */
    @OnClick(R.id.overlay)
    public void onOverlayClicked() {
        StyleDetailSelectFragment styleDetailSelectFragment = (StyleDetailSelectFragment) getSupportFragmentManager().findFragmentById(R.id.overlay_container);
        styleDetailSelectFragment.dismissFragment();
        overlay.setVisibility(View.INVISIBLE);
    }

    /**
     * The overlay is first disabled briefly by ViewUtil.disableTemporarily. The items currently
     * selected in the detail fragment are copied into style before it is handed to the new
     * selection fragment. The overlay becomes visible even when the detail fragment is not found.
     */
    @OnClick(R.id.rental_button)
    public void onRentalButtonClicked() {
        ViewUtil.disableTemporarily(overlay);

        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle (AnalyticsScreenNameType.COORDINATE_DETAIL.getScreenName(),
                    AnalyticsParameterName.MY_BOX_ADD.getLabel());

            analyticsManager.logTapEvent(bundle);
        }

        // Records one box-add event with the Metaps analytics library.
        Analytics.trackEvent(MetapsAnalyticsCategoryType.CAPACITY_OF_BOX.getCategory(), MetapsAnalyticsNameType.BOX_ADD.getEventName(), 1);

        StyleDetailFragment styleDetailFragment = (StyleDetailFragment) getSupportFragmentManager().findFragmentByTag("StyleDetailFragment");
        if (styleDetailFragment != null) {
            List<StyleItem> items = styleDetailFragment.getSelectedItems();
            style.items = items;

            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_slid_in_bottom, R.anim.fragment_slid_out_bottom)
                    .add(R.id.overlay_container, StyleDetailSelectFragment.newInstance(style, preSale), "StyleDetailSelectFragment")
                    .commit();
        }
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * The DMP page view and chat action are sent on every resume, not only the first one. The
     * Karte view is repeated only once a style exists, because the first view is sent from
     * showStyle.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendDmpPageView();
        sendChatAction();

        if (style != null) {
            Tracker.view(KarteViewName.COORDE_DETAIL.getValue() + style.id.toString(), KarteViewTitle.COORDE_DETAIL.getLabel() + style.title);
        }
    }

    /**
     * Opens the zoom screen on the tapped image, using the URL list built in setupImagePager.
     */
    @Override
    public void onPositionSelected(int position) {
        startActivity(ZoomItemActivity.createIntent(this, imageUrls, position));
    }

    /**
     * The cancel request is chosen from the skip status stored in preferences, not from the type
     * passed to onSkipTypeSelected. APPLYING cancels the skip, EXTENSION cancels the extension,
     * and any other status sends nothing. In every case the pop-up is hidden.
     */
    @Override
    public void onContinueClicked() {
        SkipType skipType = preferenceHelper.getSkipStatus();

        if (skipType == SkipType.APPLYING) {
            applySkipCancel();
        } else if (skipType == SkipType.EXTENSION) {
            applySkipExtensionCancel();
        }
        skipPopUpView.setVisibility(View.GONE);
    }
}
