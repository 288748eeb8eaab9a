/*
 * Stores a single string in a private file: setUrl replaces the whole file with the string's bytes
 * and getUrl reads them back, so any Context of the same app sees the last value saved.
 */
package com.bradetro.launcher2.Servicios;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the school server's base address in the private app file conexion_url.txt, in the manner
 * of Modelos/Alumno. Returns "" when none is stored.
 */
public class Conexion {

    public String getUrl(Context context){
        String url="";
        try {
            FileInputStream fin1 = context.openFileInput("conexion_url.txt");
            int c1;
            url = "";
            while ((c1 = fin1.read()) != -1) {
                url = url + Character.toString((char) c1);
            }
            fin1.close();
            Log.d("url dentro",url);
        } catch (IOException io) {
            url = "";
        }
        return url;
    }

    public void setUrl(String url, Context context) {
        FileOutputStream writer;
        try {
            // MODE_PRIVATE truncates the file, so a shorter URL leaves none of the old one behind.
            writer = context.openFileOutput("conexion_url.txt", context.MODE_PRIVATE);
            writer.write(url.getBytes());
            writer.close();
        } catch (IOException e) {
            Log.e("conexion", "No se pudo guardar la url");
        }
    }
}
