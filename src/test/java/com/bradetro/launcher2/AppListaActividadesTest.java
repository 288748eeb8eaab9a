/*
 * Checks the launcher grid and the report of apps missing from the whitelist. Setup installs three
 * packages, each with a MAIN/LAUNCHER activity, saves the server URL and the student code A123,
 * and routes AsyncTasks to a paused executor. Each test then saves a '#'-separated whitelist and
 * builds AppListaActividades. The grid is expected to list launchable apps sorted by label, this
 * launcher included, and the report is expected to be posted to estadoTablet2.php once the queued
 * task runs.
 */
package com.bradetro.launcher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.launcher2.Controladores.AppListaActividades;
import com.bradetro.launcher2.Modelos.Alumno;
import com.bradetro.launcher2.Modelos.ListaBlanca;
import com.bradetro.launcher2.Servicios.Conexion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import servidor.ServidorColegio;

/** The app grid and the report of the apps off the whitelist. */
@RunWith(RobolectricTestRunner.class)
public class AppListaActividadesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PausedExecutorService fondo = new PausedExecutorService();
    private ServidorColegio servidor;

    @Before
    public void setUp() throws Exception {
        servidor = new ServidorColegio(0, "clave", "/sda");
        new Conexion().setUrl(servidor.getBase(), context);
        new Alumno().setId_alumno("A123", context);
        ShadowPausedAsyncTask.overrideExecutor(fondo);
        instalar("org.ejemplo.zeta", "Zeta");
        instalar("org.ejemplo.alfa", "Alfa");
        instalar("org.ejemplo.medio", "Medio");
    }

    @After
    public void tearDown() {
        servidor.detener();
    }

    /**
     * The MAIN filter with the LAUNCHER category is what makes the package's .Principal activity
     * answer a launcher query and gives getLaunchIntentForPackage a target.
     */
    private void instalar(String paquete, String nombre) {
        ShadowPackageManager spm = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = paquete;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = paquete;
        info.applicationInfo.nonLocalizedLabel = nombre;
        spm.installPackage(info);
        ComponentName cn = new ComponentName(paquete, paquete + ".Principal");
        spm.addActivityIfNotPresent(cn);
        IntentFilter filtro = new IntentFilter(Intent.ACTION_MAIN);
        filtro.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(cn, filtro);
    }

    @Test
    public void laGrillaMuestraLasAppsPorNombreYAbreLaTocada() throws Exception {
        new ListaBlanca().setLista("org.ejemplo.alfa#org.ejemplo.medio#org.ejemplo.zeta#com.bradetro.launcher2#", context);
        Activity grilla = Robolectric.buildActivity(AppListaActividades.class).setup().get();
        RecyclerView rv = grilla.findViewById(R.id.recyclerview_id);
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        StringBuilder nombres = new StringBuilder();
        for (int n = 0; n < rv.getChildCount(); n++) {
            nombres.append(((TextView) rv.getChildAt(n).findViewById(R.id.nombre_app)).getText()).append(",");
        }
        // The packages were installed as Zeta, Alfa, Medio but are shown sorted by label;
        // "Launcher 2.0" is com.bradetro.launcher2 itself, which the whitelist also names.
        assertEquals("Alfa,Launcher 2.0,Medio,Zeta,", nombres.toString());

        // Child 2 is Medio. The adapter starts it from the application context, so the started
        // intent is read from the application's shadow and carries FLAG_ACTIVITY_NEW_TASK.
        rv.getChildAt(2).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.ejemplo.medio", i.getComponent().getPackageName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        fondo.runAll();
        // All three packages and the launcher are whitelisted, so the report task sends no form.
        assertEquals(0, servidor.formularios.size());
    }

    @Test
    public void informaAlServidorLasAppsFueraDeLaListaBlanca() {
        new ListaBlanca().setLista("org.ejemplo.medio#com.bradetro.launcher2#", context);
        Robolectric.buildActivity(AppListaActividades.class).setup();
        fondo.runAll();
        assertEquals(1, servidor.formularios.size());
        Map<String, String> formulario = servidor.formularios.get(0);
        assertEquals("A123", formulario.get("alumno"));
        assertEquals("2.0", formulario.get("version"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), formulario.get("fecha"));
        // Worked example: the whitelist keeps only medio and the launcher, which leaves alfa and
        // zeta. Each is followed by "___", with packages in lista and labels in lista2, in label
        // order.
        assertEquals("org.ejemplo.alfa___org.ejemplo.zeta___", formulario.get("lista"));
        assertEquals("Alfa___Zeta___", formulario.get("lista2"));
    }
}
