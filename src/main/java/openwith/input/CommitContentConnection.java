/*
 * Routes content that an input method commits through a DispatchingHandler before the wrapped
 * connection sees it. The platform InputContentInfo is wrapped in a WrappedInputContentInfo inside
 * a ContentCarrier. The wrapped connection's own commitContent runs only when commitContentCompat
 * returns false.
 */
package openwith.input;

import compat.ContentCarrier;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * A wrapper {@link InputConnection} which overrides
 * {@link #commitContent(InputContentInfo, int, Bundle)}.
 */
public final class CommitContentConnection extends InputConnectionWrapper {

    public final DispatchingHandler dispatcher;

    public CommitContentConnection(InputConnection ico, DispatchingHandler dispatcher) {
        // With mutable set to false, the wrapped connection is fixed at construction and cannot be
        // swapped later through setTarget.
        super(ico, false /* mutable */);
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo,
                                       int flags,
                                       Bundle opts) {
        ContentCarrier api = null;
        // A carrier is built only for a non-null info on API 25 or later; otherwise api stays
        // null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            api = new ContentCarrier(9, new WrappedInputContentInfo(inputContentInfo));
        }
        // The short-circuit means the wrapped connection is reached only when the dispatcher
        // reports the content as not handled.
        return dispatcher.commitContentCompat(api, flags, opts)
            || super.commitContent(inputContentInfo, flags, opts);
    }
}
