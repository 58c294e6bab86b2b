/*
 * Wraps the app's FirebaseAnalytics instance and turns app-level calls into Firebase events, user
 * properties and parameter bundles. Each log method builds a fresh Bundle keyed by
 * AnalyticsParameterType keys and sends it under an AnalyticsEventType name. The set methods store
 * values through setUserProperty under AnalyticsUserPropertyType keys. The build...Bundle methods
 * log nothing: they return a Bundle with a screen name, a tap name and one extra field, and the
 * caller must log it, for example through logTapEvent, which sends a given Bundle as it is. The
 * class keeps no state beyond the analytics instance, so its methods can be called in any order.
 */
package com.evnenix.data.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

class AnalyticsManager(
    context: Context
) {
    /**
     * getInstance returns the shared FirebaseAnalytics object for the app process. The
     * constructor's context is only used here and is not stored in a field.
     */
    private val analytics = FirebaseAnalytics.getInstance(context)

    companion object {
        // Fixed integer that logCompletedReturn puts under the VALUE key. It is the same for every
        // call and does not depend on which items were returned.
        val Value = 380
    }

    /**
     * Sends the sign-up event with an empty Bundle, so it carries no parameters besides the ones
     * Firebase adds on its own.
     */
    fun logSignUp() {
        analytics.logEvent(AnalyticsEventType.SIGN_UP.value, Bundle())
    }

    /**
     * 画面遷移[START]
     * ---------------------------------*/
    fun logScreenEvent(screenName: String) {
        // A new Bundle is built on each call, so no parameters carry over between screen events.
        val bundle = Bundle().apply {
            putString(AnalyticsParameterType.SCREEN_NAME.key, screenName)
        }
        analytics.logEvent(AnalyticsEventType.SCREEN_EVENT.value, bundle)
    }
    /*---------------------------------
     * 画面遷移[END]
     */

    /**
     * TAP[START]
     * ---------------------------------*/
    fun logTapEvent(params: Bundle) {
        // Adds no keys of its own: the screen name, tap name and any other fields must already be
        // in params. The build...Bundle methods below put them there.
        analytics.logEvent(AnalyticsEventType.TAP_EVENT.value, params)
    }
    /*---------------------------------
     * TAP[END]
     */

    /**
     * Paramsセット[START]
     * ---------------------------------*/
    private fun Bundle.setString(type: AnalyticsParameterType, item: String) {
        this.putString(type.key, item)
    }

    private fun Bundle.setInt(type: AnalyticsParameterType, item: Int) {
        this.putInt(type.key, item)
    }

    private fun Bundle.setLong(type: AnalyticsParameterType, item: Long) {
        this.putLong(type.key, item)
    }
    /*---------------------------------
     * Paramsセット[END]
     */

    /**
     * Event系[START]
     * ---------------------------------*/
    fun logEvent(eventType: String) {
        // Unlike the other log methods, the event name is the caller's raw string rather than an
        // AnalyticsEventType value, so no name is checked here. The event is sent with no
        // parameters.
        analytics.logEvent(
            eventType,
            Bundle()
        )
    }
    /*---------------------------------
     * Event系[END]
     */

    /**
     * ScreenView系[START]
     * ---------------------------------*/
    fun logAddFavoriteCoorde(brandName: String, coordeName: String) {
        // Brand and coordinate names go under the BRAND and COORDE keys. logViewCoorde uses the
        // same two keys, so both events can be grouped by the same fields.
        analytics.logEvent(
            AnalyticsEventType.ADD_FAVORITE_COORDE.value,
            Bundle().apply {
                this.putString(AnalyticsParameterType.BRAND.key, brandName)
                this.putString(AnalyticsParameterType.COORDE.key, coordeName)
            }
        )
    }

    fun logAddFavoriteItem(brandName: String, itemName: String) {
        // Uses the BRAND and ITEM keys, the same pair as logApplyRestock and logCompletedOrder.
        // logViewItem uses ITEM_NAME for the item name instead.
        analytics.logEvent(
            AnalyticsEventType.ADD_FAVORITE_ITEM.value,
            Bundle().apply {
                this.putString(AnalyticsParameterType.BRAND.key, brandName)
                this.putString(AnalyticsParameterType.ITEM.key, itemName)
            }
        )
    }

    //解約申込
    fun logApplyCancelContract(codes: ArrayList<String>) {
        analytics.logEvent(
            AnalyticsEventType.APPLY_CANCEL_CONTRACT.value,
            Bundle().apply {
                // The list is flattened to one string through its toString, so two codes "a" and
                // "b" are sent as the single value "[a, b]". An empty list is sent as "[]".
                this.putString(AnalyticsParameterType.CANCEL_REASON.key, "$codes")
            }
        )
    }

    //再入荷
    fun logApplyRestock(brandName: String, itemName: String) {
        analytics.logEvent(
            AnalyticsEventType.APPLY_RESTOCK.value,
            Bundle().apply {
                // Restock requests carry only brand and item names, with no id or amount.
                this.putString(AnalyticsParameterType.BRAND.key, brandName)
                this.putString(AnalyticsParameterType.ITEM.key, itemName)
            }
        )
    }

    fun logApplyReturn(returnWay: String) {
        analytics.logEvent(
            AnalyticsEventType.APPLY_RETURN.value,
            Bundle().apply {
                // The return way is passed through as a plain string. buildReturnWayBundle sends
                // the same kind of value under the RETURN_WAY key, but in a tap bundle.
                this.putString(AnalyticsParameterType.RETURN_WAY.key, returnWay)
            }
        )
    }

    //コーデ購入
    fun logCompletedOrder(brandNames: String, itemNames: String) {
        analytics.logEvent(
            AnalyticsEventType.COMPLETED_ORDER.value,
            Bundle().apply {
                // Both names are single strings, so joining several brands or items into one value
                // is up to the caller.
                this.putString(AnalyticsParameterType.BRAND.key, brandNames)
                this.putString(AnalyticsParameterType.ITEM.key, itemNames)
            }
        )
    }

    //商品購入
    fun logCompletedPurchase(
        brandNames: String,
        itemNames: String,
        amount: Int
    ) {
        // The amount is sent as an Int under AMOUNT, with no check for zero or negative values.
        // Currency is always the JPY label and sales type is always the purchase label, so the
        // caller cannot override either.
        analytics.logEvent(
            AnalyticsEventType.COMPLETED_PURCHASE.value,
            Bundle().apply {
                this.putString(AnalyticsParameterType.BRAND.key, brandNames)
                this.putString(AnalyticsParameterType.ITEM.key, itemNames)
                this.putInt(AnalyticsParameterType.AMOUNT.key, amount)
                this.putString(
                    AnalyticsParameterType.CURRENCY.key,
                    AnalyticsParameterName.CURRENCY_JPY.label
                )
                this.putString(
                    AnalyticsParameterType.SALES_TYPE.key,
                    AnalyticsParameterName.SALES_PURCHASE.label
                )
            }
        )
    }

    //返却完了
    fun logCompletedReturn(
        brandNames: String,
        itemNames: String
    ) {
        analytics.logEvent(
            AnalyticsEventType.COMPLETED_RETURN.value,
            Bundle().apply {
                this.putString(AnalyticsParameterType.BRAND.key, brandNames)
                this.putString(AnalyticsParameterType.ITEM.key, itemNames)
                // VALUE is the companion constant, not an amount the caller passes. Every
                // completed return reports the same number whatever items are given.
                this.putInt(AnalyticsParameterType.VALUE.key, Value)
                this.putString(
                    AnalyticsParameterType.CURRENCY.key,
                    AnalyticsParameterName.CURRENCY_JPY.label
                )
                // Marks the event with the return sales-type label, so it can be told apart from
                // purchases, which use the same CURRENCY and SALES_TYPE keys.
                this.putString(
                    AnalyticsParameterType.SALES_TYPE.key,
                    AnalyticsParameterName.SALES_RETURN.label
                )
            }
        )
    }

    //退会完了
    fun logCompletedWithdrawal() {
        // Withdrawal completion carries no parameters.
        analytics.logEvent(
            AnalyticsEventType.COMPLETED_WITHDRAWAL.value,
            Bundle()
        )
    }

    //購買イベント
    fun logEcommercePurchase(salesType: String, value: Int) {
        // Here the caller chooses the sales type and value, unlike logCompletedPurchase and
        // logCompletedReturn, which fix the sales type. The currency is still fixed to the JPY
        // label.
        analytics.logEvent(
            AnalyticsEventType.ECOMMERCE_PURCHASE.value,
            Bundle().apply {
                this.putString(AnalyticsParameterType.SALES_TYPE.key, salesType)
                this.putInt(AnalyticsParameterType.VALUE.key, value)
                this.putString(
                    AnalyticsParameterType.CURRENCY.key,
                    AnalyticsParameterName.CURRENCY_JPY.label
                )
            }
        )
    }

    fun logRegistrationKuronekoMembers() {
        // Sent with an empty Bundle, so it records only that a registration took place.
        analytics.logEvent(
            AnalyticsEventType.REGISTRATION_KURONEKO_MEMBERS.value,
            Bundle()
        )
    }

    //Payマネー会員登録
    fun logRegistrationPayMember(userId: Long, registerTime: String) {
        analytics.logEvent(
            AnalyticsEventType.REGISTRATION_PAY_MEMBER.value,
            Bundle().apply {
                // The Long id is turned into text through the string template, so 42L is sent as
                // "42" under USER_ID. The registration time is passed through without parsing or
                // formatting.
                this.putString(AnalyticsParameterType.USER_ID.key, "$userId")
                this.putString(AnalyticsParameterType.REGISTER_TIME.key, registerTime)
            }
        )
    }

    //サーチ
    fun logSearch(keyword: String) {
        analytics.logEvent(
            AnalyticsEventType.SEARCH.value,
            Bundle().apply {
                // The keyword is logged exactly as given, including empty or untrimmed text.
                this.putString(AnalyticsParameterType.KEYWORD.key, keyword)
            }
        )
    }

    //コーデ詳細
    fun logViewCoorde(brandName: String, coordeName: String) {
        analytics.logEvent(
            AnalyticsEventType.VIEW_COORDE.value,
            Bundle().apply {
                this.putString(AnalyticsParameterType.BRAND.key, brandName)
                this.putString(AnalyticsParameterType.COORDE.key, coordeName)
            }
        )
    }

    //コーデ一覧
    fun logViewCoordeList(tab: String) {
        analytics.logEvent(
            AnalyticsEventType.VIEW_COORDE_LIST.value,
            Bundle().apply {
                // The tab goes under the TAB key. buildTabBundle puts its tab under TAB_NAME, so
                // the two do not share a parameter.
                this.putString(AnalyticsParameterType.TAB.key, tab)
            }
        )
    }

    //商品詳細
    fun logViewItem(brandName: String, itemId: Long, itemName: String) {
        analytics.logEvent(
            AnalyticsEventType.VIEW_ITEM.value,
            Bundle().apply {
                // Unlike the favorite and restock events, this one adds the numeric item id as a
                // Long and puts the name under ITEM_NAME rather than ITEM.
                this.putString(AnalyticsParameterType.BRAND.key, brandName)
                this.putLong(AnalyticsParameterType.ITEM_ID.key, itemId)
                this.putString(AnalyticsParameterType.ITEM_NAME.key, itemName)
            }
        )
    }

    //商品一覧
    fun logViewItemList(sortType: String) {
        analytics.logEvent(
            AnalyticsEventType.VIEW_ITEM_LIST.value,
            Bundle().apply {
                // Only the sort type is recorded for the item list, with no tab or filter.
                this.putString(AnalyticsParameterType.SORT_TYPE.key, sortType)
            }
        )
    }

    //チャットボット開始
    fun logStartChatbot(menu: String) {
        analytics.logEvent(
            AnalyticsEventType.START_CHATBOT.value,
            Bundle().apply {
                // The chosen menu string is the only parameter of the chatbot start event.
                this.putString(AnalyticsParameterType.MENU.key, menu)
            }
        )
    }
    /*---------------------------------
     * ScreenView系[END]
     */

    /**
     * UserProperty系[START]
     * ---------------------------------*/
    fun setContractPlan(contractPlan: String) {
        // A user property stays with the user in Firebase and is attached to events logged after
        // it is set. Each setter overwrites the earlier value for its key instead of sending an
        // event.
        analytics.setUserProperty(AnalyticsUserPropertyType.CONTRACT_PLAN.key, contractPlan)
    }

    fun setContractStatus(contractStatus: String) {
        analytics.setUserProperty(AnalyticsUserPropertyType.CONTRACT_STATUS.key, contractStatus)
    }

    fun setGender(gender: String) {
        analytics.setUserProperty(AnalyticsUserPropertyType.GENDER.key, gender)
    }

    fun setMemberType(memberType: String) {
        analytics.setUserProperty(AnalyticsUserPropertyType.MEMBER_TYPE.key, memberType)
    }

    fun setPaymentType(paymentType: String) {
        analytics.setUserProperty(AnalyticsUserPropertyType.PAYMENT_TYPE.key, paymentType)
    }
    /*---------------------------------
     * UserProperty[END]
     */

    /**
     * Param系[START]
     * ---------------------------------*/
    fun buildBrandNameBundle(screenName: String, tapParameterName: String, brandName: String): Bundle {
        // Every builder follows this pattern: SCREEN_NAME first, then TAP, then one extra field.
        // Each returns a new Bundle and logs nothing by itself.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.BRAND_NAME, brandName)
        }
    }

    fun buildCategoryBundle(screenName: String, tapParameterName: String, categoryName: String): Bundle {
        // The category name goes under CATEGORY_NAME, which is a separate key from the combined
        // category, size and color value in buildCategorySizeColorBundle.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.CATEGORY_NAME, categoryName)
        }
    }

    fun buildCategorySizeColorBundle(screenName: String, tapParameterName: String, categorySizeColor: String): Bundle {
        // The category, size and color arrive already combined in one string, so how they are
        // joined is up to the caller.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.CATEGORY_SIZE_COLOR, categorySizeColor)
        }
    }

    fun buildChatMessageBundle(screenName: String, tapParameterName: String, message: String): Bundle {
        // The chat message text is stored exactly as given under CHAT_MESSAGE.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.CHAT_MESSAGE, message)
        }
    }

    fun buildColorBundle(screenName: String, tapParameterName: String, colorName: String): Bundle {
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.COLOR_NAME, colorName)
        }
    }

    fun buildTapBundle(screenName: String, tapParameterName: String): Bundle {
        // Carries only the screen and tap names, with no extra field. It is the smallest bundle
        // these builders make.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
        }
    }

    fun buildCoordeDetailPurchaseBundle(screenName: String, tapParameterName: String, skuId: Long): Bundle {
        // The sku id goes under a key reserved for purchases from coordinate detail.
        // buildItemDetailPurchaseBundle and buildSkuBundle take the same kind of id but use other
        // keys, so the key shows where the purchase started.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.COORDE_DETAIL_PURCHASE_SKU_ID, skuId)
        }
    }

    fun buildCoordinateBundle(screenName: String, tapParameterName: String, coordinateId: Long): Bundle {
        // The coordinate id is stored as a Long under COORDINATE_ID. The list and ranking builders
        // put the same kind of id under LIST_COORDINATE_ID and RANKING_COORDINATE_ID.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.COORDINATE_ID, coordinateId)
        }
    }

    fun buildDayBundle(screenName: String, tapParameterName: String, day: String): Bundle {
        // The day is stored as a string, so its format is whatever the caller passes.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.DAY, day)
        }
    }

    fun buildInfoTitleBundle(screenName: String, tapParameterName: String, infoTitle: String): Bundle {
        // The info title goes under INFO_TITLE as plain text.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.INFO_TITLE, infoTitle)
        }
    }

    fun buildItemBundle(screenName: String, tapParameterName: String, itemId: Long): Bundle {
        // The item id goes under ITEM_ID, the same key logViewItem uses, so tap and view events
        // can be matched on it.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.ITEM_ID, itemId)
        }
    }

    fun buildItemDetailPurchaseBundle(screenName: String, tapParameterName: String, skuId: Long): Bundle {
        // Same form as buildCoordeDetailPurchaseBundle, but with the item-detail purchase key.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.ITEM_DETAIL_PURCHASE_SKU_ID, skuId)
        }
    }

    fun buildListCoordinateBundle(screenName: String, tapParameterName: String, id: Long): Bundle {
        // The id is a Long under LIST_COORDINATE_ID, which marks a tap that came from a list.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.LIST_COORDINATE_ID, id)
        }
    }

    fun buildListItemBundle(screenName: String, tapParameterName: String, id: Long): Bundle {
        // Same layout as the list coordinate builder, but the id goes under LIST_ITEM_ID.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.LIST_ITEM_ID, id)
        }
    }

    fun buildMailMagazineBundle(screenName: String, tapParameterName: String, mailMagazine: String): Bundle {
        // The mail magazine value is stored as a string, so any on/off wording is up to the
        // caller.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.MAIL_MAGAZINE, mailMagazine)
        }
    }

    fun buildRankingCoordinateBundle(screenName: String, tapParameterName: String, coordinateId: Long): Bundle {
        // The coordinate id goes under RANKING_COORDINATE_ID, so ranking taps stay apart from list
        // and detail taps.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.RANKING_COORDINATE_ID, coordinateId)
        }
    }

    fun buildRankingItemBundle(screenName: String, tapParameterName: String, itemId: Long): Bundle {
        // The item id goes under RANKING_ITEM_ID for taps that came from a ranking.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.RANKING_ITEM_ID, itemId)
        }
    }

    fun buildReturnWayBundle(screenName: String, tapParameterName: String, returnWay: String): Bundle {
        // The return way goes under the same RETURN_WAY key that logApplyReturn uses.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.RETURN_WAY, returnWay)
        }
    }

    fun buildSizeBundle(screenName: String, tapParameterName: String, size: String): Bundle {
        // The size is stored on its own as a string under SIZE.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.SIZE, size)
        }
    }

    fun buildSkuBundle(screenName: String, tapParameterName: String, skuId: Long): Bundle {
        // Used for a sku with no purchase context; the id goes under the plain SKU_ID key.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setLong(AnalyticsParameterType.SKU_ID, skuId)
        }
    }

    fun buildStockBundle(screenName: String, tapParameterName: String, stock: String): Bundle {
        // The stock value is a string, so labels or counts are passed as text.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.STOCK, stock)
        }
    }

    fun buildTabBundle(screenName: String, tapParameterName: String, tab: String): Bundle {
        // The tab goes under TAB_NAME, which is a different key from the TAB key used by
        // logViewCoordeList.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.TAB_NAME, tab)
        }
    }

    fun buildTagBundle(screenName: String, tapParameterName: String, tag: String): Bundle {
        // The tag is stored under TAG_NAME as given.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.TAG_NAME, tag)
        }
    }

    fun buildTimeBundle(screenName: String, tapParameterName: String, time: String): Bundle {
        // The time is stored as text, so its format depends on the caller.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.TIME, time)
        }
    }

    fun buildWearerBundle(screenName: String, tapParameterName: String, wearer: String): Bundle {
        // The wearer value goes under the WEARER_TYPE key, even though the parameter is named
        // wearer.
        return Bundle().apply {
            setString(AnalyticsParameterType.SCREEN_NAME, screenName)
            setString(AnalyticsParameterType.TAP, tapParameterName)
            setString(AnalyticsParameterType.WEARER_TYPE, wearer)
        }
    }
    /*---------------------------------
     * Param系[END]
     */
}
