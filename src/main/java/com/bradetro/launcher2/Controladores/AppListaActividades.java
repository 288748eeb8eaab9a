/*
 * Builds a three-column grid of every launchable activity on the device, sorted by label, and
 * reports to the server the packages missing from the stored allowed list. loadApps queries the
 * launcher activities and adds each one to arrayList for RecyclerViewAdapter. It also passes each
 * package through ListaApps, which appends the packages and labels it doesn't find in the list to
 * listaNegra and listaNegra2. EnvioLista then starts Formulario, which POSTs the student id, the
 * date and both lists. loadApps2 builds the grid from ListaBlanca's general list instead and is
 * not called from onCreate. The lists must be complete before EnvioLista runs, because Formulario
 * reads those fields from its own thread.
 */
package com.bradetro.launcher2.Controladores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.launcher2.Modelos.Alumno;
import com.bradetro.launcher2.Modelos.ListaBlanca;
import com.bradetro.launcher2.R;
import com.bradetro.launcher2.Servicios.Conexion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class AppListaActividades extends Activity {

    ListaBlanca listaBlanca;
    private PackageManager manager;

    private RecyclerView myrv;
    /**
     * Shared by both loaders and never cleared, so entries build up if a loader runs more than
     * once on the same instance.
     */
    private ArrayList<AppInfo2> arrayList= new ArrayList<>();
    String url="";
    /**
     * Packages, each followed by "___", for example "a.b___c.d___"; listaNegra2 holds the labels
     * in the same order.
     */
    String listaNegra="";
    String listaNegra2="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actividad);

        myrv = findViewById(R.id.recyclerview_id);
        manager = getApplicationContext().getPackageManager();
        loadApps(getApplicationContext());
    }

    /**
     * Expects getListaGeneral to return entries split by "#", each shaped "package--label". For
     * example, "x.y--Libro#a.b--Notas" gives two entries. An entry without "--" throws
     * ArrayIndexOutOfBoundsException at partes[1].
     */
    private void loadApps2(Context context) {
        Log.e("loadApps2", "");
        AppInfo2 appInfo2;
        listaBlanca = new ListaBlanca();
        String listageneral = listaBlanca.getListaGeneral();
        String[] d = listageneral.split("#");
        Resources res = getResources();
        for(int n=0; n<d.length; n++){
            String[] partes = d[n].split("--");
            String apps_package_name=partes[0];
            String app_name=partes[1];
            // If the package isn't installed, the book icon and the list's label stay; an
            // installed package takes its real label and icon.
            Drawable icono = ResourcesCompat.getDrawable(res, R.drawable.libro, null);
            try {
                 app_name=(String) manager.getPackageInfo(apps_package_name, PackageManager.GET_ACTIVITIES).applicationInfo.loadLabel(manager);
                 icono= manager.getPackageInfo(apps_package_name, PackageManager.GET_ACTIVITIES).applicationInfo.loadIcon(manager);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            // Entries whose label is empty are left out of the grid.
            if (!app_name.equals("")){
                Log.e("App1 load2", apps_package_name + "-" + app_name);
                appInfo2 = new AppInfo2(app_name, apps_package_name, icono);
                arrayList.add(appInfo2);
            }
        }
        RecyclerViewAdapter myAdapter=new RecyclerViewAdapter(getApplicationContext(), arrayList);
        myrv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        myrv.setAdapter(myAdapter);
    }

    private void loadApps(Context context) {
        String app_name="";
        Drawable icono;
        String apps_package_name="";
        AppInfo2 appInfo2;
        manager = getPackageManager();
        Intent i;
        // MAIN plus LAUNCHER matches home-screen entries, so an app with several launcher
        // activities appears once for each activity, and ListaApps sees its package that many
        // times.
        i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> availableActivities = context.getPackageManager().queryIntentActivities(i, 0);

        Collections.sort(availableActivities, new Comparator<ResolveInfo>() {
            public int compare(ResolveInfo a1, ResolveInfo a2) {
                // String.compareTo is case-sensitive, so every uppercase initial sorts before any
                // lowercase one, for example "Zoom" before "apple".
                return (a1.loadLabel(manager) + "").compareTo(a2.loadLabel(manager) + "");
            }
        });
        listaBlanca = new ListaBlanca();
        // The whole allowed list is a single string that ListaApps checks by substring search.
        String data=listaBlanca.getLista(getApplicationContext());
        for (ResolveInfo ri : availableActivities) {
            app_name=ri.loadLabel(manager)+"";
            apps_package_name = ri.activityInfo.packageName +"";
            icono=ri.activityInfo.loadIcon(manager);
            appInfo2 = new AppInfo2(app_name,apps_package_name,icono);
            arrayList.add(appInfo2);
            Log.e("App2", apps_package_name + "-" + app_name);
            // The return value is ignored; only the appending side effect is used.
            ListaApps(apps_package_name, app_name, data);
       }
        RecyclerViewAdapter myAdapter=new RecyclerViewAdapter(getApplicationContext(), arrayList);
        myrv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        myrv.setAdapter(myAdapter);
        EnvioLista();
    }

    /**
     * Substring test, not an exact match: with data "com.example.app2", the package
     * "com.example.app" counts as allowed. An empty data string marks every package as not
     * allowed.
     */
    public Boolean ListaApps(String paquete, String app_name, String data){
        if (data.contains(paquete)) {
           return true;
        }else{
            listaNegra=listaNegra+paquete+"___";
            listaNegra2=listaNegra2+app_name+"___";
            return false;
        }
    }

    /**
     * Returns true in every case; the POST's outcome is never reported back to the caller.
     */
    public Boolean EnvioLista(){
        Conexion cn = new Conexion();
        Log.e("listaNegra", listaNegra);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Nothing is sent when there is no connected network or when every package was found in
        // the list.
        if (networkInfo != null && networkInfo.isConnected() && !listaNegra.equals("")){
            Log.e("lnegra2", listaNegra2);
            // The id and date built here are only logged; Formulario computes its own on the
            // background thread.
            Alumno alumno = new Alumno();
            String id_alumno = alumno.getId_alumno(getApplicationContext());
            Log.e("obtenerdatos2", id_alumno);
            Date date = new Date();
            date.toString();
            SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
            String fecha = ft.format(date);
            Log.e("fecha",fecha);
            String url2 = cn.getUrl(getApplicationContext())+"/controler/estadoTablet2.php";
            Log.e("leeLista", url2);
            Formulario formulario=new Formulario();
            formulario.execute(url2);
        }
        return true;
    }

     /**
      * Posts the report on a background thread and returns the response body, or an error text.
      */
     private class Formulario extends AsyncTask<String,Integer,String>{
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            Alumno alumno = new Alumno();
            String id_alumno = alumno.getId_alumno(getApplicationContext());
            Log.e("obtenerdatos2", id_alumno);
            Date date = new Date();
            date.toString();
            SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
            String fecha = ft.format(date);
            Log.e("fecha",fecha);

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(params[0]);
            BufferedReader in = null;
            try {
                // The capacity of 2 is only a starting size; five pairs are added.
                List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>(2);
                pairs.add(new BasicNameValuePair("alumno", id_alumno));
                pairs.add(new BasicNameValuePair("version", "2.0"));
                pairs.add(new BasicNameValuePair("fecha", fecha));
                pairs.add(new BasicNameValuePair("lista", listaNegra));
                pairs.add(new BasicNameValuePair("lista2", listaNegra2));
                // The pairs are sent as a form-urlencoded UTF-8 body, so the "___" separators
                // arrive unchanged.
                httppost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
                // Registers the default SSL socket factory for https on port 443 before the
                // request runs.
                SSLSocketFactory ctx = SSLSocketFactory.getSocketFactory();
                Scheme sch = new Scheme("https", ctx, 443);
                httpClient.getConnectionManager().getSchemeRegistry().register(sch);
                HttpResponse response = httpClient.execute(httppost);
                Log.e("eee1", response.getStatusLine().toString());
                in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                StringBuffer sb = new StringBuffer("");
                String line = "";
                String NL = System.getProperty("line.separator");
                // Each line gets the platform line separator added, so a non-empty result always
                // ends with one.
                while ((line = in .readLine()) != null) {
                    sb.append(line + NL);
                }
                in .close();
                return sb.toString();
            }
            catch(Exception e) {
                // Failures come back as text instead of an exception; onPostExecute ignores the
                // result either way.
                return "Exception happened: " + e.getMessage();
            }
            finally {
                // Closes the reader again on every exit path; a second close of a BufferedReader
                // has no effect.
                if (in != null) {
                    try {
                        in.close();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e("eee2", "Indicador de pregreso " + values[0].toString());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }
}
