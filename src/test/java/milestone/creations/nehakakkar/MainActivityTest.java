package milestone.creations.nehakakkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import milestone.creations.nehakakkar.activities.MainActivity;
import milestone.creations.nehakakkar.fragments.Frag_Home;

public class MainActivityTest extends AppTest {

    @Test
    public void onlineStartHidesOverlayAndAddsHome() {
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.nointernetscreen).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Frag_Home);
    }

    @Test
    public void offlineStartShowsOverlayAndSetsNothingUp() {
        offline();
        MainActivity activity = start();
        View overlay = activity.findViewById(R.id.nointernetscreen);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(overlay.hasOnClickListeners());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());
    }

    @Test
    public void tryAgainOfflineShowsSnackbar() {
        offline();
        MainActivity activity = start();
        activity.findViewById(R.id.tryAgainBtn).performClick();
        assertEquals("No internet connection", snackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tryAgainOnlineRestartsActivity() {
        MainActivity activity = start();
        activity.findViewById(R.id.tryAgainBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
