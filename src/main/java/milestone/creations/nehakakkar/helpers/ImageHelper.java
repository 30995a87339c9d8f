package milestone.creations.nehakakkar.helpers;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageHelper {

    static final DisplayImageOptions SMALL_IMG_OPTIONS = new DisplayImageOptions.Builder().cacheInMemory(true).build();

    public static void loadSmalImg(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, SMALL_IMG_OPTIONS);
    }

    public static void loadLargeImg(Context context, String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
