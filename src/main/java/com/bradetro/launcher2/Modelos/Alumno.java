/*
 * Keeps a student's profile values, plus a search text and a boot value, in small files in the
 * app's private storage, one file per value. Every setter replaces its file's whole content with
 * the string's bytes, and every getter reads the full file back. The files are the only shared
 * state, so any instance, or any code holding a Context, sees the same values. Getters fall back
 * to empty text, or 0 for the order number, when a file is absent or unreadable. Setear empties
 * the five profile files but leaves the search and boot files as they are.
 */
package com.bradetro.launcher2.Modelos;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Alumno {

    /**
     * Reads alumno_id_alumno.txt one character at a time through a UTF-8 reader and appends each
     * to the result. A missing file raises FileNotFoundException, which is an IOException, so the
     * method returns empty text instead of failing.
     */
    public String getId_alumno(Context context){
        String id_alumno="";
        try {
            InputStreamReader fin1 = new InputStreamReader(context.openFileInput("alumno_id_alumno.txt"), "UTF-8");
            int c1;
            id_alumno = "";
            while ((c1 = fin1.read()) != -1) {
                id_alumno = id_alumno + Character.toString((char) c1);
            }
            fin1.close();
            Log.d("id_alumno dentro",id_alumno);
        } catch (IOException io) {
            id_alumno = "";
        }
        return id_alumno;
    }

    /**
     * MODE_PRIVATE replaces any earlier content, so storing "7" after "123" leaves "7". getBytes
     * uses the platform default charset, which is UTF-8 on Android and matches the reader in
     * getId_alumno. An IOException is dropped without notice, and a null id throws
     * NullPointerException, which the catch does not cover.
     */
    public void setId_alumno(String id_alumno, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("alumno_id_alumno.txt", context.MODE_PRIVATE);
            writer.write(id_alumno.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }
    public String getNombre_alum(Context context){
        String nombre="";
        try {
            FileInputStream fin = context.openFileInput("alumno_nombre_alum.txt");
            StringBuffer out = new StringBuffer();
            byte[] b = new byte[4096];
            // Reads the raw bytes in blocks of up to 4096 and decodes each block as UTF-8 on its
            // own before appending it.
            for (int n; (n = fin.read(b)) != -1;) {
                out.append(new String(b, 0, n,"UTF-8"));
            }
            fin.close();
            // Re-encodes the text as UTF-8 and decodes it with the platform default charset, which
            // is UTF-8 on Android, so the text comes back unchanged.
            nombre=new String(out.toString().getBytes ( "UTF-8" ));
            Log.d("nombre dentro",nombre);
        } catch (IOException io) {
            io.printStackTrace();
        }
        return nombre;
    }

    public void setNombre_alum(String nombre_alum, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("alumno_nombre_alum.txt", context.MODE_PRIVATE);
            writer.write(nombre_alum.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    public String getGrado(Context context){
        String grado="";
        try {
            InputStreamReader fin1 = new InputStreamReader(context.openFileInput("alumno_grado.txt"), "UTF-8");
            int c1;
            grado = "";
            while ((c1 = fin1.read()) != -1) {
                grado = grado + Character.toString((char) c1);
            }
            fin1.close();
            Log.d("grado dentro",grado);
        } catch (IOException io) {
            grado = "";
            io.printStackTrace();
        }
        return grado;
    }

    /**
     * Reads the file that setSeccion writes: the two method names differ, but both use
     * alumno_seccion2.txt.
     */
    public String getSeccion2(Context context){
        String seccion2="";
        try {
            InputStreamReader fin1 = new InputStreamReader(context.openFileInput("alumno_seccion2.txt"), "UTF-8");
            int c1;
            seccion2 = "";
            while ((c1 = fin1.read()) != -1) {
                seccion2 = seccion2 + Character.toString((char) c1);
            }
            fin1.close();
            Log.d("seccion2 dentro",seccion2);
        } catch (IOException io) {
            seccion2 = "";
            io.printStackTrace();
        }
        return seccion2;
    }

    public void setGrado(String grado, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("alumno_grado.txt", context.MODE_PRIVATE);
            writer.write(grado.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    public void setSeccion(String seccion, Context context) {
        FileOutputStream writer;
        try {
            Log.d("seccion set",seccion);
            writer = context.openFileOutput("alumno_seccion2.txt", context.MODE_PRIVATE);
            writer.write(seccion.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    /**
     * Returns 0 when the file cannot be opened or holds no number, as after Setear. Stored text
     * "12" gives 12.
     */
    public int getNum_orden(Context context){
        int num_orden=0;
        try {
            FileInputStream fin1 = context.openFileInput("alumno_num_orden.txt");
            int c1;
            String num = "";
            while ((c1 = fin1.read()) != -1) {
                num = num + Character.toString((char) c1);
            }
            fin1.close();
            num_orden=Integer.parseInt(num);
        } catch (IOException | NumberFormatException io) {
            io.printStackTrace();
        }
        return num_orden;
    }

    public void setNum_orden(String num_orden2, Context context) {
        try {
            String num_orden="";
            // Concatenating with empty text leaves a non-null argument as it is, while null
            // becomes the text "null", which getNum_orden cannot parse and so reads as 0.
            num_orden=num_orden+num_orden2;
            FileOutputStream writer = context.openFileOutput("alumno_num_orden.txt", context.MODE_PRIVATE);
            writer.write(num_orden.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    /**
     * Writes empty text to the id, grade, name, section and order-number files, so their getters
     * then return empty text and getNum_orden returns 0. The search and boot files are not
     * touched.
     */
    public void Setear(Context context){
        setId_alumno("", context);
        setGrado("", context);
        setNombre_alum("", context);
        setSeccion("", context);
        setNum_orden("", context);
    }

    public String getBusqueda(Context context){
        String busqueda="";
        try {
            FileInputStream fin = context.openFileInput("alumno_busqueda.txt");
            StringBuffer out = new StringBuffer();
            byte[] b = new byte[4096];
            for (int n; (n = fin.read(b)) != -1;) {
                out.append(new String(b, 0, n,"UTF-8"));
            }
            fin.close();
            busqueda=new String(out.toString().getBytes ( "UTF-8" ));
            Log.d("nombre dentro",busqueda);
        } catch (IOException io) {
            io.printStackTrace();
        }
        return busqueda;
    }

    public void setBusqueda(String busqueda, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("alumno_busqueda.txt", context.MODE_PRIVATE);
            writer.write(busqueda.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }

    public String getBootReceiver(Context context){
        String boot="";
        try {
            FileInputStream fin1 = context.openFileInput("alumno_boot.txt");
            int c1;
            boot = "";
            // No decoder is used here: each byte read becomes one char, so text written as
            // single-byte characters reads back as written.
            while ((c1 = fin1.read()) != -1) {
                boot = boot + Character.toString((char) c1);
            }
            fin1.close();
            Log.d("id_alumno dentro",boot);
        } catch (IOException io) {
            boot = "";
        }
        return boot;
    }

    public void setBootReceiver(String boot, Context context) {
        FileOutputStream writer;
        try {
            writer = context.openFileOutput("alumno_boot.txt", context.MODE_PRIVATE);
            writer.write(boot.getBytes());
            writer.close();
        } catch (IOException e) {

        }
    }



}
