package milestone.creations.nehakakkar.helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import milestone.creations.nehakakkar.R;

public class ImageDownloader {

    public static File createDirectoryAndSaveFile(Context context, Bitmap bitmap, String fileName) {
        File directory = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
        directory.mkdirs();
        File file = new File(directory, fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void shareImg(Context context, Bitmap bitmap, String fileName) {
        File file = createDirectoryAndSaveFile(context, bitmap, fileName);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }
}
