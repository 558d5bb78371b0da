/*
 * Confirmation dialog that downloads an image URL into a public pictures subfolder and reports the
 * outcome with a custom toast. The save button runs saveImage and then dismisses at once.
 * saveImage makes sure the folder exists, then hands the download to OkHttpClientManager
 * asynchronously, so its callbacks run after dismissal. They use the dialog's context for the
 * toast, the MediaStore insert and the media-scan broadcast. Cancel only dismisses.
 */
package com.calvomex.topnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarix.account.R;
import com.calvomex.topnews.requestManage.OkHttpClientManager;
import com.calvomex.topnews.widget.CustomToast;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.FileNotFoundException;

public class SaveImageDialog extends Dialog {

    /**
     * URL given at construction and passed to saveImage when save is tapped.
     */
    private String mImageUrl;

    public SaveImageDialog(@NonNull Context context, String url) {
        super(context);
        mImageUrl = url;
        // The layout must be set before ButterKnife.bind, since binding looks up the click targets
        // in the content view.
        setContentView(R.layout.dialog_saveimage_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.saveimage_cance, R.id.saveimage_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveimage_cance:
                dismiss();
                break;
            case R.id.saveimage_save:
                saveImage(mImageUrl);
                // Dismissing does not stop the download; its callback still fires later and shows
                // a toast.
                dismiss();
                break;
        }
    }

    public void saveImage(String url) {
        // mkdirs creates any missing parent directories, and its result is not checked.
        File folder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES + "/maiya_image");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // A null or empty URL shows the warning toast (type 1) without starting a request.
        if (TextUtils.isEmpty(url)) {
            call2UserWithImage(1, "图片保存失败了~");
        } else {
            // A millisecond timestamp name keeps successive saves from overwriting each other,
            // unless two start in the same millisecond.
            final String imageName = System.currentTimeMillis() + ".jpg";
            OkHttpClientManager.downloadAsyn(url, folder.getPath(), imageName,
                    new OkHttpClientManager.ResultCallback<Uri>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            call2UserWithImage(1, "图片保存失败了~");
                        }

                        @Override
                        public void onResponse(Uri response) {
                            call2UserWithImage(0, "图片保存到:" + Environment.DIRECTORY_PICTURES + "/maiya_image");
                            try {
                                // Copies the downloaded file into the media store under imageName;
                                // a missing file is only logged.
                                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), response.getPath(), imageName, "保存图片");
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Asks the media scanner to index the file at the returned Uri so
                            // gallery apps can list it.
                            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,response));
                        }
                    });
        }
    }

    /**
     * toastType picks the icon: 0 success, 1 warning, 2 error; any other value keeps the layout's
     * default image. The 2000 argument is the duration handed to CustomToast, and tip is set on
     * both the toast and the inflated text view.
     */
    protected void call2UserWithImage(int toastType, String tip) {
        CustomToast mImageToast = CustomToast.makeText(getContext(), tip, 2000);

        View inflate = View.inflate(getContext(), R.layout.toast_layout, null);

        ImageView toast_tip_image = (ImageView) inflate.findViewById(R.id.toast_tip_image);
        TextView toast_tip_tip = (TextView) inflate.findViewById(R.id.toast_tip_tip);

        switch (toastType) {
            case 0:
                toast_tip_image.setImageResource(R.mipmap.icon_toast_success);
                break;
            case 1:
                toast_tip_image.setImageResource(R.mipmap.icon_toast_warning);
                break;
            case 2:
                toast_tip_image.setImageResource(R.mipmap.icon_toast_error);
                break;
        }
        toast_tip_tip.setText(tip);
        mImageToast.setView(inflate);
        mImageToast.show();
    }
}
