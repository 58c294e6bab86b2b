/*
 * Drives the chat screen's recommend bot end to end, using the shared helpers of NoticesJobsTest.
 * Each test reaches ChatActivity from the main screen's bubble or bot icon, picks a menu choice
 * with choose, and then steps the main looper with run until the bot's reply shows. Replies are
 * checked on screen through texts and in the stored conversation from ChatDto, whose last row
 * holds the latest recommend items. settle lets the screen's timed work finish between turns. The
 * offline test points the chatbot.endpoint system property at a closed port and restores it
 * afterwards.
 */
package com.evnenix;

import static com.evnenix.NoticesJobsTest.open;
import static com.evnenix.NoticesJobsTest.run;
import static com.evnenix.NoticesJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.data.chat.db.ChatAll;
import com.evnenix.data.chat.db.ChatDto;
import com.evnenix.data.db.model.RecommendItem;
import com.evnenix.ui.activities.LoginActivity;
import com.evnenix.ui.activities.PayingMemberRegistrationActivity;
import com.evnenix.ui.activities.StyleItemDetailActivity;
import com.evnenix.ui.chat.ChatActivity;
import com.evnenix.ui.chat.ChatRecommendListActivity;
import com.evnenix.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.List;

/** The recommend bot, from the main screen's bubble and icon. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NoticesChatTest {

    /** Opens the chat menu and picks one of its four choices (a view id of the menu). */
    static void choose(ChatActivity chat, int choice) {
        // Waits until the product selection is shown and its slide has ended at translation 0, so
        // the menu button is not clicked while the panel is still moving.
        run(() -> chat.productSelect.getVisibility() == View.VISIBLE && chat.productSelect.getTranslationY() == 0);
        // The menu is clicked only when its choices are not showing yet, so a menu that is already
        // open is not clicked a second time.
        if (chat.chatProductSelect.getVisibility() != View.VISIBLE) chat.findViewById(R.id.chat_menu).performClick();
        run(() -> chat.chatProductSelect.getVisibility() == View.VISIBLE);
        // The choice is clicked only after the choices are visible, because the click would not
        // reach a view that is not shown.
        chat.findViewById(choice).performClick();
    }

    /** Lets the screen's delays and animations run out (3 s of its clock). */
    static void settle() {
        // The deadline is read from the looper's clock, not the wall clock. Each pass of run moves
        // that clock by 100 ms, so 3000 ms takes about 30 passes.
        long until = SystemClock.uptimeMillis() + 3000;
        run(() -> SystemClock.uptimeMillis() >= until);
    }

    /** The bubble's greeting opens the chat; "trend" brings a carousel whose 11th column opens the whole list. */
    @Test
    public void chatWithTheRecommendBot() {
        MainActivity main = NoticesJobsTest.start();
        // The bubble shows only after the start's work has run, so the test waits for it before
        // reading its text.
        Wait.until(() -> main.botTextLayout.getVisibility() == View.VISIBLE);
        assertEquals("こんにちは！今日はどんなアイテムをお探しですか？", main.botText.getText().toString());
        main.botTextLayout.performClick();
        // open checks that the bubble's click started ChatActivity and builds that screen from the
        // started intent.
        ChatActivity chat = open(main, ChatActivity.class);
        choose(chat, R.id.trend);
        run(() -> chat.singleButton.getVisibility() == View.VISIBLE);
        assertEquals("メニューに戻る", chat.singleButton.getText().toString());
        // texts joins visible texts with "|" in view order, so the contains check below proves
        // that the greeting, the choice and the reply are adjacent and in that order.
        String shown = texts(chat);
        assertTrue(shown, shown.contains("こんにちは！今日はどんなアイテムをお探しですか？|トレンド|いま人気のアイテムです"));

        // The last stored row is the bot's latest answer, which holds the items of the trend
        // reply.
        List<ChatAll> rows = ChatDto.Companion.getAllChats();
        List<RecommendItem> items = rows.get(rows.size() - 1).getRecommendItems();
        assertEquals(15, items.size());
        // The carousel sits in the chat list's last row, which is the newest message, found
        // through the adapter's last position.
        RecyclerView carousel = chat.recyclerView.findViewHolderForAdapterPosition(chat.recyclerView.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.recycler_view);
        // The carousel has 11 columns for the 15 items. Position 10, the 11th column, is the one
        // whose overlay opens the full list.
        assertEquals(11, carousel.getAdapter().getItemCount());
        carousel.scrollToPosition(10);
        // scrollToPosition only requests a layout, which runs on the main looper, so the test
        // steps it until the holder at position 10 is bound.
        run(() -> carousel.findViewHolderForAdapterPosition(10) != null);
        carousel.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.overlay).performClick();

        ChatRecommendListActivity list = open(chat, ChatRecommendListActivity.class);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // The grid is laid out on the looper, so the test waits for its first child before it
        // counts or reads anything.
        run(() -> grid.getChildCount() > 0);
        // The full list shows all 15 items, compared with the 11 columns of the carousel.
        assertEquals(15, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).contains(items.get(0).itemName));
        grid.getChildAt(0).performClick();
        // getLongExtra returns 0 when parts_id is missing, so the check fails unless the first
        // item's id was sent with the detail screen's intent.
        assertEquals(items.get(0).itemId.longValue(), shadowOf(list).getNextStartedActivity().getLongExtra("parts_id", 0));

        // the conversation is still there when the chat opens again from the icon
        main.findViewById(R.id.bot_icon).performClick();
        ChatActivity again = open(main, ChatActivity.class);
        // The new screen reads the conversation back, so the test waits for the earlier reply to
        // appear before it checks the whole sequence.
        run(() -> texts(again).contains("いま人気のアイテムです"));
        assertTrue(texts(again).contains("こんにちは！今日はどんなアイテムをお探しですか？|トレンド|いま人気のアイテムです"));
    }

    /** "Combination" needs a paid plan: a guest goes to the login, a free member to the plan sign-up; a paying member picks a rented item. */
    @Test
    public void combinationNeedsAPaidPlan() {
        // A start without a login, so the combination choice meets a guest.
        MainActivity guest = NoticesJobsTest.start();
        guest.findViewById(R.id.bot_icon).performClick();
        ChatActivity chat = open(guest, ChatActivity.class);
        choose(chat, R.id.combination);
        // A guest is sent to the login screen at once, before any bot reply.
        assertEquals(LoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // A member without a paid plan is sent to the plan sign-up screen instead.
        MainActivity free = NoticesJobsTest.login("free@example.com");
        free.findViewById(R.id.bot_icon).performClick();
        chat = open(free, ChatActivity.class);
        choose(chat, R.id.combination);
        assertEquals(PayingMemberRegistrationActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        MainActivity member = NoticesJobsTest.login("member@example.com");
        Wait.until(() -> member.botTextLayout.getVisibility() == View.VISIBLE);
        member.botTextLayout.performClick();
        ChatActivity paid = open(member, ChatActivity.class);
        choose(paid, R.id.combination);
        // A paying member gets the item picker instead of a new screen.
        run(() -> paid.chatItemSelect.getVisibility() == View.VISIBLE);
        assertTrue(texts(paid.chatItemSelect).contains("レンタル中のアイテム"));
        RecyclerView rented = paid.chatItemSelect.findViewById(R.id.recycler_view);
        // The member's rented items are expected to be exactly 2 rows.
        run(() -> rented.getChildCount() == 2);
        rented.getChildAt(0).performClick();
        // The reply's wording depends on the picked item, so either of the two phrases is
        // accepted.
        run(() -> texts(paid).contains("を使ったコーディネートです") || texts(paid).contains("に合わせやすいアイテムです"));
    }

    /** "Entrust" pages coordinates with "more" and opens a coordinate's detail; "category" picks a category from tags. */
    @Test
    public void entrustPagesCoordinatesAndCategoryPicksATag() {
        MainActivity main = NoticesJobsTest.start();
        Wait.until(() -> main.botTextLayout.getVisibility() == View.VISIBLE);
        main.botTextLayout.performClick();
        ChatActivity chat = open(main, ChatActivity.class);
        choose(chat, R.id.entrust);
        // The entrust reply offers two buttons, "more" and back to the menu, instead of the single
        // button of the trend reply.
        run(() -> chat.doubleButton.getVisibility() == View.VISIBLE);
        assertEquals("もっと見る", chat.firstButton.getText().toString());
        assertEquals("メニューに戻る", chat.secondButton.getText().toString());
        List<ChatAll> rows = ChatDto.Companion.getAllChats();
        // The first item of the latest row is a coordinate, so clicking it opens the style detail,
        // keyed by StyleId.
        RecommendItem first = rows.get(rows.size() - 1).getRecommendItems().get(0);
        assertTrue(first.isCoorde);
        RecyclerView carousel = chat.recyclerView.findViewHolderForAdapterPosition(chat.recyclerView.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.recycler_view);
        run(() -> carousel.getChildCount() > 0);
        carousel.getChildAt(0).findViewById(R.id.layout).performClick();
        // getLongExtra defaults to 0, so a missing StyleId fails unless the item's id is 0.
        assertEquals(first.itemId.longValue(), shadowOf(chat).getNextStartedActivity().getLongExtra("StyleId", 0));

        chat.firstButton.performClick();
        // The "more" click is done when a new row is stored. rows still holds the list from before
        // the click, so its size is the old count.
        run(() -> ChatDto.Companion.getAllChats().size() > rows.size());
        // The new page is stored before its animations and delays end, so the screen is settled
        // before the rows are read.
        settle();
        List<ChatAll> more = ChatDto.Companion.getAllChats();
        // itemId is a Long and is compared with a long here, so the check is by value. After this,
        // the back-to-menu button is secondButton while the button pair is shown and singleButton
        // otherwise, whichever layout the second page left.
        assertTrue(more.get(more.size() - 1).getRecommendItems().get(0).itemId != first.itemId.longValue());

        (chat.doubleButton.getVisibility() == View.VISIBLE ? chat.secondButton : chat.singleButton).performClick();
        settle();
        // Returning to the menu also runs delays, so the test settles first and then picks the
        // category choice.
        choose(chat, R.id.categoryRecommend);
        run(() -> chat.chatItemSelect.getVisibility() == View.VISIBLE);
        assertTrue(texts(chat.chatItemSelect).contains("カテゴリを選んでください"));
        RecyclerView tags = chat.chatItemSelect.findViewById(R.id.recycler_view);
        run(() -> tags.getChildCount() > 0);
        tags.getChildAt(0).performClick();
        // Any category reply contains this phrase after the category's name, so the check does not
        // depend on which tag came first.
        run(() -> texts(chat).contains("」の人気アイテムです"));
    }

    /** Without a connection the bot says so and the menu comes back for another try. */
    @Test
    public void offlineChatSaysSoAndReopensTheMenu() throws Exception {
        int port;
        // Port 0 binds a free port. The socket closes at the end of the try block, so the port is
        // then known and nothing listens on it, and a connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The old endpoint is kept so the finally block can put it back for the tests that run
        // later.
        String endpoint = System.getProperty("chatbot.endpoint");
        System.setProperty("chatbot.endpoint", "http://127.0.0.1:" + port + "/chatbot");
        try {
            AppStartTest.launch();
            // The chat is built directly from its intent, with no main screen in between, after
            // the app's start.
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivity.Companion.createIntent(
                    RuntimeEnvironment.getApplication(), null, null, null, null, false)).setup().get();
            choose(chat, R.id.trend);
            // The refused connection must end in the bot's offline message rather than a hang.
            run(() -> texts(chat).contains("通信できませんでした。電波のよいところでもう一度お試しください。"));
            // The product selection comes back, so the user can pick again.
            run(() -> chat.productSelect.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("chatbot.endpoint", endpoint);
        }
    }
}
