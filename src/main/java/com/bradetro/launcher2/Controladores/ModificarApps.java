/*
 * Drives a pending uninstall. onCreate reads a package name from ListaBlanca and, if one is set,
 * opens the system uninstall dialog for it. When the dialog returns, onActivityResult checks
 * whether the package is still installed, without looking at resultCode. If the package is gone,
 * it clears the pending name, sets the install marker to "e" and records the outcome in dato. Back
 * then opens MainActivity after a removal; otherwise it restarts this screen, which shows the
 * dialog again.
 */
package com.bradetro.launcher2.Controladores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bradetro.launcher2.MainActivity;
import com.bradetro.launcher2.Modelos.ListaBlanca;
import com.bradetro.launcher2.R;

public class ModificarApps extends Activity{


    String accion;
    ListaBlanca listaBlanca;
    /**
     * True only after a removal is confirmed; reset to false on every creation.
     */
    Boolean dato;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dato=false;
        setContentView(R.layout.activity_app_list);

        listaBlanca = new ListaBlanca();

       accion = listaBlanca.getAppDesInstalar(getApplicationContext());
        Log.e("mdesinstalar",accion);
        if (!accion.equals("")){
            Uri packageURI = Uri.parse("package:"+accion);

            Intent uninstallIntent =
                    new Intent(Intent.ACTION_DELETE, packageURI);
            // Asks the uninstaller to return a result, so onActivityResult runs when it closes.
            uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            Log.e("rrr2", "rrr");
            startActivityForResult(uninstallIntent, 100);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("rrr3", "rrr");
        // Decided by querying PackageManager, so a cancel and a failed uninstall are handled
        // alike.
        if (estaInstaladaAplicacion(accion,getApplicationContext())){
            dato=false;
        }else{
            dato=true;
            listaBlanca.setAppDesInstalar("",getApplicationContext());
            listaBlanca.setAppInstalar("e",getApplicationContext());
        }

   }

    /**
     * A NameNotFoundException from getPackageInfo means the package isn't installed.
     */
    private boolean estaInstaladaAplicacion(String nombrePaquete, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(nombrePaquete, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed(){
        if (dato){
            Intent i = new Intent(ModificarApps.this, MainActivity.class);
            startActivity(i);
        }else{
            Intent i = new Intent(ModificarApps.this, ModificarApps.class);
            startActivity(i);
        }


    }
}
