package emojiwidget;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiSpan;

/**
 * Marks each emoji typed or pasted into the field with a span, so that one key press deletes the
 * whole emoji (Dispatcher.deleteSpanAtCursor).
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the field's own text is marked, and only the inserted range is scanned.
        if (s != editText.getText()) {
            return;
        }
        Spannable text = (Spannable) s;
        int end = start + count;
        int i = start;
        while (i < end) {
            int next = i + Character.charCount(Character.codePointAt(text, i));
            if (UCharacter.hasBinaryProperty(Character.codePointAt(text, i), UProperty.EMOJI_PRESENTATION)) {
                text.setSpan(new EmojiSpan(), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = next;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
