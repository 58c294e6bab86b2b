/*
 * Shows one item's detail: it loads the item for the parts id and beacon from the intent, then
 * builds the image pager, toolbar title, favorite count and a detail fragment in R.id.container.
 * Pager scrolls are forwarded to that fragment's selectColor, and the fragment's color changes
 * move the pager back, so images and details stay in step. The rental button opens a selection
 * sheet over a tappable overlay, and the skip popup can cancel a skip or skip extension through a
 * CSRF-token request that returns to the main screen. Every Rx request is added to one
 * CompositeSubscription that is released in onDestroy.
 */
package com.evnenix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.evnenix.data.api.chat.GetChatActionResponse;
import com.evnenix.data.api.responses.CsrfToken;
import com.evnenix.data.api.responses.PaymentSkipResponse;
import com.evnenix.data.api.responses.RentalFrameCheck;
import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.StyleItem;
import com.evnenix.data.api.services.CsrfTokenService;
import com.evnenix.data.api.services.PartsDetailService;
import com.evnenix.data.api.services.PaymentSkipCancelService;
import com.evnenix.data.api.services.PaymentSkipExtensionCancelService;
import com.evnenix.data.api.services.RentalFrameCheckService;
import com.evnenix.data.chat.ChatActionService;
import com.evnenix.data.db.dto.ItemCheckDto;
import com.evnenix.data.db.model.ItemCheck;
import com.evnenix.data.dmp.DmpPageViewType;
import com.evnenix.data.dmp.DmpRequest;
import com.evnenix.data.dmp.DmpSchemaType;
import com.evnenix.data.dmp.DmpSendService;
import com.evnenix.data.karte.KarteViewName;
import com.evnenix.data.karte.KarteViewTitle;
import com.evnenix.data.type.SkipType;
import com.evnenix.helper.SharedPreferenceHelper;
import com.evnenix.ui.adapters.DetailAdapter;
import com.evnenix.ui.common.PopUpView;
import com.evnenix.ui.fragments.StyleDetailImageFragment;
import com.evnenix.ui.fragments.StyleItemDetailFragment;
import com.evnenix.ui.item.ItemImageActivity;
import com.evnenix.ui.item.ZoomItemActivity;
import com.evnenix.ui.item.detail.ItemDetailSelectFragment;
import com.evnenix.ui.main.MainActivity;
import com.evnenix.ui.plan.skip.SkipPopUpView;
import com.evnenix.util.ViewUtil;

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

public class StyleItemDetailActivity extends BaseActivity
        implements ItemDetailSelectFragment.OnItemDetailSelectListener,
        StyleDetailImageFragment.OnStyleDetailImageFragmentListener,
        StyleItemDetailFragment.onStyleItemDetailClickListener,
        SkipPopUpView.OnSkipPopUpListener {

    @Inject
    PartsDetailService partsDetailService;

    @Inject
    PaymentSkipCancelService paymentSkipCancelService;

    @Inject
    PaymentSkipExtensionCancelService paymentSkipExtensionCancelService;

    @Inject
    CsrfTokenService csrfTokenService;

    @Inject
    RentalFrameCheckService rentalFrameCheckService;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.image_pager)
    ViewPager2 imagePager;

    /**
     * Bound to R.id.rental_button; only its text is changed here, by applyRentalFrameCheck.
     */
    @BindView(R.id.rental_button)
    TextView itemRentalButton;

    @BindView(R.id.overlay)
    View overlay;

    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;

    @BindView(R.id.favorite_count)
    TextView favoriteCountText;

    @BindView(R.id.skip_pop_up)
    SkipPopUpView skipPopUpView;

    @BindView(R.id.page_count)
    TextView pageCount;

    @BindView(R.id.arrow_left)
    ImageView arrowLeft;

    @BindView(R.id.arrow_right)
    ImageView arrowRight;

    @BindView(R.id.stature)
    TextView stature;

    /**
     * Image list last handed to the pager; the image and zoom screens are opened with this same
     * list.
     */
    private ArrayList<String> imageUrls;

    private DetailAdapter detailAdapter;

    /**
     * Holds every request started here so onDestroy can cancel them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Result of the rental frame check; stays false until that check returns, and is passed to the
     * selection sheet.
     */
    private boolean hasMaxRental = false;

    /**
     * Seeded from styleItem.favCount in onItemLoaded and then adjusted by one per favorite change.
     */
    private long favoriteCount;
    /**
     * Last position reported by the pager's scroll callback.
     */
    private int currentPage;
    private long partsId;
    private Long sku;
    private String beacon;
    private String colorCode;
    private StyleItem styleItem;
    private boolean hasFavorite;

    private AnalyticsManager analyticsManager;

    @Inject
    DmpSendService dmpSendService;

    @Inject
    ChatActionService chatActionService;

    private SharedPreferenceHelper preferenceHelper;

    /**
     * parts_id is always added; sku only when non-null, beacon only when non-empty and color_code
     * only when non-null, so absent values fall back to the defaults read in onCreate.
     */
    public static Intent createIntent(Context context, Long partsId, Long sku, String beacon, String colorCode) {
        Intent intent = new Intent(context, StyleItemDetailActivity.class);
        intent.putExtra("parts_id", partsId);
        if (sku != null) {
            intent.putExtra("sku", sku);
        }
        if (!TextUtils.isEmpty(beacon)) {
            intent.putExtra("beacon", beacon);
        }
        if (colorCode != null) {
            intent.putExtra("color_code", colorCode);
        }
        return intent;
    }

    /**
     * Logs a BACK tap for the item-detail screen when analytics exists, then behaves like the
     * system back button.
     */
    private void onBackNavigationClicked(View view) {
        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                    AnalyticsParameterName.BACK.getLabel());
            analyticsManager.logTapEvent(bundle);
        }
        onBackPressed();
    }

    private Observable<PaymentSkipResponse> requestSkipCancel(CsrfToken csrfToken) {
        // Sends the fetched CSRF token with an empty second argument; the extension variant below
        // uses its own service the same way.
        return paymentSkipCancelService.get(csrfToken.csrfToken, "");
    }

    private Observable<PaymentSkipResponse> requestSkipExtensionCancel(CsrfToken csrfToken) {
        return paymentSkipExtensionCancelService.get(csrfToken.csrfToken, "");
    }

    /**
     * Adds a new offset listener on each call, so calling it for a second item would stack
     * listeners.
     */
    private void setupToolbarTitle(String title) {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            /**
             * AppBarLayoutのoffset変化を通知する
             *
             * @param appBarLayout AppBarLayout
             * @param i offset
             */
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when fully expanded and falls to minus the total scroll range
                // when collapsed. With a range of 600 and a toolbar 150 high, the threshold is
                // -450: i = -500 shows the title, i = -300 clears it.
                int scrollRange = -appBarLayout.getTotalScrollRange();
                if (i <= (scrollRange + toolbar.getHeight())) {
                    //CollapsingToolbarが完全に隠れた時
                    toolbar.setTitle(title);
                } else {
                    //上記以外の時
                    toolbar.setTitle(""); //タイトルを表示しない
                }
            }
        });
    }

    private void handleSkipCancelResponse(PaymentSkipResponse response) {

        // Only code 200 counts as success; any other code goes to the error dialog with the
        // server's message.
        int code = response.code;
        if(code == 200) {
            // Opens the main screen on the COORDINATE tab with the skip-cancel popup type, then
            // finishes so this screen leaves the back stack.
            Intent intent2 = MainActivity.newPopUpIntent(this, MainActivity.BottomMenu.COORDINATE, true, PopUpView.ViewType.SKIP_CANCEL.name());
            startActivity(intent2);
            finish();
        } else {
            errorHelper.showErrorDialog(code, response.message);
        }
    }

    private void handleSkipExtensionCancelResponse(PaymentSkipResponse response) {

        int code = response.code;
        if(code == 200) {
            // Same as the skip-cancel case, but with the extension-cancel popup type.
            Intent intent2 = MainActivity.newPopUpIntent(this, MainActivity.BottomMenu.COORDINATE, true, PopUpView.ViewType.SKIP_EXTENSION_CANCEL.name());
            startActivity(intent2);
            finish();
        } else {
            errorHelper.showErrorDialog(code, response.message);
        }
    }

    private void cancelSkip() {
        // Fetches a CSRF token, then chains the cancel request on it, so the cancel never runs
        // without a token; both results arrive on the main thread, and either failure goes to
        // showError.
        Subscription subscription = AppObservable.bindActivity(this, csrfTokenService.get())
                .flatMap(token -> requestSkipCancel(token))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleSkipCancelResponse(response),
                        this::showError
                );

        subscriptions.add(subscription);
    }

    private void cancelSkipExtension() {
        Subscription subscription = AppObservable.bindActivity(this, csrfTokenService.get())
                .flatMap(token -> requestSkipExtensionCancel(token))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> handleSkipExtensionCancelResponse(response),
                        this::showError
                );

        subscriptions.add(subscription);
    }

    private void sendChatAction() {

        // Cutting the last three characters of the millisecond count turns it into whole seconds,
        // e.g. "1234567" becomes "1234"; this relies on the string having at least three digits.
        String unixTime = String.valueOf(System.currentTimeMillis());
        String unixTime2 = unixTime.substring(0, unixTime.length()-3);

        String beacon = preferenceHelper.getUuid();
        String userId = String.valueOf(preferenceHelper.getUserId());

        // Sends the user id, stored uuid as beacon, seconds timestamp and item-detail page type on
        // an io thread; the result handlers below do nothing, so outcomes are ignored.
        Subscription subscription = AppObservable.bindActivity(this, chatActionService.get(userId, beacon, unixTime2,DmpPageViewType.ITEM_DETAIL.getValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onChatActionSuccess(response),
                        throwable -> onChatActionError(throwable));

        subscriptions.add(subscription);
    }

    private void setupImagePager(ArrayList<String> imageUrls, int initialPosition) {

        // Stores the list for later image and zoom screens before the adapter is built from it.
        this.imageUrls = imageUrls;
        detailAdapter = new DetailAdapter(this);
        detailAdapter.addImageUrls(imageUrls);
        imagePager.setAdapter(detailAdapter);
        // onPageScrolled fires repeatedly while swiping, with position being the leftmost visible
        // page, so the counter and arrows update during the drag rather than only when it settles.
        imagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
                // Counter is one-based: position 0 of 3 images shows page 1 of 3.
                pageCount.setText(getString(R.string.parts_detail_page_count, currentPage + 1, imageUrls.size()));
                // With a single image both arrows hide. With 3 images, position 0 hides the left
                // arrow, position 2 hides the right one, and position 1 shows both.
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

                // Forwards the page to the detail fragment so its selected color follows the image
                // being viewed.
                if (position > -1) {
                    notifyPageSelected(position);
                }
            }
        });

        // Keeps one page on each side of the current one laid out, so an adjacent image is ready
        // before it is swiped in.
        imagePager.setOffscreenPageLimit(1);

        pageCount.setOnClickListener(v -> openItemImage(v));
        arrowLeft.setOnClickListener(v -> showPreviousPage(v));
        arrowRight.setOnClickListener(v -> showNextPage(v));

        // Moves to the start page with animation, which triggers the scroll callback and so syncs
        // the counter, arrows and fragment.
        imagePager.setCurrentItem(initialPosition, true);

    }

    private void openItemImage(View view) {
        Intent intent = ItemImageActivity.createIntent(this, imageUrls);
        startActivity(intent);
    }

    private void showPreviousPage(View view) {
        // No bounds check is made here; the arrows are hidden at each end, so these run only when
        // a neighbouring page exists.
        imagePager.setCurrentItem(imagePager.getCurrentItem() - 1, true);
    }

    private void showNextPage(View view) {
        imagePager.setCurrentItem(imagePager.getCurrentItem() + 1, true);
    }

    private void adjustImagePagerHeight() {
        ViewGroup.LayoutParams params = imagePager.getLayoutParams();
        // Height is taken from ViewUtil.getScaledWidth; this runs in every onCreate, including
        // restored ones.
        params.height = ViewUtil.getScaledWidth(this);
        imagePager.setLayoutParams(params);
    }

    public void updateFavoriteCount(boolean favorite) {
        // Adds or removes one from the running count, e.g. 5 becomes 6 when favorite is true and 4
        // when false; the server count is not re-read.
        favoriteCount += favorite ? 1 : -1;
        favoriteCountText.setText(String.valueOf(favoriteCount));
    }

    @Override
    public void onCloseRequested() {
        onOverlayClicked();
    }

    @Override
    public void onGoCancellationClicked() {
        skipPopUpView.setVisibility(View.GONE);
    }

    @Override
    public void onSkipClicked() {
        skipPopUpView.setVisibility(View.GONE);
    }

    public void applyRentalFrameCheck(RentalFrameCheck check) {
        // When maxRentalFlg is set, the button reads as reserve instead of rent.
        hasMaxRental = check.maxRentalFlg;
        itemRentalButton.setText(
                hasMaxRental ?
                        getString(R.string.parts_detail_reserve_button) :
                        getString(R.string.parts_detail_rental_button));
    }

    public void onItemLoaded(StyleItem styleItem) {

        // The Karte view name appends the item id to a fixed prefix, and the title appends the
        // item name.
        Tracker.view(KarteViewName.ITEM_DETAIL.getValue() + styleItem.id.toString(), KarteViewTitle.ITEM_DETAIL.getLabel() + styleItem.name);

        this.styleItem = styleItem;

        if (analyticsManager != null) {
            analyticsManager.logViewItem(styleItem.brandName, styleItem.id, styleItem.name);
        }

        // With a color code, its index in itemDetails is found, or -1 if none matches. Without
        // one, the index becomes the number of colors, e.g. 3 colors gives start position 3.
        int selectedColorIndex;
        if (colorCode != null) {
            selectedColorIndex = -1;
            for (int i = 0; i < styleItem.itemDetails.size(); i++) {

                if (styleItem.itemDetails.get(i).colorCode.equals(colorCode)) {
                    selectedColorIndex = i;
                    break;
                }
            }
        } else {
            selectedColorIndex = styleItem.getColorList().size();
        }
        // A found or computed index opens the color image list at that position; only a failed
        // color match falls back to the general image list at page 0.
        if (selectedColorIndex != -1) {
            setupImagePager(styleItem.getColorImageUrls(), selectedColorIndex);
        } else {
            setupImagePager(styleItem.getImageUrls(), 0);
        }
        setupToolbarTitle(styleItem.name);

        // The detail fragment is added only here, so notifyPageSelected finds nothing in the
        // container until an item has loaded.
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.container,
                        StyleItemDetailFragment.newInstance(
                                partsId,
                                styleItem,
                                colorCode,
                                sku
                        )
                )
                .commit();

        // The count is set after the fragment is added and before the icon and text are refreshed;
        // updateFavoriteIcon needs styleItem, which was set above.
        this.favoriteCount = styleItem.favCount;
        updateFavoriteIcon();
        favoriteCountText.setText(String.valueOf(favoriteCount));
    }

    /**
     * Static so it can run inside the Rx chain; it saves a one-entry list built from the item's
     * id, image, name and beacon.
     */
    private static void saveItemCheck(StyleItem item) {
        ItemCheck itemCheck = new ItemCheck(
                item.id,
                item.imageUrl,
                item.name,
                item.beacon);
        List<ItemCheck> itemChecks = new ArrayList<>();
        itemChecks.add(itemCheck);
        ItemCheckDto.save(itemChecks);
    }

    /**
     * saveItemCheck runs in doOnNext on the main thread just before onItemLoaded, so each loaded
     * item is recorded before the screen is built.
     */
    public void loadItem(long partsId, String beacon) {
        subscriptions.add(
                AppObservable.bindActivity(this, partsDetailService.get(partsId, beacon))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(StyleItemDetailActivity::saveItemCheck)
                        .subscribe(this::onItemLoaded, this::showError)
        );
    }

    public void loadRentalFrameCheck() {
        subscriptions.add(
                AppObservable.bindActivity(this, rentalFrameCheckService.get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::applyRentalFrameCheck, this::showError)
        );
    }

    public void notifyPageSelected(int position) {
        // The container holds the StyleItemDetailFragment added in onItemLoaded; a null result
        // before loading simply skips the call.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            StyleItemDetailFragment itemDetailFragment = (StyleItemDetailFragment) fragment;
            itemDetailFragment.selectColor(position);
        }
    }

    private static void onChatActionSuccess(GetChatActionResponse response) {

    }

    private static void onChatActionError(Throwable throwable) {

    }

    public void sendDmpPageView() {
        Long timestamp = System.currentTimeMillis();
        // Sends a page-view event with a millisecond timestamp, user id and uuid on an io thread;
        // both handlers are empty, so success and failure have no effect here.
        Subscription subscription = AppObservable.bindActivity(this,
                dmpSendService.get(
                        new DmpRequest(
                                timestamp,
                                "APP",
                                DmpSchemaType.PAGE_VIEW.getValue(),
                                "Android",
                                DmpPageViewType.ITEM_DETAIL.getValue(),
                                String.valueOf(preferenceHelper.getUserId()),
                                preferenceHelper.getUuid(),
                                "",
                                ""
                        ).toMap()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onDmpSendSuccess(response), error -> onDmpSendError(error));

        subscriptions.add(subscription);
    }

    private static void onDmpSendSuccess(String response) {
    }

    private static void onDmpSendError(Throwable error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts_detail);
        ButterKnife.bind(this);
        // Binding comes before injection, and injection comes before loadItem, because loadItem
        // uses the injected partsDetailService.
        CrossRentalApp.from(this).inject(this);

        preferenceHelper = new SharedPreferenceHelper(this);
        analyticsManager = new AnalyticsManager(this);

        // Missing extras give parts id 0 and sku 0, not null, because getLongExtra returns the
        // default; beacon and color code stay null.
        partsId = getIntent().getLongExtra("parts_id", 0);
        beacon = getIntent().getStringExtra("beacon");
        sku = getIntent().getLongExtra("sku", 0);
        colorCode = getIntent().getStringExtra("color_code");

        // Requests run only on a fresh start; on recreation from saved state, styleItem,
        // favoriteCount and hasMaxRental keep their defaults.
        if (savedInstanceState == null) {
            loadItem(partsId, beacon);
            loadRentalFrameCheck();
        }

        adjustImagePagerHeight();

        setupToolbar(toolbar);

        toolbar.setNavigationOnClickListener(view -> onBackNavigationClicked(view));

    }

    public void updateFavoriteIcon() {
        hasFavorite = false;
        // The heart is on if any SKU of the item is a favorite; this dereferences styleItem, so it
        // must run after onItemLoaded.
        for (Sku sku : styleItem.itemDetails) {
            if (sku.favoriteFlg) {
                hasFavorite = true;
            }
        }
        favoriteIcon.setImageResource(hasFavorite ? R.drawable.heart_on : R.drawable.heart_off);
    }

    @OnClick(R.id.overlay)
    public void onOverlayClicked() {
        // Assumes the selection sheet is in overlay_container, since the overlay is only made
        // visible after that fragment is added.
        ItemDetailSelectFragment selectFragment = (ItemDetailSelectFragment) getSupportFragmentManager().findFragmentById(R.id.overlay_container);
        selectFragment.closeWithAnimation();
        overlay.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.item_rental_button_layout)
    public void onRentalButtonClicked() {

        if (analyticsManager != null) {
            Bundle bundle = analyticsManager.buildTapBundle(
                    AnalyticsScreenNameType.ITEM_DETAIL.getScreenName(),
                    AnalyticsParameterName.MY_BOX_ADD.getLabel());
            analyticsManager.logTapEvent(bundle);
        }

        // Before the item loads, the tap is logged but no sheet opens; after it loads, the sheet
        // gets the item and the current hasMaxRental.
        if (styleItem != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.fragment_slid_in_bottom,
                            R.anim.fragment_slid_out_bottom
                    )
                    .add(
                            R.id.overlay_container,
                            ItemDetailSelectFragment.newInstance(styleItem, hasMaxRental),
                            "ItemDetailSelectFragment"
                    )
                    .commit();

            overlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both events are sent on every resume. The Karte view is sent here only once the item
        // exists, because the first view is sent by onItemLoaded.
        sendDmpPageView();
        sendChatAction();

        if (styleItem != null) {
            Tracker.view(KarteViewName.ITEM_DETAIL.getValue() + styleItem.id.toString(), KarteViewTitle.ITEM_DETAIL.getLabel() + styleItem.name);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the views are torn down, so no callback updates a
        // destroyed screen.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onPositionSelected(int position) {
        // Opens the zoom screen on the tapped image from the list last given to the pager.
        startActivity(ZoomItemActivity.createIntent(this, imageUrls, position));
    }

    @Override
    public void onFavoriteChanged(boolean favorite) {
        // The icon is recomputed from the SKUs' flags, while the count is adjusted by one from the
        // passed flag.
        updateFavoriteIcon();
        updateFavoriteCount(favorite);
    }

    @Override
    public void onOverlayDismissed() {
        skipPopUpView.setVisibility(View.GONE);
    }

    @Override
    public void onSkipRequested(SkipType image) {

        // The popup is shown first and then given content for APPLYING, SKIPPING or EXTENSION; any
        // other type leaves whatever it showed before, and the listener is set on every call.
        skipPopUpView.setVisibility(View.VISIBLE);

        if (image == SkipType.APPLYING) {
            skipPopUpView.showViewType(SkipPopUpView.SkipViewType.SKIP_APPLYING, "");
        } else if (image == SkipType.SKIPPING) {
            skipPopUpView.showViewType(SkipPopUpView.SkipViewType.SKIP, "");
        } else if (image == SkipType.EXTENSION) {
            skipPopUpView.showViewType(SkipPopUpView.SkipViewType.SKIP_EXTENSION_APPLYING, "");
        }
        skipPopUpView.setOnSkipPopUpListener(this);
    }

    @Override
    public void onContinueClicked() {

        // Reads the stored skip status: APPLYING cancels the skip, EXTENSION cancels the
        // extension, and any other status only hides the popup.
        SkipType type = preferenceHelper.getSkipStatus();

        if (type == SkipType.APPLYING) {
            cancelSkip();
        } else if (type == SkipType.EXTENSION) {
            cancelSkipExtension();
        }

        skipPopUpView.setVisibility(View.GONE);
    }

    @Override
    public void onColorIndexChanged(int position) {
        // Moving the pager fires the scroll callback, which calls selectColor on the fragment in
        // turn.
        imagePager.setCurrentItem(position, true);
    }

}
