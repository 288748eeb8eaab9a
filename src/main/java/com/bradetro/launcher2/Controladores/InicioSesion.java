/*
 * Student login screen: lanzarInicio, run with the tapped view, reads the code typed into
 * id_alumno. When the field is empty it shows a toast; otherwise it saves the code through Alumno
 * and opens MainActivity.
 */
package com.bradetro.launcher2.Controladores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bradetro.launcher2.MainActivity;
import com.bradetro.launcher2.Modelos.Alumno;
import com.bradetro.launcher2.R;

public class InicioSesion extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inicio_sesion);
    }

    public void lanzarInicio(View v){
        EditText ed = findViewById(R.id.id_alumno);
        String txt = ed.getText().toString();
        // Only an exactly empty field is refused; a code made of spaces is saved as typed.
        if (txt.equals("")){
            Toast.makeText(getApplicationContext(), "Ingrese un valor", Toast.LENGTH_LONG).show();
        }else{
            Alumno alumno = new Alumno();
            alumno.setId_alumno(txt, getApplicationContext());
            Intent i = new Intent(InicioSesion.this, MainActivity.class);
            startActivity(i);
        }
    }
}
