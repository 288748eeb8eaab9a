/*
 * Saves the student code A123, opens MiQr and reads the bitmap from its ImageView. The test
 * expects a square whose side is three quarters of the smaller screen dimension, holding a QR code
 * that decodes back to A123.
 */
package com.bradetro.launcher2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bradetro.launcher2.Controladores.MiQr;
import com.bradetro.launcher2.Modelos.Alumno;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The student's QR code. */
@RunWith(RobolectricTestRunner.class)
public class MiQrTest {

    @Test
    public void muestraElQrDelCodigoDelAlumno() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new Alumno().setId_alumno("A123", context);
        MiQr miQr = Robolectric.buildActivity(MiQr.class).setup().get();

        Bitmap qr = ((BitmapDrawable) ((ImageView) miQr.findViewById(R.id.idIVQrcode)).getDrawable()).getBitmap();
        int ancho = context.getResources().getDisplayMetrics().widthPixels;
        int alto = context.getResources().getDisplayMetrics().heightPixels;
        // For example, a 480x800 screen gives a minimum of 480, and then 480 * 3 / 4 = 360 pixels.
        assertEquals(Math.min(ancho, alto) * 3 / 4, qr.getWidth());
        assertEquals(qr.getWidth(), qr.getHeight());

        int[] pixeles = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixeles, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // getPixels fills the array row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects; the binarizer then turns it into black and white for
        // QRCodeReader.
        BinaryBitmap imagen = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixeles)));
        assertEquals("A123", new QRCodeReader().decode(imagen).getText());
    }
}
