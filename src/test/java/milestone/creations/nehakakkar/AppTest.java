package milestone.creations.nehakakkar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import example.InstaApi;
import milestone.creations.nehakakkar.activities.MainActivity;

/** Starts the posts API stand-in and does the host's part. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static HttpServer api;

    @Before
    public void host() throws Exception {
        if (api == null) {
            api = InstaApi.start(80, new File("stubs/api/data"));
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.progressLyr) == null
                || activity.findViewById(R.id.progressLyr).getVisibility() == View.GONE);
        return activity;
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Picasso and the image loader hold some of their work weakly: collect as a device would.
            System.gc();
            LockSupport.parkNanos(10_000_000);
        }
        return done.getAsBoolean();
    }

    static String snackbar(Activity activity) {
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
