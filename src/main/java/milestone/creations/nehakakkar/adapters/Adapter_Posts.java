package milestone.creations.nehakakkar.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import milestone.creations.nehakakkar.R;
import milestone.creations.nehakakkar.fragments.Frag_Home;
import milestone.creations.nehakakkar.helpers.FragHelper;
import milestone.creations.nehakakkar.helpers.ImageHelper;
import milestone.creations.nehakakkar.models.Posts_Model;

public class Adapter_Posts extends RecyclerView.Adapter<Adapter_Posts.ViewHolder> {

    private List<Posts_Model> posts_model_list;
    Activity context;

    Frag_Home fragment;

    public Adapter_Posts(Activity context, List<Posts_Model> posts_model_list, Frag_Home fragment) {
        this.posts_model_list = posts_model_list;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_posts, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Posts_Model info = posts_model_list.get(position);

        ImageHelper.loadSmalImg(context, info.imgUrl, holder.image);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragHelper.Frag_Single_Img(context, info.imgUrl, String.valueOf(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return posts_model_list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public ViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.coverimg);
        }
    }
}
