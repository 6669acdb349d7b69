package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import openwith.input.CommitContentConnection;
import openwith.input.DispatchingHandler;

/**
 * An EditText whose input connection hands content committed by the IME (images, GIFs) to the
 * view's OnReceiveContentListener.
 */
public class RichEditText extends EditText {

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // commitContentCompat has no kind switch; the handler only needs this view as target.
        return new CommitContentConnection(connection, new DispatchingHandler(0, this));
    }
}
