/*
 * Launcher home screen that only shows activity_main at start. Its three tap handlers, each given
 * the tapped view, open the app grid (AppListaActividades), the student's QR code (MiQr) and the
 * admin password screen (Acceso).
 */
package com.bradetro.launcher2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradetro.launcher2.Controladores.Acceso;
import com.bradetro.launcher2.Controladores.AppListaActividades;
import com.bradetro.launcher2.Controladores.MiQr;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void lanzarAplicaciones(View v){
        Intent i = new Intent(MainActivity.this, AppListaActividades.class);
        startActivity(i);
    }

    public void lanzarMiQr(View v){
        Intent i = new Intent(MainActivity.this, MiQr.class);
        startActivity(i);
    }

    public void lanzarAdministrador(View v){
        Intent i = new Intent(MainActivity.this, Acceso.class);
        startActivity(i);
    }
}
