/*
 * Fetches the page at a link on the scheduler's thread and has a Dispatcher parse the response for
 * the form. Any exception while calling or parsing goes to the form's onFailure.
 */
package screen;

import app.dispatch.Dispatcher;

import calls.HttpCall;

import editing.TitleForm;

import openwith.input.DispatchingHandler;

import stream.TaskScheduler;

/**
 * Fetches a link's page off the main thread and hands its title to the form.
 */
public final class Presenter implements Runnable {
    public final TaskScheduler scheduler;
    public String url;
    public TitleForm form;

    public Presenter(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * run reads url and form from these fields when it executes, not when it is scheduled.
     */
    public void fetch(String url, TitleForm form) {
        this.url = url;
        this.form = form;
        scheduler.schedule(this);
    }

    @Override
    public void run() {
        HttpCall call = new HttpCall(url);
        try {
            new Dispatcher(form, new DispatchingHandler(2, form), this).parse(call, call.execute());
        } catch (Exception e) {
            form.onFailure();
        }
    }
}
