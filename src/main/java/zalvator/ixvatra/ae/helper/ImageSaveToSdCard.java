/*
 * Writes a bitmap to a JPEG under Ixvatra/Customer/Accident_Photos on a background thread. The
 * resulting path and the bitmap are then handed to a SetOnDataSave callback on the main thread.
 * The three constructors differ only in whether tagName and title are set, and these decide the
 * file name prefix. When no bitmap is given, initializeData decodes one from the imageName path.
 * doInBackground writes a new file only when that path is non-empty and returns it unchanged
 * otherwise.
 */
package zalvator.ixvatra.ae.helper;

import zalvator.ixvatra.ae.fragments.FragmentVehiclePhotoForm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaveToSdCard extends AsyncTask<Void, Void, String> {

    /**
     * Doubles as the source path and as the switch for writing: a null or empty value makes
     * doInBackground return it without saving.
     */
    private String _imagePath;
    private Context _context;
    private File file;
    /**
     * Used as the file name prefix when no title is set; it comes from the bidId constructor
     * argument and is otherwise empty.
     */
    private String tagName = "";
    private String title = "";
    private SetOnDataSave setOnDataSave;
    private Bitmap _bitmap;

    public ImageSaveToSdCard(Context context, Bitmap bitmap, String imageName, SetOnDataSave setOnDataSave) {
        Logger.setLogTag("AsyncTask");
        this._context = context;
        this._bitmap = bitmap;
        this.setOnDataSave = setOnDataSave;
        initializeData(imageName);
    }

    public ImageSaveToSdCard(Context context, Bitmap bitmap, String imageName, SetOnDataSave setOnDataSave, String bidId) {
        Logger.setLogTag("AsyncTask");
        this._context = context;
        this._bitmap = bitmap;
        this.setOnDataSave = setOnDataSave;
        this.tagName = bidId;
        initializeData(imageName);
    }

    public ImageSaveToSdCard(Context context, Bitmap bitmap, String imageName, SetOnDataSave setOnDataSave, String bidId, String title) {
        Logger.setLogTag("AsyncTask");
        this._context = context;
        this._bitmap = bitmap;
        this.setOnDataSave = setOnDataSave;
        this.tagName = bidId;
        this.title = title;
        initializeData(imageName);
    }

    // To initialize the required data
    private void initializeData(String imageName) {
        this._imagePath = imageName;
        // A bitmap passed in always wins. Decoding from the path happens only when none was
        // supplied.
        if (_bitmap == null && imageName != null) {
            _bitmap = BitmapFactory.decodeFile(imageName);
            imageName.substring(imageName.lastIndexOf("/") + 1);

            // This value is replaced in doInBackground by commonDocumentDirPath before any file is
            // written.
            file = FragmentVehiclePhotoForm.Companion.getFileItemPhotos();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // A null or empty path skips saving entirely and passes the value straight to the
        // callback.
        if (_imagePath != null && !_imagePath.isEmpty()) {
            file = commonDocumentDirPath();
            // commonDocumentDirPath returns null when the directory could not be created; the
            // callback then receives an empty path.
            if (file == null) {
                return "";
            }
            if (!file.exists()) {
                Logger.showVerboseLog("**** On Image Save To Sd Card Make Directory ****");
                file.mkdirs();
            }
            String fileName = "";
            // The default empty title leads to the tagName prefix. For example, tagName "7" at
            // 12345 milliseconds gives "7-ixvatra-12345.jpg".
            if (title != "") {
                fileName = title + "-ixvatra-" + System.currentTimeMillis() + ".jpg";
            } else {
                fileName = tagName + "-ixvatra-" + System.currentTimeMillis() + ".jpg";
            }
            File imageFile = new File(file, fileName);
            FileOutputStream fOut;
            try {
                fOut = new FileOutputStream(imageFile);
                // Compresses at JPEG quality 50; any failure while opening, writing or closing the
                // stream is logged and turned into an empty path.
                _bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                Logger.printStackTrace(e);
                return "";
            }
            return imageFile.getAbsolutePath();
        }
        return _imagePath;
    }

    @Override
    protected void onPostExecute(String resultVal) {
        super.onPostExecute(resultVal);
        // Runs on the main thread. It receives either the saved file's absolute path, the
        // unchanged input path, or an empty string on failure, together with the bitmap used.
        setOnDataSave.onDataSave(resultVal, _bitmap);
        Logger.showVerboseLog("**** Image Save To Sd onPostExecute ****");
    }

    public interface SetOnDataSave {
        void onDataSave(String imagePath, Bitmap b);
    }

    /**
     * From API 30 the folder sits under the public Documents directory, and before that under the
     * external storage root. A null return means the folder neither existed nor could be created.
     */
    public static File commonDocumentDirPath() {
        File f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Ixvatra/Customer/Accident_Photos/");
        } else {
            f = new File(Environment.getExternalStorageDirectory() + "/Ixvatra/Customer/Accident_Photos/");
        }
        if (!f.exists()) {
            if (!f.mkdirs()) {
                f = null;
            }
        }
        return f;
    }
}
