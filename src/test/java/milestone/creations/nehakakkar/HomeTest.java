package milestone.creations.nehakakkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

import milestone.creations.nehakakkar.activities.MainActivity;
import milestone.creations.nehakakkar.helpers.GlobalFunc;

public class HomeTest extends AppTest {

    static final String FILES = "http://api.example/files/243103112/";

    @Test
    public void gridListsImagePostsInOrderAndHeaderIsEdgeOne() {
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.progressLyr).getVisibility());
        assertEquals(Arrays.asList(FILES + "1.png", FILES + "2.png", FILES + "4.png"),
                GlobalFunc.posts_model_list.stream().map(post -> post.imgUrl).collect(Collectors.toList()));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        ImageView header = activity.findViewById(R.id.wall_img);
        assertTrue(waitFor(() -> header.getDrawable() instanceof BitmapDrawable));
        assertEquals(60, ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth());
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void shareIconOnlineSendsAppText() {
        MainActivity activity = start();
        activity.findViewById(R.id.shareIcon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=milestone.creations.nehakakkar"));
    }

    @Test
    public void shareIconOfflineShowsSnackbar() {
        MainActivity activity = start();
        offline();
        activity.findViewById(R.id.shareIcon).performClick();
        assertEquals("No internet connection", snackbar(activity));
    }

    @Test
    public void postsServerErrorHidesSpinnerAndTells() {
        api.removeContext("/apps/insta.php");
        api.createContext("/apps/insta.php", ex -> { ex.sendResponseHeaders(500, 0); ex.getResponseBody().write('!'); ex.close(); });
        MainActivity activity = start();
        api.stop(0);
        api = null;
        assertEquals(View.GONE, activity.findViewById(R.id.progressLyr).getVisibility());
        assertEquals("Could not load posts", snackbar(activity));
    }
}
