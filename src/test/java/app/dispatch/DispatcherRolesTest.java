/*
 * Checks several behaviours of Dispatcher, UtilityHolder and DispatchingHandler, each reached
 * through a different constructor or argument. It covers content committed from the keyboard,
 * styled calendar attributes and fonts, whole-emoji deletion and glyph checks, the support action
 * mode's menu and ending, and small conversions and toString forms. Callbacks, proxies and
 * listeners append what they receive to the calls list, and the assertions read that list by
 * index, so the order of entries is part of each check. JUnit builds a new instance for each test,
 * so calls starts empty every time.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actionmode.SupportActionMode;
import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.emoji2.text.DefaultGlyphChecker;
import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.ViewModelStore;
import app.helper.UtilityHolder;
import app.viewmodel.LoaderManagerImpl;
import appdelegate.DelegateImpl;
import chooser.ChooserState;
import com.google.android.material.datepicker.MaterialCalendar;
import com.tasomaniac.openwith.R;
import compat.FlatTable;
import emojiwidget.EditableFactory;
import fonts.TypefaceResult;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import list.ChildCallback;
import openwith.input.CommitContentConnection;
import openwith.input.DispatchingHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import state.StateStore;
import state.ViewState;
import styles.Styleables;
import ui.DrawableManager;
import ui.FontCallback;
import widget.ItemStyle;
import widget.RichEditText;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatcherRolesTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<Object> calls = new ArrayList<>();

    /**
     * Builds a dynamic proxy for one interface. Every call goes to the handler, and the handler's
     * return value becomes the call's result, so a handler returning calls.add answers true to a
     * boolean method such as commitContent.
     */
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /**
     * Runs the main-looper tasks that fall due within one second of simulated time, which covers
     * posted work and short delays such as the 10 ms runnable in the action mode test.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Records each font callback in calls: the typeface on success, the reason code on failure.
     */
    class Fonts extends FontCallback {
        public void onFontRetrieved(Typeface typeface) { calls.add(typeface); }
        public void onFontRetrievalFailed(int reason) { calls.add(reason); }
    }

    @Test
    public void keyboardContentReachesTheListenerOrFallsBack() throws Exception {
        RichEditText view = new RichEditText(app, null);
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> { calls.add(payload); return null; });
        Uri content = Uri.parse("content://media/1");
        Uri link = Uri.parse("https://example.com/a.gif");
        // The content URI is what the receiver's clip should carry, and the link URI travels
        // beside it.
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("gif", new String[]{"image/gif"}), link);

        // flag 1: the permission is granted, the clip holds the content URI.
        assertTrue(view.onCreateInputConnection(new EditorInfo()).commitContent(info, 1, null));
        // The listener's payload is the first entry of calls, a ContentInfo whose clip, link and
        // extras are checked below.
        android.view.ContentInfo got = (android.view.ContentInfo) calls.get(0);
        assertEquals(content, got.getClip().getItemAt(0).getUri());
        assertEquals(link, got.getLinkUri());
        assertSame(info, got.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // A refused permission leaves the content to the wrapped connection.
        Field token = InputContentInfo.class.getDeclaredField("mUriToken");
        token.setAccessible(true);
        token.set(info, proxy(token.getType(), (p, m, a) -> { throw new RemoteException(); }));
        // The wrapped connection records each method name, and its commitContent returns true.
        InputConnection wrapped = proxy(InputConnection.class, (p, m, a) -> calls.add(m.getName()));
        assertTrue(new CommitContentConnection(wrapped, new DispatchingHandler(0, view)).commitContent(info, 1, null));
        // The list holds the earlier payload and then only commitContent, so the listener was not
        // called a second time.
        assertEquals(Arrays.asList(got, "commitContent"), calls);
    }

    @Test
    public void styledAttributesAndCalendarStyle() {
        // Under AppTheme, the calendar reads black text for the extra style and holo_blue_dark
        // strokes for the state style.
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        UtilityHolder calendar = new UtilityHolder(themed);
        assertEquals(Color.BLACK, ((ItemStyle) calendar.extra).textColor.getDefaultColor());
        assertEquals(app.getColor(android.R.color.holo_blue_dark), ((ItemStyle) calendar.state).strokeColor.getDefaultColor());

        // Index 6 gives a colour list and index 0 a drawable, which is also placed in
        // DrawableManager's cache. Index 5 gives no cached drawable.
        UtilityHolder attrs = UtilityHolder.obtainAttributes(themed, null, Styleables.calendarStyle, 0x7f040249);
        assertEquals(app.getColor(android.R.color.holo_blue_light), attrs.getColorStateList(6).getDefaultColor());
        assertNotNull(attrs.getDrawableAttr(0));
        assertNotNull(attrs.getCachedDrawable(0));
        assertNotNull(DrawableManager.get().resourceManager.cache.get(android.R.drawable.ic_menu_today));
        assertNull(attrs.getCachedDrawable(5));
        // A style is no font: the callback gets the load-error code.
        assertNull(attrs.getFont(1, Typeface.NORMAL, new Fonts()));
        attrs.recycleAttributes();
        // The failure code is checked only after the looper has run, so the callback may arrive
        // through a posted task; -3 is its single entry.
        idle();
        assertEquals(Arrays.asList(-3), calls);

        // A theme without the calendar attributes makes the constructor throw, and the message
        // names MaterialCalendar.
        try {
            new UtilityHolder(new ContextThemeWrapper(app, android.R.style.Theme_Material));
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains(MaterialCalendar.class.getCanonicalName()));
        }
    }

    @Test
    public void emojiSpansDeleteWholeAndGlyphIsCheckedOnce() {
        EditText text = new EditText(app);
        new Dispatcher(text);
        // The factory instance taken after the first build is still the same one after a second
        // Dispatcher is built.
        EditableFactory factory = EditableFactory.instance;
        new Dispatcher(new EditText(app));
        assertSame(factory, EditableFactory.instance);

        // Three two-char emoji surround a and b, for length 8: the emoji sit at [0,2), [3,5) and
        // [6,8), the letters at 2 and 5, and each emoji gets one EmojiSpan.
        text.setText("\uD83D\uDE00a\uD83D\uDE00b\uD83D\uDE00");
        Editable t = text.getText();
        assertEquals(3, t.getSpans(0, t.length(), EmojiSpan.class).length);
        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // A selected range and a delete with shift held are both left alone and return false.
        Selection.setSelection(t, 0, 2);
        assertFalse(Dispatcher.deleteSpanAtCursor(t, del, false));
        Selection.setSelection(t, 2);
        assertFalse(Dispatcher.deleteSpanAtCursor(t, new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON), false));
        // A plain backward delete with the cursor at 2 removes the whole span [0,2), leaving a,
        // emoji, b, emoji.
        assertTrue(Dispatcher.deleteSpanAtCursor(t, del, false));
        assertEquals("a\uD83D\uDE00b\uD83D\uDE00", t.toString());
        // The last argument deletes forward: at 1 it removes the emoji after the cursor, leaving
        // a, b, emoji. A backward delete at 3, inside that emoji, then removes all of it and
        // leaves ab.
        Selection.setSelection(t, 1);
        assertTrue(Dispatcher.deleteSpanAtCursor(t, del, true));
        Selection.setSelection(t, 3);
        assertTrue(Dispatcher.deleteSpanAtCursor(t, del, false));
        assertEquals("ab", t.toString());

        // The first call passes the range 1 to 3, the emoji alone, through the checker's shared
        // StringBuilder. The second call returns the same answer and leaves the builder empty, so
        // the first result is remembered.
        EmojiMetadata emoji = new EmojiMetadata(new FlatTable(ByteBuffer.allocate(4), 0));
        Dispatcher checker = new Dispatcher(null, null, new DefaultGlyphChecker());
        boolean has = checker.hasEmojiSpan("x\uD83D\uDE00", 1, 3, emoji);
        StringBuilder checked = (StringBuilder) DefaultGlyphChecker.sStringBuilder.get();
        assertEquals("\uD83D\uDE00", checked.toString());
        checked.setLength(0);
        assertEquals(has, checker.hasEmojiSpan("x\uD83D\uDE00", 1, 3, emoji));
        assertEquals("", checked.toString());
    }

    @Test
    public void actionModePreparesOneMenuAndEndsWithAFade() {
        // The sub-decor records insets requests, and the popup runnable is posted 10 ms ahead so
        // the test can see whether it still runs after the mode ends.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DelegateImpl delegate = new DelegateImpl(activity);
        delegate.subDecor = new FrameLayout(activity) {
            @Override
            public void requestApplyInsets() { calls.add("insets"); }
        };
        View bar = new View(activity);
        activity.setContentView(bar);
        delegate.actionModeView = bar;
        delegate.actionModePopup = new PopupWindow(activity);
        delegate.showActionModePopup = () -> calls.add("popup");
        bar.postDelayed(delegate.showActionModePopup, 10);
        // The callback proxy appends each call's argument array to calls.
        ActionMode.Callback callback = proxy(ActionMode.Callback.class, (p, m, a) -> calls.add(a));
        SupportActionMode mode = new SupportActionMode(activity, new Dispatcher(delegate, new SupportActionModeWrapper.CallbackWrapper(activity, callback), 7));
        delegate.actionMode = mode;

        // Each invalidate produces two callback calls. Entries 1 and 3, the second call of each
        // pair, share the same mode and menu objects, so the menu is built once and reused.
        mode.invalidate();
        mode.invalidate();
        Object[] first = (Object[]) calls.get(1);
        Object[] second = (Object[]) calls.get(3);
        assertSame(first[0], second[0]);
        assertSame(first[1], second[1]);

        // Finishing sends one more callback with the same mode, then asks the sub-decor for
        // insets, and clears delegate.actionMode.
        mode.finish();
        assertSame(first[0], ((Object[]) calls.get(4))[0]);
        assertEquals("insets", calls.get(5));
        assertNull(delegate.actionMode);
        // No new entries appear after the looper runs, so the delayed popup runnable never ran.
        // The fade leaves the bar GONE and drops fadeAnimator.
        idle();
        assertEquals(6, calls.size());
        assertEquals(View.GONE, bar.getVisibility());
        assertNull(delegate.fadeAnimator);
    }

    @Test
    public void smallRoles() {
        Fonts fonts = new Fonts();
        // Built with a handler, a font callback and 5, the Dispatcher delivers a result with code
        // 0 and SERIF to onFontRetrieved once the looper runs.
        new Dispatcher(new Handler(Looper.getMainLooper()), fonts, 5).dispatchMessage(new TypefaceResult(0, Typeface.SERIF));
        idle();
        assertEquals(Arrays.asList(Typeface.SERIF), calls);

        // Lists become primitive arrays, with the floats in owner and the ints in payload. From
        // three ints alone, evenly spaced floats 0, .5 and 1 are made.
        Dispatcher stops = new Dispatcher(new ArrayList<>(Arrays.asList(1, 2)), new ArrayList<>(Arrays.asList(0f, .4f)));
        assertArrayEquals(new float[]{0f, .4f}, (float[]) stops.owner, 0f);
        assertArrayEquals(new int[]{1, 2}, (int[]) new Dispatcher(1, 2).payload);
        assertArrayEquals(new float[]{0f, .5f, 1f}, (float[]) new Dispatcher(1, 2, 3).owner, 0f);

        ViewState state = new ViewState();
        StateStore[] store = new StateStore[1];
        // The one-slot array lets the listener read store[0] even though the lambda is written
        // before store[0] is assigned.
        store[0] = new StateStore(s -> calls.add(store[0].state));
        new DispatchingHandler(17, store[0]).dispatch(state);
        // The state is at index 1 because SERIF from the font check is at 0. The listener sees the
        // dispatched state already held by the store.
        assertSame(state, calls.get(1));

        // Three toString forms: a null ChooserState shows value -1, a ChildCallback over no list
        // reports an empty hidden list, and the loader manager names its anonymous owner class.
        assertEquals("ObservableProperty(value=-1)", new Dispatcher((ChooserState) null).toString());
        assertTrue(new UtilityHolder(new ChildCallback(null)).toString().endsWith(", hidden list:0"));
        assertTrue(new LoaderManagerImpl(new androidx.lifecycle.LifecycleOwner() {}, new ViewModelStore()).toString()
                .matches("LoaderManager\\{\\p{XDigit}+ in DispatcherRolesTest\\$\\d\\{\\p{XDigit}+}}"));
    }
}
