/*
 * Admin menu reached after the password check: one tap handler opens EstablecerConexion to set the
 * server address, and the other opens ModificarApps; neither passes extras.
 */
package com.bradetro.launcher2.Controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradetro.launcher2.R;

public class Validar extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.validar);
    }

    public void lanzarConexion(View v){
        Intent i = new Intent(Validar.this, EstablecerConexion.class);
        startActivity(i);
    }

    public void lanzarModificarApps(View v){
        Intent i = new Intent(Validar.this, ModificarApps.class);
        startActivity(i);
    }
}
