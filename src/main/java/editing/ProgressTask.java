/*
 * Runnable that hides the form's delayed progress bar when run. run does the same for every kind
 * value.
 */
package editing;

import com.tasomaniac.android.widget.DelayedProgressBar;

/**
 * Kind 0 hides the form's progress bar.
 */
public final class ProgressTask implements Runnable {
    public final TitleForm form;
    public final int kind;

    public ProgressTask(TitleForm form, int kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DelayedProgressBar) form.progressBar).hide();
    }
}
