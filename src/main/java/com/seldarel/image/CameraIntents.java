/*
 * Builds an image-capture request that writes to a given Uri, and reads the outcome back as that
 * same Uri only when the camera reported success.
 */
package com.seldarel.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

class CameraIntents {

    private CameraIntents() {
    }

    static Intent createCaptureIntent(Uri pictureFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureFile);
        return intent;
    }

    static Uri getCaptureResult(Context context, Intent intent, int resultCode, Intent data) {
        // An empty output file means that no image was captured
        if (resultCode == Activity.RESULT_OK) {
            // The output Uri is read from the request intent, not from data, so the caller must
            // pass the intent it launched.
            Uri uri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File imageFile = null;
            if (uri != null && "file".equals(uri.getScheme())) {
                imageFile = new File(uri.getPath());
            }
            // Only file Uris are size-checked: a content Uri is returned as is, while a file Uri
            // pointing at zero bytes gives null.
            if (imageFile == null || imageFile.length() != 0) {
                return uri;
            }
        }
        return null;
    }
}
