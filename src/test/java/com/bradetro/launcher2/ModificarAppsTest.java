/*
 * Checks the uninstall flow. Setup installs org.ejemplo.juego, saves it as the app to uninstall,
 * and expects ModificarApps to ask at once, for a result, for ACTION_DELETE on
 * package:org.ejemplo.juego. Each test then delivers a result and presses back to see where the
 * screen leads.
 */
package com.bradetro.launcher2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.bradetro.launcher2.Controladores.ModificarApps;
import com.bradetro.launcher2.Modelos.ListaBlanca;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Uninstalling the app flagged by the school. */
@RunWith(RobolectricTestRunner.class)
public class ModificarAppsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Activity modificar;
    private ShadowActivity.IntentForResult desinstalar;

    @Before
    public void setUp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.ejemplo.juego";
        shadowOf(context.getPackageManager()).installPackage(info);
        new ListaBlanca().setAppDesInstalar("org.ejemplo.juego", context);
        modificar = Robolectric.buildActivity(ModificarApps.class).setup().get();
        // The request is captured here so each test can answer it with receiveResult.
        desinstalar = shadowOf(modificar).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, desinstalar.intent.getAction());
        assertEquals("package:org.ejemplo.juego", desinstalar.intent.getDataString());
    }

    @Test
    public void desinstaladaVaciaLaListaYVuelveAlInicio() {
        // The package is removed before the result arrives, as the system uninstaller would do
        // before answering.
        shadowOf(context.getPackageManager()).deletePackage("org.ejemplo.juego");
        shadowOf(modificar).receiveResult(desinstalar.intent, Activity.RESULT_OK, null);
        assertEquals("", new ListaBlanca().getAppDesInstalar(context));
        // After the uninstall, the uninstall entry is expected to be empty and the install entry
        // to read "e".
        assertEquals("e", new ListaBlanca().getAppInstalar(context));
        modificar.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(modificar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaviaInstaladaVuelveAModificarApps() {
        // Cancelled with the package still installed: the entry is kept, and back reopens
        // ModificarApps.
        shadowOf(modificar).receiveResult(desinstalar.intent, Activity.RESULT_CANCELED, null);
        assertEquals("org.ejemplo.juego", new ListaBlanca().getAppDesInstalar(context));
        modificar.onBackPressed();
        assertEquals(ModificarApps.class.getName(), shadowOf(modificar).getNextStartedActivity().getComponent().getClassName());
    }
}
