/*
 * Shows the stored student id as a QR code, generated once in onCreate and sized to three quarters
 * of the screen's shorter side. It also requests the camera permission with request code 100 and
 * draws the code without waiting for the answer.
 */
package com.bradetro.launcher2.Controladores;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.zxing.WriterException;
import com.bradetro.launcher2.Modelos.Alumno;
import com.bradetro.launcher2.R;

public class MiQr extends AppCompatActivity {
    private EditText dataEdt;
    private Button generateQrBtn;
    private ImageView qrCodeIV;
    QRGEncoder qrgEncoder;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.miqr);
        Alumno obtenerestudiante = new Alumno();
        String midni = obtenerestudiante.getId_alumno(getApplicationContext());
        Log.e("midni", midni);
        // The permission request is asynchronous, so drawing goes ahead right away.
        ActivityCompat.requestPermissions(MiQr.this,
                new String[]{Manifest.permission.CAMERA}, 100);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        qrCodeIV = findViewById(R.id.idIVQrcode);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // Example: a 1080×1920 screen gives min 1080, then 1080*3/4 = 810, so the bitmap is 810 px
        // square.
        int dimen = width < height ? width : height;
        dimen = dimen * 3 / 4;
        // midni is encoded as plain text.
        qrgEncoder = new QRGEncoder(midni, null, QRGContents.Type.TEXT, dimen);
        try {
            bitmap = qrgEncoder.encodeAsBitmap();
            qrCodeIV.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Log.e("Tag", e.toString());
        }
    }
}
