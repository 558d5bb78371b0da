/*
 * An abstract base activity that gets an image from the gallery or the camera, lets the user crop
 * it in ImageClipDialog, and hands the result to the saveBitmap hook. showChooseDialog is the
 * entry point: the album choice starts a pick with PIC_SELECT, and the camera choice first asks
 * for storage permission, then starts capture into fileUri with REQUEST_IMAGE_CAPTURE.
 * onActivityResult matches the request code and opens the clip dialog, whose save listener calls
 * saveBitmap.
 */
package com.calvomex.topnews.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.seldarix.account.R;
import com.calvomex.topnews.dialog.ChoosePhotoDialog;
import com.calvomex.topnews.dialog.ImageClipDialog;
import com.calvomex.topnews.manage.PermissionManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PhotoEventActivity extends GiftAndActionActivity {
    /**
     * Request codes that tell the camera and gallery results apart in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 123;
    private static final int PIC_SELECT = 10086;

    private ImageClipDialog mClipImageDialog;

    /**
     * Target file for the camera. It is set before the capture starts and kept in the saved state,
     * so it survives if the activity is recreated while the camera runs.
     */
    private Uri fileUri;
    private ImageClipDialog.OnClickSaveListener mOnSaveListener = new ImageClipDialog.OnClickSaveListener() {
        @Override
        public void onClickSave(Bitmap bitmap) {
            saveBitmap(bitmap);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("fileUri", fileUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        fileUri = savedInstanceState.getParcelable("fileUri");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        final int style = R.style.com_zhuanba_dialog_fullscreen;
        // A gallery result is accepted whenever it carries a Uri, checked before the request code.
        // A camera result instead needs RESULT_OK and reads fileUri, because the camera writes to
        // EXTRA_OUTPUT.
        if (data != null && data.getData() != null && requestCode == PIC_SELECT) {
            mClipImageDialog = new ImageClipDialog(this, data.getData(), style);
            mClipImageDialog.setOnClickSaveListener(mOnSaveListener);
            mClipImageDialog.show();
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            mClipImageDialog = new ImageClipDialog(this, fileUri, style);
            mClipImageDialog.setOnClickSaveListener(mOnSaveListener);
            mClipImageDialog.show();

        }
        // super still receives every result, including the handled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }


    void openAblum() {
            Intent pickImageIntent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickImageIntent.setType("image/jpeg");
            startActivityForResult(pickImageIntent, PIC_SELECT);

    }

    private void onPhoto() {
        // The camera starts at once only when requestStoragePermission returns true. Otherwise it
        // waits for onRequestPermissionsResult.
        if (PermissionManager.requestStoragePermission(this)) {
            doOnPhoto();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts the camera when PermissionManager accepts the permission result, and passes any
        // other result to the base class.
        if (PermissionManager.onRequestPermissionsResult(requestCode, grantResults)) {
            doOnPhoto();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void doOnPhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        ComponentName componentName = takePictureIntent.resolveActivity(getPackageManager());
        // Without an app that handles ACTION_IMAGE_CAPTURE, nothing happens and no file is
        // created.
        if (componentName != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                fileUri = Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

            } catch (IOException ex) {
                // Error occurred while creating the File
                call2UserWithImage(2, "图片地址创建失败");
            }

        }
    }

    @SuppressLint("NewApi")
    private File createImageFile() throws IOException {
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getInstance();
        // The prefix is only the time of day. For example, 14:05:09 gives "140509_", and
        // createTempFile adds a unique part and ".jpg" inside Pictures/maiya_temp.
        format.applyPattern("HHmmss");
        String timeStamp = format.format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES + "/maiya_temp");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        return image;
    }

    /**
     * Hook that receives the cropped bitmap; subclasses override it to use the image.
     */
    protected void saveBitmap(Bitmap bimap) {

    }

    protected void showChooseDialog() {
        final ChoosePhotoDialog choosePhotoDialog = new ChoosePhotoDialog(this);
        choosePhotoDialog.show();
        choosePhotoDialog.setonItemChoseClickListener(new ChoosePhotoDialog.onItemChoseClickListener() {
            @Override
            public void choseAlbum() {
                openAblum();
            }

            @Override
            public void chosePhotoGraph() {
                onPhoto();
            }
        });
    }
}
