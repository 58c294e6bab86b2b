package com.evnenix.data.analytics

/**
 * アナリティクス パラメータの実際の値は、このenumのlabelパラメータの値となる
 */
enum class AnalyticsParameterName(val label: String) {
    /**
     * スキップ
     */
    SKIP("スキップ"),

    /**
     * 次へ
     */
    NEXT("次へ"),

    /**
     * 戻る
     */
    BACK("戻る"),

    /**
     * リセット
     */
    RESET("リセット"),

    /**
     * 決定
     */
    DECISION("決定"),

    /**
     * 閉じる
     */
    CLOSE("閉じる"),

    /**
     * 共有
     */
    SHARE("共有"),

    /**
     * 確認する
     */
    CONFIRM("確認する"),

    /**
     * 登録する
     */
    REGISTRATION("登録する"),

    /**
     * 変更
     */
    CHANGE("変更"),

    /**
     * 選択する
     */
    SELECT("選択する"),

    /**
     * OK
     */
    OK("OK"),

    /**
     * 編集
     */
    EDIT("編集"),

    /**
     * 完了
     */
    COMPLETE("完了"),

    /**
     * タブ
     */
    TAB("タブ"),

    /**
     * 全て
     */
    TAB_ALL("全て"),

    /**
     * 販売前商品一覧
     */
    TAB_PRE_SALE("販売前商品一覧"),

    /**
     * アイテム
     */
    TAB_ITEM("アイテム"),

    /**
     * コーデ
     */
    TAB_COORDINATE("コーデ"),

    /**
     * ランキングアイテムタブ
     */
    TAB_RANKING_ITEM("ランキングアイテムタブ"),

    /**
     * ランキングコーデタブ
     */
    TAB_RANKING_COORDINATE("ランキングコーデタブ"),

    /**
     * 再入荷
     */
    TAB_RESTOCK("再入荷"),

    /**
     * 入荷予定
     */
    TAB_SCHEDULED_ARRIVAL("入荷予定"),

    /**
     * 出荷待ち
     */
    TAB_WAIT_SHIPPING("出荷待ち"),

    /**
     * レンタル
     */
    TAB_RENTAL("レンタル"),

    /**
     * 返却
     */
    TAB_RETURN("返却"),

    /**
     * あなた宛
     */
    TAB_INFO_OWN("あなた宛"),

    /**
     * メチャカリからのお知らせ
     */
    TAB_INFO_EVNENIX("メチャカリからのお知らせ"),

    /**
     * 注文
     */
    TAB_ORDER("注文"),

    /**
     * 支払い
     */
    TAB_PAYMENT("支払い"),

    /**
     * 購入
     */
    TAB_PURCHASE("購入"),

    /**
     * メチャカリをはじめる
     */
    START_EVNENIX("メチャカリをはじめる"),

    /**
     * コーデ
     */
    COORDINATE("コーデ"),

    /**
     * アイテム
     */
    ITEM("アイテム"),

    /**
     * ランキング
     */
    RANKING("ランキング"),

    /**
     * お気に入り
     */
    FAVORITE("お気に入り"),

    /**
     * MY BOX
     */
    MY_BOX("MY BOX"),

    /**
     * サイドメニュー
     */
    SIDE_MENU("サイドメニュー"),

    /**
     * 有料プラン申し込み
     */
    PLAN_REGISTRATION("有料プラン申し込み"),

    /**
     * 契約状況の確認・変更
     */
    CONTRACT_STATUS("契約状況の確認・変更"),

    /**
     * 登録情報の確認・変更
     */
    REGISTRATION_INFO("登録情報の確認・変更"),

    /**
     * お届け先情報
     */
    DELIVERY_ADDRESS_INFO("お届け先情報"),

    /**
     * クレジットカード情報の変更
     */
    CREDIT_CARD_INFO("クレジットカード情報の変更"),

    /**
     * ポイント確認
     */
    POINT_CONFIRM("ポイント確認"),

    /**
     * 利用履歴
     */
    USE_HISTORY("利用履歴"),

    /**
     * メチャカリとは
     */
    WHAT_EVNENIX("メチャカリとは"),

    /**
     * FAQ
     */
    FAQ("FAQ"),

    /**
     * 利用規約・その他
     */
    TERMS_OF_SERVICE_OTHER("利用規約・その他"),

    /**
     * クロネコメンバーズ新規登録
     */
    KURONEKO_MEMBERS_SIGN_UP("クロネコメンバーズ新規登録"),

    /**
     * タグ
     */
    TAG("タグ"),

    /**
     * バナー
     */
    BANNER("バナー"),

    /**
     * バナーの全て
     */
    BANNER_ALL("全て"),

    /**
     * コーデコンテンツ
     */
    COORDINATE_CONTENT("コーデコンテンツ"),

    /**
     * おすすめコーディネート
     */
    COORDINATE_RECOMMEND("おすすめコーディネート"),

    /**
     * 着用コーディネート
     */
    COORDINATE_WEAR("着用コーディネート"),

    /**
     * アイテムコンテンツ
     */
    ITEM_CONTENT("アイテムコンテンツ"),

    /**
     * おすすめアイテム
     */
    ITEM_RECOMMEND("おすすめアイテム"),

    /**
     * 着用アイテム
     */
    ITEM_WEAR("着用アイテム"),

    /**
     * MY BOXに追加
     */
    MY_BOX_ADD("MY BOXに追加"),

    /**
     * アップグレード
     */
    UPGRADE("アップグレード"),

    /**
     * バナーを閉じる
     */
    CLOSE_BANNER("バナーを閉じる"),

    /**
     * 注文キャンセル(確認)
     */
    ORDER_CANCEL_CONFIRMATION("注文キャンセル(確認)"),

    /**
     * 注文キャンセル(確定)
     */
    ORDER_CANCEL_CONFIRM("注文キャンセル(確定)"),

    /**
     * 購入する
     */
    PURCHASE("購入する"),

    /**
     * 返却する
     */
    RETURN("返却する"),

    /**
     * 返却キャンセル(確認)
     */
    RETURN_CANCEL_CONFIRMATION("返却キャンセル(確認)"),

    /**
     * 返却キャンセル(確定)
     */
    RETURN_CANCEL_CONFIRM("返却キャンセル(確定)"),

    /**
     * 返却キャンセルをキャンセル
     */
    RETURN_CANCEL_CANCEL("返却キャンセルをキャンセル"),

    /**
     * 返却状況・返却用コード表示
     */
    RETURN_STATUS_CODE("返却状況・返却用コード表示"),

    /**
     * キャンセルしない
     */
    NONE_CANCEL("キャンセルしない"),

    /**
     * 電話でキャンセルしました
     */
    TEL_CANCEL("電話でキャンセルしました"),

    /**
     * 返却方法詳細
     */
    RETURN_WAY_DETAIL("返却方法詳細"),

    /**
     * 送り状返却
     */
    RETURN_WAY_INVOICE("送り状返却"),

    /**
     * 返却方法を確認
     */
    RETURN_WAY_CONFIRM("返却方法を確認"),

    /**
     * 詳しい返却状況はこちら
     */
    RETURN_STATUS_CONFIRMATION_DETAIL("詳しい返却状況はこちら"),

    /**
     * お問い合わせ
     */
    RETURN_STATUS_CONFIRMATION_INFO("お問い合わせ"),

    /**
     * 「返却手続きをする」
     */
    RETURN_PROCEDURE("返却手続きをする"),

    /**
     * 出荷日変更
     */
    PICKUP_RETURN_CHANGE_DAY("出荷日変更"),

    /**
     * 出荷時間変更
     */
    PICKUP_RETURN_CHANGE_TIME("出荷時間変更"),

    /**
     * 出荷先住所変更
     */
    PICKUP_RETURN_CHANGE_ADDRESS("出荷先住所変更"),

    /**
     * ご登録住所を追加する
     */
    PICKUP_RETURN_ADD_ADDRESS("ご登録住所を追加する"),

    /**
     * 送り状バーコード読み込み
     */
    INVOICE_READ_BARCODE("送り状バーコード読み込み"),

    /**
     * お問い合わせ送り状番号を入力
     */
    INVOICE_NUMBER_INPUT("お問い合わせ送り状番号を入力"),

    /**
     * カメラ起動
     */
    INVOICE_CAMERA_ACTIVE("カメラ起動"),

    /**
     * 発送確認へ
     */
    INVOICE_CONFIRMATION("発送確認へ"),

    /**
     * 発送が完了したので発送済みにする
     */
    SHIPPING_COMPLETE("発送が完了したので発送済みにする"),

    /**
     * 着用者
     */
    WEARER("着用者"),

    /**
     * ウィメンズ
     */
    WEARER_WOMEN("ウィメンズ"),

    /**
     * メンズ
     */
    WEARER_MEN("メンズ"),

    /**
     * キッズ
     */
    WEARER_KIDS("キッズ"),

    /**
     * さがす
     */
    SEARCH("さがす"),

    /**
     * 絞り込む
     */
    REFINE("絞り込む"),

    /**
     * キーワード
     */
    KEYWORD("キーワード"),

    /**
     * カテゴリ
     */
    CATEGORY("カテゴリ"),

    /**
     * ブランド
     */
    BRAND("ブランド"),

    /**
     * カラー
     */
    COLOR("カラー"),

    /**
     * 再入荷予定アイテム
     */
    RESTOCK("再入荷予定アイテム"),

    /**
     * サイズ
     */
    SIZE("サイズ"),

    /**
     * 在庫
     */
    STOCK("在庫"),

    /**
     * モデル着用サイズとカラー
     */
    WEAR_SIZE_COLOR("モデル着用サイズとカラー"),

    /**
     * 並び替え
     */
    SORT("並び替え"),

    /**
     * 新着順
     */
    SORT_NEWEST("新着順"),

    /**
     * 人気順
     */
    SORT_POPULARITY("人気順"),

    /**
     * お気に入り登録数順
     */
    SORT_FAVORITE("お気に入り登録数順"),

    /**
     * 価格が高い順
     */
    SORT_PRICE_HIGH("価格が高い順"),

    /**
     * 価格が低い順
     */
    SORT_PRICE_LOW("価格が低い順"),

    /**
     * お気に入り登録
     */
    FAVORITE_ADD("お気に入り登録"),

    /**
     * お気に入り解除
     */
    FAVORITE_DELETE("お気に入り解除"),

    /**
     * 再入荷通知登録
     */
    RESTOCK_ADD("再入荷通知登録"),

    /**
     * 再入荷通知解除
     */
    RESTOCK_DELETE("再入荷通知解除"),

    /**
     * 入荷予定追加
     */
    SCHEDULED_ARRIVAL_ADD("入荷予定追加"),

    /**
     * 入荷予定解除
     */
    SCHEDULED_ARRIVAL_DELETE("入荷予定解除"),

    /**
     * お知らせ
     */
    INFO("お知らせ"),

    /**
     * お知らせコンテンツ
     */
    INFO_CONTENT("お知らせコンテンツ"),

    /**
     * 注文を確定する
     */
    ORDER_CONFIRM("注文を確定する"),

    /**
     * 購入内容を確認する
     */
    PURCHASE_CONFIRMATION("購入内容を確認する"),

    /**
     * 購入を確定する
     */
    PURCHASE_CONFIRM("購入を確定する"),

    /**
     * お届け日指定
     */
    DELIVERY_DAY("お届け日指定"),

    /**
     * お届け時間指定
     */
    DELIVERY_TIME("お届け時間指定"),

    /**
     * お届け先指定
     */
    DELIVERY_ADDRESS("お届け先指定"),

    /**
     * ログイン(ログイン画面へ)
     */
    LOGIN_TRANSITION("ログイン(ログイン画面へ)"),

    /**
     * ログイン(ログインする)
     */
    LOGIN_LOGIN("ログイン(ログインする)"),

    /**
     * スキップして始める
     */
    LOGIN_SKIP("スキップして始める"),

    /**
     * パスワードをお忘れの方
     */
    FORGET_PASSWORD("パスワードをお忘れの方"),

    /**
     * 新規会員登録
     */
    SIGN_UP("新規会員登録"),

    /**
     * メールマガジン配信
     */
    MAIL_MAGAZINE("メールマガジン配信"),

    /**
     * プランを選択する
     */
    PLAN_SELECT("プランを選択する"),

    /**
     * コーデを選ぶ
     */
    COORDINATE_SELECT("コーデを選ぶ"),

    /**
     * メールアドレス変更
     */
    MAIL_ADDRESS_CHANGE("メールアドレス変更"),

    /**
     * パスワード変更
     */
    PASSWORD_CHANGE("パスワード変更"),

    /**
     * 退会する
     */
    WITHDRAWAL("退会する"),

    /**
     * 会員退会
     */
    MEMBERS_WITHDRAWAL("会員退会"),

    /**
     * 解約手続きに進む
     */
    PLAN_CANCELLATION_TRANSITION("解約手続きに進む"),

    /**
     * 次へ進む
     */
    PLAN_CANCELLATION_NEXT("次へ進む"),

    /**
     * 解約する
     */
    PLAN_CANCELLATION_CANCEL("解約する"),

    /**
     * 利用規約
     */
    TERMS_OF_SERVICE("利用規約"),

    /**
     * プライバシーポリシー
     */
    PRIVACY_POLICY("プライバシーポリシー"),

    /**
     * 特定商取引法に基づく表記
     */
    COMMERCIAL_POLICY("特定商取引法に基づく表記"),

    /**
     * オープンソースライセンス
     */
    OPEN_LICENSE("オープンソースライセンス"),

    /**
     * 契約中プラン
     */
    CONTRACT_PLAN("契約中プラン"),

    /**
     * 購入割引特典
     */
    CONTRACT_PURCHASE_DISCOUNT("購入割引特典"),

    /**
     * お支払い方法
     */
    CONTRACT_PAYMENT("お支払い方法"),

    /**
     * クレジットカード登録
     */
    CONTRACT_CREDIT_CARD("クレジットカード登録"),

    /**
     * 有料プランを解約する
     */
    CONTRACT_PLAN_CANCELLATION("有料プランを解約する"),

    /**
     * お申し込みを確定する
     */
    CONTRACT_CONFIRM("お申し込みを確定する"),

    /**
     * 選択したプランで進む
     */
    PLAN_SELECT_TRANSITION("選択したプランで進む"),

    /**
     * 今は登録しない
     */
    NO_REGISTRATION_HERE("今は登録しない"),

    /**
     * お支払い方法について
     */
    PAYMENT_ABOUT("お支払い方法について"),

    /**
     * 確認画面へ進む
     */
    PAYMENT_CONFIRM("確認画面へ進む"),

    /**
     * クレジットカード情報を追加する
     */
    CREDIT_CARD_ADD("クレジットカード情報を追加する"),

    /**
     * お届け先情報を追加する
     */
    DELIVERY_ADDRESS_ADD("お届け先情報を追加する"),

    /**
     * 会員ステージ
     */
    MEMBER_STAGE("会員ステージ"),

    /**
     * 獲得ステージポイント
     */
    ACQUISITION_STAGE_POINT("獲得ステージポイント"),

    /**
     * チャットアイコン
     */
    CHAT_ICON("チャットアイコン"),

    /**
     * チャット吹き出しメッセージ
     */
    CHAT_MESSAGE("チャット吹き出しメッセージ"),

    /**
     * チャットメニュー
     */
    CHAT_MENU("チャットメニュー"),

    /**
     * 持っているアイテムと組み合わせ
     */
    CHAT_COMBINATION("持っているアイテムと組み合わせ"),

    /**
     * おまかせコーデ
     */
    CHAT_ENTRUST("おまかせコーデ"),

    /**
     * よく見ているカテゴリからおすすめ
     */
    CHAT_CATEGORY_RECOMMEND("よく見ているカテゴリからおすすめ"),

    /**
     * トレンドアイテム
     */
    CHAT_TREND("トレンドアイテム"),

    /**
     * コーデカルーセル
     */
    CHAT_COORDINATE_CAROUSEL("コーデカルーセル"),

    /**
     * アイテムカルーセル
     */
    CHAT_ITEM_CAROUSEL("アイテムカルーセル"),

    /**
     * クロネコメンバーズ規約
     */
    KURONEKO_MEMBERS_TERMS("クロネコメンバーズ規約"),

    /**
     * 個人情報第三者提供に関する同意
     */
    KURONEKO_MEMBERS_PERSONAL_INFO("個人情報第三者提供に関する同意"),

    /**
     * ヤマト運輸サービスサイトへ移動
     */
    YAMATO_SERVICE_SITE_TRANSITION("ヤマト運輸サービスサイトへ移動"),

    /**
     * 通貨
     */
    CURRENCY_JPY("JPY"),

    /**
     * 商品返却
     */
    SALES_RETURN("sales_return"),

    /**
     * 商品購入
     */
    SALES_PURCHASE("sales_purchase")
}
