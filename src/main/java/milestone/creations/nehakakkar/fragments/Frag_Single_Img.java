/*
 * Shows the posts one page at a time in a horizontal pager that snaps, starting at the position
 * passed in the "pos" argument. The pager reads the global post list that Frag_Home filled, so
 * indexes refer to the same posts. Creating the view also starts banner and interstitial ads and
 * asks for storage permission on newer Android versions, which the adapter's share and download
 * buttons need.
 */
package milestone.creations.nehakakkar.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import milestone.creations.nehakakkar.R;
import milestone.creations.nehakakkar.activities.MainActivity;
import milestone.creations.nehakakkar.adapters.Adapter_Horizontal_Posts;
import milestone.creations.nehakakkar.helpers.GlobalFunc;
import milestone.creations.nehakakkar.helpers.adds_helper.addManager;
import milestone.creations.nehakakkar.models.Posts_Model;

public class Frag_Single_Img extends Fragment {

    View getview;
    String getimg, getpos;
    ImageView backBtn;
    List<Posts_Model> posts_model_list;
    RecyclerView recyclerview;
    Adapter_Horizontal_Posts adapter_posts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getview = inflater.inflate(R.layout.frag_single_img, container, false);
        init();
        callFunc();
        return getview;
    }

    void init(){
        backBtn = getview.findViewById(R.id.backBtn);
        // The arguments must be present and "pos" must be a numeric string; otherwise this line or
        // parseInt in recSetup throws.
        Bundle bundle = getArguments();
        getimg = bundle.getString("img");
        getpos = bundle.getString("pos");
        myClicks();

        addManager.initBannerAd(getview);
        addManager.initInterstitialAd(getActivity());
    }


    // BUTTON / ON CLICK EVENTS
    void myClicks(){

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).onBackPressed();
            }
        });
    }

    void callFunc(){
        // The check runs only on API 23 and above, where storage permission is granted at run
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            GlobalFunc.isStoragePermissionGranted(getActivity());
        }
        recSetup();
    }


    void recSetup(){
        recyclerview = getview.findViewById(R.id.recyclerview);
        recyclerview.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(llm);
        posts_model_list = new ArrayList<>();
        recyclerview.setNestedScrollingEnabled(false);
        // The snap helper settles each fling on a single centered item, so the list behaves like a
        // pager.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerview);

        // Using GlobalFunc.posts_model_list rather than the local list is what keeps the "pos"
        // index in line with the home grid.
        adapter_posts = new Adapter_Horizontal_Posts(getActivity(), GlobalFunc.posts_model_list, this);
        recyclerview.scrollToPosition(Integer.parseInt(getpos));
        recyclerview.setAdapter(adapter_posts);
    }


}
