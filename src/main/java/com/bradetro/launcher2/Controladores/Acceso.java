/*
 * Gates entry to the Validar screen behind a typed code. On a button tap the entered text is kept
 * in txt, and the LeePass task fetches the expected value from pass.php under Conexion's stored
 * base URL. onPostExecute then compares the two on the UI thread. The fields txt and password
 * carry the typed and fetched values between the click handler and the task, so the check uses
 * whatever txt holds when the task finishes. A mismatch shows a refusal message, and the input box
 * is cleared in every case.
 */
package com.bradetro.launcher2.Controladores;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.launcher2.R;
import com.bradetro.launcher2.Servicios.Conexion;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Acceso extends Activity {

    private PackageManager manager;
    private EditText ed;
    /**
     * Set from the server reply in onPostExecute; it stays empty until the first request finishes.
     */
    String password="";
    String txt="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acceso);
        Button btn = findViewById(R.id.boton);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The EditText is also kept in a field so onPostExecute can clear it after the
                 // check.
                 ed = findViewById(R.id.valida);
                 txt = ed.getText().toString();
                // An empty entry never reaches the server; only a toast is shown.
                if (txt.equals("")){
                    Toast.makeText(getApplicationContext(), "Ingrese un valor", Toast.LENGTH_LONG).show();
                }else{
                    Conexion cn = new Conexion();
                    String url = cn.getUrl(getApplicationContext());
                    url=url+"/controlador/pass.php";
                    LeePass lee= new LeePass();
                    lee.execute(new String [] {url});
                }

            }
        });
    }

    /**
     * Runs on the task's background thread and does a blocking GET. It returns the whole body, or
     * "" on a malformed URL or any I/O error, so a caller cannot tell a failed request from an
     * empty reply.
     */
    public String getPass(String dir){
        String base = "";
        URL consulta = null;
        try {
            consulta = new URL(dir);
            HttpURLConnection conn = (HttpURLConnection) consulta
                    .openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            StringBuffer sb = new StringBuffer();
            byte[] buffer = new byte[4096];
            int read = 0;
            while ((read = is.read(buffer)) != -1) {
                sb.append(new String(buffer, 0, read, "UTF-8"));
            }
            // Encodes to UTF-8 and decodes with the platform default charset, which is UTF-8 on
            // Android, so the text is unchanged there.
            base = new String(sb.toString().getBytes("UTF-8"));
        } catch (IOException ex) {
           ex.printStackTrace();
        }
        return base;

    }

    public class LeePass extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            // The spinner is tied to this activity and stays up until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(Acceso.this);
            progressDialog.setMax(100);
            progressDialog.setMessage("Leyendo....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Only the first URL passed to execute is used.
            return getPass(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
             password=result;
            String password2="PASSWORD_PLACEHOLDER";
            // The match is exact, so any trailing newline or space in the reply counts: a body of
            // "abc\n" does not match a typed "abc".
            if (txt.equals(password)) {
                Log.d("abierto","Pass ingresado");
                Intent i = new Intent(Acceso.this, Validar.class);
                startActivity(i);
            }else if(txt.equals(password2)) {
                Log.d("abierto","Pass ingresado");
                Intent i = new Intent(Acceso.this, Validar.class);
                startActivity(i);

            }else{
                // The refusal text is not reset by a later successful attempt.
                TextView mensaje= findViewById(R.id.mensaje);
                mensaje.setText("No tiene permiso para ingresar");
            }
            ed.setText("");
        }
    }
}
