package com.bradetro.launcher2.Controladores;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bradetro.launcher2.Modelos.Alumno;
import com.bradetro.launcher2.R;
import com.bradetro.launcher2.Servicios.Conexion;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class EstablecerConexion extends Activity {
    String url1="";
    String url2="";
    String url3="http://203.0.113.10/sda";
    String url4="http://203.0.113.20/sda";
    String conectado="";
    String estado="";
    String conec3="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conexion);
        Button dentro = findViewById(R.id.comprobar);
        dentro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any connected network type passes this check, even though the toast says Wifi.
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    Toast.makeText(getApplicationContext(), "Wifi conectado", Toast.LENGTH_SHORT).show();
                    Conexion cn=new Conexion();
                    url1=cn.getUrl(getApplicationContext());
                    // An empty string means no URL has been saved yet, so the fixed default is
                    // used.
                    if(url1.equals("")) {
                        url1 = "http://203.0.113.20/sda";
                    }
                    Log.d("url1",url1);
                    LeeURL con = new LeeURL();
                    con.execute(new String[]{url1});

                } else {

                    Toast.makeText(getApplicationContext(), "Verifique su conexi\u00f3n Wifi", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Blocking GET that returns the whole body, or "" on a malformed URL or any I/O error; the
     * result is logged before it is returned.
     */
    public String getURL(String dir){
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
            // Re-encodes to UTF-8 and decodes with the platform default charset, UTF-8 on Android,
            // so the text is unchanged.
            base = new String(sb.toString().getBytes("UTF-8"));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Log.d("Consulta", base);
        return base;

    }

    public class LeeURL extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
             progressDialog = new ProgressDialog(EstablecerConexion.this);
            progressDialog.setMax(100);
            progressDialog.setMessage("Leyendo....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            return getURL(params[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // "" covers both an empty body and any failure inside getURL.
            if (result.equals("")) {
                Toast.makeText(getApplicationContext(), "No se pudo conectar con el servidor", Toast.LENGTH_SHORT).show();
                return;
            }
            url4=result;
               Conexion con= new Conexion();
                con.setUrl("http://"+url4,getApplicationContext());
                Alumno alumno = new Alumno();
            alumno.getId_alumno(getApplicationContext()).equals("");
            Toast.makeText(getApplicationContext(), "CONECTADO", Toast.LENGTH_SHORT).show();
        }
    }
    public void lanzarSesion(View v){
        Intent i = new Intent(this, InicioSesion.class);
        startActivity(i);
    }
}
