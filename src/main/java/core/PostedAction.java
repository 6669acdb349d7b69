package core;

import editing.TitleForm;

/**
 * Kind 1 puts the fetched title into the form's title field.
 */
public final class PostedAction implements Runnable {
    public final TitleForm form;
    public final String value;
    public final int kind;

    public PostedAction(TitleForm form, String value, int kind) {
        this.form = form;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        form.titleView.setText(value);
    }
}
