/*
 * Builds the home screen: a two-column staggered grid of image posts, a large header image and a
 * share icon. Setup runs only if the device is online when the view is created. If it is, the
 * fragment starts a banner ad, connects the grid to a fresh shared global list and fetches posts
 * as JSON. Each non-video post adds a Posts_Model to that list, and the grid refreshes. The same
 * global list later feeds Frag_Single_Img's pager, so positions in the two views match.
 */
package milestone.creations.nehakakkar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import milestone.creations.nehakakkar.R;
import milestone.creations.nehakakkar.adapters.Adapter_Posts;
import milestone.creations.nehakakkar.helpers.GlobalFunc;
import milestone.creations.nehakakkar.helpers.ImageHelper;
import milestone.creations.nehakakkar.helpers.SnackBarHelper;
import milestone.creations.nehakakkar.helpers.adds_helper.addManager;
import milestone.creations.nehakakkar.models.Posts_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frag_Home extends Fragment {

    View getview;
    RelativeLayout progressLyr;
    ImageView wall_img;
    TextView previewBtn;
    RecyclerView recyclerview;
    Adapter_Posts adapter_posts;
    /**
     * The request URL is postsApi followed directly by the id string, with no separator added.
     */
    String postsApi = "http://api.example/apps/insta.php?id=";
    String userName = "243103112";
    ImageView shareIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getview = inflater.inflate(R.layout.frag_home, container, false);
        // The views must be found before callFunc, because its click setup and fetch use them.
        init();
        callFunc();
        return getview;
    }

    void init(){
        shareIcon = getview.findViewById(R.id.shareIcon);
        progressLyr = getview.findViewById(R.id.progressLyr);
        wall_img = getview.findViewById(R.id.wall_img);
        previewBtn = getview.findViewById(R.id.previewBtn);
    }

    /**
     * When the device is offline, the grid, adapter and share click are never set up, and the
     * screen stays empty behind MainActivity's overlay.
     */
    void callFunc(){
        if (GlobalFunc.isOnline(getActivity())){

            //inialize banner ad
            addManager.initBannerAd(getview);

            recSetup(getview);
            getPosts(userName);
            myClicks();
        }


    }

    // BUTTON / ON CLICKS
    void myClicks(){

        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalFunc.isOnline(getActivity())){
                    GlobalFunc.appShare(getActivity());
                } else {
                    SnackBarHelper.nointernet(getActivity(), view);
                }
            }
        });
    }

    /**
     * This is only called from the fetch callback, after init has found wall_img.
     */
    public void setWallImg(String profimg){

        ImageHelper.loadLargeImg(getActivity(), profimg, wall_img);
    }


    // -----------------------------------------------------
// recyclerview setup
//------------------------------------------------------
    void recSetup(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setHasFixedSize(true);

        // This makes two vertical columns; with GAP_HANDLING_NONE, items are not shifted between
        // columns to fill gaps after scrolling.
        StaggeredGridLayoutManager llm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        llm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerview.setLayoutManager(llm);
        // Every setup replaces the global list with a new empty one. The adapter must be built
        // after this line so that it holds the same reference that getPosts fills.
        GlobalFunc.posts_model_list = new ArrayList<>();
        recyclerview.setNestedScrollingEnabled(false);
        adapter_posts = new Adapter_Posts(getActivity(), GlobalFunc.posts_model_list, this);
        recyclerview.setAdapter(adapter_posts);
    }


    //------------------------------------------
    // get posts
    // -----------------------------------------
    public void getPosts(String userName){
        // The spinner stays visible until onSuccess or onFailure hides it.
        progressLyr.setVisibility(View.VISIBLE);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(postsApi+userName, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject jsonObject;
                    // The response must have an "edges" array; if it is missing, the JSONException
                    // skips the loop and only the spinner is hidden.
                    JSONArray jsonArray = response.getJSONArray("edges");
                    for (int i=0; i<jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        // Each "node" is read as a string and parsed again into its own object.
                        JSONObject node = new JSONObject(jsonObject.getString("node"));

                        // getString turns a JSON boolean false into the text "false", so this
                        // check matches both the boolean and the string form.
                        if (node.getString("is_video").equals("false")){
                            Posts_Model posts_model = new Posts_Model();
                            posts_model.imgUrl = node.getString("display_url");
                            GlobalFunc.posts_model_list.add(posts_model);
                            // The grid is refreshed after each added post rather than once at the
                            // end.
                            adapter_posts.notifyDataSetChanged();
                            // The header uses the edge at index 1 only if that edge is an image.
                            // With edges [image, image], the header shows the second post; with
                            // [image, video], the header is never set.
                            if (i==1){
                                setWallImg(posts_model.imgUrl);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressLyr.setVisibility(View.GONE);
            }

            // This overload handles error responses whose body is not JSON; the overload below
            // handles error bodies that are JSON. Both hide the spinner and show the same
            // snackbar.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                progressLyr.setVisibility(View.GONE);
                SnackBarHelper.posts_failed(getActivity(), getview);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                super.onFailure(statusCode, headers, t, res);
                progressLyr.setVisibility(View.GONE);
                SnackBarHelper.posts_failed(getActivity(), getview);
            }

        });
    }

}
