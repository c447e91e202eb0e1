/*
 * Drives MessageConverseActivity under Robolectric against the stub server that Host.server()
 * returns before each test. Most tests register a user, have the app's user service greet seed
 * user 1001, open the chat through Chats, then find rows by view type with Chats.row and tap their
 * views, polling with Host.waitUntil for replies that arrive asynchronously. Whether the user is a
 * member decides between the input bar and the member banner, so sending tests register through
 * Chats.member instead. Other tests hook RxJava's io scheduler, the MediaPlayer shadow, toasts or
 * activity results to follow a flow beyond the chat screen.
 */
package com.cydetra.todayDating.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.ClientSchemaActivity;
import com.cydetra.todayDating.activity.MessageConverseActivity;
import com.cydetra.todayDating.activity.PayMemberActivity;
import com.cydetra.todayDating.activity.UserBaseInfoActivity;
import com.cydetra.todayDating.activity.UserExplorerActivity;
import com.cydetra.todayDating.dialog.MessageRedFragment;
import com.cydetra.todayDating.holder.MessageConverseQuestionHolder;
import com.cydetra.todayDating.host.Host;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * A conversation with Lily (seed user 1001), who answers a greeting with a text, a question, a red
 * card, a voice message and a photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageConverseTest {

    /**
     * Runs before every test, so the register and greeting calls each test makes go to the server
     * this returns.
     */
    @Before
    public void startServer() {
        Host.server();
    }

    /** Jobs 27 and 32: the messages show, and a non-member gets the member banner, not the input. */
    @Test
    public void aNonMemberReadsButGetsTheMemberBanner() {
        // A plain register leaves the user a non-member; only Chats.member adds Host.member() on
        // top.
        Host.register(1, 25);
        // The greeting is posted before the chat opens, and Chats.open waits for more than one
        // item and for the masker to hide, so the peer's replies are already listed.
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        // Chats.row scans from the end of the adapter, so each of these checks the newest row of
        // that view type.
        assertTrue(Host.texts(Chats.row(chat, 50101).itemView).contains("Hi! Thanks for saying hello."));
        assertTrue(Host.texts(Chats.row(chat, 50102).itemView).contains("Do you like travelling?"));
        // The member banner and the input bar are exclusive here: the banner shows and the input
        // stays hidden for a non-member.
        assertTrue(chat.findViewById(R.id.container_red).isShown());
        assertFalse(chat.findViewById(R.id.container_input).isShown());
        chat.findViewById(R.id.container_red).performClick();
        // Host.started expects the banner tap to have started PayMemberActivity.
        Host.started(PayMemberActivity.class);
    }

    /** Job 29: tapping an option sends its answer, which Lily answers in turn. */
    @Test
    public void anOptionIsSentAsTheAnswer() {
        Host.register(1, 25);
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        final ViewGroup answers = (ViewGroup) Chats.row(chat, 50102).itemView.findViewById(R.id.bodyAnswer);
        // The options are added to the row after it binds, so the test waits for both before
        // tapping the first.
        Host.waitUntil("the options", () -> answers.getChildCount() == 2);
        answers.getChildAt(0).performClick();
        // The reply comes later and adds rows, so the lambda calls Chats.row again on each poll to
        // get the newest row of that type rather than a stale holder.
        Host.waitUntil("Lily's reply", () -> Host.texts(Chats.row(chat, 50101).itemView).contains("Where did you go last?"));
        // The tapped option's text shows up as the user's own message in the last row of type
        // 50001.
        assertTrue(Host.texts(Chats.row(chat, 50001).itemView).contains("Yes, I travel whenever I can."));
    }

    /** A recycled question row shows the options of the message it is bound to now. */
    @Test
    public void aRecycledQuestionRowShowsItsOwnOptions() {
        Host.register(1, 25);
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        // The holder is cast so the test can call onBind itself, which is what recycling the row
        // onto another message does.
        final MessageConverseQuestionHolder row = (MessageConverseQuestionHolder) Chats.row(chat, 50102);
        final ViewGroup answers = (ViewGroup) row.itemView.findViewById(R.id.bodyAnswer);
        Host.waitUntil("the options", () -> answers.getChildCount() == 2);
        final Message other = new Message();
        // The new message holds only the second option object, so the assertSame below proves the
        // one view left was built from this list.
        other.questionList = new ArrayList<>(Collections.singletonList((PropertyOption) answers.getChildAt(1).getTag()));
        // Binds the same holder at its current position to the other message; the remaining
        // arguments are passed as null.
        row.onBind(chat, row.getAdapterPosition(), other, null, null);
        // The count must drop from 2 to 1: old option views are removed on rebind, not kept with
        // the new ones appended.
        Host.waitUntil("its one option", () -> answers.getChildCount() == 1);
        assertSame(other.questionList.get(0), answers.getChildAt(0).getTag());
    }

    /** Job 30: a voice message streams its URL through MediaPlayer. */
    @Test
    public void aVoiceMessagePlays() {
        Host.register(1, 25);
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        // The voice file is served by the stub server, so the URL is built from its base URL.
        final String url = Host.server().baseUrl() + "photo/voice.wav";
        // Gives the MediaPlayer shadow a duration of 1000 ms and no preparation delay for this
        // source; without registered media info the shadow has nothing to prepare for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the app creates, so the test can reach the one the tap made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Chats.row(chat, 50104).itemView.findViewById(R.id.bodyContent).performClick();
        // Playback is started asynchronously, so the test waits for the first player to reach
        // STARTED.
        Host.waitUntil("the player", () -> !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(players.get(0)).getDataSource());
    }

    /** Job 31: the red card opens in its dialog; once open, a tap only says so. */
    @Test
    public void aRedCardOpens() {
        Host.register(1, 25);
        // Mia's red card comes first, so Lily's is the second the user got.
        ApiClient.getUserService().postUserGreet("1003", "MESSAGE_RECOMMEND").toBlocking().first();
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        // Tapping the red card row shows MessageRedFragment as a dialog.
        Chats.row(chat, 50105).itemView.performClick();
        // Lets 100 ms of queued work run so the dialog fragment is added before the lookup by its
        // class-name tag.
        Host.run(100);
        final DialogFragment red = (DialogFragment) chat.getSupportFragmentManager()
                .findFragmentByTag(MessageRedFragment.class.getName());
        assertTrue(Host.texts(red.getDialog().getWindow().getDecorView()).contains("Lily"));
        // Tapping the rotating container opens the card, after which the dialog removes itself.
        red.getDialog().findViewById(R.id.rotate_container).performClick();
        Host.waitUntil("the card to open", () -> !red.isAdded());
        assertEquals("You got a red card from Lily", ShadowToast.getTextOfLatestToast());
        // Lets 500 ms pass after opening before the row is tapped a second time.
        Host.run(500);
        Chats.row(chat, 50105).itemView.performClick();
        // The second tap finds the card already opened and only shows msg_red_opened, without a
        // new dialog.
        assertEquals(chat.getString(R.string.msg_red_opened), ShadowToast.getTextOfLatestToast());
    }

    /** Job 33: the peer's avatar opens her profile, with the member button for a non-member. */
    @Test
    public void theAvatarOpensTheProfile() {
        Host.register(1, 25);
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        // The avatar sits in the peer's message row, so the row of type 50101 is used to reach it.
        Chats.row(chat, 50101).itemView.findViewById(R.id.bodyAvatar).performClick();
        final Intent intent = Host.started(UserExplorerActivity.class);
        // UserExplorerActivity receives its settings as a serializable Builder under the "build"
        // extra.
        final UserExplorerActivity.Builder build = (UserExplorerActivity.Builder) intent.getSerializableExtra("build");
        assertEquals("1001", build.userId);
        // For this non-member the builder's bottom is 1, the case the test's comment names as the
        // member button.
        assertEquals(1, build.bottom);
    }

    /** Jobs 28 and 32: a member gets the input, and what she sends appears. */
    @Test
    public void aMemberSendsText() {
        Chats.member();
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        assertTrue(chat.findViewById(R.id.container_input).isShown());
        assertFalse(chat.findViewById(R.id.container_red).isShown());
        // Sending with an empty input only shows msg_input_tips; the text sent next is the first
        // one to appear.
        chat.findViewById(R.id.send).performClick();
        assertEquals(chat.getString(R.string.msg_input_tips), ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.input_message)).setText("Shall we meet?");
        chat.findViewById(R.id.send).performClick();
        Host.waitUntil("the sent text", () -> Host.texts(Chats.row(chat, 50001).itemView).contains("Shall we meet?"));
        // After a successful send the input is cleared to an empty string.
        assertEquals("", ((EditText) chat.findViewById(R.id.input_message)).getText().toString());
    }

    /** Job 28: a text sent before the conversation has loaded goes out too. */
    @Test
    public void aMemberSendsBeforeTheChatHasLoaded() {
        Chats.member();
        // The greeting is posted directly rather than through Chats.greetAndOpen, because
        // Chats.open waits for a load this test must hold back.
        ApiClient.getUserService().postUserGreet("1001", "MESSAGE_RECOMMEND").toBlocking().first();
        // The load waits on a held io scheduler until the text is sent.
        final TestScheduler io = new TestScheduler();
        // Every request for the io scheduler now returns the test scheduler, whose work runs only
        // when triggerActions is called.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        // Launched without Chats.open, which would block waiting on the held load, and without a
        // userName extra.
        final MessageConverseActivity chat = Host.launch(MessageConverseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageConverseActivity.class).putExtra("userId", "1001"));
        ((EditText) chat.findViewById(R.id.input_message)).setText("Hello early");
        // The send happens while the conversation load is still queued on the held scheduler.
        chat.findViewById(R.id.send).performClick();
        // Hooks are reset before running the held work so later io calls, including the blocking
        // check below, use the real scheduler; work already queued stays on the test scheduler.
        RxJavaHooks.reset();
        // Runs the held load and everything queued behind it on the test scheduler.
        io.triggerActions();
        // Reads the conversation from the server itself, so the check does not depend on what the
        // screen shows.
        final List<Message> messages = ApiClient.getMessageService().postMessageDetail("1001").toBlocking().first().items.list;
        assertTrue(messages.stream().anyMatch(message -> "Hello early".equals(message.detail)));
    }

    /** A conversation the server can't give closes again. */
    @Test
    public void anUnknownUserClosesTheChat() {
        Host.register(1, 25);
        // "none" is an id the server can't give a conversation for.
        final MessageConverseActivity chat = Host.launch(MessageConverseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageConverseActivity.class).putExtra("userId", "none"));
        // The failed load makes the activity finish, so the test waits for isFinishing rather than
        // asserting at once.
        Host.waitUntil("the chat to close", chat::isFinishing);
        assertEquals(chat.getString(R.string.td_sysNetworkBroken), ShadowToast.getTextOfLatestToast());
    }

    /** Job 34: a link in a message opens its screen through ClientSchemaActivity. */
    @Test
    public void aLinkOpensItsScreen() {
        final UserInfo reader = Host.register(2, 25).user;
        // The reader's session key is kept before registering the writer replaces it.
        final String readerSession = Host.sessionKey();
        final UserInfo writer = Chats.member();
        // The writer, now a member, writes to the reader; the text between the hashes is the link,
        // and the part after the tilde names its target.
        ApiClient.getMessageService().postMessageWrite(reader.id, "Please #complete your profile~completeInfo#", 50001, 0, 0)
                .toBlocking().first();
        // Restores the reader's session so the conversation is opened as the reader, who received
        // the link.
        UserSessionStore.saveSessionKey(RuntimeEnvironment.getApplication(), readerSession);
        final MessageConverseActivity chat = Chats.open(writer.id, writer.name);
        final TextView text = (TextView) Chats.row(chat, 50101).itemView.findViewById(R.id.bodyContent);
        // The markup is removed from what is shown: the hashes and "~completeInfo" are gone, only
        // the link text remains.
        assertEquals("Please complete your profile", text.getText().toString());
        final Spanned spanned = (Spanned) text.getText();
        // Invokes the first clickable span directly, as a tap on the link text would.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        // The link goes through ClientSchemaActivity, which in turn starts UserBaseInfoActivity.
        Host.next(ClientSchemaActivity.class);
        Host.started(UserBaseInfoActivity.class);
    }

    /** Job 34, "uploadAvatar": the gallery's pick, once cropped, becomes the avatar and joins the album. */
    @Test
    public void anUploadedAvatarJoinsTheAlbum() throws Exception {
        Host.register(1, 25);
        final MessageConverseActivity chat = Chats.greetAndOpen("1001", "Lily");
        // The upload flow runs with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Runs the schema on the chat activity directly instead of through a link in a message.
        chat.openSchema("uploadAvatar");
        // The upload dialog of ClientSchemaActivity answers "from the gallery".
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), 11212, null);
        final File picked = File.createTempFile("picked", ".png");
        // The gallery pick is a copy of a stub photo in a temp file, so the real file is never
        // touched by the crop step.
        Files.copy(Paths.get("stubs/server/photos/sky.png"), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Answers the gallery request with a JSON list holding one image entry whose path is the
        // temp file.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), 11191,
                new Intent().putExtra("images", "[{\"path\":\"" + picked + "\"}]"));
        // After the pick, the activity starts the crop screen; its intent says where the cropped
        // image must be written.
        final Intent crop = shadowOf(chat).getNextStartedActivity();
        final Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stands in for the crop screen by writing the picked image to the output URI the activity
        // asked for.
        Files.copy(picked.toPath(), Paths.get(cropped.getPath()), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(chat).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // The avatar upload runs asynchronously, so the test waits until the stored user's album
        // holds exactly one image.
        Host.waitUntil("the album photo", () -> UserSessionStore.getUser(RuntimeEnvironment.getApplication()).imageList.length == 1);
        assertNotNull(UserSessionStore.getUser(RuntimeEnvironment.getApplication()).avatar);
    }
}
