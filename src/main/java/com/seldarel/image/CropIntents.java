/*
 * Builds a crop request for an image and turns its result into a Uri. The request writes a JPEG to
 * a new file named by PhotoUtils.newImageFile and asks for no bitmap in the result. getCropResult
 * reads the output Uri back from that request. Only when the request carries no output Uri does it
 * save the result's "data" bitmap to a JPEG file of its own.
 */
package com.seldarel.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

class CropIntents {

    private CropIntents() {
    }

    static Intent createCropIntent(Context context, Uri originalImageUri, int aspectX, int aspectY, int width, int height) {
        // The type set here is replaced by the setDataAndType call in either branch below.
        Intent intent = new Intent("com.android.camera.action.CROP").setType("image/*");

        if (originalImageUri != null) {
            intent.setDataAndType(originalImageUri, "image/*");
        } else {
            // With no source image, the external images collection is given as the data.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("noFaceDetection", true); // No faces.
        intent.putExtra("scale", true); // Scale to give size.
        intent.putExtra("scaleUpIfNeeded", true); // Fill the frame
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // newImageFile only names the file, so the crop target creates it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PhotoUtils.newImageFile(context, ".jpg")));
        intent.putExtra("return-data", false);


        return intent;
    }

    /**
     * The bitmap is recycled in the finally block whether or not saving worked, so it can't be
     * used after this returns.
     */
    private static Uri findThumbnailImageForResult(Context context, Intent data) {
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap == null) {
            return null;
        }
        try {
            File imageFile = PhotoUtils.newImageFile(context, ".jpg");
            if (PhotoUtils.saveBitmap(imageFile, bitmap, Bitmap.CompressFormat.JPEG, 80)) {
                return Uri.fromFile(imageFile);
            } else {
                return null;
            }
        } finally {
            bitmap.recycle();
        }
    }

    private static Uri getImageUriForResult(Context context, Intent data) {
        return (Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    static Uri getCropResult(Context context, Intent intent, int resultCode, Intent data) {
        Uri imageUri = null;

        if (resultCode == Activity.RESULT_OK && intent != null) {
            // This is true only when the request asked for return-data and no result intent came
            // back; createCropIntent sets return-data to false, so its requests always pass this
            // check.
            boolean resultDataMissing = intent.getBooleanExtra("return-data", false) && data == null;
            if (!resultDataMissing) {
                imageUri = getImageUriForResult(context, intent);
                // Without an output uri the cropped bitmap is taken from the result data
                if (imageUri == null) {
                    imageUri = findThumbnailImageForResult(context, data);
                }
            }
        }
        return imageUri;
    }


}
