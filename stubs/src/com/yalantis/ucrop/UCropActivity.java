package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for uCrop's crop screen: crops the input image at once to the aspect ratio selected by
 * default (centre crop), writes it as JPEG to the output file Uri and returns that Uri with RESULT_OK,
 * or result code 96 with the error.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(intent.<Uri>getParcelableExtra("com.yalantis.ucrop.InputUri"))) {
                image = BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("The input is not an image");
            }
            ArrayList<AspectRatio> ratios = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");
            if (ratios != null && !ratios.isEmpty()) {
                AspectRatio ratio = ratios.get(intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0));
                float xy = ratio.getAspectRatioX() / ratio.getAspectRatioY();
                int w = Math.min(image.getWidth(), Math.round(image.getHeight() * xy));
                int h = Math.min(image.getHeight(), Math.round(image.getWidth() / xy));
                image = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
            }
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                // Format and quality are fixed at JPEG 90; the real activity reads them from the
                // intent's compression options, with these as defaults.
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
