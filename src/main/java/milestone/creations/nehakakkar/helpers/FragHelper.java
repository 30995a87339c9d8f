package milestone.creations.nehakakkar.helpers;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import milestone.creations.nehakakkar.R;
import milestone.creations.nehakakkar.fragments.Frag_Home;
import milestone.creations.nehakakkar.fragments.Frag_Single_Img;

public class FragHelper {

    public static void Frag_Home(Activity activity) {
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new Frag_Home())
                .commit();
    }

    public static void Frag_Single_Img(Activity activity, String img, String pos) {
        Bundle bundle = new Bundle();
        bundle.putString("img", img);
        bundle.putString("pos", pos);
        Frag_Single_Img fragment = new Frag_Single_Img();
        fragment.setArguments(bundle);
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
