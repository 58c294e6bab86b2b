/*
 * Runs a chat screen with a recommendation bot. Replies are stored through ChatDto, reloaded,
 * passed through insertFlaggedItems and then insertDateSeparators to add marker rows, and
 * submitted to ChatMessageAdapter. The user answers through bottom panels: the product menu, the
 * item selector, or one or two buttons. Each panel slides in with startOpenAnimation and out with
 * startCloseAnimation, while spaceView is resized so the list keeps room for it. A chosen answer
 * goes through sendMessage, which adds a placeholder row and queries chatRecommendIdService;
 * handleResponse replaces the placeholder with replies shown one second apart, and processReplies
 * picks the next panel. The clickable flag is shared by every tap handler so that taps made during
 * a transition are ignored.
 */
package com.evnenix.ui.chat

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.evnenix.CrossRentalApp
import com.evnenix.R
import com.evnenix.data.analytics.AnalyticsManager
import com.evnenix.data.analytics.AnalyticsParameterName
import com.evnenix.data.analytics.AnalyticsScreenNameType
import com.evnenix.data.analytics.MetapsAnalyticsCategoryType
import com.evnenix.data.analytics.MetapsAnalyticsNameType
import com.evnenix.data.api.chat.PostChatRecommendAiResponse
import com.evnenix.data.api.chat.RecommendAiActions
import com.evnenix.data.api.chat.RecommendAiOptions
import com.evnenix.data.api.chat.RecommendAiReplies
import com.evnenix.data.chat.ChatMessage
import com.evnenix.data.chat.ChatPayload
import com.evnenix.data.chat.ChatRecommendIdService
import com.evnenix.data.chat.ChatRecommendRequest
import com.evnenix.data.chat.db.ChatAll
import com.evnenix.data.chat.db.ChatDto
import com.evnenix.data.db.model.RecommendItem
import com.evnenix.data.type.LoginType
import com.evnenix.helper.SharedPreferenceHelper
import com.evnenix.ui.activities.BaseActivity
import com.evnenix.ui.activities.ContractStatusActivity
import com.evnenix.ui.activities.LoginActivity
import com.evnenix.ui.activities.PayingMemberRegistrationActivity
import com.evnenix.ui.activities.StyleDetailActivity
import com.evnenix.ui.activities.StyleItemDetailActivity
import com.evnenix.ui.common.ResizeAnimation
import com.metaps.analytics.Analytics

import java.util.Calendar

import javax.inject.Inject

import retrofit.RetrofitError

import rx.android.app.AppObservable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * チャットのメイン画面
 */
class ChatActivity : BaseActivity(), ChatProductSelectView.OnSelectedClickListener, ChatSelectImageAdapter.OnSelectItemClickListener,
        ChatRecommendItemAdapter.OnRecommendItemClickListener, ChatItemSelectView.OnChatItemSelectViewClickListener {

    /** チャットメニュー */
    @Suppress("UNUSED")
    @BindView(R.id.chat_menu)
    lateinit var chatMenu: ConstraintLayout

    /** ツールバー */
    @Suppress("UNUSED")
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /** メッセージ一覧 */
    @Suppress("UNUSED")
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /** メニュー選択 */
    @Suppress("UNUSED")
    @BindView(R.id.product_select)
    lateinit var productSelect: ConstraintLayout

    /** メニュー吐出し選択 */
    @Suppress("UNUSED")
    @BindView(R.id.chat_product_select)
    lateinit var chatProductSelect: ChatProductSelectView

    /** アイテム選択 */
    @Suppress("UNUSED")
    @BindView(R.id.chat_item_select)
    lateinit var chatItemSelect: ChatItemSelectView

    /** 一つボタン */
    @Suppress("UNUSED")
    @BindView(R.id.single_button)
    lateinit var singleButton: TextView

    /** 二つボタン */
    @Suppress("UNUSED")
    @BindView(R.id.double_button)
    lateinit var doubleButton: ConstraintLayout

    /** 二つボタンの二つ目 */
    @Suppress("UNUSED")
    @BindView(R.id.second_button)
    lateinit var secondButton: TextView

    /** 二つボタンの一つ目 */
    @Suppress("UNUSED")
    @BindView(R.id.first_button)
    lateinit var firstButton: TextView

    /** チャットメニュー矢印 */
    @Suppress("UNUSED")
    @BindView(R.id.chat_menu_arrow)
    lateinit var chatMenuArrow: ImageView

    /** IDサービス */
    @Suppress("UNUSED")
    @Inject
    lateinit var chatRecommendIdService: ChatRecommendIdService

    /** メニュー表示用の余白 */
    @Suppress("UNUSED")
    @BindView(R.id.space_view)
    lateinit var spaceView: View

    /** 購読管理 */
    private var subscriptions = CompositeSubscription()

    /** アクションID */
    private var actionId: String = ""

    /** フレームID */
    private var frameId: String = ""

    /** シナリオID */
    private var scenarioId: String = ""

    /** メッセージ一覧 */
    private lateinit var messageAdapter: ChatMessageAdapter

    /** メッセージ一覧 */
    private var messages: List<ChatAll> = listOf()

    /** 最後のレスポンス */
    private var lastResponse: PostChatRecommendAiResponse? = null

    /** メッセージを表示するか */
    private var showMessage: Boolean = false

    /** Preference */
    private lateinit var preferenceHelper: SharedPreferenceHelper

    /**タップを防ぐ*/
    private var clickable: Boolean = true

    /** Analytics送信 */
    private var analyticsManager: AnalyticsManager? = null

    /**
     * Order matters here: ButterKnife.bind must run before toolbar, chatProductSelect and
     * recyclerView are touched, and injection must run before any request uses
     * chatRecommendIdService.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        ButterKnife.bind(this)
        CrossRentalApp.from(this).inject(this)
        preferenceHelper = SharedPreferenceHelper(this)
        analyticsManager = AnalyticsManager(this)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        chatProductSelect.setOnSelectedClickListener(this)
        messageAdapter = ChatMessageAdapter(this)
        recyclerView.adapter = messageAdapter

        // Extras that are missing leave the three ids as empty strings, and every later request
        // sends them unchanged.
        if (intent != null) {
            actionId = intent.getStringExtra(EXTRA_ACTION_ID) ?: ""
            frameId = intent.getStringExtra(EXTRA_FRAME_ID) ?: ""
            scenarioId = intent.getStringExtra(EXTRA_SCENARIO_ID) ?: ""
            lastResponse = intent.getParcelableExtra(EXTRA_RESPONSE)
            showMessage = intent.getBooleanExtra(EXTRA_IS_SHOW_MESSAGE, false)
        }

        // When the launcher asks for the messages to be shown, the replies in the passed response
        // are stored as chat rows before the history is read, so they are already in the list on
        // first display.
        val imageForTopResponse: PostChatRecommendAiResponse? = lastResponse
        if (imageForTopResponse != null && showMessage) {
            val replies = imageForTopResponse.reply.proceedScenarioResponse.replies
            ChatDto.saveReplies(replies, true)
        }

        // Reads the stored history; insertFlaggedItems then adds marker rows and hands the result
        // on to insertDateSeparators, which submits it to the adapter.
        messages = ChatDto.getAllChats()
        insertFlaggedItems(messages)
        recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
        // After one second the same replies go to processReplies, which opens the matching answer
        // panel; when no response was passed, no panel opens.
        val response = lastResponse
        if (response != null) {
            Handler().postDelayed({
                processReplies(response.reply.proceedScenarioResponse.replies)
            }, 1000)
        }
    }

    /**
     * Toggles the product menu. Taps are blocked from here until the open animation starts or the
     * close animation ends, since each of those sets clickable back to true.
     */
    @OnClick(R.id.chat_menu)
    fun onClickedChatMenu() {
        if (!clickable) {
            return
        }
        analyticsManager?.apply {
            val bundle = buildTapBundle(AnalyticsScreenNameType.CHAT.screenName, AnalyticsParameterName.CHAT_MENU.label)
            logTapEvent(bundle)
        }
        // The guard above means clickable was true, so this sets it to false.
        clickable = !clickable
        if (chatProductSelect.visibility == View.VISIBLE) {
            startCloseAnimation(chatProductSelect, -1,null)
            chatMenuArrow.setImageResource(R.drawable.chat_open)
        } else {
            startOpenAnimation(chatProductSelect)
            chatMenuArrow.setImageResource(R.drawable.chat_close)
        }
    }

    /**
     * Inflates menu_close, whose close item is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsManager?.logScreenEvent(AnalyticsScreenNameType.CHAT.screenName)
    }

    /**
     * Unsubscribing every pending request stops handleResponse and handleError from being called
     * once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscriptions.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * チャットのメニュー選択アニメーション処理
     *
     * @param targetView
     *          目標とするビュー
     */
    private fun startOpenAnimation(targetView: View) {
        // Start animation
        if (targetView == chatProductSelect) {
            // spaceView is animated with the panel's height, plus chatMenu's height when the
            // target is the product menu, so the list makes room for the panel over the same 500
            // ms as the slide below.
            val animation = ResizeAnimation(spaceView, targetView.height + chatMenu.height, 0)
            animation.duration = 500
            animation.interpolator = FastOutSlowInInterpolator()
            spaceView.startAnimation(animation)
        } else {
            val animation = ResizeAnimation(spaceView, targetView.height, 0)
            animation.duration = 500
            animation.interpolator = FastOutSlowInInterpolator()
            spaceView.startAnimation(animation)
        }


        // The panel starts one full height below its place. The animator runs from 1 to 0 and
        // translationY is height × value, so a 300 px panel moves 300, 150, then 0. Every frame
        // keeps the list scrolled to its last row.
        targetView.translationY = targetView.height.toFloat()
        ValueAnimator.ofFloat(1f, 0f).setDuration(500).apply {
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                targetView.translationY = targetView.height * value
                recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
            }
            // The panel becomes visible and taps are allowed again when the slide begins, not when
            // it ends.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    targetView.visibility = View.VISIBLE
                    clickable = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
        }.start()
    }

    /**
     * チャットのメニュー選択の消す処理
     * @param targetView
     *        目標とするビュー
     */
    private fun startCloseAnimation(targetView: View, isId: Int, actions: RecommendAiActions?) {
        // spaceView is animated with its own current height negated, with chatMenu's height added
        // back for the product menu, mirroring the open case.
        if (targetView == chatProductSelect) {
            // Start animation
            val animation = ResizeAnimation(spaceView, -spaceView.height + chatMenu.height, spaceView.height)
            animation.duration = 500
            animation.interpolator = FastOutSlowInInterpolator()
            spaceView.startAnimation(animation)
        } else {
            val animation = ResizeAnimation(spaceView, -spaceView.height, spaceView.height)
            animation.duration = 500
            animation.interpolator = FastOutSlowInInterpolator()
            spaceView.startAnimation(animation)
        }


        // The panel slides down by its own height. It is then set INVISIBLE rather than GONE, so
        // it stays laid out and keeps the height that the next startOpenAnimation reads.
        targetView.animate()
                .translationY(targetView.height.toFloat())
                .setDuration(500)
                .setInterpolator(FastOutSlowInInterpolator())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        targetView.visibility = View.INVISIBLE
                        clickable = true
                        // isId picks what follows the slide. Values 0 to 3 come from the four
                        // product-menu buttons: each saves its fixed button text as the user's
                        // bubble, refreshes the list a second later, then after another second
                        // sends the action at that index. Value 10 comes from the item selector
                        // and uses the passed actions. Any other value, such as -1, only hides the
                        // panel, because those callers send their own message.
                        when (isId) {
                            0 -> {
                                Handler().postDelayed({
                                    ChatDto.saveMyMessage(getString(R.string.chat_bot_button_combination))
                                    messages = ChatDto.getAllChats()
                                    insertFlaggedItems(messages)
                                    Handler().postDelayed({
                                        val response: PostChatRecommendAiResponse? = lastResponse
                                        // If no response has been received yet, sendMessage gets
                                        // null and the request goes out without a message map.
                                        val working: ChatMessage? = if (response != null)
                                            buildChatMessageFor(0, response)
                                        else
                                            null

                                        sendMessage(working, productSelect)
                                    }, 1000)
                                }, 1000)
                            }
                            1 -> {
                                Handler().postDelayed({
                                    ChatDto.saveMyMessage(getString(R.string.chat_bot_button_entrust))
                                    messages = ChatDto.getAllChats()
                                    insertFlaggedItems(messages)
                                    Handler().postDelayed({
                                        val response: PostChatRecommendAiResponse? = lastResponse
                                        val working: ChatMessage? = if (response != null)
                                            buildChatMessageFor(1, response)
                                        else
                                            null

                                        sendMessage(working, productSelect)
                                    }, 1000)
                                }, 1000)
                            }
                            2 -> {
                                Handler().postDelayed({
                                    ChatDto.saveMyMessage(getString(R.string.chat_bot_button_category_recommend))
                                    messages = ChatDto.getAllChats()
                                    insertFlaggedItems(messages)
                                    Handler().postDelayed({
                                        val response: PostChatRecommendAiResponse? = lastResponse
                                        val working: ChatMessage? = if (response != null)
                                            buildChatMessageFor(2, response)
                                        else
                                            null

                                        sendMessage(working, productSelect)
                                    }, 1000)
                                }, 1000)
                            }
                            3 -> {
                                Handler().postDelayed({
                                    ChatDto.saveMyMessage(getString(R.string.chat_bot_button_trend))
                                    messages = ChatDto.getAllChats()
                                    insertFlaggedItems(messages)
                                    Handler().postDelayed({
                                        val response: PostChatRecommendAiResponse? = lastResponse
                                        val working: ChatMessage? = if (response != null)
                                            buildChatMessageFor(3, response)
                                        else
                                            null

                                        sendMessage(working, productSelect)
                                    }, 1000)
                                }, 1000)
                            }
                            // An action with text is saved as a text bubble; otherwise its label
                            // is saved as an image bubble. If actions is null, nothing is saved or
                            // sent.
                            10 -> {
                                Handler().postDelayed({
                                    actions?.let {
                                        when {
                                            actions.text.isNotEmpty() -> ChatDto.saveMyMessage(actions.text)
                                            else -> ChatDto.saveImage(actions.label)
                                        }
                                        messages = ChatDto.getAllChats()
                                        insertFlaggedItems(messages)
                                        Handler().postDelayed({
                                            val working = ChatMessage(actions.type, actions.label, actions.data, actions.text)
                                            sendMessage(working, chatItemSelect)
                                        }, 1000)
                                    }
                                }, 1000)
                            }
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
    }

    /**
     * Takes the first BUTTONS reply and reads its action at index isId, so isId 2 gives that
     * reply's third action. Without any BUTTONS reply, a message with every field null is
     * returned.
     */
    private fun buildChatMessageFor(isId: Int, response: PostChatRecommendAiResponse): ChatMessage {
        for (reply in response.reply.proceedScenarioResponse.replies) {
            if (reply.type == ReplyType.BUTTONS.label) {
                val action: RecommendAiActions? = reply.actions[isId]
                return ChatMessage(action?.type, action?.label, action?.data, action?.text)
            }
        }
        return ChatMessage(null, null, null, null)
    }

    /**
     * Only CONTRACT and VIP users go on to the combination flow. LOGIN users are sent to paid
     * registration, CANCEL users to contract status, and any other type to login; in those cases
     * clickable stays true and the menu stays open.
     */
    override fun onCombinationClick() {
        if (!clickable) {
            return
        }
        analyticsManager?.logEvent(AnalyticsParameterName.CHAT_COMBINATION.label)
        Analytics.trackEvent(MetapsAnalyticsCategoryType.AI_CHAT_BOT.category, MetapsAnalyticsNameType.ITEM_COMBINATION.eventName, 1)
        when (preferenceHelper.loginType) {
            LoginType.CONTRACT, LoginType.VIP -> {
                clickable = !clickable
                startCloseAnimation(productSelect, 0, null)
            }
            LoginType.LOGIN -> {
                startActivity(PayingMemberRegistrationActivity.createIntent(this))
            }
            LoginType.CANCEL -> {
                startActivity(ContractStatusActivity.createIntent(this))
            }
            else -> {
                startActivity(LoginActivity.createIntent(this, false))
            }
        }
    }

    /**
     * Like the entrust and category handlers below: guard, log to both analytics services, block
     * taps, then close the menu with the index that startCloseAnimation maps to this button's
     * follow-up.
     */
    override fun onTrendClick() {
        if (!clickable) {
            return
        }
        analyticsManager?.logEvent(AnalyticsParameterName.CHAT_TREND.label)
        Analytics.trackEvent(MetapsAnalyticsCategoryType.AI_CHAT_BOT.category, MetapsAnalyticsNameType.TREND_ITEM.eventName, 1)
        clickable = !clickable
        startCloseAnimation(productSelect, 3, null)
    }

    override fun onEntrustClick() {
        if (!clickable) {
            return
        }
        analyticsManager?.logEvent(AnalyticsParameterName.CHAT_ENTRUST.label)
        Analytics.trackEvent(MetapsAnalyticsCategoryType.AI_CHAT_BOT.category, MetapsAnalyticsNameType.COORDINATE.eventName, 1)
        clickable = !clickable
        startCloseAnimation(productSelect, 1, null)
    }

    override fun onCategoryRecommendClick() {
        if (!clickable) {
            return
        }
        analyticsManager?.logEvent(AnalyticsParameterName.CHAT_CATEGORY_RECOMMEND.label)
        Analytics.trackEvent(MetapsAnalyticsCategoryType.AI_CHAT_BOT.category, MetapsAnalyticsNameType.FAVORITE_CATEGORY.eventName, 1)
        clickable = !clickable
        startCloseAnimation(productSelect, 2, null)
    }

    /**
     * The action's text is used as the tracked event name. Index 10 makes startCloseAnimation save
     * the user's bubble and send the action once the slide ends.
     */
    override fun onSelectItemClick(actions: RecommendAiActions, title: String) {
        if (!clickable) {
            return
        }
        clickable = !clickable
        Analytics.trackEvent(MetapsAnalyticsCategoryType.AI_COORDINATE.category, actions.text, 1)
        startCloseAnimation(chatItemSelect, 10, actions)
    }

    /**
     * Unlike onSelectItemClick, this sends at once and saves no user bubble; the close animation
     * runs alongside it, and -1 adds nothing when it ends.
     */
    override fun onOptionSelected(options: RecommendAiOptions) {
        if (!clickable) {
            return
        }
        clickable = !clickable
        startCloseAnimation(chatItemSelect, -1, null)
        val working = ChatMessage(options.type, options.label, options.data, options.text)
        sendMessage(working, chatItemSelect)
    }

    /**
     * Has no clickable guard; it only opens the list screen with the given items.
     */
    override fun onRecommendListClick(list: ArrayList<RecommendItem>?) {
        startActivity(ChatRecommendListActivity.newIntent(this, list))
    }

    /**
     * Coordinate items open the style detail screen and other items open the item detail screen;
     * each tap is logged under a different carousel label with the item id.
     */
    override fun onRecommendItemClick(itemId: Long, isCoordinateItem: Boolean) {
        if (isCoordinateItem) {
            analyticsManager?.apply {
                val bundle = buildCoordinateBundle(AnalyticsScreenNameType.CHAT.screenName, AnalyticsParameterName.CHAT_COORDINATE_CAROUSEL.label, itemId)
                logTapEvent(bundle)
            }
            startActivity(StyleDetailActivity.createIntent(this, itemId, null))
        } else {
            analyticsManager?.apply {
                val bundle = buildCoordinateBundle(AnalyticsScreenNameType.CHAT.screenName, AnalyticsParameterName.CHAT_ITEM_CAROUSEL.label, itemId)
                logTapEvent(bundle)
            }
            startActivity(StyleItemDetailActivity.createIntent(this, itemId, null, null, null))
        }
    }

    /**
     * Only the close item is handled here, by logging the tap and going back; every item is still
     * passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                analyticsManager?.apply {
                    val bundle = buildTapBundle(AnalyticsScreenNameType.CHAT.screenName, AnalyticsParameterName.CLOSE.label)
                    logTapEvent(bundle)
                }
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra keys; onCreate reads them back with the same names.
         */
        private const val EXTRA_ACTION_ID = "action_id"
        private const val EXTRA_FRAME_ID = "frame_id"
        private const val EXTRA_SCENARIO_ID = "scenario_id"
        private const val EXTRA_RESPONSE = "post_chat_recommend_ai_response"
        private  const val EXTRA_IS_SHOW_MESSAGE = "is_show_message"
        /**
         * Null ids and a null response are left out of the intent, so onCreate falls back to empty
         * strings and no response; isShowMessage is always stored.
         */
        fun createIntent(context: Context, actionId: String?, frameId: String?, scenarioId: String?, response: PostChatRecommendAiResponse?, isShowMessage: Boolean): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            actionId?.let { intent.putExtra(EXTRA_ACTION_ID, it) }
            frameId?.let { intent.putExtra(EXTRA_FRAME_ID, it) }
            scenarioId?.let { intent.putExtra(EXTRA_SCENARIO_ID, it) }
            response?.let { intent.putExtra(EXTRA_RESPONSE, it) }
            intent.putExtra(EXTRA_IS_SHOW_MESSAGE, isShowMessage)
            return intent
        }
    }

    /**
     * Only BUTTONS and CAROUSEL replies are acted on. FIRST_SELECT opens the product menu.
     * RENTALLED_ITEM and TAG first bind chatItemSelect to the reply.
     */
    private fun processReplies(replies: List<RecommendAiReplies>) {
        for (reply in replies) {
            if (reply.type == ReplyType.BUTTONS.label) {
                val buttonType = reply.options.buttonType
                if (buttonType == OptionsType.FIRST_SELECT.label) {
                    recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
                    startOpenAnimation(productSelect)
                } else if (buttonType == OptionsType.RENTALLED_ITEM.label) {
                    chatItemSelect.bind(reply, this, this)
                    // The open animation reads the panel's height, so it waits for the layout
                    // after bind. The listener removes itself, so it fires once for each bind.
                    chatItemSelect.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            view.removeOnLayoutChangeListener(this)
                            startOpenAnimation(chatItemSelect)
                        }
                    })
                } else if (buttonType == OptionsType.TAG.label) {
                    chatItemSelect.bind(reply, this, this)
                    chatItemSelect.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            view.removeOnLayoutChangeListener(this)
                            startOpenAnimation(chatItemSelect)
                        }
                    })
                }
            } else if (reply.type == ReplyType.CAROUSEL.label) {
                // One action fills singleButton and two actions fill doubleButton; any other count
                // shows no button. Each click blocks taps, closes the panel with -1 and sends the
                // chosen action at once.
                val actions = reply.actions
                if (actions.size == 1) {
                    singleButton.text = actions[0].text
                    // setOnClickListener replaces any earlier listener, so only the latest reply's
                    // actions are sent.
                    singleButton.setOnClickListener(View.OnClickListener {
                        if (!clickable) {
                            return@OnClickListener
                        }
                        clickable = !clickable
                        startCloseAnimation(singleButton, -1, null)
                        val working = ChatMessage(actions[0].type, actions[0].label, actions[0].data, actions[0].text)
                        sendMessage(working, singleButton)
                    })
                    startOpenAnimation(singleButton)
                } else if (actions.size == 2) {
                    firstButton.text = actions[0].text
                    firstButton.setOnClickListener(View.OnClickListener {
                        if (!clickable) {
                            return@OnClickListener
                        }
                        clickable = !clickable
                        startCloseAnimation(doubleButton, -1, null)
                        val working = ChatMessage(actions[0].type, actions[0].label, actions[0].data, actions[0].text)
                        sendMessage(working, doubleButton)
                    })
                    secondButton.text = actions[1].text
                    secondButton.setOnClickListener(View.OnClickListener {
                        if (!clickable) {
                            return@OnClickListener
                        }
                        clickable = !clickable
                        startCloseAnimation(doubleButton, -1, null)
                        val working = ChatMessage(actions[1].type, actions[1].label, actions[1].data, actions[1].text)
                        sendMessage(working, doubleButton)
                    })
                    startOpenAnimation(doubleButton)
                }
            }
        }
    }

    /**
     * 吹き出し追加
     */
    fun sendMessage(message: ChatMessage?, view: View) {
        /* 吹き出し追加 */
        val list: MutableList<ChatAll> = messages
                .toMutableList()

        // An empty ChatAll is appended as a placeholder row while the reply is pending;
        // handleResponse removes the last row when the answer arrives.
        list.add(ChatAll())

        messages = list

        messageAdapter.submitList(messages)
        recyclerView.smoothScrollToPosition(messageAdapter.itemCount)

        // The request goes out after one second. The panel view is passed along so that
        // handleError can reopen the same panel after a failure.
        Handler().postDelayed({
            // Sends the three screen ids, a null fourth value, the user id as text, the uuid or an
            // empty string, the auth payload, and the message map, which is null when no message
            // was given.
            val requestBuilder = ChatRecommendRequest(
                    actionId,
                    frameId,
                    scenarioId,
                    null,
                    preferenceHelper.userId.toString(),
                    preferenceHelper.uuid ?: "",
                    ChatPayload(preferenceHelper.authToken)
                            .toMap(),
                    message?.toMap())

            val queryMap = requestBuilder.toMap()
            // bindActivity ties the request to this activity. It runs on the IO scheduler and
            // delivers on the main thread, and it is kept in subscriptions so that onDestroy can
            // cancel it.
            val subscription = AppObservable.bindActivity(this, chatRecommendIdService[queryMap])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: PostChatRecommendAiResponse ->
                        handleResponse(response)
                    }, { throwable: Throwable ->
                        handleError(throwable, view)
                    })
            subscriptions.add(subscription)
        }, 1000)
    }

    /**
     * Stores the response as lastResponse, which buildChatMessageFor reads when a product-menu
     * button is pressed later.
     */
    fun handleResponse(response: PostChatRecommendAiResponse) {
        // 最終検索結果の更新
        lastResponse = response
        val replies = response.reply.proceedScenarioResponse.replies

        /* 最後の吹き出しを削除する */
        val list: MutableList<ChatAll> = messages
                .toMutableList()

        // Removes the last row, which is expected to be the placeholder that sendMessage appended.
        list.remove(list.last())

        messages = list

        messageAdapter.submitList(messages)

        // i is counted for every reply, including types that are not handled, so reply k is shown
        // after k seconds. For example, TEXT, CAROUSEL and BUTTONS replies appear at 0, 1 and 2
        // seconds.
        var i = 0
        for (reply: RecommendAiReplies in replies) {
            when (reply.type) {
                ReplyType.TEXT.label -> {
                    Handler().postDelayed({
                        ChatDto.saveReply(reply)
                        messages = ChatDto.getAllChats()
                        insertFlaggedItems(messages)
                        recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
                    }, i * 1000L)
                }
                ReplyType.CAROUSEL.label -> {
                    Handler().postDelayed({
                        ChatDto.saveReply(reply)
                        messages = ChatDto.getAllChats()
                        insertFlaggedItems(messages)
                        recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
                        // This receives only this carousel reply, so the button for it can be set
                        // up once the bubble has been saved.
                        processReplies(listOf(reply))
                    }, i * 1000L)
                }
                // BUTTONS replies are not saved as bubbles; they only open an answer panel.
                ReplyType.BUTTONS.label -> {
                    Handler().postDelayed({
                        processReplies(listOf(reply))
                    }, i * 1000L)
                }
            }
            i++
        }
    }

    /**
     * Saves a bot message that describes the failure: NETWORK errors get the network text, and
     * every other case gets the unexpected-error text.
     */
    private fun handleError(e: Throwable, view: View) {
        recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
        /*
         * AiChatBot テキストを表示する
         */
        if (e is RetrofitError) {
            when (e.kind) {
                RetrofitError.Kind.HTTP -> {
                    ChatDto.saveBotMessage(getString(R.string.error_unexpected))
                }
                RetrofitError.Kind.NETWORK -> {
                    ChatDto.saveBotMessage(getString(R.string.error_chat_net_work))
                }
                RetrofitError.Kind.CONVERSION,
                RetrofitError.Kind.UNEXPECTED -> {
                    ChatDto.saveBotMessage(getString(R.string.error_unexpected))
                }
            }
        } else {
            ChatDto.saveBotMessage(getString(R.string.error_unexpected))
        }
        // After the list reloads, taps are allowed again a second later and the panel that was
        // closing is reopened, so the user can choose again.
        messages = ChatDto.getAllChats()
        insertFlaggedItems(messages)
        Handler().postDelayed({
            recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
            clickable = true
            startOpenAnimation(view)
        }, 1000)
    }

    /**
     * Adds an empty ChatAll carrying the entry's publishAt before the first entry and before each
     * entry whose day differs from the previous one. A null publishAt counts as 0. For days A, A,
     * B the rows become [sep, A1, A2, sep, B]: the first separator goes at 0 and makes offset 1,
     * then the one for i=2 goes at 1+2=3.
     */
    private fun insertDateSeparators(list: List<ChatAll>) {
        var offset = 0
        val out = list.toMutableList()
        for ((i, entry: ChatAll) in list.withIndex()) {
            if (i == 0) {
                out.add(offset, ChatAll().apply {
                    publishAt = entry.publishAt
                })
                offset++
            } else {
                // The days are taken in the default time zone, because Calendar.getInstance uses
                // it.
                val current = Calendar.getInstance()
                val preTime = list[i - 1].publishAt ?: 0L
                current.timeInMillis = preTime
                clearTimeOfDay(current)

                val entryCalendar = Calendar.getInstance()
                entryCalendar.timeInMillis = entry.publishAt ?: 0
                clearTimeOfDay(entryCalendar)

                if (!isSameDay(current, entryCalendar)) {
                    out.add(offset + i, ChatAll().apply {
                        publishAt = entry.publishAt
                    })
                    offset++
                }
            }
        }
        // This is the step that submits the list built by insertFlaggedItems and scrolls to the
        // end.
        messages = out
        messageAdapter.submitList(messages)
        recyclerView.smoothScrollToPosition(messageAdapter.itemCount)
    }

    /**
     * Zeroes the time fields in place and returns the same instance.
     */
    private fun clearTimeOfDay(calendar: Calendar): Calendar {
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar
    }

    /**
     * Inserts a marker row before each entry with startNewChatFlag set. The marker copies the
     * entry's publishAt and the flag. For [a, b, c, d] with b and d flagged, markers go at 0+1 and
     * 1+3, which gives [a, m, b, c, m, d].
     */
    private fun insertFlaggedItems(list: List<ChatAll>) {
        var offset = 0
        val out = list.toMutableList()
        for ((i, chatAll) in list.withIndex()) {
            if (chatAll.startNewChatFlag) {
                out.add(offset + i, ChatAll().apply {
                    publishAt = chatAll.publishAt
                    startNewChatFlag = true
                })
                offset++
            }
        }
        messages = out

        // The markers take part in the day check. Each marker has the same day as the entry after
        // it, so a day change places the separator before the marker, not between the marker and
        // its entry.
        insertDateSeparators(messages)
    }

    /**
     * Two dates are the same day when the year, month and day of month all match.
     */
    private fun isSameDay(calendar1: Calendar, calendar2: Calendar) =
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                    && calendar1.get(Calendar.DATE) == calendar2.get(Calendar.DATE)

}
