package com.welnelor.neighbours;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiEntity.LoginEntity;
import com.welnelor.neighbours.restAPI.ApiObject.LoginObject;
import com.welnelor.neighbours.utility.BuildConfig;

import org.junit.rules.ExternalResource;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** Starts the store server's stand-in (stubs/server) with its seed data and points the app at it. */
public class StandInRule extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 takes any free port; getPort reads it back, so no fixed port is needed.
        server = StandInServer.start(0);
        // HomeActivity runs new BuildConfig() again, which reads the address from this property.
        System.setProperty("neighbours.api.url", "http://localhost:" + server.getPort() + "/");
        // Reads the property now, so the address points at this test's port.
        new BuildConfig();
        // The client is static: drop the previous test's interceptor, which holds that test's application.
        ServiceGenerator.RemoveHttpClient();
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so that a later test without this rule does not reach a stopped server.
        System.clearProperty("neighbours.api.url");
        // Calls still in flight fail now; their callbacks, posted to the main thread, run here, not in the next test.
        settle();
    }

    /** Runs the main looper until it has been quiet for half a second. */
    public static void settle() {
        // quiet resets whenever queued work is found, and checks come 20 ms apart. The loop ends
        // only after 500 ms with nothing queued, so answers posted from network threads in that
        // time still run.
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 500; LockSupport.parkNanos(20000000)) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
        }
    }

    /** Logs in through the app's client and keeps the session as LoginActivity does. */
    public static void signIn(Context context, String email, String password) throws Exception {
        LoginObject login = ServiceGenerator.createService(context, SwipeByService.class, "")
                .login(new LoginEntity(email, password, "", "Android", "")).execute().body().getLoginObject();
        AppComman app = AppComman.getInstance(context);
        app.setUserLogin(login.getId());
        app.setEmail(login.getEmail());
        // The password is kept so that an expired session can log in again without the user.
        app.setPassword(password);
        app.setToken(login.getToken());
        app.setRole(login.getRole());
        app.setStoreId(login.getStoreId());
    }

    /** Runs the main looper until the condition holds, while the app's calls are answered. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // A 10 s limit: the assertion fails the test instead of letting it hang.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle() runs only what is queued now; the sleep gives network threads time to post
            // their answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
