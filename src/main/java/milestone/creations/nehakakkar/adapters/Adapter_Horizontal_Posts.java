/*
 * Binds each post to a full-width page that loads the post's image, with share and download
 * buttons. A tap first checks for a connection and then for storage permission. Only after both
 * pass does it fetch the full bitmap through Picasso. The loaded bitmap then goes to
 * ImageDownloader, either to share it or to save it to a file.
 */
package milestone.creations.nehakakkar.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import milestone.creations.nehakakkar.R;
import milestone.creations.nehakakkar.activities.MainActivity;
import milestone.creations.nehakakkar.fragments.Frag_Single_Img;
import milestone.creations.nehakakkar.helpers.GlobalFunc;
import milestone.creations.nehakakkar.helpers.ImageDownloader;
import milestone.creations.nehakakkar.helpers.ImageHelper;
import milestone.creations.nehakakkar.helpers.SnackBarHelper;
import milestone.creations.nehakakkar.models.Posts_Model;

/**
 * A horizontal pager of posts. Each item shows the image at info.imgUrl, with share and download
 * buttons for it.
 */
public class Adapter_Horizontal_Posts extends RecyclerView.Adapter<Adapter_Horizontal_Posts.ViewHolder> {

    /**
     * This is the list reference the caller passes in, with no copy made. Changes to it show up
     * only after the adapter is notified.
     */
    private List<Posts_Model> posts_model_list;
    Context context;

    Frag_Single_Img fragment;
    /**
     * The context must actually be a MainActivity, because both click handlers cast it to one; any
     * other Activity would throw ClassCastException on the first tap.
     */
    public Adapter_Horizontal_Posts(Activity context, List<Posts_Model> posts_model_list, Frag_Single_Img fragment) {
        this.posts_model_list = posts_model_list;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_horizontal_posts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Listeners are replaced on every bind, so a recycled holder's buttons always act on the
        // post at its current position.
        final Posts_Model info = posts_model_list.get(position);

        ImageHelper.loadSmalImg(context, info.imgUrl, holder.image);


        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps only show a snackbar, and no permission request is made in that
                // case.
                if (GlobalFunc.isOnline(context)){

                    if (GlobalFunc.isStoragePermissionGranted((MainActivity) context)){
                        Target target = new Target(){

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // The file name is the millisecond clock as a decimal string, so
                                // two loads that finish in the same millisecond would produce the
                                // same name.
                                long currentDate = System.currentTimeMillis();
                                ImageDownloader.shareImg(context,  bitmap, String.valueOf(currentDate));
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }

                            // A failed load is ignored, so the user gets no message when the image
                            // cannot be fetched.
                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            }

                        };
                        // The load is asynchronous, and onBitmapLoaded runs later on the main
                        // thread. Only then is the bitmap handed to ImageDownloader.
                        // Picasso holds a Target weakly, so the tapped button keeps it until the load ends.
                        view.setTag(target);
                        Picasso.get().load(info.imgUrl).into(target);
                    } else {
                        GlobalFunc.isStoragePermissionGranted((MainActivity) context);
                    }

                } else {
                    SnackBarHelper.nointernet(context, view);
                }
            }
        });

        holder.dwnlodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalFunc.isOnline(context)){

                    if (GlobalFunc.isStoragePermissionGranted((MainActivity) context)){

                        Target target = new Target(){

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                long currentDate = System.currentTimeMillis();
                                // The snackbar is shown right after the save call returns, and
                                // nothing here checks whether the file was actually written.
                                ImageDownloader.createDirectoryAndSaveFile(context, bitmap, String.valueOf(currentDate));
                                SnackBarHelper.image_downloaded(context, view);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            }

                        };
                        // The button holds the Target as its tag for the same reason as on the
                        // share button; a second tap replaces the tag with a new Target.
                        view.setTag(target);
                        Picasso.get().load(info.imgUrl).into(target);
                    } else {
                        GlobalFunc.isStoragePermissionGranted((MainActivity) context);
                    }

                } else {
                    SnackBarHelper.nointernet(context, view);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The item count follows the shared list's current size, so posts that Frag_Home adds
        // later appear here once the list is notified.
        return posts_model_list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        FloatingActionButton dwnlodBtn, shareBtn;
        /**
         * The three child views are looked up once per holder instead of on every bind.
         */
        public ViewHolder(final View itemView) {

            super(itemView);
            image = itemView.findViewById(R.id.coverimg);

            shareBtn = itemView.findViewById(R.id.shareBtn);
            dwnlodBtn = itemView.findViewById(R.id.dwnlodBtn);

        }
    }
}
