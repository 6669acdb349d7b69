/*
 * Fragment that asks the presenter for a link's page title and shows a delayed progress bar while
 * it waits. of() stores the link in the arguments under "url". onAttach injects the presenter
 * through the host's injector, and the host must be ShareToOpenWith or the cast fails. Injection
 * has to happen before onCreateView, which shows the bar and starts the fetch with this form as
 * the callback. onFailure hides the bar through a posted ProgressTask.
 */
package editing;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import browser.FetchCallback;

import com.tasomaniac.android.widget.DelayedProgressBar;
import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.ShareToOpenWith;

import injector.Injector;

import screen.Presenter;

/**
 * The add-to-home-screen form: a title field that the link's page title fills, with a progress
 * bar while the page loads.
 */
public class TitleForm extends Fragment implements FetchCallback {
    public Injector androidInjector;
    public Presenter presenter;
    public View progressBar;
    public EditText titleView;

    public static TitleForm of(String url) {
        TitleForm form = new TitleForm();
        Bundle args = new Bundle();
        args.putString("url", url);
        form.setArguments(args);
        return form;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ShareToOpenWith) activity).androidInjector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.title_form, container, false);
        progressBar = view.findViewById(R.id.progress);
        titleView = view.findViewById(R.id.title);
        ((DelayedProgressBar) progressBar).show();
        presenter.fetch(getArguments().getString("url"), this);
        return view;
    }

    @Override
    public void onFailure() {
        // Posting through the view runs the hide on the view's UI thread, whatever thread reported
        // the failure.
        progressBar.post(new ProgressTask(this, 0));
    }
}
