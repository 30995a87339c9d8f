package milestone.creations.nehakakkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import milestone.creations.nehakakkar.activities.MainActivity;
import milestone.creations.nehakakkar.fragments.Frag_Home;
import milestone.creations.nehakakkar.fragments.Frag_Single_Img;

public class PagerTest extends AppTest {

    static final String PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Neha Kakkar");
    }

    /** Taps the second grid item and returns the pager's item at position 1. */
    static View openSecond(MainActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shown(activity) instanceof Frag_Single_Img);
        RecyclerView pager = activity.findViewById(R.id.recyclerview);
        waitFor(() -> pager.findViewHolderForAdapterPosition(1) != null);
        return pager.findViewHolderForAdapterPosition(1).itemView;
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static MainActivity startGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        return start();
    }

    @Test
    public void gridItemOpensPagerAtItsPositionAndBackReturns() {
        MainActivity activity = start();
        openSecond(activity);
        assertEquals("1", shown(activity).getArguments().getString("pos"));
        assertEquals(HomeTest.FILES + "2.png", shown(activity).getArguments().getString("img"));
        RecyclerView pager = activity.findViewById(R.id.recyclerview);
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
        assertNotNull(activity.findViewById(R.id.adView));
        assertEquals(PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(waitFor(() -> shown(activity) instanceof Frag_Home));
    }

    @Test
    public void downloadSavesServedImage() {
        MainActivity activity = startGranted();
        openSecond(activity).findViewById(R.id.dwnlodBtn).performClick();
        assertTrue(waitFor(() -> folder().list() != null && folder().list().length == 1));
        Bitmap saved = BitmapFactory.decodeFile(folder().listFiles()[0].getPath());
        assertEquals(60, saved.getWidth());
        assertEquals(50, saved.getHeight());
        assertEquals("Image downloaded", snackbar(activity));
    }

    @Test
    public void shareSendsSavedImage() {
        MainActivity activity = startGranted();
        openSecond(activity).findViewById(R.id.shareBtn).performClick();
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(folder().listFiles()[0].getName(), stream.getLastPathSegment());
    }

    @Test
    public void downloadWithoutPermissionAsksAndSavesNothing() {
        MainActivity activity = startGranted();
        View item = openSecond(activity);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSION);
        item.findViewById(R.id.dwnlodBtn).performClick();
        waitFor(() -> false);
        assertEquals(PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(folder().exists());
    }

    @Test
    public void downloadOfflineShowsSnackbar() {
        MainActivity activity = startGranted();
        View item = openSecond(activity);
        offline();
        item.findViewById(R.id.dwnlodBtn).performClick();
        assertEquals("No internet connection", snackbar(activity));
    }
}
