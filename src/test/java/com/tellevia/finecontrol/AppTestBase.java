/*
 * Base for Robolectric tests that drive the real activities against a local BackendServer. Before
 * each test, RxJava's computation scheduler becomes a TestScheduler and its io scheduler a counted
 * daemon thread pool, and stored preferences are wiped. launch, startNext, startApp and
 * startLoggedIn then move from screen to screen, and each ends in idle. idle pumps the main looper
 * until no io task, server request or queued message is left. After each test, the started
 * activities are torn down newest first and the RxJava hooks are reset.
 */
package com.tellevia.finecontrol;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.tellevia.finecontrol.backend.BackendServer;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * Starts the app the way a person does, against the replacement server on 127.0.0.1: the server
 * is started once per test JVM, reset before each test, and Constant.BASE_URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Created by the first server() call and reused by every test in the JVM; it is reset, not
     * restarted, between tests.
     */
    private static BackendServer server;
    /**
     * The threads are daemons, so a request thread still running cannot keep the test JVM from
     * exiting.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool(run -> {
        Thread thread = new Thread(run, "test-io");
        thread.setDaemon(true);
        return thread;
    });
    /** Work still on RxJava's io threads: a request that has not reached the server yet. */
    private static final AtomicInteger running = new AtomicInteger();
    /** Drives RxJava's timers (the splash screen's 3 s wait) without waiting for real. */
    protected final TestScheduler clock = new TestScheduler();
    /**
     * Controllers in launch order, so closeActivities can tear them down in reverse.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * synchronized so that concurrent first calls start only one server.
     */
    protected static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start();
        }
        return server;
    }

    @Before
    public void startServer() {
        server().reset();
        Constant.BASE_URL = server().url();
        // Every computation scheduler lookup now returns clock, so timers fire only when a test
        // advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // running counts each task from the moment it is submitted until it ends, including time
        // spent queued in the pool. idle treats any nonzero count as work still in progress.
        Scheduler io = Schedulers.from(command -> {
            running.incrementAndGet();
            IO.execute(() -> {
                try {
                    command.run();
                } finally {
                    // The decrement is in finally, so a task that throws still counts as done and
                    // idle does not spin until its timeout.
                    running.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // utilcode caches its preference objects across tests: start each test logged out
        SPUtils.getInstance().clear();
        Hawk.deleteAll();
    }

    @After
    public void closeActivities() {
        // ButterKnife re-enables clicks through a post to the main looper, which must run before
        // the next test clears the queue.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest controller comes first, so the screen started last is paused, stopped and
        // destroyed before the one that started it.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app itself
            }
        }
        // Removes the scheduler handlers; the next test's @Before installs fresh ones.
        RxJavaPlugins.reset();
    }

    /** Builds, starts and shows an activity, as the system would for this intent. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() moves the activity through create, start, post-create, resume and visible before
        // the looper is pumped.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Shows the activity that {@code from} started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Activity from) {
        // The intent is taken out of Robolectric's record, so each started intent is returned only
        // once; null fails the assertion below.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            // The class named in the intent's component is launched with that same intent, so its
            // extras reach the new activity.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's start: the launcher activity, its 3 s timer, and the screen it leads to. */
    protected Activity startApp() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Moving the TestScheduler forward 3 seconds fires the splash timer at once. The idle that
        // follows lets the resulting navigation run.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        idle();
        return startNext(splash);
    }

    /** Starts the app logged out and logs in as the seeded admin with the password form. */
    protected MainActivity startLoggedIn() {
        return startLoggedIn("admin", "admin123");
    }

    protected MainActivity startLoggedIn(String account, String password) {
        // The cast relies on the app opening the login screen, because @Before has cleared every
        // stored login.
        LoginActivity login = (LoginActivity) startApp();
        ((EditText) login.findViewById(R.id.et_phone)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.ck_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return startNext(login);
    }

    /** Runs the main looper until the server has answered every call and the answers are shown. */
    protected void idle() {
        // After 10 seconds of wall time the loop gives up, so a stuck request shows up in the
        // assertions that follow rather than hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        // Three quiet rounds in a row are required, because a message handled in one round can
        // start io work or a server call that the counters do not yet show.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (running.get() == 0 && server().inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                // Between quiet checks it sleeps 20 ms, giving background threads time to submit
                // follow-up work; while busy it polls every 2 ms.
                Thread.sleep(quiet > 0 ? 20 : 2);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting without the final looper pass.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // A last pass runs messages posted after the final check, or left over when the time limit
        // ended the loop.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
