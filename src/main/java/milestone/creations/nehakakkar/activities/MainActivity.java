/*
 * Starts the app: it initializes the global image loader, shows or hides a full-screen offline
 * overlay based on a connectivity check, and adds the home fragment through FragHelper. The
 * overlay blocks touches to the views beneath it. Its retry button restarts this activity once a
 * connection is found, so the whole startup runs again.
 */
package milestone.creations.nehakakkar.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import milestone.creations.nehakakkar.R;
import milestone.creations.nehakakkar.helpers.FragHelper;
import milestone.creations.nehakakkar.helpers.GlobalFunc;
import milestone.creations.nehakakkar.helpers.SnackBarHelper;

public class MainActivity extends AppCompatActivity {

    Activity activity = this;
    RelativeLayout nointernetscreen;
    TextView tryAgainBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before noInternetFunc runs, because that method looks up the
        // overlay and retry views in it.
        setContentView(R.layout.activity_main);

        // inialize image loader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        // The image loader singleton is set up here, before the home fragment is added, and is not
        // set up anywhere else in these files.
        ImageLoader.getInstance().init(config);
        noInternetFunc();

        // inialize fragment
        FragHelper.Frag_Home(activity);
    }


    /**
     * There is no handling of its own here, so the result is only passed to the superclass; the
     * storage checks in the adapters run again on the user's next tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    //-----------------------------------
    //  no internet configuration
    // ----------------------------------
    void noInternetFunc(){


        // INITILIZE
        nointernetscreen = findViewById(R.id.nointernetscreen);
        // The offline state is checked only once, when the activity is created; losing the
        // connection later does not bring the overlay back.
        tryAgainBtn = findViewById(R.id.tryAgainBtn);


        // CHECK CONNECTION
        if (GlobalFunc.isOnline(activity)){
            nointernetscreen.setVisibility(View.GONE);
        } else {
            nointernetscreen.setVisibility(View.VISIBLE);
        }


        // swallow clicks on the nointernet screen
        nointernetscreen.setOnClickListener(new View.OnClickListener() {
            // This empty handler consumes taps on the overlay, so buttons and lists drawn beneath
            // it cannot be reached while it is visible.
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });


        // TRY AGAIN BTN
        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ve) {
                if (GlobalFunc.isOnline(activity)){
                    Intent intent = new Intent(activity, MainActivity.class);
                    // Finishing and then starting a fresh copy of this activity reruns onCreate,
                    // which rechecks connectivity and adds the home fragment again.
                    finish();
                    startActivity(intent);
                } else {
                    SnackBarHelper.nointernet(activity, ve);
                }
            }
        });

    }



}
