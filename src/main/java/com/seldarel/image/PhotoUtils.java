/*
 * Builds the intents for picking, capturing and cropping images and chooses the files they write
 * to. captureIntent and cropIntent each name a fresh timestamped .jpg in the images folder from
 * getStorageDir. That folder lies under an smi folder on external storage when storage is mounted
 * and the folder can be made, and under getAppDir otherwise. getCameraResult and getCropResult
 * must be given the IntentSource of the request, because the output Uri is read back from the
 * request rather than the result. saveBitmap writes the crop result's bitmap when the crop request
 * names no output.
 */
package com.seldarel.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoUtils {

    /**
     * 获得选择图片, 之后通过 onActivityResult 的 intent.getData() 获得图片的 Uri
     */
    public static Intent pickImageIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 创建图片文件
     */
    public static File newImageFile(Context context, String extension) {
        // The name is yyyyMMdd_HHmmss plus the extension; unique is false, so no file is created
        // and two calls in the same second return the same path.
        return createTimestampFile(getStorageDir(context, "images"), extension, false, false);
    }

    /**
     * 获得拍照, 之后通过 onActivityResult 的 getCameraResult(...) 获得图片
     */
    public static Intent captureIntent(Context context) throws IOException {
        return CameraIntents.createCaptureIntent(Uri.fromFile(newImageFile(context, ".jpg")));
    }

    /**
     * 从 onActivityResult 的返回获得照相得到的图片
     */
    public static Uri getCameraResult(Context context, IntentSource intentSource, int resultCode, Intent intent) {
        return CameraIntents.getCaptureResult(context, intentSource.getIntent(), resultCode, intent);
    }

    /**
     * 裁切图片的 Intent
     */
    public static Intent cropIntent(Context context, Uri uri, int size) {
        return cropIntent(context, uri, 1, 1, size, size);
    }

    /**
     * 裁切图片的 Intent
     */
    public static Intent cropIntent(Context context, Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        return CropIntents.createCropIntent(context, uri, aspectX, aspectY, outputX, outputY);
    }

    /**
     * 从 onActivityResult 的返回获得裁切得的图片
     */
    public static Uri getCropResult(Context context, IntentSource intentSource, int resultCode, Intent intent) {
        return CropIntents.getCropResult(context, intentSource.getIntent(), resultCode, intent);
    }

    /**
     * 获得 app 私有区域的文件夹
     */
    public static File getAppDir(Context context, String subDir) {
        File appDir = null;
        // One leading separator is stripped so subDir is joined as a relative path.
        if (subDir != null && subDir.startsWith(File.separator)) {
            subDir = subDir.substring(File.separator.length());
        }
        File externalDir = context.getExternalFilesDir(null);
        // The external dir is kept if it is null, already a folder, or can be made; only a dir
        // that exists but can't become a folder leaves appDir null here.
        if (externalDir == null || externalDir.isDirectory() || externalDir.mkdirs()
                || externalDir.isDirectory()) {
            appDir = externalDir;
        }
        if (appDir == null) {
            appDir = context.getFilesDir();
        }
        // From here the base is appDir, so the absolute subpath passed by getStorageDir becomes a
        // nested path inside the app folder.
        if (appDir != null) {
            externalDir = appDir;
        }
        return subDir != null ? new File(externalDir, subDir) : externalDir;
    }

    /**
     * 获得文件夹, 如果是外储不可用, 将使用内存的
     */
    public static File getStorageDir(Context context, String subDir) {
        String subpath = Environment.getExternalStorageDirectory().toString() + "/smi";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcard = new File(subpath);
            if (ensureDir(sdcard)) {
                if (subDir == null) {
                    return sdcard;
                }
                File f = new File(sdcard, subDir);
                // Only the parent is made here; createTimestampFile then creates the subfolder
                // itself through ensureDir.
                ensureDir(f.getParentFile());
                return f;
            }
        }
        File contextDir = getAppDir(context, subpath);
        ensureDir(contextDir);
        if (subDir != null) {
            File f = new File(contextDir, subDir);
            ensureDir(f.getParentFile());
            return f;
        } else {
            return contextDir;
        }
    }

    /**
     * 创建文件, 文件名基于时间戳, monthly 为 true 时放在以年月命名的子文件夹中.
     */
    public static File createTimestampFile(File base, String extension, boolean monthly, boolean unique) {
        // Base is created if missing, and the name is built whether or not that works.
        if (!ensureDir(base)) ;
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        if (monthly) {
            // The first six characters of yyyyMMdd_HHmmss are the year and month, and the
            // recursive call passes monthly and unique as false.
            String month = dateTime.substring(0, 6);
            return createTimestampFile(new File(base, month), extension, false, false);
        } else {
            File result = new File(base, dateTime + extension);
            if (unique) {
                try {
                    // createNewFile returns false for an existing name, so serials go -1, -2 and
                    // so on: a taken "<time>.jpg" becomes "<time>-1.jpg". An IOException stops the
                    // loop and returns the last name tried.
                    for (int serial = -1; !result.createNewFile(); serial--) {
                        result = new File(base, dateTime + serial + extension);
                    }
                } catch (IOException ignored) {
                }
            }
            return result;
        }
    }

    /**
     * 确保文件夹存在
     */
    public static boolean ensureDir(File dir) {
        // mkdirs returns false when the folder already exists, as when it appears between the two
        // calls, so the final isDirectory check still reports success in that case.
        return dir.isDirectory() || dir.mkdirs() || dir.isDirectory();
    }

    /**
     * 将 Bitmap 保存到文件
     */
    public static boolean saveBitmap(File outputFile, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int compressQuality) {
        boolean saved = false;
        try {
            ensureDir(outputFile.getParentFile());
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            try {
                bitmap.compress(compressFormat, compressQuality, outputStream);
            } finally {
                if (outputStream != null)
                    try {
                        outputStream.close();
                        // saved becomes true once the stream closes cleanly; the return value of
                        // compress is not checked.
                        saved = true;
                    } catch (IOException e) {
                    }
                else
                    saved = true;
            }
        } catch (FileNotFoundException e) {
            // A file that can't be opened returns false without attempting a delete.
            return saved;
        }
        if (!saved) {
            // A stream that failed to close may leave a partial file, which is removed.
            outputFile.delete();
        }
        return saved;
    }
}
