package milestone.creations.nehakakkar.helpers;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import milestone.creations.nehakakkar.R;

public class SnackBarHelper {

    public static void nointernet(Context context, View view) {
        Snackbar.make(view, context.getString(R.string.no_internet), Snackbar.LENGTH_LONG).show();
    }

    public static void image_downloaded(Context context, View view) {
        Snackbar.make(view, context.getString(R.string.image_downloaded), Snackbar.LENGTH_LONG).show();
    }

    public static void posts_failed(Context context, View view) {
        Snackbar.make(view, context.getString(R.string.posts_failed), Snackbar.LENGTH_LONG).show();
    }
}
